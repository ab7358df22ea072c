/*
 * Shows the privacy policy. It reuses the terms layout, sets the status bar colour and the action
 * bar title, then loads a bundled English HTML page from the app assets into the layout's WebView.
 */
package com.renvifen.android.main;

import android.os.Bundle;
import android.webkit.WebView;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.R;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

public class OchranaOsobnichUdajuActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_podminky_pouzivani);
        UIHelper.setStatusBarColor(this);

		MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.ochrana_osobnich_udaju), this);
		WebView mWebview = findViewById(R.id.webView);
		// UTF-8 is only the fallback, used when the local page declares no encoding of its own.
		mWebview.getSettings().setDefaultTextEncodingName("utf-8");
		mWebview.loadUrl("file:///android_asset/privacy_policy_en.html");
	}

}
