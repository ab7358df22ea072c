/*
 * Sets a first PIN on MyApplication.LocalUser without asking for a current one. onCreatePINClick
 * requires the two entries to match and to be at least four characters long. It then saves through
 * UserDataSource, hides the inputs and the action view, and shows the pin_vytvoren confirmation.
 */
package com.renvifen.android.main.pin;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.database.UserDataSource;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

public class PinCreateActivity extends BaseActivity {

    EditText etPin1 = null;
    EditText etPin2 = null;

    TextView pinCreate = null;
    TextView pinCreatedText = null;
    TextView textViewErrorMessage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_create);
        UIHelper.setStatusBarColor(this);

        etPin1 =  findViewById(R.id.editTextPin1);
        etPin2 =  findViewById(R.id.editTextPin2);

	    textViewErrorMessage = findViewById(R.id.textViewErrorMessage);

	    pinCreate = findViewById(R.id.textViewChangePin);
	    pinCreatedText = findViewById(R.id.textViewPINResultCreated);

        MyActionBar.createActionBar(getSupportActionBar(), "PIN", this);
    }

    public void onCreatePINClick(View v) {
	    // Hides a message left by a previous failed attempt before validating again.
	    textViewErrorMessage.setVisibility(View.GONE);

        // The mismatch is checked before length, so "12" and "123" report pin_neshoda_novych_pinu
        // rather than the length message.
        if( !etPin1.getText().toString().equals(etPin2.getText().toString()) ){
            textViewErrorMessage.setText(getString(R.string.pin_neshoda_novych_pinu));
	        textViewErrorMessage.setVisibility(View.VISIBLE);
	        return;
        } else {
	        if (etPin1.getText().length() < 4) {
                // setText with a resource id loads the string itself, giving the same result as
                // the getString call used above.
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
        // Called after setPin, so LocalUser already carries the new PIN when it is written out.
        UserDataSource.saveUserToDB();

        // hide inputs
	    etPin1.setVisibility(View.INVISIBLE);
	    etPin2.setVisibility(View.INVISIBLE);
	    // Hiding the action view stops further clicks, because INVISIBLE views receive no touch
	    // events.
	    pinCreate.setVisibility(View.INVISIBLE);

        // show status of processing
        pinCreatedText.setText(getString(R.string.pin_vytvoren));
	    pinCreatedText.setVisibility(View.VISIBLE);

        // hide keyboard from Screen
        UIHelper.hideKeyboard(getApplication(), etPin2.getWindowToken());
    }


}
