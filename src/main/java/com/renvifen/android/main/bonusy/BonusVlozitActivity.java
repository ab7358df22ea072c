/*
 * Lets the user enter an amount to pay from the bonus received in the intent. The currency symbol
 * is shown next to the amount field. When the amount passes isValidAmount, the screen opens
 * BonusQrCodeActivity with the amount text and the same bonus. onCreate sets the field and the
 * bonus that the click handlers read.
 */
package com.renvifen.android.main.bonusy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.vClientBonus;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;

public class BonusVlozitActivity extends BaseActivity {

    EditText mAmountEt = null;
    vClientBonus bonus = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_vlozit);

        UIHelper.setStatusBarColor(this);

        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.platba_bonusem), this);
        bonus = (vClientBonus) getIntent().getSerializableExtra(BonusyActivity.BONUS_ARG);
        mAmountEt = findViewById(R.id.editTextAmount);
        TextView currency = findViewById(R.id.textView15);
        // The bonus must be in the intent, or this dereference fails.
        currency.setText(CurrencyFormat.getCurrencySymbol(bonus.currencyID));
    }

    public void onPlatitClick(View view) {
        // A decimal comma becomes a dot so "12,50" parses; this text, not the parsed number, is
        // what the QR screen receives.
        String strCastka = mAmountEt.getText().toString().replace(",", ".");
        if (!isValidAmount(strCastka)) {
            Toast.makeText(this, getString(R.string.spatna_castka), Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, BonusQrCodeActivity.class);
        intent.putExtra("amount", strCastka);
        intent.putExtra(BonusyActivity.BONUS_ARG, bonus);
        startActivity(intent);
    }

    /**
     * Accepts only non-empty text that parses, is positive, is not above Globals.INT_MAX_VALUE and
     * has at most two decimals.
     */
    private boolean isValidAmount(String strCastka) {
        if (TextUtils.isEmpty(strCastka)) {
            return false;
        }

        double amount;
        try {
            amount = Double.parseDouble(strCastka);
        }
        catch (Exception e){
            return false;
        }

        if (amount > Globals.INT_MAX_VALUE)
        {
            return false;
        }

        if (amount <= 0) {
            return false;
        }

        String[] tmp = strCastka.split("\\.");
        // "12.345" splits into "12" and "345", three decimals, so it is rejected; "12.5" passes.
        if (tmp.length > 1 && tmp[1].length() > 2) {
            return false;
        }

        return true;
    }

    public void onZpetClick(View view) {
        finish();
    }

}
