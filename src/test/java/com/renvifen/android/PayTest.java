/*
 * Drives each payment flow through the real screens under Robolectric. Each test logs in, opens
 * the pay screen from the main menu, acts on it, then checks the screens and the server's balances
 * and transfers. The helpers chain together: pay reaches the pay screen, cheque goes from an
 * entered payment to its cheque QR, and scan goes through the scanner. assertStatus takes the next
 * started screen and checks that it is the status screen with the expected texts. The balances are
 * worked from 250.00 on the paying account: after the 20 EUR cheque it holds 230.00.
 */
package com.renvifen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.bobekos.bobek.scanner.BarcodeView;
import com.renvifen.android.classes.Main.ChequeItemSync;
import com.renvifen.android.database.ChequeDataSource;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.main.StatusActivity;
import com.renvifen.android.main.platit.EmailActivity;
import com.renvifen.android.main.platit.InkasniQRActivity;
import com.renvifen.android.main.platit.PlatitIDQrActivity;
import com.renvifen.android.main.platit.PlatitQRActivity;
import com.renvifen.android.main.platit.PlatitSumaActivity;
import com.renvifen.android.main.platit.QrCodeActivity;
import com.renvifen.android.main.platit.UcetActivity;

import java.math.BigDecimal;
import java.util.List;

