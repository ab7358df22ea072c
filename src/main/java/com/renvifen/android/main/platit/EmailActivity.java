/*
 * Shows the amount and source account of a cheque handed over in the extras and posts it to a
 * typed address. A tap on the send button first checks connectivity, then the address. It then
 * hides the button, shows the progress bar and hands the cheque, description, password, button and
 * progress bar to UcetActivity.ReceiveChequeToTask with the kind "email".
 */
package com.renvifen.android.main.platit;

import android.content.Intent;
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
 * Sends a generated cheque to an e-mail address entered by the user, as UcetActivity does for an
 * account number, and shows the outcome in StatusActivity.
 */
public class EmailActivity extends BaseActivity {
    EditText mEmailET = null;

    String desc = "";
    String pass = "";
    GexChequeCompact chequeObject = null;
    ProgressBar mProgressBar = null;
    TextView textViewErrorMessage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);
        UIHelper.setStatusBarColor(this);
        mProgressBar = findViewById(R.id.ProgressBar);
        Intent intent = getIntent();

        desc = intent.getStringExtra("desc");
        pass = intent.getStringExtra("pass");
        // Required: the amount line below reads its fields at once.
        chequeObject = (GexChequeCompact) intent.getSerializableExtra("chequeObject");
        textViewErrorMessage = findViewById(R.id.textViewErrorMessage);
        TextView textViewDesc = findViewById(R.id.textViewDesc);
        TextView textViewAccount = findViewById(R.id.textViewAccount);
        textViewDesc.setText(CurrencyFormat.getValueWithCurrency(chequeObject.Amount, chequeObject.CurrencyCode));
        // The account name comes from the globally current account, while the number printed comes
        // from the cheque.
        textViewAccount.setText(getString(R.string.z_uctu) + " " + MyApplication.mCurrentAccount.displayName + " (" +
                getString(R.string.c_u) + " " + chequeObject.AccountNumber + ")");
        mEmailET = findViewById(R.id.editText);

        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.poslat_pres_email), this);
    }

    public void onPoslatClick(View v) {
        textViewErrorMessage.setVisibility(View.GONE);
        String email = mEmailET.getText().toString().trim();
        // Checked before the address, so an offline user sees only the toast and no validation
        // message.
        if (!DeviceHelpers.isOnline(this)) {
            Toast.makeText(this, getString(R.string.internetove_pripojeni), Toast.LENGTH_LONG).show();
            return;
        }
        if (!UIHelper.isEmailValid(email)) {
            textViewErrorMessage.setText(getString(R.string.poslat_uzivrku_mail_invalid));
            textViewErrorMessage.setVisibility(View.VISIBLE);
            return;
        }
        // INVISIBLE rather than GONE keeps the layout steady and stops a second tap while the task
        // runs.
        v.setVisibility(View.INVISIBLE);
        mProgressBar.setVisibility(View.VISIBLE);
        // The tapped view is the send button, passed as a TextView so the task gets the button
        // back.
        new UcetActivity.ReceiveChequeToTask(this, "email", email, chequeObject, desc, pass, (TextView) v, mProgressBar).execute();
    }
}
