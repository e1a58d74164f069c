/*
 * Holds one forum message and its nested lotos record, and converts them to and from JSON text
 * using key names from ForumServiceConfig. Fields are filled through the setters or by
 * parseMessagesJson, which reads a JSONObject and swaps in a newly built CustomerLotosJson for
 * LotoArr. buildJsonRequest nests the message under a key the caller gives and accepts a null
 * LotoArr. buildJsonRequestBare writes the same keys without that wrapper and needs LotoArr to be
 * set. Both builders print and swallow JSONException and then return an empty string, so a caller
 * must treat "" as a failed build.
 */
package com.torberel.libforum.objects.base;

import com.torberel.libforum.config.ForumServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class MessagesJson {

    /**
     * String fields start as "", so a new instance writes empty strings rather than JSON null;
     * passing null to a setter makes both builders write JSON null for that key.
     */
    private String Application = "";
    private String Author = "";
    private String Created = "";
    private int CustomerId;
    private int CustomerLotoId;
    private int CustomerScore;
    private String Identifier = "";
    private int LikeCounter;
    /**
     * Starts as an empty CustomerLotosJson, so neither builder meets a null here on a new
     * instance; only setLotoArr(null) makes it null, since parseMessagesJson always stores a
     * non-null object.
     */
    private CustomerLotosJson LotoArr = new CustomerLotosJson();
    private String LotoList = "";
    private String MessageContent = "";
    private int MessageId;
    private String MessageTitle = "";
    private int ParentId;
    private String Platform = "";
    private int ReplyCounter;
    /**
     * Held as a byte, so parseMessagesJson narrows the incoming int: 200 is stored as -56.
     */
    private byte StatusId;
    private int TopicId;

    public MessagesJson() {
    }

    public String getApplication() {
        return Application;
    }

    public void setApplication(String application) {
        Application = application;
    }

    public String getAuthor() {
        return Author;
    }

    public void setAuthor(String author) {
        Author = author;
    }

    public String getCreated() {
        return Created;
    }

    public void setCreated(String created) {
        Created = created;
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

    public int getCustomerScore() {
        return CustomerScore;
    }

    public void setCustomerScore(int customerScore) {
        CustomerScore = customerScore;
    }

    public String getIdentifier() {
        return Identifier;
    }

    public void setIdentifier(String identifier) {
        Identifier = identifier;
    }

    public int getLikeCounter() {
        return LikeCounter;
    }

    public void setLikeCounter(int likeCounter) {
        LikeCounter = likeCounter;
    }

    public CustomerLotosJson getLotoArr() {
        return LotoArr;
    }

    /**
     * A null here makes buildJsonRequest write LotoArr as JSON null, while buildJsonRequestBare
     * fails on its first getLotoArr() call.
     */
    public void setLotoArr(CustomerLotosJson lotoArr) {
        LotoArr = lotoArr;
    }

    public String getLotoList() {
        return LotoList;
    }

    public void setLotoList(String lotoList) {
        LotoList = lotoList;
    }

    public String getMessageContent() {
        return MessageContent;
    }

    public void setMessageContent(String messageContent) {
        MessageContent = messageContent;
    }

    public int getMessageId() {
        return MessageId;
    }

    public void setMessageId(int messageId) {
        MessageId = messageId;
    }

    public String getMessageTitle() {
        return MessageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        MessageTitle = messageTitle;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public String getPlatform() {
        return Platform;
    }

    public void setPlatform(String platform) {
        Platform = platform;
    }

    public int getReplyCounter() {
        return ReplyCounter;
    }

    public void setReplyCounter(int replyCounter) {
        ReplyCounter = replyCounter;
    }

    public byte getStatusId() {
        return StatusId;
    }

    public void setStatusId(byte statusId) {
        StatusId = statusId;
    }

    public int getTopicId() {
        return TopicId;
    }

    public void setTopicId(int topicId) {
        TopicId = topicId;
    }
    
    /**
     * Returns the text of an object with a single key, objectKey, holding the message fields. If
     * the writer throws JSONException, for example because objectKey is null, the stack trace is
     * printed and "" is returned; the exception never reaches the caller.
     */
    public String buildJsonRequest(String objectKey) {

        String retVal = "";
        JSONObject lotoArrJson = null;

        try {

            // When LotoArr is null, the lotos object stays null and the LotoArr key is written
            // with a JSON null value.
            if (getLotoArr() != null) {
                // The lotos CustomerId is taken from this message's CustomerId, not from LotoArr.
                // The object is built as text first and nested as an object in the outer one.
                JSONStringer customerLotosJsonObject = new JSONStringer()
                    .object()
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerId).value(getCustomerId())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerLotoId).value(getLotoArr().getCustomerLotoId())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerNick).value(getLotoArr().getCustomerNick())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerScore).value(getLotoArr().getCustomerScore())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_DayPointTotal).value(getLotoArr().getDayPointTotal())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_LotoList).value(getLotoArr().getLotoList())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_LotteryGroupId).value(getLotoArr().getLotteryGroupId())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_LotteryId).value(getLotoArr().getLotteryId())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_PlayDate).value(getLotoArr().getPlayDate())
                .endObject();

                // Passing customerLotosJsonObject.toString() straight to value() would write it as
                // one quoted, escaped string; turning it into a JSONObject first is what makes the
                // outer writer emit a nested object.
                lotoArrJson = new JSONObject(customerLotosJsonObject.toString());

            }

            // LotoArr goes in as a nested object, and every value keeps its JSON escapes.
            JSONStringer postObject = new JSONStringer()
                .object()
                .key(objectKey)
                    .object()
                    .key(ForumServiceConfig.Tag_MessagesJson_Application).value(getApplication())
                    .key(ForumServiceConfig.Tag_MessagesJson_Author).value(getAuthor())
                    .key(ForumServiceConfig.Tag_MessagesJson_Created).value(getCreated())
                    .key(ForumServiceConfig.Tag_MessagesJson_CustomerId).value(getCustomerId())
                    .key(ForumServiceConfig.Tag_MessagesJson_CustomerLotoId).value(getCustomerLotoId())
                    .key(ForumServiceConfig.Tag_MessagesJson_CustomerScore).value(getCustomerScore())
                    .key(ForumServiceConfig.Tag_MessagesJson_Identifier).value(getIdentifier())
                    .key(ForumServiceConfig.Tag_MessagesJson_LikeCounter).value(getLikeCounter())
                    .key(ForumServiceConfig.Tag_MessagesJson_LotoArr).value(lotoArrJson)
                    .key(ForumServiceConfig.Tag_MessagesJson_LotoList).value(getLotoList())
                    .key(ForumServiceConfig.Tag_MessagesJson_MessageContent).value(getMessageContent())
                    .key(ForumServiceConfig.Tag_MessagesJson_MessageId).value(getMessageId())
                    .key(ForumServiceConfig.Tag_MessagesJson_MessageTitle).value(getMessageTitle())
                    .key(ForumServiceConfig.Tag_MessagesJson_ParentId).value(getParentId())
                    .key(ForumServiceConfig.Tag_MessagesJson_Platform).value(getPlatform())
                    .key(ForumServiceConfig.Tag_MessagesJson_ReplyCounter).value(getReplyCounter())
                    .key(ForumServiceConfig.Tag_MessagesJson_StatusId).value(getStatusId())
                    .key(ForumServiceConfig.Tag_MessagesJson_TopicId).value(getTopicId())
                .endObject()
            .endObject();

            // Only reached when every key and value was accepted; any JSONException skips this
            // line and leaves retVal as "".
            retVal = postObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retVal;
    }


    /**
     * Flat form with no objectKey wrapper. LotoArr is written as a nested object. LotoArr must be
     * non-null: a null throws NullPointerException, which the JSONException handler does not catch.
     */
    public String buildJsonRequestBare() {

        String retVal = "";

        try {

            // Writes LotoArr last, inline, with its own object()/endObject() pair, so no
            // JSONObject is built in between. The key set matches buildJsonRequest's inner object
            // and only the order differs. As there, the lotos CustomerId comes from this message's
            // CustomerId.
            JSONStringer postObject = new JSONStringer()
                .object()
                    .key(ForumServiceConfig.Tag_MessagesJson_Application).value(getApplication())
                    .key(ForumServiceConfig.Tag_MessagesJson_Author).value(getAuthor())
                    .key(ForumServiceConfig.Tag_MessagesJson_Created).value(getCreated())
                    .key(ForumServiceConfig.Tag_MessagesJson_CustomerId).value(getCustomerId())
                    .key(ForumServiceConfig.Tag_MessagesJson_CustomerLotoId).value(getCustomerLotoId())
                    .key(ForumServiceConfig.Tag_MessagesJson_CustomerScore).value(getCustomerScore())
                    .key(ForumServiceConfig.Tag_MessagesJson_Identifier).value(getIdentifier())
                    .key(ForumServiceConfig.Tag_MessagesJson_LikeCounter).value(getLikeCounter())
                .key(ForumServiceConfig.Tag_MessagesJson_LotoList).value(getLotoList())
                .key(ForumServiceConfig.Tag_MessagesJson_MessageContent).value(getMessageContent())
                    .key(ForumServiceConfig.Tag_MessagesJson_MessageId).value(getMessageId())
                    .key(ForumServiceConfig.Tag_MessagesJson_MessageTitle).value(getMessageTitle())
                    .key(ForumServiceConfig.Tag_MessagesJson_ParentId).value(getParentId())
                    .key(ForumServiceConfig.Tag_MessagesJson_Platform).value(getPlatform())
                    .key(ForumServiceConfig.Tag_MessagesJson_ReplyCounter).value(getReplyCounter())
                    .key(ForumServiceConfig.Tag_MessagesJson_StatusId).value(getStatusId())
                    .key(ForumServiceConfig.Tag_MessagesJson_TopicId).value(getTopicId())
                .key(ForumServiceConfig.Tag_MessagesJson_LotoArr)
                    .object()
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerId).value(getCustomerId())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerLotoId).value(getLotoArr().getCustomerLotoId())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerNick).value(getLotoArr().getCustomerNick())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerScore).value(getLotoArr().getCustomerScore())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_DayPointTotal).value(getLotoArr().getDayPointTotal())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_LotoList).value(getLotoArr().getLotoList())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_LotteryGroupId).value(getLotoArr().getLotteryGroupId())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_LotteryId).value(getLotoArr().getLotteryId())
                    .key(ForumServiceConfig.Tag_CustomerLotosJson_PlayDate).value(getLotoArr().getPlayDate())
                .endObject()
            .endObject();

            retVal = postObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retVal;
    }
    
    
    /**
     * Copies values from json into this object in key order, from Application through TopicId.
     * String keys are read with optString, so a missing key gives "" and never fails. Int keys use
     * getInt, which throws JSONException when the key is missing or not numeric. The catch takes
     * every exception, so a failure stops the parse partway without telling the caller: fields
     * before the failing key hold new values, and fields after it keep their old ones.
     */
    public void parseMessagesJson(JSONObject json) {

        // A null json throws NullPointerException on the first read; that is caught, and no field
        // changes.
        try {

            String tmp = "";

            tmp = json.optString(ForumServiceConfig.Tag_MessagesJson_Application);
            // A value that StringUtility.isBlank rejects is stored as "" instead.
            setApplication(StringUtility.isBlank(tmp) ? "" : tmp);

            tmp = json.optString(ForumServiceConfig.Tag_MessagesJson_Author);
            setAuthor(StringUtility.isBlank(tmp) ? "" : tmp);

            tmp = json.optString(ForumServiceConfig.Tag_MessagesJson_Created);
            setCreated(StringUtility.isBlank(tmp) ? "" : tmp);

            // Example: if CustomerId is missing, getInt throws here, and only Application, Author
            // and Created have been updated.
            setCustomerId(json.getInt(ForumServiceConfig.Tag_MessagesJson_CustomerId));

            setCustomerLotoId(json.getInt(ForumServiceConfig.Tag_MessagesJson_CustomerLotoId));

            setCustomerScore(json.getInt(ForumServiceConfig.Tag_MessagesJson_CustomerScore));

            tmp = json.optString(ForumServiceConfig.Tag_MessagesJson_Identifier);
            setIdentifier(StringUtility.isBlank(tmp) ? "" : tmp);

            setLikeCounter(json.getInt(ForumServiceConfig.Tag_MessagesJson_LikeCounter));

            // A new instance is built on each call, so LotoArr is replaced, not merged. When the
            // key is absent or not an object, optJSONObject gives null and LotoArr becomes this
            // default instance rather than null.
            CustomerLotosJson mCustomerLotosJson = new CustomerLotosJson();
            JSONObject lotoJson = json.optJSONObject(ForumServiceConfig.Tag_MessagesJson_LotoArr);
            if (lotoJson != null) {
                // Any getInt failure in this block jumps to the catch before setLotoArr runs, so
                // LotoArr keeps its previous object. The nested CustomerId is stored as read, but
                // both builders write the message's CustomerId in its place, so a different value
                // does not survive a round trip.
                mCustomerLotosJson.setCustomerId(lotoJson.getInt(ForumServiceConfig.Tag_CustomerLotosJson_CustomerId));
                mCustomerLotosJson.setCustomerLotoId(lotoJson.getInt(ForumServiceConfig.Tag_CustomerLotosJson_CustomerLotoId));
                tmp = lotoJson.optString(ForumServiceConfig.Tag_CustomerLotosJson_CustomerNick);
                mCustomerLotosJson.setCustomerNick(StringUtility.isBlank(tmp) ? "" : tmp);
                mCustomerLotosJson.setCustomerScore(lotoJson.getInt(ForumServiceConfig.Tag_CustomerLotosJson_CustomerScore));
                mCustomerLotosJson.setDayPointTotal(lotoJson.getInt(ForumServiceConfig.Tag_CustomerLotosJson_DayPointTotal));
                tmp = lotoJson.optString(ForumServiceConfig.Tag_CustomerLotosJson_LotoList);
                mCustomerLotosJson.setLotoList(StringUtility.isBlank(tmp) ? "" : tmp);
                // The byte cast keeps only the low 8 bits: 300 becomes 44, and 200 becomes -56.
                mCustomerLotosJson.setLotteryGroupId((byte)lotoJson.getInt(ForumServiceConfig.Tag_CustomerLotosJson_LotteryGroupId));
                // The short cast keeps the low 16 bits: 70000 becomes 4464.
                mCustomerLotosJson.setLotteryId((short)lotoJson.getInt(ForumServiceConfig.Tag_CustomerLotosJson_LotteryId));
                tmp = lotoJson.optString(ForumServiceConfig.Tag_CustomerLotosJson_PlayDate);
                mCustomerLotosJson.setPlayDate(StringUtility.isBlank(tmp) ? "" : tmp);
            }
            setLotoArr(mCustomerLotosJson);

            tmp = json.optString(ForumServiceConfig.Tag_MessagesJson_LotoList);
            setLotoList(StringUtility.isBlank(tmp) ? "" : tmp);

            tmp = json.optString(ForumServiceConfig.Tag_MessagesJson_MessageContent);
            setMessageContent(StringUtility.isBlank(tmp) ? "" : tmp);

            setMessageId(json.getInt(ForumServiceConfig.Tag_MessagesJson_MessageId));

            tmp = json.optString(ForumServiceConfig.Tag_MessagesJson_MessageTitle);
            setMessageTitle(StringUtility.isBlank(tmp) ? "" : tmp);

            setParentId(json.getInt(ForumServiceConfig.Tag_MessagesJson_ParentId));

            tmp = json.optString(ForumServiceConfig.Tag_MessagesJson_Platform);
            setPlatform(StringUtility.isBlank(tmp) ? "" : tmp);

            setReplyCounter(json.getInt(ForumServiceConfig.Tag_MessagesJson_ReplyCounter));

            // This is the same 8-bit narrowing, so any value outside -128 to 127 wraps around.
            setStatusId((byte)json.getInt(ForumServiceConfig.Tag_MessagesJson_StatusId));

            setTopicId(json.getInt(ForumServiceConfig.Tag_MessagesJson_TopicId));

        } catch (Exception e) {
            // Returns normally after printing, so a partial parse looks the same to the caller as
            // a full one.
            e.printStackTrace();
        }
    }
}
