/*
 * Calls the card charging REST service with a CardChargingJson body and turns the JSON reply into
 * a CardChargingRes. The URL is the caller's host or the configured default, plus the service name
 * and the charging path. Any exception during the call is printed, and a CardChargingRes with no
 * parsed data is returned.
 */
package com.torberel.libpayment.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.libpayment.config.CardChargingServiceConfig;
import com.torberel.libpayment.objects.base.CardChargingJson;
import com.torberel.libpayment.objects.base.CardChargingRes;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import org.json.JSONObject;

public class CardChargingJsonImp {
	
	public static CardChargingRes CardCharging(Context context, String hostDomain, CardChargingJson mCardChargingJson)
	{
		CardChargingRes result = new CardChargingRes();
		
		// Calling REST service
    	if(StringUtility.isBlank(hostDomain)) hostDomain = CardChargingServiceConfig.defaultHostDomain;
		hostDomain = hostDomain + CardChargingServiceConfig.serviceName;
    	// Adds a scheme only when the string does not already start with "http", so a host
    	// beginning with https is kept as is.
    	if(!hostDomain.startsWith("http")) hostDomain = "http://" + hostDomain;
		String url = hostDomain + CardChargingServiceConfig.cardChargingUriTemplate;
		if(CardChargingServiceConfig.logServiceUrl)
			Log.i("cardCharging_Url", url);
    	try {
    		if(CardChargingServiceConfig.logServiceUrl)
    			Log.i("cardCharging_Body", mCardChargingJson.buildJsonRequestBare());
    		JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, mCardChargingJson.buildJsonRequestBare());
    		if (json != null) {
    			JSONObject jsonResult = json.optJSONObject("CardChargingResult");
    			// If the reply has no CardChargingResult object, the whole reply is parsed as the
    			// result.
    			if(jsonResult == null) jsonResult = json;
    			result.parseCardChargingRes(jsonResult);
    		}
    	}catch (Exception ex) {
    		ex.printStackTrace();
    	}
		return result;
	}
}
