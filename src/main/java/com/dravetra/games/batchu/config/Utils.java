/*
 * Builds the base JsonRequest for service calls from the fixed ids in Config, then the app
 * version, cached customer and session ids, a device identifier and the current time. The appKey
 * is left unset, and callers such as AsyncUpdateNickName hash fields set here to produce it.
 */
package com.dravetra.games.batchu.config;

import android.content.Context;

import com.dravetra.games.batchu.utils.StoreCache;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libutility.CommonUtility;
import com.torberel.libutility.DateTimeUtility;
import com.torberel.libutility.DeviceUtility;

public class Utils {
	public static JsonRequest CopyFromConfigToJsonRequest(Context context) {
		JsonRequest mJsonRequest = new JsonRequest();

		mJsonRequest.setPlatformId(Config.PlatformId);
		mJsonRequest.setApplicationId(Config.ApplicationId);
		mJsonRequest.setAppPlatformId(Config.ApplicationPlatformId);

		mJsonRequest.setBusinessPartnerId(Config.BusinessPartnerId);
		mJsonRequest
				.setBusinessApplicationPlatformId(Config.BusinessApplicationPlatformId);

		// info
		mJsonRequest.setAppVersion(CommonUtility.getSoftwareVersion(context));
		mJsonRequest.setCustomerId(StoreCache.getCustomerID(context));
		mJsonRequest.setSessionId(StoreCache.getSessionID(context));
		mJsonRequest.setIdentifier(DeviceUtility.getClientIdentifier(context));
		// This format gives a 14-digit timestamp. Because the timestamp feeds the appKey hash,
		// each request's key changes with time.
		mJsonRequest.setRequestTime(DateTimeUtility.getCurrentDateTimeString(
				"yyyyMMddHHmmss"));

		return mJsonRequest;
	}
}
