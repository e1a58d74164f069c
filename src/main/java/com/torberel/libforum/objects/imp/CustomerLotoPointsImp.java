/*
 * Fetches paged loto-point records from the forum service and also exposes two response-level
 * values through static fields. Both methods build the URL from the resolved host, a
 * credential-and-request-time hash, a date range and paging values. They post the caller's
 * JsonRequest body and parse each entry of "listCustomerLotoPoints" into a CustomerLotoPoints.
 * They differ in the URI template used and in whether blank dates are defaulted. Callers read
 * mCustomerLotoPoints and PrizeDesc after a call returns, and each later call replaces them.
 */
package com.torberel.libforum.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libforum.config.ForumServiceConfig;
import com.torberel.libforum.objects.base.CustomerLotoPoints;
import com.torberel.libutility.DateTimeUtility;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerLotoPointsImp {
	/**
	 * Shared by both methods and by every caller. A new instance replaces it at the start of each
	 * call, so it holds an unfilled object whenever the response has no "mCustomerLotoPoint"
	 * entry.
	 */
	public static CustomerLotoPoints mCustomerLotoPoints;
	/**
	 * Only updated when the service returns a response; after a null response it keeps the value
	 * from the previous call.
	 */
	public static String PrizeDesc = "";
	
	/**
	 * A blank bdate or edate is replaced by a default before dashes are removed for the URL.
	 * Returns an empty list on a null response or any failure inside the try.
	 */
	public static ArrayList<CustomerLotoPoints> GetPaging(Context context, String hostDomain, JsonRequest mJsonRequest, 
			String bdate, String edate, int pageIndex, int rowsAmount) {
		
		ArrayList<CustomerLotoPoints> result = new ArrayList<CustomerLotoPoints>();
		mCustomerLotoPoints = new CustomerLotoPoints();
	    if (StringUtility.isBlank(hostDomain)) {
	    	hostDomain = ForumServiceConfig.defaultHostDomain;
		}
		hostDomain += ForumServiceConfig.serviceName;
		
		String baseUrl = (hostDomain.startsWith("http")) ? hostDomain : "http://" + hostDomain;
		// bdate falls back to a fixed early date, and edate falls back to today formatted as
		// dd-MM-yyyy, so a fully blank range asks for everything up to now.
		bdate = StringUtility.isBlank(bdate) ? "01-01-1990" : bdate;
		edate = StringUtility.isBlank(edate) ? DateTimeUtility.getCurrentDateTimeString("dd-MM-yyyy") : edate;
		
		String appkey = StringUtility.MD5Hash(ForumServiceConfig.serviceUserName + ForumServiceConfig.servicePassword + mJsonRequest.getRequestTime());
		String url = baseUrl + ForumServiceConfig.customerLotoPointsGetPagingUriTemplate
				.replace("{bdate}", bdate.replace("-", ""))
				.replace("{edate}", edate.replace("-", ""))
				.replace("{rowAmount}", rowsAmount + "")
				.replace("{pageIndex}", pageIndex + "");

		if (ForumServiceConfig.logServiceUrl) {
			Log.i("customerLotoPointsGetPaging_Url", url);
		}
		try {
			mJsonRequest.setAppKey(appkey);
			if (ForumServiceConfig.logServiceUrl) {
				Log.i("customerLotoPointsGetPaging_Body", mJsonRequest.buildJsonRequestBare());
			}
			
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, mJsonRequest.buildJsonRequestBare());
			if(json != null)
			{
				// The blank check turns whatever StringUtility.isBlank rejects into "", so readers
				// always get a string after a successful call.
				PrizeDesc = json.optString(ForumServiceConfig.Tag_CustomerLotoPoints_PrizeDesc);
				PrizeDesc = (StringUtility.isBlank(PrizeDesc)) ? "" : PrizeDesc;
				
				// The single summary record is optional, so its absence is checked explicitly,
				// unlike the list below.
				JSONObject jsonObject = json.optJSONObject("mCustomerLotoPoint");
				if(jsonObject != null)
				{
					mCustomerLotoPoints.parseCustomerLotoPoints(jsonObject);
				}

				JSONArray jsonArr = json.optJSONArray("listCustomerLotoPoints");
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject jsonThread = jsonArr.optJSONObject(i);
					
					CustomerLotoPoints obj = new CustomerLotoPoints();
					obj.parseCustomerLotoPoints(jsonThread);
					
					result.add(obj);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Same flow as GetPaging but uses customerLotoPointsGetListPagingUriTemplate and applies no
	 * date defaults.
	 */
	public static ArrayList<CustomerLotoPoints> GetListPaging(Context context, String hostDomain, JsonRequest mJsonRequest, 
			String bdate, String edate, int pageIndex, int rowsAmount) {
		
		ArrayList<CustomerLotoPoints> result = new ArrayList<CustomerLotoPoints>();
		mCustomerLotoPoints = new CustomerLotoPoints();
	    if (StringUtility.isBlank(hostDomain)) {
	    	hostDomain = ForumServiceConfig.defaultHostDomain;
		}
		hostDomain += ForumServiceConfig.serviceName;
		
		String baseUrl = (hostDomain.startsWith("http")) ? hostDomain : "http://" + hostDomain;
		
		String appkey = StringUtility.MD5Hash(ForumServiceConfig.serviceUserName + ForumServiceConfig.servicePassword + mJsonRequest.getRequestTime());
		// Without the defaulting done in GetPaging, a null bdate or edate throws here, before the
		// try, and propagates to the caller.
		String url = baseUrl + ForumServiceConfig.customerLotoPointsGetListPagingUriTemplate
				.replace("{bdate}", bdate.replace("-", ""))
				.replace("{edate}", edate.replace("-", ""))
				.replace("{rowAmount}", rowsAmount + "")
				.replace("{pageIndex}", pageIndex + "");

		if (ForumServiceConfig.logServiceUrl) {
			Log.i("customerLotoPointsGetListPaging_Url", url);
		}
		try {
			mJsonRequest.setAppKey(appkey);
			if (ForumServiceConfig.logServiceUrl) {
				Log.i("customerLotoPointsGetListPaging_Body", mJsonRequest.buildJsonRequestBare());
			}
			
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, mJsonRequest.buildJsonRequestBare());
			if(json != null)
			{
				PrizeDesc = json.optString(ForumServiceConfig.Tag_CustomerLotoPoints_PrizeDesc);
				PrizeDesc = (StringUtility.isBlank(PrizeDesc)) ? "" : PrizeDesc;
				
				JSONObject jsonObject = json.optJSONObject("mCustomerLotoPoint");
				if(jsonObject != null)
				{
					mCustomerLotoPoints.parseCustomerLotoPoints(jsonObject);
				}

				JSONArray jsonArr = json.optJSONArray("listCustomerLotoPoints");
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject jsonThread = jsonArr.optJSONObject(i);
					
					CustomerLotoPoints obj = new CustomerLotoPoints();
					obj.parseCustomerLotoPoints(jsonThread);
					
					result.add(obj);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}
}
