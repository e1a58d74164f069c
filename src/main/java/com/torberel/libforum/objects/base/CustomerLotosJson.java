/*
 * Carries a customer's loto record and converts it to and from JSON. It holds ids, nick, score,
 * point total, a list string, lottery group and lottery ids, and a play date. Both build methods
 * emit nine keys, named by ForumServiceConfig tags, in one fixed order, either under a key the
 * caller supplies or bare. parseCustomerLotosJson reads the same tags back. Because the group and
 * lottery ids are narrower than int, they are cast down during parsing and can wrap.
 */
package com.torberel.libforum.objects.base;

import com.torberel.libforum.config.ForumServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class CustomerLotosJson {
	private int CustomerId;
	private int CustomerLotoId;
	private String CustomerNick = "";
	private int CustomerScore;
	private int DayPointTotal;
	/**
	 * Kept as a single string. This class neither splits nor checks its contents, so the list
	 * format is up to whoever builds or reads it.
	 */
	private String LotoList = "";
	/**
	 * A byte, so only -128 to 127 round-trip unchanged through parseCustomerLotosJson.
	 */
	private byte LotteryGroupId;
	/**
	 * A short, so only -32768 to 32767 round-trip unchanged. Parsing 40000, for example, stores
	 * -25536.
	 */
	private short LotteryId;
	/**
	 * Held as text, not a date type, so it is written and read exactly as given, with no parsing
	 * or format check.
	 */
	private String PlayDate = "";
	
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

	public String getCustomerNick() {
		return CustomerNick;
	}

	public void setCustomerNick(String customerNick) {
		CustomerNick = customerNick;
	}

	public int getCustomerScore() {
		return CustomerScore;
	}

	public void setCustomerScore(int customerScore) {
		CustomerScore = customerScore;
	}

	public int getDayPointTotal() {
		return DayPointTotal;
	}

	public void setDayPointTotal(int dayPointTotal) {
		DayPointTotal = dayPointTotal;
	}

	public String getLotoList() {
		return LotoList;
	}

	public void setLotoList(String lotoList) {
		LotoList = lotoList;
	}

	public byte getLotteryGroupId() {
		return LotteryGroupId;
	}

	public void setLotteryGroupId(byte lotteryGroupId) {
		LotteryGroupId = lotteryGroupId;
	}

	public short getLotteryId() {
		return LotteryId;
	}

	public void setLotteryId(short lotteryId) {
		LotteryId = lotteryId;
	}

	public String getPlayDate() {
		return PlayDate;
	}

	public void setPlayDate(String playDate) {
		PlayDate = playDate;
	}

	/**
	 * Writes {"<objectKey>":{...nine fields...}} in call order. The byte and short ids are widened
	 * and written as plain numbers. A JSONException is printed, and "" is returned instead.
	 */
	public String buildJsonRequest(String objectKey) {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer()
				.object().key(objectKey).object()
				.key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerId).value(getCustomerId())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerLotoId).value(getCustomerLotoId())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerNick).value(getCustomerNick())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerScore).value(getCustomerScore())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_DayPointTotal).value(getDayPointTotal())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_LotoList).value(getLotoList())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_LotteryGroupId).value(getLotteryGroupId())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_LotteryId).value(getLotteryId())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_PlayDate).value(getPlayDate())
				.endObject().endObject();

			retVal = postObject.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return retVal;
	}
	
	/**
	 * Same nine keys in the same order as buildJsonRequest, without the outer key. It also returns
	 * "" if building throws a JSONException.
	 */
	public String buildJsonRequestBare() {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer()
				.object()
				.key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerId).value(getCustomerId())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerLotoId).value(getCustomerLotoId())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerNick).value(getCustomerNick())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_CustomerScore).value(getCustomerScore())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_DayPointTotal).value(getDayPointTotal())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_LotoList).value(getLotoList())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_LotteryGroupId).value(getLotteryGroupId())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_LotteryId).value(getLotteryId())
				.key(ForumServiceConfig.Tag_CustomerLotosJson_PlayDate).value(getPlayDate())
				.endObject();

			retVal = postObject.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return retVal;
	}
	
	/**
	 * Int keys that are missing or not numeric become 0 via optInt. The three string keys become
	 * "" when missing or when StringUtility.isBlank rejects them. A null json throws on the first
	 * call, is printed, and leaves all fields untouched. A later failure would keep the fields
	 * already set.
	 */
	public void parseCustomerLotosJson(JSONObject json) {
		try {
			this.setCustomerId(json.optInt(ForumServiceConfig.Tag_CustomerLotosJson_CustomerId));
			this.setCustomerLotoId(json.optInt(ForumServiceConfig.Tag_CustomerLotosJson_CustomerLotoId));
			String tmp = json.optString(ForumServiceConfig.Tag_CustomerLotosJson_CustomerNick);
			this.setCustomerNick(StringUtility.isBlank(tmp) ? "" : tmp);
			this.setCustomerScore(json.optInt(ForumServiceConfig.Tag_CustomerLotosJson_CustomerScore));
			this.setDayPointTotal(json.optInt(ForumServiceConfig.Tag_CustomerLotosJson_DayPointTotal));
			tmp = json.optString(ForumServiceConfig.Tag_CustomerLotosJson_LotoList);
			this.setLotoList(StringUtility.isBlank(tmp) ? "" : tmp);
			// The cast keeps the low 8 bits of the parsed int, so 300 is stored as 44 and 128 as
			// -128.
			this.setLotteryGroupId((byte)json.optInt(ForumServiceConfig.Tag_CustomerLotosJson_LotteryGroupId));
			// The cast keeps the low 16 bits, so 70000 is stored as 4464 and 0 for a missing key
			// stays 0.
			this.setLotteryId((short)json.optInt(ForumServiceConfig.Tag_CustomerLotosJson_LotteryId));
			tmp = json.optString(ForumServiceConfig.Tag_CustomerLotosJson_PlayDate);
			this.setPlayDate(StringUtility.isBlank(tmp) ? "" : tmp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
