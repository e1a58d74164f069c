/*
 * Holds static settings for the charging service. These cover logging switches, credentials, host
 * and path, a paged charge-log template, a charging template, and the JSON key names of customer
 * app charge log records. All fields are public and mutable.
 */
package com.torberel.libpayment.config;

public class ChargingServiceConfig {
	public static boolean logServiceUrl = false;

	public static boolean logError = false;

	public static String serviceUserName = "YOUR_SERVICE_USER_NAME";

	public static String servicePassword = "YOUR_SERVICE_PASSWORD";

	public static String defaultHostDomain = "http://app.example";

	public static String serviceName = "/jsonservices/ChargingService.svc";

	/**
	 * Page size comes before page index; replacing {rowAmount} with 20 and {pageIndex} with 3
	 * gives "/20/3/CustomerAppChargeLogs_GetByCustomerPost".
	 */
	public static String customerAppChargeLogsGetByCustomerUriTemplate = "/{rowAmount}/{pageIndex}/CustomerAppChargeLogs_GetByCustomerPost";

	/**
	 * This template has no placeholders.
	 */
	public static String customerAppsChargingUriTemplate = "/CustomerApps_ChargingPost";

	public static String Tag_CustomerAppChargeLogsJson_ApplicationChargeTypeId = "ApplicationChargeTypeId";

	public static String Tag_CustomerAppChargeLogsJson_ApplicationName = "ApplicationName";

	public static String Tag_CustomerAppChargeLogsJson_ChargingAmount = "ChargingAmount";

	public static String Tag_CustomerAppChargeLogsJson_ChargingStatusId = "ChargingStatusId";

	public static String Tag_CustomerAppChargeLogsJson_CrDateTime = "CrDateTime";

	public static String Tag_CustomerAppChargeLogsJson_CustomerAppChargeLogId = "CustomerAppChargeLogId";

	public static String Tag_CustomerAppChargeLogsJson_CustomerId = "CustomerId";

	public static String Tag_CustomerAppChargeLogsJson_ExpiredDate = "ExpiredDate";

}
