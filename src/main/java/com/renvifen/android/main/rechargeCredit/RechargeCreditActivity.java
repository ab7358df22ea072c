/*
 * Card top-up of the current account. Each edit of the amount field starts
 * GetFinalConversionRateInfoTask, which shows the EUR amount, fee and rate. A recharge click
 * checks the amount, then RechargeCreditTask gets a fresh EUR amount and a payment URL, which
 * replaces the form in the WebView. MyWebViewClient watches finished pages for a return address
 * with "rurl" and a transaction id. It then brings the form back and runs FinishRechargeTask,
 * which goes to the main menu on success. accountId and currecnyCode are set once in onCreate;
 * rateInfo holds the latest conversion result.
 */
package com.renvifen.android.main.rechargeCredit;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.ConversionRateInfo;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.SplashScreenActivity;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;

public class RechargeCreditActivity extends AppCompatActivity {

    private static final int MY_SCAN_REQUEST_CODE = 178;
    private WebView webView;
    private LinearLayout linearLayoutMain;
    private EditText editTextAmount;
    private TextView textViewCurrency;
    private TextView tv_conversion_amount;
    private TextView tv_conversion_fee;
    private TextView tv_conversion_rate;

    /**
     * Overwritten by every finished conversion task, including with null when that request fails.
     */
    private ConversionRateInfo rateInfo;
    private String accountId;
    /**
     * Code of the current account's currency, used in the rate label.
     */
    private String currecnyCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_credit);

        UIHelper.setStatusBarColor(this);
        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.dobyt_kredit), this);

        webView = findViewById(R.id.webView);
        linearLayoutMain = findViewById(R.id.linearLayoutMain);
        editTextAmount = findViewById(R.id.editTextAmount);
        textViewCurrency = findViewById(R.id.textViewCurrency);
        tv_conversion_amount = findViewById(R.id.tv_conversion_amount);
        tv_conversion_fee = findViewById(R.id.tv_conversion_fee);
        tv_conversion_rate = findViewById(R.id.tv_conversion_rate);

        editTextAmount.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence c, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence c, int start, int count, int after) {
            }

            // Each edit starts a task. Tasks started with execute() run one after another, so the
            // labels end up showing the result for the last amount that parsed.
            public void afterTextChanged(Editable c) {
                String amount = editTextAmount.getText().toString();

                if (!TextUtils.isEmpty(amount)) {
                    // Accepts a decimal comma: "1,5" becomes "1.5" and parses to 1.5.
                    amount = amount.replace(",", ".");
                    double amountD;
                    try {
                        amountD = Double.parseDouble(amount);
                    } catch (NumberFormatException e) {
                        // incomplete input such as "." or "-"
                        return;
                    }
                    new GetFinalConversionRateInfoTask(MyApplication.mCurrentAccount.currencyID, amountD).execute();
                }
            }
        });

        // These settings apply to the payment page that RechargeCreditTask loads later.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 9_3 like Mac OS X) AppleWebKit/601.1.46 (KHTML, like Gecko) Version/9.0 Mobile/13E233 Safari/601.1");
        webView.setWebViewClient(new MyWebViewClient());

        accountId = MyApplication.mCurrentAccount.iD;
        // An empty ID only produces a toast; the screen stays usable and RechargeCreditTask still
        // sends that value.
        if (TextUtils.isEmpty(accountId)) {
            Toast.makeText(this, "Account id is empty", Toast.LENGTH_LONG).show();
        }

        currecnyCode = CurrencyFormat.getCurrencyCode(MyApplication.mCurrentAccount.currencyID);
        textViewCurrency.setText(currecnyCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // check if back from background
        MyApplication mApp = (MyApplication) this.getApplication();
        if (mApp.wasInBackground) {
            UIHelper.showPinScreen(getApplication());
        }
        mApp.stopActivityTransitionTimer();
    }

    public void onLogoClick(View view) {
        this.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApplication) this.getApplication()).startActivityTransitionTimer();
    }

    public void onRechargeClick(View view) {
        // The keyboard is hidden even when the method returns early below.
        UIHelper.hideKeyboard(getApplication(), editTextAmount.getWindowToken());

        String amount = editTextAmount.getText().toString();
        if (TextUtils.isEmpty(amount)) return;

        amount = amount.replace(",", ".");

        double amountD;
        try {
            amountD = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            return;
        }
        // Example: "0,4" parses to 0.4 and stops here with a toast, while "0,50" gives 0.5 and
        // passes.
        if (amountD < 0.50) {
            Toast.makeText(this, "Částka musí být alespoň 0.50 Euro", Toast.LENGTH_LONG).show();
            return;
        }

        new RechargeCreditTask(amountD).execute();
    }

    /**
     * Confirms a card payment, using the transaction id taken from the WebView's return page.
     */
    private class FinishRechargeTask extends AsyncTask<Void, Void, Boolean> {

        String transactionId;
        Exception ex;

        public FinishRechargeTask(String transactionId) {
            this.transactionId = transactionId;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                MainManager manager = new MainManager();
                manager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

                // Exceptions are caught below and turn into false, with ex kept for the toast.
                return manager.FinishRechargeCreditByCreditCard(transactionId, getApplication());
            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean res) {
            super.onPostExecute(res);

            // On false with no exception, ex is null and the toast reads "Error: null".
            if (res) {
                Toast.makeText(RechargeCreditActivity.this, R.string.credit_recharged_successfuly, Toast.LENGTH_LONG).show();

                SplashScreenActivity.goToMainMenu(RechargeCreditActivity.this, null);

            } else
                Toast.makeText(RechargeCreditActivity.this, "Error: " + ex, Toast.LENGTH_LONG).show();
        }
    }

    public class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning false lets the WebView load every link itself instead of handing it to
            // another app.
            return false;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);

            // The return page may also be on the app's own web address (Globals.URL_WEB_MAIN).
            if (url.contains("renvifen.com") || url.startsWith(Globals.URL_WEB_MAIN)) {
                try {
                    // Decoding first turns encoded separators into plain ones. If decoding fails,
                    // the raw URL is parsed.
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                Log.i("RenviFen", "url: " + url);

                Uri uri = Uri.parse(url);
                String rurl = uri.getQueryParameter("rurl");
                // A page without "rurl" is ignored and the WebView stays visible.
                if (TextUtils.isEmpty(rurl)) return;

                String transactionId = uri.getQueryParameter("transactionId");
                if (TextUtils.isEmpty(transactionId)) {
                    int index = rurl.indexOf("transactionId=");
                    // The id ends at the next parameter; without one nothing is finished.
                    transactionId = index < 0 ? "" : rurl.substring(index+"transactionId=".length()).split("&")[0];
                    if (TextUtils.isEmpty(transactionId)) {
                        return;
                    }
                }

                // hide webview and show amount etc
                RechargeCreditActivity.this.webView.setVisibility(View.GONE);
                linearLayoutMain.setVisibility(View.VISIBLE);

                new FinishRechargeTask(transactionId).execute();
            }
        }
    }

    /**
     * Starts a card payment for the entered amount and returns the URL the WebView should open, or
     * null on any exception.
     */
    private class RechargeCreditTask extends AsyncTask<Void, Void, String> {

        private double amount;
        private Exception ex;

        public RechargeCreditTask(Double amount) {
            this.amount = amount;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                MainManager mainManager = new MainManager();
                mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

                // The EUR amount of this very amount: the rate shown may still be that of an
                // earlier one.
                double amountEur = Double.parseDouble(mainManager.GetFinalConversionRateInfo(getApplication(), MyApplication.mCurrentAccount.currencyID, amount).FinalAmount);

                // Sends both the entered amount and its EUR equivalent; the server's returned
                // string is the payment page URL.
                return mainManager.StartExchangeCreditByCreditCard(accountId, amount, amountEur, getApplication());
            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String url) {
            super.onPostExecute(url);

            // A null or empty URL leaves the form in place; the toast shows ex, which is "null"
            // when the server returned no URL without throwing.
            if(!TextUtils.isEmpty(url)) {
                // show webview and hide other
                linearLayoutMain.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);

                webView.loadUrl(url);
            } else
                Toast.makeText(RechargeCreditActivity.this, "Error StartExchangeCreditByCreditCard: " + ex, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the EUR conversion for one amount and updates the three conversion labels.
     */
    private class GetFinalConversionRateInfoTask extends AsyncTask<Void, String, ConversionRateInfo> {

        private final double amount;
        private final int currencyID;
        private Exception ex;

        public GetFinalConversionRateInfoTask(int currencyID, double amount) {
            this.currencyID = currencyID;
            this.amount = amount;
        }

        @Override
        protected ConversionRateInfo doInBackground(Void... params) {
            try {
                MainManager mainManager = new MainManager();
                mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

                return mainManager.GetFinalConversionRateInfo(getApplication(), currencyID, amount);
            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }
            return null;
        }

        @Override
        protected void onPostExecute(ConversionRateInfo info) {
            super.onPostExecute(info);

            // Stored before the null check, so a failed request clears rateInfo.
            rateInfo = info;

            if (info != null) {
                // A zero rate hides all three labels. A null result leaves them as they were.
                if(info.ConversionRate.compareTo(BigDecimal.ZERO) != 0) {
                    // The fee is rounded up to two decimals, e.g. 0.123 becomes 0.13, and the
                    // change is written back into the object that rateInfo also refers to.
                    info.FinalFee = info.FinalFee.setScale(2, RoundingMode.CEILING);

                    tv_conversion_amount.setText("Suma: " + info.FinalAmount + " EUR");
                    tv_conversion_fee.setText("Poplatok: " + info.FinalFee + " EUR");
                    tv_conversion_rate.setText("Konverzný kurz: 1 " + currecnyCode + " = " + info.ConversionRate.doubleValue() + " EUR");

                    tv_conversion_amount.setVisibility(View.VISIBLE);
                    tv_conversion_fee.setVisibility(View.VISIBLE);
                    tv_conversion_rate.setVisibility(View.VISIBLE);
                } else {
                    tv_conversion_amount.setVisibility(View.GONE);
                    tv_conversion_fee.setVisibility(View.GONE);
                    tv_conversion_rate.setVisibility(View.GONE);
                }
            }
        }
    }
}
