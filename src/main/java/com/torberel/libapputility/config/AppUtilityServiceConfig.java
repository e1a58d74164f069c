/*
 * Holds the library's settings as public static, non-final fields: two logging switches, the
 * service login and address, URI templates for each service call, and the JSON property names the
 * model classes read and write. Because nothing is final, any code can reassign a value at runtime
 * and every later reader in the process sees the new one. The Tag_ groups are keyed per response
 * type; AdsJson reads the Tag_AdsJson_ names both when it builds request bodies and when it parses
 * responses, so one constant controls both directions.
 */
package com.torberel.libapputility.config;

/**
 * Chua cac tham so cau hinh cac API Service web
 * 
 * 
 */
public class AppUtilityServiceConfig {
	/*
	 * Cau hinh cac tham so dung de logging
	 */
	public static boolean logServiceUrl = false;
	/**
	 * Both switches start false, so logging stays off until some caller sets them to true.
	 */
	public static boolean logError = false;
	/*
	 * Cau hinh cac tham so dung de truy cap Service
	 */
	public static String serviceUserName = "YOUR_SERVICE_USERNAME";
	/**
	 * Assigning these at startup replaces the defaults for the whole process, since they are plain
	 * static fields shared by every user of this class.
	 */
	public static String servicePassword = "YOUR_SERVICE_PASSWORD";
	/**
	 * The host has no trailing slash, while serviceName and every template start with "/". Joined
	 * in that order they give single slashes, for example host + "/jsonservices/UtilService.svc" +
	 * "/Ads_GetInfoPost".
	 */
	public static String defaultHostDomain = "http://app.service.example";
	public static String serviceName = "/jsonservices/UtilService.svc";
	/**
	 * Templates without braces, like this one, need no substitution and can be appended as they
	 * are.
	 */
	public static String getAppPlatformConfigsUriTemplate = "/AppPlatformConfigs_GetUsingPost";
	/**
	 * Brace names are path segments to be replaced with real values; here RequestTime and AppKey
	 * fill the first two segments before the method name.
	 */
	public static String NotifyRegistersPostUriTemplate = "/{RequestTime}/{AppKey}/NotifyRegistersPost";
	/**
	 * All seven values share one segment and are separated only by commas, so their order is
	 * positional and must be kept when the template is filled.
	 */
	public static String appFunctionsGetListUriTemplate = "/AppPlatformFunctions_GetList/{LastUpdate},{BusinessPartnerId},{AppPlatformId},{ApplicationId},{PlatformId},{AppKey},{AppVersion}";
	public static String adsGetInfoUriTemplate = "/Ads_GetInfoPost";
	/**
	 * These placeholder names are lowercase, unlike the others, so any substitution keyed by name
	 * must use rowAmount and pageIndex exactly.
	 */
	public static String notifyAppsGetByCustomerPagingUriTemplate = "/{rowAmount}/{pageIndex}/NotifyApps_GetByCustomerPagingUsingPost";
	/**
	 * Six comma-separated values in one segment; as with the functions list, their position and
	 * not their name decides their meaning to the service.
	 */
	public static String notifyAppsGetUriTemplate = "/NotifyApps_Get/{NotifyAppId},{Identifier},{ApplicationId},{PlatformId},{AppKey},{AppVersion}";
	public static String applicationChargeTypesGetListUriTemplate = "/ApplicationChargeTypes_GetListByCustomerUsingPost";
	public static String applicationChargeTypesCustomerAppsPostUriTemplate = "/{RequestTime}/{AppKey}/CustomerApps_Post";
	public static String applicationLogsPostUriTemplate = "/{RequestTime}/{AppKey}/ApplicationLogsPost";
	/**
	 * Holds a single placeholder, the ad type id, placed before the method name.
	 */
	public static String adsGetByAdTypeUriTemplate = "/{AdTypeId}/Ads_GetByAdType";
	/*
	 * Cau hinh Tag cho Json tra ve tu AppPlatformConfigs
	 */
	public static String Tag_AppPlatformConfigs_Admob_Publisher_ID = "Admob_Publisher_ID";
	public static String Tag_AppPlatformConfigs_AppPlatformConfigId = "AppPlatformConfigId";
	public static String Tag_AppPlatformConfigs_ApplicationId = "ApplicationId";
	public static String Tag_AppPlatformConfigs_ApplicationPlatformId = "ApplicationPlatformId";
	public static String Tag_AppPlatformConfigs_ApplicationSessionId = "ApplicationSessionId";
	public static String Tag_AppPlatformConfigs_BusinessPartnerId = "BusinessPartnerId";
	public static String Tag_AppPlatformConfigs_ConfigDomain = "ConfigDomain";
	public static String Tag_AppPlatformConfigs_FeeFlagId = "FeeFlagId";
	public static String Tag_AppPlatformConfigs_GCMNotify_Project_ID = "GCMNotify_Project_ID";
	public static String Tag_AppPlatformConfigs_HostDomain = "HostDomain";
	public static String Tag_AppPlatformConfigs_Password = "Password";
	public static String Tag_AppPlatformConfigs_PlatformId = "PlatformId";
	/**
	 * Username and Password here name keys in the config response; they are separate from
	 * serviceUserName and servicePassword above.
	 */
	public static String Tag_AppPlatformConfigs_Username = "Username";
	/*
	 * Cau hinh Tag cho Json tra ve tu NotifyRegisters
	 */
	public static String Tag_NotifyRegistersJson_AppPlatformId = "AppPlatformId";
	public static String Tag_NotifyRegistersJson_ApplicationId = "ApplicationId";
	public static String Tag_NotifyRegistersJson_BusinessPartnerId = "BusinessPartnerId";
	public static String Tag_NotifyRegistersJson_CustomerId = "CustomerId";
	public static String Tag_NotifyRegistersJson_DeviceId = "DeviceId";
	public static String Tag_NotifyRegistersJson_Email = "Email";
	public static String Tag_NotifyRegistersJson_IMEI = "IMEI";
	public static String Tag_NotifyRegistersJson_Identifier = "Identifier";
	public static String Tag_NotifyRegistersJson_Name = "Name";
	public static String Tag_NotifyRegistersJson_NotifyRegisterId = "NotifyRegisterId";
	public static String Tag_NotifyRegistersJson_NotifyStatusId = "NotifyStatusId";
	public static String Tag_NotifyRegistersJson_PlatformId = "PlatformId";
	public static String Tag_NotifyRegistersJson_RegisterDate = "RegisterDate";
	public static String Tag_NotifyRegistersJson_RegisterId = "RegisterId";
	/*
	 * Cau hinh Tag cho Json tra ve tu ApplicationPlatform_Functions
	 */
	public static String Tag_AppFunctionsJson_AppFunctionId = "AppFuncId";
	public static String Tag_AppFunctionsJson_ApplicationId = "ApplicationId";
	public static String Tag_AppFunctionsJson_ChargingAmount = "ChargingAmount";
	public static String Tag_AppFunctionsJson_ChargingLocationId = "ChargingLocationId";
	public static String Tag_AppFunctionsJson_CrDateTime = "CrDateTime";
	public static String Tag_AppFunctionsJson_FeeFlagId = "FeeFlagId";
	public static String Tag_AppFunctionsJson_FunctionCode = "FunctionCode";
	public static String Tag_AppFunctionsJson_FunctionDesc = "FunctionDesc";
	public static String Tag_AppFunctionsJson_FunctionName = "FunctionName";
	public static String Tag_AppFunctionsJson_FunctionOrder = "FunctionOrder";
	public static String Tag_AppFunctionsJson_IconPath = "IconPath";
	public static String Tag_AppFunctionsJson_LastUpdate = "LastUpdate";
	public static String Tag_AppFunctionsJson_ParentId = "ParentId";
	public static String Tag_AppFunctionsJson_PlatformId = "PlatformId";
	public static String Tag_AppFunctionsJson_StatusId = "StatusId";
	public static String Tag_AppFunctionsJson_MapContentId = "MapContentId";
	/**
	 * MapContentId and ViewPath follow the alphabetical run, so new keys are not required to keep
	 * any order.
	 */
	public static String Tag_AppFunctionsJson_ViewPath = "ViewPath";
	/*
	 * Cau hinh Tag cho Json tra ve tu ADS
	 */
	public static String Tag_AdsJson_AdComment = "AdComment";
	public static String Tag_AdsJson_AdDesc = "AdDesc";
	public static String Tag_AdsJson_AdFlag = "AdFlag";
	/**
	 * AdsJson keeps AdFlag as a byte and AdId as a short, so larger numbers sent under these keys
	 * are narrowed when parsed.
	 */
	public static String Tag_AdsJson_AdId = "AdId";
	public static String Tag_AdsJson_AdImage = "AdImage";
	public static String Tag_AdsJson_AdLink = "AdLink";
	public static String Tag_AdsJson_AdName = "AdName";
	public static String Tag_AdsJson_AdvPartnerName = "AdvPartnerName";
	public static String Tag_AdsJson_ExpiredDate = "ExpiredDate";
	public static String Tag_AdsJson_SmsCommand = "SmsCommand";
	public static String Tag_AdsJson_SmsServiceNumber = "SmsServiceNumber";
	/*
	 * Cau hinh Tag cho Json tra ve tu NotifyApps
	 */
	public static String Tag_NotifyAppsJson_ApplicationPlatformId = "ApplicationPlatformId";
	public static String Tag_NotifyAppsJson_NotifyAppId = "NotifyAppId";
	public static String Tag_NotifyAppsJson_NotifyContent = "NotifyContent";
	public static String Tag_NotifyAppsJson_NotifyStatusId = "NotifyStatusId";
	public static String Tag_NotifyAppsJson_NotifySummary = "NotifySummary";
	public static String Tag_NotifyAppsJson_NotifyTime = "NotifyTime";
	public static String Tag_NotifyAppsJson_NotifyTitle = "NotifyTitle";
	public static String Tag_NotifyAppsJson_NotifyTypeId = "NotifyTypeId";
	public static String Tag_NotifyAppsJson_MessageId = "MessageId";
	/*
	 * Cau hinh Tag cho Json tra ve tu ApplicationChargeTypes_GetListByCustomer
	 */
	public static String Tag_ApplicationChargeTypes_AliveDays = "AliveDays";
	public static String Tag_ApplicationChargeTypes_ApplicationChargeTypeId = "ApplicationChargeTypeId";
	public static String Tag_ApplicationChargeTypes_ApplicationId = "ApplicationId";
	public static String Tag_ApplicationChargeTypes_ChargeTypeDesc = "ChargeTypeDesc";
	public static String Tag_ApplicationChargeTypes_ChargeTypeId = "ChargeTypeId";
	public static String Tag_ApplicationChargeTypes_ChargingAmount = "ChargingAmount";
	public static String Tag_ApplicationChargeTypes_PlatformId = "PlatformId";

