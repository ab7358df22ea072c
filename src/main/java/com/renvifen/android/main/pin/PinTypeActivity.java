/*
 * Holds the user on this screen until the stored PIN is entered, then finishes with RESULT_OK. A
 * TextWatcher accepts as soon as the typed text equals the PIN on MyApplication.LocalUser.
 * onPinSignClick makes the same check on demand and shows pin_chybny on a mismatch. Back is
 * swallowed, so a correct PIN is the only exit handled here, and onResume and onPause stop and
 * restart the application's activity-transition timer.
 */
package com.renvifen.android.main.pin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.helpers.UIHelper;

public class PinTypeActivity extends AppCompatActivity {

    TextView textViewErrorMessage = null;
    private EditText mPinEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_type);

        mPinEt  = findViewById(R.id.pin);
        mPinEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // accept as soon as the typed text matches the stored PIN
                String pin = editable.toString();
                // Runs on every edit, so "1234" is accepted as the fourth digit is typed, with no
                // button press. Partial input such as "12" simply waits.
                if( pin.equals(MyApplication.LocalUser.getPin()) ) {
                    resultOK();
                    return;
                }
            }
        });
        
        textViewErrorMessage = findViewById(R.id.textViewErrorMessage);
        UIHelper.setStatusBarColor(this);
    }

    public void onPinSignClick(View v) {
        textViewErrorMessage.setVisibility(View.GONE);

        // The watcher never shows an error, so this button path is where a wrong PIN gets its
        // pin_chybny feedback.
        if( !mPinEt.getText().toString().equals(MyApplication.LocalUser.getPin()) ){
            textViewErrorMessage.setText(R.string.pin_chybny);
            textViewErrorMessage.setVisibility(View.VISIBLE);
            return;
        }

        resultOK();
    }

    private void resultOK(){
        Intent returnIntent = new Intent();
        // The returned intent carries no extras, so the caller only receives the RESULT_OK code.
        setResult(Activity.RESULT_OK,returnIntent);
        finish();
    }

    /**
     * Leaving super.onBackPressed uncalled keeps the activity open when back is pressed.
     */
    @Override
    public void onBackPressed() {
        // disable back button
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((MyApplication) this.getApplication()).stopActivityTransitionTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApplication) this.getApplication()).startActivityTransitionTimer();
    }

}
