/*
 * Fetches pages of CustomerLotosJson records from the forum web service using three filters: by
 * customer, by a begin/end date range, and by a single play date. Each method resolves the host,
 * falling back to ForumServiceConfig.defaultHostDomain, and appends the service name and a filled
 * URI template. It then derives an MD5 app key from the configured credentials and the request's
 * own request time, stores that key on the caller's JsonRequest, sends the request's JSON body,
 * and parses the "listCustomerLotosJson" array into a new list. Failures inside the call are
 * printed, and whatever was parsed before the failure is returned, often an empty list.
 */
package com.torberel.libforum.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libforum.config.ForumServiceConfig;
import com.torberel.libforum.objects.base.CustomerLotosJson;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerLotosJsonImp {
	
	/**
	 * Only rowsAmount and pageIndex go into the URL, so any other filter has to travel in
	 * mJsonRequest's body. The context argument is not read.
	 */
	public static ArrayList<CustomerLotosJson> GetByCustomerPaging(Context context, String hostDomain, JsonRequest mJsonRequest, int pageIndex, int rowsAmount) {
		ArrayList<CustomerLotosJson> result = new ArrayList<CustomerLotosJson>();
		
		if (StringUtility.isBlank(hostDomain)) {
			hostDomain = ForumServiceConfig.defaultHostDomain;
		}
		
		// The service name is appended straight onto the host with no separator added, so the
		// configured values must already join correctly.
		hostDomain += ForumServiceConfig.serviceName;
		
		String baseServiceUrl;
		
		if (!hostDomain.startsWith("http"))
			baseServiceUrl = "http://" + hostDomain;
		else
			baseServiceUrl = hostDomain;
		
		// The key hashes the user name, the password and the request time already set on
		// mJsonRequest. This line runs outside the try, so mJsonRequest must be non-null or the
		// exception reaches the caller.
		String appKey = StringUtility.MD5Hash(ForumServiceConfig.serviceUserName+ForumServiceConfig.servicePassword+mJsonRequest.getRequestTime());
		
		String baseServiceUrlTemplate = ForumServiceConfig.customerLotosGetByCustomerPagingUriTemplate;		
		// Placeholders are replaced literally and case-sensitively. For example, rowsAmount 20 and
		// pageIndex 3 turn "{rowAmount}" into "20" and "{pageIndex}" into "3"; a token spelled
		// differently in the template is left unchanged.
		baseServiceUrl += baseServiceUrlTemplate.replace("{rowAmount}", rowsAmount+"").replace("{pageIndex}", pageIndex+"");
		
		String serviceUrl = baseServiceUrl;
		
		if (ForumServiceConfig.logServiceUrl)
			Log.i("customerLotosGetByCustomerPaging_Url", serviceUrl);
		
		try {			
			// This mutates the caller's JsonRequest, so the same object carries the new key into
			// any later call that reuses it.
			mJsonRequest.setAppKey(appKey);
			
			if (ForumServiceConfig.logServiceUrl)
				Log.i("customerLotosGetByCustomerPaging_Body", mJsonRequest.buildJsonRequestBare());
			
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(serviceUrl, mJsonRequest.buildJsonRequestBare());
			if (json != null) {
				// optJSONArray gives null when the key is missing or not an array; the length call
				// then throws, the catch swallows it, and the empty list is returned.
				JSONArray jsonArr = json.optJSONArray("listCustomerLotosJson");
				for (int i=0;i<jsonArr.length();i++) {
					// Each element is parsed into a fresh object. An element that is not a JSON
					// object reaches parseCustomerLotosJson as null.
					JSONObject jsonThread = jsonArr.optJSONObject(i);
					CustomerLotosJson obj = new CustomerLotosJson();
					obj.parseCustomerLotosJson(jsonThread);
					result.add(obj);
				}
			}
		} catch (Exception e) {
			// Errors are only printed, so callers cannot tell a failed call from an empty page. A
			// failure mid-loop leaves the records parsed before it in the list.
			e.printStackTrace();
		}		
		return result;
	}
	
	/**
	 * This follows the same flow as GetByCustomerPaging, with a begin and an end date added to the
	 * URL.
	 */
	public static ArrayList<CustomerLotosJson> GetListByTimePaging(Context context, String hostDomain, JsonRequest mJsonRequest, String bdate, String edate, int pageIndex, int rowsAmount) {
		ArrayList<CustomerLotosJson> result = new ArrayList<CustomerLotosJson>();
		
		if (StringUtility.isBlank(hostDomain)) {
			hostDomain = ForumServiceConfig.defaultHostDomain;
		}
		
		hostDomain += ForumServiceConfig.serviceName;
		
		String baseServiceUrl;
		
		if (!hostDomain.startsWith("http"))
			baseServiceUrl = "http://" + hostDomain;
		else
			baseServiceUrl = hostDomain;
		
		String appKey = StringUtility.MD5Hash(ForumServiceConfig.serviceUserName+ForumServiceConfig.servicePassword+mJsonRequest.getRequestTime());
		
		String baseServiceUrlTemplate = ForumServiceConfig.customerLotosGetListByTimePagingUriTemplate;		
		// Hyphens are stripped from both dates, so a yyyy-MM-dd value becomes yyyyMMdd. This runs
		// before the try, so bdate and edate must be non-null or the exception reaches the caller.
		baseServiceUrl += baseServiceUrlTemplate.replace("{bdate}", bdate.replace("-", "")).replace("{edate}", edate.replace("-", "")).replace("{rowAmount}", rowsAmount+"").replace("{pageIndex}", pageIndex+"");
		
		String serviceUrl = baseServiceUrl;
		
		if (ForumServiceConfig.logServiceUrl)
			Log.i("customerLotosGetListByTimePaging_Url", serviceUrl);
		
		try {			
			mJsonRequest.setAppKey(appKey);
			
			if (ForumServiceConfig.logServiceUrl)
				Log.i("customerLotosGetListByTimePaging_Body", mJsonRequest.buildJsonRequestBare());
			
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(serviceUrl, mJsonRequest.buildJsonRequestBare());
			if (json != null) {
				JSONArray jsonArr = json.optJSONArray("listCustomerLotosJson");
				for (int i=0;i<jsonArr.length();i++) {
					JSONObject jsonThread = jsonArr.optJSONObject(i);
					CustomerLotosJson obj = new CustomerLotosJson();
					obj.parseCustomerLotosJson(jsonThread);
					result.add(obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return result;
	}
	
	/**
	 * This follows the same flow again, filtered by a single play date.
	 */
	public static ArrayList<CustomerLotosJson> GetListByPlayDate(Context context, String hostDomain, JsonRequest mJsonRequest, String playDate, int pageIndex, int rowsAmount) {
		ArrayList<CustomerLotosJson> result = new ArrayList<CustomerLotosJson>();
		
		if (StringUtility.isBlank(hostDomain)) {
			hostDomain = ForumServiceConfig.defaultHostDomain;
		}
		
		hostDomain += ForumServiceConfig.serviceName;
		
		String baseServiceUrl;
		
		if (!hostDomain.startsWith("http"))
			baseServiceUrl = "http://" + hostDomain;
		else
			baseServiceUrl = hostDomain;
		
		String appKey = StringUtility.MD5Hash(ForumServiceConfig.serviceUserName+ForumServiceConfig.servicePassword+mJsonRequest.getRequestTime());
		
		String baseServiceUrlTemplate = ForumServiceConfig.customerLotosGetListByPlayDateUriTemplate;		
		// The template token is "{PlayDate}" with a capital P, unlike the lower-case paging
		// tokens. playDate has its hyphens removed and must be non-null for the same reason as the
		// dates above.
		baseServiceUrl += baseServiceUrlTemplate.replace("{PlayDate}", playDate.replace("-", "")).replace("{rowAmount}", rowsAmount+"").replace("{pageIndex}", pageIndex+"");
		
		String serviceUrl = baseServiceUrl;
		
		if (ForumServiceConfig.logServiceUrl)
			Log.i("customerLotosGetListByPlayDate_Url", serviceUrl);
		
		try {			
			mJsonRequest.setAppKey(appKey);
			
			if (ForumServiceConfig.logServiceUrl)
				Log.i("customerLotosGetListByPlayDate_Body", mJsonRequest.buildJsonRequestBare());
			
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(serviceUrl, mJsonRequest.buildJsonRequestBare());
			if (json != null) {
				JSONArray jsonArr = json.optJSONArray("listCustomerLotosJson");
				for (int i=0;i<jsonArr.length();i++) {
					JSONObject jsonThread = jsonArr.optJSONObject(i);
					CustomerLotosJson obj = new CustomerLotosJson();
					obj.parseCustomerLotosJson(jsonThread);
					result.add(obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return result;
	}

}
