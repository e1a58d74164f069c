/*
 * Holds one notification's fields (platform, ids, status, type, title, summary, content, time) and
 * moves them between Java and JSON using the AppUtilityServiceConfig tags. The builders write
 * eight fields and leave out MessageId. parseNotifyAppsJson reads all nine, but reads MessageId
 * only when its key is present. As with the other types, failures are printed rather than thrown:
 * builders return "", and the parser leaves unchanged any field it had not yet reached.
 */
package com.torberel.libapputility.objects.base;

import com.torberel.libapputility.config.AppUtilityServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class NotifyAppsJson {
    private short ApplicationPlatformId;
    /**
     * MessageId is the only field the builders never write and the only one the parser keeps when
     * its key is absent.
     */
    private int MessageId;
    private int NotifyAppId;
    private String NotifyContent;
    private short NotifyStatusId;
    private String NotifySummary;
    /**
     * NotifyTime is plain text; no parsing or format check happens here.
     */
    private String NotifyTime;
    private String NotifyTitle;
    private short NotifyTypeId;

    /**
     * The four text fields start as "", the same value the parser stores for blank text; the five
     * numeric fields start at 0.
     */
    public NotifyAppsJson() {
        NotifyContent = "";
        NotifySummary = "";
        NotifyTime = "";
        NotifyTitle = "";
    }

    public short getApplicationPlatformId() {
        return ApplicationPlatformId;
    }

    public void setApplicationPlatformId(short applicationPlatformId) {
        ApplicationPlatformId = applicationPlatformId;
    }

    public int getNotifyAppId() {
        return NotifyAppId;
    }

    public void setNotifyAppId(int notifyAppId) {
        NotifyAppId = notifyAppId;
    }

    public String getNotifyContent() {
        return NotifyContent;
    }

    public void setNotifyContent(String notifyContent) {
        NotifyContent = notifyContent;
    }

    public short getNotifyStatusId() {
        return NotifyStatusId;
    }

    public void setNotifyStatusId(short notifyStatusId) {
        NotifyStatusId = notifyStatusId;
    }

    public String getNotifySummary() {
        return NotifySummary;
    }

    public void setNotifySummary(String notifySummary) {
        NotifySummary = notifySummary;
    }

    public String getNotifyTime() {
        return NotifyTime;
    }

    public void setNotifyTime(String notifyTime) {
        NotifyTime = notifyTime;
    }

    public String getNotifyTitle() {
        return NotifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        NotifyTitle = notifyTitle;
    }

    public short getNotifyTypeId() {
        return NotifyTypeId;
    }

    public void setNotifyTypeId(short notifyTypeId) {
        NotifyTypeId = notifyTypeId;
    }

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }

    /**
     * Nests eight pairs under objectKey, so "notify" yields {"notify":{...}} in the order written
     * below. A JSONException, for example from a null objectKey, is printed and the method returns
     * "".
     */
    public String buildJsonRequest(String objectKey) {
        String retVal = "";

        try {
            JSONStringer postObject = new JSONStringer().object()
                    .key(objectKey).object()
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_ApplicationPlatformId).value(getApplicationPlatformId())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyAppId).value(getNotifyAppId())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyContent).value(getNotifyContent())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyStatusId).value(getNotifyStatusId())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifySummary).value(getNotifySummary())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyTime).value(getNotifyTime())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyTitle).value(getNotifyTitle())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyTypeId).value(getNotifyTypeId())
                    .endObject()
                    .endObject();
            retVal = postObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Writes the same eight pairs flat, with MessageId absent. If this output is parsed back
     * through parseNotifyAppsJson, the receiving object's MessageId stays unchanged.
     */
    public String buildJsonRequestBare() {
        String retVal = "";

        try {
            JSONStringer postObject = new JSONStringer().object()
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_ApplicationPlatformId).value(getApplicationPlatformId())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyAppId).value(getNotifyAppId())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyContent).value(getNotifyContent())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyStatusId).value(getNotifyStatusId())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifySummary).value(getNotifySummary())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyTime).value(getNotifyTime())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyTitle).value(getNotifyTitle())
                    .key(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyTypeId).value(getNotifyTypeId())
                    .endObject();
            retVal = postObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Every numeric tag goes through optInt, so a missing or non-numeric value becomes 0.
     * ApplicationPlatformId, NotifyStatusId and NotifyTypeId are then cast to short, so 70000
     * becomes 4464, while NotifyAppId stays a full int. An exception part way, including a null
     * json, stops parsing and leaves the later fields as they were.
     */
    public void parseNotifyAppsJson(JSONObject json) {
        try {
            String tmp;

            setApplicationPlatformId((short) json.optInt(AppUtilityServiceConfig.Tag_NotifyAppsJson_ApplicationPlatformId));
            setNotifyAppId(json.optInt(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyAppId));
            tmp = json.optString(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyContent);
            // Text that StringUtility.isBlank judges blank is stored as "", and the same rule is
            // applied to the summary, time and title below.
            setNotifyContent(StringUtility.isBlank(tmp) ? "" : tmp);
            setNotifyStatusId((short) json.optInt(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyStatusId));
            tmp = json.optString(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifySummary);
            setNotifySummary(StringUtility.isBlank(tmp) ? "" : tmp);
            tmp = json.optString(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyTime);
            setNotifyTime(StringUtility.isBlank(tmp) ? "" : tmp);
            tmp = json.optString(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyTitle);
            setNotifyTitle(StringUtility.isBlank(tmp) ? "" : tmp);
            setNotifyTypeId((short) json.optInt(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyTypeId));

            // The has check makes MessageId optional. When the key is absent, the previous value
            // stays, instead of being reset to 0 as every other numeric field here is. When the
            // key is present but not numeric, optInt still stores 0.
            if (json.has(AppUtilityServiceConfig.Tag_NotifyAppsJson_MessageId))
                setMessageId(json.optInt(AppUtilityServiceConfig.Tag_NotifyAppsJson_MessageId));
        } catch (Exception e) {
            // The exception is printed and not rethrown, so the caller cannot tell a partial parse
            // from a complete one.
            e.printStackTrace();
        }
    }
}
