package com.torberel.libaccount.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libaccount.config.AccountServiceConfig;
import com.torberel.libaccount.objects.base.CustomersJson;
import com.torberel.libutility.DateTimeUtility;
import com.torberel.libutility.DeviceUtility;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import org.json.JSONObject;

/***
 * Implement CustomersJson object on remote server
 * 
 */
public class CustomersJsonImp {

	/**
	 * Initial a new account on server and host config on remote application
	 * server
	 * 
	 * @param context
	 *            -
	 * @param hostDomain
	 *            - host config
	 * @param mJsonRequest
	 *            - service call information
	 * @return
	 */
	public static JsonResponse Initial(Context context, String hostDomain,
			JsonRequest mJsonRequest) {
		// This response is returned unchanged if the service call throws or yields no JSON, so a
		// caller cannot tell a failed call from an empty reply.
		JsonResponse result = new JsonResponse();
		CustomersJson mCustomersJson = new CustomersJson();
		String url = "";
		// Config host
		// Check to default host if null
		if (StringUtility.isBlank(hostDomain)) {
			hostDomain = AccountServiceConfig.defaultHostDomain;
		}
		hostDomain += AccountServiceConfig.serviceName;
		if (!hostDomain.startsWith("http"))
			hostDomain = "http://" + hostDomain;

		// Generate access key
		String currentDateTime = DateTimeUtility
				.getCurrentDateTimeString("yyyyMMddHH");
		String strServiceUserName = AccountServiceConfig.serviceUserName;
		String strServicePassword = AccountServiceConfig.servicePassword;
		String strClientIdentifier = DeviceUtility
				.getClientIdentifier(context);
		// The access key is the MD5 of user name, password, the yyyyMMddHH stamp and the client
		// identifier concatenated in that order. Because the stamp has hour resolution, the key
		// changes every hour.
		String strMac = StringUtility.MD5Hash(strServiceUserName
				+ strServicePassword + currentDateTime + strClientIdentifier);

		// auto gen api url
		String tmpUri = AccountServiceConfig.initAccountUriTemplate.replace(
				"{RequestTime}", currentDateTime).replace("{AppKey}", strMac);
		url = hostDomain + tmpUri;
		if (AccountServiceConfig.logServiceUrl == true) {
			Log.i("initAccount_Url", url);
		}
		// get service and parse client information
		try {
			// init root data object
			mCustomersJson.setIdentifier(DeviceUtility
					.getClientIdentifier(context));

			mCustomersJson.setIMEI(DeviceUtility.getDeviceId(context));
			mCustomersJson.setDateOfBirth("01-01-1990");

			// clone common information
			mCustomersJson.setPlatformId(mJsonRequest.getPlatformId());
			mCustomersJson.setApplicationId(mJsonRequest.getApplicationId());
			mCustomersJson.setAppPlatformId(mJsonRequest.getAppPlatformId());
			mCustomersJson.setBusinessPartnerId(mJsonRequest
					.getBusinessPartnerId());

			if (AccountServiceConfig.logServiceUrl == true) {
				// When logging is on, the body is built twice from the same unchanged object, so
				// the logged text matches what is sent.
				Log.i("initAccount_Body", mCustomersJson.buildJsonRequestBare());
			}
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url,
					mCustomersJson.buildJsonRequestBare());
			if (json != null) {
				result.parseJsonResponse(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Get account information from remote application server
	 * 
	 * @param context
	 *            -
	 * @param hostDomain
	 *            - host config
	 * @param mJsonRequest
	 *            - service call information
	 * @return
	 */
	public static CustomersJson GetInfo(Context context, String hostDomain,
			JsonRequest mJsonRequest) {
		// Failure yields a fresh object with customer id 0 and empty strings, not null.
		CustomersJson mCustomersJson = new CustomersJson();
		String url = "";
		// Config host
		// Check to default host if null
		if (StringUtility.isBlank(hostDomain)) {
			hostDomain = AccountServiceConfig.defaultHostDomain;
		}
		hostDomain += AccountServiceConfig.serviceName;
		if (!hostDomain.startsWith("http"))
			hostDomain = "http://" + hostDomain;

		// Generate access key
		String strServiceUserName = AccountServiceConfig.serviceUserName;
		String strServicePassword = AccountServiceConfig.servicePassword;
		// This key is hashed from the request's own time and customer id rather than the current
		// clock, and it travels in the body, not the URL.
		String strMac = StringUtility.MD5Hash(strServiceUserName
				+ strServicePassword + mJsonRequest.getRequestTime()
				+ mJsonRequest.getCustomerId());

		// auto gen api url
		String tmpUri = AccountServiceConfig.getCutomerInfoUriTemplate;
		url = hostDomain + tmpUri;
		if (AccountServiceConfig.logServiceUrl == true) {
			Log.i("getCutomerInfo_Url", url);
		}
		// get service and parse client information
		try {
			// set data values
			mJsonRequest.setAppKey(strMac);
			if (AccountServiceConfig.logServiceUrl == true) {
				Log.i("getCutomerInfo_Body", mJsonRequest.buildJsonRequestBare());
			}
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url,
					mJsonRequest.buildJsonRequestBare());
			if (json != null) {
				mCustomersJson.parseCustomersJson(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return mCustomersJson;
	}

	/**
	 * Sync account information to remote application server
	 * 
	 * @param context
	 *            -
	 * @param hostDomain
	 *            - host config
	 * @param objCustomersJson
	 *            - account information
	 * @return
	 */
	public static JsonResponse UpdateProfile(Context context,
			String hostDomain, CustomersJson objCustomersJson) {
		JsonResponse result = new JsonResponse();
		String url = "";
		// Config host
		// Check to default host if null
		if (StringUtility.isBlank(hostDomain)) {
			hostDomain = AccountServiceConfig.defaultHostDomain;
		}
		hostDomain += AccountServiceConfig.serviceName;
		if (!hostDomain.startsWith("http"))
			hostDomain = "http://" + hostDomain;

		// Generate access key
		String currentDateTime = DateTimeUtility
				.getCurrentDateTimeString("yyyyMMddHH");
		String strServiceUserName = AccountServiceConfig.serviceUserName;
		String strServicePassword = AccountServiceConfig.servicePassword;
		// Here the key hashes the customer id in place of the client identifier, so the customer
		// id must be set before this call.
		String strMac = StringUtility.MD5Hash(strServiceUserName
				+ strServicePassword + currentDateTime
				+ objCustomersJson.getCustomerId());

		// auto gen api url
		String tmpUri = AccountServiceConfig.updateProfileUriTemplate.replace(
				"{RequestTime}", currentDateTime).replace("{AppKey}", strMac);
		url = hostDomain + tmpUri;
		if (AccountServiceConfig.logServiceUrl == true) {
			Log.i("updateProfile_Url", url);
		}
		// get service and parse client information
		try {
			if (AccountServiceConfig.logServiceUrl == true) {
				Log.i("updateProfile_Body", objCustomersJson
						.buildJsonRequestBare());
			}
			// The whole profile is sent as a bare object without a wrapper key.
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url,
					objCustomersJson.buildJsonRequestBare());
			if (json != null) {
				result.parseJsonResponse(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * Sync nickname information to remote application server
	 * 
	 * @param context
	 *            -
	 * @param hostDomain
	 *            - host config
	 * @param objCustomersJson
	 *            - account information
	 * @return
	 */
	public static JsonResponse UpdateNickName(Context context,
			String hostDomain, CustomersJson objCustomersJson) {
		JsonResponse result = new JsonResponse();
		String url = "";
		// Config host
		// Check to default host if null
		if (StringUtility.isBlank(hostDomain)) {
			hostDomain = AccountServiceConfig.defaultHostDomain;
		}
		hostDomain += AccountServiceConfig.serviceName;
		if (!hostDomain.startsWith("http"))
			hostDomain = "http://" + hostDomain;

		// Generate access key
		String currentDateTime = DateTimeUtility
				.getCurrentDateTimeString("yyyyMMddHH");
		String strServiceUserName = AccountServiceConfig.serviceUserName;
		String strServicePassword = AccountServiceConfig.servicePassword;
		String strMac = StringUtility.MD5Hash(strServiceUserName
				+ strServicePassword + currentDateTime
				+ objCustomersJson.getCustomerId());

		// auto gen api url
		String tmpUri = AccountServiceConfig.updateNickNameUriTemplate.replace(
				"{RequestTime}", currentDateTime).replace("{AppKey}", strMac);
		url = hostDomain + tmpUri;
		if (AccountServiceConfig.logServiceUrl == true) {
			Log.i("updateNickName_Url", url);
		}
		// get service and parse client information
		try {
			if (AccountServiceConfig.logServiceUrl == true) {
				Log.i("updateNickName_Body", objCustomersJson
						.buildJsonRequestBare());
			}
			// The same full profile body as UpdateProfile is sent; only the URL template differs.
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url,
					objCustomersJson.buildJsonRequestBare());
			if (json != null) {
				result.parseJsonResponse(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
}
