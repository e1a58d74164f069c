package com.torberel.libforum.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libforum.config.ForumServiceConfig;
import com.torberel.libforum.objects.base.TopicsJson;
import com.torberel.libutility.DateTimeUtility;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopicsJsonImp {
	/**
	 * Returns an empty list when the reply is null or lacks the topic array, or when any step
	 * throws.
	 */
	public static ArrayList<TopicsJson> GetByForum(Context mContext, String host_domain, JsonRequest mJsonRequest,
			int forumId) {

		ArrayList<TopicsJson> res = new ArrayList<TopicsJson>();

		if (StringUtility.isBlank(host_domain))
			host_domain = ForumServiceConfig.defaultHostDomain;

		String servicename = host_domain
				+ ForumServiceConfig.serviceName;

		if (!servicename.startsWith("http"))
			servicename = "http://" + servicename;

		// AppKey is the MD5 of the service credentials plus the request time
		String AppKey = StringUtility.MD5Hash(ForumServiceConfig.serviceUserName
				+ ForumServiceConfig.servicePassword + mJsonRequest.getRequestTime());

		// Substitutes the forum id into every "{forumId}" in the template; e.g. forumId 7 turns
		// "{forumId}" into "7".
		String methodService = ForumServiceConfig.topicsGetByForumUriTemplate
				.replace("{forumId}", forumId + "");

		String url = servicename + methodService;

		if (ForumServiceConfig.logServiceUrl)
			Log.i("topicsGetByForum_Url", url);

		try {

			mJsonRequest.setAppKey(AppKey);

			if (ForumServiceConfig.logServiceUrl)
				Log.i("topicsGetByForum_Body",
						mJsonRequest.buildJsonRequestBare());

			JSONObject mJsonObject = ServiceCallUtility.getJsonObjectFromService(url,
					mJsonRequest.buildJsonRequestBare());

			if (null != mJsonObject) {
				// The array key here is "mTopicsJsonList", unlike the key read in the notification
				// lookup; it must match the server reply exactly.
				JSONArray mJSONArray = mJsonObject
						.optJSONArray("mTopicsJsonList");
				for (int i = 0; i < mJSONArray.length(); i++) {
					JSONObject jsonobject = mJSONArray.optJSONObject(i);

					TopicsJson obj = new TopicsJson();
					obj.parseTopicsJson(jsonobject);
					res.add(obj);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			return res;
		}

		return res;
	}

	/**
	 * Sends the topic's bare JSON as the body and returns the parsed JsonResponse, or a fresh
	 * unparsed one when the reply is null or the call throws.
	 */
	public static JsonResponse TopicsPost(Context mContext, String host_domain,
			TopicsJson mTopicsJson) {

		JsonResponse res = new JsonResponse();

		if (StringUtility.isBlank(host_domain))
			host_domain = ForumServiceConfig.defaultHostDomain;

		String servicename = host_domain
				+ ForumServiceConfig.serviceName;

		if (!servicename.startsWith("http"))
			servicename = "http://" + servicename;

		// Hour precision means a time of 14:35 yields a string ending in "14", so every post
		// within the same hour gets the same AppKey.
		String RequestTime = DateTimeUtility
				.getCurrentDateTimeString("yyyyMMddHH");

		String AppKey = StringUtility.MD5Hash(ForumServiceConfig.serviceUserName
				+ ForumServiceConfig.servicePassword + RequestTime);

		// Time and key travel in the URL path here rather than inside a request object.
		String methodService = ForumServiceConfig.topicsPostUriTemplate
				.replace("{RequestTime}", RequestTime).replace("{AppKey}",
						AppKey);

		String url = servicename + methodService;

		if (ForumServiceConfig.logServiceUrl)
			Log.i("messagesPost_Url", url);

		try {

			if (ForumServiceConfig.logServiceUrl)
				Log.i("messagesPost_Body",
						mTopicsJson.buildJsonRequestBare());

			JSONObject mJsonObject = ServiceCallUtility.getJsonObjectFromService(url,
					mTopicsJson.buildJsonRequestBare());

			if (null != mJsonObject) {
				// Only a non-null reply is parsed into the response.
				res.parseJsonResponse(mJsonObject);
			}
		} catch (Exception ex) {
			ex.printStackTrace();

			return res;
		}

		return res;
	}
}
