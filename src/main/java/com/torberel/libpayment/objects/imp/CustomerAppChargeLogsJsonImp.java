/*
 * Pages through a customer's app charge logs from the charging REST service. It sets an MD5 app
 * key on the JsonRequest and sends the request's bare JSON to a URL carrying the page size and
 * index. Each element of the reply's mCusAppChargLogJsonList array is parsed into a
 * CustomerAppChargeLogsJson. On failure the stack trace is printed and the list built so far is
 * returned.
 */
package com.torberel.libpayment.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libpayment.config.ChargingServiceConfig;
import com.torberel.libpayment.objects.base.CustomerAppChargeLogsJson;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomerAppChargeLogsJsonImp {
	
	public static ArrayList<CustomerAppChargeLogsJson> GetByCustomerPos(Context context, String hostDomain, JsonRequest mJsonRequest, int pageIndex, int rowsAmount)
	{
		ArrayList<CustomerAppChargeLogsJson> result = new ArrayList<CustomerAppChargeLogsJson>();
		
		// Calling REST service
    	if(StringUtility.isBlank(hostDomain)) hostDomain = ChargingServiceConfig.defaultHostDomain;
		hostDomain = hostDomain + ChargingServiceConfig.serviceName;
    	if(!hostDomain.startsWith("http")) hostDomain = "http://" + hostDomain;
    	// The key is the MD5 of the service user name, password and request time concatenated, so
    	// the request time must already be set. This line runs outside the try, so a null request
    	// throws to the caller.
    	String appkey = StringUtility.MD5Hash(ChargingServiceConfig.serviceUserName + ChargingServiceConfig.servicePassword + mJsonRequest.getRequestTime());
		String url = hostDomain + ChargingServiceConfig.customerAppChargeLogsGetByCustomerUriTemplate
				.replace("{rowAmount}", rowsAmount + "")
				.replace("{pageIndex}", pageIndex + "");
		if(ChargingServiceConfig.logServiceUrl)
			Log.i("customerAppChargeLogsGetByCustomer_Url", url);
    	try {
    		// Set before buildJsonRequestBare is called below, so the request holds the key when
    		// its body is built.
    		mJsonRequest.setAppKey(appkey);
    		if(ChargingServiceConfig.logServiceUrl)
    			Log.i("customerAppChargeLogsGetByCustomer_Body", mJsonRequest.buildJsonRequestBare());
    		JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, mJsonRequest.buildJsonRequestBare());
    		if (json != null) {
    			JSONArray jsonArr = json.optJSONArray("mCusAppChargLogJsonList");
    			for(int i = 0; i < jsonArr.length(); i++)
    			{
    				JSONObject jsonThread = jsonArr.optJSONObject(i);
    				CustomerAppChargeLogsJson obj = new CustomerAppChargeLogsJson();
    				obj.parseCustomerAppChargeLogsJson(jsonThread);
    				result.add(obj);
    			}
    		}
    	}catch (Exception ex) {
    		ex.printStackTrace();
    	}
		return result;
	}
}
