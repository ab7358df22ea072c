/*
 * Shows one point of interest whose id arrives as the "idPOI" string extra. A loading overlay
 * appears at once, and GetPOIDetailTask fetches a POIDetailHtml from Globals.URL_CLIENT_MANAGER +
 * "soap". On success its html fills the WebView and the overlay is hidden. The loaded object is
 * kept in obchod, and onNavigateClick reads its coordinates from there.
 */
package com.renvifen.android.main.obchody;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.classes.Main.POIDetailHtml;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

public class ObchodDetailActivity extends BaseActivity {



    WebView webViewDetail;

    POIDetailHtml obchod = null;

    FrameLayout frameLayout = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_obchod_detail);
        UIHelper.setStatusBarColor(this);
        frameLayout = findViewById(R.id.frameLayoutLoading);
        // The overlay stays visible on failure; only a successful load hides it, so the error
        // dialog appears over it.
        frameLayout.setVisibility(View.VISIBLE);

        webViewDetail = findViewById(R.id.webViewDetail);

        Intent intent = getIntent();
        String idPOI = intent.getStringExtra("idPOI");

        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.detail_restaurace), this);
        new GetPOIDetailTask(idPOI).execute();
    }

    /**
     * Opens a maps URL with the stored coordinates as destination; for example, latitude 50.08 and
     * longitude 14.42 give daddr=50.08,14.42. It needs obchod, which is set only after a
     * successful load.
     */
    public void onNavigateClick(View v){

        Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                Uri.parse("http://maps.google.com/maps?daddr=" + obchod.latitude + "," + obchod.longitude));
        startActivity(intent);

    }

    class GetPOIDetailTask extends AsyncTask<Void, Void, POIDetailHtml> {
        private Exception ex;
        private String id;

        public GetPOIDetailTask(String _id) {
            id = _id;
        }

        @Override
        protected POIDetailHtml  doInBackground(Void... params) {
            POIDetailHtml itemRes;
            MainManager mainManager = new MainManager();
            mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
            itemRes = null;
            try {
                itemRes = mainManager.GetPOIDetailHtml(id, getApplication());
            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }
            return itemRes;
        }

        @Override
        protected void onPostExecute(POIDetailHtml  result) {

            if (result != null) {
                obchod = result;
                // Encoding and JavaScript are set just before loading, so they apply to this
                // content.
                webViewDetail.getSettings().setDefaultTextEncodingName("utf-8");

                String data = obchod.html;
                webViewDetail.getSettings().setJavaScriptEnabled(true);
                webViewDetail.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

                frameLayout.setVisibility(View.GONE);

            } else {

                // Prefixing with an empty string turns a null message into the text "null" instead
                // of failing.
                String mess = "";
                if(ex != null)
                    mess = "" + ex.getMessage();

                UIHelper.showWarningALertDialog(ObchodDetailActivity.this, getString(R.string.zprava_exception_dialog) + mess);

            }
        }
    }

}
