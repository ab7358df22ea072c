/*
 * Camera and gallery QR scanner that routes a scanned code either to a payment screen or to a
 * cheque-receiving screen, depending on the resultType extra. onStart asks for camera permission
 * or starts the scan, and onRequestPermissionsResult starts it once granted. onStop disposes the
 * subscription and clears wasScanned, so each return to the foreground resubscribes. Camera frames
 * and gallery images both end in processCode, which filters out foreign codes, sets wasScanned to
 * drop further frames, and opens the next activity. The flash, gallery, top-up, ID QR and close
 * buttons are layout click handlers.
 */
package com.renvifen.android.main.prijmout;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bobekos.bobek.scanner.BarcodeView;
import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.R;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.DobitUcetActivity;
import com.renvifen.android.main.platit.PlatitIDQrActivity;
import com.renvifen.android.main.platit.PlatitQRActivity;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Hashtable;

public class PlatbaActivity extends AppCompatActivity {

  public static int REQUEST_PERMISSION_CAMERA = 753;
  public static final String ARG_TYPE_RESULT = "resultType";//ARG_TYPE_RESULT - 0 (Prijmout), ARG_TYPE_RESULT - 1 (Zaplatit)

  BarcodeView barcodeView;
  private Disposable disposable;
  private TextView textViewShowIdqr;
  /**
   * Read from ARG_TYPE_RESULT with a default of 0, so an intent without the extra opens receiving
   * mode.
   */
  private int pageType;/*1- pageType for paying, 0 for receiving */

