package com.torberel.libutility;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Patterns;

import java.util.UUID;

public class DeviceUtility
{
    /**
     * True when a network is connected; with countConnecting a network that is still connecting
     * counts too.
     */
    public static boolean checkNetworkEnable(Context context, boolean countConnecting)
    {
        try
        {
            // Any failure, including a missing service, counts as no network.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null)
                return false;
            // When countConnecting is false, a network still connecting counts as off.
            return countConnecting ? info.isConnectedOrConnecting() : info.isConnected();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The device's ANDROID_ID; where the device has none, a random id made once and kept in the
     * default preferences, so the value stays the same between calls.
     */
    public static String getClientIdentifier(Context context)
    {
        // A blank ANDROID_ID falls through to the id kept in preferences.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!StringUtility.isBlank(id))
            return id;
        SharedPreferences share = PreferenceManager.getDefaultSharedPreferences(context);
        id = share.getString("CLIENT_IDENTIFIER", "");
        // The stored default is "", so an empty string means no id has been made yet.
        if (id.length() == 0)
        {
            // Gives 32 hexadecimal characters: the UUID's 36-character text without its four
            // dashes.
            id = UUID.randomUUID().toString().replace("-", "");
            // commit writes before returning, so the next call reads the same id.
            share.edit().putString("CLIENT_IDENTIFIER", id).commit();
        }
        return id;
    }

    /**
     * The phone's device id (IMEI); when it cannot be read, the client identifier.
     */
    public static String getDeviceId(Context context)
    {
        String id = "";
        try
        {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Without phone-state permission, or on a device with no phone, this throws and the id
            // stays "".
            id = tm.getDeviceId();
        } catch (Exception e)
        {
            // no permission or no phone
        }
        return StringUtility.isBlank(id) ? getClientIdentifier(context) : id;
    }

    /**
     * The first device account named by a mail address, or "".
     */
    public static String getEmail(Context context)
    {
        try
        {
            // Accounts are checked in the order AccountManager returns them, and the first whose
            // name looks like a mail address wins.
            for (Account account : AccountManager.get(context).getAccounts())
            {
                if (Patterns.EMAIL_ADDRESS.matcher(account.name).matches())
                    return account.name;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }
}
