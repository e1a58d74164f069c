/*
 * Fetches the list of card issuers from the card charging REST service and parses each array
 * element into a CardIssuersJson. The URL template's placeholders are filled with the device
 * identifier, the application and platform ids from the request, and the configured service
 * credentials. On failure the stack trace is printed and whatever was parsed so far is returned,
 * possibly an empty list.
 */
package com.torberel.libpayment.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libpayment.config.CardChargingServiceConfig;
import com.torberel.libpayment.objects.base.CardIssuersJson;
import com.torberel.libutility.DeviceUtility;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardIssuersJsonImp {

	public static ArrayList<CardIssuersJson> GetList(Context context, String hostDomain, JsonRequest mJsonRequest)
	{
		ArrayList<CardIssuersJson> result = new ArrayList<CardIssuersJson>();
		
		// Calling REST service
    	if(StringUtility.isBlank(hostDomain)) hostDomain = CardChargingServiceConfig.defaultHostDomain;
		hostDomain = hostDomain + CardChargingServiceConfig.serviceName;
    	if(!hostDomain.startsWith("http")) hostDomain = "http://" + hostDomain;
		// Each replace fills one literal placeholder; if the template lacks that placeholder, the
		// replace does nothing.
		String url = hostDomain + CardChargingServiceConfig.cardIssuersGetListUriTemplate
				.replace("{Identifier}", DeviceUtility.getClientIdentifier(context))
				.replace("{appId}", mJsonRequest.getApplicationId() + "")
				.replace("{platformId}", mJsonRequest.getPlatformId() + "")
				.replace("{uid}", CardChargingServiceConfig.serviceUserName)
				.replace("{pwd}", CardChargingServiceConfig.servicePassword);
		// The URL carries the service password, so it is masked before logging
		if(CardChargingServiceConfig.logServiceUrl)
			Log.i("cardIssuersGetList_Url", url.replace(CardChargingServiceConfig.servicePassword, "***"));
    	try {
    		JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, false);
    		if (json != null) {
    			// A reply without this array gives null here, so length() throws and the catch
    			// returns the empty list. An exception part way through the loop keeps the items
    			// already added.
    			JSONArray jsonArr = json.optJSONArray("CardIssuers_GetListResult");
    			for(int i = 0; i < jsonArr.length(); i++)
    			{
    				JSONObject jsonThread = jsonArr.optJSONObject(i);
    				CardIssuersJson obj = new CardIssuersJson();
    				obj.parseCardIssuersJson(jsonThread);
    				result.add(obj);
    			}
    		}
    	}catch (Exception ex) {
    		ex.printStackTrace();
    	}
		return result;
	}
}
