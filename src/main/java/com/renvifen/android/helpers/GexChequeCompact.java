/*
 * Encodes and decodes a compact signed cheque: seven fields packed into a 180-bit header, padded
 * to 23 bytes and followed by a signature, carried as Base64 in a URL. Create fills the fields and
 * packs them through GetRawDataBitArrayWithOutSign. It then reverses the byte order, pads the
 * bytes, signs them with the supplied encoder, and keeps both the bytes and their Base64 text.
 * FromFullUrl takes the p= query value, decodes it and hands the bytes to LoadFromRawData, which
 * reverses them again and reads each field from fixed bit offsets. The Flags byte is tested
 * against numbers from the nested enum.
 */
package com.renvifen.android.helpers;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.io.Serializable;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * Bit layout, in order: version 4 bits, created 32, book 32, account number 40, currency 32,
 * amount in hundredths 32, flags 8. That makes 180 bits, padded to 23 bytes, followed by the
 * signature.
 */
public class GexChequeCompact implements Serializable {// Verze = 4 bity
    /**
     * Create sets 2; the layout gives it 4 bits, room for 0 to 15.
     */
    public int Version;
    // DatumCas = 32 bitů, v jednotkách 100 ms od 1.1.2015 (GMT)
    public long Created;
    public int Book; // Kniha = 32bitu
    public long AccountNumber;// AccountNumber = 40bitu
    public int CurrencyCode;
    /**
     * Held as a double; on the wire it is a 32-bit count of hundredths.
     */
    public double Amount;
    public int Flags; // 0=None, 1=OnBehalf, 2=Password, 4=Bonus, 6=Password+Bonus
    /**
     * Starts empty rather than null; Create and LoadFromRawData replace it.
     */
    public byte  Sign[] = new byte[0];

    /**
     * Set by Create and FromFullUrl only; a cheque from LoadFromRawData alone keeps the empty
     * string, and ToFullUrl would insert that as the payload.
     */
    public String base64String="";
    /**
     * Header plus signature, set only by Create and null on decoded cheques.
     */
    public byte[] dataWithSign;

    /**
     * Reads bytes little-endian, byte 0 least significant: {0x34, 0x12} gives 0x1234, which is
     * 4660.
     */
    public static long byteArrayToInt(byte[] b) {
        long value = 0;
        long v = 0;

        for (int i = 0; i < b.length; i++) {
            v = (b[i] & 0xFF) << (8 * i);
            value = value + v;
        }
        return value;
    }

    /**
     * Same as byteArrayToInt but shifts in long arithmetic; LoadFromRawData uses it for the 32-bit
     * created and amount fields and the 40-bit account number.
     */
    public static long byteArrayToLong(byte[] b) {
        long value = 0;
        long v = 0;

        for (int i = 0; i < b.length; i++) {
            v = (b[i] & 0xFFL) << (8 * i);
            value = value + v;
        }
        return value;
    }

    /**
     * Tests the bit with value 2; Flags 6 makes both hasPassword and hasBonus true.
     */
    public static boolean hasPassword(GexChequeCompact gexCheque)
    {
        return ( gexCheque.Flags & GexChequeCompactFlags.getValue(GexChequeCompactFlags.Password)) ==GexChequeCompactFlags.getValue(GexChequeCompactFlags.Password);
    }
    public static boolean hasBonus(GexChequeCompact gexCheque)
    {
        return ( gexCheque.Flags & GexChequeCompactFlags.getValue(GexChequeCompactFlags.Bonus)) ==GexChequeCompactFlags.getValue(GexChequeCompactFlags.Bonus);
    }

    /**
     * Private, so instances come only from Create, LoadFromRawData or FromFullUrl.
     */
    private GexChequeCompact(){
    }

