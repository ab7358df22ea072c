package com.renvifen.android;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.renvifen.android.classes.DeviceInit;
import com.renvifen.android.classes.Guest.MyCurrency;
import com.renvifen.android.classes.Main.UserInformation;
import com.renvifen.android.classes.Main.UserInformationAccount;
import com.renvifen.android.classes.User;
import com.renvifen.android.database.CourrenciesDataSource;
import com.renvifen.android.database.DeviceDataSource;
import com.renvifen.android.database.MySQLiteHelper;
import com.renvifen.android.database.UserDataSource;
import com.renvifen.android.helpers.UIHelper;
import com.yariksoffice.lingver.Lingver;

import io.fabric.sdk.android.Fabric;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyApplication extends MultiDexApplication {

    //database helpers
    private static MySQLiteHelper DbHelper;
    public static SQLiteDatabase Database;

    public static User LocalUser;
    public static DeviceInit DeviceInfo;
    public static String Ticket;
    public static int mlmID;
    public static Location LastGPSLocation;

    //aktualni zustatek/zobrazeny ucet v main aktivite
    public static UserInformationAccount mCurrentAccount;
    public static UserInformation mBaseInfoBackup;

//    list of currencies - key is id of currency
    public static LinkedHashMap<Integer,MyCurrency> currencies;

    //flag if user modified transactions - if true, then we need to load data and refresh fragment
    public static boolean isTransactionsModified = false;

    //nastaveni jazyka aplikace
    private Lingver lingver;


    public boolean wasInBackground;

    /**
     * Timer started by startActivityTransitionTimer(); if it is not stopped by
     * stopActivityTransitionTimer() within this time, the app is marked as being in background.
     */
    private final long MAX_ACTIVITY_TRANSITION_TIME_MS = 2000;
    private Timer mActivityTransitionTimer;
    private TimerTask mActivityTransitionTimerTask;

    public static long LastTokenCalling = 0;

    @Override
    public void onCreate() {
        super.onCreate();

        //nastavi jazyk
        String jazyk = UIHelper.getLanguage(this);
        // Falls back to the system locale's language when no language has been stored.
        lingver = Lingver.init(this,
                TextUtils.isEmpty(jazyk) ? getResources().getConfiguration().locale.getLanguage() : jazyk);
        // The service URLs follow the app's language, as SettingsActivity sets them on a change.
        UIHelper.changeURLs(java.util.Locale.getDefault().getLanguage());

        Fabric.with(this, new Crashlytics());
        registerReceiver(new MyLockScreenOffReceiver(), new IntentFilter(Intent.ACTION_SCREEN_OFF));

        // The static handle can outlive this call, so the database is opened only if no handle
        // exists yet.
        if (Database == null) {
            DbHelper = new MySQLiteHelper(MyApplication.this);
            Database = DbHelper.getWritableDatabase();
        }
        //ulozi do hashmapy seznam mozncich menz
        currencies = new LinkedHashMap<>();
        CourrenciesDataSource sdatasource = new CourrenciesDataSource();
        for (MyCurrency currency: sdatasource.getAllCurrencies()) {
            currencies.put(currency.ID, currency);
        }

        //nacteni uzivatele z databaze
        List<User> users = new UserDataSource().getAllUsers();
        // Only the first stored user is used. When a user exists, a device row must exist too, or
        // get(0) throws.
        if (users.size() > 0) {
            LocalUser = users.get(0);
            DeviceInfo = new DeviceDataSource().getAllDevices().get(0);
        }
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // The helper is closed before the database handle.
        if(DbHelper != null) DbHelper.close();
        if(Database!= null) Database.close();
    }

    /**
     * If stopActivityTransitionTimer() is not called within MAX_ACTIVITY_TRANSITION_TIME_MS (2000
     * ms), the timer thread sets wasInBackground to true.
     */
    public void startActivityTransitionTimer() {
        this.mActivityTransitionTimer = new Timer();
        this.mActivityTransitionTimerTask = new TimerTask() {
            public void run() {
                MyApplication.this.wasInBackground = true;
            }
        };

        this.mActivityTransitionTimer.schedule(mActivityTransitionTimerTask,
                MAX_ACTIVITY_TRANSITION_TIME_MS);
    }

    /**
     * This can be called before any start, because both fields are null-checked. It always resets
     * wasInBackground.
     */
    public void stopActivityTransitionTimer() {
        if (this.mActivityTransitionTimerTask != null) {
            this.mActivityTransitionTimerTask.cancel();
        }

        if (this.mActivityTransitionTimer != null) {
            this.mActivityTransitionTimer.cancel();
        }

        this.wasInBackground = false;
    }

}
