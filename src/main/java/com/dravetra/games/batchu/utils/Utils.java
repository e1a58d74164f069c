/*
 * Static helpers for the game. They return the platform API level and build a JsonRequest header
 * prefilled from Config constants, the stored customer id, the device identifier and the current
 * time. They also check network availability and offer two string routines, one that blanks a
 * character and one that counts occurrences of a character.
 */
package com.dravetra.games.batchu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;

import com.dravetra.games.batchu.config.Config;
import com.dravetra.games.batchu.config.Contants;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libutility.CommonUtility;
import com.torberel.libutility.DateTimeUtility;
import com.torberel.libutility.DeviceUtility;

public class Utils {
    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Builds a fresh request on each call. customerId is read from the same preference key as
     * StoreCache.getCustomerID, so it is 0 until a customer id has been stored. The request time
     * is formatted as fourteen digits, year through seconds, with no separators.
     */
    public static JsonRequest getDefaultJsonRequest(Context context) {
        JsonRequest mJsonRequest = new JsonRequest();

        short platformId = Config.PlatformId;
        short applicationId = Config.ApplicationId;
        short appPlatformId = Config.ApplicationPlatformId;
        short businessParnerId = Config.BusinessPartnerId;
        int businessApplicationPlatformId = Config.BusinessApplicationPlatformId;
        int customerId = StoreCache.getStoreCacheInt(context,Contants.CUSTOMER.CUSTOMER_ID, 0);
        short appChargeTypeId  = Config.ApplicationChargeTypeId;

        mJsonRequest.setPlatformId(platformId);
        mJsonRequest.setApplicationId(applicationId);
        mJsonRequest.setAppPlatformId(appPlatformId);
        mJsonRequest.setBusinessPartnerId(businessParnerId);
        mJsonRequest.setBusinessApplicationPlatformId(businessApplicationPlatformId);
        mJsonRequest.setAppVersion(CommonUtility.getSoftwareVersion(context));
        mJsonRequest.setCustomerId(customerId);
        mJsonRequest.setAppChargeTypeId(appChargeTypeId);
        mJsonRequest.setIdentifier(DeviceUtility.getClientIdentifier(context));
        mJsonRequest.setRequestTime(DateTimeUtility.getCurrentDateTimeString("yyyyMMddHHmmss"));

        return mJsonRequest;
    }

    public static boolean haveNetworkConnection(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isConected = false;
        try {
            // getActiveNetworkInfo returns null when no network is active, and the resulting
            // NullPointerException is caught so the method returns false.
            isConected = cm.getActiveNetworkInfo().isConnectedOrConnecting();
        }catch (Exception ex){
            // no active network: treated as not connected
        }

        return isConected;
    }

    /**
     * Blanks the character at index_remove.
     */
    public static String replaceCharInString(String our_str,int index_remove){
        // Keeps the string length: for "abc" and index 1 the result is "a c". index_remove must
        // lie between 0 and length minus 1, or substring throws StringIndexOutOfBoundsException.
        return our_str.substring(0, index_remove) + " " + our_str.substring(index_remove + 1);
    }


    public static int getCountCharInString(String str, char char_text) {
        int count = 0;

        // A linear scan that compares each char, so for "a b a" and 'a' the count is 2.
        for (int i = 0; i < str.length(); i++) {

            if(char_text == str.charAt(i)) {
                count++;
            }
        }

        return count;
    }
}
