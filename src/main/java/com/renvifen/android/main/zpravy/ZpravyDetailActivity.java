/*
 * Shows one message whose ID comes from the launching intent. GetZpravaDetailTask fetches it from
 * the SOAP manager service and fills in the title, type, date and an HTML body in a WebView,
 * hiding the loading overlay only on success. When the caller passed state 0, MarkAsReadedTask is
 * started first to ask the service to mark the post read, and its outcome does not affect the
 * detail display.
 */
package com.renvifen.android.main.zpravy;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.classes.Main.VectorString;
import com.renvifen.android.classes.Main.vClientPost;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.TimeDate;
import com.renvifen.android.helpers.UIHelper;

public class ZpravyDetailActivity extends BaseActivity{

    TextView mNadpisEt = null;
    TextView mTypeEt = null;
    TextView mDatumEt = null;
    WebView mWebView = null;
    FrameLayout frameLayout = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zpravy_detail);

        UIHelper.setStatusBarColor(this);

        frameLayout = findViewById(R.id.frameLayoutLoading);
        frameLayout.setVisibility(View.VISIBLE);


        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.detail_zpravy), this);

        mNadpisEt = findViewById(R.id.textViewNadpisZprava);
        mTypeEt = findViewById(R.id.textViewType);
        mDatumEt = findViewById(R.id.textViewDatum);
        mWebView = findViewById(R.id.webView);



        Intent i = getIntent();
        String id = i.getStringExtra("idZprava");
        // Defaults to 0 when the extra is missing, which also triggers the mark-as-read call.
        int actState = i.getIntExtra("stateZprava", 0);

        if(actState == 0)
            new MarkAsReadedTask(id).execute();

        new GetZpravaDetailTask(id).execute();
    }


    class MarkAsReadedTask extends AsyncTask<Void, Void, Void> {

        private String id;

        public MarkAsReadedTask(String id){this.id = id;}

        @Override
        protected Void doInBackground(Void... voids) {
            // The service call takes a list of IDs, so the single ID is wrapped in one.
            VectorString vs = new VectorString();
            vs.add(id);
            MainManager mm = new MainManager();
            mm.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
            try {
                // Failures here are only logged; the detail fetch runs whether or not marking
                // succeeded.
                mm.MarkPostRead(vs, getApplication());
            }catch(Exception ex){
                ex.printStackTrace();
            }
            return null;
        }

        protected void onPostExecute(vClientPost s) {
        }
    }

    class GetZpravaDetailTask extends AsyncTask<Void, Void, vClientPost> {
        /**
         * Cause of a failed fetch, used to build the dialog text when the result is null.
         */
        private Exception e;
        private String id;
        public GetZpravaDetailTask(String id){this.id = id;}

        @Override
        protected vClientPost doInBackground(Void... voids) {
            vClientPost result = null;
            MainManager mm = new MainManager();
            mm.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
            try {
                result = mm.GetPostDetail(id, getApplication());
            } catch (Exception ex) {
                ex.printStackTrace();
                e = ex;
            }
            return result;
        }

        @Override
        protected void onPostExecute(vClientPost response) {
            if (response != null) {
                mNadpisEt.setText(response.title);
                // Type 0 maps to the zprava_typ label and any other value to upozorneni.
                mTypeEt.setText(response.type == 0 ? getString(R.string.zprava_typ) : getString(R.string.upozorneni));
                mDatumEt.setText(TimeDate.getFormatedTime(response.created));
                String html = response.message;
                WebSettings webSettings = mWebView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                // The body is loaded as UTF-8 HTML with no base or history URL, and JavaScript is
                // enabled for it just above.
                mWebView.loadDataWithBaseURL(null, html, "text/html",  "utf-8", null);
                mWebView.setBackgroundColor(Color.TRANSPARENT);
                frameLayout.setVisibility(View.GONE);

            } else if (response == null) {
                // Without a recorded exception, the dialog shows only the fixed text.
                String detail = e!= null ? e.getMessage() + ", stack: " + e.getCause(): "";

                // On this path the loading overlay stays visible, since only the success branch
                // hides it.
                UIHelper.showWarningALertDialog(ZpravyDetailActivity.this, getString(R.string.zprava_exception_dialog) + detail);

            }
        }
    }
}
