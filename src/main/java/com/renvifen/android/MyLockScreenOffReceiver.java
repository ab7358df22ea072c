/*
 * Reacts to the screen-off broadcast, which MyApplication registers when it starts. It asks
 * UIHelper to show the PIN screen only when the top running task belongs to an app whose label
 * equals this app's name.
 */
package com.renvifen.android;

import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.renvifen.android.helpers.UIHelper;

public class MyLockScreenOffReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(isRunning(context)) {
            Application app = (Application) context.getApplicationContext();
            UIHelper.showPinScreen(app);
        }
    }

    /**
     * Gets the top activity of the most recent task, loads its package's label and compares it
     * with R.string.app_name. Any exception, such as an empty task list or an unknown package,
     * leaves the result false, so no PIN screen is shown.
     */
    private boolean isRunning (Context context){
        boolean bRet = false;

        try {
            ActivityManager actman = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

            String topPackageName = actman.getRunningTasks(1).get(0).topActivity.getPackageName();

            final PackageManager pm = context.getPackageManager();
            final PackageInfo pi = pm.getPackageInfo(topPackageName, 0);
            final String applicationName = pi.applicationInfo.loadLabel(pm).toString();

            bRet = applicationName.equals(context.getString(R.string.app_name));
        }
        catch(Exception e) {
        }

        return bRet;
    }
}
