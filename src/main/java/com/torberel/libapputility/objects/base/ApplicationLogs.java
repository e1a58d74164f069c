/*
 * Carries thirteen values about one logged request (ids, device, client address, page, time,
 * location, app, version and method names) and writes them out as JSON. This type has no parser,
 * so data only flows out of it. The constructor gives every String field a starting value, so
 * fields the caller never set are still written as text. The two builders emit the same thirteen
 * pairs in the same order and differ only in the outer wrapper key. A build failure is printed and
 * reported as an empty string.
 */
package com.torberel.libapputility.objects.base;

import com.torberel.libapputility.config.AppUtilityServiceConfig;

import org.json.JSONException;
import org.json.JSONStringer;

public class ApplicationLogs {
    private short ApplicationId;
    /**
     * ApplicationLogId is the only long field; ApplicationId, PlatformId and LocationId are short,
     * and all four stay 0 until set because the constructor does not touch them.
     */
    private long ApplicationLogId;
    private String AppName;
    private String AppVersion;
    private String ClientIP;
    private String DeviceId;
    private String Identifier;
    private short LocationId;
    private String MethodName;
    private short PlatformId;
    private String PlatformName;
    private String RequestPage;
    private String RequestTime;

    /**
     * Seven String fields start empty, while AppName and PlatformName start with fixed literals,
     * so an instance sent without any setter calls still names an app and a platform. Callers
     * replace those two through setAppName and setPlatformName.
     */
    public ApplicationLogs() {
        DeviceId = "";
        ClientIP = "";
        RequestPage = "";
        RequestTime = "";
        Identifier = "";
        AppVersion = "";
        MethodName = "";
        AppName = "livexoso";
        PlatformName = "android";
    }

    public long getApplicationLogId() {
        return ApplicationLogId;
    }

    public short getApplicationId() {
        return ApplicationId;
    }

    public short getPlatformId() {
        return PlatformId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getClientIP() {
        return ClientIP;
    }

    public String getRequestPage() {
        return RequestPage;
    }

    public String getRequestTime() {
        return RequestTime;
    }

    public short getLocationId() {
        return LocationId;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public String getAppVersion() {
        return AppVersion;
    }

    public String getMethodName() {
        return MethodName;
    }

    public String getAppName() {
        return AppName;
    }

    public String getPlatformName() {
        return PlatformName;
    }

    public void setApplicationLogId(long applicationLogId) {
        ApplicationLogId = applicationLogId;
    }

    public void setApplicationId(short applicationId) {
        ApplicationId = applicationId;
    }

    public void setPlatformId(short platformId) {
        PlatformId = platformId;
    }

    /**
     * The String setters assign whatever they are given, including null; nothing here restores the
     * constructor's "" default.
     */
    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setClientIP(String clientIP) {
        ClientIP = clientIP;
    }

    public void setRequestPage(String requestPage) {
        RequestPage = requestPage;
    }

    /**
     * RequestTime is stored and sent exactly as given; nothing here parses it or checks its
     * format.
     */
    public void setRequestTime(String requestTime) {
        RequestTime = requestTime;
    }

    public void setLocationId(short locationId) {
        LocationId = locationId;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public void setAppVersion(String appVersion) {
        AppVersion = appVersion;
    }

    public void setMethodName(String methodName) {
        MethodName = methodName;
    }

    public void setAppName(String appName) {
        AppName = appName;
    }

    public void setPlatformName(String platformName) {
        PlatformName = platformName;
    }

    /**
     * Nests the thirteen pairs under objectKey, so "log" yields {"log":{...}} with
     * ApplicationLogId first and PlatformName last, in the order written below. A JSONException,
     * for example from a null objectKey, is printed and the method returns "". Callers must
     * therefore treat an empty result as failure.
     */
    public String buildJsonRequest(String objectKey) {
        String retVal = "";

        try {
            JSONStringer postObject = new JSONStringer().object()
                    .key(objectKey).object()
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_ApplicationLogId).value(getApplicationLogId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_ApplicationId).value(getApplicationId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_PlatformId).value(getPlatformId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_DeviceId).value(getDeviceId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_ClientIP).value(getClientIP())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_RequestPage).value(getRequestPage())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_RequestTime).value(getRequestTime())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_LocationId).value(getLocationId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_Identifier).value(getIdentifier())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_AppVersion).value(getAppVersion())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_MethodName).value(getMethodName())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_AppName).value(getAppName())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_PlatformName).value(getPlatformName())
                    .endObject()
                    .endObject();
            retVal = postObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Writes the same pairs in the same order with no outer key, so its output equals the inner
     * object of buildJsonRequest for the same state.
     */
    public String buildJsonRequestBare() {
        String retVal = "";

        try {
            JSONStringer postObject = new JSONStringer().object()
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_ApplicationLogId).value(getApplicationLogId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_ApplicationId).value(getApplicationId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_PlatformId).value(getPlatformId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_DeviceId).value(getDeviceId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_ClientIP).value(getClientIP())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_RequestPage).value(getRequestPage())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_RequestTime).value(getRequestTime())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_LocationId).value(getLocationId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_Identifier).value(getIdentifier())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_AppVersion).value(getAppVersion())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_MethodName).value(getMethodName())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_AppName).value(getAppName())
                    .key(AppUtilityServiceConfig.Tag_ApplicationLogs_PlatformName).value(getPlatformName())
                    .endObject();
            retVal = postObject.toString();
        } catch (JSONException e) {
            // The exception is printed and swallowed, and retVal stays "".
            e.printStackTrace();
        }

        return retVal;
    }
}
