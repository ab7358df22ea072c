/*
 * Lets a signed-in user open a new account in a chosen currency. The spinner lists
 * MyApplication.currencies. AddAccountTask sends the selected currency's ID, with the base-info
 * and current-account IDs, to the client manager SOAP endpoint and reports success or the error in
 * a toast. onPause starts MyApplication's transition timer and onResume stops it, after first
 * requesting the PIN screen when the application reports it was in the background.
 */
package com.renvifen.android.main;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Guest.MyCurrency;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

import java.util.ArrayList;

public class CreateAccountActivity extends AppCompatActivity {

    private Spinner spinnerCurrency;
    private ArrayList<MyCurrency> currencies;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);

        UIHelper.setStatusBarColor(this);
        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.create_account),this);

        spinnerCurrency = findViewById(R.id.spinnerCurrency);

        // The list copies the map's values in the map's iteration order; spinner positions index
        // this list, so the list and the adapter must keep the same contents and order.
        currencies = new ArrayList<>(MyApplication.currencies.values());
        ArrayAdapter<MyCurrency> dataAdapter = new ArrayAdapter<MyCurrency>(this, R.layout.spinner_row, currencies);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCurrency.setAdapter(dataAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication myApplication = (MyApplication)getApplication();
        // The PIN screen appears only if a PIN is set, as UIHelper.showPinScreen checks; the timer
        // is stopped either way.
        if ( myApplication.wasInBackground )
            UIHelper.showPinScreen(getApplication());
        myApplication.stopActivityTransitionTimer();
    }

    public void onLogoClick(View view) {
        onBackPressed();
    }

    public void onPause()
    {
        super.onPause();
        MyApplication myApplication = (MyApplication)this.getApplication();
        myApplication.startActivityTransitionTimer();
    }


    public void onCreateClick(View view) {

        new AddAccountTask().execute();
    }


    private class AddAccountTask extends AsyncTask<Void, Void, String> {

        Exception ex;

        @Override
        protected String doInBackground(Void... params) {
            try {
                // With no currencies the spinner has no selection and returns -1, so get throws
                // and the task reports it as an error.
                int id = currencies.get(spinnerCurrency.getSelectedItemPosition()).ID;
                MainManager mainManager = new MainManager();
                mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
                // A null mCurrentAccount or mBaseInfoBackup throws here and ends up in the error
                // toast.
                return mainManager.AddAccount(MyApplication.mBaseInfoBackup.iD, id, MyApplication.mCurrentAccount.iD, getApplication());
            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (!TextUtils.isEmpty(response)){
                // The currency name is read from the spinner when the result arrives, not from the
                // selection at the time the request was sent.
                String message = String.format( getString(R.string.create_account_success),currencies.get(spinnerCurrency.getSelectedItemPosition()).Name);
                Toast.makeText(CreateAccountActivity.this, message, Toast.LENGTH_LONG).show();
            } else
                Toast.makeText(CreateAccountActivity.this, "Error: "+ex, Toast.LENGTH_LONG).show();
        }
    }
}
