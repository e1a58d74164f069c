/*
 * Requests the rate messages for one RequestInfoDate by building the GetGoldAndRateInfoByDate URL
 * with the date in its path. It signs the caller's request through
 * UtilityConfig.getJsonRequestforTime, posts it with ServiceCallUtility, and maps each object of
 * mRateMessagesList to a RateMessages through parseRateMessages. Errors are printed and the
 * messages parsed so far are returned, never null.
 */
package com.torberel.utilityImp;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;
import com.torberel.libutilityconfig.UtilityConfig;
import com.torberel.utilityobject.RateMessages;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RateMessagesImp {

	public static List<RateMessages> getGoldAndRateInfoByDate(String hostDomain, String RequestInfoDate, JsonRequest mJsonRequest) {
    	List<RateMessages> list = new ArrayList<RateMessages>();
    	
    	if(StringUtility.isBlank(hostDomain))
    		hostDomain = UtilityConfig.defaultHostDomain;
    	
    	hostDomain += UtilityConfig.serviceName;
    	
    	if(!hostDomain.startsWith("http"))
    		hostDomain = "http://" + hostDomain;
    	// RequestInfoDate goes into the path as given. For example, a blank host and date X yield
    	// the default host followed by /webservices/UtilityService.svc/X/GetGoldAndRateInfoByDate.
    	hostDomain += UtilityConfig.getGoldAndRateInfoByDateUriTemplate.replace("{RequestInfoDate}", RequestInfoDate);
    	
    	
    	
    	// The caller's request object is signed in place and then given the method name below.
    	JsonRequest jsonRequestforTime = UtilityConfig.getJsonRequestforTime(mJsonRequest);
    	
    	
    	try {
    		
    		
    		jsonRequestforTime.setMethodName(UtilityConfig.Tag_GetGoldAndRateInfoByDate_MethodName);
    		
    		JSONObject json = ServiceCallUtility.getJsonObjectFromService(hostDomain,jsonRequestforTime.buildJsonRequestBare());
    		
    		
			if (json != null) {
				// If the key is absent, length() throws and the catch returns an empty list. A
				// non-object element stops the loop but keeps the earlier messages.
				JSONArray messagesArray = json.optJSONArray("mRateMessagesList");
				for (int i = 0; i < messagesArray.length(); i++) {
					JSONObject messageJson = messagesArray.optJSONObject(i);
					RateMessages rateMessage = parseRateMessages(messageJson);
					list.add(rateMessage);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    	
    	return list;
    	
    }
    
    /**
     * Absent fields become "" or 0, because optString and optInt never return null, so every
     * setter runs for each message.
     */
    private static RateMessages parseRateMessages(JSONObject jsObj){
		RateMessages rateMsg = new RateMessages();
		String value ="";
		int valueInt = 0;
		
		value = jsObj.optString(UtilityConfig.Tag_GoldAndRateInfo_CrDateTime);
		if(value!=null)
			rateMsg.setCrDateTime(value);
		
		value = jsObj.optString(UtilityConfig.Tag_GoldAndRateInfo_MessageContent);
		if(value!=null)
			rateMsg.setMessageContent(value);
		
		valueInt = jsObj.optInt(UtilityConfig.Tag_GoldAndRateInfo_MessageId);
		if(value!=null)
			rateMsg.setMessageId(valueInt);
		
		value = jsObj.optString(UtilityConfig.Tag_GoldAndRateInfo_MsgType);
		if(value!=null)
			rateMsg.setMsgType(value);
		
		
		
		return rateMsg;
    }
}
