/*
 * Shows a payment cheque as a QR code and offers ways to pass it on. onCreate reads the amount,
 * note and password from the intent, builds and stores a signed cheque through createCheque, or
 * takes the one saved before a recreation, and turns it into a URL. showQrCode draws that URL in
 * red on white once the image view has a size. The same URL, note, password and cheque then go to
 * the e-mail or account screens, into an SMS, or to the share sheet.
 */
package com.renvifen.android.main.platit;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.database.ChequeDataSource;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.MyExtensionsPortable;
import com.renvifen.android.helpers.SignHMACSHA256;
import com.renvifen.android.helpers.SquareImageView;
import com.renvifen.android.helpers.TimeDate;
import com.renvifen.android.helpers.UIHelper;
import com.renvifen.android.main.mlm.InviteUserMlmActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TimeZone;

public class QrCodeActivity extends AppCompatActivity {
    static private int RED;
    private double amount;
    private String mGeneratedURL = "";
    private String mDescription = "";
    private String mPassword = "";
    private GexChequeCompact chequeObject = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        // Set on every creation, including recreation after a rotation.
        MyApplication.isTransactionsModified = true;
        UIHelper.setStatusBarColor(this);
        RED = getResources().getColor(R.color.redDefault);

        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.platit), this);

        Intent intent = getIntent();

        // The amount falls back to 0 when the extra is missing.
        amount = intent.getDoubleExtra("amount", 0);
        mDescription = intent.getStringExtra("desc");
        mPassword = intent.getStringExtra("pass");

        // A recreated screen (the device turned) shows the cheque it made before.
        if (savedInstanceState != null)
            chequeObject = (GexChequeCompact) savedInstanceState.getSerializable("chequeObject");
        else
            chequeObject = createCheque(amount, GexChequeCompact.GexChequeCompactFlags.getValue(GexChequeCompact.GexChequeCompactFlags.None), mPassword, mDescription);

        mGeneratedURL =  chequeObject.ToFullUrl(Globals.URL_GEX_CHEQUE + "{0}");

        TextView textView = findViewById(R.id.textViewAmount);
        // Uses the currency of MyApplication.mCurrentAccount, the same account createCheque read.
        textView.setText(CurrencyFormat.getValueWithCurrency(amount, MyApplication.mCurrentAccount.currencyID));

        showQrCode();
    }

    /**
     * Builds a cheque of the current account, signed with the device's cheque book key, and stores
     * it in the cheques table. The other pay screens make their cheques here too.
     */
    static GexChequeCompact createCheque(double amount, int flags, String password, String description) {
        // getTimeInMillis gives epoch milliseconds, which do not depend on the calendar's time
        // zone.
        Calendar dateToday = new GregorianCalendar(TimeZone.getTimeZone("GMT"));

        // Integer.valueOf and Long.valueOf throw NumberFormatException on non-numeric text, and
        // the exception reaches the caller.
        int chequeBookID = Integer.valueOf(MyApplication.DeviceInfo.getChequeBookID());
        long accountNumber = Long.valueOf(MyApplication.mCurrentAccount.number);

        // The device key is stored as a hex string and becomes the HMAC-SHA256 signing key for the
        // cheque.
        byte[] key = MyExtensionsPortable.hexStringToByteArray(MyApplication.DeviceInfo.getAes()
                .getKey());
        byte[] iv = { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, };

        SignHMACSHA256 HMACKey = new SignHMACSHA256(key, iv);

        GexChequeCompact chequeObject = GexChequeCompact.Create(dateToday.getTimeInMillis(), chequeBookID,
                accountNumber, MyApplication.mCurrentAccount.currencyID,
                amount, flags, HMACKey, password);

        // Every call creates and stores a new cheque record.
        ChequeDataSource daSource = new ChequeDataSource();
        // The stored record takes its time from chequeObject.Created, so record and cheque share
        // one timestamp; the description is kept only here, not in the cheque.
        daSource.createCheque(MyApplication.DeviceInfo.getChequeBookID(),
                TimeDate.getWSDLFormatTimeWithMillis(new Date(chequeObject.Created)), amount, MyApplication.mCurrentAccount.currencyID,
                accountNumber, description);
        return chequeObject;
    }

    /**
     * The view has no size until layout, so the code is drawn from the first global layout
     * callback. The listener removes itself, so it draws once, and uses the smaller side for both
     * dimensions: a 600 by 480 view gets a 480 by 480 code. A WriterException leaves the image
     * empty.
     */
    private void showQrCode() {
        final SquareImageView qrcodeImage = findViewById(R.id.imageViewQrCode);

        // to obtain the width and height of the qrcodeImage
        qrcodeImage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        int width = qrcodeImage.getWidth();
                        int height = qrcodeImage.getHeight();
                        if (width > height)
                            width = height;
                        qrcodeImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        try {
                            Bitmap bitmap = encodeAsBitmap(mGeneratedURL, BarcodeFormat.QR_CODE, width, width, QrCodeActivity.this);

                            if (bitmap != null) {
                                qrcodeImage.setImageBitmap(bitmap);
                            }
                        } catch (WriterException e) {
                        }
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate reuse this cheque after a recreation.
        outState.putSerializable("chequeObject", chequeObject);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This class does not extend BaseActivity, so it calls BaseActivity's static resume step
        // itself.
        BaseActivity.onResumePin(this);
    }

    /**
     * <p>
     * Encode a URL into a Bitmap.
     * </p>
     *
     * @param URL
     *            A URL to encode.
     * @param format
     *            The format of the code. Which kind of bar code will be created.
     * @param width
     *            The desired width of the Bitmap.
     * @param height
     *            The desired height of the Bitmap.
     * @return The generated code.
     */
    public static Bitmap encodeAsBitmap(String URL, BarcodeFormat format, int width, int height,
                                        Context context) throws WriterException {
        // A null URL gives a null bitmap, which showQrCode skips.
        if (URL == null) {
            return null;
        }

        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0); // nastaveni bilych okraju kodu na nulu

        com.google.zxing.Writer writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(URL, format, width, height, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }

        // The size is read from the matrix rather than from the requested width and height.
        int w = result.getWidth();
        int h = result.getHeight();
        int[] pixels = new int[w * h];

        int color = ContextCompat.getColor(context, R.color.redDefault);

        // Pixels are row-major: (x, y) sits at y * w + x, so with w = 3 the point (1, 2) is index
        // 7. Set modules take the redDefault color and all others white.
        for (int y = 0; y < h; y++) {
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = result.get(x, y) ? color : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    public void onPoslatEmailClick(View v) {
        Intent intent = new Intent(this, EmailActivity.class);
        intent.putExtra("url", mGeneratedURL);
        intent.putExtra("desc", mDescription);
        intent.putExtra("pass", mPassword);
        intent.putExtra("chequeObject", chequeObject);
        startActivity(intent);
    }

    public void onPoslatUcetClick(View v) {
        Intent intent = new Intent(this, UcetActivity.class);
        intent.putExtra("url", mGeneratedURL);
        intent.putExtra("desc", mDescription);
        intent.putExtra("pass", mPassword);
        intent.putExtra("chequeObject", chequeObject);
        startActivity(intent);
    }

    public void onPoslatSmsClick(View v) {

        // Message text is a fixed prefix, the amount with its currency, and the cheque URL.
        String text = ("RenviFen kredit " +
                CurrencyFormat.getValueWithCurrency(amount, MyApplication.mCurrentAccount.currencyID) + ": " + mGeneratedURL);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // An "sms:" URI with no number opens the messaging app with the text filled in and no
        // recipient chosen.
        intent.setData(Uri.parse("sms:"));
        intent.putExtra("sms_body", text);
        startActivity(intent);
    }

    public void onShareClick(View v) {
        InviteUserMlmActivity.shareIntent(this, mGeneratedURL);
    }
}
