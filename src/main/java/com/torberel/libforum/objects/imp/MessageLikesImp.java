/*
 * Sends one MessageLikes record to the forum service and returns the parsed JsonResponse. The
 * request time and MD5 app key go into the URL template, and the body is built from the
 * MessageLikes object itself, with its like time stripped of hyphens first.
 */
package com.torberel.libforum.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonResponse;
import com.torberel.libforum.config.ForumServiceConfig;
import com.torberel.libforum.objects.base.MessageLikes;
import com.torberel.libutility.DateTimeUtility;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import org.json.JSONObject;

public class MessageLikesImp {
	public static JsonResponse MessageLikesPost(Context context, String hostDomain, MessageLikes mMessageLikes) {
		JsonResponse result = new JsonResponse();
		
		if (StringUtility.isBlank(hostDomain)) {
			hostDomain = ForumServiceConfig.defaultHostDomain;
		}
		
		hostDomain += ForumServiceConfig.serviceName;
		
		String baseServiceUrl;
		
		if (!hostDomain.startsWith("http"))
			baseServiceUrl = "http://" + hostDomain;
		else
			baseServiceUrl = hostDomain;
		
		// The request time has hour granularity (yyyyMMddHH gives ten digits), so the time string
		// and therefore the app key stay the same within one clock hour.
		String requestTime = DateTimeUtility.getCurrentDateTimeString("yyyyMMddHH");
		String appKey = StringUtility.MD5Hash(ForumServiceConfig.serviceUserName+ForumServiceConfig.servicePassword+requestTime);
		
		String baseServiceUrlTemplate = ForumServiceConfig.messageLikesPostUriTemplate;		
		baseServiceUrl += baseServiceUrlTemplate.replace("{RequestTime}", requestTime).replace("{AppKey}", appKey);
		
		String serviceUrl = baseServiceUrl;
		
		if (ForumServiceConfig.logServiceUrl)
			Log.i("messageLikesPost_Url", serviceUrl);
		
		try {
			// This strips hyphens from the like time in place on the caller's object. A null like
			// time throws here and the default JsonResponse is returned.
			mMessageLikes.setLikeTime(mMessageLikes.getLikeTime().replace("-", ""));
			
			if (ForumServiceConfig.logServiceUrl)
				Log.i("messageLikesPost_Body", mMessageLikes.buildJsonRequestBare());
			
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(serviceUrl, mMessageLikes.buildJsonRequestBare());
			if (json != null) {
				// If the service returns nothing, result stays a default-constructed JsonResponse,
				// exactly as it does when an exception is caught.
				result.parseJsonResponse(json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

}
