/*
 * Holds two calls to the app-utility service: one POSTs a JsonRequest and parses a list of charge
 * types, the other posts a customer-apps record and returns the service's generic response. Each
 * normalizes the host, derives an MD5 app key from the configured credentials plus a time value,
 * sends the body, and prints rather than rethrows any failure.
 */
package com.torberel.libapputility.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libapputility.config.AppUtilityServiceConfig;
import com.torberel.libapputility.objects.base.ApplicationChargeTypes;
import com.torberel.libpayment.config.PaymentServiceConfig;
import com.torberel.libpayment.objects.base.CustomerAppsJson;
import com.torberel.libutility.DateTimeUtility;
import com.torberel.libutility.DeviceUtility;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationChargeTypesImp {

	/**
	 * Returns an empty list if the call fails or replies with nothing; entries parsed before a
	 * failure stay in the list.
	 */
	public static ArrayList<ApplicationChargeTypes> GetListByCustomerUsingPost(Context context, String hostDomain, JsonRequest json){
		
		ArrayList<ApplicationChargeTypes> result = new ArrayList<ApplicationChargeTypes>();		
		
		if(StringUtility.isBlank(hostDomain)){hostDomain = AppUtilityServiceConfig.defaultHostDomain;}
		hostDomain += AppUtilityServiceConfig.serviceName;
		if (!hostDomain.startsWith("http")) {
			hostDomain = "http://" + hostDomain;
		}
		
		// The key hashes the credentials with json.getRequestTime(), so the request time must
		// already be set on json.
		String appkey = StringUtility.MD5Hash(AppUtilityServiceConfig.serviceUserName + AppUtilityServiceConfig.servicePassword
				+ json.getRequestTime());
		
		String url = hostDomain + AppUtilityServiceConfig.applicationChargeTypesGetListUriTemplate;
		if (AppUtilityServiceConfig.logServiceUrl) {Log.i("applicationChargeTypesGetList_Url", url);}

		try {
			// Setting the key first ensures the body that is logged and the body that is sent both
			// include it.
			json.setAppKey(appkey);
			// Body logging here follows PaymentServiceConfig's flag, while URL logging above
			// follows AppUtilityServiceConfig's.
			if (PaymentServiceConfig.logServiceUrl) {
				Log.i("applicationChargeTypesGetList_Body", json.buildJsonRequestBare());}
			JSONObject jsonObject = ServiceCallUtility.getJsonObjectFromService(url, json.buildJsonRequestBare());
			if (jsonObject != null){
				// If "listAppChargeType" is absent, jsonArr is null and the length call below
				// throws, which the catch turns into an empty result.
				JSONArray jsonArr = jsonObject.optJSONArray("listAppChargeType");
				
				for(int i = 0; i < jsonArr.length(); i++) {
					// Each entry is turned back into a string and parsed again; an entry that is
					// not a JSON object throws JSONException, which ends the loop and keeps the
					// entries parsed so far.
					JSONObject jsonThread = new JSONObject(jsonArr.optString(i));
					ApplicationChargeTypes obj = new ApplicationChargeTypes();
					obj.parseApplicationChargeTypes(jsonThread);
					result.add(obj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Returns a JsonResponse that stays unparsed if the call fails or the reply is null.
	 */
	public static JsonResponse CustomerApps_Post(Context c, String hostDomain, CustomerAppsJson mCustomerAppsJson){
		
		JsonResponse result = new JsonResponse();		
		
		if(StringUtility.isBlank(hostDomain)){hostDomain = AppUtilityServiceConfig.defaultHostDomain;}
		hostDomain += AppUtilityServiceConfig.serviceName;
		if (!hostDomain.startsWith("http")) {
			hostDomain = "http://" + hostDomain;
		}
		
		// The time string has ten digits and runs down to the hour, so the key built from it
		// changes once an hour.
		String currentDateTime = DateTimeUtility.getCurrentDateTimeString("yyyyMMddHH");
		
		// The key hashes the credentials, the hour string and the device's client identifier; the
		// same identifier is placed in the body below so that both carry the same value.
		String appkey = StringUtility.MD5Hash(AppUtilityServiceConfig.serviceUserName + AppUtilityServiceConfig.servicePassword
				+ currentDateTime + DeviceUtility.getClientIdentifier(c));
		
		// Unlike the list call, the request time and key travel in the URL rather than in the
		// body.
		String url = hostDomain + AppUtilityServiceConfig.applicationChargeTypesCustomerAppsPostUriTemplate
				.replace("{RequestTime}", currentDateTime)
				.replace("{AppKey}", appkey)				
				;
		if (AppUtilityServiceConfig.logServiceUrl) {Log.i("applicationChargeTypesCustomerAppsPost_Url", url);}

		try {
			// Overwrites any identifier the caller set with the device's own, so it always matches
			// the one hashed into the key.
			mCustomerAppsJson.setIdentifier(DeviceUtility.getClientIdentifier(c));
			if (AppUtilityServiceConfig.logServiceUrl) {
				Log.i("applicationChargeTypesCustomerAppsPost_Body", mCustomerAppsJson.buildJsonRequestBare());}
			JSONObject jsonObject = ServiceCallUtility.getJsonObjectFromService(url, mCustomerAppsJson.buildJsonRequestBare());
			if (jsonObject != null){
				result.parseJsonResponse(jsonObject);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return result;
	}
}
