package com.torberel.libforum.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libforum.config.ForumServiceConfig;
import com.torberel.libforum.objects.base.MessagesJson;
import com.torberel.libutility.DateTimeUtility;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessagesJsonImp {
	/**
	 * This always returns a MessagesJson: when the service gives null or an exception is caught,
	 * the default-constructed object comes back unparsed, so callers need their own check for a
	 * missing message.
	 */
	public static MessagesJson Get(Context context, String hostDomain, JsonRequest mJsonRequest, int messageId) {
		MessagesJson result = new MessagesJson();
		
		if (StringUtility.isBlank(hostDomain)) {
			hostDomain = ForumServiceConfig.defaultHostDomain;
		}
		
		hostDomain += ForumServiceConfig.serviceName;
		
		String baseServiceUrl;
		
		if (!hostDomain.startsWith("http"))
			baseServiceUrl = "http://" + hostDomain;
		else
			baseServiceUrl = hostDomain;
		
		// The key uses the time already on mJsonRequest, not the clock. This line is outside the
		// try, so mJsonRequest must be non-null.
		String appKey = StringUtility.MD5Hash(ForumServiceConfig.serviceUserName+ForumServiceConfig.servicePassword+mJsonRequest.getRequestTime());
		
		String baseServiceUrlTemplate = ForumServiceConfig.messagesGetUriTemplate;		
		// For messageId 42, the "{MessageId}" token becomes "42".
		baseServiceUrl += baseServiceUrlTemplate.replace("{MessageId}", messageId+"");
		
		String serviceUrl = baseServiceUrl;
		
		if (ForumServiceConfig.logServiceUrl)
			Log.i("messagesGet_Url", serviceUrl);
		
		try {			
			mJsonRequest.setAppKey(appKey);
			
			if (ForumServiceConfig.logServiceUrl)
				Log.i("messagesGet_Body", mJsonRequest.buildJsonRequestBare());
			
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(serviceUrl, mJsonRequest.buildJsonRequestBare());
			if (json != null) {
				// The whole reply object is parsed as the message; unlike the list methods, no
				// array is read here.
				result.parseMessagesJson(json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Returns one page of messages; the topic ID, row count and page index all go into the URL.
	 */
	public static ArrayList<MessagesJson> GetListByTopic(Context context, String hostDomain, JsonRequest mJsonRequest, int topicId, int pageIndex, int rowsAmount) {
		ArrayList<MessagesJson> result = new ArrayList<MessagesJson>();
		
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
		
		String baseServiceUrlTemplate = ForumServiceConfig.messagesGetListByTopicUriTemplate;		
		// Tokens are case-sensitive: "{TopicId}" is capitalised here, while "{rowAmount}" and
		// "{pageIndex}" start in lower case.
		baseServiceUrl += baseServiceUrlTemplate.replace("{TopicId}", topicId+"").replace("{rowAmount}", rowsAmount+"").replace("{pageIndex}", pageIndex+"");
		
		String serviceUrl = baseServiceUrl;
		
		if (ForumServiceConfig.logServiceUrl)
			Log.i("messagesGetListByTopic_Url", serviceUrl);
		
		try {			
			mJsonRequest.setAppKey(appKey);
			
			if (ForumServiceConfig.logServiceUrl)
				Log.i("messagesGetListByTopic_Body", mJsonRequest.buildJsonRequestBare());
			
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(serviceUrl, mJsonRequest.buildJsonRequestBare());
			if (json != null) {
				// A missing "listMessagesJson" key yields null, the length call throws, and the
				// catch returns the empty list.
				JSONArray jsonArr = json.optJSONArray("listMessagesJson");
				for (int i=0;i<jsonArr.length();i++) {
					JSONObject jsonThread = jsonArr.optJSONObject(i);
					MessagesJson obj = new MessagesJson();
					obj.parseMessagesJson(jsonThread);
					result.add(obj);
				}
			}
		} catch (Exception e) {
			// Errors are printed only, and a partial list is returned if parsing fails midway
			// through the array.
			e.printStackTrace();
		}		
		return result;
	}
	
	/**
	 * Fills "{ParentId}" with parentId in the topic-paging template. It differs from
	 * GetByParentPaging only in which template it uses.
	 */
	public static ArrayList<MessagesJson> GetByTopicPaging(Context context, String hostDomain, JsonRequest mJsonRequest, int parentId, int pageIndex, int rowsAmount) {
		ArrayList<MessagesJson> result = new ArrayList<MessagesJson>();
		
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
		
		String baseServiceUrlTemplate = ForumServiceConfig.messagesGetByTopicPagingUriTemplate;		
		baseServiceUrl += baseServiceUrlTemplate.replace("{ParentId}", parentId+"").replace("{rowAmount}", rowsAmount+"").replace("{pageIndex}", pageIndex+"");
		
		String serviceUrl = baseServiceUrl;
		
		if (ForumServiceConfig.logServiceUrl)
			Log.i("messagesGetByTopicPaging_Url", serviceUrl);
		
		try {			
			mJsonRequest.setAppKey(appKey);
			
			if (ForumServiceConfig.logServiceUrl)
				Log.i("messagesGetByTopicPaging_Body", mJsonRequest.buildJsonRequestBare());
			
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(serviceUrl, mJsonRequest.buildJsonRequestBare());
			if (json != null) {
				JSONArray jsonArr = json.optJSONArray("listMessagesJson");
				for (int i=0;i<jsonArr.length();i++) {
					JSONObject jsonThread = jsonArr.optJSONObject(i);
					MessagesJson obj = new MessagesJson();
					obj.parseMessagesJson(jsonThread);
					result.add(obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return result;
	}
	
	/**
	 * Uses the same steps and log tags as GetByTopicPaging but with
	 * messagesGetByParentPagingUriTemplate, so the log tag alone does not tell the two calls
	 * apart.
	 */
	public static ArrayList<MessagesJson> GetByParentPaging(Context context, String hostDomain, JsonRequest mJsonRequest, int parentId, int pageIndex, int rowsAmount) {
		ArrayList<MessagesJson> result = new ArrayList<MessagesJson>();
		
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
		
		String baseServiceUrlTemplate = ForumServiceConfig.messagesGetByParentPagingUriTemplate;		
		baseServiceUrl += baseServiceUrlTemplate.replace("{ParentId}", parentId+"").replace("{rowAmount}", rowsAmount+"").replace("{pageIndex}", pageIndex+"");
		
		String serviceUrl = baseServiceUrl;
		
		if (ForumServiceConfig.logServiceUrl)
			Log.i("messagesGetByTopicPaging_Url", serviceUrl);
		
		try {			
			mJsonRequest.setAppKey(appKey);
			
			if (ForumServiceConfig.logServiceUrl)
				Log.i("messagesGetByTopicPaging_Body", mJsonRequest.buildJsonRequestBare());
			
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(serviceUrl, mJsonRequest.buildJsonRequestBare());
			if (json != null) {
				JSONArray jsonArr = json.optJSONArray("listMessagesJson");
				for (int i=0;i<jsonArr.length();i++) {
					JSONObject jsonThread = jsonArr.optJSONObject(i);
					MessagesJson obj = new MessagesJson();
					obj.parseMessagesJson(jsonThread);
					result.add(obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return result;
	}
	
	/**
	 * Fills "{CustomerLotoId}" with customerLotoId plus the two paging tokens, then parses
	 * "listMessagesJson" like the other list methods.
	 */
	public static ArrayList<MessagesJson> GetReplyByCustomerLoto(Context context, String hostDomain, JsonRequest mJsonRequest, int customerLotoId, int pageIndex, int rowsAmount) {
		ArrayList<MessagesJson> result = new ArrayList<MessagesJson>();
		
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
		
		String baseServiceUrlTemplate = ForumServiceConfig.messagesGetReplyByCustomerLotoUriTemplate;		
		baseServiceUrl += baseServiceUrlTemplate.replace("{CustomerLotoId}", customerLotoId+"").replace("{rowAmount}", rowsAmount+"").replace("{pageIndex}", pageIndex+"");
		
		String serviceUrl = baseServiceUrl;
		
		if (ForumServiceConfig.logServiceUrl)
			Log.i("messagesGetByTopicPaging_Url", serviceUrl);
		
		try {			
			mJsonRequest.setAppKey(appKey);
			
			if (ForumServiceConfig.logServiceUrl)
				Log.i("messagesGetByTopicPaging_Body", mJsonRequest.buildJsonRequestBare());
			
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(serviceUrl, mJsonRequest.buildJsonRequestBare());
			if (json != null) {
				JSONArray jsonArr = json.optJSONArray("listMessagesJson");
				for (int i=0;i<jsonArr.length();i++) {
					JSONObject jsonThread = jsonArr.optJSONObject(i);
					MessagesJson obj = new MessagesJson();
					obj.parseMessagesJson(jsonThread);
					result.add(obj);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}		
		return result;
	}
	
	/**
	 * Posting needs no JsonRequest: the request time comes from the current clock and travels with
	 * the app key in the URL instead of the body.
	 */
	public static JsonResponse MessagesPost(Context context, String hostDomain, MessagesJson mMessagesJson) {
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
		
		// The yyyyMMddHH format means two posts within the same clock hour produce the same key.
		String requestTime = DateTimeUtility.getCurrentDateTimeString("yyyyMMddHH");
		String appKey = StringUtility.MD5Hash(ForumServiceConfig.serviceUserName+ForumServiceConfig.servicePassword+requestTime);
		
		String baseServiceUrlTemplate = ForumServiceConfig.messagesPostUriTemplate;		
		// The key and time are inserted into the URL as they are, with no encoding applied here.
		baseServiceUrl += baseServiceUrlTemplate.replace("{RequestTime}", requestTime).replace("{AppKey}", appKey);
		
		String serviceUrl = baseServiceUrl;
		
		if (ForumServiceConfig.logServiceUrl)
			Log.i("messagesPost_Url", serviceUrl);
		
		try {
			if (ForumServiceConfig.logServiceUrl)
				Log.i("messagesPost_Body", mMessagesJson.buildJsonRequestBare());
			
			// Unlike MessageLikesPost, this sends the message object unchanged; no date field is
			// rewritten before the body is built.
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(serviceUrl, mMessagesJson.buildJsonRequestBare());
			if (json != null) {
				// A null reply leaves result as a default JsonResponse, the same outcome as a
				// caught exception.
				result.parseJsonResponse(json);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

}
