/*
 * Requests the application's per-platform configuration from the app-utility service by POSTing a
 * JsonRequest and parsing the reply into an AppPlatformConfigs object. The caller always gets an
 * object back, left unparsed if the call fails or returns nothing.
 */
package com.torberel.libapputility.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libapputility.config.AppUtilityServiceConfig;
import com.torberel.libapputility.objects.base.AppPlatformConfigs;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import org.json.JSONObject;

public class AppPlatformConfigsImp {

	/***
	 * Lấy Cấu hình ứng dụng theo nền tảng bằng phương thức POST
	 * @param c Context - Content 
	 * @param hostDomain String - Đường dẫn domain 
	 * @param mJsonRequest JsonRequest - json
	 * @return AppPlatformConfigs
	 */
	public static AppPlatformConfigs GetUsingPost(Context c, String hostDomain, JsonRequest mJsonRequest){
		AppPlatformConfigs mAppPlatformConfigs = new AppPlatformConfigs();
		if(StringUtility.isBlank(hostDomain)){hostDomain = AppUtilityServiceConfig.defaultHostDomain;}
		hostDomain += AppUtilityServiceConfig.serviceName;
		if (!hostDomain.startsWith("http")) {
			hostDomain = "http://" + hostDomain;
		}
		
		// The key hashes the credentials with the request's own time, so getRequestTime must be
		// set before this call.
		String appkey = StringUtility.MD5Hash(AppUtilityServiceConfig.serviceUserName + AppUtilityServiceConfig.servicePassword
				+ mJsonRequest.getRequestTime());
		
		String url = hostDomain + AppUtilityServiceConfig.getAppPlatformConfigsUriTemplate;
		if (AppUtilityServiceConfig.logServiceUrl) {Log.i("getAppPlatformConfigs_Url", url);}

		try {
			// The key is written onto the request before its body is built, so both the logged
			// body and the sent body carry it.
			mJsonRequest.setAppKey(appkey);
			if (AppUtilityServiceConfig.logServiceUrl) {
				Log.i("getAppPlatformConfigs_Body", mJsonRequest.buildJsonRequestBare());}
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, mJsonRequest.buildJsonRequestBare());
			if (json != null) {
				mAppPlatformConfigs.parseAppPlatformConfigs(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		// Returned even on failure, so callers cannot tell an empty reply from an error by the
		// return value alone.
		return mAppPlatformConfigs;
	}
}
