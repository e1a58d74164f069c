/*
 * Maps one customer application charge log record from a JSONObject onto eight fields, keyed by
 * constants in ChargingServiceConfig. Only parsing is provided. An instance is filled by
 * parseCustomerAppChargeLogsJson and then read through its getters, and setters are available for
 * later changes.
 */
package com.torberel.libpayment.objects.base;

import com.torberel.libpayment.config.ChargingServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONObject;

public class CustomerAppChargeLogsJson {
	/**
	 * Stored as text, whereas CustomerAppsJson holds a field of the same name as a short. The
	 * parser copies the JSON string as it is.
	 */
	private String ApplicationChargeTypeId = "";
	public String getApplicationChargeTypeId() {
		return ApplicationChargeTypeId;
	}
	public void setApplicationChargeTypeId(String applicationChargeTypeId) {
		ApplicationChargeTypeId = applicationChargeTypeId;
	}

	private String ApplicationName = "";
	public String getApplicationName() {
		return ApplicationName;
	}
	public void setApplicationName(String applicationName) {
		ApplicationName = applicationName;
	}

	private int ChargingAmount;
	public int getChargingAmount() {
		return ChargingAmount;
	}
	public void setChargingAmount(int chargingAmount) {
		ChargingAmount = chargingAmount;
	}

	private String ChargingStatusId = "";
	public String getChargingStatusId() {
		return ChargingStatusId;
	}
	public void setChargingStatusId(String chargingStatusId) {
		ChargingStatusId = chargingStatusId;
	}

	/**
	 * The date fields are kept as raw strings, and no parsing or format check happens here.
	 */
	private String CrDateTime = "";
	public String getCrDateTime() {
		return CrDateTime;
	}
	public void setCrDateTime(String crDateTime) {
		CrDateTime = crDateTime;
	}

	private int CustomerAppChargeLogId;
	public int getCustomerAppChargeLogId() {
		return CustomerAppChargeLogId;
	}
	public void setCustomerAppChargeLogId(int customerAppChargeLogId) {
		CustomerAppChargeLogId = customerAppChargeLogId;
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

	public CustomerAppChargeLogsJson() {
		
	}

	/**
	 * Each field is read with an opt method, so absent keys do not throw. Text falls back to an
	 * empty string through the isBlank check, and numbers fall back to 0. Fields are set in order,
	 * so if an exception is caught midway, earlier fields hold new values and later ones keep
	 * their previous ones.
	 */
	public void parseCustomerAppChargeLogsJson(JSONObject json) {
		String tmp;
		try {
			tmp = json.optString(ChargingServiceConfig.Tag_CustomerAppChargeLogsJson_ApplicationChargeTypeId);
			setApplicationChargeTypeId(StringUtility.isBlank(tmp) ? "" : tmp);

			tmp = json.optString(ChargingServiceConfig.Tag_CustomerAppChargeLogsJson_ApplicationName);
			setApplicationName(StringUtility.isBlank(tmp) ? "" : tmp);

			// The amount and the ids here are stored as full ints, with none of the short or byte
			// narrowing used in the other records.
			setChargingAmount(json.optInt(ChargingServiceConfig.Tag_CustomerAppChargeLogsJson_ChargingAmount));

			tmp = json.optString(ChargingServiceConfig.Tag_CustomerAppChargeLogsJson_ChargingStatusId);
			setChargingStatusId(StringUtility.isBlank(tmp) ? "" : tmp);

			tmp = json.optString(ChargingServiceConfig.Tag_CustomerAppChargeLogsJson_CrDateTime);
			setCrDateTime(StringUtility.isBlank(tmp) ? "" : tmp);

			setCustomerAppChargeLogId(json.optInt(ChargingServiceConfig.Tag_CustomerAppChargeLogsJson_CustomerAppChargeLogId));

			setCustomerId(json.optInt(ChargingServiceConfig.Tag_CustomerAppChargeLogsJson_CustomerId));

			tmp = json.optString(ChargingServiceConfig.Tag_CustomerAppChargeLogsJson_ExpiredDate);
			setExpiredDate(StringUtility.isBlank(tmp) ? "" : tmp);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
