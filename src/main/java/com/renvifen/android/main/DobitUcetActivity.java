/*
 * Shows deposit instructions for the current account as HTML. onCreate starts GetDepositInfoTask,
 * which fetches all deposit entries from the client manager SOAP endpoint. onPostExecute finds the
 * entry whose IBAN and reference match MyApplication.mCurrentAccount, ignoring case, and loads the
 * first HTML block whose language contains the device's language code. A failed fetch opens the
 * warning dialog instead.
 */
package com.renvifen.android.main;

import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.WebView;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.DepositInformation2;
import com.renvifen.android.classes.Main.DepositInformationData;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.classes.Main.VectorDepositInformation2;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

public class DobitUcetActivity extends BaseActivity {

    private WebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dobyt_ucet);
        UIHelper.setStatusBarColor(this);
        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.dobyt_kredit),this);

        wv = findViewById(R.id.webView);

        new GetDepositInfoTask().execute();
    }

    private void loadHtml(String html) {
        // JavaScript is enabled so scripts inside the returned HTML run, and the text is decoded
        // as UTF-8 so non-ASCII characters display correctly.
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        wv.getSettings().setJavaScriptEnabled(true);
        wv.loadDataWithBaseURL(null,  html, "text/html", "utf-8", null);
    }

    public class GetDepositInfoTask extends AsyncTask<Void, Void, VectorDepositInformation2> {
        private Exception ex;
        @Override
        protected VectorDepositInformation2 doInBackground(Void... voids) {
            MainManager mainManager = new MainManager();
            mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
            try {
                return  mainManager.GetDepositInfo2(getApplication());
            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(VectorDepositInformation2 response) {
            if ( response == null ){
                // When the fetch returned null without throwing, the dialog shows only the fixed
                // message with nothing appended.
                String errorMessage="";
                if (ex != null){
                    errorMessage += ex.getMessage();

                }
                UIHelper.showWarningALertDialog(DobitUcetActivity.this, getString(R.string.zprava_exception_dialog) + errorMessage);
                return;
            }

            // Without a current account, or when no entry matches, the WebView stays blank.
            if (MyApplication.mCurrentAccount != null){
                String IBAN = MyApplication.mCurrentAccount.depositInformation.iBAN;
                String Reference = MyApplication.mCurrentAccount.depositInformation.reference;

                // getLanguage gives a bare code such as "sk", so a data language of "sk-SK"
                // matches through contains.
                String locale = getResources().getConfiguration().locale.getLanguage();

                for (DepositInformation2 depositInformation2: response) {

                    if (depositInformation2.iBAN.equalsIgnoreCase(IBAN) && depositInformation2.reference.equalsIgnoreCase(Reference)){
                        for (DepositInformationData depositInformationData: depositInformation2.data){
                            if (depositInformationData.language.contains(locale)){
                                loadHtml(depositInformationData.Html);
                                break;
                            }
                        }
                        // Only the first matching entry is examined; if none of its blocks fits
                        // the locale, nothing is loaded.
                        break;
                    }
                }
            }
        }
    }
}
