/*
 * On creation the activity starts one of two background tasks, which fetch an invite payload from
 * Globals.URL_CLIENT_MANAGER + "soap" and draw it as a QR code into imageViewQrCode. onInviteSend
 * starts a third task that fetches a link, copies it to the clipboard and opens a share chooser.
 * Each task keeps any exception from doInBackground in its own ex field, which onPostExecute reads
 * on the UI thread to build the error toast. The tasks are inner classes, so they reach the
 * activity's views and getApplication directly.
 */
package com.renvifen.android.main.mlm;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.SquareImageView;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.platit.QrCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

/**
 * Shows an invite QR code as soon as it opens and shares an invite link on demand.
 * MyApplication.mlmID above zero selects the MLM variant of both server calls; otherwise the
 * RenviFen variant is used.
 */
public class InviteUserMlmActivity extends BaseActivity {

    public static int REQUEST_PERMISSION_CONTACT = 783;
    /**
     * Key of the boolean extra set by InviteUserActivity.
     */
    public static String EMAIL_ARG = "isEmail";

    private boolean isEmail;
    private SquareImageView imageViewQrCode;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_user_mlm);

        imageViewQrCode = findViewById(R.id.imageViewQrCode);
        // A launch without the extra reads as false, the same value the QR button sends.
        isEmail = getIntent().getBooleanExtra(EMAIL_ARG, false);

        UIHelper.setStatusBarColor(this);
        MyActionBar.createActionBar(getSupportActionBar(), MyApplication.mlmID > 0 ? getString(R.string.mlm_invite_friend) : getString(R.string.renvifen_invite_friend), this);

        // Exactly one QR task runs per creation. The MLM one sends mlmID as a string, and the
        // other sends only the application.
        if (MyApplication.mlmID > 0)
            new InviteToMLMQRTask().execute();
        else
            new InviteToRenviFenQRTask().execute();
    }

    public void onLogoClick(View v) {
        this.onBackPressed();
    }

    /**
     * Each tap starts a new task, so repeated taps send repeated requests and each result opens
     * its own chooser.
     */
    public void onInviteSend(View v){
        new InviteToRenviFenTask().execute();
    }

    /**
     * Static so any activity can share text: it wraps a plain-text ACTION_SEND intent in a chooser
     * titled "Share".
     */
    public static void shareIntent(Activity activity, String msg){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");
        activity.startActivity(Intent.createChooser(sendIntent, "Share"));
    }

    /**
     * Fetches the MLM link when mlmID is positive and the RenviFen link otherwise, in both cases
     * with an empty first argument.
     */
    private class InviteToRenviFenTask extends AsyncTask<Void, String, String> {

        private Exception ex;

        @Override
        protected String doInBackground(Void... params) {


                try{
                    MainManager mainManager = new MainManager();
                    mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

                    return MyApplication.mlmID > 0 ? mainManager.InviteToMLMLink("", getApplication()) : mainManager.InviteToRenviFenLink("", getApplication());
                }catch (Exception e){
                    e.printStackTrace();
                    ex = e;
                }

            // Null here means the call threw. The call itself may also return null or empty text,
            // and then ex stays null.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            // Null and empty both count as failure. The toast then prints ex, which appears as
            // "null" when the call returned without throwing.
            if (!TextUtils.isEmpty(result)) {

                // The link is copied before the chooser opens, so it stays on the clipboard even
                // if the user cancels the share.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("RenviFen", result);
                clipboard.setPrimaryClip(clip);

                shareIntent(InviteUserMlmActivity.this, result);
                Toast.makeText(InviteUserMlmActivity.this, R.string.link_copy_to_clipboard, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(InviteUserMlmActivity.this, "Error (link): " + ex, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Fetches the RenviFen QR content with only the application as argument; the rest of the flow
     * matches InviteToMLMQRTask.
     */
    private class InviteToRenviFenQRTask extends AsyncTask<Void, String, String> {

        private Exception ex;

        @Override
        protected String doInBackground(Void... params) {


            try{
                MainManager mainManager = new MainManager();
                mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

                return mainManager.InviteToRenviFenQR(getApplication());

            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            try {
                // The bitmap is sized to the view's width and height as they are when the result
                // arrives. When encodeAsBitmap returns null, the previous image is left in place
                // and the error is shown.
                Bitmap bitmap = QrCodeActivity.encodeAsBitmap(result, BarcodeFormat.QR_CODE, imageViewQrCode.getWidth(), imageViewQrCode.getHeight(), InviteUserMlmActivity.this);
                if (bitmap != null) {
                    imageViewQrCode.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(InviteUserMlmActivity.this, "Error (QR): " + ex, Toast.LENGTH_LONG).show();
                }

            } catch (WriterException e) {
                // An encoding failure is reported with its own exception, not with ex, which
                // belongs to the network call.
                Toast.makeText(InviteUserMlmActivity.this, "Error (QR): " + e, Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Same flow as InviteToRenviFenQRTask except that mlmID is sent as a decimal string; for
     * example, 42 becomes "42".
     */
    private class InviteToMLMQRTask extends AsyncTask<Void, String, String> {

        private Exception ex;

        @Override
        protected String doInBackground(Void... params) {


            try{
                MainManager mainManager = new MainManager();
                mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");

                return mainManager.InviteToMLMQR(getApplication(), String.valueOf(MyApplication.mlmID));

            } catch (Exception e) {
                e.printStackTrace();
                ex = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);

            try {
                Bitmap bitmap = QrCodeActivity.encodeAsBitmap(result, BarcodeFormat.QR_CODE, imageViewQrCode.getWidth(), imageViewQrCode.getHeight(), InviteUserMlmActivity.this);

                if (bitmap != null) {
                    imageViewQrCode.setImageBitmap(bitmap);
                } else {
                    Toast.makeText(InviteUserMlmActivity.this, "Error (QR): " + ex, Toast.LENGTH_LONG).show();
                }

            } catch (WriterException e) {
                Toast.makeText(InviteUserMlmActivity.this, "Error (QR): " + e, Toast.LENGTH_LONG).show();
            }

        }
    }

}
