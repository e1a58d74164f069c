/*
 * Fetches notification records from the app-utility web service and turns the JSON replies into
 * NotifyAppsJson objects. Both methods build the service base URL the same way: the host falls
 * back to a default, the service name is appended, and a scheme is added if missing. They differ
 * in how they sign the call. The paged lookup hashes the credentials with the request time and
 * posts the JsonRequest body. The single lookup hashes the credentials with the id and the device
 * identifier, passes everything in URL tokens, and maps the reply's fields one by one.
 */
package com.torberel.libapputility.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libapputility.config.AppUtilityServiceConfig;
import com.torberel.libapputility.objects.base.NotifyAppsJson;
import com.torberel.libutility.CommonUtility;
import com.torberel.libutility.DeviceUtility;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotifyAppsJsonImp {

	/**
	 * @Description Get a page of notify apps by posting the request to the service
	 * @param context
	 * @param hostDomain
	 * @param mJsonRequest
	 * @param pageIndex
	 * @param rowsAmount
	 * @return ArrayList of NotifyAppsJson
	 */
	public static ArrayList<NotifyAppsJson> GetByCustomerPaging(Context context, String hostDomain, JsonRequest mJsonRequest, int pageIndex, int rowsAmount)
	{
		// Returned as is when the call fails, so callers get an empty list rather than null.
		ArrayList<NotifyAppsJson> result = new ArrayList<NotifyAppsJson>();
		if (StringUtility.isBlank(hostDomain)) { hostDomain = AppUtilityServiceConfig.defaultHostDomain; }
		hostDomain += AppUtilityServiceConfig.serviceName;
		if (!hostDomain.startsWith("http")) { hostDomain = "http://" + hostDomain; }
		
		// The request time read here must be the same one the server sees in the body, because the
		// key is an MD5 of user name, password and that time.
		String appkey = StringUtility.MD5Hash(AppUtilityServiceConfig.serviceUserName + AppUtilityServiceConfig.servicePassword + mJsonRequest.getRequestTime());
		
		// The tokens are replaced by their exact text, so a template token spelled differently is
		// left in the URL unchanged.
		String url = hostDomain
					+ AppUtilityServiceConfig.notifyAppsGetByCustomerPagingUriTemplate
					.replace("{rowAmount}", rowsAmount + "")
					.replace("{pageIndex}", pageIndex + "");
		if(AppUtilityServiceConfig.logServiceUrl) { Log.i("notifyAppsGetByCustomerPaging_Url",url); }
		
		try {
			 
			// The key must be set before the body is built below, or the body goes out without it.
			mJsonRequest.setAppKey(appkey);
			if (AppUtilityServiceConfig.logServiceUrl) { Log.i("notifyAppsGetByCustomerPaging_Body", mJsonRequest.buildJsonRequestBare());}
			JSONObject jsonObjResult = ServiceCallUtility.getJsonObjectFromService(url, mJsonRequest.buildJsonRequestBare());
			if (jsonObjResult != null) 
			{
				// If the key is absent, optJSONArray gives null and length() throws. The catch
				// then returns whatever was collected, here an empty list.
				JSONArray jsonArr = jsonObjResult.optJSONArray("mNotifyAppsJsonList");
				for(int i = 0; i < jsonArr.length(); i++)
				{
					JSONObject jsonThread = jsonArr.optJSONObject(i);
					NotifyAppsJson obj = new NotifyAppsJson();
					obj.parseNotifyAppsJson(jsonThread);
					result.add(obj);
				}
			}
		} catch (Exception ex) {
			// An exception partway through the loop keeps the items already added, so the caller
			// may receive a partial page.
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * @Description Get a single notify app by its id
	 * @param notifyAppId
	 * @return NotifyAppsJson
	 */
	public static NotifyAppsJson Get(Context context, String hostDomain, JsonRequest mJsonRequest, int notifyAppId)
	{
	    // Returned with its default field values when the call fails or the reply is null.
	    NotifyAppsJson result = new NotifyAppsJson();
	    if (StringUtility.isBlank(hostDomain)) { hostDomain = AppUtilityServiceConfig.defaultHostDomain; }
	    hostDomain += AppUtilityServiceConfig.serviceName;
	    if (!hostDomain.startsWith("http")) { hostDomain = "http://" + hostDomain; }
	    
	    // Unlike the paged call, this key is tied to the id and the device, not to a request time.
	    String appKey = StringUtility.MD5Hash
				(
					AppUtilityServiceConfig.serviceUserName +
					AppUtilityServiceConfig.servicePassword +
					notifyAppId +
					DeviceUtility.getClientIdentifier(context)
				);
	    
	    String url = hostDomain 
				+ AppUtilityServiceConfig.notifyAppsGetUriTemplate
				.replace("{NotifyAppId}", notifyAppId + "")
				.replace("{Identifier}", DeviceUtility.getClientIdentifier(context))
				.replace("{ApplicationId}", mJsonRequest.getApplicationId() + "")
				.replace("{PlatformId}", mJsonRequest.getPlatformId() + "")
				.replace("{AppKey}", appKey)
				.replace("{AppVersion}", CommonUtility.getSoftwareVersion(context));
		if( AppUtilityServiceConfig.logServiceUrl) { Log.i("notifyAppsGet_Url", url); }
		try {
		    JSONObject jsonObjResult = ServiceCallUtility.getJsonObjectFromService(url, false);
		    if (jsonObjResult != null) 
			{
		        // optInt yields 0 for missing keys, and the narrowing casts wrap: 40000 cast to
		        // short becomes -25536, and 200 cast to byte becomes -56.
		        result.setApplicationPlatformId((short)jsonObjResult.optInt(AppUtilityServiceConfig.Tag_NotifyAppsJson_ApplicationPlatformId));
		        result.setNotifyAppId((short)jsonObjResult.optInt(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyAppId));
		        result.setNotifyContent(jsonObjResult.optString(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyContent));
		        result.setNotifyStatusId((byte)jsonObjResult.optInt(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyStatusId));
		        result.setNotifySummary(jsonObjResult.optString(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifySummary));
		        result.setNotifyTime(jsonObjResult.optString(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyTime));
		        result.setNotifyTitle(jsonObjResult.optString(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyTitle));
		        result.setNotifyTypeId((short)jsonObjResult.optInt(AppUtilityServiceConfig.Tag_NotifyAppsJson_NotifyTypeId));
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	    return result;
	}
	
}
