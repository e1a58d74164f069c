/*
 * Holds the fields of a card charging request and turns them into JSON text with org.json's
 * JSONStringer. Callers fill the object through its setters and then call buildJsonRequest, which
 * nests the twelve fields under a key they choose, or buildJsonRequestBare, which writes them as a
 * top-level object. Both builders use the same key constants from CardChargingServiceConfig in the
 * same order, so the two outputs differ only in the wrapping.
 */
package com.torberel.libpayment.objects.base;

import com.torberel.libpayment.config.CardChargingServiceConfig;

import org.json.JSONException;
import org.json.JSONStringer;

public class CardChargingJson {
	/**
	 * Has no initializer, so it stays null until set, unlike the card and identifier strings,
	 * which start as empty text. The builders pass whatever it holds straight to the writer.
	 */
	private String Application;
	public String getApplication() {
		return Application;
	}
	public void setApplication(String application) {
		Application = application;
	}

	private int CardAmount;
	public int getCardAmount() {
		return CardAmount;
	}
	public void setCardAmount(int cardAmount) {
		CardAmount = cardAmount;
	}

	private String CardCode = "";
	public String getCardCode() {
		return CardCode;
	}
	public void setCardCode(String cardCode) {
		CardCode = cardCode;
	}

	private String CardIssuerName = "";
	public String getCardIssuerName() {
		return CardIssuerName;
	}
	public void setCardIssuerName(String cardIssuerName) {
		CardIssuerName = cardIssuerName;
	}

	private String CardSerial = "";
	public String getCardSerial() {
		return CardSerial;
	}
	public void setCardSerial(String cardSerial) {
		CardSerial = cardSerial;
	}

	private int CustomerId;
	public int getCustomerId() {
		return CustomerId;
	}
	public void setCustomerId(int customerId) {
		CustomerId = customerId;
	}

	private String Identifier = "";
	public String getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(String identifier) {
		Identifier = identifier;
	}

	/**
	 * Like Application, this starts as null rather than empty text.
	 */
	private String Platform;
	public String getPlatform() {
		return Platform;
	}
	public void setPlatform(String platform) {
		Platform = platform;
	}

	/**
	 * The short ids are written as plain JSON numbers. A caller holding an int must narrow it, and
	 * values above 32767 wrap: for example, 40000 becomes -25536.
	 */
	private short AppPlatformId;
	public short getAppPlatformId() {
		return AppPlatformId;
	}
	public void setAppPlatformId(short appPlatformId) {
		AppPlatformId = appPlatformId;
	}

	private short ApplicationId;
	public short getApplicationId() {
		return ApplicationId;
	}
	public void setApplicationId(short applicationId) {
		ApplicationId = applicationId;
	}

	private short BusinessPartnerId;
	public short getBusinessPartnerId() {
		return BusinessPartnerId;
	}
	public void setBusinessPartnerId(short businessPartnerId) {
		BusinessPartnerId = businessPartnerId;
	}

	private short PlatformId;
	public short getPlatformId() {
		return PlatformId;
	}
	public void setPlatformId(short platformId) {
		PlatformId = platformId;
	}

	public CardChargingJson() {
		
	}

	/**
	 * Returns text shaped as {objectKey:{...}}, with keys in the order of the chained calls. The
	 * inner endObject closes the record and the outer one closes the wrapper, so both are needed
	 * for a complete document.
	 */
	public String buildJsonRequest(String objectKey) {
		// Stays empty if the writer throws, so an empty return means the build failed and the
		// stack trace was printed.
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer().object().key(objectKey)
				.object()
					.key(CardChargingServiceConfig.Tag_CardChargingJson_Application).value(getApplication())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_CardAmount).value(getCardAmount())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_CardCode).value(getCardCode())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_CardIssuerName).value(getCardIssuerName())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_CardSerial).value(getCardSerial())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_CustomerId).value(getCustomerId())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_Identifier).value(getIdentifier())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_Platform).value(getPlatform())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_AppPlatformId).value(getAppPlatformId())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_ApplicationId).value(getApplicationId())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_BusinessPartnerId).value(getBusinessPartnerId())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_PlatformId).value(getPlatformId())
				.endObject()
			.endObject();
			// Only reached when every key and value was accepted by the writer.
			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return (retVal);
	}

	/**
	 * Writes the same fields in the same order as buildJsonRequest, but with no wrapping key,
	 * giving {...} directly.
	 */
	public String buildJsonRequestBare() {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer().object()
					.key(CardChargingServiceConfig.Tag_CardChargingJson_Application).value(getApplication())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_CardAmount).value(getCardAmount())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_CardCode).value(getCardCode())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_CardIssuerName).value(getCardIssuerName())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_CardSerial).value(getCardSerial())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_CustomerId).value(getCustomerId())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_Identifier).value(getIdentifier())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_Platform).value(getPlatform())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_AppPlatformId).value(getAppPlatformId())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_ApplicationId).value(getApplicationId())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_BusinessPartnerId).value(getBusinessPartnerId())
					.key(CardChargingServiceConfig.Tag_CardChargingJson_PlatformId).value(getPlatformId())
				.endObject();
			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return (retVal);
	}
}
