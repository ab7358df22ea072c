/*
 * Mails a transaction report for the current account to an address the user types, over a from-to
 * range received as intent strings. Previously used addresses are kept in shared preferences as a
 * count plus indexed entries. They are offered as suggestions, and the last one is prefilled. A
 * valid address is saved first. Then SendTransactionReportPDFTask calls the SOAP service off the
 * main thread, and its string result decides between an error toast and a success dialog.
 */
package com.renvifen.android.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.InstantAutoComplete;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class SummarySendReportActivity extends BaseActivity {

	private InstantAutoComplete editTextMail ;
	
	/**
	 * An in-memory copy of the stored addresses, kept free of duplicates. New addresses are
	 * appended, so the last entry is the newest one added.
	 */
	private ArrayList<String> mailAddresses;
	
	private String dateOd;
	private String dateDo;
	private TextView mButton;
	private ProgressBar mProgressBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_summary_send_report);
		
		UIHelper.setStatusBarColor(this);
		MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.poslat_uzavirku_title), this);
		
		editTextMail = findViewById(R.id.editTextMail);
		mProgressBar = findViewById(R.id.ProgressBar);
		Intent intent = getIntent();
		
		dateOd = intent.getStringExtra("dateOd");
		dateDo = intent.getStringExtra("dateDo");
		
		mailAddresses = loadArray(this);
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mailAddresses);

		editTextMail.setAdapter(adapter);
		editTextMail.setSelectAllOnFocus(true);
		
		if(!mailAddresses.isEmpty()){
			
			// Prefills the last stored address. setSelectAllOnFocus lets typing replace it in one
			// step.
			editTextMail.setText(mailAddresses.get(mailAddresses.size()-1));
			
		}
		
	}

	/**
	 * Stores the list as email_size plus keys mail_0 to mail_(n-1). For example, three addresses
	 * write email_size = 3 and mail_0, mail_1 and mail_2. commit writes synchronously and returns
	 * whether it succeeded.
	 */
	private boolean saveArray(List<String> mails) 
	{
	    SharedPreferences sp = getSharedPreferences(Globals.PREFS_NAME, MODE_PRIVATE);
	    SharedPreferences.Editor editor = sp.edit();
	    editor.putInt("email_size", mails.size());
	    for(int i=0;i<mails.size();i++) 
	    {
	        editor.remove("mail_" + i);
	        editor.putString("mail_" + i, mails.get(i));
	    }
	    return editor.commit();     
	}
	
	/**
	 * Reads email_size entries back in index order. A repeated value is added only once, so the
	 * list can be shorter than email_size.
	 */
	private ArrayList<String> loadArray(Context mContext) 
	{
	    SharedPreferences mSharedPreference = getSharedPreferences(Globals.PREFS_NAME, MODE_PRIVATE);
	    ArrayList<String> mails = new ArrayList<String>();
	    int size = mSharedPreference.getInt("email_size", 0);

	    for(int i=0;i<size;i++) 
	    {
	    	String mail = mSharedPreference.getString("mail_" + i, null);
	    	if(!mails.contains(mail)){
	    		
	    		mails.add(mail);
	    		
	    	}
	    }
	    return mails;
	}
	
	
	public void onSendSummaryClick(View view){
		
		String mail = editTextMail.getText().toString().trim();
		
		// The trimmed text must pass isEmailValid. Otherwise nothing is saved or sent, and the
		// field shows an error.
		if(UIHelper.isEmailValid(mail)){
			
			// An address already in the list is not moved, so it does not become the prefilled one
			// next time.
			if(!mailAddresses.contains(mail)){
				
				mailAddresses.add(mail);
				
			}
			
			saveArray(mailAddresses);
			
			mProgressBar.setVisibility(View.VISIBLE);
			// The tapped button is kept so onPostExecute can show it again. GONE leaves it out of
			// the layout while the request runs.
			mButton  = (TextView)view;
			mButton.setVisibility(View.GONE);
			
			new SendTransactionReportPDFTask(mail).execute();
			
		}else{
			
			editTextMail.setError(getString(R.string.poslat_uzivrku_mail_invalid));
			
		}
		
	}
	
	private class SendTransactionReportPDFTask extends AsyncTask<Void, Void, String>{
		
		String mMail;
		
		SendTransactionReportPDFTask(String mail) {
			
			mMail = mail;
			
		}
		
		/**
		 * On an exception an error text is returned instead, never empty (a fault may carry no
		 * message), so onPostExecute never reads a failure as sent.
		 */
		@Override
		protected String doInBackground(Void... params) {
			
			MainManager mainManager = new MainManager();
			mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
			
			try {
				
				// The service's string is passed on unchanged. onPostExecute treats a null or
				// empty string as sent and shows any other text as a message.
				return mainManager.SendTransactionReportPDF(MyApplication.mCurrentAccount.iD, dateOd, true, dateDo, true, 
						mMail, getApplication());
				
			} catch (Exception e) {
				
				e.printStackTrace();
				return getString(R.string.zprava_exception_dialog) + (e.getMessage() == null ? "" : e.getMessage());
				
			}
			
		}
		
		@Override
		protected void onPostExecute(String response) {
			
			mProgressBar.setVisibility(View.GONE);
			mButton.setVisibility(View.VISIBLE);
			
			if(!TextUtils.isEmpty(response)){
				
				Toast.makeText(SummarySendReportActivity.this, response, Toast.LENGTH_LONG).show();
				
			}else{
				
				AlertDialog.Builder builder = new AlertDialog.Builder(SummarySendReportActivity.this);
				builder.setMessage(R.string.poslat_uzivrku_message_succ);
				builder.setTitle(R.string.poslat_uzavirku_title_succ);
				
				builder.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					// Leaves through the shared main-menu helper rather than only closing this
					// screen.
					UIHelper.goToTheMainMenu(SummarySendReportActivity.this);
				}
				});
				
				builder.show();
				
			}
			
		}
		
	}
	
}
