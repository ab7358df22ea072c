/*
 * Shows a cheque received through the intent extra "gex" and lets the user check whether it can be
 * taken or take it into the current account, with a password when the cheque has one. onCreate
 * reads the cheque once and sets up the screen. ValidationChequeTask and ReceiveChequeToTask send
 * the cheque's base64 text and the password field's text to the SOAP client manager on a
 * background thread, then update views in onPostExecute. A receive result opens StatusActivity
 * with request code 99. When that screen returns OK with "refresh" set and the cheque has no
 * password, onActivityResult runs the receive again.
 */
package com.renvifen.android.main.prijmout;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.classes.Main.ReceiveChequeTo_V3Result;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.StatusActivity;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

public class PrijmoutPlatbaActivity extends BaseActivity {

    /**
     * Set only in onCreate and read by both tasks, so no task may start before onCreate has run.
     */
    GexChequeCompact gex = null;

    TextView txtAmount = null;
    TextView txtValidationText = null;
    ImageView statusIcon = null;
    TextView statusText = null;
    TextView textViewPlatbaBonusem = null;
    ProgressBar progress = null;
    /**
     * Swaps visibility with the receive button while ReceiveChequeToTask runs.
     */
    ProgressBar progressPrijmout = null;
    /**
     * Null until onPrijmoutClick stores the clicked view; receiveCheque checks for null, but
     * ReceiveChequeToTask.onPostExecute uses it directly.
     */
    TextView prijmout = null;
    /**
     * Stored on each validate click so ValidationChequeTask can show the button again when it
     * finishes.
     */
    TextView overit = null;
    TextView hesloText = null;
    /**
     * Both tasks send this text even when the field stays hidden; for a cheque without a password
     * it is normally the empty string.
     */
    EditText hestlo = null;
    /**
     * Passed to StatusActivity so the status screen knows the payment was a bonus one.
     */
    private boolean isBonus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prijmout_platba);

        UIHelper.setStatusBarColor(this);
        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.prijmout_platba), this);

        // keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        txtAmount = findViewById(R.id.textViewAmount);
        txtValidationText = findViewById(R.id.textViewStavPlatnost);
        hesloText = findViewById(R.id.textViewHesloInfo);
        hestlo = findViewById(R.id.editTextPassword);
        statusIcon = findViewById(R.id.imageViewIcon);
        statusText = findViewById(R.id.textViewStatus);
        textViewPlatbaBonusem = findViewById(R.id.textViewPlatbaBonusem);
        progressPrijmout = findViewById(R.id.ProgressBarPrijmout);
        progress = findViewById(R.id.ProgressBar);

        // get GexCheque object
        gex = (GexChequeCompact) getIntent().getSerializableExtra("gex");

        txtAmount.setText(CurrencyFormat.getValueWithCurrency(gex.Amount, gex.CurrencyCode));

        // A bonus cheque gets a blue amount and the bonus label; the flag is kept for the status
        // screen.
        if (GexChequeCompact.hasBonus(gex)) {
            txtAmount.setTextColor(getResources().getColor(R.color.blueBonuses));
            textViewPlatbaBonusem.setVisibility(View.VISIBLE);
            isBonus = true;
        } else {
            isBonus = false;
        }

        // check if cheque has password
        if (GexChequeCompact.hasPassword(gex)) {
            showPasswordInput();
        }
    }

    /**
     * Shows the hint and password field, then has UIHelper hide the soft keyboard for the field's
     * window token.
     */
    private void showPasswordInput() {
        hesloText.setVisibility(View.VISIBLE);
        hesloText.setText(getString(R.string.platba_vyzaduje_heslo));
        hestlo.setVisibility(View.VISIBLE);
        UIHelper.hideKeyboard(getApplication(), hestlo.getWindowToken());
    }

    /* Void onPrijmoutClick - start to receive cheque
    *
    *
    * */
    public void onPrijmoutClick(View view) {
        // Keeps the clicked view so it can be hidden now and shown again in
        // ReceiveChequeToTask.onPostExecute.
        this.prijmout = (TextView) view;
        receiveCheque();
    }

    private void receiveCheque() {
        // When offline, only a toast is shown and the button stays as it is.
        if (!DeviceHelpers.isOnline(this)) {
            Toast.makeText(this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
            return;
        }

        if (prijmout != null) {
            prijmout.setVisibility(View.INVISIBLE);
            progressPrijmout.setVisibility(View.VISIBLE);
        }

        // A new task object is needed on every call, because an AsyncTask instance can execute
        // only once.
        new ReceiveChequeToTask().execute();
    }

    /* Void onOveritPlatnostClick - to check cheque validation
     *
     *
     * */
    public void onOveritPlatnostClick(View view) {
        // When offline, nothing is hidden and no request is made.
        if (!DeviceHelpers.isOnline(this)) {
            Toast.makeText(this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
            return;
        }

        // Hides the previous result and the button until ValidationChequeTask.onPostExecute shows
        // them again.
        statusIcon.setVisibility(View.INVISIBLE);
        statusText.setVisibility(View.INVISIBLE);
        txtValidationText.setVisibility(View.INVISIBLE);
        overit = (TextView) view;
        overit.setVisibility(View.INVISIBLE);
        progress.setVisibility(View.VISIBLE);
        new ValidationChequeTask().execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 99 is the request code ReceiveChequeToTask uses to start StatusActivity.
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                // refresh accounts and transactions
                if (data.getBooleanExtra("refresh", false)) {
                    // we will refresh transactions by receive cheque
                    if (!GexChequeCompact.hasPassword(gex)) // not transactions list for cheques with password
                        receiveCheque();
                }
            }
        }
    }

    /**
     * Receives the cheque into the current account. The result is null on an exception, a
     * SoapFault, or a SoapObject envelope.
     */
    private class ReceiveChequeToTask extends AsyncTask<Void, Void, Object> {

        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the write visible
         * on the UI thread.
         */
        private Exception ex;

        @Override
        protected Object doInBackground(Void... params) {
            Object result = null;
            String number = null;

            // Read on the background thread from the application's shared current account.
            number = MyApplication.mCurrentAccount.number;

            MainManager mainManager = new MainManager();
            mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

            try {
                // Sends the cheque text, the literal "accountnumber" with the account number, a
                // null argument, the password text and two true flags.
                result = mainManager.ReceiveChequeTo_V3(
                        gex.base64String,
                        "accountnumber",
                        number,
                        null,
                        hestlo.getText().toString(),
                        true,
                        true,
                        getApplication());
            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object result) {

            // The button comes back whatever the outcome.
            prijmout.setVisibility(View.VISIBLE);
            progressPrijmout.setVisibility(View.INVISIBLE);

            String actionBarText = getString(R.string.prijmuti_platby);
            String status;
            String statusDesc;
            String idGuid = "";

            int statusNumber;

            // check if request was successful
            if (result == null) {
                String message = "";
                if (ex != null)
                    message = ex.getMessage();

                UIHelper.showWarningALertDialog(PrijmoutPlatbaActivity.this, getString(R.string.zprava_exception_dialog) + message);
            } else {
                Log.i("RENVIFEN", "ReceiveChequeTo_V3: " + result.toString());

                // Status defaults to 0 (received). A SoapFault makes it 1 and uses the fault
                // string as the description. A result whose iDlong is 0 makes it 2 (pending).
                status = getString(R.string.platba_byla_prijata);
                statusDesc = getString(R.string.prijali_jste_status_transakce);
                statusNumber = 0;

                // check if SoapFault was return
                if (result instanceof SoapFault) {
                    SoapFault f = (SoapFault) result;
                    statusNumber = 1;
                    status = getString(R.string.platba_nebyla_prijata);
                    statusDesc = f.faultstring;

                } else {
                    SoapObject soapEnvelope = (SoapObject) result;
                    // An empty envelope keeps status 0 and an empty idGuid.
                    if (soapEnvelope.getPropertyCount() > 0) {
                        SoapObject soapResult = (SoapObject) soapEnvelope.getProperty(0);
                        ReceiveChequeTo_V3Result receiveResult = new ReceiveChequeTo_V3Result(soapResult);

                        idGuid = receiveResult.iDGuid;

                        // Example: a result with iDlong 0 and some iDGuid sends status 2, the
                        // pending texts and that GUID.
                        if (receiveResult.iDlong == 0) {
                            status = getString(R.string.cekajici_platba);
                            statusDesc = getString(R.string.ceka_se);
                            statusNumber = 2;
                        }
                    }
                }

                // go to status activity
                Intent i = new Intent(PrijmoutPlatbaActivity.this, StatusActivity.class);
                Bundle b = new Bundle();

                b.putInt("status", statusNumber);
                b.putString("text", status);
                b.putString("desc", statusDesc);
                b.putString("idGuid", idGuid);
                b.putString("actionBarText", actionBarText);
                // Uses the same formatting as the amount shown in onCreate.
                b.putString("amount", CurrencyFormat.getValueWithCurrency(gex.Amount, gex.CurrencyCode));
                b.putBoolean("isBonus", isBonus);

                i.putExtras(b);
                startActivityForResult(i, 99);
            }
        }
    }

    /**
     * Asks the server whether the cheque, with the typed password, can be received. It shares
     * ReceiveChequeToTask's null, fault or envelope result shapes.
     */
    private class ValidationChequeTask extends AsyncTask<Void, Void, Object> {

        private Exception ex;

        @Override
        protected Object doInBackground(Void... params) {
            Object result = null;

            MainManager mainManager = new MainManager();
            mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

            try {
                result = mainManager.ValidateCheque(gex.base64String, hestlo.getText().toString(), getApplication());
            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object result) {

            // Hides the result views first; they are shown again only at the end, for a non-null
            // result.
            progress.setVisibility(View.INVISIBLE);
            txtValidationText.setVisibility(View.INVISIBLE);
            statusText.setVisibility(View.INVISIBLE);
            overit.setVisibility(View.VISIBLE);

            String msg = "";
            // check if request was successful
            if (result == null) {
                String message = "";
                if (ex != null)
                    message = ex.getMessage();

                UIHelper.showWarningALertDialog(PrijmoutPlatbaActivity.this, getString(R.string.zprava_exception_dialog) + message);
                return;
            } else {

                // check if SoapFault was return
                if (result instanceof SoapFault) {
                    SoapFault f = (SoapFault) result;

                    statusText.setText(getString(R.string.kod_neni_mozne_prijmout));
                    txtValidationText.setText(f.faultstring);
                    statusIcon.setImageResource(R.drawable.cross_small_red);

                } else {

                    // Any envelope gets the green icon. When it has a property, that property's
                    // string becomes the validation text and statusText is not changed in this
                    // branch.
                    SoapObject soapEnvelope = (SoapObject) result;
                    statusIcon.setImageResource(R.drawable.green_history);

                    if (soapEnvelope.getPropertyCount() > 0) {
                        msg = soapEnvelope.getProperty(0).toString();
                        txtValidationText.setText(msg);
                    } else {
                        statusText.setText(getString(R.string.kod_je_mozne_prijmout));
                        txtValidationText.setText("");
                    }
                }
            }

            // Reached only for a fault or an envelope.
            txtValidationText.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.VISIBLE);
        }
    }
}
