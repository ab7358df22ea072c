/*
 * Static helpers that read the connectivity service, the package manager, Build constants and
 * secure settings. They keep no state and read fresh values on every call.
 */
package com.renvifen.android.helpers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;

/**
 * Device facts the app sends to the server or checks before a request.
 */
public class DeviceHelpers {

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The User-Agent of every request, e.g. "RenviFen/1.0 (1; Android 11)".
     */
    public static String getVersionInfo(Context context) {
        PackageManager pm = context.getPackageManager();
        String name = context.getApplicationInfo().loadLabel(pm).toString();
        String version = "";
        int code = 0;
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
            code = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name + "/" + version + " (" + code + "; Android " + Build.VERSION.RELEASE + ")";
    }

    public static String getDeviceName() {
        // Avoids repeating the maker: model "Pixel 5" from maker "Google" gives "Google Pixel 5",
        // while a model that already begins with the maker's name, case included, is returned as
        // is.
        if (Build.MODEL.startsWith(Build.MANUFACTURER))
            return Build.MODEL;
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * Reads the ANDROID_ID entry of the secure settings as a string.
     */
    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
