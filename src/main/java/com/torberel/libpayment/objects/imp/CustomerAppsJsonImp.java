/*
 * Sends a charging request for a customer's app to the charging REST service and returns the reply
 * parsed as a JsonResponse. The request gets an MD5 app key before its bare JSON is sent. On any
 * exception in the call, the stack trace is printed and an unparsed JsonResponse is returned.
 */
package com.torberel.libpayment.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libpayment.config.ChargingServiceConfig;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import org.json.JSONObject;

public class CustomerAppsJsonImp {
	
	public static JsonResponse Charging(Context context, String hostDomain, JsonRequest mJsonRequest)
	{
		JsonResponse result = new JsonResponse();
		
		// Calling REST service
    	if(StringUtility.isBlank(hostDomain)) hostDomain = ChargingServiceConfig.defaultHostDomain;
		hostDomain = hostDomain + ChargingServiceConfig.serviceName;
    	if(!hostDomain.startsWith("http")) hostDomain = "http://" + hostDomain;
    	// Unlike the log and promotion calls, this key also appends the customer id after the
    	// request time, hashing user + password + requestTime + customerId as one string.
    	String appkey = StringUtility.MD5Hash(ChargingServiceConfig.serviceUserName + ChargingServiceConfig.servicePassword + mJsonRequest.getRequestTime() + mJsonRequest.getCustomerId());
		String url = hostDomain + ChargingServiceConfig.customerAppsChargingUriTemplate;
		if(ChargingServiceConfig.logServiceUrl)
			Log.i("customerAppsCharging_Url", url);
    	try {
    		// Set before the body is built below, so the request carries the key when
    		// buildJsonRequestBare runs.
    		mJsonRequest.setAppKey(appkey);
    		if(ChargingServiceConfig.logServiceUrl)
    			Log.i("customerAppsCharging_Body", mJsonRequest.buildJsonRequestBare());
    		JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, mJsonRequest.buildJsonRequestBare());
    		if (json != null) {
    			result.parseJsonResponse(json);
    		}
    	}catch (Exception ex) {
    		ex.printStackTrace();
    	}
		return result;
	}
}
