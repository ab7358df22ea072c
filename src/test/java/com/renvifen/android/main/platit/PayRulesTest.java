/*
 * Checks the rules the paying screens rely on: which amount strings PlatitSumaActivity accepts,
 * that a GexChequeCompact survives encoding into a URL and decoding back, and that the server
 * accepts a cheque signed with the device's key but refuses it once a bit is changed. The last
 * test logs in first so MyApplication.DeviceInfo holds the cheque book id and key, adds a
 * large-numbered account on the server, and sends cheques to ValidateCheque through MainManager.
 */
package com.renvifen.android.main.platit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.renvifen.android.App;
import com.renvifen.android.Backend;
import com.renvifen.android.Globals;
import com.renvifen.android.MyApplication;
import com.renvifen.android.classes.Main.MainManager;
import com.renvifen.android.helpers.GexChequeCompact;
import com.renvifen.android.helpers.MyExtensionsPortable;
import com.renvifen.android.helpers.SignHMACSHA256;

import java.math.BigDecimal;

import backend.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapFault;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the paying jobs rest on: the amount check, the cheque's URL form and the server's check of it. */
@RunWith(RobolectricTestRunner.class)
public class PayRulesTest {

    private static final long MARCH_2026 = 1772323200000L; // 2026-03-01T00:00Z

    @Test
    public void amountRules() {
        // Accepted: a trailing dot, one or two decimals, and 42949672 as the largest value listed.
        for (String ok : new String[]{"0.01", "12.5", "12.50", "5.", "42949672"})
            assertTrue(ok, PlatitSumaActivity.isValidAmount(ok));
        // Refused: empty, non-numeric, zero, negative, three decimals, and one cent above
        // 42949672.
        for (String wrong : new String[]{"", "abc", "0", "-3", "12.505", "42949672.01"})
            assertFalse(wrong, PlatitSumaActivity.isValidAmount(wrong));
    }

    /** Encode -> URL -> decode keeps every field and the signature, for account numbers of 2^31 and above, each flag and a time after 2021. */
    @Test
    public void chequeUrlRoundTrip() {
        SignHMACSHA256 key = new SignHMACSHA256(new byte[32], new byte[16]);
        // One account below 2^31, exactly 2^31, and 2^40 − 1.
        long[] accounts = {1000000001L, 1L << 31, (1L << 40) - 1};
        int[] flags = {0, 1, 4, 8};
        for (long account : accounts) {
            for (int flag : flags) {
                // Only flag 0 comes with a password; the other flags are encoded without one.
                GexChequeCompact c = GexChequeCompact.Create(MARCH_2026 + 12345, 501, account, 3, 42949672.95, flag, key, flag == 0 ? "pw" : "");
                // The "{0}" placeholder marks where ToFullUrl puts the encoded cheque, and
                // FromFullUrl parses that URL back.
                GexChequeCompact d = GexChequeCompact.FromFullUrl(c.ToFullUrl(Globals.URL_GEX_CHEQUE + "{0}"));
                String at = account + "/" + flag;
                // The decoded time drops the last two digits: 12345 ms past the base comes back as
                // 12300.
                assertEquals(at, MARCH_2026 + 12300, d.Created);
                assertEquals(at, 501, d.Book);
                assertEquals(at, account, d.AccountNumber);
                assertEquals(at, 3, d.CurrencyCode);
                assertEquals(at, 42949672.95, d.Amount, 0);
                // A cheque made with flag 0 and a password decodes with flags 2; the others come
                // back unchanged.
                assertEquals(at, flag == 0 ? 2 : flag, d.Flags);
                // Both the encoded string and the signature bytes must match exactly.
                assertEquals(at, c.base64String, d.base64String);
                assertArrayEquals(at, c.Sign, d.Sign);
            }
        }
    }

    /** The server verifies a cheque signed with the device's key (account of 2^31 and above, password) and refuses it tampered. */
    @Test
    public void serverVerifiesTheDevicesCheques() throws Exception {
        App.loginToMain("jana@example.com", "Heslo123");
        // Adds an account numbered 5,000,000,000, above 2^31, to the signed-in person with a
        // balance of 10.00.
        Backend.server.query(s -> {
            State.Account big = new State.Account();
            big.id = "big";
            big.personId = s.accounts.get(0).personId;
            big.number = 5000000000L;
            big.currencyId = 1;
            big.balance = new BigDecimal("10.00");
            return s.accounts.add(big);
        });
        // The device key is stored as hex and decoded into bytes for signing.
        byte[] deviceKey = MyExtensionsPortable.hexStringToByteArray(MyApplication.DeviceInfo.getAes().getKey());
        SignHMACSHA256 sign = new SignHMACSHA256(deviceKey, new byte[16]);
        int book = Integer.parseInt(MyApplication.DeviceInfo.getChequeBookID());
        GexChequeCompact c = GexChequeCompact.Create(System.currentTimeMillis(), book, 5000000000L, 1, 9.99, 0, sign, "77");
        // Any reply that is not a SoapFault counts as the server accepting the cheque.
        assertFalse(validate(c.base64String, "77") instanceof SoapFault);

        // A second cheque is taken as raw signed bytes, so a single bit can be flipped before it
        // is encoded again.
        byte[] tampered = GexChequeCompact.Create(System.currentTimeMillis(), book, 1000000001L, 1, 5, 0, sign, "").dataWithSign;
        tampered[18] ^= 1; // an amount bit
        // Base64.DEFAULT can add line breaks, hence the trim.
        Object fault = validate(Base64.encodeToString(tampered, Base64.DEFAULT).trim(), "");
        assertEquals("The cheque's signature is not valid.", ((SoapFault) fault).faultstring);
    }

    /**
     * The result is returned as an Object, so a SoapFault comes back as a value the callers check
     * rather than being thrown.
     */
    private static Object validate(String payData, String password) throws Exception {
        MainManager manager = new MainManager();
        manager.setUrl(Globals.URL_CLIENT_MANAGER + "soap");
        return manager.ValidateCheque(payData, password, RuntimeEnvironment.getApplication());
    }
}
