/*
 * Pays a merchant's QR payment draft. onCreate cuts the draft id out of the "qrcode" extra and
 * starts GetDraftTask. onPostExecute stores the draft, fills in its target, description, order
 * number and amount, and shows the pay button only when the draft's currency matches the current
 * account's. onPlatitClick reads the stored draft to build a cheque of its amount and sends it
 * through UcetActivity.ReceiveChequeToTask, addressed by "qrpaymentdraft" and the id. Errors are
 * written into the error text by showError.
 */
package com.renvifen.android.main.platit;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Guest.GuestManager;
import com.renvifen.android.classes.Main.QRPaymentDraftInfo;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

/**
 * Pays a merchant's QR payment draft. The draft id is the "p" value of the scanned URL, as the
 * app's other codes carry theirs ("...q/?p=", "...idq/?p="). The draft is read with
 * GuestManager.GetQRPaymentDraftInfo; on confirmation a cheque of its amount is sent to it.
 */
public class PlatitQRActivity extends BaseActivity {
    /**
     * Everything after "?p=" up to the end of the code, so "…/q/?p=abc" gives "abc".
     */
    private String draftId;
    /**
     * Null until GetDraftTask succeeds. onPlatitClick dereferences it, and this class makes
     * buttonPlatit visible only after it has been set.
     */
    private QRPaymentDraftInfo draft;
    private TextView textViewErrorMessage;
    private TextView buttonPlatit;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platit_qr);
        UIHelper.setStatusBarColor(this);
        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.platit), this);

        textViewErrorMessage = findViewById(R.id.textViewErrorMessage);
        buttonPlatit = findViewById(R.id.buttonPlatit);
        mProgressBar = findViewById(R.id.ProgressBar);

        String code = getIntent().getStringExtra("qrcode");
        // Finds the first "?p=". A code without it is treated as a wrong QR, and nothing is
        // fetched.
        int i = code.indexOf("?p=");
        if (i < 0) {
            showError(getString(R.string.spatny_qr_kod));
            return;
        }
        // Adds 3 to skip the three characters of "?p=".
        draftId = code.substring(i + 3);
        // Without a connection no request is made, and the error stays on screen because there is
        // no draft to show.
        if (!DeviceHelpers.isOnline(this)) {
            showError(getString(R.string.internetove_pripojeni));
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        new GetDraftTask().execute();
    }

    /**
     * Also hides the progress bar, so every path that ends in an error leaves no spinner running.
     */
    private void showError(String error) {
        mProgressBar.setVisibility(View.INVISIBLE);
        textViewErrorMessage.setText(error);
        textViewErrorMessage.setVisibility(View.VISIBLE);
    }

    public void onPlatitClick(View v) {
        if (!DeviceHelpers.isOnline(this)) {
            Toast.makeText(this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
            return;
        }
        int flags = GexChequeCompact.GexChequeCompactFlags.getValue(GexChequeCompact.GexChequeCompactFlags.None);
        // The amount and description come from the server's draft, not from anything the user
        // typed.
        GexChequeCompact cheque = QrCodeActivity.createCheque(draft.Amount, flags, "", draft.OrderDescription);
        // Hiding the button stops a second tap from sending another cheque while the task runs.
        buttonPlatit.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        new UcetActivity.ReceiveChequeToTask(this, "qrpaymentdraft", draftId, cheque, draft.OrderDescription, "",
                buttonPlatit, mProgressBar).execute();
    }

    private class GetDraftTask extends AsyncTask<Void, Void, QRPaymentDraftInfo> {
        /**
         * Kept so onPostExecute can tell a failed call from a call that returned null.
         */
        private Exception ex;

        @Override
        protected QRPaymentDraftInfo doInBackground(Void... params) {
            GuestManager manager = new GuestManager();
            manager.setUrl(Globals.URL_GUEST + "soap");
            try {
                return manager.GetQRPaymentDraftInfo(draftId, getApplication());
            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }
            // Reached only after an exception, and then ex is set.
            return null;
        }

        @Override
        protected void onPostExecute(QRPaymentDraftInfo result) {
            mProgressBar.setVisibility(View.INVISIBLE);
            if (result == null) {
                // An exception gives the connection message. A null result with no exception gives
                // the wrong-code message.
                showError(ex != null ? getString(R.string.internetove_pripojeni) : getString(R.string.spatny_qr_kod));
                return;
            }
            // Stored before the currency check, so a draft in another currency is still shown but
            // cannot be paid.
            draft = result;
            ((TextView) findViewById(R.id.textViewTarget)).setText(draft.TargetName);
            ((TextView) findViewById(R.id.textViewDesc)).setText(draft.OrderDescription);
            ((TextView) findViewById(R.id.textViewOrderNumber)).setText(draft.OrderNumber);
            ((TextView) findViewById(R.id.textViewAmount)).setText(CurrencyFormat.currencyRound(draft.Amount) + " " + draft.Currency);
            // The cheque is in the current account's currency, so the draft must use the same one.
            if (!CurrencyFormat.getCurrencyCode(MyApplication.mCurrentAccount.currencyID).equalsIgnoreCase(draft.Currency)) {
                // For example, a CZK account and a draft in "EUR" show this error and leave the
                // button hidden. Because the match ignores case, "eur" would match "EUR".
                showError(getString(R.string.jina_mena));
                return;
            }
            buttonPlatit.setVisibility(View.VISIBLE);
        }
    }
}
