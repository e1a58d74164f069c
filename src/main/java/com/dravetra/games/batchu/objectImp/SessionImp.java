/*
 * Fetches session data from the game service and maps the replies into Sessions objects.
 * getSessionInfo sends the JsonRequest's bare body to the session-info template and parses the
 * whole reply object, while getSessionRankingPaging fills placeholders in a ranking template and
 * parses each element of getSessionRankingPagingResult. Both use parseSessions and the same
 * default-host and http-prefix handling. Both also swallow exceptions, returning an empty Sessions
 * or an empty list.
 */
package com.dravetra.games.batchu.objectImp;

import android.content.Context;

import com.dravetra.games.batchu.objects.Sessions;
import com.dravetra.utility.UtilityConfigClass;
import com.torberel.commonobjects.JsonRequest;
import com.torberel.libutility.DateTimeUtility;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SessionImp {
	
	public static Sessions getSessionInfo(String serviceDomain, JsonRequest mJsonRequest) {
		if (StringUtility.isBlank(serviceDomain))
			serviceDomain = UtilityConfigClass.defaultHostDomain;
	
		serviceDomain = serviceDomain + UtilityConfigClass.serviceName;
		if (!serviceDomain.startsWith("http"))
			serviceDomain = "http://" + serviceDomain;
	
		String url = serviceDomain + UtilityConfigClass.getSessionInfoUriTemplate;
		Sessions session = new Sessions();
		try {
			// The whole reply object is parsed, not a named result key as in the ranking call, so
			// session fields are expected at the top level.
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, mJsonRequest.buildJsonRequestBare());
			if (json != null) {
				session = parseSessions(json);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return session;
	}
	
	/**
	 * Ranking bounds arrive as dd-MM-yyyy and are rewritten as yyyy-MM-dd. A blank start uses a
	 * fixed early date and a blank end uses today, so both bounds always reach the URL.
	 */
	public static ArrayList<Sessions> getSessionRankingPaging(Context context, String serviceDomain,
			JsonRequest mJsonRequest, String fromTime, String toTime, int pageIndex, int sortType, int sessionId) {
		ArrayList<Sessions> result = new ArrayList<Sessions>();
	
		if (StringUtility.isBlank(serviceDomain))
			serviceDomain = UtilityConfigClass.defaultHostDomain;
	
		serviceDomain = serviceDomain + UtilityConfigClass.serviceName;
		if (!serviceDomain.startsWith("http"))
			serviceDomain = "http://" + serviceDomain;
	
		// dd-MM-yyyy ==> yyyy-MM-dd
		String fromDate = "";
		String toDate = "";
		if (StringUtility.isBlank(fromTime)) {
			fromDate = "1990-01-01";
		} else {
			fromDate = DateTimeUtility.convertDateTimeFormat(fromTime, "dd-MM-yyyy", "yyyy-MM-dd");
		}
	
		if (StringUtility.isBlank(toTime)) {
			toDate = DateTimeUtility.getCurrentDateTimeString("yyyy-MM-dd");
		} else {
			toDate = DateTimeUtility.convertDateTimeFormat(toTime, "dd-MM-yyyy", "yyyy-MM-dd");
		}
	
		// Each brace placeholder in the template is replaced by plain string substitution, with
		// numbers turned into text through concatenation with an empty string.
		String url = serviceDomain
				+ UtilityConfigClass.getSessionRankingPaging
						.replace("{appPlatformId}", mJsonRequest.getAppPlatformId() + "")
						.replace("{sessionId}", sessionId + "").replace("{dateFrom}", fromDate + "").replace("{dateTo}", toDate + "")
						.replace("{pageIndex}", pageIndex + "").replace("{sortOrder}", sortType + "");
		try {
			JSONObject json = ServiceCallUtility.getJsonObjectFromService(url, false);
			if (json != null) {
				// A missing result key leaves jsonArr null, so the loop throws and the list is
				// returned empty through the catch.
				JSONArray jsonArr = json.optJSONArray("getSessionRankingPagingResult");
				for (int i = 0; i < jsonArr.length(); i++) {
					JSONObject jsonThread = jsonArr.optJSONObject(i);
					Sessions obj = parseSessions(jsonThread);
					result.add(obj);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	
		return result;
	}
	
	/**
	 * A missing numeric key reads as 0 through optInt, GameStatusId is cut to a short, and a
	 * missing nickname becomes an empty string.
	 */
	private static Sessions parseSessions(JSONObject sessionJson){
		Sessions session = new Sessions();
		
		int valueInt = sessionJson.optInt(UtilityConfigClass.SessionId_Tag);
		session.setSessionId(valueInt);
		
		valueInt = sessionJson.optInt(UtilityConfigClass.CustomerId_Tag);
		session.setCustomerId(valueInt);
		
		valueInt = sessionJson.optInt(UtilityConfigClass.TotalScore_Tag);
		session.setTotalScore(valueInt);
		
		valueInt = sessionJson.optInt(UtilityConfigClass.TotalQuestionAnswered_Tag);
		session.setTotalQuestionAnswered(valueInt);
		
		session.setGameStatusId((short) sessionJson.optInt(UtilityConfigClass.GameStatusId_Tag));
		
		String value = sessionJson.optString(UtilityConfigClass.NickName_Tag);
		if (value != null)
			session.setNickName(value);
		
		return session;
	}
}
