package com.torberel.commonobjects;

import org.json.JSONObject;

/**
 * A service answer: a status (kept as text, usually a number) and a result message. Both stay
 * empty until a response is parsed.
 */
public class JsonResponse {
	private String status = "";
	private String resultmsg = "";

	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getResultmsg() {
		return resultmsg;
	}
	public void setResultmsg(String resultmsg) {
		this.resultmsg = resultmsg;
	}

	/**
	 * A null object leaves both values empty; a missing key gives an empty string.
	 */
	public void parseJsonResponse(JSONObject json){
		// A null object returns at once without resetting, so a reused instance keeps its earlier
		// values.
		if(json == null)
			return;
		// A value that is not a string is stored as its text, so a numeric 1 becomes "1".
		setStatus(json.optString(CommonObjectConfig.Tag_JsonResponse_Status));
		setResultmsg(json.optString(CommonObjectConfig.Tag_JsonResponse_Resultmsg));
	}
}
