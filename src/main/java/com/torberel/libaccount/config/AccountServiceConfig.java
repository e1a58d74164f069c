/*
 * Holds account-service settings as mutable statics: two logging switches, service credentials,
 * the host and service path, per-operation URI templates, and the JSON key names for customer
 * records. Because none of the fields is final, any code can change them at runtime, and every
 * reader sees the change.
 */
package com.torberel.libaccount.config;

public class AccountServiceConfig {
	//Logging Configuration
	public static boolean logServiceUrl = false;
	/**
	 * Both logging switches default to false, so service URLs and errors are logged only after
	 * code sets them to true.
	 */
	public static boolean logError = false;
	
	public static String serviceUserName = "SERVICE_USER_NAME";
	public static String servicePassword = "SERVICE_PASSWORD";
	public static String defaultHostDomain = "http://app.example";
	public static String serviceName = "/jsonservices/AccountService.svc";
	/**
	 * The {RequestTime} and {AppKey} segments match the JsonRequest fields of the same names. Of
	 * these templates, only the customer-info one has neither segment.
	 */
	public static String initAccountUriTemplate = "/{RequestTime}/{AppKey}/Customers_Initial";
	/**
	 * The field name is spelled getCutomerInfoUriTemplate, and code must refer to it by that exact
	 * spelling.
	 */
	public static String getCutomerInfoUriTemplate = "/Customers_GetInfo";
	public static String updateProfileUriTemplate = "/{RequestTime}/{AppKey}/Customers_UpdateProfile";
	public static String updateNickNameUriTemplate = "/{RequestTime}/{AppKey}/Customers_UpdateNickName";
	
	/**
	 * These keys name the fields of a customer JSON record, from identity and contact details
	 * through balance, score and device identifiers to the platform and partner IDs.
	 */
	public static String Tag_CustomersJson_CustomerId ="CustomerId";
	public static String Tag_CustomersJson_CustomerName ="CustomerName";
	public static String Tag_CustomersJson_CustomerPass ="CustomerPass";
	public static String Tag_CustomersJson_FullName ="FullName";
	public static String Tag_CustomersJson_NickName ="NickName";
	public static String Tag_CustomersJson_Mail ="Mail";
	public static String Tag_CustomersJson_Mobile ="Mobile";
	public static String Tag_CustomersJson_Balance ="Balance";
	public static String Tag_CustomersJson_GenderId ="GenderId";
	public static String Tag_CustomersJson_ProvinceId ="ProvinceId";
	public static String Tag_CustomersJson_DateOfBirth ="DateOfBirth";
	public static String Tag_CustomersJson_CustomerScore ="CustomerScore";
	public static String Tag_CustomersJson_Identifier ="Identifier";
	public static String Tag_CustomersJson_IMEI ="IMEI";
	public static String Tag_CustomersJson_MSISDN ="MSISDN";
	/**
	 * AppPlatformId, ApplicationId, BusinessPartnerId, PlatformId and Identifier use the same key
	 * text as the matching request keys in CommonObjectConfig.
	 */
	public static String Tag_CustomersJson_AppPlatformId ="AppPlatformId";	
	public static String Tag_CustomersJson_ApplicationId ="ApplicationId";
	public static String Tag_CustomersJson_BusinessPartnerId ="BusinessPartnerId";
	public static String Tag_CustomersJson_PlatformId="PlatformId";
}
