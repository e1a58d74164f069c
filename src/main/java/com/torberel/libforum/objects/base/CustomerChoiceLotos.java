/*
 * Holds one chosen number string with its win total, tied to two integer ids, and converts it to
 * and from JSON. Both build methods write the same four keys, named by ForumServiceConfig tags, in
 * one fixed order. The first nests them under a key the caller supplies, and the second writes
 * them bare. parseCustomerChoiceLotos reads those same tags back into the fields, so tag names
 * must match on both sides.
 */
package com.torberel.libforum.objects.base;

import com.torberel.libforum.config.ForumServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class CustomerChoiceLotos {
	private int CustomerChoiceLotoId;
	private int CustomerLotoId;
	private int WinTotal;
	/**
	 * Starts as the empty string, so a new instance serializes "" here. setLotoNumber stores
	 * whatever it is given.
	 */
	private String LotoNumber = "";
	
	public int getCustomerChoiceLotoId() {
		return CustomerChoiceLotoId;
	}

	public void setCustomerChoiceLotoId(int customerChoiceLotoId) {
		CustomerChoiceLotoId = customerChoiceLotoId;
	}

	public int getCustomerLotoId() {
		return CustomerLotoId;
	}

	public void setCustomerLotoId(int customerLotoId) {
		CustomerLotoId = customerLotoId;
	}

	public String getLotoNumber() {
		return LotoNumber;
	}

	public void setLotoNumber(String lotoNumber) {
		LotoNumber = lotoNumber;
	}
	
	public int getWinTotal() {
		return WinTotal;
	}

	public void setWinTotal(int winTotal) {
		WinTotal = winTotal;
	}
	/**
	 * Produces {"<objectKey>":{...four fields...}}, with keys in call order. On a JSONException
	 * the stack trace is printed and the empty string is returned, so callers must treat "" as
	 * failure.
	 */
	public String buildJsonRequest(String objectKey) {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer()
				.object().key(objectKey).object()
				.key(ForumServiceConfig.Tag_CustomerChoiceLotos_CustomerChoiceLotoId).value(getCustomerChoiceLotoId())
				.key(ForumServiceConfig.Tag_CustomerChoiceLotos_CustomerLotoId).value(getCustomerLotoId())
				.key(ForumServiceConfig.Tag_CustomerChoiceLotos_LotoNumber).value(getLotoNumber())
				.key(ForumServiceConfig.Tag_CustomerChoiceLotos_WinTotal).value(getWinTotal())
				.endObject().endObject();

			retVal = postObject.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return retVal;
	}
	
	/**
	 * Same keys and order as buildJsonRequest with no outer key, so the result is the inner object
	 * alone. It also returns "" on a JSONException.
	 */
	public String buildJsonRequestBare() {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer()
				.object()
				.key(ForumServiceConfig.Tag_CustomerChoiceLotos_CustomerChoiceLotoId).value(getCustomerChoiceLotoId())
				.key(ForumServiceConfig.Tag_CustomerChoiceLotos_CustomerLotoId).value(getCustomerLotoId())
				.key(ForumServiceConfig.Tag_CustomerChoiceLotos_LotoNumber).value(getLotoNumber())
				.key(ForumServiceConfig.Tag_CustomerChoiceLotos_WinTotal).value(getWinTotal())
				.endObject();

			retVal = postObject.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return retVal;
	}
	
	/**
	 * Missing or non-numeric int keys become 0 through optInt. A number string that
	 * StringUtility.isBlank rejects is stored as "". If json is null, the first call throws, the
	 * catch prints it, and every field keeps its old value.
	 */
	public void parseCustomerChoiceLotos(JSONObject json) {
		try {
			this.setCustomerChoiceLotoId(json.optInt(ForumServiceConfig.Tag_CustomerChoiceLotos_CustomerChoiceLotoId));
			this.setCustomerLotoId(json.optInt(ForumServiceConfig.Tag_CustomerChoiceLotos_CustomerLotoId));
			
			String tmp = json.optString(ForumServiceConfig.Tag_CustomerChoiceLotos_LotoNumber);
			this.setLotoNumber(StringUtility.isBlank(tmp) ? "" : tmp);
			this.setWinTotal(json.optInt(ForumServiceConfig.Tag_CustomerChoiceLotos_WinTotal));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
