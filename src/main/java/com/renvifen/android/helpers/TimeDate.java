package com.renvifen.android.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates for the server (xs:dateTime in local time, no zone suffix) and for the screens.
 * Server times arrive as raw text: xs:dateTime ("2015-01-01T10:00:00", optionally with a
 * fraction and "Z" or "+01:00"; no zone means local time) or OData JSON ("/Date(ms)/").
 */
public class TimeDate {

    public static String getWSDLFormatTimeWithMillis(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).format(date);
    }

    public static String getWSDLFormatTimeWithoutMillis(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(date);
    }

    /**
     * Date and time of a server time; text that doesn't parse is shown as it came.
     */
    public static String getFormatedTime(String serverTime) {
        Date date = parseServerTime(serverTime);
        if (date == null)
            return serverTime == null ? "" : serverTime;
        return getFormatedDateTime(date);
    }

    public static String getFormatedTime(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }

    public static String getFormatedDate(Date date) {
        return new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
    }

    public static String getFormatedDateTime(Date date) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(date);
    }

    private static Date parseServerTime(String s) {
        if (s == null || s.length() < 19 && !s.startsWith("/Date("))
            return null;
        try {
            if (s.startsWith("/Date(")) {
                // the milliseconds are UTC; a "+0100" after them only names the zone
                String ms = s.substring(6, s.indexOf(')'));
                return new Date(Long.parseLong(ms.split("(?<=\\d)[+-]")[0]));
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            String zone = s.substring(19).replaceFirst("^\\.\\d+", "");
            if (zone.equals("Z"))
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
            else if (zone.length() > 0)
                f.setTimeZone(TimeZone.getTimeZone("GMT" + zone));
            return f.parse(s.substring(0, 19));
        } catch (Exception e) {
            return null;
        }
    }
}
