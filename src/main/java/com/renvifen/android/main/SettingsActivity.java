/*
 * Settings screen for the stored local user. It shows the login email and the device ID, toggles
 * PIN protection and the multiplatba flag, and switches the app language. The PIN switch only
 * launches the PIN create or delete screens; onResume then resets the switch from whether a PIN is
 * stored. Picking a language updates the local settings and URLs, reports the language to the
 * server in the background and restarts the app at MainActivity.
 */
package com.renvifen.android.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.database.UserDataSource;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.pin.PinChangeActivity;
import com.renvifen.android.main.pin.PinCreateActivity;
import com.renvifen.android.main.pin.PinDeleteActivity;
import com.yariksoffice.lingver.Lingver;

public class SettingsActivity extends BaseActivity{

	CheckBox checkPin = null;
	CheckBox checkMulti = null;
	Switch switchPin = null;
	Switch switchMulti = null;
	TextView textViewZmenitPin = null;
	Spinner spinner = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_settings);

		MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.nastaveni),this);

        spinner = findViewById(R.id.spinner);
        // The spinner is set to the current locale's index before any selection listener exists.
        // The listener is added later, through post.
        LoginActivity.setSpinnerIndex(getResources().getConfiguration().locale.getLanguage(), spinner);
		textViewZmenitPin = findViewById(R.id.textViewZmenitPin);
		
		TextView textViewLogin = findViewById(R.id.textViewLogin);
		textViewLogin.setText(MyApplication.LocalUser.getMail());

		EditText editTextIDzarizeni = findViewById(R.id.editTextIDzarizeni);
		// With no key listener the device ID cannot be changed by typing; it is only displayed.
		editTextIDzarizeni.setKeyListener(null);
		if(MyApplication.DeviceInfo != null){
			editTextIDzarizeni.setText(MyApplication.DeviceInfo.getChequeBookID());
		}
		switchPin  = findViewById(R.id.checkboxPin);
		switchMulti  = findViewById(R.id.checkBoxMulti);

		switchPin.setOnCheckedChangeListener(MyOnCheckedChangeListener);
		switchMulti.setOnCheckedChangeListener(MyOnCheckedChangeListener);

		switchMulti.setChecked(MyApplication.LocalUser.isMultiplatba());
		// The posted runnable attaches the listener after the current work in onCreate, once the
		// locale's index has already been applied to the spinner.
		spinner.post(new Runnable() {
			@Override
			public void run() {
				spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
											   int position, long id) {
						String lang = LoginActivity.getLangCode(position);
						// setLanguage runs before the update task starts, because the task reads
						// the language back through UIHelper.getLanguage.
						UIHelper.setLanguage(SettingsActivity.this, lang);
						UIHelper.changeURLs(lang);
						new UpdatePersonLanguageTask(SettingsActivity.this).execute();
						Lingver.getInstance().setLocale(SettingsActivity.this, lang);
						Intent intent = new Intent(SettingsActivity.this, MainActivity.class);
						// Clearing the task restarts the UI from MainActivity so that screens are
						// rebuilt in the new locale, and this screen is finished as well.
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						SettingsActivity.this.startActivity(intent);
						SettingsActivity.this.finish();
					}

					@Override public void onNothingSelected(AdapterView<?> parent) {}
				});

			}
		});
	}
	
	/**
	 * Shared by both switches and told apart by view ID. The PIN switch only opens the create or
	 * delete screen, while the other switch saves the multiplatba flag on the local user and
	 * writes the user to the database.
	 */
	private CompoundButton.OnCheckedChangeListener MyOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (buttonView.getId() == R.id.checkboxPin ) {
				if(isChecked){
					Intent intent = new Intent(SettingsActivity.this, PinCreateActivity.class);
					SettingsActivity.this.startActivity(intent);
				}
				else
				{
					Intent intent = new Intent(SettingsActivity.this, PinDeleteActivity.class);
					SettingsActivity.this.startActivity(intent);
				}
			}
			else
			{
				MyApplication.LocalUser.setMultiplatba(isChecked);
				UserDataSource.saveUserToDB();
			}
		}
	};

	public void onResume() {
		super.onResume();

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// The listener is detached while the switch is synced to the stored PIN, so this
			// programmatic change does not open the create or delete screen. After returning from
			// those screens, the switch shows whether a PIN now exists.
			switchPin.setOnCheckedChangeListener(null);
			if(!TextUtils.isEmpty(MyApplication.LocalUser.getPin())){
				textViewZmenitPin.setVisibility(View.VISIBLE);
				switchPin.setChecked(true);
			}
			else{
				textViewZmenitPin.setVisibility(View.GONE);
				switchPin.setChecked(false);
			}
			switchPin.setOnCheckedChangeListener(MyOnCheckedChangeListener);
		}
		else {
			checkPin.setOnCheckedChangeListener(null);
			if(!TextUtils.isEmpty(MyApplication.LocalUser.getPin())){
				textViewZmenitPin.setVisibility(View.VISIBLE);
				checkPin.setChecked(true);
			}
			else{
				textViewZmenitPin.setVisibility(View.GONE);
				checkPin.setChecked(false);
			}
			checkPin.setOnCheckedChangeListener(MyOnCheckedChangeListener);
		}
	}
	
	/**
	 * Opens the PIN change screen.
	 */
	public void onChangePinClick(View v){
		Intent intent = new Intent(SettingsActivity.this, PinChangeActivity.class);
		SettingsActivity.this.startActivity(intent);
	}
	
	public void showInfoButtonClick(View v){
		new AlertDialog.Builder(this)
		.setTitle(R.string.id_zarizeni_title_nastaveni)
		.setMessage(R.string.id_zarizeni_text_nastaveni)
		.setNeutralButton(getString(R.string.ok), null)
		.show();
	}

	/**
	 * Sends the current language to the client-manager service for the person ID in
	 * MyApplication.mBaseInfoBackup. It returns "OK", or null when the call throws, and
	 * onPostExecute ignores the result.
	 */
	public static class UpdatePersonLanguageTask extends AsyncTask<Void, Void, String> {
		private Activity mCon;

		public UpdatePersonLanguageTask(Activity c){
			mCon = c;
		}

		@Override
		protected String doInBackground(Void... params) {
			MainManager mService = new MainManager();
			mService.setUrl(Globals.URL_CLIENT_MANAGER+"soap");

			try {
				String lang = UIHelper.getLanguage(mCon);
				mService.UpdatePersonLanguage(MyApplication.mBaseInfoBackup.iD, lang, mCon.getApplication());
                return "OK";
			} catch (Exception e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String response) {
		}
	}
}