  /*Flashlight toggle state*/
  private boolean isFlash = false;
  private ImageView imageViewFlash;

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_platba);
    UIHelper.setStatusBarColor(this);

    pageType = getIntent().getIntExtra(ARG_TYPE_RESULT, 0);
    imageViewFlash = findViewById(R.id.imageViewFlash);
    barcodeView = findViewById(R.id.barcodeView);
    textViewShowIdqr = findViewById(R.id.textViewShowIdqr);
    // The button for the user's own ID QR stays visible only in receiving mode (0).
    if (pageType != 0) {
      textViewShowIdqr.setVisibility(View.GONE);
    }

    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }

  @Override protected void onStart() {
    super.onStart();
    // Permission is checked on every onStart because onStop disposes the scanner subscription and
    // it must be recreated.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
      ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.CAMERA },
          REQUEST_PERMISSION_CAMERA);
    } else {
      startScan();
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_PERMISSION_CAMERA) {
      // An empty grantResults array means the request was interrupted; on denial or interruption
      // no scan starts.
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        startScan();
      }
    }
  }

  public void onImageGalleryClick(View view) {
    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
    photoPickerIntent.setType("image/*");
    startActivityForResult(photoPickerIntent, SELECT_PHOTO);
  }

  private static final int SELECT_PHOTO = 412;

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case SELECT_PHOTO:
        if (resultCode == RESULT_OK && data != null) {
          Uri selectedImage = data.getData();
          String code = null;
          try {
            Bitmap thumbnail = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImage);
            // The picked image is halved in each dimension before decoding to shrink the pixel
            // array: a 4000x3000 photo becomes 2000x1500, so getCodeFromImage allocates 3,000,000
            // ints instead of 12,000,000. Because of integer division, a 1-pixel side becomes 0,
            // which makes createScaledBitmap throw and lands in the catch below.
            int width = thumbnail.getWidth() / 2;
            int height = thumbnail.getHeight() / 2;
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(thumbnail, width, height, false);

            code = getCodeFromImage(scaledBitmap);
            processCode(code);
          } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Na obrázku nebol detekovaný správny QR kód", Toast.LENGTH_LONG).show();
          }
        }
        super.onActivityResult(requestCode, resultCode, data);
        break;
    }
  }

  /**
   * Copies the bitmap's ARGB pixels into a zxing luminance source, binarizes it with
   * HybridBinarizer and decodes it with MultiFormatReader, which tries several barcode formats
   * rather than only QR. TRY_HARDER spends more time for better detection in photos. Throws
   * NotFoundException when nothing decodes.
   */
  private String getCodeFromImage(Bitmap bMap)
      throws FormatException, ChecksumException, NotFoundException {
    int width = bMap.getWidth();
    int height = bMap.getHeight();
    int[] pixels = new int[width * height];

    bMap.getPixels(pixels, 0, width, 0, 0, width, height);
    LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
    BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
    Reader reader = new MultiFormatReader();
    Hashtable<DecodeHintType, Object> hints = new Hashtable<DecodeHintType, Object>();
    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
    Result result = reader.decode(binaryBitmap, hints);
    return result.getText();
  }

  /**
   * Stops the camera stream from handling further codes after one was accepted; set in processCode
   * and cleared on rejection and in onStop.
   */
  boolean wasScanned = false;

  private void startScan() {
    // observeOn moves each barcode to the main thread, where processCode can show toasts and start
    // activities.
    disposable = barcodeView.setBarcodeFormats(Barcode.QR_CODE)
        .setBeepSound(true)
        .setAutoFocus(true)
        .getObservable()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Barcode>() {
          @Override public void accept(Barcode barcode) throws Exception {
            if (wasScanned) {
              return;
            }

            String code = barcode.rawValue;
            try {
              processCode(code);
            } catch (Exception e) {
              e.printStackTrace();
              Toast.makeText(PlatbaActivity.this, "Špatný QR kód!", Toast.LENGTH_LONG).show();
            }
          }
        });
  }

  /**
   * Checks run in this order: empty, then the app's own address, then lock the scanner, then
   * route. Paying sends "/idq/" URLs to the ID QR payment and all other codes to the QR payment.
   * Receiving parses a compact cheque.
   */
  private void processCode(String code) throws Exception {
    if (TextUtils.isEmpty(code)) {
      Toast.makeText(this, "Scanned code is empty. Try it again.", Toast.LENGTH_LONG).show();
      return;
    }

    // The app's own codes carry its web address (Globals.URL_WEB_MAIN).
    if (!code.contains("renvifen") && !code.startsWith(Globals.URL_WEB_MAIN)) {
      Toast.makeText(this, "Wrong QR code.", Toast.LENGTH_LONG).show();
      return;
    }

    // Set before routing so frames that arrive while the next activity opens are dropped; on the
    // paying path it stays set until onStop.
    wasScanned = true;

    if (pageType == 1) {/* This type for payment*/
      if (code.contains("/idq/")) {
        Intent intent = new Intent(this, PlatitIDQrActivity.class);
        intent.putExtra("idqr_url", code);
        startActivity(intent);
      } else {
        Intent intent = new Intent(this, PlatitQRActivity.class);
        intent.putExtra("qrcode", code);
        startActivity(intent);
      }
      return;
    }

    // Receiving mode: FromFullUrl parses the code into a cheque. Null means it is not a cheque,
    // and wasScanned is cleared so the camera keeps scanning. The message shown depends on whether
    // the code contains "renvifen".
    GexChequeCompact gex = GexChequeCompact.FromFullUrl(code);
    if (gex == null) {
      if (code.contains("renvifen")) {
        Toast.makeText(this, R.string.spatny_qr_kod_renvifen, Toast.LENGTH_LONG).show();
      } else {
        Toast.makeText(this, getString(R.string.spatny_qr_kod), Toast.LENGTH_LONG).show();
      }

      wasScanned = false;
      return;
    }

    GexChequeCompact.GexChequeCompactFlags flagState =
        GexChequeCompact.GexChequeCompactFlags.fromValue(gex.Flags);
    // Custom-flagged cheques go to PrijmoutInkasniQrActivity, where the receiver types the amount.
    if (flagState == GexChequeCompact.GexChequeCompactFlags.Custom) {
      Intent intent = new Intent(this, PrijmoutInkasniQrActivity.class);
      intent.putExtra("gex", gex);
      startActivity(intent);
      return;
    }

    // A negative CurrencyCode or Book rejects the cheque for receiving and points the user to the
    // paying section; wasScanned is cleared so scanning resumes.
    if (gex.CurrencyCode < 0 || gex.Book < 0) {
      Toast.makeText(this, "Ak chcete zaplatiť oskenujte QR kód v sekcii Platiť/Oskenovať QR kód",
          Toast.LENGTH_LONG).show();
      wasScanned = false;
      return;
    }
    // All other cheques go to PrijmoutPlatbaActivity, with gex passed as a Serializable extra.
    Intent intent = new Intent(this, PrijmoutPlatbaActivity.class);
    intent.putExtra("gex", gex);
    startActivity(intent);
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs the PIN check from BaseActivity, because this class extends AppCompatActivity rather
    // than BaseActivity.
    BaseActivity.onResumePin(this);
  }

  public void onDobitClick(View v) {
    startActivity(new Intent(this, DobitUcetActivity.class));
  }

  @Override protected void onStop() {
    if (disposable != null) {
      disposable.dispose();
    }

    // Clearing the flag here lets a new code be accepted after returning from the screen that the
    // previous code opened.
    wasScanned = false;
    super.onStop();
  }

  public void onIconClick(View v) {
    finish();
  }

  public void onShowIDQRClick(View v) {
    //show activity with ID QR
    startActivity(new Intent(this, MyIDQRActivity.class));
  }

  public void onFlashClick(View v) {
    //change logic with flash
    isFlash = !isFlash;
    imageViewFlash.setImageResource(isFlash ? R.drawable.flash_on : R.drawable.flash_off);
    barcodeView.setFlash(isFlash);
  }
}
