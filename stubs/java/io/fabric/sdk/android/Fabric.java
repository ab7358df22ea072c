package io.fabric.sdk.android;

import android.content.Context;

import com.crashlytics.android.Crashlytics;

/**
 * Stand-in for the Fabric crash-report service, which can't be reached here: with() does nothing.
 */
public class Fabric {
    public static void with(Context context, Crashlytics... kits) {
    }
}
