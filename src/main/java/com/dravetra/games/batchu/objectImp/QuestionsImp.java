/*
 * Builds JSON request bodies from lists of session questions or question logs plus a JsonRequest
 * envelope, sends them to service endpoints built from configured URI templates, and turns the
 * replies into SessionQuestions lists or JsonResponse objects. Each public method first forms the
 * same base URL: a blank domain falls back to the default host, the service name is appended, and
 * an http prefix is added when missing. The three question methods share
 * parseListSyncSessionQuestionsViewToString, the log sync uses parseListToString, and replies go
 * through parseSessionQuestions or JsonResponse.parseJsonResponse. Every exception is printed and
 * swallowed, so callers get an empty list or a fresh JsonResponse instead of an error.
 */
package com.dravetra.games.batchu.objectImp;

import com.dravetra.games.batchu.objects.SessionQuestionLogs;
import com.dravetra.games.batchu.objects.SessionQuestions;
import com.dravetra.utility.UtilityConfigClass;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.commonobjects.JsonResponse;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionsImp{
	
	/**
	 * Sends the current questions and returns the block found under getNewBlockForCustomerResult,
	 * one SessionQuestions per array element, kept in reply order.
	 */
	public static List<SessionQuestions> getNewBlockForCustomer(String serviceDomain, List<SessionQuestions> l_SyncSessionQuestionsView, JsonRequest mJsonRequest){
		List<SessionQuestions> objList = new ArrayList<SessionQuestions>();
		
		// The default host is chosen before the service name is appended, so the service name is
		// always part of the URL.
		if(StringUtility.isBlank(serviceDomain))
			serviceDomain = UtilityConfigClass.defaultHostDomain;
		
		serviceDomain = serviceDomain + UtilityConfigClass.serviceName;
		if(!serviceDomain.startsWith("http"))
			serviceDomain = "http://" + serviceDomain;
		
		String url = serviceDomain + UtilityConfigClass.getNewBlockForCustomerUriTemplate;
		
		try {
			String requestStr = parseListSyncSessionQuestionsViewToString(l_SyncSessionQuestionsView, mJsonRequest);
			// The reply is read as raw text and parsed here, unlike the sync methods, which get a
			// JSONObject back from ServiceCallUtility.
			String json = ServiceCallUtility.getStringFromPostService(url, requestStr);
			
			JSONObject jsonObj = new JSONObject(json);
			
			if (jsonObj != null) {
				// If the result key is absent, optJSONArray yields null and length() below throws,
				// so control reaches the catch and the list comes back empty.
				JSONArray questionsArray = jsonObj
						.optJSONArray("getNewBlockForCustomerResult");
							
				for (int i = 0; i < questionsArray.length(); i++) {
					JSONObject questionJson = questionsArray.optJSONObject(i);
					SessionQuestions question = parseSessionQuestions(questionJson);
					objList.add(question);
				}
				
				return objList;
			}
		} catch (Exception ex) {
			// Any failure, including a reply that is not valid JSON, is only printed, so the
			// caller cannot tell it apart from an empty block.
			ex.printStackTrace();

		}		
		return objList;
	}
	
	/**
	 * Same flow as getNewBlockForCustomer, but it uses the next-question template and reads
	 * getNextQuestionForCustomerResult.
	 */
	public static List<SessionQuestions> getNextQuestionForCustomer(String serviceDomain, List<SessionQuestions> listObj, JsonRequest mJsonRequest){
		List<SessionQuestions> objList = new ArrayList<SessionQuestions>();
		
		if(StringUtility.isBlank(serviceDomain))
			serviceDomain = UtilityConfigClass.defaultHostDomain;
		
		serviceDomain = serviceDomain + UtilityConfigClass.serviceName;
		if(!serviceDomain.startsWith("http"))
			serviceDomain = "http://" + serviceDomain;
		
		String url = serviceDomain + UtilityConfigClass.getNextQuestionForCustomerUriTemplate;
		
		try {
			String requestStr = parseListSyncSessionQuestionsViewToString(listObj, mJsonRequest);
			String json = ServiceCallUtility.getStringFromPostService(url, requestStr);
			
			JSONObject jsonObj = new JSONObject(json);
			
			if (jsonObj != null) {
				JSONArray questionsArray = jsonObj
						.optJSONArray("getNextQuestionForCustomerResult");
							
				for (int i = 0; i < questionsArray.length(); i++) {
					JSONObject questionJson = questionsArray.optJSONObject(i);
					SessionQuestions question = parseSessionQuestions(questionJson);
					objList.add(question);
				}
				
				return objList;
			}
		} catch (Exception ex) {
			ex.printStackTrace();

		}		
		return objList;
	}
	
	/**
	 * Sends session question logs and fills a JsonResponse from syncSessionQuestionLogsResult; a
	 * null reply leaves the default JsonResponse untouched.
	 */
	public static JsonResponse syncSessionQuestionLogs(String serviceDomain, List<SessionQuestionLogs> listObj,
			JsonRequest mJsonRequest) {
		JsonResponse result = new JsonResponse();

		if (StringUtility.isBlank(serviceDomain))
			serviceDomain = UtilityConfigClass.defaultHostDomain;
	
		serviceDomain = serviceDomain + UtilityConfigClass.serviceName;
		if (!serviceDomain.startsWith("http"))
			serviceDomain = "http://" + serviceDomain;

		String url = serviceDomain + UtilityConfigClass.syncSessionQuestionLogsUriTemplate;
		try {
			// Logs are wrapped under l_SessionQuestionLogsView by parseListToString rather than
			// under l_SessionQuestions.
			String requestStr = parseListToString(listObj, mJsonRequest);
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, requestStr);
			if (json != null) {
				JSONObject jsonResult = json.optJSONObject("syncSessionQuestionLogsResult");
				result.parseJsonResponse(jsonResult);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Pushes answered-question state with the same body builder as the two question fetches, then
	 * reads syncSessionQuestionsResult into the response.
	 */
	public static JsonResponse syncSessionQuestions(String serviceDomain, List<SessionQuestions> listObj,
			JsonRequest mJsonRequest) {
		JsonResponse result = new JsonResponse();

		if (StringUtility.isBlank(serviceDomain))
			serviceDomain = UtilityConfigClass.defaultHostDomain;
	
		serviceDomain = serviceDomain + UtilityConfigClass.serviceName;
		if (!serviceDomain.startsWith("http"))
			serviceDomain = "http://" + serviceDomain;

		String url = serviceDomain + UtilityConfigClass.syncSessionQuestionsUriTemplate;
		try {
			String requestStr = parseListSyncSessionQuestionsViewToString(listObj, mJsonRequest);
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, requestStr);
			if (json != null) {
				JSONObject jsonResult = json.optJSONObject("syncSessionQuestionsResult");
				result.parseJsonResponse(jsonResult);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Maps one result element to SessionQuestions. A missing numeric key reads as 0 through
	 * optInt, and a missing string key reads as an empty string through optString.
	 */
	private static SessionQuestions parseSessionQuestions(JSONObject questionJson){
		SessionQuestions question = new SessionQuestions();
		
		int valueInt = questionJson.optInt(UtilityConfigClass.QuestionId_Tag);
		question.setQuestionId(valueInt);
		
		// The cast to short keeps only the low 16 bits, so any value above 32767 wraps to a
		// negative number; for example, 40000 becomes -25536.
		question.setCategoryId((short) questionJson.optInt(UtilityConfigClass.CategoryId_Tag));
		question.setSesQStatusId((short) questionJson.optInt(UtilityConfigClass.SesQStatusId_Tag));
		
		String value = questionJson.optString(UtilityConfigClass.QuestionName_Tag);
		if (value != null)
			question.setQuestionName(value);
		
		value = questionJson.optString(UtilityConfigClass.CharRangeSelect_Tag);
		if (value != null)
			question.setCharRangeSelect(value);
		
		value = questionJson.optString(UtilityConfigClass.CharRangeResult_Tag);
		if (value != null)
			question.setCharRangeResult(value);
		
		question.setGameLevelId((short) questionJson.optInt(UtilityConfigClass.GameLevelId_Tag));
		question.setContentTypeId((short) questionJson.optInt(UtilityConfigClass.ContentTypeId_Tag));
		question.setCurQuestionOrder((short) questionJson.optInt(UtilityConfigClass.CurQuestionOrder_Tag));
		
		value = questionJson.optString(UtilityConfigClass.PhotoBase64_Tag);
		if (value != null)
			question.setPhotoBase64(value);
		
		value = questionJson.optString(UtilityConfigClass.PhotoPath_Tag);
		if (value != null)
			question.setPhotoPath(value);
		
		return question;
	}
	
	/**
	 * Serializes each log's QuestionId, ScoreTypeId and CrDateTime into an array, then adds the
	 * envelope. listObj must not be null, because only JSONException is caught here and a null
	 * list throws out to the caller's catch.
	 */
	private static String parseListToString(List<SessionQuestionLogs> listObj, JsonRequest mJsonRequest) {
		JSONArray arrayJson = new JSONArray();
		JSONObject objJsonRequest = new JSONObject();
		String str = "";
		try {
			for (int i = 0; i < listObj.size(); i++) {
				JSONObject obj = new JSONObject();
				obj.put("QuestionId", listObj.get(i).getQuestionId());
				obj.put("ScoreTypeId", listObj.get(i).getScoreTypeId());
				obj.put("CrDateTime", listObj.get(i).getCrDateTime());
				arrayJson.put(obj);
			}

			JSONObject objRequest = new JSONObject();
			objRequest.put("AppChargeTypeId", mJsonRequest.getAppChargeTypeId());
			objRequest.put("AppKey", mJsonRequest.getAppKey());
			objRequest.put("AppPlatformId", mJsonRequest.getAppPlatformId());
			objRequest.put("AppVersion", mJsonRequest.getAppVersion());
			objRequest.put("ApplicationId", mJsonRequest.getApplicationId());
			objRequest.put("BusinessApplicationPlatformId", mJsonRequest.getBusinessApplicationPlatformId());
			objRequest.put("BusinessPartnerId", mJsonRequest.getBusinessPartnerId());
			objRequest.put("CustomerId", mJsonRequest.getCustomerId());
			objRequest.put("FunctionId", mJsonRequest.getFunctionId());
			objRequest.put("Identifier", mJsonRequest.getIdentifier());
			objRequest.put("MethodName", mJsonRequest.getMethodName());
			// In org.json, putting null removes the key, so the envelope ends up with no
			// ParamsList field at all.
			objRequest.put("ParamsList", null);
			objRequest.put("PlatformId", mJsonRequest.getPlatformId());
			objRequest.put("RequestTime", mJsonRequest.getRequestTime());
			objRequest.put("SessionId", mJsonRequest.getSessionId());

			objJsonRequest.put("l_SessionQuestionLogsView", arrayJson);
			objJsonRequest.put("mJsonRequest", objRequest);
			// The top level holds the array under l_SessionQuestionLogsView and the envelope under
			// mJsonRequest; if a JSONException occurs, the method returns the empty string.
			str = objJsonRequest.toString();

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return str;
	}
	
	/**
	 * Unlike parseListToString, this builder writes the envelope first, has no ParamsList entry,
	 * and accepts a null or empty list.
	 */
	private static String parseListSyncSessionQuestionsViewToString(List<SessionQuestions> listObj, JsonRequest mJsonRequest){
		JSONArray arrayJson = new JSONArray();
		JSONObject objJsonRequest = new JSONObject();
		String str = "";
		try {
			JSONObject objRequest = new JSONObject();
			objRequest.put("AppChargeTypeId", mJsonRequest.getAppChargeTypeId());
			objRequest.put("AppKey", mJsonRequest.getAppKey());
			objRequest.put("AppPlatformId", mJsonRequest.getAppPlatformId());
			objRequest.put("AppVersion", mJsonRequest.getAppVersion());
			objRequest.put("ApplicationId", mJsonRequest.getApplicationId());
			objRequest.put("BusinessApplicationPlatformId", mJsonRequest.getBusinessApplicationPlatformId());
			objRequest.put("BusinessPartnerId", mJsonRequest.getBusinessPartnerId());
			objRequest.put("CustomerId", mJsonRequest.getCustomerId());
			objRequest.put("FunctionId", mJsonRequest.getFunctionId());
			objRequest.put("Identifier", mJsonRequest.getIdentifier());
			objRequest.put("MethodName", mJsonRequest.getMethodName());
			objRequest.put("PlatformId", mJsonRequest.getPlatformId());
			objRequest.put("RequestTime", mJsonRequest.getRequestTime());
			objRequest.put("SessionId", mJsonRequest.getSessionId());
			
			objJsonRequest.put("mJsonRequest", objRequest);
			
			if(listObj != null && listObj.size() != 0){		
				for(int i = 0; i < listObj.size(); i++){
					JSONObject obj = new JSONObject();
					obj.put("QuestionId", listObj.get(i).getQuestionId());
					// This per-question RequestTime is separate from the envelope's RequestTime
					// above.
					obj.put("RequestTime", listObj.get(i).getRequestTime());
					obj.put("SesQStatusId", listObj.get(i).getSesQStatusId());				
					obj.put("ComplimentId", listObj.get(i).getComplimentId());
					obj.put("AnswerTime", listObj.get(i).getAnswerTime());
					obj.put("CharOpenRangeResult", listObj.get(i).getCharOpenRangeResult());
					obj.put("CharRemoverRangeSelect", listObj.get(i).getCharRemoverRangeSelect());
					obj.put("CurQuestionOrder", listObj.get(i).getCurQuestionOrder());
					obj.put("QuestionScore", listObj.get(i).getQuestionScore());
					arrayJson.put(obj);
				}
				objJsonRequest.put("l_SessionQuestions", arrayJson);
			}
			else{
				// A null value makes org.json drop the key, so a null or empty list sends a body
				// with only mJsonRequest.
				objJsonRequest.put("l_SessionQuestions", null);
			}

			
			str = objJsonRequest.toString();
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return str;
	}
}
