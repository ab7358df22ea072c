/*
 * Static helpers shared across the app's screens. They store and read the chosen language in
 * private shared preferences and rewrite the global service URLs for that language. They also move
 * to the main menu or the PIN screen, tint the status bar and dialogs with the brand red, validate
 * email text, compare dotted version strings and show a scrollable warning dialog. The static
 * methods keep no state of their own. changeURLs writes static fields on Globals that later
 * requests read, so it must run before a request is built from Globals.URL_GUEST or
 * Globals.URL_CLIENT_MANAGER for the new language to apply.
 */
package com.renvifen.android.helpers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.main.MainActivity;
import com.renvifen.android.main.pin.PinTypeActivity;

public class UIHelper {

    private String langugae;

    /**
     * Flag 0 hides the keyboard with no extra conditions; the token identifies the window whose
     * input should close.
     */
    public static void hideKeyboard(Application application, IBinder windowToken){
        InputMethodManager inputMethodManager = (InputMethodManager)
                application.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }

    public static String getLanguage(Context context){
        SharedPreferences prefs = context.getSharedPreferences(Globals.PREFS_NAME, Context.MODE_PRIVATE);
        // Returns null when no language has been stored yet, and changeURLs would throw on null,
        // so callers must handle that case first.
        return prefs.getString("language", null);
    }

    public static void setLanguage( Context context, String language){
        SharedPreferences.Editor editor = context.getSharedPreferences(Globals.PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("language", language);
        // commit writes synchronously, so a getLanguage call right after it already sees the new
        // value.
        editor.commit();
    }

    public static void goToTheMainMenu(Activity activity){
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP finishes every activity above an existing MainActivity in the task, and finish
        // removes the calling one, so Back cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void showPinScreen(Application application){
            Log.i("GEX","showPinScreen");
        // Only a user with a non-empty PIN is sent to the PIN screen; otherwise the call does
        // nothing beyond the log line.
        if (MyApplication.LocalUser != null && !TextUtils.isEmpty(MyApplication.LocalUser.getPin())){
            Intent intent = new Intent(application, PinTypeActivity.class);
            // NEW_TASK is required because the start comes from the Application context rather
            // than an Activity; SINGLE_TOP reuses the PIN screen if it is already on top instead
            // of stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            application.startActivity(intent);
            Log.i("GEX","showPinScreen 2");
        }
    }

    public static void setStatusBarColor( Activity activity){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // LOLLIPOP = 21
            Window window = activity.getWindow();
            // setStatusBarColor only takes effect when the window draws system bar backgrounds and
            // the status bar is not translucent, so both flags change first; below API 21 the bar
            // keeps its default color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(activity.getResources().getColor(R.color.redDefault));
        }
    }

    public static void changeURLs(String language) {
        String countryAndLanguage = "";
        // Only "sk", in any letter case, selects Slovak; every other language, for example "de",
        // falls back to "en-GB".
        if (language.equalsIgnoreCase("sk")) countryAndLanguage = "sk-SK";
        else countryAndLanguage = "en-GB";
        // String.replace substitutes every "{1}" in the template, so the same templates can be
        // reapplied on each language change without being altered.
        Globals.URL_GUEST = Globals.URL_GUEST_TEMPLATE.replace("{1}", countryAndLanguage);
        Globals.URL_CLIENT_VIEWER = Globals.URL_CLIENT_VIEWER_TEMPLATE.replace("{1}", countryAndLanguage);
        Globals.URL_CLIENT_MANAGER = Globals.URL_CLIENT_MANAGER_TEMPLATE.replace("{1}", countryAndLanguage);
        Globals.URL_GEX_REGISTER_ACCOUNT = Globals.URL_GEX_REGISTER_ACCOUNT_TEMPLATE.replace("{1}", countryAndLanguage);
    }

    public static boolean isEmailValid(String email){
        // Null and empty input return false before the pattern runs.
        if (TextUtils.isEmpty(email)) return false;
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static void brandAlertDialog(AlertDialog alertDialog){
        try{
            Resources resources = alertDialog.getContext().getResources();
            int dividerColor = resources.getColor(R.color.redDefault);

            // The title and divider are framework-internal views looked up by name. If an id is 0
            // or a view is absent, findViewById yields null, the exception is caught and the
            // remaining steps are skipped.
            int alertTitleId = resources.getIdentifier("alertTitle", "id",  "android");
            TextView alertTitle = alertDialog.getWindow().getDecorView().findViewById(alertTitleId);
            alertTitle.setTextColor(dividerColor); // change title text color

            int titleDividerId = resources.getIdentifier("titleDivider", "id", "android");
            View titleDivider = alertDialog.getWindow().getDecorView().findViewById(titleDividerId);
            titleDivider.setBackgroundColor(dividerColor);// change divider color

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Compares numerically part by part, so "1.10" ranks above "1.9". It returns -1 when the old
     * version is lower, 1 when it is higher and 0 when they are equal. A part such as "2-beta"
     * throws NumberFormatException.
     */
    public static int compareVersionNames(String oldVersionName, String newVersionName) {

        int res = 0;

        String[] oldNumbers = oldVersionName.split("\\.");
        String[] newNumbers = newVersionName.split("\\.");

        // To avoid IndexOutOfBounds
        int maxIndex = Math.min(oldNumbers.length, newNumbers.length);

        for (int i = 0; i < maxIndex; i++) {
            int oldVersionPart = Integer.valueOf(oldNumbers[i]);
            int newVersionPart = Integer.valueOf(newNumbers[i]);

            if (oldVersionPart < newVersionPart) {
                res = -1;
                break;
            } else if (oldVersionPart > newVersionPart) {
                res = 1;
                break;
            }
        }

        // If versions are the same so far, but they have different length...
        if (res == 0 && oldNumbers.length != newNumbers.length) {
            res = (oldNumbers.length > newNumbers.length) ? 1 : -1;
        }

        return res;
    }

    public static void showWarningALertDialog(Context context, String message){
        // The layout is inflated without a parent and set as the dialog's content, so long
        // messages scroll inside it.
        View view=((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_dialog_scroll, null);
        TextView textView= view.findViewById(R.id.textViewWithScroll);
        textView.setText(message);
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setView(view)
                .setTitle(context.getString(R.string.chyba_alert_dialog_pripojeni))
                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).show();
        // Branding runs after show() because the title and divider views only exist once the
        // dialog is shown.
        UIHelper.brandAlertDialog(alertDialog);
    }
}
