/*
 * Removes the PIN once the user shows they know it. onDeletePINClick compares the typed text with
 * the PIN on MyApplication.LocalUser and shows pin_chybny on a mismatch. Otherwise it replaces the
 * stored PIN with an empty string, saves through UserDataSource, hides the input and shows
 * pin_zrusen.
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

public class PinDeleteActivity extends BaseActivity {

    private EditText mPinEt;

    TextView pinCreatedText = null;
    TextView pinCreate = null;
	TextView textViewErrorMessage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_delete);
        UIHelper.setStatusBarColor(this);
        MyActionBar.createActionBar(getSupportActionBar(), "PIN", this);

	    mPinEt = findViewById(R.id.editTextPin1);
        pinCreate = findViewById(R.id.textViewChangePin);
	    textViewErrorMessage = findViewById(R.id.textViewErrorMessage);
	    pinCreatedText = findViewById(R.id.textViewPINResultCreated);
    }

    public void onDeletePINClick(View v) {
	    textViewErrorMessage.setVisibility(View.GONE);

        // Messages are collected into one string and shown once after all checks. With the single
        // check below, it holds at most the pin_chybny text.
        String messages = "";
        boolean error = false;

        if( !mPinEt.getText().toString().equals(MyApplication.LocalUser.getPin())){
            error = true;
            messages += getString(R.string.pin_chybny);
        }

        // The error flag, not the message text, decides whether to stop, so the save below runs
        // only when every check passed.
        if( error ) {
            textViewErrorMessage.setText(messages);
	        textViewErrorMessage.setVisibility(View.VISIBLE);
            return;
        }

        // save PIN to database
        MyApplication.LocalUser.setPin("");
        // setPin runs first, so the emptied value is already on LocalUser when the save is
        // triggered.
        UserDataSource.saveUserToDB();

        // hide old inputs
        mPinEt.setVisibility(View.INVISIBLE);
        // The action view is hidden along with the input, so a second delete cannot be started
        // from this screen.
        pinCreate.setVisibility(View.INVISIBLE);

        // show status of processing
        pinCreatedText.setText(getString(R.string.pin_zrusen));
	    pinCreatedText.setVisibility(View.VISIBLE);

        // hide keyboard from Screen
        UIHelper.hideKeyboard(getApplication(), mPinEt.getWindowToken());
    }

}
