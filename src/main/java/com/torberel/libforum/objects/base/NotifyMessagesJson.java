/*
 * Holds a notification and builds or reads its JSON form. Both builders write the same nine keys
 * in the same order: buildJsonRequest nests them under a key the caller gives, and
 * buildJsonRequestBare writes them at top level. Each builder returns "" if the writer throws
 * JSONException. parseNotifyMessagesJson reads every key leniently, so a missing or malformed
 * value becomes a default and does not stop the parse.
 */
package com.torberel.libforum.objects.base;

import com.torberel.libforum.config.ForumServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Notification mirrored to and from JSON using the NotifyMessagesJson tags in ForumServiceConfig.
 */
public class NotifyMessagesJson {

    private int CustomerId;
    private int CustomerLotoId;
    /**
     * String fields start as "", so a new instance writes empty strings rather than JSON null.
     */
    private String NotifyDate = "";
    private String NotifyMessage = "";
    private int NotifyMessageId;
    /**
     * Held as a short, so the parse narrows the incoming int: 40000 is stored as -25536.
     */
    private short NotifyStatusId;
    private String NotifyTitle = "";
    private String SendCusNick = "";
    private int MessageId;

    public NotifyMessagesJson() {
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public int getCustomerLotoId() {
        return CustomerLotoId;
    }

    public void setCustomerLotoId(int customerLotoId) {
        CustomerLotoId = customerLotoId;
    }

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }

    public String getNotifyDate() {
        return NotifyDate;
    }

    public void setNotifyDate(String notifyDate) {
        NotifyDate = notifyDate;
    }

    public String getNotifyMessage() {
        return NotifyMessage;
    }

    public void setNotifyMessage(String notifyMessage) {
        NotifyMessage = notifyMessage;
    }

    public int getNotifyMessageId() {
        return NotifyMessageId;
    }

    public void setNotifyMessageId(int notifyMessageId) {
        NotifyMessageId = notifyMessageId;
    }

    public short getNotifyStatusId() {
        return NotifyStatusId;
    }

    public void setNotifyStatusId(short notifyStatusId) {
        NotifyStatusId = notifyStatusId;
    }

    public String getNotifyTitle() {
        return NotifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        NotifyTitle = notifyTitle;
    }

    public String getSendCusNick() {
        return SendCusNick;
    }

    public void setSendCusNick(String sendCusNick) {
        SendCusNick = sendCusNick;
    }

    /**
     * Returns the text of an object whose single key is objectKey, with the nine fields inside it.
     * A null objectKey makes the writer throw JSONException, which is printed and leaves the
     * result "".
     */
    public String buildJsonRequest(String objectKey) {

        String retVal = "";

        try {
            JSONStringer postObject = new JSONStringer()
                .object()
                .key(objectKey)
                    .object()
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_CustomerId).value(getCustomerId())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_CustomerLotoId).value(getCustomerLotoId())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_MessageId).value(getMessageId())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyDate).value(getNotifyDate())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyMessage).value(getNotifyMessage())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyMessageId).value(getNotifyMessageId())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyStatusId).value(getNotifyStatusId())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyTitle).value(getNotifyTitle())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_SendCusNick).value(getSendCusNick())
                .endObject()
            .endObject();

            retVal = postObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retVal;
    }


    /**
     * Uses the same keys, order and values as buildJsonRequest without the wrapper, so its output
     * matches the inner object of that method's result.
     */
    public String buildJsonRequestBare() {

        String retVal = "";

        try {

            JSONStringer postObject = new JSONStringer()
                .object()
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_CustomerId).value(getCustomerId())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_CustomerLotoId).value(getCustomerLotoId())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_MessageId).value(getMessageId())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyDate).value(getNotifyDate())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyMessage).value(getNotifyMessage())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyMessageId).value(getNotifyMessageId())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyStatusId).value(getNotifyStatusId())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyTitle).value(getNotifyTitle())
                    .key(ForumServiceConfig.Tag_NotifyMessagesJson_SendCusNick).value(getSendCusNick())
                .endObject();

            retVal = postObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retVal;
    }
    
    
    /**
     * Uses optInt and optString throughout, so a missing or non-numeric key gives 0 or "" instead
     * of throwing. Every field is therefore overwritten on each call, and a key that is absent
     * resets its field instead of keeping the old value.
     */
    public void parseNotifyMessagesJson(JSONObject json) {

        try {

            String tmp = "";

            // A null json throws NullPointerException here; the catch prints it, and every field
            // is left unchanged.
            setCustomerId(json.optInt(ForumServiceConfig.Tag_NotifyMessagesJson_CustomerId));

            setCustomerLotoId(json.optInt(ForumServiceConfig.Tag_NotifyMessagesJson_CustomerLotoId));

            setMessageId(json.optInt(ForumServiceConfig.Tag_NotifyMessagesJson_MessageId));

            tmp = json.optString(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyDate);
            // A value that StringUtility.isBlank rejects is stored as "" instead.
            setNotifyDate(StringUtility.isBlank(tmp) ? "" : tmp);

            tmp = json.optString(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyMessage);
            setNotifyMessage(StringUtility.isBlank(tmp) ? "" : tmp);

            setNotifyMessageId(json.optInt(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyMessageId));

            // The short cast wraps any value outside the short range, as shown on the
            // NotifyStatusId field.
            setNotifyStatusId((short)json.optInt(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyStatusId));

            tmp = json.optString(ForumServiceConfig.Tag_NotifyMessagesJson_NotifyTitle);
            setNotifyTitle(StringUtility.isBlank(tmp) ? "" : tmp);

            tmp = json.optString(ForumServiceConfig.Tag_NotifyMessagesJson_SendCusNick);
            setSendCusNick(StringUtility.isBlank(tmp) ? "" : tmp);

        } catch (Exception e) {
            // Prints the trace and returns normally, so the caller gets no signal that the parse
            // failed.
            e.printStackTrace();
        }
    }
}
