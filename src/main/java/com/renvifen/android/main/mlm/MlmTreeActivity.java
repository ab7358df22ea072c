/*
 * Shows the MLM tree as server-generated HTML. onCreate titles the bar with the name
 * MainActivity.getMlmName gives for mlmID, enables JavaScript on the WebView and starts
 * GetMlmTreeTask. That task asks Globals.URL_CLIENT_MANAGER + "soap" for the tree of the user in
 * MyApplication.mBaseInfoBackup under the current mlmID, and the HTML is loaded on the UI thread
 * once it arrives.
 */
package com.renvifen.android.main.mlm;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.MainActivity;

public class MlmTreeActivity extends BaseActivity {


    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mlm_tree);
        UIHelper.setStatusBarColor(this);

        String mlmName = MainActivity.getMlmName(this, MyApplication.mlmID);
        MyActionBar.createActionBar(getSupportActionBar(), mlmName, this);

        webView = findViewById(R.id.webView);

        // JavaScript is turned on before any content loads, so scripts in the returned HTML run.
        webView.getSettings().setJavaScriptEnabled(true);

        GetMlmTreeTask treeTask = new GetMlmTreeTask();
        treeTask.execute();

    }

    public void onLogoClick(View v) {
        this.onBackPressed();
    }

    private class GetMlmTreeTask extends AsyncTask<Void, String, String> {

        private Exception ex;

        @Override
        protected String doInBackground(Void... params) {
            try{
                MainManager mainManager = new MainManager();
                mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
                // mBaseInfoBackup.iD is read on the background thread. A null mBaseInfoBackup
                // throws here, and that exception is caught and reported the same way as a network
                // failure.
                return mainManager.GetMLMTreeHTML(MyApplication.mBaseInfoBackup.iD, MyApplication.mlmID, getApplication());
            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String html) {
            super.onPostExecute(html);

            // A failed request shows its error instead of an empty page.
            if (html == null) {
                // ex is null when the server returns null without throwing; then only the fixed
                // message is shown.
                UIHelper.showWarningALertDialog(MlmTreeActivity.this, getString(R.string.zprava_exception_dialog) + (ex != null ? ex.getMessage() : ""));
                return;
            }
            webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");
        }
    }

}
