/*
 * Posts a device's notification registration to the app-utility service and returns the parsed
 * JsonResponse. The URL is built from the resolved host and service name. It carries a request
 * time at hour resolution and an MD5 key over the credentials, that time and the device
 * identifier.
 */
package com.torberel.libapputility.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonResponse;
import com.torberel.libapputility.config.AppUtilityServiceConfig;
import com.torberel.libapputility.objects.base.NotifyRegistersJson;
import com.torberel.libutility.DateTimeUtility;
import com.torberel.libutility.DeviceUtility;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import org.json.JSONObject;

public class NotifyRegistersJsonImp {

	/**
	 * @Description Post a notify registration to the service
	 * @param context
	 * @param hostDomain
	 * @param mNotifyRegistersJson
	 * @return JsonResponse
	 */
	public static JsonResponse RegistersPost(Context context, String hostDomain,NotifyRegistersJson mNotifyRegistersJson) {
		// Stays empty when the call throws or the reply is null.
		JsonResponse result = new JsonResponse();
		if (StringUtility.isBlank(hostDomain)) {hostDomain = AppUtilityServiceConfig.defaultHostDomain;}
		hostDomain += AppUtilityServiceConfig.serviceName;
		if (!hostDomain.startsWith("http")) {hostDomain = "http://" + hostDomain;}
		
		// The "yyyyMMddHH" format means the key changes once an hour, and the server has to derive
		// the same hour string to match it.
		String requestTime = DateTimeUtility.getCurrentDateTimeString("yyyyMMddHH");
		String appKey = StringUtility.MD5Hash(AppUtilityServiceConfig.serviceUserName + AppUtilityServiceConfig.servicePassword + requestTime + DeviceUtility.getClientIdentifier(context));
		String url = hostDomain+ AppUtilityServiceConfig.NotifyRegistersPostUriTemplate
				.replace("{RequestTime}", requestTime)
				.replace("{AppKey}", appKey);
		if (AppUtilityServiceConfig.logServiceUrl) { Log.i("NotifyRegistersPost_Url", url); }

		try 
		{
			// The date is stamped before the body is built, so any date the caller set is
			// overwritten.
			mNotifyRegistersJson.setRegisterDate(DateTimeUtility.getCurrentDateTimeString("dd-MM-yyyy"));
			if (AppUtilityServiceConfig.logServiceUrl) { Log.i("NotifyRegistersPost_Body", mNotifyRegistersJson.buildJsonRequestBare());}
			JSONObject jsonObjResult = ServiceCallUtility.getJsonObjectFromService(url, mNotifyRegistersJson.buildJsonRequestBare());
			// The response is parsed only when a JSON object came back.
			if (jsonObjResult != null) { result.parseJsonResponse(jsonObjResult); }
		}catch (Exception ex) {ex.printStackTrace();}
		return result;
	}
}
