/*
 * Holds the JSON key names shared by the request and response code: response status and message
 * keys, the name/value keys for each parameter, and one key per request field. Every field is
 * public, static and non-final, so any code can reassign a key at runtime, and JsonRequest would
 * then write the new name.
 */
package com.torberel.commonobjects;

public class CommonObjectConfig {
	/**
	 * These two keys name the status and result-message entries of a JSON response.
	 */
	public static String Tag_JsonResponse_Status = "status";
	public static String Tag_JsonResponse_Resultmsg = "resultmsg";

	/**
	 * JsonRequest writes each parameter as an object with exactly these two keys.
	 */
	public static String Tag_Params_Name = "name";
	public static String Tag_Params_Value = "pvalue";

	/**
	 * JsonRequest writes each of these keys exactly once per request, in the order listed here.
	 */
	public static String Tag_JsonRequest_MethodName = "MethodName";
	public static String Tag_JsonRequest_ParamsList = "ParamsList";
	public static String Tag_JsonRequest_ApplicationId = "ApplicationId";
	public static String Tag_JsonRequest_PlatformId = "PlatformId";
	public static String Tag_JsonRequest_Identifier = "Identifier";
	public static String Tag_JsonRequest_RequestTime = "RequestTime";
	public static String Tag_JsonRequest_AppKey = "AppKey";
	public static String Tag_JsonRequest_AppChargeTypeId = "AppChargeTypeId";
	public static String Tag_JsonRequest_AppPlatformId = "AppPlatformId";
	public static String Tag_JsonRequest_AppVersion = "AppVersion";
	public static String Tag_JsonRequest_BusinessPartnerId = "BusinessPartnerId";
	public static String Tag_JsonRequest_BusinessApplicationPlatformId = "BusinessApplicationPlatformId";
	public static String Tag_JsonRequest_CustomerId = "CustomerId";
	public static String Tag_JsonRequest_FunctionId = "FunctionId";
}
