package com.renvifen.android.helpers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.DeviceInit;
import com.renvifen.android.classes.Guest.GuestManager;
import com.renvifen.android.classes.Main.DepositInformation;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.classes.Main.UserInformation;
import com.renvifen.android.classes.Main.UserInformationAccount;
import com.renvifen.android.classes.User;
import com.renvifen.android.database.AccountsDataSource;
import com.renvifen.android.database.DeviceDataSource;
import com.renvifen.android.database.UserDataSource;
import com.renvifen.android.main.LoginActivity;
import com.renvifen.android.main.MainActivity;
import com.renvifen.android.main.RegisterActivity;
import com.renvifen.android.main.pin.PinSettingsActivity;
import com.renvifen.android.main.platit.PlatitSumaActivity;

import java.util.Calendar;

/**
 * The password login (ticket, this device's cheque book, base info), the hand-over to registration
 * of an OAuth user without an account, and the base info task shared by the login and the screens
 * that show the accounts.
 */
public class LoginUser {

    /**
     * Logs in with e-mail and password the way LoginActivity's OAuth path does: a ticket first,
     * then InitialDevice, then the base info (when loadBaseInfo).
     */
    public static void doLoginUser(Application app, Activity act, String email, String password, String mobileDeviceID, String deviceName, boolean loadBaseInfo) {
        new LoginTask(app, act, email, password, mobileDeviceID, deviceName, loadBaseInfo).execute();
    }

    /**
     * Opens the registration prefilled with what the sign-in returned. The keys are
     * RegisterActivity's; the provider travels as "domain".
     */
    public static void openRegisterActivity(Activity act, String email, String password, String token, String provider, String name, String userId) {
        Intent intent = new Intent(act, RegisterActivity.class);
        intent.putExtra(RegisterActivity.EMAIL_PARAM, email);
        intent.putExtra(RegisterActivity.PASSWORD_PARAM, password);
        intent.putExtra(RegisterActivity.TOKEN_PARAM, token);
        intent.putExtra(RegisterActivity.DOMAIN_PARAM, provider);
        intent.putExtra(RegisterActivity.NAME_PARAM, name);
        intent.putExtra(RegisterActivity.USER_ID, userId);
        act.startActivity(intent);
    }

    private static class LoginTask extends AsyncTask<Void, Void, DeviceInit> {

        private final Application mApp;
        private final Activity mCon;
        private final String email;
        private final String password;
        private final String mobileDeviceID;
        private final String deviceName;
        private final boolean loadBaseInfo;

        private String ticket;
        private Exception exception;

        LoginTask(Application app, Activity con, String _email, String _password, String _mobileDeviceID, String _deviceName, boolean _loadBaseInfo) {
            mApp = app;
            mCon = con;
            email = _email;
            password = _password;
            mobileDeviceID = _mobileDeviceID;
            deviceName = _deviceName;
            loadBaseInfo = _loadBaseInfo;
        }

