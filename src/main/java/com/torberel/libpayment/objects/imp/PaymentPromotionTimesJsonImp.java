/*
 * Fetches the promotion times for one payment type from the payment REST service into a
 * PaymentPromotionTimesJson. The payment type id is substituted into the URL template, an MD5 app
 * key is set on the request, and the whole JSON reply is parsed into the result. Exceptions in the
 * call are printed, and a result with no parsed data is returned.
 */
package com.torberel.libpayment.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libpayment.config.PaymentServiceConfig;
import com.torberel.libpayment.objects.base.PaymentPromotionTimesJson;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import org.json.JSONObject;

public class PaymentPromotionTimesJsonImp {
	
	public static PaymentPromotionTimesJson GetByPaymentType(Context context, String hostDomain, JsonRequest mJsonRequest, int paymentTypeId)
	{
		PaymentPromotionTimesJson result = new PaymentPromotionTimesJson();
		
		// Calling REST service
    	if(StringUtility.isBlank(hostDomain)) hostDomain = PaymentServiceConfig.defaultHostDomain;
		hostDomain = hostDomain + PaymentServiceConfig.serviceName;
    	if(!hostDomain.startsWith("http")) hostDomain = "http://" + hostDomain;
    	// Hashes the user name, password and request time. The hash is computed before the try, so
    	// a null request throws to the caller rather than being caught.
    	String appkey = StringUtility.MD5Hash(PaymentServiceConfig.serviceUserName + PaymentServiceConfig.servicePassword + mJsonRequest.getRequestTime());
		String url = hostDomain + PaymentServiceConfig.paymentPromotionTimesGetByPaymentTypeUriTemplate
				.replace("{PaymentTypeId}", paymentTypeId + "");
		if(PaymentServiceConfig.logServiceUrl)
			Log.i("paymentPromotionTimesGetByPaymentType_Url", url);
    	try {
    		mJsonRequest.setAppKey(appkey);
    		if(PaymentServiceConfig.logServiceUrl)
    			Log.i("paymentPromotionTimesGetByPaymentType_Body", mJsonRequest.buildJsonRequestBare());
    		JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, mJsonRequest.buildJsonRequestBare());
    		if (json != null) {
    			result.parsePaymentPromotionTimesJson(json);
    		}
    	}catch (Exception ex) {
    		ex.printStackTrace();
    	}
		return result;
	}
	
}
