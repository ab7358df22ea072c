/*
 * Sends an already created cheque to an account number through a SOAP web service. UcetActivity
 * shows the cheque amount and paying account, checks for a connection and a non-empty account
 * number, then starts ReceiveChequeToTask with the type "accountnumber". The task calls
 * ReceiveChequeTo_V3 in the background. Back on the UI thread it restores the button and either
 * shows a warning dialog or opens StatusActivity with a status code, texts and the returned GUID.
 */
package com.renvifen.android.main.platit;

import android.app.Activity;
import android.content.Intent;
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

public class UcetActivity extends BaseActivity {
    EditText mUcetET = null;

    String desc = "";
    String url = "";
    String pass = "";
    GexChequeCompact chequeObject = null;
    ProgressBar mProgressBar = null;
    TextView textView = null;
    TextView textViewErrorMessage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucet);
        UIHelper.setStatusBarColor(this);
        mProgressBar = findViewById(R.id.ProgressBar);
        Intent intent = getIntent();

        url = intent.getStringExtra("url");
        desc = intent.getStringExtra("desc");
        pass = intent.getStringExtra("pass");
        chequeObject = (GexChequeCompact) intent.getSerializableExtra("chequeObject");
        textViewErrorMessage = findViewById(R.id.textViewErrorMessage);
        TextView textViewDesc = findViewById(R.id.textViewDesc);
        TextView textViewAccount = findViewById(R.id.textViewAccount);
        // Amount and currency come from the cheque itself, while the account name below comes from
        // MyApplication.mCurrentAccount.
        textViewDesc.setText(CurrencyFormat.getValueWithCurrency(chequeObject.Amount, chequeObject.CurrencyCode));
        textViewAccount.setText(getString(R.string.z_uctu) + " " + MyApplication.mCurrentAccount.displayName + " (" +
                getString(R.string.c_u) + " " + chequeObject.AccountNumber + ")");
        mUcetET = findViewById(R.id.editText);

        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.poslat_pres_ucet), this);
    }

    public void onPoslatClick(View v) {
        textViewErrorMessage.setVisibility(View.GONE);
        String accountNumber = mUcetET.getText().toString();
        // Connectivity is checked before the input, so offline users get the toast even with an
        // empty field.
        if (!DeviceHelpers.isOnline(this)) {
            Toast.makeText(this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
            return;
        }
        if (TextUtils.isEmpty(accountNumber)){
            textViewErrorMessage.setText(getString(R.string.spatny_ucet));
            textViewErrorMessage.setVisibility(View.VISIBLE);
            return;
        }
        // The clicked view must be a TextView. Hiding it stops a second send while the progress
        // bar shows; onPostExecute makes it visible again.
        textView = (TextView) v;
        textView.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        ReceiveChequeToTask task = new ReceiveChequeToTask(this, "accountnumber", accountNumber, chequeObject, desc, pass, textView, mProgressBar);
        task.execute();

    }

    /**
     * Also sends the cheques of EmailActivity, PlatitIDQrActivity and PlatitQRActivity; the caller
     * hides the clicked button and shows the progress bar first.
     */
    static class ReceiveChequeToTask extends AsyncTask<Void, Void, Object> {
        /**
         * Set on the background thread when the call throws and read in onPostExecute, which runs
         * after doInBackground finishes.
         */
        private Exception ex;
        /**
         * The receiver, sent under the type: the text from mUcetET for "accountnumber".
         */
        private String receiver = "";

        private final Activity activity;
        private final String type;
        private final GexChequeCompact chequeObject;
        private final String desc;
        private final String pass;
        private final TextView textView;
        private final ProgressBar mProgressBar;

        public ReceiveChequeToTask(Activity activity, String type, String receiver, GexChequeCompact chequeObject,
                                   String desc, String pass, TextView textView, ProgressBar mProgressBar) {
            this.receiver = receiver;
            this.activity = activity;
            this.type = type;
            this.chequeObject = chequeObject;
            this.desc = desc;
            this.pass = pass;
            this.textView = textView;
            this.mProgressBar = mProgressBar;
        }

        /**
         * Returns the raw SOAP response or fault object, or null when any exception was thrown.
         */
        protected Object doInBackground(Void... params) {

            MainManager webService = new MainManager();
            webService.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

            try {
                // Sends the cheque's base64 form with the receiver type, receiver, note and
                // password.
                return webService.ReceiveChequeTo_V3(chequeObject.
                                base64String, type, receiver,
                        desc, pass, true, true, activity.getApplication());

            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }

            return null;
        }

        protected void onPostExecute(Object result) {
            // Restored first, so the button comes back on every outcome, including the error
            // dialog path.
            mProgressBar.setVisibility(View.INVISIBLE);
            textView.setVisibility(View.VISIBLE);

            String text = "";
            // Status codes used by the status screen: 0 for a sent payment, 1 for a SOAP fault, 2
            // for a waiting payment.
            int status = 0;
            String action = activity.getString(R.string.platba_odeslana);
            String desc = activity.getString(R.string.poslali_jste_status_transakce);
            String title = activity.getString(R.string.prijem_platby);
            String guid = "";

            if (result == null) {
                if (ex != null)
                    text += ex.getMessage();
                status = 1;

                // A null result means the call threw; the message is appended if one was caught,
                // and no status screen opens.
                UIHelper.showWarningALertDialog(activity, activity.getString(R.string.zprava_exception_dialog) + text);
                return;
            } else {
                // A SOAP fault still opens the status screen, with status 1 and the fault string
                // as its description.
                if (result instanceof SoapFault) {
                    SoapFault fault = (SoapFault) result;
                    action = activity.getString(R.string.platba_nebyla_odeslana);
                    desc = fault.faultstring;
                    status = 1;
                } else {
                    SoapObject response = (SoapObject) result;
                    // A response with no properties keeps status 0, the default texts and an empty
                    // GUID.
                    if (response.getPropertyCount() > 0) {
                        SoapObject ro = (SoapObject) response.getProperty(0);
                        ReceiveChequeTo_V3Result receiveResult = new ReceiveChequeTo_V3Result(ro);

                        guid = receiveResult.iDGuid;

                        // An iDlong of 0 turns the result into a waiting payment with status 2;
                        // any other value keeps the sent-payment texts.
                        if (receiveResult.iDlong == 0) // cekajici platba
                        {
                            action = activity.getString(R.string.cekajici_platba);
                            title = activity.getString(R.string.cekajici_platba);
                            desc = activity.getString(R.string.ceka_se);
                            status = 2; //oranzovy
                        }
                    }
                }
            }

            // zobrazit aktivitu
            Intent intent = new Intent(activity, StatusActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("status", status);
            bundle.putString("text", action);
            bundle.putString("desc", desc);
            bundle.putString("actionBarText", title);
            bundle.putString("idGuid", guid);
            // The amount shown comes from the cheque, formatted with the cheque's currency code.
            bundle.putString("amount", CurrencyFormat.getValueWithCurrency(chequeObject.Amount,
                    chequeObject.CurrencyCode));
            bundle.putBoolean("isBonus", false);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
