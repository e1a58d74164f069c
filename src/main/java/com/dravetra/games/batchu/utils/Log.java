/*
 * Thin static wrappers that pass a tag and message unchanged to the Android platform logger at
 * info, debug, error, verbose or warning level, with no filtering or formatting.
 */
package com.dravetra.games.batchu.utils;

public class Log {
    public static void i(String TAG, String message) {
        android.util.Log.i(TAG, message);
    }

    public static void d(String TAG, String message) {
        android.util.Log.d(TAG, message);
    }

    public static void e(String TAG, String message) {
        android.util.Log.e(TAG, message);
    }

    public static void v(String TAG, String message) {
        android.util.Log.v(TAG, message);
    }

    public static void w(String TAG, String message) {
        android.util.Log.w(TAG, message);
    }
}
