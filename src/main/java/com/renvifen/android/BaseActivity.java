package com.renvifen.android;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.renvifen.android.helpers.UIHelper;

/**
 * Shows the PIN screen when the app comes back after more than MAX_ACTIVITY_TRANSITION_TIME_MS in
 * the background: onPause starts MyApplication's transition timer and the next onResume stops it.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onResume() {
        super.onResume();
        onResumePin(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((MyApplication) getApplication()).startActivityTransitionTimer();
    }

    public static void onResumePin(Activity activity) {
        MyApplication myApplication = (MyApplication) activity.getApplication();
        if (myApplication.wasInBackground)
            UIHelper.showPinScreen(myApplication);
        myApplication.stopActivityTransitionTimer();
    }

    public void onLogoClick(View view) {
        onBackPressed();
    }
}
