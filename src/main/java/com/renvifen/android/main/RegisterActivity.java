/*
 * Registers a personal account from a form that a calling screen may partly prefill. onCreate
 * reads the email, password, provider domain, token, name and user id from the intent extras and
 * hides the inputs those already fill. It also starts a background country load that fills the
 * phone-prefix spinner and picks the currency of the SIM's country. Tapping sign-in validates the
 * name, email and phone. A background task then registers the account with the guest SOAP service,
 * requests an activation code for the phone and opens the activation page with the user.
 */
package com.renvifen.android.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.R;
import com.renvifen.android.classes.Guest.Countries;
import com.renvifen.android.classes.Guest.GuestManager;
import com.renvifen.android.classes.Guest.MyCurrency;
import com.renvifen.android.classes.RegisterUser;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.UIHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RegisterActivity extends BaseActivity {
    // UI references.
    private EditText mEmailView;
    private EditText mPasswordView;
    private CallbackManager callbackManager;

    ProgressBar mProgressBar = null;
    private TextView textViewErrorMessage;
    public final static int RC_SIGN_IN = 753;
    /**
     * Keys of the intent extras read in onCreate. A non-empty email, password or token, or name
     * hides the matching input.
     */
    public final static String EMAIL_PARAM = "email";
    public final static String PASSWORD_PARAM = "password";
    public final static String DOMAIN_PARAM = "domain";
    public final static String TOKEN_PARAM = "token";
    public final static String NAME_PARAM = "name";
    public final static String USER_ID = "user_id";

    /**
     * Provider domain from the caller; it is sent both as the user's provider and as an argument
     * of the registration call.
     */
    private String domain;
    private String token;
    private String userId = null;
    private EditText userName;
    private String email;
    private String password;
    private String name;
    /**
     * Currency ID of the country matched to the SIM by GetCountriesTask. It stays 0 until that
     * load matches a country, and RegisterAccountTask sends whatever value it holds.
     */
    private int currencyCode;
    private EditText editTextPhoneNumber;
    private Spinner spinnerPhoneNumber;
    /**
     * Backing list of the spinner adapter. GetCountriesTask refills it in place and then notifies
     * the adapter, so the adapter and the list stay the same objects.
     */
    private ArrayList<String> phonePrefixes;
    private ArrayAdapter<String> predvolbyAdapater;
    /**
     * ISO country code of the SIM, compared case-insensitively with each country's two- and
     * three-letter codes.
     */
    private String simCountry;
    private ArrayList<MyCurrency> currencies;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        UIHelper.setStatusBarColor(this);
        textViewErrorMessage = findViewById(R.id.textViewErrorMessage);
        mProgressBar = findViewById(R.id.ProgressBar);
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            email = extras.getString(EMAIL_PARAM, null);
            password = extras.getString(PASSWORD_PARAM, null);
            domain = extras.getString(DOMAIN_PARAM, null);
            token = extras.getString(TOKEN_PARAM, null);
            name = extras.getString(NAME_PARAM, null);
            userId=extras.getString(USER_ID,null);
        }
        mEmailView = findViewById(R.id.email);
        TextView textViewRegisterBusinessAccount = findViewById(R.id.textViewRegisterBusinessAccount);
        textViewRegisterBusinessAccount.setMovementMethod(LinkMovementMethod.getInstance());
        // A prefilled email stays in the hidden view because attemptLogin reads the email back
        // from the view, not from the field.
        if(!TextUtils.isEmpty(email)){
            mEmailView.setText(email);
            mEmailView.setVisibility(View.GONE);
        }

        mPasswordView = findViewById(R.id.password);
        // Either a password or an OAuth token from the caller means nothing has to be typed, so
        // the password input is hidden in both cases.
        if(!TextUtils.isEmpty(password) || !TextUtils.isEmpty(token)){
            mPasswordView.setText(password);
            mPasswordView.setVisibility(View.GONE);
        }
        userName = findViewById(R.id.userName);

        if (!TextUtils.isEmpty(name)) {
            userName.setText(name);
            userName.setVisibility(View.GONE);
        }
        editTextPhoneNumber = findViewById(R.id.editTextPhoneNumber);
        spinnerPhoneNumber = findViewById(R.id.spinnerPhoneNumber);

        phonePrefixes = new ArrayList<>();
        predvolbyAdapater = new ArrayAdapter<String>(this,
                R.layout.spinner_row, phonePrefixes);
        predvolbyAdapater
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPhoneNumber.setAdapter(predvolbyAdapater);
        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        simCountry = tm.getSimCountryIso();
        // The spinner stays empty until this load finishes, and currencyCode is set only when it
        // does.
        new GetCountriesTask().execute();
    }



    public void onSignInClick(View btnSignIn){
        attemptLogin();
    }

    /**
     * Checks connectivity first, then validates the name, email and phone in that order. The first
     * failure is shown in the error text and stops the attempt. Only when every check passes is
     * the progress bar shown and registration started.
     */
    private void attemptLogin() {
        if(!DeviceHelpers.isOnline(this)){
            Toast.makeText(this, getString(R.string.internetove_pripojeni),
                    Toast.LENGTH_LONG).show();
            return;
        }
        UIHelper.hideKeyboard(getApplication(),mEmailView.getWindowToken());
        // Reset errors.
        textViewErrorMessage.setVisibility(View.GONE);

        // Store values at the time of the login attempt.
        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();
        String name =userName.getText().toString().trim();
        // A full name is required. After trimming, "Jan Novak" passes and "Jan" fails because it
        // contains no space.
        if (!name.contains(" ")){
            textViewErrorMessage.setText(R.string.enter_valid_name);
            textViewErrorMessage.setVisibility(View.VISIBLE);
            userName.requestFocus();
            return;
        }
        if (!UIHelper.isEmailValid(email)){
            textViewErrorMessage.setText(getString(R.string.spatny_mail_nebo_heslo));
            textViewErrorMessage.setVisibility(View.VISIBLE);
            mEmailView.requestFocus();
            return;
        }
        Object phonePreselection = spinnerPhoneNumber.getSelectedItem();
        // The spinner has no items until GetCountriesTask has filled it, so this check also
        // catches a tap made before the countries arrive or after their load returned null.
        if (phonePreselection==null){
            textViewErrorMessage.setText("You have to select a telephone preselection");
            textViewErrorMessage.setVisibility(View.VISIBLE);
            return;
        }
        String phonePrefix = phonePreselection.toString();
        String phoneNumber = editTextPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)){
            textViewErrorMessage.setText(R.string.wrong_phone_number);
            textViewErrorMessage.setVisibility(View.VISIBLE);
            editTextPhoneNumber.requestFocus();
            return;
        }
        // Prefix and number are joined exactly as entered: prefix "+420" and number "123456789"
        // give "+420123456789".
        String fullPhone = phonePrefix+phoneNumber;

        mProgressBar.setVisibility(View.VISIBLE);
        RegisterUser user = new RegisterUser();
        user.setEmail(email);
        user.setName(name);
        user.setPassword(password);
        user.setProvider(domain);
        user.setOauthToken(token);
        user.setPhone(fullPhone);
        new RegisterAccountTask(user,this).execute();
    }

    /**
     * Asks the guest service for the currency tied to an invitation for the email shown when the
     * task is created. A failure is kept in exception, and doInBackground then returns null.
     */
    private class GetCurrencyByInvitationTask extends AsyncTask<Void, Void, Integer>{
        private Exception exception;
        private Activity mCon;
        private final String email;

        public GetCurrencyByInvitationTask(Activity c) {
            mCon=c;
            email = mEmailView.getText().toString();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            GuestManager mService = new GuestManager();
            mService.setUrl(Globals.URL_GUEST+"soap");

            try {
                return mService.GetCurrencyByInvitation(email, null);
            } catch (Exception e) {
                e.printStackTrace();
                exception = e;
            }

            return null;
        }
        @Override
        protected void onPostExecute(Integer response) {
            if(response != null){
                response.intValue();
            }
        }
    }

    /**
     * Loads the country list from the guest service, fills the prefix spinner and preselects the
     * SIM's country. A null result leaves the spinner and currencyCode unchanged.
     */
    private class GetCountriesTask extends AsyncTask<Void, Void, ArrayList<Countries>> {
        @Override
        protected ArrayList<Countries> doInBackground(Void... params) {
            GuestManager mService = new GuestManager();
            mService.setUrl(Globals.URL_GUEST+"soap");
            return mService.GetCountries(null);
        }

        @Override
        protected void onPostExecute(ArrayList<Countries> result) {
            if(result == null) return;
            // Sorts by prefix string with prefix-less countries last. This means every country
            // with a prefix is counted before any without one.
            Collections.sort(result, new Comparator<Countries>(){
                @Override
                public int compare(Countries lhs, Countries rhs) {
                    if(lhs.PhonePreffix == null && rhs.PhonePreffix == null){
                        return 0;
                    }
                    if(lhs.PhonePreffix == null) return 1;
                    if(rhs.PhonePreffix == null) return -1;

                    return lhs.PhonePreffix.compareTo(rhs.PhonePreffix);
                }});

            phonePrefixes.clear();
            // counter counts only the prefixes added so far, so simPos is the matched country's
            // index in phonePrefixes. For example, if the SIM country is the third country with a
            // prefix, simPos is 2. With no match, simPos stays 0 and the first prefix is selected.
            int counter = 0;
            int simPos = 0;
            for(Countries c : result){
                if(simCountry.equalsIgnoreCase(c.Code2) || simCountry.equalsIgnoreCase(c.Code3)){
                    currencyCode = c.CurrencyID;
                    simPos = counter;
                }
                if(c.PhonePreffix != null){
                    phonePrefixes.add(c.PhonePreffix);
                    counter++;
                }
            }
            // The adapter is notified before setSelection so that the selected position already
            // exists in the spinner.
            predvolbyAdapater.notifyDataSetChanged();
            spinnerPhoneNumber.setSelection(simPos);
        }
    }

    /**
     * Registers the account in the background and returns the service's token, or null on any
     * exception. The UI is updated on the main thread afterwards.
     */
    private class RegisterAccountTask extends AsyncTask<Void,Void, String> {
        private Exception exception;
        private Activity mCon;
        private RegisterUser user;

        public RegisterAccountTask(RegisterUser user, Activity c) {
            mCon=c;
            this.user=user;
        }

        @Override
        protected String doInBackground(Void... params) {
            GuestManager mService = new GuestManager();
            mService.setUrl(Globals.URL_GUEST+"soap");

            try {
                // The device locale's language code is sent so that the account is created with
                // the user's language.
                String lang = getResources().getConfiguration().locale.getLanguage();
                String renviFenToken =mService.RegisterPersonalAccountMobileV2(user.getEmail(), user.getFirstName(), user.getLastName(), currencyCode, lang,
                        domain, userId);
                user.setRenviFenToken(renviFenToken);
                // The activation code is requested only after the token is stored on user, because
                // the call is given that token. An exception in either call goes to the catch, and
                // the task returns null.
                mService.SendActivationCode(user.getRenviFenToken(),user.getPhone());
                return renviFenToken;
            } catch (Exception e) {
                e.printStackTrace();
                exception = e;
            }

            return null;
        }
        @Override
        protected void onPostExecute(String response) {
            mProgressBar.setVisibility(View.GONE);
            // A null or empty token counts as failure. The toast then appends the exception
            // message and cause when an exception was caught.
            if(!TextUtils.isEmpty(response)) {
                Intent activationPage =new Intent(RegisterActivity.this, ActivationPage.class);
                activationPage.putExtra("user", user );
                startActivity(activationPage);
            }else{
                String message = "Chyba: ";
                if (exception!=null){
                    message +=  exception.getMessage()+", Stack:"+ exception.getCause();
                }
                Toast.makeText(mCon,message,Toast.LENGTH_LONG).show();
            }
        }
    }
}