    /**
     * Builds the 180-bit header without the signature; position carries the bit where the next
     * field starts.
     */
    private BitSet GetRawDataBitArrayWithOutSign()  {
        BitSet bset = new BitSet();
        int position=0;
        position = MyExtensionsPortable.CopyFrom(bset, MyExtensionsPortable.fromByteArray(new byte[]{(byte) this.Version}), 0, 4, position);
        // setTimeInMillis(0) first zeroes the milliseconds, which set() leaves untouched, so the
        // base does not carry the current time's milliseconds.
        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        cal.setTimeInMillis(0);
        cal.set(2015,0,1,0,0,0);

        // Integer division truncates: Created 12,345 ms after the base gives 123 units.
        long Cas=(this.Created - cal.getTimeInMillis()) / 100;// time in 100 ms steps
        // Created is rewritten to the truncated value, 12,300 ms after the base in that example,
        // so it equals what decoding yields; building the header therefore changes the object.
        this.Created = cal.getTimeInMillis() + (Cas * 100L);
        // 32 bits of 100 ms units span 2^32 × 100 ms, about 13.6 years after the base.
        position = MyExtensionsPortable.CopyFrom(bset, MyExtensionsPortable.fromByteArray( ByteBuffer.allocate(4).putInt((int) Cas).array() ), 0, 32, position);
        position = MyExtensionsPortable.CopyFrom(bset, MyExtensionsPortable.fromByteArray( ByteBuffer.allocate(4).putInt(this.Book).array() ), 0, 32,position);
        position = MyExtensionsPortable.CopyFrom(bset, MyExtensionsPortable.fromByteArray( ByteBuffer.allocate(8).putLong( this.AccountNumber).array() ), 0, 40,position);
        position = MyExtensionsPortable.CopyFrom(bset, MyExtensionsPortable.fromByteArray( ByteBuffer.allocate(4).putInt(this.CurrencyCode).array() ), 0, 32,position);

        // Rounding rather than casting keeps cents exact: 0.29 * 100 is 28.999999999999996 in
        // double, which a cast would turn into 28.
        int hundredths = (int)Math.round(this.Amount*100);
        position = MyExtensionsPortable.CopyFrom(bset, MyExtensionsPortable.fromByteArray( ByteBuffer.allocate(4).putInt(hundredths).array() ), 0, 32,position);

        position = MyExtensionsPortable.CopyFrom(bset, MyExtensionsPortable.fromByteArray( new byte[]{(byte) this.Flags} ), 0, 8,position);

        // After the last field, position is 180, the header width that LoadFromRawData's offsets
        // assume.
        BitSet dest = new BitSet(position);
        MyExtensionsPortable.CopyFrom(dest, bset, 0, position, 0);
        return dest;
    }

    public static GexChequeCompact LoadFromRawData(byte[] data)  {
        GexChequeCompact cheque = new GexChequeCompact();

        // Works on a copy, so the caller's array keeps its order; reversing undoes the reversal
        // Create applies before signing.
        byte[] reverzed = new byte[data.length];
        // přesun source data do pole reverzed od pozice 0, délka je rovna délce pole data
        System.arraycopy(data, 0, reverzed, 0, data.length);
        MyExtensionsPortable.reverse(reverzed);

        // Each offset below is the previous offset plus that field's width: 0, 4, 36, 68, 108,
        // 140, 172.
        BitSet bs= MyExtensionsPortable.fromByteArray(reverzed);
        cheque.Version = (int) byteArrayToInt( MyExtensionsPortable.ToByteArray(bs,0,4) );

        Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT"));
        cal.setTimeInMillis(0);
        cal.set(2015,0,1,0,0,0);

        // The 32-bit count is read unsigned through byteArrayToLong and scaled back to
        // milliseconds: 123 units add 12,300 ms to the base.
        cal.setTimeInMillis(cal.getTimeInMillis() + byteArrayToLong( MyExtensionsPortable.ToByteArray(bs,4, 32) ) * 100);
        cheque.Created = cal.getTimeInMillis();

        cheque.Book = (int) byteArrayToInt( MyExtensionsPortable.ToByteArray(bs,36,32) );
        cheque.AccountNumber = byteArrayToLong(MyExtensionsPortable.ToByteArray(bs,68,40));
        cheque.CurrencyCode = (int) byteArrayToInt( MyExtensionsPortable.ToByteArray(bs,108,32) );
        // Declared double so the division below is floating point: 1250 hundredths give 12.5, not
        // 12.
        double hundredths= byteArrayToLong( MyExtensionsPortable.ToByteArray(bs,140,32) );
        Log.i("RENVIFEN","amount 2:"+hundredths);
        cheque.Amount = hundredths/100;
        // Flags end at bit 180; bits 180 to 183 are padding and are skipped.
        cheque.Flags = (int) byteArrayToInt( MyExtensionsPortable.ToByteArray(bs,172,8) );

        // The 180 bits are padded to 23 bytes (184 bits); every bit after them is the signature.
        cheque.Sign = MyExtensionsPortable.ToByteArray(bs,184,data.length*8-184);
        // A 55-byte input leaves 440 - 184 = 256 bits, 32 bytes, in Sign.
        return cheque;
    }

