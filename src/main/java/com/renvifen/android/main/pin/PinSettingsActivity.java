/*
 * Offers PIN creation on the way into MainActivity and hands the received UserInformation on to
 * it. onCreate reads that object from the "baseInfo" extra and passes its accounts to
 * AccountsDataSource.actualizeAccounts. Both the create button and the storno button then lead to
 * startMainActivity, which forwards the same object. The create path first validates and saves the
 * PIN, using the same match and four-character rules as the other PIN screens. onPause and
 * onResume drive the application's activity-transition timer and can bring up the PIN screen after
 * the app was in the background.
 */
package com.renvifen.android.main.pin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.UserInformation;
import com.renvifen.android.database.AccountsDataSource;
import com.renvifen.android.database.UserDataSource;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.MainActivity;

public class PinSettingsActivity extends Activity {

    /**
     * Set once in onCreate and reused unchanged as the "baseInfo" extra for MainActivity.
     */
    private UserInformation mBaseInfo;

    EditText etPin1 = null;
    EditText etPin2 = null;

    TextView textViewErrorMessage = null;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_settings);
        UIHelper.setStatusBarColor(this);

        etPin1 =  findViewById(R.id.editTextPin1);
        etPin2 =  findViewById(R.id.editTextPin2);

	    textViewErrorMessage = findViewById(R.id.textViewErrorMessage);

        // Requires the launching intent to carry a UserInformation under the "baseInfo" key, since
        // its accounts are read on the next lines.
        mBaseInfo = (UserInformation) getIntent().getSerializableExtra("baseInfo");
         
        AccountsDataSource accDS = new AccountsDataSource();
        accDS.actualizeAccounts(mBaseInfo.accounts);

    }
    
    public void onCreatePINClick(View v) {
	    textViewErrorMessage.setVisibility(View.GONE);

        // The mismatch is checked first, so "1234" and "12" report pin_neshoda_novych_pinu, while
        // "12" typed twice reaches the pin_min_znaky check.
        if( !etPin1.getText().toString().equals(etPin2.getText().toString()) ){
            textViewErrorMessage.setText(getString(R.string.pin_neshoda_novych_pinu));
	        textViewErrorMessage.setVisibility(View.VISIBLE);
            return;
        } else {
            if (etPin1.getText().length() < 4) {
                textViewErrorMessage.setText(R.string.pin_min_znaky);
		        textViewErrorMessage.setVisibility(View.VISIBLE);
                return;
            }

            if (etPin2.getText().length() < 4) {
                textViewErrorMessage.setText(R.string.pin_min_znaky);
		        textViewErrorMessage.setVisibility(View.VISIBLE);
                return;
            }
        }

        // save PIN to database
        MyApplication.LocalUser.setPin(etPin1.getText().toString());
        UserDataSource.saveUserToDB();

        // hide inputs
	    etPin1.setVisibility(View.INVISIBLE);
	    etPin2.setVisibility(View.INVISIBLE);

        // hide keyboard from Screen
        UIHelper.hideKeyboard(getApplication(), etPin2.getWindowToken());

        // The screen moves on right after saving, so the inputs hidden above are only seen for the
        // moment before this activity finishes.
        startMainActivity();

    }
    

    @Override
    protected void onResume() {
        super.onResume();

        MyApplication mAplication = (MyApplication)this.getApplication();
        // wasInBackground is read before the timer is stopped, so the PIN check sees the state
        // left from the last pause.
        if( mAplication.wasInBackground) {
            UIHelper.showPinScreen(this.getApplication());
        }

        mAplication.stopActivityTransitionTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApplication) this.getApplication()).startActivityTransitionTimer();
    }

    /**
     * Skips PIN creation and continues to MainActivity with nothing saved.
     */
    public void onStornoClick(View view) {
        startMainActivity();
    }

    private void startMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the activities already in the task, so back
        // from MainActivity does not return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        intent.putExtra("baseInfo", mBaseInfo);
        startActivity(intent);
        finish();
    }
}
