package com.torberel.libutility;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtility
{
    /**
     * The current local time in the given pattern, with Western digits.
     */
    public static String getCurrentDateTimeString(String pattern)
    {
        // Locale.US keeps digits and month names the same whatever the device language is.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    /**
     * Rewrites a date from one pattern to another; text that does not parse gives "".
     */
    public static String convertDateTimeFormat(String value, String fromPattern, String toPattern)
    {
        Date date = stringToDate(value, fromPattern);
        // Unparseable or null input gives "" rather than an exception.
        if (date == null)
            return "";
        return new SimpleDateFormat(toPattern, Locale.US).format(date);
    }

    /**
     * Text that does not parse gives null.
     */
    public static Date stringToDate(String value, String pattern)
    {
        try
        {
            // SimpleDateFormat is lenient by default, so an impossible day rolls over instead of
            // failing, and trailing text after the pattern is ignored.
            return new SimpleDateFormat(pattern, Locale.US).parse(value);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
