/*
 * Holds static settings for the card charging service. These cover logging switches, credentials,
 * host and service path, two URI templates, and the JSON key names for charging requests, card
 * issuer entries and charging responses. Every field is public and non-final, so any code can
 * change it at runtime, and every later reader sees the change.
 */
package com.torberel.libpayment.config;

public class CardChargingServiceConfig {
	
	public static boolean logServiceUrl = false;
	public static boolean logError = false;
	
	public static String serviceUserName = "YOUR_SERVICE_USER_NAME";
	public static String servicePassword = "YOUR_SERVICE_PASSWORD";
	
	public static String defaultHostDomain = "http://app.example";
	
	public static String serviceName = "/vnptepay_card/CardChargingService.svc";
	
	/**
	 * This template carries no placeholders.
	 */
	public static String cardChargingUriTemplate = "/CardCharging";
	
	/**
	 * Five comma-separated path placeholders follow the method name: Identifier, appId,
	 * platformId, uid and pwd.
	 */
	public static String cardIssuersGetListUriTemplate = "/CardIssuers_GetList/{Identifier},{appId},{platformId},{uid},{pwd}";
	
	public static String Tag_CardChargingJson_Application = "Application";
		
	public static String Tag_CardChargingJson_CardAmount = "CardAmount";
		
	public static String Tag_CardChargingJson_CardCode = "CardCode";
		
	/**
	 * Shares the value "CardIssuerName" with Tag_CardIssuersJson_CardIssuerName, so both record
	 * kinds read the same key.
	 */
	public static String Tag_CardChargingJson_CardIssuerName = "CardIssuerName";
	
	public static String Tag_CardChargingJson_CardSerial = "CardSerial";
	
	public static String Tag_CardChargingJson_CustomerId = "CustomerId";
	
	public static String Tag_CardChargingJson_Identifier = "Identifier";
	
	public static String Tag_CardChargingJson_Platform = "Platform";
	
	public static String Tag_CardChargingJson_AppPlatformId = "AppPlatformId";
	
	public static String Tag_CardChargingJson_ApplicationId  = "ApplicationId";
	
	public static String Tag_CardChargingJson_BusinessPartnerId  = "BusinessPartnerId";
	
	public static String Tag_CardChargingJson_PlatformId  = "PlatformId";
		
	
	public static String Tag_CardIssuersJson_CardIssuerDesc = "CardIssuerDesc";
		
	public static String Tag_CardIssuersJson_CardIssuerId = "CardIssuerId";
	
	public static String Tag_CardIssuersJson_CardIssuerName = "CardIssuerName";
	
	
	/**
	 * Response keys are lower-case, unlike the request keys; org.json key lookup is
	 * case-sensitive.
	 */
	public static String Tag_CardChargingRes_Message = "message";
	
	public static String Tag_CardChargingRes_Status = "status";
	

}
