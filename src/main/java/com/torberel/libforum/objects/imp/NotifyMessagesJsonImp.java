/*
 * Fetches one page of a customer's notification messages from the forum web service and turns the
 * JSON reply into NotifyMessagesJson objects. The URL is built from a host domain (or the
 * configured default), the service path and a paging template. The caller's JsonRequest is signed
 * with an MD5 AppKey, and its bare JSON body is sent through ServiceCallUtility. Each element of
 * the reply's "listNotifyMessagesJson" array is then parsed. Any exception is printed, and the
 * list built so far is returned.
 */
package com.torberel.libforum.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libforum.config.ForumServiceConfig;
import com.torberel.libforum.objects.base.NotifyMessagesJson;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotifyMessagesJsonImp {
	public static ArrayList<NotifyMessagesJson> GetByCustomerPaging(
			Context mContext, String host_domain, JsonRequest mJsonRequest, int pageIndex,
			int rowsAmount) {

		ArrayList<NotifyMessagesJson> res = new ArrayList<NotifyMessagesJson>();

		// A null or blank host falls back to the configured default.
		if (StringUtility.isBlank(host_domain))
			host_domain = ForumServiceConfig.defaultHostDomain;

		String servicename = host_domain
				+ ForumServiceConfig.serviceName;

		// The scheme is added only when missing; a host starting with "https" also passes this
		// check and is kept as is.
		if (!servicename.startsWith("http"))
			servicename = "http://" + servicename;

		// AppKey is the MD5 of the service credentials plus the request time
		String AppKey = StringUtility.MD5Hash(ForumServiceConfig.serviceUserName
				+ ForumServiceConfig.servicePassword + mJsonRequest.getRequestTime());

		// Every occurrence of each placeholder is replaced; a placeholder the template lacks is
		// simply not inserted. Note the template uses "{rowAmount}" while the parameter is
		// rowsAmount.
		String methodService = ForumServiceConfig.notifyMessagesGetByCustomerPagingUriTemplate
				.replace("{rowAmount}", rowsAmount + "")
				.replace("{pageIndex}", pageIndex + "");

		String url = servicename + methodService;

		if (ForumServiceConfig.logServiceUrl)
			Log.i("notifyMessagesGetByCustomerPaging_Url", url);

		try {

			// The key is stored on the caller's request object before its body is built for
			// logging and for the call, so the passed request is changed.
			mJsonRequest.setAppKey(AppKey);

			if (ForumServiceConfig.logServiceUrl)
				Log.i("notifyMessagesGetByCustomerPaging_Body",
						mJsonRequest.buildJsonRequestBare());

			JSONObject mJsonObject = ServiceCallUtility.getJsonObjectFromService(url,
					mJsonRequest.buildJsonRequestBare());

			// A null reply leaves the list empty.
			if (null != mJsonObject) {
				JSONArray mJSONArray = mJsonObject
						.optJSONArray("listNotifyMessagesJson");
				// A reply without the array makes length() fail here; the catch below then returns
				// the list empty.
				for (int i = 0; i < mJSONArray.length(); i++) {
					JSONObject jsonobject = mJSONArray.optJSONObject(i);

					NotifyMessagesJson obj = new NotifyMessagesJson();
					obj.parseNotifyMessagesJson(jsonobject);
					res.add(obj);
				}
			}
		} catch (Exception ex) {
			// Failures are only printed; callers cannot tell an error from an empty page.
			ex.printStackTrace();

			return res;
		}

		return res;
	}
}
