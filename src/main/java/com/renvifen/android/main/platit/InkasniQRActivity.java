/*
 * Turns a typed amount into a collection QR code. The amount is checked with
 * PlatitSumaActivity.isValidAmount, then built into a cheque by QrCodeActivity.createCheque with
 * the raw flag value and an empty description and password. The cheque becomes a URL, drawn as a
 * screen-wide QR bitmap. After that the amount input is hidden, the limit is shown and RESULT_OK
 * is set for the caller.
 */
package com.renvifen.android.main.platit;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

/**
 * Creates a collection QR: a Custom cheque (flag 8) of the current account whose amount is the
 * limit the receiver may collect (PrijmoutInkasniQrActivity asks for the amount). No password:
 * PlatbaActivity routes a cheque to the collection screen only when its flags are exactly 8.
 */
public class InkasniQRActivity extends BaseActivity {
    private static final int FLAG_CUSTOM = 8; // GexChequeCompactFlags.getValue(Custom) gives -1
    private EditText mAmountEt;
    private TextView textViewErrorMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inkasni_qr);
        UIHelper.setStatusBarColor(this);
        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.inkasni_qr), this);

        mAmountEt = findViewById(R.id.editTextAmount);
        textViewErrorMessage = findViewById(R.id.textViewErrorMessage);
        TextView textViewCurrency = findViewById(R.id.textViewCurrency);
        textViewCurrency.setText(CurrencyFormat.getCurrencyCode(MyApplication.mCurrentAccount.currencyID));
    }

    public void onVytvoritClick(View v) {
        textViewErrorMessage.setVisibility(View.GONE);
        // Accepts a decimal comma, so "12,5" becomes "12.5" and parses as 12.5.
        String amount = mAmountEt.getText().toString().replace(",", ".");
        if (!PlatitSumaActivity.isValidAmount(amount)) {
            textViewErrorMessage.setText(getString(R.string.spatna_castka));
            textViewErrorMessage.setVisibility(View.VISIBLE);
            return;
        }
        double limit = Double.parseDouble(amount);
        // The raw constant is passed instead of the flags helper, so the flags end up exactly 8.
        GexChequeCompact cheque = QrCodeActivity.createCheque(limit, FLAG_CUSTOM, "", "");
        // The template passed ends in the "{0}" placeholder that ToFullUrl receives.
        String url = cheque.ToFullUrl(Globals.URL_GEX_CHEQUE + "{0}");

        // Screen width in pixels for both sides, giving a square code as wide as the display.
        int size = getResources().getDisplayMetrics().widthPixels;
        try {
            // If encoding fails, the image is left unset while the input still hides and RESULT_OK
            // is still set.
            Bitmap bitmap = QrCodeActivity.encodeAsBitmap(url, BarcodeFormat.QR_CODE, size, size, this);
            ((ImageView) findViewById(R.id.imageViewQrCode)).setImageBitmap(bitmap);
        } catch (WriterException e) {
        }
        // Once a code exists the amount can't be edited; a new amount needs the screen reopened.
        findViewById(R.id.layoutAmount).setVisibility(View.GONE);
        TextView textViewAmount = findViewById(R.id.textViewAmount);
        textViewAmount.setText("Limit: " + CurrencyFormat.getValueWithCurrency(limit, MyApplication.mCurrentAccount.currencyID));
        textViewAmount.setVisibility(View.VISIBLE);
        // Tells the caller a code was created; the code itself isn't returned.
        setResult(RESULT_OK);
    }
}
