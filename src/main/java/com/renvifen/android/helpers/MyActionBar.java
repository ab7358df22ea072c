package com.renvifen.android.helpers;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

/**
 * The screens' action bar: the app logo and the title. A tap on the logo calls the activity's
 * onLogoClick(View), as android:onClick="onLogoClick" would; without one it goes back.
 */
public class MyActionBar {

    public static void createActionBar(ActionBar actionBar, String title, final Activity activity) {
        if (actionBar == null)
            return;
        // views made with the bar's themed context get the bar's text colours
        Context context = actionBar.getThemedContext();
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);

        ImageView logo = new ImageView(context);
        logo.setImageResource(activity.getApplicationInfo().icon);
        logo.setPadding(0, 0, padding, 0);
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.getClass().getMethod("onLogoClick", View.class).invoke(activity, v);
                } catch (NoSuchMethodException e) {
                    activity.onBackPressed();
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });

        TextView text = new TextView(context);
        text.setText(title);
        text.setTextSize(18);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(logo);
        bar.addView(text);

        actionBar.setTitle(title);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(bar);
    }
}
