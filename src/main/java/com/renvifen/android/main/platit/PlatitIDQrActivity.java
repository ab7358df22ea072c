/*
 * Pays the account named by a scanned ID QR. onCreate reads that account number from the
 * "idqr_url" extra, or finishes with a toast when the URL cannot be read, and shows it with the
 * current account's currency code. onPlatitClick then checks the typed amount and the connection,
 * builds a cheque with no flags and hands it to UcetActivity.ReceiveChequeToTask, addressed by
 * "accountnumber". The click handler depends on payeeAccount and the views that onCreate sets.
 */
package com.renvifen.android.main.platit;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

/**
 * Pays another user by their ID QR. The "/idq/" code carries a cheque header (read by
 * GexChequeCompact.FromFullUrl, as MultiPlatbaActivity does) whose account number is the payee's.
 * A cheque of the entered amount is made from the current account and sent to that number.
 */
public class PlatitIDQrActivity extends BaseActivity {
    /**
     * Set once in onCreate from the header's AccountNumber, and sent as its decimal string, so
     * 1000000002 goes out as "1000000002".
     */
    private long payeeAccount;
    private EditText mAmountEt;
    private EditText mPopisEt;
    private TextView textViewErrorMessage;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platit_idqr);
        UIHelper.setStatusBarColor(this);
        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.platit), this);

        // A null result means the URL could not be read as a cheque header; the return that
        // follows keeps payeeAccount and the views from being set up.
        GexChequeCompact idqr = GexChequeCompact.FromFullUrl(getIntent().getStringExtra("idqr_url"));
        if (idqr == null) {
            Toast.makeText(this, getString(R.string.spatny_qr_kod), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        payeeAccount = idqr.AccountNumber;

        mAmountEt = findViewById(R.id.editTextAmount);
        mPopisEt = findViewById(R.id.editTextPoznamka);
        textViewErrorMessage = findViewById(R.id.textViewErrorMessage);
        mProgressBar = findViewById(R.id.ProgressBar);
        TextView textViewAccount = findViewById(R.id.textViewAccount);
        textViewAccount.setText(getString(R.string.prijemce) + " " + getString(R.string.c_u) + " " + payeeAccount);
        TextView textViewCurrency = findViewById(R.id.textViewCurrency);
        // Shows the code of MyApplication.mCurrentAccount's currency, which is the account the
        // cheque is drawn on.
        textViewCurrency.setText(CurrencyFormat.getCurrencyCode(MyApplication.mCurrentAccount.currencyID));
    }

    public void onPlatitClick(View v) {
        // Hides the last error first, so a corrected amount does not keep showing an old message.
        textViewErrorMessage.setVisibility(View.GONE);
        // Accepts a comma as the decimal separator: "2,50" becomes "2.50" before both the check
        // and parseDouble.
        String amount = mAmountEt.getText().toString().replace(",", ".");
        if (!PlatitSumaActivity.isValidAmount(amount)) {
            textViewErrorMessage.setText(getString(R.string.spatna_castka));
            textViewErrorMessage.setVisibility(View.VISIBLE);
            return;
        }
        // Runs after the amount check, so a bad amount shows its error even when offline.
        if (!DeviceHelpers.isOnline(this)) {
            Toast.makeText(this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
            return;
        }
        String desc = mPopisEt.getText().toString();
        // The numeric value of the None flag, so the cheque carries no special flags.
        int flags = GexChequeCompact.GexChequeCompactFlags.getValue(GexChequeCompact.GexChequeCompactFlags.None);
        GexChequeCompact cheque = QrCodeActivity.createCheque(Double.parseDouble(amount), flags, "", desc);
        // Hides the pay control and shows the bar while the send runs, so a second tap cannot
        // start another send. Both are handed to the task.
        v.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        // The payee is given as kind "accountnumber" plus the number. The cast to TextView means
        // the clicked view must be a TextView or a subclass such as Button.
        new UcetActivity.ReceiveChequeToTask(this, "accountnumber", String.valueOf(payeeAccount), cheque, desc, "",
                (TextView) v, mProgressBar).execute();
    }
}
