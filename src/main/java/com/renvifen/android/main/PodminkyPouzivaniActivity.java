/*
 * Shows the licence terms. It sets the status bar colour and the action bar title, then loads the
 * bundled lp.html asset into the layout's WebView, decoding it as UTF-8 when the page names no
 * charset.
 */
package com.renvifen.android.main;

import android.os.Bundle;
import android.webkit.WebView;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.R;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

public class PodminkyPouzivaniActivity extends BaseActivity {	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_podminky_pouzivani);
        UIHelper.setStatusBarColor(this);

		MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.licencni_podminky), this);
		WebView mWebview = findViewById(R.id.webView);
		mWebview.getSettings().setDefaultTextEncodingName("utf-8");
		mWebview.loadUrl("file:///android_asset/lp.html");
	}

}
