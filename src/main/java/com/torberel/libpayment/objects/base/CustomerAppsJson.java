/*
 * Holds a customer application record and writes it as JSON text with org.json's JSONStringer,
 * using key constants from AppUtilityServiceConfig. Callers set the eleven fields and then call
 * buildJsonRequest for output nested under a given key, or buildJsonRequestBare for a top-level
 * object. The two builders list the same keys in the same order, and a change to one must be
 * mirrored in the other to keep the outputs matching.
 */
package com.torberel.libpayment.objects.base;

import com.torberel.libapputility.config.AppUtilityServiceConfig;

import org.json.JSONException;
import org.json.JSONStringer;

public class CustomerAppsJson {
	private short ApplicationChargeTypeId;
	public short getApplicationChargeTypeId() {
		return ApplicationChargeTypeId;
	}
	public void setApplicationChargeTypeId(short applicationChargeTypeId) {
		ApplicationChargeTypeId = applicationChargeTypeId;
	}

	private short ApplicationId;
	public short getApplicationId() {
		return ApplicationId;
	}
	public void setApplicationId(short applicationId) {
		ApplicationId = applicationId;
	}

	/**
	 * Every string field here starts as empty text, so the builders write a null for one only if a
	 * caller has set it to null.
	 */
	private String CrDateTime = "";
	public String getCrDateTime() {
		return CrDateTime;
	}
	public void setCrDateTime(String crDateTime) {
		CrDateTime = crDateTime;
	}

	private int CustomerAppId;
	public int getCustomerAppId() {
		return CustomerAppId;
	}
	public void setCustomerAppId(int customerAppId) {
		CustomerAppId = customerAppId;
	}

	private int CustomerId;
	public int getCustomerId() {
		return CustomerId;
	}
	public void setCustomerId(int customerId) {
		CustomerId = customerId;
	}

	private String ExpiredDate = "";
	public String getExpiredDate() {
		return ExpiredDate;
	}
	public void setExpiredDate(String expiredDate) {
		ExpiredDate = expiredDate;
	}

	/**
	 * Byte fields hold -128 to 127 and are written as numbers, so a caller passing (byte)200 would
	 * send -56.
	 */
	private byte FeeFlagId;
	public byte getFeeFlagId() {
		return FeeFlagId;
	}
	public void setFeeFlagId(byte feeFlagId) {
		FeeFlagId = feeFlagId;
	}

	private String IMEI = "";
	public String getIMEI() {
		return IMEI;
	}
	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}

	private String Identifier = "";
	public String getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(String identifier) {
		Identifier = identifier;
	}

	private short PlatformId;
	public short getPlatformId() {
		return PlatformId;
	}
	public void setPlatformId(short platformId) {
		PlatformId = platformId;
	}

	private byte StatusId;
	public byte getStatusId() {
		return StatusId;
	}
	public void setStatusId(byte statusId) {
		StatusId = statusId;
	}

	public CustomerAppsJson() {
		
	}

	/**
	 * Produces {objectKey:{...}} with the eleven fields in the order chained here. The inner
	 * endObject closes the record and the outer one closes the wrapper.
	 */
	public String buildJsonRequest(String objectKey) {
		// Returned as an empty string when the writer raises JSONException, after the trace is
		// printed.
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer().object().key(objectKey)
				.object()
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_ApplicationChargeTypeId).value(getApplicationChargeTypeId())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_ApplicationId).value(getApplicationId())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_CrDateTime).value(getCrDateTime())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_CustomerAppId).value(getCustomerAppId())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_CustomerId).value(getCustomerId())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_ExpiredDate).value(getExpiredDate())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_FeeFlagId).value(getFeeFlagId())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_IMEI).value(getIMEI())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_Identifier).value(getIdentifier())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_PlatformId).value(getPlatformId())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_StatusId).value(getStatusId())
				.endObject()
			.endObject();
			// Only reached after every key and value was accepted, so a non-empty result is a
			// complete document.
			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return (retVal);
	}

	/**
	 * Writes the same content as buildJsonRequest, without the outer key.
	 */
	public String buildJsonRequestBare() {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer().object()
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_ApplicationChargeTypeId).value(getApplicationChargeTypeId())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_ApplicationId).value(getApplicationId())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_CrDateTime).value(getCrDateTime())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_CustomerAppId).value(getCustomerAppId())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_CustomerId).value(getCustomerId())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_ExpiredDate).value(getExpiredDate())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_FeeFlagId).value(getFeeFlagId())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_IMEI).value(getIMEI())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_Identifier).value(getIdentifier())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_PlatformId).value(getPlatformId())
					.key(AppUtilityServiceConfig.Tag_CustomerAppsJson_StatusId).value(getStatusId())
				.endObject();
			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return (retVal);
	}
}
