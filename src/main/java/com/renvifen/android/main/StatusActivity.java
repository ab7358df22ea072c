/*
 * Shows the outcome of an operation from values in the starting intent: a status code, texts, an
 * amount and the transaction's ids. The stored status picks the icon, the action button's label
 * and whether the amount shows, and onActionButtonClick branches on that same status. On success
 * the button leads to the transaction detail, and on error it hands a refresh request back to the
 * caller and closes. The layout and OK handlers both return to the main menu.
 */
package com.renvifen.android.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.transakce.TransakceDetailActivity;

public class StatusActivity extends BaseActivity {

	public static final String ID2_PARAM = "id2";
	
	private int status;
	private String mIdGuid;
	private long id2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_status);
		
		// Raised on every entry, whatever the status turns out to be.
		MyApplication.isTransactionsModified = true;
		
		UIHelper.setStatusBarColor(this);
	
		Bundle mInfoForIntent = getIntent().getExtras();
		
		// Bundle.getInt gives 0 when the key is absent, so an intent without "status" is shown as
		// a success.
		status = mInfoForIntent.getInt("status");
		
		String statusText = mInfoForIntent.getString("text");
		String desc = mInfoForIntent.getString("desc");
		mIdGuid = mInfoForIntent.getString("idGuid");
		id2 = mInfoForIntent.getLong(ID2_PARAM);
		String amount = mInfoForIntent.getString("amount");
		boolean isBonus = mInfoForIntent.getBoolean("isBonus");
		
		String mActionBarText = mInfoForIntent.getString("actionBarText");
		
		ImageView imageIkona = findViewById(R.id.imageViewIkona);
		
		Button buttonAction = findViewById(R.id.buttonAction);
		
		TextView textStatus = findViewById(R.id.textViewStatus);
		TextView textDesc = findViewById(R.id.textViewDesc);
		TextView textAmount = findViewById(R.id.textViewAmount);
		
		// These checks run first, and the status branch below may still hide the amount for any
		// non-zero status. INVISIBLE keeps the view's space in the layout.
		if(TextUtils.isEmpty(amount)){
			
			textAmount.setVisibility(View.INVISIBLE);
			
		}else{
			
			textAmount.setVisibility(View.VISIBLE);
			
		}
		
		if(TextUtils.isEmpty(desc)){
			
			textDesc.setVisibility(View.INVISIBLE);
			
		}else{
			
			textDesc.setVisibility(View.VISIBLE);
			
		}
		
		// 0 = success, 1 = error, anything else = waiting
		if (status == 0) {
			imageIkona.setImageResource(R.drawable.prijata);
			buttonAction.setText(R.string.status_operace_action_button_succ);
		} else if (status == 1) {
			imageIkona.setImageResource(R.drawable.zamietnuta);
			textAmount.setVisibility(View.INVISIBLE);
			// An error replaces whatever action bar title the caller passed.
			mActionBarText = getString(R.string.chyba);
			buttonAction.setText(R.string.status_operace_action_button_fail);
		} else {
			imageIkona.setImageResource(R.drawable.icon_budik);
			buttonAction.setVisibility(View.INVISIBLE);
			textAmount.setVisibility(View.INVISIBLE);
		}

		textStatus.setText(statusText);
		
		textAmount.setText(amount);
		textDesc.setText(desc);
		
		// This runs after the status branch, so a bonus hides the button for any status. GONE also
		// removes its space from the layout.
		if(isBonus){
			buttonAction.setVisibility(View.GONE);
		}
		
		MyActionBar.createActionBar(getSupportActionBar(), mActionBarText, this);
	}
	
	public void onLayoutClick(View view){
		
		goToMainMenu();
		
	}

	private void goToMainMenu() {
		Intent mMainActivityIntent = new Intent(StatusActivity.this, MainActivity.class);
		// With CLEAR_TOP, if MainActivity is already in the task, the activities above it, this
		// one included, are finished and it comes to the front.
		mMainActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
		         Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(mMainActivityIntent);
	}

	
	public void onOkButtonClick(View view){
		
		goToMainMenu();
		
	}
	public void onActionButtonClick(View view){
		
		// Any other status value does nothing here.
		if(status == 0){
			
			Intent mTransactionDetailIntent = new Intent(this, TransakceDetailActivity.class);
			
			mTransactionDetailIntent.putExtra("idTransakce", mIdGuid);
			mTransactionDetailIntent.putExtra(ID2_PARAM, id2);
			
			mTransactionDetailIntent.putExtra("idUctu", MyApplication.mCurrentAccount.iD);
			
			startActivity(mTransactionDetailIntent);
			
		}else if(status == 1){
			
			// For an error, whichever activity started this one for a result gets RESULT_OK with
			// refresh = true, and this screen closes.
			Intent intent = new Intent();
			
		    intent.putExtra("refresh", true);
		    
		    // Set result and finish this Activity
		    setResult(RESULT_OK, intent);
		    finish();
			
		}
		
	}
	
}
