/*
 * Builds a signed bonus payment cheque from the amount and bonus passed in the intent, records it
 * locally, and shows its URL as a QR code. onCreate reads the intent, creates the cheque or
 * restores it, and stores a database row only on first creation. It then waits for the first
 * layout pass to learn the image view's size before encoding. onSaveInstanceState keeps the cheque
 * so a recreated screen shows the same one, and encodeAsBitmap paints the code in BLUE, which
 * onCreate must set before any encoding.
 */
package com.renvifen.android.main.bonusy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.renvifen.android.BaseActivity;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.R;
import com.renvifen.android.classes.Main.vClientBonus;
import com.renvifen.android.database.ChequeDataSource;
import com.renvifen.android.helpers.CurrencyFormat;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.helpers.MyActionBar;
import com.renvifen.android.helpers.MyExtensionsPortable;
import com.renvifen.android.helpers.SignHMACSHA256;
import com.renvifen.android.helpers.SquareImageView;
import com.renvifen.android.helpers.TimeDate;
import com.renvifen.android.helpers.UIHelper;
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

public class BonusQrCodeActivity extends BaseActivity {

    /**
     * Colour of the dark QR modules; onCreate reads it from resources before the layout listener
     * can call encodeAsBitmap.
     */
    private static int BLUE;
    /**
     * The cheque on screen, kept across recreation through onSaveInstanceState so a new signature
     * and row are not made.
     */
    private GexChequeCompact cheque;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_qr_code);
        MyApplication.isTransactionsModified = true;

        UIHelper.setStatusBarColor(this);

        BLUE = getResources().getColor(R.color.blueBonuses);
        MyActionBar.createActionBar(getSupportActionBar(), getString(R.string.platit), this);

        Intent intent = getIntent();

        final double amount;
        final vClientBonus bonus;
        // The amount arrives as text already checked and dot-separated by BonusVlozitActivity; a
        // missing or malformed extra makes parseDouble throw here.
        amount = Double.parseDouble(intent.getStringExtra("amount"));
        TextView amountTv = findViewById(R.id.textViewAmount);
        bonus = (vClientBonus) intent.getSerializableExtra(BonusyActivity.BONUS_ARG);
        // The bonus number is held as text and must be all digits, or parseLong throws
        // NumberFormatException.
        final long bonusNumber = Long.parseLong(bonus.number);

        amountTv.setText(CurrencyFormat.getValueWithCurrency(amount, bonus.currencyID));


        // getTimeInMillis is epoch milliseconds whatever the zone, so this calendar's current time
        // becomes the cheque's creation time.
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        final int chequeBookID = Integer.valueOf(MyApplication.DeviceInfo.getChequeBookID());
        // The device's hex key becomes raw bytes for the HMAC-SHA256 signer passed to Create.
        final byte[] key = MyExtensionsPortable.hexStringToByteArray(MyApplication.DeviceInfo.getAes().getKey());

        int flags = GexChequeCompact.GexChequeCompactFlags.getValue(GexChequeCompact.GexChequeCompactFlags.Bonus);
        byte[] iv = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
        // A recreated screen (the device turned) shows the cheque it made and stored before.
        if (savedInstanceState != null)
            cheque = (GexChequeCompact) savedInstanceState.getSerializable("cheque");
        else
            cheque = GexChequeCompact.Create(calendar.getTimeInMillis(), chequeBookID, bonusNumber, bonus.currencyID, amount, flags, new SignHMACSHA256(key, iv), "");
        // Passes a template ending in {0}, which ToFullUrl fills to give the text the QR code
        // encodes.
        final String mGeneratedURL = cheque.ToFullUrl(Globals.URL_GEX_CHEQUE + "{0}");

        // save generated cheque to database
        ChequeDataSource chequeDS = new ChequeDataSource();
        // Stored only on first creation, so turning the device does not add a second row; the time
        // comes from cheque.Created so the row matches the signed cheque.
        if (savedInstanceState == null)
            chequeDS.createCheque(MyApplication.DeviceInfo.getChequeBookID(), TimeDate.getWSDLFormatTimeWithMillis(new Date(cheque.Created)), amount, bonus.currencyID, bonusNumber, "");

        final SquareImageView imageView = findViewById(R.id.imageViewQrCode);

        // Before layout the view's width and height are 0, so encoding waits for the first global
        // layout.
        ViewTreeObserver vto = imageView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int width = imageView.getWidth();
                int height = imageView.getHeight();
                // The smaller side keeps the square code inside the view: for 600×480 the size is
                // 480.
                int size = (width > height) ? height : width;

                // Removed before encoding so later layout passes do not build the bitmap again.
                imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                try {
                    Bitmap bitmap = encodeAsBitmap(mGeneratedURL, BarcodeFormat.QR_CODE, size, size);
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                } catch (WriterException e) {
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putSerializable("cheque", cheque);
    }

    /**
     * Returns null for null contents or a format ZXing cannot write, and the caller then leaves
     * the view empty.
     */
    Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int img_width, int img_height) throws WriterException {
        if (contents == null) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        // A zero margin lets the code fill the whole size with no quiet zone.
        hints.put(EncodeHintType.MARGIN, 0);
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result;
        try {
            result = writer.encode(contents, format, img_width, img_height, hints);
        } catch (IllegalArgumentException iae) {
            // Unsupported format
            return null;
        }
        // Uses the matrix's own size, which the writer can make larger than requested when the
        // code needs more modules.
        int width = result.getWidth();
        int height = result.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            // Row-major index: with width 480, pixel (2, 3) lands at 3 × 480 + 2 = 1442.
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Light modules are transparent so the layout's background shows between the blue
                // ones.
                pixels[offset + x] = result.get(x, y) ? BLUE : Color.TRANSPARENT;
            }
        }

        // ARGB_8888 keeps the alpha channel that the transparent pixels need.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Returns "UTF-8" if any character is above 0xFF, otherwise null; "é" (0xE9) alone gives null.
     */
    private static String guessAppropriateEncoding(CharSequence contents) {
        // Very crude at the moment
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

}
