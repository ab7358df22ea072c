/*
 * Signs a user in either with email and password or through Google or Facebook OAuth. Password
 * login validates the form in attemptLogin and hands off to LoginUser.doLoginUser. OAuth login
 * starts from the provider image buttons and receives the provider's result in onActivityResult or
 * the Facebook callback. It then runs two background tasks in sequence: GetExternalLoginUrlTask
 * exchanges the provider token for a ticket, and on success InitialDeviceOAuthTask registers the
 * device, stores results in MyApplication's static fields and starts LoginUser.GetBaseInfoTask.
 * When no ticket comes back, the user is sent to registration with the OAuth data prefilled, and
 * getLangCode and setSpinnerIndex map language codes and spinner positions in one shared order.
 */
package com.renvifen.android.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.DeviceInit;
import com.renvifen.android.classes.Guest.GuestManager;
import com.renvifen.android.classes.User;
import com.renvifen.android.database.DeviceDataSource;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.LoginUser;
import com.renvifen.android.helpers.UIHelper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login screen. onCreate must run before any sign-in path, because the views, the Google client
 * and the Facebook callback manager are all set up there.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Facebook read permission requested in facebookLogin(); only when it is granted does the
     * Graph request below return the email field.
     */
    public static final String EMAIL = "email";

    /**
     * Created in prepareOAuthLogin and given every activity result in onActivityResult, so it must
     * exist before any result arrives; it routes Facebook login results to the callback registered
     * with LoginManager.
     */
    private CallbackManager callbackManager;

    // UI references.
    private AppCompatEditText mEmailView;
    private EditText mPasswordView;
    /**
     * Shown while a password login runs, with the sign-in button hidden; disableProgressBar
     * reverses both.
     */
    ProgressBar mProgressBar = null;
    private TextView mSignInButton;
    Spinner spinner = null;
    int spinnerCheck = 0;
    /**
     * Single error line shared by email and password problems; attemptLogin hides it at the start
     * of each attempt and sets its text for the failure found.
     */
    private TextView textViewErrorMessage;

    /**
     * Built from getGoogleSignInOptions in prepareOAuthLogin; googleSignIn uses it to sign out
     * first and then to get the sign-in intent.
     */
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        UIHelper.setStatusBarColor(LoginActivity.this);

        ((TextView) findViewById(R.id.textViewForgotPassword)).setMovementMethod(LinkMovementMethod.getInstance());
        ((TextView) findViewById(R.id.textView4)).setMovementMethod(LinkMovementMethod.getInstance());

        // Find sign in button
        mSignInButton = findViewById(R.id.textViewLogin);

        // Find error message if exist
        textViewErrorMessage = findViewById(R.id.textViewErrorMessage);

        // Find progressbar
        mProgressBar = findViewById(R.id.ProgressBar);

        // Find edit texts
        mEmailView = findViewById(R.id.email);
        mPasswordView = findViewById(R.id.password);
        // The keyboard's Done action in the password field submits the form like the sign-in
        // click; returning true consumes that action, while other actions fall through to default
        // handling.
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_DONE) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        // Find spinner
        spinner = findViewById(R.id.spinner);

        // Must run after setContentView, since it attaches click listeners to the Google and
        // Facebook image views.
        prepareOAuthLogin();
    }

    private void prepareOAuthLogin() {
        // The options request an ID token and the email, both of which handleSignInResult passes
        // on to GetExternalLoginUrlTask.
        GoogleSignInOptions gso = getGoogleSignInOptions(this);

        findViewById(R.id.imageViewGoogle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                googleSignIn();
            }
        });

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        callbackManager = CallbackManager.Factory.create();

        findViewById(R.id.imageViewFB).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                facebookLogin();
            }
        });

        // Results reach this callback only because onActivityResult forwards them through
        // callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        Log.d("Success", "Login");
                        // Token and user ID are captured before the asynchronous Graph request, so
                        // the inner callback can pass them on.
                        final String accessToken = loginResult.getAccessToken().getToken();
                        final String accessUserId = loginResult.getAccessToken().getUserId();

                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object, GraphResponse response) {
                                        // A failed request gives no profile.
                                        if (object == null) {
                                            Toast.makeText(LoginActivity.this, "Facebook Login Error", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        try {
                                            String mail = object.getString("email");
                                            String fullName = object.getString("name");

                                            // For Facebook the access token is what gets exchanged
                                            // with the server, and the Facebook user ID is carried
                                            // along for a possible registration.
                                            new GetExternalLoginUrlTask(LoginActivity.this, "facebook", accessToken, mail, fullName, accessUserId).execute();

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Toast.makeText(LoginActivity.this, "Facebook Login Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });

                        Bundle parameters = new Bundle();
                        // The Graph "me" request returns only these fields. "email" is filled only
                        // when the "email" read permission from facebookLogin() was granted. If it
                        // is absent, getString throws, the error is shown, and no login task
                        // starts.
                        parameters.putString("fields", "id,name,email");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    // A cancelled Facebook dialog leaves the screen as it is, with no message.
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Toast.makeText(LoginActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    public void facebookLogin() {
        // Any existing Facebook session is logged out first, so each tap starts a fresh login
        // instead of reusing the cached token.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut();
        }

        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList(EMAIL));
    }

    public static GoogleSignInOptions getGoogleSignInOptions(Context context) {
        // requestIdToken makes the signed-in account carry an ID token, which handleSignInResult
        // sends as the provider token.
        return new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded to the Facebook callback manager whatever its request code,
        // before the Google check below.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // RC_SIGN_IN must stay the request code passed to startActivityForResult in
        // googleSignIn(), or the Google result is never handled.
        if (requestCode == RegisterActivity.RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; that lands in
            // the catch and shows a toast instead of starting the ticket exchange.
            GoogleSignInAccount account = task.getResult(ApiException.class);

            // For Google the ID token, not an access token, is sent to the server, along with the
            // account email, display name and account ID.
            new GetExternalLoginUrlTask(LoginActivity.this, "google", account.getIdToken(), account.getEmail(), account.getDisplayName(), account.getId()).execute();
        } catch (ApiException e) {
            e.printStackTrace();
            Toast.makeText(LoginActivity.this, "Google Login Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void googleSignIn() {
        // Signing out before launching the chooser keeps Google from silently reusing the last
        // account; the intent is started only once sign-out completes, whether it succeeded or
        // failed.
        mGoogleSignInClient.signOut().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();
                startActivityForResult(signInIntent, RegisterActivity.RC_SIGN_IN);
            }
        });
    }

    /**
     * Exchanges an OAuth provider token for a login ticket. Any exception is stored and turned
     * into a null result, which onPostExecute treats as "no linked account" unless it was a
     * network error.
     */
    public static class GetExternalLoginUrlTask extends AsyncTask<Void, Void, String> {

        /**
         * Serves as the Context for toasts and helpers and as the starting point for registration
         * or the device task.
         */
        private final Activity act;
        private final String provider;
        private final String token;
        private final String email;
        private final String name;
        private final String userId;

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask runs these in that order,
         * with onPostExecute on the UI thread.
         */
        private Exception exception;

        public GetExternalLoginUrlTask(Activity _act, String _provider, String _token, String _email, String _name, String _userId) {
            act = _act;
            provider = _provider;
            token = _token;
            email = _email;
            name = _name;
            userId = _userId;
        }

        @Override
        protected String doInBackground(Void... params) {
            // Stays null if the SOAP call throws, which leads onPostExecute to either the error
            // toast or registration.
            String ticket = null;
            GuestManager manager = new GuestManager();
            // Each task builds its own GuestManager pointed at the guest service's soap endpoint.
            manager.setUrl(Globals.URL_GUEST + "soap");

            try {
                ticket = manager.GetLoginOAuthTicketMobile(provider, token);
            } catch (Exception e) {
                e.printStackTrace();
                exception = e;
            }
            return ticket;
        }

        @Override
        protected void onPostExecute(String ticket) {
            // A network error is shown. Otherwise a null or empty ticket, or a fault such as no
            // linked account, sends the user to registration prefilled with the OAuth data.
            if (exception instanceof IOException) {
                Toast.makeText(act, "Error: " + exception.getMessage(), Toast.LENGTH_LONG).show();
            } else if (!TextUtils.isEmpty(ticket)) {
                // The ticket is stored in the static MyApplication.Ticket field before the device
                // task starts.
                MyApplication.Ticket = ticket;

                String modelDevice = DeviceHelpers.getDeviceName();
                String mobileDeviceID = DeviceHelpers.getDeviceID(act);

                // The provider token, not the ticket, goes to InitialDeviceOAuthTask; the email is
                // kept so a new local user can be created on success.
                new InitialDeviceOAuthTask(provider, token, mobileDeviceID, modelDevice, act.getApplication(), act, email).execute();
            } else {
                // ExternalLogin not found
                LoginUser.openRegisterActivity(act, email, null, token, provider, name, userId);
            }
        }
    }

    /**
     * Second step of OAuth login: registers this device with the server under the provider token
     * and, on success, prepares local state and starts loading base info.
     */
    public static class InitialDeviceOAuthTask extends AsyncTask<Void, Void, DeviceInit> {

        private Activity mCon = null;
        /**
         * Application context used only for the failure toasts.
         */
        private Application mApp = null;

        private final String provider;
        private final String token;
        private final String mobileDeviceID;
        private final String deviceName;
        private final String email;


        private Exception exception;

        public InitialDeviceOAuthTask(String _provider, String _token, String _mobileDeviceID, String _deviceName, Application app, Activity con, String _email) {
            provider = _provider;
            token = _token;
            mobileDeviceID = _mobileDeviceID;
            deviceName = _deviceName;
            mCon = con;
            mApp = app;
            email = _email;
        }

        @Override
        protected DeviceInit doInBackground(Void... params) {
            DeviceInit deviceInit = null;

            GuestManager manager = new GuestManager();
            manager.setUrl(Globals.URL_GUEST + "soap");

            try {
                deviceInit = manager.InitialDevice_V2OAuth(provider, token, mobileDeviceID, 0, deviceName, false, mCon);
            } catch (Exception e) {
                e.printStackTrace();
                exception = e;
            }

            return deviceInit;
        }

        @Override
        protected void onPostExecute(DeviceInit deviceInit) {
            String message = "";
            if (deviceInit != null) {
                // The values for createDevice are read back from MyApplication.DeviceInfo, so it
                // must be assigned first.
                MyApplication.DeviceInfo = deviceInit;

                //Create DB
                DeviceDataSource dds = new DeviceDataSource();
                dds.createDevice(MyApplication.DeviceInfo.getChequeBookID(), MyApplication.DeviceInfo.getAes().getKey(), MyApplication.DeviceInfo.getAes().getIv());

                // An existing local user is kept as it is; only when none exists is a new one made
                // with the OAuth email and an empty PIN.
                if (MyApplication.LocalUser == null) {
                    MyApplication.LocalUser = new User();
                    MyApplication.LocalUser.setMail(email);
                    MyApplication.LocalUser.setPin("");
                }

                // LastTokenCalling becomes five minutes from now in epoch milliseconds; a success
                // at 10:00 stores the time of 10:05.
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MINUTE, 5);
                MyApplication.LastTokenCalling = c.getTimeInMillis();

                // Loading continues in LoginUser.GetBaseInfoTask, given the activity's
                // Application, the activity itself and an empty string.
                new LoginUser.GetBaseInfoTask(this.mCon.getApplication(), mCon, "").execute();
            } else {

                // Only LoginActivity has disableProgressBar, so when another activity started this
                // task, failure shows just the toast.
                if (mCon instanceof LoginActivity) {
                    ((LoginActivity) mCon).disableProgressBar();
                }

                // Offline failures show a fixed string resource; online failures show the stored
                // exception's message.
                if (!DeviceHelpers.isOnline(mCon)) {
                    Toast.makeText(mApp, mApp.getString(R.string.prihlaseni_se_nezdarilo), Toast.LENGTH_LONG).show();
                } else {
                    if (exception != null) {
                        message += exception.getMessage();
                    }
                    Toast.makeText(mApp, message, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The index order must match getLangCode() and the order of the spinner entries. An
     * unrecognised code leaves the selection unchanged, and langCode must not be null.
     */
    public static void setSpinnerIndex(String langCode, Spinner spinner) {
        // The compare ignores case, so "EN" and "en" both select index 0; "sk" selects index 2,
        // the same position getLangCode(2) maps back to "sk".
        if (langCode.equalsIgnoreCase("en")) {
            spinner.setSelection(0);
        } else if (langCode.equalsIgnoreCase("de")) {
            spinner.setSelection(1);
        } else if (langCode.equalsIgnoreCase("sk")) {
            spinner.setSelection(2);
        } else if (langCode.equalsIgnoreCase("cs")) {
            spinner.setSelection(3);
        } else if (langCode.equalsIgnoreCase("es")) {
            spinner.setSelection(4);
        } else if (langCode.equalsIgnoreCase("ru")) {
            spinner.setSelection(5);
        } else if (langCode.equalsIgnoreCase("zh")) {
            spinner.setSelection(6);
        } else if (langCode.equalsIgnoreCase("ar")) {
            spinner.setSelection(7);
        } else if (langCode.equalsIgnoreCase("fa")) {
            spinner.setSelection(8);
        } else if (langCode.equalsIgnoreCase("sw")) {
            spinner.setSelection(9);
        } else if (langCode.equalsIgnoreCase("hi")) {
            spinner.setSelection(10);
        } else if (langCode.equalsIgnoreCase("sv")) {
            spinner.setSelection(11);
        } else if (langCode.equalsIgnoreCase("fr")) {
            spinner.setSelection(12);
        } else if (langCode.equalsIgnoreCase("it")) {
            spinner.setSelection(13);
        }
    }

    public void onSignInClick(View view) {
        attemptLogin();
    }

    /**
     * Validates the form and starts the password login only if both email and password pass; the
     * password is judged before the email result is acted on, so a bad password's message wins
     * even when the email is also invalid.
     */
    private void attemptLogin() {

        //Check connection to network
        if (!DeviceHelpers.isOnline(this)) {
            Toast.makeText(LoginActivity.this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
            return;
        }

        UIHelper.hideKeyboard(getApplication(), mEmailView.getWindowToken());

        // Reset errors.
        textViewErrorMessage.setVisibility(View.GONE);

        // Store values at the time of the login attempt.
        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Check for a valid email address.
        if (TextUtils.isEmpty(email) || !UIHelper.isEmailValid(email)) {
            textViewErrorMessage.setText(getString(R.string.spatny_mail_nebo_heslo));
            textViewErrorMessage.setVisibility(View.VISIBLE);
            focusView = mEmailView;
            cancel = true;
        }

        boolean pass = false;
        boolean digit = false;
        boolean text = false;

        //Check password length
        if (password.length() >= 6) {
            pass = true;
        }
        //Check if password contains number
        Pattern pattern = Pattern.compile("[0-9]");
        Matcher matcher = pattern.matcher(password);
        if (matcher.find()) {
            digit = true;
        }
        //Check if password contains letter
        String regex = ".*[a-zA-Z]+.*";
        if (password.matches(regex)) {
            text = true;
        }

        //User not fill password field
        if (TextUtils.isEmpty(password)) {
            textViewErrorMessage.setText(getString(R.string.spatny_mail_nebo_heslo));
            textViewErrorMessage.setVisibility(View.VISIBLE);
            mPasswordView.requestFocus();
        }//User insert password with invalid length or contains only number or letter
        else if (!pass || !digit || !text) {
            textViewErrorMessage.setText(R.string.password_wrong_message);
            textViewErrorMessage.setVisibility(View.VISIBLE);
            mPasswordView.requestFocus();
        } else if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // Show a progress bar and perform the user login attempt.
            String modelDevice = DeviceHelpers.getDeviceName();
            String mobileDeviceID = DeviceHelpers.getDeviceID(this);

            // The progress bar replaces the sign-in button until disableProgressBar is called
            // after a failure.
            mProgressBar.setVisibility(View.VISIBLE);
            mSignInButton.setVisibility(View.INVISIBLE);
            LoginUser.doLoginUser(getApplication(), this, email, password, mobileDeviceID, modelDevice, true);

        }
    }

    //Open privacy policy in browser
    public void onOchranaOsobnichUdajuClick(View view) {
        // Opens the page in whichever app handles ACTION_VIEW for that URL.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://my.payapp.example/sk-SK/Publicpages/UsersDataProcessing.html"));
        startActivity(i);
    }

    //If login failed disable progress bar
    public void disableProgressBar() {
        // Called by InitialDeviceOAuthTask on failure to restore the sign-in button that
        // attemptLogin hid.
        mProgressBar.setVisibility(View.GONE);
        mSignInButton.setVisibility(View.VISIBLE);
    }

    //Open activity About
    public void onOnasClick(View view) {
        Intent i = new Intent(LoginActivity.this, AboutActivity.class);
        startActivity(i);
    }

    /**
     * Inverse of setSpinnerIndex: position 0 and any position outside 1 to 13 give "en", so 2
     * gives "sk" and 14 gives "en".
     */
    public static String getLangCode(int position) {
        // ISO-639-1 code
        String langCode = "en";
        switch (position) {
            case 1:
                langCode = "de";
                break;
            case 2:
                langCode = "sk";
                break;
            case 3:
                langCode = "cs";
                break;
            case 4:
                langCode = "es";
                break;
            case 5:
                langCode = "ru";
                break;
            case 6:
                langCode = "zh";
                break;
            case 7:
                langCode = "ar";
                break;
            case 8:
                langCode = "fa";
                break;
            case 9:
                langCode = "sw";
                break;
            case 10:
                langCode = "hi";
                break;
            case 11:
                langCode = "sv";
                break;
            case 12:
                langCode = "fr";
                break;
            case 13:
                langCode = "it";
                break;
        }
        return langCode;
    }
}