    // adresa stránky, kde je informace o šeku
    public String ToFullUrl(String baseUrl){
        // Trimming drops surrounding whitespace such as the line break Base64.DEFAULT appends in
        // Create, and the replacements turn any URL-safe '-' and '_' into '+' and '/'.
        String p=this.base64String.trim();
        p=p.replace('-','+').replace('_','/');
        // String.replace substitutes every "{0}" in baseUrl with the payload.
        return baseUrl.replace("{0}", p);
    }

    public static GexChequeCompact FromFullUrl(String fullUrl){
        GexChequeCompact gex = null;
        try {
            URL url = new URL(fullUrl);
            // getQuery() is null for a URL without a query; that exception, like a malformed URL
            // or invalid Base64, lands in the catch, so callers get null then and also when the
            // query does not start with p=.
            if( url.getQuery().startsWith("p=")) {
                String payData = url.getQuery().substring(2);
                Log.i("RENVIFEN", "payData: " + payData);

                // Maps the URL-safe Base64 alphabet to the standard one before decoding; the
                // normalised text is what base64String keeps.
                payData=payData.replace('-','+').replace('_','/');
                byte[] data = Base64.decode(payData, Base64.DEFAULT);
                Log.i("RENVIFEN", "data.length: " + data.length);
                gex = LoadFromRawData(data);
                gex.base64String =payData;
            }
        } catch (Exception e) {
            Log.i("RENVIFEN", "Chyba: " + e.getMessage());
        }
        return gex;
    }

    public static GexChequeCompact Create(long created, int book, long accountNumber, int currencyCode, double amount, int flags, SignHMACSHA256 encoder, String password)  {
        GexChequeCompact result;
        // TextUtils.isEmpty is true for null or "", so any other password forces the Password bit
        // on whatever flags holds.
        if(!TextUtils.isEmpty(password)) {
            flags = GexChequeCompactFlags.getValue(GexChequeCompactFlags.Password) | flags;
        }
        result = new GexChequeCompact();
            result.Version = 2;
        result.Created = created;
        result.Book = book;
        result.AccountNumber = accountNumber;
        result.CurrencyCode = currencyCode;
        result.Amount = amount;
        result.Flags = flags;
        // Building the header also truncates result.Created to a 100 ms step; the bytes are
        // reversed so LoadFromRawData, which reverses first, reads the fields at their offsets.
        byte[] dataToSign = MyExtensionsPortable.ToByteArray(result.GetRawDataBitArrayWithOutSign());
        MyExtensionsPortable.reverse(dataToSign);
        // Zero-pads at the end to the 23-byte header, so the signature starts at byte 23, where
        // LoadFromRawData looks for it.
        if(dataToSign.length < 23) {
            byte[] temp =new byte[23];
            // přesun source data do pole temp od pozice 0, délka je rovna délce pole dataToSign
            System.arraycopy(dataToSign, 0, temp, 0, dataToSign.length);
            dataToSign = temp;
        }

        // The signature covers only the padded header and is appended right after it.
        result.Sign = encoder.Sign(dataToSign, password);

        result.dataWithSign = new byte[dataToSign.length + result.Sign.length];
        System.arraycopy(dataToSign, 0, result.dataWithSign, 0, dataToSign.length);
        System.arraycopy(result.Sign, 0, result.dataWithSign, dataToSign.length, result.Sign.length);
        result.base64String = Base64.encodeToString(result.dataWithSign, Base64.DEFAULT).trim();
        return result;
    }

    public enum GexChequeCompactFlags
    {
        None, // 1. člen je 0
        OnBehalf,     // člen 1 - hodnota 1
        Password,       // hodnota 2
        Bonus,          // hodnota 4
        PasswordAndBonus,      // hodnota 6
        Custom,
        Flag4,
        Flag5,
        Flag6;
        /**
         * Maps 0, 1, 2, 4, 8, 16 and 32 to members and returns null for any other value, 6
         * included.
         */
        static public GexChequeCompactFlags fromValue(int v){
            switch (v)
            {
                case 0:
                    return None;
                case 1:
                    return OnBehalf;
                case 2:
                    return Password;
                case 4:
                    return Bonus;
                case 8:
                    return Custom;
                case 16:
                    return Flag4;
                case 32:
                    return Flag5;
                default:
                    return null;
            }
        }
        /**
         * Only None through PasswordAndBonus have numbers; every other member gives -1.
         */
        static public int getValue(GexChequeCompactFlags v){
            switch (v)
            {
                case None:
                    return 0;
                case OnBehalf:
                    return 1;
                case Password:
                    return 2;
                case Bonus:
                    return 4;
                case PasswordAndBonus:
                    return 6;
                default:
                    return -1;
            }
        }
    }
}
