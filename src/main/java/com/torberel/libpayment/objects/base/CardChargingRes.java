/*
 * Holds the status and message of a card charging reply, read from a JSON object under the
 * CardChargingServiceConfig tags.
 */
package com.torberel.libpayment.objects.base;

import com.torberel.libpayment.config.CardChargingServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONObject;

/**
 * Card charging answer filled from a JSON response; strings default to "".
 */
public class CardChargingRes {
	private String Status = "";
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}

	private String Message = "";
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}

	public CardChargingRes() {
		
	}

	/**
	 * Missing or blank tags become "".
	 */
	public void parseCardChargingRes(JSONObject json) {
		String tmp;
		// A null json makes optString throw a NullPointerException, which is printed and leaves
		// both fields as they were.
		try {
			tmp = json.optString(CardChargingServiceConfig.Tag_CardChargingRes_Status);
			// Whitespace-only text such as "  " is stored as "".
			setStatus(StringUtility.isBlank(tmp) ? "" : tmp);

			tmp = json.optString(CardChargingServiceConfig.Tag_CardChargingRes_Message);
			setMessage(StringUtility.isBlank(tmp) ? "" : tmp);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
