package com.renvifen.android.helpers;

import java.util.BitSet;

/**
 * Bit and byte helpers of GexChequeCompact. A BitSet built by fromByteArray holds bit i of a
 * big-endian number at index i; ToByteArray(BitSet) turns it back.
 */
public class MyExtensionsPortable {

    /**
     * Big-endian: bit i is bit i % 8 of bytes[length - 1 - i / 8].
     */
    public static BitSet fromByteArray(byte[] bytes) {
        BitSet bits = new BitSet();
        for (int i = 0; i < bytes.length * 8; i++) {
            if ((bytes[bytes.length - 1 - i / 8] & (1 << (i % 8))) != 0)
                bits.set(i);
        }
        return bits;
    }

    /**
     * The inverse of fromByteArray, in bits.length() / 8 + 1 bytes.
     */
    public static byte[] ToByteArray(BitSet bits) {
        byte[] bytes = new byte[bits.length() / 8 + 1];
        for (int i = bits.nextSetBit(0); i >= 0; i = bits.nextSetBit(i + 1))
            bytes[bytes.length - 1 - i / 8] |= 1 << (i % 8);
        return bytes;
    }

    /**
     * Bits start .. start + length - 1, little-endian: bit start + i goes to bit i % 8 of byte i / 8.
     */
    public static byte[] ToByteArray(BitSet bits, int start, int length) {
        byte[] bytes = new byte[(length + 7) / 8];
        for (int i = 0; i < length; i++) {
            if (bits.get(start + i))
                bytes[i / 8] |= 1 << (i % 8);
        }
        return bytes;
    }

    /**
     * Copies length bits of src from srcStart to dest at destStart; returns destStart + length.
     */
    public static int CopyFrom(BitSet dest, BitSet src, int srcStart, int length, int destStart) {
        for (int i = 0; i < length; i++)
            dest.set(destStart + i, src.get(srcStart + i));
        return destStart + length;
    }

    public static void reverse(byte[] array) {
        for (int i = 0, j = array.length - 1; i < j; i++, j--) {
            byte b = array[i];
            array[i] = array[j];
            array[j] = b;
        }
    }

    public static byte[] hexStringToByteArray(String s) {
        byte[] data = new byte[s.length() / 2];
        for (int i = 0; i < data.length; i++)
            data[i] = (byte) ((Character.digit(s.charAt(2 * i), 16) << 4) + Character.digit(s.charAt(2 * i + 1), 16));
        return data;
    }
}
