/*
 * Records one like on a message: who gave it, their nick, when it was given, and the ids of the
 * message and of the like. It serializes that record to JSON. Both build methods write the same
 * five keys, named by ForumServiceConfig tags, in one order, and the first nests them under a key
 * the caller supplies. No method here fills the object from JSON, so values arrive only through
 * the setters.
 */
package com.torberel.libforum.objects.base;

import com.torberel.libforum.config.ForumServiceConfig;

import org.json.JSONException;
import org.json.JSONStringer;

public class MessageLikes {
	private int CustomerId;
	private String CustomerNick = "";
	/**
	 * Stored as a plain string and sent as-is. Nothing here parses it or checks its format.
	 */
	private String LikeTime = "";
	private int MessageId;
	private int MessageLikeId;
	
	public int getCustomerId() {
		return CustomerId;
	}

	public void setCustomerId(int customerId) {
		CustomerId = customerId;
	}

	public String getCustomerNick() {
		return CustomerNick;
	}

	public void setCustomerNick(String customerNick) {
		CustomerNick = customerNick;
	}

	public String getLikeTime() {
		return LikeTime;
	}

	public void setLikeTime(String likeTime) {
		LikeTime = likeTime;
	}

	public int getMessageId() {
		return MessageId;
	}

	public void setMessageId(int messageId) {
		MessageId = messageId;
	}

	public int getMessageLikeId() {
		return MessageLikeId;
	}

	public void setMessageLikeId(int messageLikeId) {
		MessageLikeId = messageLikeId;
	}
	
	/**
	 * Produces {"<objectKey>":{...five fields...}} with keys in call order. A JSONException is
	 * printed and "" returned, so an empty result means the JSON could not be built.
	 */
	public String buildJsonRequest(String objectKey) {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer()
				.object().key(objectKey).object()
				.key(ForumServiceConfig.Tag_MessageLikes_CustomerId).value(getCustomerId())
				.key(ForumServiceConfig.Tag_MessageLikes_CustomerNick).value(getCustomerNick())
				.key(ForumServiceConfig.Tag_MessageLikes_LikeTime).value(getLikeTime())
				.key(ForumServiceConfig.Tag_MessageLikes_MessageId).value(getMessageId())
				.key(ForumServiceConfig.Tag_MessageLikes_MessageLikeId).value(getMessageLikeId())
				.endObject().endObject();

			retVal = postObject.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return retVal;
	}
	
	/**
	 * Same five keys and order as buildJsonRequest with no wrapping key, giving just the inner
	 * object. It also returns "" on a JSONException.
	 */
	public String buildJsonRequestBare() {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer()
				.object()
				.key(ForumServiceConfig.Tag_MessageLikes_CustomerId).value(getCustomerId())
				.key(ForumServiceConfig.Tag_MessageLikes_CustomerNick).value(getCustomerNick())
				.key(ForumServiceConfig.Tag_MessageLikes_LikeTime).value(getLikeTime())
				.key(ForumServiceConfig.Tag_MessageLikes_MessageId).value(getMessageId())
				.key(ForumServiceConfig.Tag_MessageLikes_MessageLikeId).value(getMessageLikeId())
				.endObject();

			retVal = postObject.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return retVal;
	}
}
