/*
 * Lets the user replace the PIN held on MyApplication.LocalUser after typing the current one.
 * onCreate binds the three inputs and the status views from activity_pin_change. onCreatePINClick
 * then checks the old PIN, then that the two new entries match, then their length, and stops at
 * the first failure with a message. On success it writes the new PIN through UserDataSource, hides
 * the form and shows a confirmation in its place.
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

public class PinChangeActivity extends BaseActivity {

    EditText etPinOld = null;
    EditText etPin1 = null;
    EditText etPin2 = null;

    TextView pinCreate = null;
    TextView pinCreatedText = null;
    TextView textViewErrorMessage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_change);
        UIHelper.setStatusBarColor(this);

        etPinOld =  findViewById(R.id.editTextOldPin);
        etPin1 =  findViewById(R.id.editTextPin1);
        etPin2 =  findViewById(R.id.editTextPin2);

        pinCreate = findViewById(R.id.textViewChangePin);
	    textViewErrorMessage = findViewById(R.id.textViewErrorMessage);
        pinCreatedText = findViewById(R.id.textViewPINResultCreated);

        MyActionBar.createActionBar(getSupportActionBar(), "PIN", this);
    }

    public void onCreatePINClick(View v) {
        // Clears any message from an earlier attempt so that only the current failure, if any, is
        // shown.
        textViewErrorMessage.setVisibility(View.GONE);

        // A null stored PIN never equals the typed text, so the check fails in that case.
        if( !etPinOld.getText().toString().equals(MyApplication.LocalUser.getPin()) ){
            textViewErrorMessage.setText(getString(R.string.pin_zmena_neshoda_zadany_stary));
            textViewErrorMessage.setVisibility(View.VISIBLE);
            return;
        }

        // Checks run in a fixed order: old PIN, then equality, then length. So "1234" and "1235"
        // report the mismatch even though both are long enough.
        if( !etPin1.getText().toString().equals(etPin2.getText().toString()) ){
            textViewErrorMessage.setText(getString(R.string.pin_neshoda_novych_pinu));
            textViewErrorMessage.setVisibility(View.VISIBLE);
            return;
        } else {
            // Length counts characters, so "123" typed twice fails here with pin_min_znaky, while
            // "1234" passes.
            if (etPin1.getText().length() < 4) {
                textViewErrorMessage.setText(getString(R.string.pin_min_znaky));
                textViewErrorMessage.setVisibility(View.VISIBLE);
                return;
            }

            if (etPin2.getText().length() < 4) {
                textViewErrorMessage.setText(getString(R.string.pin_min_znaky));
                textViewErrorMessage.setVisibility(View.VISIBLE);
                return;
            }
        }

        // save PIN to database
        MyApplication.LocalUser.setPin(etPin1.getText().toString());
        // setPin runs first, so LocalUser already holds the new PIN when saveUserToDB is called.
        UserDataSource.saveUserToDB();

        // hide old inputs
        etPinOld.setVisibility(View.INVISIBLE);
        // INVISIBLE keeps the hidden views' space in the layout, unlike the GONE used for the
        // error message. Hidden views also receive no touches, so the form cannot be submitted
        // again.
        etPin1.setVisibility(View.INVISIBLE);
        etPin2.setVisibility(View.INVISIBLE);
        pinCreate.setVisibility(View.INVISIBLE);

        // show status of processing
        pinCreatedText.setText(getString(R.string.pin_zmenen));
        pinCreatedText.setVisibility(View.VISIBLE);

        // hide keyboard from Screen
        UIHelper.hideKeyboard(getApplication(), etPin2.getWindowToken());
    }


}
