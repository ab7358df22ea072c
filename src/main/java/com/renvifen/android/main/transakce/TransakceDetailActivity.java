/*
 * Shows one account transaction. onCreate reads the transaction and account ids from the intent
 * and, if online, starts GetTransactionDetailTask, which calls
 * MainManager.GetClientTransactionDetail in the background. On success onPostExecute passes the
 * result to showDetail, which fills in the amount, date, partner, description and state and then
 * shows the detail layout. On failure showError puts the message into the Desc text view.
 */
package com.renvifen.android.main.transakce;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.classes.Main.vClientTransferXDisponentDetail;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.DeviceHelpers;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.TimeDate;
import com.renvifen.android.helpers.UIHelper;

/**
 * Shows one transaction ("idTransakce", the transfer's GUID, of the account "idUctu"), formatted as
 * TransakceListAdapter formats its rows. It changes nothing, so the caller's reload flag is left as
 * it is.
 */
public class TransakceDetailActivity extends BaseActivity {
    /**
     * Passed to GetClientTransactionDetail together with idUctu; both are read from the intent
     * extras in onCreate.
     */
    private String idTransakce;
    private String idUctu;
    private ProgressBar mProgress;
    /**
     * Used only as the place for error text; showDetail writes the description into textViewPopis
     * instead.
     */
    private TextView Desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transakce_detail);
        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.detail_transakce), this);
        UIHelper.setStatusBarColor(this);

        idTransakce = getIntent().getStringExtra("idTransakce");
        idUctu = getIntent().getStringExtra("idUctu");
        mProgress = findViewById(R.id.ProgressBar);
        Desc = findViewById(R.id.textViewDesc);

        // Offline, no request is made and only the error is shown.
        if (!DeviceHelpers.isOnline(this)) {
            showError(getString(R.string.internetove_pripojeni));
            return;
        }
        mProgress.setVisibility(View.VISIBLE);
        new GetTransactionDetailTask().execute();
    }

    private void showError(String error) {
        mProgress.setVisibility(View.GONE);
        Desc.setText(error);
        Desc.setVisibility(View.VISIBLE);
    }

    private void showDetail(vClientTransferXDisponentDetail t) {
        // Zero counts as incoming, as in the list.
        boolean incoming = t.signedAmount >= 0;
        // The amount keeps its sign, so an outgoing transfer appears as a negative value.
        TextView castka = findViewById(R.id.textViewCastka);
        castka.setText(CurrencyFormat.getValueWithCurrency(t.signedAmount, t.currencyID));
        // Green for incoming, red for outgoing, using the same incoming test as the wording below.
        castka.setTextColor(getResources().getColor(incoming ? R.color.greenHistoryList : R.color.redDefault));
        ((TextView) findViewById(R.id.textViewDatum)).setText(TimeDate.getFormatedTime(t.created));
        // The other party's account is the source for an incoming transfer and the destination for
        // an outgoing one. When it is null, only the partner name is shown.
        String account = incoming ? t.sourceAccountDisplay : t.destinationAccountDisplay;
        ((TextView) findViewById(R.id.textViewPartner)).setText(account == null ? t.partnerName : t.partnerName + " (" + account + ")");
        ((TextView) findViewById(R.id.textViewPopis)).setText(t.description);

        // The list's states: 0 waiting, 1 done, anything else refused.
        ImageView icon = findViewById(R.id.imageViewIcon);
        TextView stav = findViewById(R.id.textViewStav);
        // A waiting payment has the same text in both directions. The other two states pick their
        // text from incoming.
        if (t.state == 0) {
            icon.setImageResource(R.drawable.yellow_history);
            stav.setText(R.string.cekajici_platba);
        } else if (t.state == 1) {
            icon.setImageResource(R.drawable.green_history);
            stav.setText(incoming ? R.string.platba_byla_prijata : R.string.platba_odeslana);
        } else {
            icon.setImageResource(R.drawable.cross_small_red);
            stav.setText(incoming ? R.string.platba_nebyla_prijata : R.string.platba_nebyla_odeslana);
        }
        // Shown only after every field is filled, so no half-filled detail appears.
        findViewById(R.id.layoutDetail).setVisibility(View.VISIBLE);
    }

    private class GetTransactionDetailTask extends AsyncTask<Void, Void, vClientTransferXDisponentDetail> {
        /**
         * Lets onPostExecute add the failure's message to the error text.
         */
        private Exception ex;

        @Override
        protected vClientTransferXDisponentDetail doInBackground(Void... params) {
            MainManager manager = new MainManager();
            manager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
            try {
                // The account id comes first and the transaction id second.
                return manager.GetClientTransactionDetail(idUctu, idTransakce, getApplication());
            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(vClientTransferXDisponentDetail result) {
            // Hidden before either branch, so the spinner stops whether the call succeeded or
            // failed.
            mProgress.setVisibility(View.GONE);
            if (result != null) {
                showDetail(result);
            } else {
                // The generic error text followed by the exception's message, or by nothing when
                // the call returned null without throwing.
                showError(getString(R.string.zprava_exception_dialog) + (ex != null ? ex.getMessage() : ""));
            }
        }
    }
}
