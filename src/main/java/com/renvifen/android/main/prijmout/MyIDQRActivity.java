/*
 * Shows the current account's ID QR image, taking it from a per-account Base64 cache in shared
 * preferences when present and otherwise fetching it over SOAP. onCreate looks up the cache. On a
 * miss, the CreateIDQRImage task calls MainManager.CreateIDQRImage off the main thread. Its
 * onPostExecute then displays the Base64 image and stores it under the account number, so later
 * visits skip the network call. getPref and setPref are static and read and write the same
 * preferences file by key.
 */
package com.renvifen.android.main.prijmout;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;
import android.widget.Toast;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.InkasniQrResponse;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.SquareImageView;

public class MyIDQRActivity extends BaseActivity {

  private SquareImageView imageViewQrCode;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_idqr);
    MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.my_idqr_page_title), this);

    imageViewQrCode = findViewById(R.id.imageViewQrCode);
    TextView tvAccountName = findViewById(R.id.tvAccountName);
    tvAccountName.setText(MyApplication.mCurrentAccount.displayName);//Logged User

    // The cache key is the account number, so each account keeps its own image in
    // "RenviFenPrefsFile".
    String base64LoggedAccountIDQrCode = getPref(MyApplication.mCurrentAccount.number, this);
    // TextUtils.isEmpty covers both a missing key (getPref returns null) and a stored empty
    // string, and either one triggers a fresh fetch.
    if (TextUtils.isEmpty(base64LoggedAccountIDQrCode)) {
      new CreateIDQRImage().execute();
    }else {
      loadQrCode(base64LoggedAccountIDQrCode);
    }
  }

  public static String getPref(String pref, Context context) {
    SharedPreferences settings = context.getSharedPreferences(Globals.PREFS_NAME, Context.MODE_PRIVATE);
    return settings.getString(pref, null);
  }

  /**
   * commit writes synchronously on the calling thread and returns a success flag, which is not
   * checked here; in this class it runs from onPostExecute on the main thread.
   */
  public static void setPref(Context context, String key, String value) {
    SharedPreferences settings = context.getSharedPreferences(Globals.PREFS_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = settings.edit();
    editor.putString(key, value);
    editor.commit();
  }

  /**
   * Base64.decode throws IllegalArgumentException on malformed input, and BitmapFactory returns
   * null for bytes it cannot decode, which leaves the image view empty.
   */
  private void loadQrCode(String base64) {
    byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
    imageViewQrCode.setImageBitmap(bitmap);
  }

  private class CreateIDQRImage extends AsyncTask<Void, String, InkasniQrResponse> {

    /**
     * Written in doInBackground and read in onPostExecute, so the toast can show what went wrong.
     */
    private Exception ex;

    @Override protected void onPostExecute(InkasniQrResponse result) {
      super.onPostExecute(result);
      if (result != null) {
        loadQrCode(result.getBase64Image());
        setPref(MyIDQRActivity.this, MyApplication.mCurrentAccount.number, result.getBase64Image());
      } else {
        Toast.makeText(MyIDQRActivity.this, "Error: " + ex, Toast.LENGTH_LONG).show();
      }
    }

    @Override protected InkasniQrResponse doInBackground(Void... params) {
      try {
        MainManager mainManager = new MainManager();
        mainManager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
        return mainManager.CreateIDQRImage(MyApplication.mCurrentAccount.number, MyIDQRActivity.this.getApplication());
      } catch (Exception e) {
        e.printStackTrace();
        ex = e;
      }
      return null;
    }
  }
}
