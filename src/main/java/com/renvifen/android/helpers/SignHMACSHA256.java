package com.renvifen.android.helpers;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a cheque: HMAC-SHA256 keyed by the device key (the cheque book's key, hex-decoded) over
 * the 23 cheque bytes followed by the UTF-8 bytes of the password when the password is not
 * empty; 32 bytes. The server checks a received cheque the same way. The iv takes no part.
 */
public class SignHMACSHA256 {

    private final byte[] key;

    public SignHMACSHA256(byte[] key, byte[] iv) {
        this.key = key;
    }

    public byte[] Sign(byte[] data, String password) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            mac.update(data);
            if (password != null && password.length() > 0)
                mac.update(password.getBytes(StandardCharsets.UTF_8));
            return mac.doFinal();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
