package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * Stand-in for the Lingver library (not served by any registry here): sets the app's language as
 * the default Locale and in the resources of the application and of each activity created.
 */
public class Lingver {
    private static Lingver instance;

    private final Application application;
    private Locale locale;

    private Lingver(Application application) {
        this.application = application;
    }

    public static Lingver init(Application application, String language) {
        final Lingver lingver = new Lingver(application);
        instance = lingver;
        // Always applies the given language; Lingver would restore a locale saved by an earlier
        // setLocale and use this only as the default.
        lingver.setLocale(application, language);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                apply(activity.getResources(), lingver.locale);
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null)
            throw new IllegalStateException("Lingver.init was not called");
        return instance;
    }

    public void setLocale(Context context, String language) {
        // Nothing is saved, so the choice is lost when the app restarts, unlike Lingver, which
        // stores it.
        locale = new Locale(language);
        Locale.setDefault(locale);
        apply(application.getResources(), locale);
        apply(context.getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