        @Override
        protected DeviceInit doInBackground(Void... params) {
            GuestManager manager = new GuestManager();
            manager.setUrl(Globals.URL_GUEST + "soap");

            // GetLoginTicket answers "" when the server refuses the e-mail or the password (a
            // fault) and when it can't be reached.
            ticket = manager.GetLoginTicket(email, password, mCon);
            if (TextUtils.isEmpty(ticket))
                return null;

            try {
                return manager.InitialDevice(email, password, mobileDeviceID, 0, deviceName, false, mCon);
            } catch (Exception e) {
                e.printStackTrace();
                exception = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(DeviceInit deviceInit) {
            if (deviceInit != null) {
                MyApplication.Ticket = ticket;
                MyApplication.DeviceInfo = deviceInit;

                DeviceDataSource dds = new DeviceDataSource();
                dds.createDevice(deviceInit.getChequeBookID(), deviceInit.getAes().getKey(), deviceInit.getAes().getIv());

                if (MyApplication.LocalUser == null) {
                    MyApplication.LocalUser = new User();
                    MyApplication.LocalUser.setPin("");
                }
                MyApplication.LocalUser.setMail(email);

                // the next ticket refresh (TokenSync) is due in 5 minutes
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MINUTE, 5);
                MyApplication.LastTokenCalling = c.getTimeInMillis();

                if (loadBaseInfo)
                    new GetBaseInfoTask(mApp, mCon, "").execute();
            } else {
                if (mCon instanceof LoginActivity) {
                    ((LoginActivity) mCon).disableProgressBar();
                }

                String message;
                if (!DeviceHelpers.isOnline(mCon))
                    message = mApp.getString(R.string.prihlaseni_se_nezdarilo);
                else if (TextUtils.isEmpty(ticket))
                    message = mApp.getString(R.string.spatny_mail_nebo_heslo);
                else if (exception != null && !TextUtils.isEmpty(exception.getMessage()))
                    message = exception.getMessage();
                else
                    message = mApp.getString(R.string.prihlaseni_se_nezdarilo);
                Toast.makeText(mApp, message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Loads the user's base info, keeps it in MyApplication.mBaseInfoBackup and the accounts
     * table, then hands it to the caller: PlatitSumaActivity and MainActivity refresh their
     * accounts; any other caller has just logged in and goes on to the PIN setup (no PIN yet) or
     * the main screen.
     */
    public static class GetBaseInfoTask extends AsyncTask<Void, Void, UserInformation> {

        private final Application mApp;
        private final Activity mCon;
        private Exception exception;

        /**
         * The text is not used; every caller passes "".
         */
        public GetBaseInfoTask(Application app, Activity con, String text) {
            mApp = app;
            mCon = con;
        }

        @Override
        protected UserInformation doInBackground(Void... params) {
            MainManager manager = new MainManager();
            manager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
            try {
                return manager.GetBaseInfo(mApp);
            } catch (Exception e) {
                e.printStackTrace();
                exception = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(UserInformation info) {
            if (info == null) {
                if (mCon instanceof LoginActivity) {
                    ((LoginActivity) mCon).disableProgressBar();
                }
                String message = exception == null ? null : exception.getMessage();
                if (!DeviceHelpers.isOnline(mCon))
                    message = mApp.getString(R.string.internetove_pripojeni);
                else if (TextUtils.isEmpty(message))
                    message = mApp.getString(R.string.chyba);
                Toast.makeText(mApp, message, Toast.LENGTH_LONG).show();
                return;
            }

            MyApplication.mBaseInfoBackup = info;
            if (!TextUtils.isEmpty(info.newTicket)) {
                MyApplication.Ticket = info.newTicket;
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MINUTE, 5);
                MyApplication.LastTokenCalling = c.getTimeInMillis();
            }

            // sync_time is when the balances were read (epoch ms), shown as the last sync
            long now = System.currentTimeMillis();
            for (UserInformationAccount account : info.accounts) {
                account.sync_time = now;
                // the table stores the deposit fields of every account
                if (account.depositInformation == null)
                    account.depositInformation = new DepositInformation();
            }
            new AccountsDataSource().actualizeAccounts(info.accounts);

            if (mCon instanceof PlatitSumaActivity) {
                ((PlatitSumaActivity) mCon).refreshAccounts(info);
            } else if (mCon instanceof MainActivity) {
                ((MainActivity) mCon).refreshAccounts(info);
            } else {
                MyApplication.LocalUser.setDisplayName(info.displayName);
                UserDataSource.saveUserToDB();

                Intent intent = new Intent(mCon, TextUtils.isEmpty(MyApplication.LocalUser.getPin()) ? PinSettingsActivity.class : MainActivity.class);
                // clears the login, registration and activation screens
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("baseInfo", info);
                mCon.startActivity(intent);
                mCon.finish();
            }
        }
    }
}
