/*
 * Menu screen for topping up credit. It offers card payment only when the server reports it
 * enabled for the current account, and hides the bank option for currency ID 9001. onResume shows
 * the PIN screen after the app was in the background. onResume and onPause stop and start the
 * application's transition timer as a pair.
 */
package com.renvifen.android.main.rechargeCredit;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.DobitUcetActivity;

public class ChargeCreditActivity extends AppCompatActivity {

    private TextView textViewCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_credit);

        UIHelper.setStatusBarColor(this);
        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.dobyt_kredit), this);

        textViewCard = findViewById(R.id.textViewCard);

        // Runs asynchronously; until it finishes, the card option keeps the visibility the layout
        // gives it.
        new IsPayByCardEnabledByAccountId().execute();

        if (MyApplication.mCurrentAccount.currencyID == 9001) {
            TextView textViewBank = findViewById(R.id.textViewBank);
            textViewBank.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // check if back from background
        MyApplication mApp = (MyApplication) this.getApplication();
        // wasInBackground comes from the application. The timer is stopped on every resume and
        // started again on every pause.
        if (mApp.wasInBackground) {
            UIHelper.showPinScreen(getApplication());
        }
        mApp.stopActivityTransitionTimer();
    }

    public void onLogoClick(View view) {
        this.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MyApplication) this.getApplication()).startActivityTransitionTimer();
    }

    public void onRechargeClick(View view) {
        Intent i = new Intent(this, RechargeCreditActivity.class);
        startActivity(i);
    }

    public void onBankClick(View view) {
        Intent i = new Intent(this, DobitUcetActivity.class);
        startActivity(i);
    }

    /**
     * Any exception gives false, which hides the card option the same way a disabled account does.
     */
    private class IsPayByCardEnabledByAccountId extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                MainManager manager = new MainManager();
                manager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

                return manager.IsPayByCardEnabledByAccountId(MyApplication.mCurrentAccount.iD, getApplication());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }

        @Override
        protected void onPostExecute(Boolean isEnabled) {
            super.onPostExecute(isEnabled);

            textViewCard.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        }
    }
}
