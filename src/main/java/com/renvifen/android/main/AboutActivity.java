/*
 * Shows the version name from the build config inside a formatted string resource and opens the
 * terms-of-use or privacy screen from two public handlers. Both handlers take a View, the
 * signature android:onClick needs, and nothing in this class calls them.
 */
package com.renvifen.android.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.BuildConfig;
import com.renvifen.android.R;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

/**
 * The app's version and the way to the terms of use and the privacy policy. Needs no login.
 */
public class AboutActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		UIHelper.setStatusBarColor(this);

		// The bar shows the app name rather than a screen title.
		MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.app_name), this);
		((TextView) findViewById(R.id.textViewVersion)).setText(getString(R.string.verze_aplikace, BuildConfig.VERSION_NAME));
	}

	/**
	 * Starts the terms screen on top; this screen stays on the back stack.
	 */
	public void onPodminkyClick(View view) {
		startActivity(new Intent(this, PodminkyPouzivaniActivity.class));
	}

	public void onOchranaOsobnichUdajuClick(View view) {
		startActivity(new Intent(this, OchranaOsobnichUdajuActivity.class));
	}
}
