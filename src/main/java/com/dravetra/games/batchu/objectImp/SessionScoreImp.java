/*
 * Reports session score increments to the service and returns its status and message.
 * syncSessionScoreIncrements builds the URL the same way as the other service callers, serializes
 * the increments plus the request envelope with parseListToString, and reads
 * syncSessionScoreIncrementsResult through the local parseJsonResponse instead of JsonResponse's
 * own parser. Failures are printed and a default JsonResponse is returned.
 */
package com.dravetra.games.batchu.objectImp;

import com.dravetra.games.batchu.objects.SessionScoreIncrements;
import com.dravetra.utility.UtilityConfigClass;
import com.torberel.commonobjects.CommonObjectConfig;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SessionScoreImp {
	public static JsonResponse syncSessionScoreIncrements(String serviceDomain,
			List<SessionScoreIncrements> listObj, JsonRequest mJsonRequest) {
		JsonResponse result = new JsonResponse();

		if (StringUtility.isBlank(serviceDomain))
			serviceDomain = UtilityConfigClass.defaultHostDomain;
		serviceDomain = serviceDomain + UtilityConfigClass.serviceName;
		if (!serviceDomain.startsWith("http"))
			serviceDomain = "http://" + serviceDomain;
		
		String url = serviceDomain + UtilityConfigClass.syncSessionScoreIncrementsUriTemplate;
		try {
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, parseListToString(listObj, mJsonRequest));
			if (json != null) {
				JSONObject jsonResult = json
						.optJSONObject("syncSessionScoreIncrementsResult");
				// The assignment replaces the default response. When the result key is missing,
				// jsonResult is null, and parseJsonResponse catches the resulting exception and
				// returns a JsonResponse with nothing set.
				result = parseJsonResponse(jsonResult);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * listObj must not be null, because only JSONException is caught here; each increment
	 * contributes its SessionId, ScoreIncrementRuleId and TimeRequest.
	 */
	private static String parseListToString(List<SessionScoreIncrements> listObj,
			JsonRequest mJsonRequest) {
		JSONArray arrayJson = new JSONArray();
		JSONObject objJsonRequest = new JSONObject();
		String str = "";
		try {
			for (int i = 0; i < listObj.size(); i++) {
				JSONObject obj = new JSONObject();
				obj.put("SessionId", listObj.get(i).getSessionId());
				obj.put("ScoreIncrementRuleId", listObj.get(i).getScoreIncrementRuleId());
				obj.put("TimeRequest", listObj.get(i).getTimeRequest());
				
				arrayJson.put(obj);
			}

			JSONObject objRequest = new JSONObject();
			objRequest.put("AppChargeTypeId", mJsonRequest.getAppChargeTypeId());
			objRequest.put("AppKey", mJsonRequest.getAppKey());
			objRequest.put("AppPlatformId", mJsonRequest.getAppPlatformId());
			objRequest.put("AppVersion", mJsonRequest.getAppVersion());
			objRequest.put("ApplicationId", mJsonRequest.getApplicationId());
			objRequest.put("BusinessApplicationPlatformId",
					mJsonRequest.getBusinessApplicationPlatformId());
			objRequest.put("BusinessPartnerId", mJsonRequest.getBusinessPartnerId());
			objRequest.put("CustomerId", mJsonRequest.getCustomerId());
			objRequest.put("FunctionId", mJsonRequest.getFunctionId());
			objRequest.put("Identifier", mJsonRequest.getIdentifier());
			objRequest.put("MethodName", mJsonRequest.getMethodName());
			// Putting null removes the key in org.json, so ParamsList never appears in the sent
			// envelope.
			objRequest.put("ParamsList", null);
			objRequest.put("PlatformId", mJsonRequest.getPlatformId());
			objRequest.put("RequestTime", mJsonRequest.getRequestTime());
			objRequest.put("SessionId", mJsonRequest.getSessionId());

			// The array goes under l_SessionScoreIncrementsView, beside the envelope under
			// mJsonRequest; if a JSONException occurs, the method returns the empty string.
			objJsonRequest.put("l_SessionScoreIncrementsView", arrayJson);
			objJsonRequest.put("mJsonRequest", objRequest);
			str = objJsonRequest.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return str;
	}

	private static JsonResponse parseJsonResponse(JSONObject json) {
		JsonResponse mJsonResponse = new JsonResponse();
		try {
			// optInt yields 0 when the status is missing or not numeric, so a missing status is
			// stored as the string "0", and a status of 1 is stored as "1".
			String status = json.optInt(CommonObjectConfig.Tag_JsonResponse_Status) + "";
			if (StringUtility.isBlank(status))
				status = "0";
			mJsonResponse.setStatus(status);

			// A missing message reads as an empty string, so the result message is never left
			// unset once this line runs.
			String msg = json.optString(CommonObjectConfig.Tag_JsonResponse_Resultmsg);
			if (StringUtility.isBlank(msg))
				msg = "";
			mJsonResponse.setResultmsg(msg);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return mJsonResponse;
	}
}
