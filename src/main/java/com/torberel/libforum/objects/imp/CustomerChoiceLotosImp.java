/*
 * Fetches lottery-number selections from the forum service and turns the response into lists of
 * model objects. Both methods share one request recipe. They resolve the base URL, hash
 * credentials plus the request time into an app key, and fill the URI template with the play date,
 * page size and page index. They then store the key on the caller's JsonRequest and post its bare
 * JSON body. GetTopLoto hands each array element to CustomerChoiceLotos for parsing.
 * GetTopLotoWithRank reads three fields directly and assigns one of three rank icons by position
 * and tie.
 */
package com.torberel.libforum.objects.imp;

import android.content.Context;
import android.util.Log;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libforum.config.ForumServiceConfig;
import com.torberel.libforum.objects.base.CustomerChoiceLotos;
import com.torberel.libforum.objects.base.CustomerLotoReport;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerChoiceLotosImp {

	/**
	 * Returns one CustomerChoiceLotos per element of the response's "listCustomerChoiceLotos"
	 * array. It returns an empty list when the service gives null or any step inside the try
	 * throws.
	 */
	public static ArrayList<CustomerChoiceLotos> GetTopLoto(Context context, String hostDomain, JsonRequest mJsonRequest, String playDate, int pageIndex, int rowsAmount) {
		ArrayList<CustomerChoiceLotos> result = new ArrayList<CustomerChoiceLotos>();
	    if (StringUtility.isBlank(hostDomain)) {
	    	hostDomain = ForumServiceConfig.defaultHostDomain;
		}
		hostDomain += ForumServiceConfig.serviceName;
		
		String baseUrl = (hostDomain.startsWith("http")) ? hostDomain : "http://" + hostDomain;

		// The key depends on mJsonRequest.getRequestTime(), so it must be computed from the same
		// request object whose body is sent below.
		String appkey = StringUtility.MD5Hash(ForumServiceConfig.serviceUserName + ForumServiceConfig.servicePassword + mJsonRequest.getRequestTime());
		// Dashes are stripped from playDate, so a dd-MM-yyyy value becomes ddMMyyyy in the URL.
		// This runs before the try, so a null playDate throws to the caller.
		String url = baseUrl + ForumServiceConfig.customerChoiceLotosGetTopLotoUriTemplate
				.replace("{PlayDate}", playDate.replace("-", ""))
				.replace("{rowAmount}", rowsAmount + "")
				.replace("{pageIndex}", pageIndex + "");

		if (ForumServiceConfig.logServiceUrl) {
			Log.i("customerChoiceLotosGetTopLoto_Url", url);
		}
		try {
			// setAppKey must run before buildJsonRequestBare so that both the logged and the
			// posted body carry the new key. This mutates the caller's JsonRequest.
			mJsonRequest.setAppKey(appkey);
			if (ForumServiceConfig.logServiceUrl) {
				Log.i("customerChoiceLotosGetTopLoto_Body", mJsonRequest.buildJsonRequestBare());
			}
			
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, mJsonRequest.buildJsonRequestBare());
			if(json != null)
			{
				// If the response lacks this array, jsonArr is null and length() throws; the catch
				// below then returns the list as built so far, which is empty.
				JSONArray jsonArr = json.optJSONArray("listCustomerChoiceLotos");
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject jsonThread = jsonArr.optJSONObject(i);
					
					CustomerChoiceLotos obj = new CustomerChoiceLotos();
					obj.parseCustomerChoiceLotos(jsonThread);
					
					result.add(obj);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Builds CustomerLotoReport rows from the same service call as GetTopLoto. It fills id, lotto
	 * number and selection count itself, then picks an icon from the three resource ids passed in.
	 */
	public static ArrayList<CustomerLotoReport> GetTopLotoWithRank(Context context, String hostDomain, JsonRequest mJsonRequest, String playDate, int pageIndex, int rowsAmount,
			int icon_sao_do, int icon_sao_cam, int icon_sao_vang) {
		ArrayList<CustomerLotoReport> result = new ArrayList<CustomerLotoReport>();
	    if (StringUtility.isBlank(hostDomain)) {
	    	hostDomain = ForumServiceConfig.defaultHostDomain;
		}
		hostDomain += ForumServiceConfig.serviceName;
		String baseUrl = (hostDomain.startsWith("http")) ? hostDomain : "http://" + hostDomain;
		
		String appkey = StringUtility.MD5Hash(ForumServiceConfig.serviceUserName + ForumServiceConfig.servicePassword + mJsonRequest.getRequestTime());
		String url = baseUrl + ForumServiceConfig.customerChoiceLotosGetTopLotoUriTemplate
				.replace("{PlayDate}", playDate.replace("-", ""))
				.replace("{rowAmount}", rowsAmount + "")
				.replace("{pageIndex}", pageIndex + "");

		if (ForumServiceConfig.logServiceUrl) {
			Log.i("customerChoiceLotosGetTopLoto_Url", url);
		}
		try {
			mJsonRequest.setAppKey(appkey);
			if (ForumServiceConfig.logServiceUrl) {
				Log.i("customerChoiceLotosGetTopLoto_Body", mJsonRequest.buildJsonRequestBare());
			}
			
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, mJsonRequest.buildJsonRequestBare());
			if(json != null)
			{
				JSONArray jsonArr = json.optJSONArray("listCustomerChoiceLotos");
				int red = 0;
				int orange = 0;
				int yalow = 0;
				// Example with counters 10, 8, 7, 7, 6, 5, 4, 3, 3, 2 in that order. Red goes to
				// 10, 8, 7 and the tied 7; orange goes to 6, 5, 4; yellow goes to 3, 3, 2. Ties
				// are compared only with the previous value in the same colour, so this grouping
				// matches rank only when entries arrive in descending count order.
				int countMin = 3;
				int numberRed = 0;
				int numberOrange = 0;
				int numberYalow = 0;
				
				for (int i = 0; i < jsonArr.length(); i++) {
					// Rebuilding from optString accepts an element that is either a nested object
					// or an object serialized as a string.
					JSONObject jsonThread = new JSONObject(jsonArr.optString(i));
					
					CustomerLotoReport obj = new CustomerLotoReport();
					obj.setCustomerLotoReportId(jsonThread.optInt(ForumServiceConfig.Tag_CustomerChoiceLotos_CustomerChoiceLotoId));
					// Integer.valueOf throws on a missing or non-numeric number; the generic catch
					// then ends the loop and returns only the rows built before it.
					obj.setLoto(Integer.valueOf(jsonThread.optString(ForumServiceConfig.Tag_CustomerChoiceLotos_LotoNumber)));
					obj.setSelectionCounter(jsonThread.optInt(ForumServiceConfig.Tag_CustomerChoiceLotos_WinTotal));
					// The first entries (plus ties with the last one) get the red icon, then orange, then yellow
					if (red < countMin) {
						obj.setRankIconResouce(icon_sao_do);
						numberRed = obj.getSelectionCounter();
						red++;
					}else if(obj.getSelectionCounter() >= numberRed){
						obj.setRankIconResouce(icon_sao_do);
						numberRed = obj.getSelectionCounter();
						red++;
					}else if (orange < countMin) {
						obj.setRankIconResouce(icon_sao_cam);
						numberOrange = obj.getSelectionCounter();
						orange++;
					}else if(obj.getSelectionCounter() >= numberOrange){
						obj.setRankIconResouce(icon_sao_cam);
						numberOrange = obj.getSelectionCounter();
						orange++;
					}else if (yalow < countMin) {
						obj.setRankIconResouce(icon_sao_vang);
						numberYalow = obj.getSelectionCounter();
						yalow++;
					}else if(obj.getSelectionCounter() >= numberYalow){
						obj.setRankIconResouce(icon_sao_vang);
						numberYalow = obj.getSelectionCounter();
						yalow++;
					}
					
					// Rows past the third yellow whose count is below the last yellow count get no
					// icon set but are still added.
					result.add(obj);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}
}
