/*
 * Persists small typed values in the application's default SharedPreferences and reads them back
 * with caller-supplied defaults. storeCache picks the typed put from the runtime class of the
 * value and commits at once, and each typed getter reads one key. The named helpers pair a fixed
 * key from Contants with one of these calls. A key must be read with the getter matching the type
 * it was stored as, because SharedPreferences throws ClassCastException on a type mismatch.
 */
package com.dravetra.games.batchu.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import com.dravetra.games.batchu.config.Contants;

public class StoreCache {

    /**
     * Checks String, Boolean, Float and Long in turn, and anything else falls to the Integer cast.
     * A Double or any other type therefore throws ClassCastException. A null value matches no
     * instanceof, so it throws NullPointerException when it is unboxed for putInt.
     */
    public static void storeCache(Context app, String key, Object o) {
        SharedPreferences share = PreferenceManager
                .getDefaultSharedPreferences(app);
        if (o instanceof String) {
            // commit writes synchronously on the calling thread, and its success flag is ignored.
            share.edit().putString(key, (String) o)
                    .commit();
        } else if (o instanceof Boolean) {
            share.edit().putBoolean(key, (Boolean) o)
                    .commit();
        } else if (o instanceof Float) {
            share.edit().putFloat(key, (Float) o)
                    .commit();
        } else if (o instanceof Long) {
            share.edit().putLong(key, (Long) o)
                    .commit();
        } else
            // any other value is stored as an int
            share.edit().putInt(key, (Integer) o)
                    .commit();
    }

    public static Integer getStoreCacheInt(Context app, String key,
                                           Integer defValue) {
        SharedPreferences share = PreferenceManager
                .getDefaultSharedPreferences(app);
        // defValue is unboxed for getInt, so passing null throws NullPointerException even when
        // the key exists.
        return share.getInt(key, defValue);
    }

    public static String getStoreCacheString(Context app, String key,
                                             String defValue) {
        SharedPreferences share = PreferenceManager
                .getDefaultSharedPreferences(app);
        return share.getString(key, defValue);
    }

    public static Float getStoreCacheFloat(Context app, String key,
                                           Float defValue) {
        SharedPreferences share = PreferenceManager
                .getDefaultSharedPreferences(app);
        return share.getFloat(key, defValue);
    }

    public static Boolean getStoreCacheBoolean(Context app, String key,
                                               Boolean defValue) {
        SharedPreferences share = PreferenceManager
                .getDefaultSharedPreferences(app);
        return share.getBoolean(key, defValue);
    }

    public static Long getStoreCacheLong(Context app, String key, Long defValue) {
        SharedPreferences share = PreferenceManager
                .getDefaultSharedPreferences(app);
        return share.getLong(key, defValue);
    }

    public static void storeCustomerID(Context app, int customerId) {
        // The int is autoboxed to Integer, so storeCache stores it with putInt. That matches the
        // getInt used by getCustomerID, which returns 0 when nothing has been stored.
        StoreCache.storeCache(app, Contants.CUSTOMER.CUSTOMER_ID, customerId);
    }

    public static int getCustomerID(Context app) {
        return StoreCache.getStoreCacheInt(app, Contants.CUSTOMER.CUSTOMER_ID, 0);
    }

    public static void storeSessionID(Context app, int session_id) {
        StoreCache.storeCache(app, Contants.SESSION_ID, session_id);
    }

    public static int getSessionID(Context app) {
        return StoreCache.getStoreCacheInt(app, Contants.SESSION_ID, 0);
    }

    public static void storeNickName(Context app, String nickname) {
        StoreCache.storeCache(app, Contants.NICK_NAME, nickname);
    }

    public static String getNickName(Context app) {
       return StoreCache.getStoreCacheString(app, Contants.NICK_NAME, "");
    }

    public static void setTodayID(Context app, String string) {
        // Kept as a String, so it has to be read back with getStoreCacheString, as getTodayID
        // does; a getter for another type throws ClassCastException.
        StoreCache.storeCache(app,Contants.DATE_NOW,string);
    }

    public static String getTodayID(Context app) {
       return StoreCache.getStoreCacheString(app, Contants.DATE_NOW, "");
    }

    public static void setTimeAd(Context app, String string) {
        StoreCache.storeCache(app,Contants.DATE_AD,string);
    }

    public static String getTimeAd(Context app){
        return StoreCache.getStoreCacheString(app,Contants.DATE_AD,"");
    }

    public static void setTimeShare(Context app, String string) {
        StoreCache.storeCache(app,Contants.DATE_SHARE,string);
    }

    public static String getTimeShare(Context app){
        return StoreCache.getStoreCacheString(app,Contants.DATE_SHARE, "");
    }
}
