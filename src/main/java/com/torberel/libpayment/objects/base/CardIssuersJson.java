/*
 * Reads one card issuer entry from a JSONObject into a description, a short id and a name, using
 * key constants from CardChargingServiceConfig. Callers create an instance, call
 * parseCardIssuersJson, then read the getters.
 */
package com.torberel.libpayment.objects.base;

import com.torberel.libpayment.config.CardChargingServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONObject;

public class CardIssuersJson {
	private String CardIssuerDesc = "";
	public String getCardIssuerDesc() {
		return CardIssuerDesc;
	}
	public void setCardIssuerDesc(String cardIssuerDesc) {
		CardIssuerDesc = cardIssuerDesc;
	}

	private short CardIssuerId;
	public short getCardIssuerId() {
		return CardIssuerId;
	}
	public void setCardIssuerId(short cardIssuerId) {
		CardIssuerId = cardIssuerId;
	}

	private String CardIssuerName = "";
	public String getCardIssuerName() {
		return CardIssuerName;
	}
	public void setCardIssuerName(String cardIssuerName) {
		CardIssuerName = cardIssuerName;
	}

	public CardIssuersJson() {
		
	}

	/**
	 * A missing or blank text field becomes an empty string, and a missing id gives 0 from optInt.
	 * Any exception, such as one from a null json, is printed, and fields set before it keep their
	 * new values.
	 */
	public void parseCardIssuersJson(JSONObject json) {
		String tmp;
		try {
			tmp = json.optString(CardChargingServiceConfig.Tag_CardIssuersJson_CardIssuerDesc);
			setCardIssuerDesc(StringUtility.isBlank(tmp) ? "" : tmp);

			// The int is narrowed to short, so 70000 would be stored as 4464.
			setCardIssuerId((short)json.optInt(CardChargingServiceConfig.Tag_CardIssuersJson_CardIssuerId));

			tmp = json.optString(CardChargingServiceConfig.Tag_CardIssuersJson_CardIssuerName);
			setCardIssuerName(StringUtility.isBlank(tmp) ? "" : tmp);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
