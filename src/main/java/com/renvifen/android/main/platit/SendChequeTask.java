package com.renvifen.android.main.platit;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.classes.Main.ReceiveChequeTo_V3Result;
import com.renvifen.android.database.ChequeDataSource;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.helpers.MyExtensionsPortable;
import com.renvifen.android.helpers.SignHMACSHA256;
import com.renvifen.android.helpers.TimeDate;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.StatusActivity;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Sends a cheque with ReceiveChequeTo_V3 and opens StatusActivity, as UcetActivity's private task
 * does; shared by EmailActivity, PlatitIDQrActivity and PlatitQRActivity. Also holds the cheque
 * building of QrCodeActivity (inline there) and the amount check of PlatitSumaActivity (private
 * there).
 */
class SendChequeTask extends AsyncTask<Void, Void, Object> {
    private Activity activity;
    private GexChequeCompact chequeObject;
    private String type;
    private String value;
    private String desc;
    private String pass;
    private View button;
    private View progressBar;
    private Exception ex;

    SendChequeTask(Activity activity, GexChequeCompact chequeObject, String type, String value, String desc,
                   String pass, View button, View progressBar) {
        this.activity = activity;
        this.chequeObject = chequeObject;
        this.type = type;
        this.value = value;
        this.desc = desc;
        this.pass = pass;
        this.button = button;
        this.progressBar = progressBar;
        // The button is hidden while the task runs, which blocks repeat sends.
        button.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    protected Object doInBackground(Void... params) {
        MainManager webService = new MainManager();
        webService.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

        try {
            return webService.ReceiveChequeTo_V3(chequeObject.base64String, type, value,
                    desc, pass, true, true, activity.getApplication());
        } catch (Exception e) {
            e.printStackTrace();
            ex = e;
        }
        return null;
    }

    protected void onPostExecute(Object result) {
        progressBar.setVisibility(View.INVISIBLE);
        button.setVisibility(View.VISIBLE);

        int status = 0;
        String action = activity.getString(R.string.platba_odeslana);
        String desc = activity.getString(R.string.poslali_jste_status_transakce);
        String title = activity.getString(R.string.prijem_platby);
        String guid = "";

        if (result == null) {
            UIHelper.showWarningALertDialog(activity, activity.getString(R.string.zprava_exception_dialog)
                    + (ex != null ? ex.getMessage() : ""));
            return;
        } else if (result instanceof SoapFault) {
            action = activity.getString(R.string.platba_nebyla_odeslana);
            desc = ((SoapFault) result).faultstring;
            status = 1;
        } else {
            SoapObject response = (SoapObject) result;
            if (response.getPropertyCount() > 0) {
                ReceiveChequeTo_V3Result receiveResult = new ReceiveChequeTo_V3Result((SoapObject) response.getProperty(0));
                guid = receiveResult.iDGuid;
                if (receiveResult.iDlong == 0) { // cekajici platba
                    action = activity.getString(R.string.cekajici_platba);
                    title = activity.getString(R.string.cekajici_platba);
                    desc = activity.getString(R.string.ceka_se);
                    status = 2;
                }
            }
        }

        Intent intent = new Intent(activity, StatusActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        bundle.putString("text", action);
        bundle.putString("desc", desc);
        bundle.putString("actionBarText", title);
        bundle.putString("idGuid", guid);
        bundle.putString("amount", CurrencyFormat.getValueWithCurrency(chequeObject.Amount, chequeObject.CurrencyCode));
        bundle.putBoolean("isBonus", false);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Builds and stores a cheque of the current account as QrCodeActivity does.
     */
    static GexChequeCompact createCheque(double amount, int flags, String password, String desc) {
        MyApplication.isTransactionsModified = true;
        Calendar dateToday = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        int clientId = Integer.valueOf(MyApplication.DeviceInfo.getChequeBookID());
        long accountId = Long.valueOf(MyApplication.mCurrentAccount.number);
        int currencyID = MyApplication.mCurrentAccount.currencyID;

        byte[] key = MyExtensionsPortable.hexStringToByteArray(MyApplication.DeviceInfo.getAes().getKey());
        SignHMACSHA256 HMACKey = new SignHMACSHA256(key, new byte[16]);

        GexChequeCompact cheque = GexChequeCompact.Create(dateToday.getTimeInMillis(), clientId,
                accountId, currencyID, amount, flags, HMACKey, password);

        new ChequeDataSource().createCheque(MyApplication.DeviceInfo.getChequeBookID(),
                TimeDate.getWSDLFormatTimeWithMillis(new Date(cheque.Created)), amount, currencyID,
                accountId, desc);
        return cheque;
    }

    /**
     * PlatitSumaActivity's amount rules: above 0, at most 42,949,672, up to two decimals.
     */
    static boolean isValidAmount(String amount) {
        if (TextUtils.isEmpty(amount))
            return false;
        double castka;
        try {
            castka = Double.parseDouble(amount);
        } catch (Exception e) {
            return false;
        }
        if (castka > Globals.INT_MAX_VALUE || castka <= 0)
            return false;
        String[] parts = amount.split("\\.");
        return parts.length < 2 || parts[1].length() <= 2;
    }
}
