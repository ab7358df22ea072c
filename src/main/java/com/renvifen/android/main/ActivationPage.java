/*
 * Completes registration by checking the activation code the user types, activating the account
 * and then signing in. onCreate takes the RegisterUser passed as the "user" extra. attemptLogin
 * stores the code on it and starts RegisterAccountTask, which calls VerifyActivationCode and then
 * ActivatePerson on the guest SOAP endpoint. A non-empty result leads to a social login when the
 * user has no password and to LoginUser.doLoginUser otherwise. SendActivationCodeTask asks the
 * same endpoint to resend the code, and both tasks share the one RegisterUser instance held by the
 * activity.
 */
package com.renvifen.android.main;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.R;
import com.renvifen.android.classes.Guest.GuestManager;
import com.renvifen.android.classes.RegisterUser;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.LoginUser;
import com.renvifen.android.helpers.UIHelper;

/**
 * Activity shown after account registration. The user must enter the activation code
 * that was sent to their phone.
 */
public class ActivationPage extends BaseActivity {

    private EditText editTextCode;
    private TextView textViewErrorMessage;
    private RegisterUser user;
    ProgressBar mProgressBar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation);
        UIHelper.setStatusBarColor( this);

        // The activity must be started with extras holding a serialized RegisterUser under "user";
        // without extras, getExtras returns null and onCreate throws.
        user = (RegisterUser) getIntent().getExtras().getSerializable("user");

        textViewErrorMessage = findViewById(R.id.textViewErrorMessage);
        mProgressBar = findViewById(R.id.ProgressBar);

        editTextCode = findViewById(R.id.editTextCode);
        editTextCode.requestFocus();
    }

    public void onSignInClick(View view) {
        attemptLogin();
    }

    /**
     * Verifies the entered activation code, activates the account and then signs the user in.
     */
    private void attemptLogin() {
        // An offline device gets a toast and no request, and nothing else on screen changes.
        if (!DeviceHelpers.isOnline(this)) {
            Toast.makeText(this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
            return;
        }

        textViewErrorMessage.setVisibility(View.GONE);

        String code = editTextCode.getText().toString();

        // The progress bar is hidden again only on failure; on success it stays visible while the
        // login continues.
        mProgressBar.setVisibility(View.VISIBLE);

        // The code is sent as typed, even when empty, and the server check decides whether it is
        // valid.
        user.setCode( code);

        new RegisterAccountTask(user,this).execute();
    }

    public void onResendPinClick(View view) {

        // Resending shows no progress indicator; its outcome appears only as a toast.
        new SendActivationCodeTask(user,this).execute();

    }

    private class SendActivationCodeTask extends AsyncTask<Void, Void, String> {

        private Exception exception;
        private RegisterUser user;
        private Activity mCon;

        public SendActivationCodeTask(RegisterUser user, Activity con){
            mCon = con;
            this.user = user;
        }

        /**
         * Returns null on success and the exception text on failure, so onPostExecute can tell the
         * two apart by emptiness alone.
         */
        protected String doInBackground(Void... urls) {
            GuestManager guestManager = new GuestManager();
            // Globals.URL_GUEST carries the locale last applied by UIHelper.changeURLs.
            guestManager.setUrl( Globals.URL_GUEST + "soap");
            try {
                guestManager.SendActivationCode(user.getRenviFenToken(), user.getPhone());
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                exception = e;
                // Not empty, so onPostExecute shows the error.
                return String.valueOf(e);
            }
        }

        protected void onPostExecute(String response) {
            if (TextUtils.isEmpty(response)){
                Toast.makeText(mCon, ActivationPage.this.getString(R.string.resend_pin_toast)+ user.getPhone(), Toast.LENGTH_LONG).show();
            } else {
                // Concatenating the exception itself shows its class name along with its message.
                Toast.makeText(mCon, "Error: " + exception, Toast.LENGTH_LONG).show();
            }

        }
    }

    private class RegisterAccountTask extends AsyncTask<Void, Void, String> {

        private Exception exception;
        private RegisterUser user;
        private Activity mCon;

        public RegisterAccountTask(RegisterUser user, Activity con){
            mCon = con;
            this.user = user;
        }

        protected String doInBackground(Void... urls) {
            GuestManager guestManager = new GuestManager();
            guestManager.setUrl( Globals.URL_GUEST + "soap");
            try {
                // Verification must pass first: if it throws, ActivatePerson never runs and the
                // task returns null.
                guestManager.VerifyActivationCode(user.getRenviFenToken(), user.getCode());
                return guestManager.ActivatePerson(user.getRenviFenToken(), user.getFirstName(), user.getLastName(), user.getPassword());
            } catch (Exception e) {
                e.printStackTrace();
                exception = e;
                return null;
            }
        }

        protected void onPostExecute(String response) {
            // A null or empty result from ActivatePerson counts as failure, as does a caught
            // exception.
            if (!TextUtils.isEmpty(response)){

                // perform social network login
                if ( TextUtils.isEmpty(user.getPassword())){
                    LoginActivity.GetExternalLoginUrlTask externalLoginUrlTask =
                                new LoginActivity.GetExternalLoginUrlTask(ActivationPage.this,
                                        user.getProvider(),
                                        user.getOauthToken(),
                                        user.getEmail(),
                                        user.getName(),
                                        null);
                        externalLoginUrlTask.execute();

                } else {
                    // perform "native" login
                    String tabletModel = DeviceHelpers.getDeviceName();
                    String deviceID = DeviceHelpers.getDeviceID(ActivationPage.this);
                    LoginUser.doLoginUser(ActivationPage.this.getApplication(),ActivationPage.this, user.getEmail(),user.getPassword(),deviceID, tabletModel, true);
                }
            } else {
                mProgressBar.setVisibility(View.GONE);
                if (exception == null){
                    // This branch is reached when ActivatePerson returned empty without throwing,
                    // so there is no exception to report.
                    Toast.makeText(mCon, "Error: null", Toast.LENGTH_LONG).show();
                } else
                    Toast.makeText(mCon, "Error: " + exception.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }
}