	/*
	 * Cau hinh Tag cho Json tra ve tu CustomerAppsJson
	 */
	public static String Tag_CustomerAppsJson_ApplicationChargeTypeId = "ApplicationChargeTypeId";
	public static String Tag_CustomerAppsJson_ApplicationId = "ApplicationId";
	public static String Tag_CustomerAppsJson_CrDateTime = "CrDateTime";
	public static String Tag_CustomerAppsJson_CustomerAppId = "CustomerAppId";
	public static String Tag_CustomerAppsJson_CustomerId = "CustomerId";
	public static String Tag_CustomerAppsJson_ExpiredDate = "ExpiredDate";
	public static String Tag_CustomerAppsJson_FeeFlagId = "FeeFlagId";
	public static String Tag_CustomerAppsJson_IMEI = "IMEI";
	public static String Tag_CustomerAppsJson_Identifier = "Identifier";
	public static String Tag_CustomerAppsJson_PlatformId = "PlatformId";
	public static String Tag_CustomerAppsJson_StatusId = "StatusId";
	/*
	 * Cau hinh Tag cho Json tra ve tu ApplicationLogs_Post (POST application
	 * log)
	 */
	public static String Tag_ApplicationLogs_ApplicationLogId = "ApplicationLogId";
	public static String Tag_ApplicationLogs_ApplicationId = "ApplicationId";
	public static String Tag_ApplicationLogs_PlatformId = "PlatformId";
	public static String Tag_ApplicationLogs_DeviceId = "DeviceId";
	public static String Tag_ApplicationLogs_ClientIP = "ClientIP";
	public static String Tag_ApplicationLogs_RequestPage = "RequestPage";
	public static String Tag_ApplicationLogs_RequestTime = "RequestTime";
	public static String Tag_ApplicationLogs_LocationId = "LocationId";
	public static String Tag_ApplicationLogs_Identifier = "Identifier";
	public static String Tag_ApplicationLogs_AppVersion = "AppVersion";
	public static String Tag_ApplicationLogs_MethodName = "MethodName";

	/**
	 * AppName and PlatformName belong to the same log group even though they stand apart from the
	 * rest.
	 */
	public static String Tag_ApplicationLogs_AppName = "AppName";

	public static String Tag_ApplicationLogs_PlatformName = "PlatformName";
}
