/*
 * Both methods use the default preferences file; writeInteger commits synchronously, so a
 * readInteger right after returns the new value, and a missing key gives defValue.
 */
package com.torberel.libutility;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Reads and writes values in the app's default shared preferences.
 */
public class PreferenceUtility
{
    public static int readInteger(Context context, String key, int defValue)
    {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public static void writeInteger(Context context, String key, int value)
    {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).commit();
    }
}
