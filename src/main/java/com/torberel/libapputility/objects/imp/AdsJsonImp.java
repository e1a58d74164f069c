package com.torberel.libapputility.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libapputility.config.AppUtilityServiceConfig;
import com.torberel.libapputility.objects.base.AdsJson;
import com.torberel.libpayment.config.PaymentServiceConfig;
import com.torberel.libutility.DeviceUtility;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import org.json.JSONObject;

/**
 * Static calls to the ad service. Each call returns a default-constructed AdsJson, never null,
 * when the host gives no answer or any step throws.
 */
public class AdsJsonImp {
	
	/***
	 * lấy danh sách quảng cáo bằng phương thức POST
	 * @param c Context - Content
	 * @param hostDomain String - Đường dẫn domain 
	 * @param mJsonRequest JsonRequest - json request
	 * @return AdsJson - Danh sách quảng cáo
	 */
	public static AdsJson GetUsingPost(Context c, String hostDomain, JsonRequest mJsonRequest){
		AdsJson mAdsJson = new AdsJson();
		if(StringUtility.isBlank(hostDomain)){hostDomain = AppUtilityServiceConfig.defaultHostDomain;}
		hostDomain += AppUtilityServiceConfig.serviceName;
		if (!hostDomain.startsWith("http")) {
			hostDomain = "http://" + hostDomain;
		}
		
		// The key hashes the user name, password, request time and the device's client identifier.
		// It uses the same request time carried in mJsonRequest, so the key matches the request it
		// is attached to.
		String appkey = StringUtility.MD5Hash(AppUtilityServiceConfig.serviceUserName + AppUtilityServiceConfig.servicePassword
				+ mJsonRequest.getRequestTime() + DeviceUtility.getClientIdentifier(c));
		
		String url = hostDomain + AppUtilityServiceConfig.adsGetInfoUriTemplate;
		if (AppUtilityServiceConfig.logServiceUrl) {Log.i("adsGetInfo_Url", url);}

		try {
			// The key is set before either buildJsonRequestBare call, so the logged body and the
			// sent body carry the same key.
			mJsonRequest.setAppKey(appkey);
			// Body logging follows PaymentServiceConfig.logServiceUrl, while URL logging follows
			// AppUtilityServiceConfig, so the two switch independently.
			if (PaymentServiceConfig.logServiceUrl) {
				Log.i("adsGetInfo_Body", mJsonRequest.buildJsonRequestBare());}
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, mJsonRequest.buildJsonRequestBare());
			if (json != null) {
				mAdsJson.parseAdsJson(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return mAdsJson;
	}

	/***
	 * Lấy thông tin quảng cáo bằng phương thức POST theo loại
	 * @param c Context - Content
	 * @param hostDomain String - Đường dẫn domain 
	 * @param mJsonRequest JsonRequest - json request
	 * @param adTypeId int - ID loại quảng cáo
	 * @return AdsJson - Danh sách quảng cáo
	 */
	public static AdsJson GetByAdType(Context c, String hostDomain, JsonRequest mJsonRequest, int adTypeId){
		AdsJson mAdsJson = new AdsJson();
		if(StringUtility.isBlank(hostDomain)){hostDomain = AppUtilityServiceConfig.defaultHostDomain;}
		hostDomain += AppUtilityServiceConfig.serviceName;
		if (!hostDomain.startsWith("http")) {
			hostDomain = "http://" + hostDomain;
		}
		
		// Unlike GetUsingPost, this key uses the identifier stored in mJsonRequest rather than the
		// device's client identifier.
		String appkey = StringUtility.MD5Hash(AppUtilityServiceConfig.serviceUserName + AppUtilityServiceConfig.servicePassword
				+ mJsonRequest.getRequestTime() + mJsonRequest.getIdentifier());
		
		// adTypeId replaces the {AdTypeId} placeholder in the URL path; for example, 3 becomes
		// "3".
		String url = hostDomain + AppUtilityServiceConfig.adsGetByAdTypeUriTemplate
				.replace("{AdTypeId}", "" + adTypeId);
		if (AppUtilityServiceConfig.logServiceUrl) {Log.i("adsGetByAdType_Url", url);}

		try {
			mJsonRequest.setAppKey(appkey);
			if (PaymentServiceConfig.logServiceUrl) {
				Log.i("adsGetByAdType_Body", mJsonRequest.buildJsonRequestBare());}
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, mJsonRequest.buildJsonRequestBare());
			if (json != null) {
				mAdsJson.parseJSONObject(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return mAdsJson;
	}
}
