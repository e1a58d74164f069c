/*
 * Calls the remote service to update a session's nickname. updateSessionNickName normalises the
 * host, appends the service and method paths from UtilityConfigClass, sends the JSON body built by
 * parseListToString, and reads the updateSessionNickNameResult object into a JsonResponse.
 * Failures are printed and yield an empty JsonResponse instead of an exception.
 */
package com.dravetra.games.batchu.objectImp;

import com.dravetra.games.batchu.objects.Sessions;
import com.dravetra.utility.UtilityConfigClass;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;

public class Account {
	public static JsonResponse updateSessionNickName(String esieHostDomain,
		Sessions mSessionsView,	JsonRequest mJsonRequest) {

		JsonResponse result = new JsonResponse();

		// chuan hoa url
		if (StringUtility.isBlank(esieHostDomain)) {
			esieHostDomain = UtilityConfigClass.defaultHostDomain;
		}

		esieHostDomain += UtilityConfigClass.serviceName;

		if (!esieHostDomain.startsWith("http")) {
			esieHostDomain = "http://" + esieHostDomain;
		}

		String url = esieHostDomain + UtilityConfigClass.updateSessionNickName;

		JSONObject json;
		try {
			json = ServiceCallUtility
					.getJsonObjectFromService(url, parseListToString(
							mSessionsView, mJsonRequest));
			// A null reply skips parsing, so the caller gets the empty response created above.
			if (json != null) {
				JSONObject jsonResult = json
						.optJSONObject("updateSessionNickNameResult");
				result.parseJsonResponse(jsonResult);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return result;
	}

	/**
	 * Builds the body {"mSessionsView": {...}, "mJsonRequest": {...}} from the session and request
	 * fields, and the outer key names are part of the payload sent. On JSONException the partial
	 * object is dropped and an empty string is returned.
	 */
	private static String parseListToString(Sessions mSessionsView,
			JsonRequest mJsonRequest) {
		JSONObject objJsonRequest = new JSONObject();

		String str = "";

		try {
			JSONObject objSession = new JSONObject();
			objSession.put("SessionId", mSessionsView.getSessionId());
			objSession.put("CustomerId", mSessionsView.getCustomerId());
			objSession.put("TotalScore", mSessionsView.getTotalScore());
			objSession.put("TotalQuestionAnswered",
					mSessionsView.getTotalQuestionAnswered());
			objSession.put("GameStatusId", mSessionsView.getGameStatusId());
			objSession.put("NickName", mSessionsView.getNickName());

			JSONObject objRequest = new JSONObject();
			objRequest.put("AppChargeTypeId",
					mJsonRequest.getAppChargeTypeId());
			objRequest.put("AppKey", mJsonRequest.getAppKey());
			objRequest.put("AppPlatformId", mJsonRequest.getAppPlatformId());
			objRequest.put("AppVersion", mJsonRequest.getAppVersion());
			objRequest.put("ApplicationId", mJsonRequest.getApplicationId());
			objRequest.put("BusinessApplicationPlatformId",
					mJsonRequest.getBusinessApplicationPlatformId());
			objRequest.put("BusinessPartnerId",
					mJsonRequest.getBusinessPartnerId());
			objRequest.put("CustomerId", mJsonRequest.getCustomerId());
			objRequest.put("FunctionId", mJsonRequest.getFunctionId());
			objRequest.put("Identifier", mJsonRequest.getIdentifier());
			objRequest.put("MethodName", mJsonRequest.getMethodName());
			// org.json removes a key when it is put with null, so ParamsList is absent from the
			// body.
			objRequest.put("ParamsList", null);
			objRequest.put("PlatformId", mJsonRequest.getPlatformId());
			objRequest.put("RequestTime", mJsonRequest.getRequestTime());
			objRequest.put("SessionId", mJsonRequest.getSessionId());

			objJsonRequest.put("mSessionsView", objSession);
			objJsonRequest.put("mJsonRequest", objRequest);

			str = objJsonRequest.toString();
		} catch (JSONException e) {

			e.printStackTrace();
		}
		return str;
	}
}
