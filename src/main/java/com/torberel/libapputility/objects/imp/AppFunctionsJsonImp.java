/*
 * Fetches the list of application functions from the app-utility service with a single GET-style
 * call whose parameters all travel in the URL. GetList builds the base address, derives an app
 * key, fills the URL template, and parses the "FuncJsonList" array into AppFunctionsJson objects.
 * Any failure inside the call is printed and yields the list built so far, often empty.
 */
package com.torberel.libapputility.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libapputility.config.AppUtilityServiceConfig;
import com.torberel.libapputility.objects.base.AppFunctionsJson;
import com.torberel.libutility.CommonUtility;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppFunctionsJsonImp {
	
	/***
	 * Lấy danh sách chức năng
	 * @param context Context - Content
	 * @param hostDomain String - Đường dẫn domain 
	 * @param json	JsonRequest - json
	 * @param lastUpdate String - Ngày update gần đây nhất
	 * @return ArrayList<AppFunctionsJson> - Danh sách chức năng
	 */
	public static ArrayList<AppFunctionsJson> GetList(Context context, String hostDomain, JsonRequest json, String lastUpdate){
		
		ArrayList<AppFunctionsJson> result = new ArrayList<AppFunctionsJson>();		
		
		if(StringUtility.isBlank(hostDomain)){hostDomain = AppUtilityServiceConfig.defaultHostDomain;}
		hostDomain += AppUtilityServiceConfig.serviceName;
		if (!hostDomain.startsWith("http")) {
			hostDomain = "http://" + hostDomain;
		}		
		
		// Unlike the other calls, this key has no time part: it hashes the credentials with the
		// application id and platform id, so it is the same on every call for one app and
		// platform.
		String appkey = StringUtility.MD5Hash(AppUtilityServiceConfig.serviceUserName + AppUtilityServiceConfig.servicePassword
		+ json.getApplicationId() + json.getPlatformId());		
		
		// The URL is built outside the try, so a null lastUpdate makes replace throw straight to
		// the caller instead of returning an empty list.
		String url = hostDomain + AppUtilityServiceConfig.appFunctionsGetListUriTemplate
				.replace("{LastUpdate}", lastUpdate)
				.replace("{BusinessPartnerId}",""+json.getBusinessPartnerId())
				.replace("{AppPlatformId}", ""+json.getAppPlatformId())
				.replace("{ApplicationId}", ""+json.getApplicationId())
				.replace("{PlatformId}", ""+json.getPlatformId())
				.replace("{AppKey}", appkey)
				.replace("{AppVersion}", CommonUtility.getSoftwareVersion(context))
				;
		if (AppUtilityServiceConfig.logServiceUrl) {Log.i("appFunctionsGetList_Url", url);}	
		try {
			JSONObject jsonObject = ServiceCallUtility.getJsonObjectFromService(url, false);
			
			if (jsonObject != null){
				// optJSONArray gives null when the key is absent; jsonArr.length() then throws and
				// the catch returns the empty result.
				JSONArray jsonArr = jsonObject.optJSONArray("FuncJsonList");
				
				for(int i = 0; i < jsonArr.length(); i++) {
					JSONObject jsonThread = jsonArr.optJSONObject(i);
					AppFunctionsJson obj = new AppFunctionsJson();
					obj.parseAppFunctionsJson(jsonThread);
					result.add(obj);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return result;
	}

}
