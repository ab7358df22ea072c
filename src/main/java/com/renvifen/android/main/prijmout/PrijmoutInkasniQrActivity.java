/*
 * Lets the user receive a custom cheque scanned in PlatbaActivity by entering an amount and, if
 * the cheque has one, its password. onCreate reads the cheque from the gex extra and shows its
 * limit in the cheque currency next to an amount field labeled with the account currency.
 * onScanQRClick validates the amount and starts ReceiveChequeToTask. The task sends the cheque's
 * Base64 form, the account number, the password and the amount over SOAP, then maps the reply to a
 * status code for StatusActivity.
 */
package com.renvifen.android.main.prijmout;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.classes.Main.ReceiveChequeTo_V3Result;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.StatusActivity;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

public class PrijmoutInkasniQrActivity extends BaseActivity {
  GexChequeCompact gex;
  private TextView hesloText;
  private EditText hestlo;
  private EditText mAmountEt;
  private TextView textViewCurrency;
  private TextView textViewAmountLimit;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_prijmout_inkasni_qr);
    MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.zadat_sumu_na_prijet), this);

    hesloText = findViewById(R.id.textViewHesloInfo);
    hestlo = findViewById(R.id.editTextPassword);
    textViewCurrency = findViewById(R.id.textViewCurrency);
    mAmountEt = findViewById(R.id.editTextAmount);
    textViewAmountLimit = findViewById(R.id.textViewAmountLimit);
    // The gex extra is required; without it gex is null and the next lines throw.
    gex = (GexChequeCompact) getIntent().getSerializableExtra("gex");

    textViewAmountLimit.setVisibility(View.VISIBLE);
    textViewAmountLimit.setText("Limit: " + CurrencyFormat.getValueWithCurrency(gex.Amount, gex.CurrencyCode));

    if (GexChequeCompact.hasPassword(gex)) {
      showPasswordInput();
    }

    textViewCurrency.setText(CurrencyFormat.getCurrencySymbol(MyApplication.mCurrentAccount.currencyID));
  }

  public void onScanQRClick(View v) {
    // Commas become dots so an entry like "12,50" parses as 12.5.
    String amount = mAmountEt.getText().toString().replace(",", ".");
    if (TextUtils.isEmpty(amount)) {
      Toast.makeText(this, getString(R.string.zadat_sumu_na_prijet), Toast.LENGTH_LONG).show();
      return;
    }

    double iAmount;
    try {
      iAmount = Double.parseDouble(amount);
    } catch (NumberFormatException e) {
      // no number, such as "." or "-"
      Toast.makeText(this, getString(R.string.zadat_sumu_na_prijet), Toast.LENGTH_LONG).show();
      return;
    }
    new ReceiveChequeToTask(iAmount).execute();
  }

  private void showPasswordInput() {
    hesloText.setVisibility(View.VISIBLE);
    hestlo.setVisibility(View.VISIBLE);
    UIHelper.hideKeyboard(this.getApplication(), hestlo.getWindowToken());
  }

  private class ReceiveChequeToTask extends AsyncTask<Void, Void, Object> {

    private Exception ex;
    /**
     * Fixed when the task is created, so the amount shown on the status screen is the one that was
     * sent.
     */
    private double amount;

    public ReceiveChequeToTask(double amount) {
      this.amount = amount;
    }

    @Override protected void onPostExecute(Object result) {
      int status;

      String text;
      String desc;
      String idGuid = "";
      // A null result means the SOAP call threw or returned nothing. The dialog appends the
      // exception message, or nothing when ex is null, and no status screen opens.
      if (result == null) {
        if (ex != null) {
          desc = ex.getMessage();
        } else {
          desc = "";
        }
        UIHelper.showWarningALertDialog(PrijmoutInkasniQrActivity.this,
            getString(R.string.zprava_exception_dialog) + desc);
        return;
      } else {
        if (result instanceof SoapFault) {
          status = 1;//Oznámení o neprovedení platby
          text = getString(R.string.platba_nebyla_prijata);
          SoapFault soapFault = (SoapFault) result;
          desc = soapFault.faultstring;
        } else {
          SoapObject soapObject = (SoapObject) result;
          // Only the first property is read as a ReceiveChequeTo_V3Result. An iDlong of 0 marks
          // the payment as still pending and any other value as received, and its iDGuid is
          // forwarded.
          if (soapObject.getPropertyCount() > 0) {
            SoapObject resultObject = (SoapObject) soapObject.getProperty(0);
            ReceiveChequeTo_V3Result receiveChequeToResult = new ReceiveChequeTo_V3Result(resultObject);
            idGuid = receiveChequeToResult.iDGuid;
            if (receiveChequeToResult.iDlong == 0) {
              status = 2;//Oznámení o čekající platbě
              text = getString(R.string.cekajici_platba);
              desc = getString(R.string.ceka_se);
            } else {
              status = 0;//Oznámení o provedení platby
              text = getString(R.string.platba_byla_prijata);
              desc = getString(R.string.prijali_jste_status_transakce);
            }
          } else {
            // A reply with no properties is still treated as received, with idGuid left as an
            // empty string.
            status = 0;//Oznámení o provedení platby
            text = getString(R.string.platba_byla_prijata);
            desc = getString(R.string.prijali_jste_status_transakce);
          }
        }
      }

      Intent intent = new Intent(PrijmoutInkasniQrActivity.this, StatusActivity.class);
      Bundle b = new Bundle();
      b.putInt("status", status);
      b.putString("text", text);
      b.putString("desc", desc);
      b.putString("idGuid", idGuid);
      b.putString("actionBarText", PrijmoutInkasniQrActivity.this.getString(R.string.prijmuti_platby));
      // The amount is formatted in the account's currency, while the limit in onCreate uses the
      // cheque's CurrencyCode.
      b.putString("amount",
          CurrencyFormat.getValueWithCurrency(amount, MyApplication.mCurrentAccount.currencyID));
      b.putBoolean("isBonus", false);
      intent.putExtras(b);
      startActivityForResult(intent, 99);
    }

    @Override protected Object doInBackground(Void... voids) {
      Object mSoapObject = null;
      String accountNumber = MyApplication.mCurrentAccount.number;

      MainManager mainManager = new MainManager();
      mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

      try {
        // Sends the cheque's base64String, the current account number, the typed password (empty
        // if the field was never filled) and the amount; any exception is kept in ex and null is
        // returned.
        mSoapObject = mainManager.ReceiveCustomChequePaymentByQR(gex.base64String, "accountnumber",
            accountNumber, null, hestlo.getText().toString(), true, true, amount, PrijmoutInkasniQrActivity.this.getApplication());
      } catch (Exception e) {
        e.printStackTrace();
        ex = e;
      }
      return mSoapObject;
    }
  }
}
