package com.renvifen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.bobekos.bobek.scanner.BarcodeView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.main.MainActivity;
import com.renvifen.android.main.prijmout.MyIDQRActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.time.Duration;

import javax.imageio.ImageIO;

/** J16-J19: Jana receives what Peter made with the app (J11, J15) on the same server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: zxing reads the images
@Config(shadows = ReceiveTest.GalleryImage.class)
public class ReceiveTest {

    /** Robolectric's MediaStore hands out a blank bitmap; this runs the real getBitmap, which decodes the picked image. */
    @Implements(MediaStore.Images.Media.class)
    public static class GalleryImage {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) {
            return reflector(Media.class).getBitmap(resolver, uri);
        }
    }

    @ForType(MediaStore.Images.Media.class)
    interface Media {
        @Static @Direct Bitmap getBitmap(ContentResolver resolver, Uri uri);
    }

    private static final long PETER_EUR = 1000000003L, JANA_EUR = 1000000001L;

    /** J16: a cheque scanned by the camera and one picked from the gallery, each checked and received. */
    @Test
    public void receiveOneCheque() throws Exception {
        MainActivity peter = App.loginToMain("peter@example.com", "Peter2024");
        Activity pay = open(peter, 0);
        String scanned = pay(pay, "12.50", ""), picked = pay(pay, "7", "");
        MainActivity jana = switchTo(peter);

        Activity receive = scan(jana, scanned);
        App.tap(receive, "Check validity");
        show(receive);
        assertTrue(App.screen(receive).contains("The code can be received."));
        Activity status = receive(receive, "");
        assertTrue(App.screen(status).contains("Payment received"));

        Activity platba = open(jana, 1);
        App.tap(platba, "Scan an image from the gallery");
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(platba.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(png(picked)));
        shadowOf(platba).receiveResult(shadowOf(platba).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(image));
        status = receive(App.next(platba), "");
        assertTrue(App.screen(status).contains("7,00"));
        assertEquals(new BigDecimal("60.50"), Backend.server.balance(PETER_EUR));
        assertEquals(new BigDecimal("269.50"), Backend.server.balance(JANA_EUR));
    }

    /** J17: a collection QR (J15) with a limit of 20; Jana collects 12.50 of it. */
    @Test
    public void receiveCollectionCheque() throws Exception {
        MainActivity peter = App.loginToMain("peter@example.com", "Peter2024");
        String code = collection(open(peter, 0), "20");
        MainActivity jana = switchTo(peter);
        Activity collect = scan(jana, code);
        show(collect);
        assertTrue(App.screen(collect).contains("Limit: 20,00"));
        App.type(collect, R.id.editTextAmount, "12,50"); // a decimal comma, as the Slovak keyboard gives
        App.tap(collect, "Receive payment");
        Activity status = show(App.next(collect));
        assertTrue(App.screen(status).contains("Payment received"));
        assertEquals(new BigDecimal("67.50"), Backend.server.balance(PETER_EUR));
        assertEquals(new BigDecimal("262.50"), Backend.server.balance(JANA_EUR));
    }

    /** J18: with the switch on, scans make pending transfers; refuse all, refuse one, confirm all. */
    @Test
    public void receiveManyCheques() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(150, 0));
        MainActivity peter = App.loginToMain("peter@example.com", "Peter2024");
        Activity pay = open(peter, 0);
        String a = pay(pay, "3", ""), b = pay(pay, "4", ""), c = pay(pay, "5", "1234");
        MainActivity jana = switchTo(peter);
        menu(jana, "Settings");
        App.tap(App.next(jana), "Receive several payments at once");

        Activity multi = open(jana, 1);
        assertEquals("MultiPlatbaActivity", multi.getClass().getSimpleName());
        BarcodeView camera = multi.findViewById(R.id.barcodeView);
        ListView list = multi.findViewById(R.id.listViewAmounts);
        camera.scan(a);
        camera.scan(b);
        camera.scan(a); // the same cheque again: it blinks, nothing is sent
        settle();
        assertEquals(2, list.getCount());
        assertEquals(2, pending());
        assertTrue(App.screen(show(multi)).contains("7,00"));
        multi.findViewById(R.id.imageViewCancel).performClick();
        yes();
        assertEquals(0, list.getCount());
        assertEquals(0, pending());

        camera.scan(c); // asks for the password: a wrong one, then the right one
        camera.scan(c); // read again while its prompt is open: no second prompt
        App.idle();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d instanceof AlertDialog
                && "This payment requires a password".equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))).count());
        answer("9999");
        assertTrue(App.screen(multi).contains("The password is not right."));
        settle();
        answer("1234");
        camera.scan(a); // released by the refusal, so it can be received again
        settle();
        assertEquals(2, pending());
        list.getAdapter().getView(1, null, list).findViewById(R.id.imageViewArrow).performClick();
        yes();
        assertTrue(App.screen(show(multi)).contains("5,00"));
        multi.findViewById(R.id.imageViewSubmit).performClick();
        App.idle();
        assertEquals("Payments received: 5,00 EUR", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(0, pending());
        assertEquals(new BigDecimal("75.00"), Backend.server.balance(PETER_EUR));
        assertEquals(new BigDecimal("255.00"), Backend.server.balance(JANA_EUR));
    }

    /** J19: my ID QR from the server, cached per account; it carries the account that J14 pays to. */
    @Test
    public void showMyIdQr() throws Exception {
        MainActivity jana = App.loginToMain("jana@example.com", "Heslo123");
        Activity platba = open(jana, 1);
        App.tap(platba, "My ID QR code");
        Activity idqr = show(App.next(platba));
        String code = App.readQr(idqr.findViewById(R.id.imageViewQrCode));
        System.out.println(code);
        assertTrue(code, code.startsWith(Globals.URL_WEB_MAIN + "idq/"));
        assertEquals(JANA_EUR, GexChequeCompact.FromFullUrl(code).AccountNumber);
        String cached = MyIDQRActivity.getPref("1000000001", jana);
        App.tap(platba, "My ID QR code");
        assertEquals(code, App.readQr(App.next(platba).findViewById(R.id.imageViewQrCode)));
        assertEquals(cached, MyIDQRActivity.getPref("1000000001", jana));
    }

    /** The refusals: a cheque received twice, a wrong password, foreign codes, an amount over the limit. */
    @Test
    public void refusals() throws Exception {
        MainActivity peter = App.loginToMain("peter@example.com", "Peter2024");
        Activity pay = open(peter, 0);
        String once = pay(pay, "5", ""), locked = pay(pay, "6", "1234"), collection = collection(pay, "20");
        MainActivity jana = switchTo(peter);

        receive(scan(jana, once), "");
        Activity again = scan(jana, once);
        App.tap(again, "Check validity");
        assertTrue(App.screen(again).contains("The code cannot be received."));
        Activity status = receive(again, "");
        assertTrue(App.screen(status).contains("The cheque has already been received."));

        Activity receive = scan(jana, locked);
        assertTrue(App.screen(receive).contains("This payment requires a password"));
        status = receive(receive, "9999");
        assertTrue(App.screen(status).contains("The password is not right."));

        scan(jana, "https://example.org/?p=AAAA");
        assertEquals("Wrong QR code.", ShadowToast.getTextOfLatestToast());
        scan(jana, Globals.URL_WEB_MAIN + "about");
        assertEquals("Wrong QR code.", ShadowToast.getTextOfLatestToast());

        Activity collect = scan(jana, collection);
        App.type(collect, R.id.editTextAmount, ".");
        App.tap(collect, "Receive payment");
        assertEquals("Enter the amount to receive", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(collect).getNextStartedActivity());
        App.type(collect, R.id.editTextAmount, "20.01");
        App.tap(collect, "Receive payment");
        status = show(App.next(collect));
        assertTrue(App.screen(status).contains("The amount must be above 0 and at most 20.00."));
        assertEquals(new BigDecimal("75.00"), Backend.server.balance(PETER_EUR));
        assertEquals(new BigDecimal("255.00"), Backend.server.balance(JANA_EUR));
    }

    /** J15: a collection QR with this limit made from the pay screen; the code it shows. */
    private static String collection(Activity pay, String limit) throws Exception {
        App.tap(pay, "Create a collection QR code");
        Activity inkasni = App.next(pay);
        App.type(inkasni, R.id.editTextAmount, limit);
        App.tap(inkasni, "Create QR code");
        show(inkasni);
        return App.readQr(inkasni.findViewById(R.id.imageViewQrCode));
    }

    /** J11: the amount (and password) on the pay screen -> QrCodeActivity; the URL its Share hands out. */
    private static String pay(Activity pay, String amount, String password) {
        App.type(pay, R.id.editTextAmount, amount);
        App.type(pay, R.id.editTextHeslo, password);
        App.tap(pay, "Pay");
        Activity qr = show(App.next(pay));
        App.tap(qr, "Share");
        Intent chooser = shadowOf(qr).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** Logs the user out through the overflow (J9) and Jana in from the app's start. */
    private static MainActivity switchTo(MainActivity user) {
        menu(user, "Log out");
        yes();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return App.loginToMain("jana@example.com", "Heslo123");
    }

    /** Taps a main menu row (0 Pay, 1 Receive) and returns the screen it opens. */
    private static Activity open(MainActivity main, int row) {
        shadowOf((ListView) main.findViewById(R.id.listViewMenu)).performItemClick(row);
        return App.next(main);
    }

    /** The overflow menu of the main screen, its item with this title. */
    private static void menu(MainActivity main, String title) {
        main.findViewById(R.id.imageViewMenu).performClick();
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getCount(); i++) {
            if (title.contentEquals(((MenuItem) items.getItemAtPosition(i)).getTitle())) items.performItemClick(null, i, i);
        }
        App.idle();
    }

    /** The Receive row's scanner with the camera reading this code; the screen it opens, or itself. */
    private static Activity scan(MainActivity main, String code) {
        Activity platba = open(main, 1);
        ((BarcodeView) platba.findViewById(R.id.barcodeView)).scan(code);
        App.idle();
        return shadowOf(platba).peekNextStartedActivity() == null ? platba : show(App.next(platba));
    }

    /** Receives the cheque on PrijmoutPlatbaActivity and returns the status screen. */
    private static Activity receive(Activity receive, String password) {
        App.type(receive, R.id.editTextPassword, password);
        App.tap(receive, "Receive");
        return show(App.next(receive));
    }

    private static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Types the password into the prompt and taps OK. */
    private static void answer(String password) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("This payment requires a password", shadowOf(prompt).getTitle().toString());
        ((EditText) shadowOf(prompt).getView()).setText(password);
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle();
    }

    /** Lets the screen's delayed resets run. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    private static long pending() {
        return Backend.server.transfers().stream().filter(t -> t.cheque != null && t.state == 0).count();
    }

    private static Activity show(Activity a) {
        System.out.println(App.screen(a));
        return a;
    }

    /** A photo of the code: a PNG made with zxing's encoder. */
    private static byte[] png(String code) throws Exception {
        BitMatrix m = new MultiFormatWriter().encode(code, BarcodeFormat.QR_CODE, 400, 400);
        BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
