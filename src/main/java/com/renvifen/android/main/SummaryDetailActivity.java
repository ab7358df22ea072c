/*
 * Renders the report HTML passed in the "html" extra inside a WebView, decoding it as UTF-8 both
 * by default and in the load call.
 */
package com.renvifen.android.main;

import android.os.Bundle;
import android.webkit.WebView;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.R;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

public class SummaryDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_podminky_pouzivani);
		UIHelper.setStatusBarColor(this);
		MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.sumar),this);
		
		WebView webView = findViewById(R.id.webView);
		webView.getSettings().setDefaultTextEncodingName("utf-8"); 
		
		
		String html = getIntent().getStringExtra("html");
		webView.getSettings().setJavaScriptEnabled(true);
		// With a null base URL, relative links in the HTML have no server to resolve against.
		webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
		
	}

}
