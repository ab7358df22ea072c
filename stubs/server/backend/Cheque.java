package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend, which can't be had here: the compact cheque as the app writes
 * it. 23 header bytes, bit i at byte i/8 bit i%8, each field LSB first: version 4 bits, time 32
 * (100 ms steps since 2015-01-01T00:00Z), cheque book 32, account number 40, currency 32, amount
 * in cents 32, flags 8 (1 OnBehalf, 2 Password, 4 Bonus, 8 Custom); then the 32-byte signature,
 * HMAC-SHA256 keyed by the book's key (hex) over the header and the password's UTF-8 bytes when a
 * password is set.
 */
class Cheque {
    static final int HEADER = 23;
    static final long EPOCH_2015 = 1420070400000L;

    int version, book, currency, flags;
    long time, account, cents;
    byte[] header, sign;

    /** The cheque in payData (base64, also URL-safe); null when it is not one. */
    static Cheque decode(String payData) {
        if (payData == null)
            return null;
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(payData.trim().replace('-', '+').replace('_', '/'));
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (data.length < HEADER + 32)
            return null;
        Cheque c = new Cheque();
        c.header = java.util.Arrays.copyOf(data, HEADER);
        c.sign = java.util.Arrays.copyOfRange(data, HEADER, data.length);
        c.version = (int) c.bits(0, 4);
        c.time = c.bits(4, 32);
        c.book = (int) c.bits(36, 32);
        c.account = c.bits(68, 40);
        c.currency = (int) c.bits(108, 32);
        c.cents = c.bits(140, 32);
        c.flags = (int) c.bits(172, 8);
        return c;
    }

    private long bits(int start, int length) {
        long v = 0;
        for (int k = 0; k < length; k++) {
            int i = start + k;
            if (((header[i / 8] >> (i % 8)) & 1) != 0)
                v |= 1L << k;
        }
        return v;
    }

    boolean has(int flag) {
        return (flags & flag) != 0;
    }

    long createdMillis() {
        return EPOCH_2015 + time * 100;
    }

    String key() {
        StringBuilder sb = new StringBuilder();
        for (byte b : header)
            sb.append(String.format("%02x", b));
        return sb.toString();
    }

    boolean signedBy(String keyHex, String password) {
        return MessageDigest.isEqual(sign, hmac(hex(keyHex), header, password));
    }

    static byte[] hmac(byte[] key, byte[] data, String password) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            mac.update(data);
            if (password != null && !password.isEmpty())
                mac.update(password.getBytes(StandardCharsets.UTF_8));
            return mac.doFinal();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++)
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /** A signed cheque (base64) with these fields; the ID QR code carries one. */
    static String encode(long millis, int book, long account, int currency, long cents, int flags, byte[] key) {
        byte[] h = new byte[HEADER];
        int pos = 0;
        long[][] fields = {{2, 4}, {(millis - EPOCH_2015) / 100, 32}, {book, 32}, {account, 40},
                {currency, 32}, {cents, 32}, {flags, 8}};
        for (long[] f : fields) {
            for (int k = 0; k < f[1]; k++, pos++)
                if (((f[0] >> k) & 1) != 0)
                    h[pos / 8] |= (byte) (1 << (pos % 8));
        }
        byte[] all = java.util.Arrays.copyOf(h, HEADER + 32);
        System.arraycopy(hmac(key, h, null), 0, all, HEADER, 32);
        return Base64.getEncoder().encodeToString(all);
    }
}
