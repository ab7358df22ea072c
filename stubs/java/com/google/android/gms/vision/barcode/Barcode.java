package com.google.android.gms.vision.barcode;

/**
 * Stand-in for a Play services scanned barcode (see com.bobekos.bobek.scanner.BarcodeView).
 */
public class Barcode {
    public static final int QR_CODE = 256;

    public String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }
}
