/*
 * Holds one forum topic as plain fields, writes it out as JSON and reads it back from JSON. Both
 * builders emit the same twelve keys from ForumServiceConfig in the same order. buildJsonRequest
 * nests them under a key the caller chooses, and buildJsonRequestBare wraps them in a one-element
 * array. parseTopicsJson reads those same tag constants from a JSONObject. A topic built by either
 * builder can therefore be restored once its inner object is extracted. Any key added to one
 * method must also be added to the other two, or the round trip loses that field.
 */
package com.torberel.libforum.objects.base;

import com.torberel.libforum.config.ForumServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class TopicsJson {
	/**
	 * String fields start as empty strings, so a fresh instance serializes "" rather than null for
	 * every text key; the int and byte fields start at 0.
	 */
	private String Application = "";
	private String Created = "";
	private int ForumId;
	private String Identifier = "";
	private String LastDate = "";
	private String Platform = "";
	private int ReplyCounter;
	/**
	 * A byte, so only -128 to 127 fit; parseTopicsJson narrows the incoming int to this range.
	 */
	private byte StatusId;
	private String TopicContent = "";
	private int TopicId;
	private String TopicTitle = "";
	private int ViewCounter;

	public String getApplication() {
		return Application;
	}

	public void setApplication(String application) {
		this.Application = application;
	}

	public String getCreated() {
		return Created;
	}

	public void setCreated(String created) {
		this.Created = created;
	}

	public int getForumId() {
		return ForumId;
	}

	public void setForumId(int forumId) {
		this.ForumId = forumId;
	}

	public String getIdentifier() {
		return Identifier;
	}

	public void setIdentifier(String identifier) {
		this.Identifier = identifier;
	}

	public String getLastDate() {
		return LastDate;
	}

	public void setLastDate(String lastDate) {
		this.LastDate = lastDate;
	}

	public String getPlatform() {
		return Platform;
	}

	public void setPlatform(String platform) {
		this.Platform = platform;
	}

	public int getReplyCounter() {
		return ReplyCounter;
	}

	public void setReplyCounter(int replyCounter) {
		this.ReplyCounter = replyCounter;
	}

	public byte getStatusId() {
		return StatusId;
	}

	public void setStatusId(byte statusId) {
		this.StatusId = statusId;
	}

	public String getTopicContent() {
		return TopicContent;
	}

	public void setTopicContent(String topicContent) {
		this.TopicContent = topicContent;
	}

	public int getTopicId() {
		return TopicId;
	}

	public void setTopicId(int topicId) {
		this.TopicId = topicId;
	}

	public String getTopicTitle() {
		return TopicTitle;
	}

	public void setTopicTitle(String topicTitle) {
		this.TopicTitle = topicTitle;
	}

	public int getViewCounter() {
		return ViewCounter;
	}

	public void setViewCounter(int viewCounter) {
		this.ViewCounter = viewCounter;
	}

	/**
	 * Produces {objectKey:{...all twelve fields...}}, one JSON object whose single member is named
	 * by the caller. Getters are read at call time, so the output reflects the latest setter
	 * calls.
	 */
	public String buildJsonRequest(String objectKey) {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer().object()
					.key(objectKey)
					.object()
						.key(ForumServiceConfig.Tag_TopicsJson_Application)
						.value(this.getApplication())
						.key(ForumServiceConfig.Tag_TopicsJson_Created)
						.value(this.getCreated())
						.key(ForumServiceConfig.Tag_TopicsJson_ForumId)
						.value(this.getForumId())
						.key(ForumServiceConfig.Tag_TopicsJson_Identifier)
						.value(this.getIdentifier())
						.key(ForumServiceConfig.Tag_TopicsJson_LastDate)
						.value(this.getLastDate())
						.key(ForumServiceConfig.Tag_TopicsJson_Platform)
						.value(this.getPlatform())
						.key(ForumServiceConfig.Tag_TopicsJson_ReplyCounter)
						.value(this.getReplyCounter())
						.key(ForumServiceConfig.Tag_TopicsJson_StatusId)
						.value(this.getStatusId())
						.key(ForumServiceConfig.Tag_TopicsJson_TopicContent)
						.value(this.getTopicContent())
						.key(ForumServiceConfig.Tag_TopicsJson_TopicId)
						.value(this.getTopicId())
						.key(ForumServiceConfig.Tag_TopicsJson_TopicTitle)
						.value(this.getTopicTitle())
						.key(ForumServiceConfig.Tag_TopicsJson_ViewCounter)
						.value(this.getViewCounter())
					.endObject()
				.endObject();
			
			// The outer endObject must match the opening object() call; the stringer only yields
			// complete text once every object it opened has been closed.
			retVal = postObject.toString();
			
		} catch (JSONException e) {
			// On a JSONException the stack trace is printed and retVal stays "", so callers must
			// treat an empty result as a build failure rather than as valid JSON.
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Same fields as buildJsonRequest but with no wrapper key: the result is a JSON array holding
	 * exactly one topic object. It also returns "" when building fails.
	 */
	public String buildJsonRequestBare() {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer().array().object()
					.key(ForumServiceConfig.Tag_TopicsJson_Application)
					.value(this.getApplication())
					.key(ForumServiceConfig.Tag_TopicsJson_Created)
					.value(this.getCreated())
					.key(ForumServiceConfig.Tag_TopicsJson_ForumId)
					.value(this.getForumId())
					.key(ForumServiceConfig.Tag_TopicsJson_Identifier)
					.value(this.getIdentifier())
					.key(ForumServiceConfig.Tag_TopicsJson_LastDate)
					.value(this.getLastDate())
					.key(ForumServiceConfig.Tag_TopicsJson_Platform)
					.value(this.getPlatform())
					.key(ForumServiceConfig.Tag_TopicsJson_ReplyCounter)
					.value(this.getReplyCounter())
					.key(ForumServiceConfig.Tag_TopicsJson_StatusId)
					.value(this.getStatusId())
					.key(ForumServiceConfig.Tag_TopicsJson_TopicContent)
					.value(this.getTopicContent())
					.key(ForumServiceConfig.Tag_TopicsJson_TopicId)
					.value(this.getTopicId())
					.key(ForumServiceConfig.Tag_TopicsJson_TopicTitle)
					.value(this.getTopicTitle())
					.key(ForumServiceConfig.Tag_TopicsJson_ViewCounter)
					.value(this.getViewCounter())

					.endObject().endArray();
			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return retVal;
	}

	/**
	 * Copies every known key from json into this object through the setters. Missing keys do not
	 * throw, because optString and optInt fall back to "" and 0. A field absent from the input is
	 * therefore overwritten with that default rather than keeping its previous value.
	 */
	public void parseTopicsJson(JSONObject json) {
		try {
			String tmp ="";
			tmp = json.optString(ForumServiceConfig.Tag_TopicsJson_Application);
            // Any value that StringUtility.isBlank reports as blank is stored as "", so the text
            // fields end up as a string rather than null after parsing.
            tmp = (StringUtility.isBlank(tmp)) ? "" : tmp;
            setApplication(tmp);
            
            tmp = json.optString(ForumServiceConfig.Tag_TopicsJson_Created);
            tmp = (StringUtility.isBlank(tmp)) ? "" : tmp;
            setCreated(tmp);
            
            // optInt yields 0 when the key is missing or its value cannot be read as a number, so
            // a ForumId of 0 can mean either.
            setForumId(json.optInt(ForumServiceConfig.Tag_TopicsJson_ForumId));
            
            tmp = json.optString(ForumServiceConfig.Tag_TopicsJson_Identifier);
            tmp = (StringUtility.isBlank(tmp)) ? "" : tmp;
            setIdentifier(tmp);
            
            tmp = json.optString(ForumServiceConfig.Tag_TopicsJson_LastDate);
            tmp = (StringUtility.isBlank(tmp)) ? "" : tmp;
            setLastDate(tmp);
            
            tmp = json.optString(ForumServiceConfig.Tag_TopicsJson_Platform);
            tmp = (StringUtility.isBlank(tmp)) ? "" : tmp;
            setPlatform(tmp);
            
            setReplyCounter(json.optInt(ForumServiceConfig.Tag_TopicsJson_ReplyCounter));
            // The cast keeps only the low 8 bits. For example, 300 becomes 44 (300 - 256) and 200
            // becomes -56, so status codes above 127 do not survive unchanged.
            setStatusId((byte)json.optInt(ForumServiceConfig.Tag_TopicsJson_StatusId));
            
            tmp = json.optString(ForumServiceConfig.Tag_TopicsJson_TopicContent);
            tmp = (StringUtility.isBlank(tmp)) ? "" : tmp;
            setTopicContent(tmp);
            
            setTopicId(json.optInt(ForumServiceConfig.Tag_TopicsJson_TopicId));

            tmp = json.optString(ForumServiceConfig.Tag_TopicsJson_TopicTitle);
            tmp = (StringUtility.isBlank(tmp)) ? "" : tmp;
            setTopicTitle(tmp);
            
            setViewCounter(json.optInt(ForumServiceConfig.Tag_TopicsJson_ViewCounter));

		} catch (Exception e) {
			// A null json fails on the first optString and lands here, leaving every field as it
			// was before the call.
			e.printStackTrace();
		}
	}
}
