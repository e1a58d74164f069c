/*
 * Holds a customer's point total, rate string, nick, level and ids, and converts them to and from
 * JSON. Both build methods write six keys, named by ForumServiceConfig tags, in one fixed order.
 * One wraps them under a key the caller supplies, and the other leaves them bare.
 * parseCustomerLotoPoints reads the same tags back, narrowing the level to a byte on the way in.
 */
package com.torberel.libforum.objects.base;

import com.torberel.libforum.config.ForumServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class CustomerLotoPoints {
	private int CustomerId;
	/**
	 * Kept as a byte, so only values from -128 to 127 survive a parse unchanged. Larger incoming
	 * values wrap.
	 */
	private byte CustomerLevelId;
	private int CustomerLotoPointId;
	private String CustomerNick = "";
	/**
	 * Kept as text, not a number, so it is written and read back exactly as stored, with no
	 * numeric check.
	 */
	private String LotoRate = "";
	private int PointTotal;
	
	public int getCustomerId() {
		return CustomerId;
	}

	public void setCustomerId(int customerId) {
		CustomerId = customerId;
	}

	public byte getCustomerLevelId() {
		return CustomerLevelId;
	}

	public void setCustomerLevelId(byte customerLevelId) {
		CustomerLevelId = customerLevelId;
	}

	public int getCustomerLotoPointId() {
		return CustomerLotoPointId;
	}

	public void setCustomerLotoPointId(int customerLotoPointId) {
		CustomerLotoPointId = customerLotoPointId;
	}

	public String getCustomerNick() {
		return CustomerNick;
	}

	public void setCustomerNick(String customerNick) {
		CustomerNick = customerNick;
	}

	public String getLotoRate() {
		return LotoRate;
	}

	public void setLotoRate(String lotoRate) {
		LotoRate = lotoRate;
	}

	public int getPointTotal() {
		return PointTotal;
	}

	public void setPointTotal(int pointTotal) {
		PointTotal = pointTotal;
	}

	/**
	 * The byte level is passed to value as a number, so it serializes like the int fields. Output
	 * is {"<objectKey>":{...}}. A JSONException is printed and leaves "" as the result.
	 */
	public String buildJsonRequest(String objectKey) {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer()
				.object().key(objectKey).object()
				.key(ForumServiceConfig.Tag_CustomerLotoPoints_CustomerId).value(getCustomerId())
				.key(ForumServiceConfig.Tag_CustomerLotoPoints_CustomerLevelId).value(getCustomerLevelId())
				.key(ForumServiceConfig.Tag_CustomerLotoPoints_CustomerLotoPointId).value(getCustomerLotoPointId())
				.key(ForumServiceConfig.Tag_CustomerLotoPoints_CustomerNick).value(getCustomerNick())
				.key(ForumServiceConfig.Tag_CustomerLotoPoints_LotoRate).value(getLotoRate())
				.key(ForumServiceConfig.Tag_CustomerLotoPoints_PointTotal).value(getPointTotal())
				.endObject().endObject();

			retVal = postObject.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return retVal;
	}
	
	/**
	 * Same six keys in the same order as buildJsonRequest, but with no outer key, so the result is
	 * the inner object alone. It also returns "" on a JSONException.
	 */
	public String buildJsonRequestBare() {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer()
				.object()
				.key(ForumServiceConfig.Tag_CustomerLotoPoints_CustomerId).value(getCustomerId())
				.key(ForumServiceConfig.Tag_CustomerLotoPoints_CustomerLevelId).value(getCustomerLevelId())
				.key(ForumServiceConfig.Tag_CustomerLotoPoints_CustomerLotoPointId).value(getCustomerLotoPointId())
				.key(ForumServiceConfig.Tag_CustomerLotoPoints_CustomerNick).value(getCustomerNick())
				.key(ForumServiceConfig.Tag_CustomerLotoPoints_LotoRate).value(getLotoRate())
				.key(ForumServiceConfig.Tag_CustomerLotoPoints_PointTotal).value(getPointTotal())
				.endObject();

			retVal = postObject.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return retVal;
	}
	
	/**
	 * Fields are set one by one, so an exception partway through leaves earlier fields updated and
	 * later ones unchanged. A null json throws on the first call and changes nothing.
	 */
	public void parseCustomerLotoPoints(JSONObject json) {
		try {
			this.setCustomerId(json.optInt(ForumServiceConfig.Tag_CustomerLotoPoints_CustomerId));
			// optInt yields an int, and the cast keeps only its low 8 bits. For example, 5 stays
			// 5, 200 becomes -56, and 256 becomes 0.
			this.setCustomerLevelId((byte)json.optInt(ForumServiceConfig.Tag_CustomerLotoPoints_CustomerLevelId));
			this.setCustomerLotoPointId(json.optInt(ForumServiceConfig.Tag_CustomerLotoPoints_CustomerLotoPointId));
			// A missing nick gives "" from optString. Any value StringUtility.isBlank reports as
			// blank is also stored as "".
			String tmp = json.optString(ForumServiceConfig.Tag_CustomerLotoPoints_CustomerNick);
			this.setCustomerNick(StringUtility.isBlank(tmp) ? "" : tmp);
			// tmp is reused for the rate, which follows the same blank-to-empty rule as the nick.
			tmp = json.optString(ForumServiceConfig.Tag_CustomerLotoPoints_LotoRate);
			this.setLotoRate(StringUtility.isBlank(tmp) ? "" : tmp);
			this.setPointTotal(json.optInt(ForumServiceConfig.Tag_CustomerLotoPoints_PointTotal));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
