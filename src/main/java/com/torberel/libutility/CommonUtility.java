package com.torberel.libutility;

import android.content.Context;
import android.content.pm.PackageInfo;

public class CommonUtility
{
    /**
     * The versionName of this package, or "" when it cannot be read.
     */
    public static String getSoftwareVersion(Context context)
    {
        try
        {
            // Flag 0 asks for no extra package data.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionName is optional in the manifest and can be null, so it is turned into "".
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The versionCode of this package, or 0 when it cannot be read.
     */
    public static int getSoftwareVersionNumber(Context context)
    {
        try
        {
            // A failure also returns 0, so callers cannot tell it apart from a real versionCode of
            // 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }
}
