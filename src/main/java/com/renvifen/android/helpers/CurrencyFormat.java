/*
 * Formats money amounts to two decimals with a comma separator and looks up a currency's symbol,
 * name or code by integer key in MyApplication.currencies.
 */
package com.renvifen.android.helpers;

import com.renvifen.android.MyApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class CurrencyFormat {

    public static String getCurrencySymbol(int code) {
        return MyApplication.currencies.get(code).Symbol;
    }

    public static String getCurrencyName(int code) {
        return MyApplication.currencies.get(code).Name;
    }

    public static String getCurrencyCode(int code) {
        return MyApplication.currencies.get(code).Code;
    }
    public static String getValueWithCurrency(double value, int currency) {
        return currencyRound(value) +" "+MyApplication.currencies.get(currency).Code;
    }

    /**
     * Rounds half up to two decimals and formats with the German locale, so 1234.5 becomes
     * "1234,50"; %.2f adds no grouping separator.
     */
    public static String currencyRound(double value) {
        BigDecimal cislo = new BigDecimal(value);
        BigDecimal hundred=new BigDecimal(100);
        cislo=cislo.multiply(hundred).divide(hundred,2, RoundingMode.HALF_UP);
        return String.format(Locale.GERMANY,"%.2f",cislo);
    }
}