import backend.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J11-J15: paying, each from the app's start (jana@example.com) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** J11: account choice, an amount refused, then the cheque QR: shown, stored (once, also when turned), sent by SMS and share. */
    @Test
    public void payByShowingChequeQr() throws Exception {
        PlatitSumaActivity suma = pay();
        ListView accounts = suma.findViewById(R.id.expandableListView);
        shadowOf(accounts).performItemClick(0);
        // Row index 1 is the CZK account, which is why the QR below carries account 1000000002 and
        // currency code 2.
        shadowOf(accounts).performItemClick(1); // the CZK account
        App.idle();
        App.type(suma, R.id.editTextAmount, "1.234"); // the amount rules' cases: PayRulesTest
        App.tap(suma, "Pay");
        // A refused amount must both show the message and start no screen.
        assertTrue(App.screen(suma).contains("Invalid amount."));
        assertNull(shadowOf(suma).getNextStartedActivity());
        // The amount uses a decimal comma and shows as "12,50 CZK". The note and the password both
        // go into the cheque.
        QrCodeActivity qr = (QrCodeActivity) cheque(suma, "12,50", "Obed", "4321");
        System.out.println(App.screen(qr));
        assertTrue(App.screen(qr).contains("12,50 CZK"));
        // The QR image is decoded back to its URL and parsed, so the checks read what a receiver
        // would scan, not the screen text.
        GexChequeCompact shown = GexChequeCompact.FromFullUrl(App.readQr(qr.findViewById(R.id.imageViewQrCode)));
        assertEquals(1000000002L, shown.AccountNumber);
        assertEquals(2, shown.CurrencyCode);
        assertEquals(12.5, shown.Amount, 0);
        // Flags is 2 here because the password "4321" was set; the cheque in the e-mail test has
        // none.
        assertEquals(2, shown.Flags); // password
        // Opening the QR screen already wrote exactly one cheque to the local database.
        List<ChequeItemSync> stored = new ChequeDataSource().getAllCheques();
        assertEquals(1, stored.size());
        assertEquals(1000000002L, stored.get(0).accountNumber);
        assertEquals("Obed", stored.get(0).description);
        // A second QR screen is built from the same intent, so that recreating it does not disturb
        // the first one, which is still used below.
        ActivityController<QrCodeActivity> turned = Robolectric.buildActivity(QrCodeActivity.class, qr.getIntent()).setup();
        App.idle();
        String url = App.readQr(turned.get().findViewById(R.id.imageViewQrCode));
        turned.recreate(); // the device turned: the same cheque, no second record
        App.idle();
        assertEquals(url, App.readQr(turned.get().findViewById(R.id.imageViewQrCode)));
        // The count of 2 covers the first QR screen and the one built from its intent; the
        // recreate is expected to add none.
        assertEquals(2, new ChequeDataSource().getAllCheques().size());
        App.tap(qr, "Send by SMS");
        Intent sms = shadowOf(qr).getNextStartedActivity();
        // The body may carry text before the link, so only its end is compared, while Share must
        // hand out exactly the URL.
        assertEquals("sms:", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").endsWith(Globals.URL_GEX_CHEQUE + shown.base64String));
        App.tap(qr, "Share");
        // Share starts a chooser; the real send intent sits inside it under EXTRA_INTENT.
        Intent share = shadowOf(qr).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Globals.URL_GEX_CHEQUE + shown.base64String, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** J12: the cheque sent to an account number: an unknown account and a wrong password fail, then the money moves. */
    @Test
    public void sendChequeToAccount() {
        Activity qr = cheque(pay(), "20", "Lístky", "1234");
        App.tap(qr, "Send to an account");
        // Peeking leaves the intent queued, so App.next still opens it. The copy then starts a
        // second UcetActivity with the password replaced.
        Intent toUcet = shadowOf(qr).peekNextStartedActivity();
        UcetActivity ucet = (UcetActivity) App.next(qr);
        System.out.println(App.screen(ucet));
        App.type(ucet, R.id.editText, "9999999999");
        App.tap(ucet, "Send");
        assertStatus(ucet, "Payment not sent", "The account 9999999999 doesn't exist.");
        // Only the "pass" extra differs from the real screen's intent, so the server's refusal can
        // only come from the wrong password.
        UcetActivity wrongPassword = App.start(UcetActivity.class, new Intent(toUcet).putExtra("pass", "9999"));
        App.type(wrongPassword, R.id.editText, "1000000003");
        App.tap(wrongPassword, "Send");
        assertStatus(wrongPassword, "Payment not sent", "The password is not right.");
        // After the two refusals the original screen, with the right password, sends to an
        // existing account.
        App.type(ucet, R.id.editText, "1000000003");
        App.tap(ucet, "Send");
        assertStatus(ucet, "Payment sent", "20,00 EUR");
        // The paying account goes from 250.00 to 230.00 with 20, and the receiving one ends at
        // 100.00.
        assertEquals(new BigDecimal("230.00"), Backend.server.balance(1000000001L));
        assertEquals(new BigDecimal("100.00"), Backend.server.balance(1000000003L));
        List<State.Transfer> transfers = Backend.server.transfers();
        assertEquals("Lístky", transfers.get(transfers.size() - 1).description);
        // Sending the same cheque again is refused by the server, because each cheque can be
        // received once.
        App.tap(ucet, "Send");
        assertStatus(ucet, "Payment not sent", "The cheque has already been received.");
    }

    /** J13: the cheque sent by e-mail; an invalid address is refused before anything is sent. */
    @Test
    public void sendChequeByEmail() {
        // Neither a note nor a password is entered, so this cheque is open to whoever the e-mail
        // reaches.
        Activity qr = cheque(pay(), "15", "", "");
        App.tap(qr, "Send by e-mail");
        EmailActivity email = (EmailActivity) App.next(qr);
        App.type(email, R.id.editText, "eva@example");
        App.tap(email, "Send");
        System.out.println(App.screen(email));
        assertTrue(App.screen(email).contains("Enter a valid e-mail address."));
        // A malformed address starts no screen, so nothing reaches the server.
        assertNull(shadowOf(email).getNextStartedActivity());
        App.type(email, R.id.editText, "eva@example.com");
        App.tap(email, "Send");
        assertStatus(email, "Payment sent", "15,00 EUR");
        // The payer has 250 − 15 = 235.00, and the addressee's account gains 15 to reach 515.00.
        assertEquals(new BigDecimal("235.00"), Backend.server.balance(1000000001L));
        assertEquals(new BigDecimal("515.00"), Backend.server.balance(1000000004L));
    }

    /** J14: pay by scanning another user's ID QR, then a merchant's payment draft. */
    @Test
    public void payByScanning() {
        // The scanner needs the camera permission granted before it opens, otherwise the scan
        // helper finds no scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PlatitSumaActivity suma = pay();
        // scan returns the scanner; the screen it opened for the decoded code is the next one it
        // started.
        PlatitIDQrActivity idqr = (PlatitIDQrActivity) App.next(scan(suma, Backend.server.idQrUrl(1000000003L)));
        System.out.println(App.screen(idqr));
        assertTrue(App.screen(idqr).contains("To acc. no. 1000000003"));
        App.type(idqr, R.id.editTextAmount, "7,30");
        App.tap(idqr, "Pay");
        assertStatus(idqr, "Payment sent", "7,30 EUR");
        // The payee started at 80.00, so 7.30 brings it to 87.30.
        assertEquals(new BigDecimal("87.30"), Backend.server.balance(1000000003L));

        // The draft is looked up on the server by its code, which supplies the payee, the
        // reference and the 4,20 EUR amount.
        PlatitQRActivity draft = (PlatitQRActivity) App.next(scan(suma, Globals.URL_WEB_MAIN + "qrp/?p=D1001"));
        System.out.println(App.screen(draft));
        assertTrue(App.screen(draft).contains("Kaviareň Dunaj"));
        assertTrue(App.screen(draft).contains("A-17"));
        App.tap(draft, "Pay");
        assertStatus(draft, "Payment sent", "4,20 EUR");
        assertEquals(new BigDecimal("504.20"), Backend.server.balance(1000000004L));
        // Both payments leave the pay account: 250 − 7.30 − 4.20 = 238.50.
        assertEquals(new BigDecimal("238.50"), Backend.server.balance(1000000001L));
    }

    /** J15: a collection QR (Custom flag) of the entered limit; the accounts are refreshed on return. */
    @Test
    public void createCollectionQr() throws Exception {
        PlatitSumaActivity suma = pay();
        App.tap(suma, "Create a collection QR code");
        InkasniQRActivity inkasni = (InkasniQRActivity) App.next(suma);
        App.type(inkasni, R.id.editTextAmount, "30");
        App.tap(inkasni, "Create QR code");
        System.out.println(App.screen(inkasni));
        GexChequeCompact cheque = GexChequeCompact.FromFullUrl(App.readQr(inkasni.findViewById(R.id.imageViewQrCode)));
        // Flags 8 marks a collection QR, and Amount holds the entered limit.
        assertEquals(8, cheque.Flags);
        assertEquals(30.0, cheque.Amount, 0);
        // The first account's balance is changed on the server only, so seeing 260,00 proves the
        // pay screen reloaded on return.
        Backend.server.query(s -> s.accounts.get(0).balance = new BigDecimal("260.00"));
        inkasni.finish();
        // Robolectric delivers no results on its own, so the RESULT_OK for the collection screen's
        // request is handed to the pay screen by hand.
        shadowOf(suma).receiveResult(shadowOf(suma).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        App.idle();
        System.out.println(App.screen(suma));
        assertTrue(App.screen(suma).contains("260,00"));
    }

    /** Logs in and opens Pay, the first row of the main menu. */
    private static PlatitSumaActivity pay() {
        Activity main = App.loginToMain("jana@example.com", "Heslo123");
        // Row 0 of the main menu is Pay.
        shadowOf((ListView) main.findViewById(R.id.listViewMenu)).performItemClick(0);
        PlatitSumaActivity suma = (PlatitSumaActivity) App.next(main);
        System.out.println(App.screen(suma));
        return suma;
    }

    /** Enters a payment and opens its cheque QR. */
    private static Activity cheque(PlatitSumaActivity suma, String amount, String note, String password) {
        // A blank note or password is typed as empty text, which clears the field.
        App.type(suma, R.id.editTextAmount, amount);
        App.type(suma, R.id.editTextPoznamka, note);
        App.type(suma, R.id.editTextHeslo, password);
        App.tap(suma, "Pay");
        return App.next(suma);
    }

    /** Opens the scanner in pay mode and hands it the code; returns the scanner. */
    private static Activity scan(PlatitSumaActivity suma, String code) {
        App.tap(suma, "Pay by scanning a QR code");
        Activity scanner = App.next(suma);
        // The scanner must be opened in pay mode, marked by resultType 1; the default of 0 would
        // fail the check.
        assertEquals(1, scanner.getIntent().getIntExtra("resultType", 0));
        ((BarcodeView) scanner.findViewById(R.id.barcodeView)).scan(code);
        // The decoded code is handled on the main looper, so it must run before the started screen
        // can be read.
        App.idle();
        return scanner;
    }

    /**
     * Takes the next screen started from the given one and fails unless it is StatusActivity and
     * its text holds every given string. The screen text serves as the failure message.
     */
    private static void assertStatus(Activity from, String... texts) {
        Activity status = App.next(from);
        String screen = App.screen(status);
        System.out.println(screen);
        assertEquals(StatusActivity.class, status.getClass());
        for (String t : texts)
            assertTrue(screen, screen.contains(t));
    }
}
