/*
 * Posts one application-log record to the app-utility service and returns the service's parsed
 * JsonResponse. The host, key and URL are built as in the other service calls, but the HTTP
 * exchange is done directly with Apache HttpClient, using a 25-second connection timeout and a
 * UTF-8 JSON body. Any exception, including one from host handling, is printed, and the response
 * is returned unparsed.
 */
package com.torberel.libapputility.objects.imp;

import android.util.Log;

import com.torberel.commonobjects.JsonResponse;
import com.torberel.libapputility.config.AppUtilityServiceConfig;
import com.torberel.libapputility.objects.base.ApplicationLogs;
import com.torberel.libutility.StringUtility;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class ApplicationLogsImp extends ApplicationLogs {
	
	/***
	 * Ghi nhật ký ứng dụng theo phương thức POST
	 * @param hostDomain String - Đường dẫn domain 
	 * @param mAppLogs ApplicationLogs
	 * @return JsonResponse
	 */
	public static JsonResponse ApplicationLogsPost(String hostDomain, ApplicationLogs mAppLogs){
		JsonResponse mJsonResponse = new JsonResponse();
		
		// Host normalization sits inside the try here, so a failure at any step, not just the
		// network call, is caught.
		try{
			if(StringUtility.isBlank(hostDomain)){hostDomain = AppUtilityServiceConfig.defaultHostDomain;}
			hostDomain += AppUtilityServiceConfig.serviceName;
			if (!hostDomain.startsWith("http")) {
				hostDomain = "http://" + hostDomain;
			}
			
			String identifier = mAppLogs.getIdentifier();
			
			// The key hashes the credentials, the log's request time and its identifier; the
			// request time is also put into the URL so both carry the same value.
			String appkey = StringUtility.MD5Hash(AppUtilityServiceConfig.serviceUserName 
					+ AppUtilityServiceConfig.servicePassword
					+ mAppLogs.getRequestTime()
					+ identifier
					);	
			
			String url = hostDomain + AppUtilityServiceConfig.applicationLogsPostUriTemplate
					.replace("{RequestTime}",  mAppLogs.getRequestTime())
					.replace("{AppKey}", appkey)				
					;
			
			if (AppUtilityServiceConfig.logServiceUrl) {
				Log.i("applicationLogsPost_Url", url);
				Log.i("applicationLogsPost_Body", mAppLogs.buildJsonRequestBare());				
			}
			
			HttpParams httpParameters = new BasicHttpParams();
			// This is only a connection timeout in milliseconds (25 seconds); it limits how long
			// connecting may take.
			int timeoutConnection = 25000;
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
			DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpPost httpPost = new HttpPost(url);
			// The body is built again here rather than reused from the log line; the UTF-8 charset
			// keeps non-ASCII log text intact.
			StringEntity se = new StringEntity(mAppLogs.buildJsonRequestBare(),"UTF-8");
			httpPost.setEntity(se);
			httpPost.setHeader("Accept", "application/json");
			httpPost.setHeader("Content-type", "application/json");
			HttpResponse response = httpClient.execute(httpPost);
			// The whole reply body is read as UTF-8 and must be a JSON object; anything else
			// throws and leaves mJsonResponse unparsed.
			mJsonResponse.parseJsonResponse(new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8")));
			// Shutting down the connection manager releases this call's connections, since a new
			// client is created on every call.
			httpClient.getConnectionManager().shutdown();
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return mJsonResponse;
	}
	
}
