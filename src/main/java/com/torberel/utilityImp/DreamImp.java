package com.torberel.utilityImp;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;
import com.torberel.libutilityconfig.UtilityConfig;
import com.torberel.utilityobject.Dreams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DreamImp {
	 public static List<Dreams> dreams_GetList(String hostDomain, JsonRequest mJsonRequest) {
	    	List<Dreams> list = new ArrayList<Dreams>();
	    	
	    	if(StringUtility.isBlank(hostDomain))
	    		hostDomain = UtilityConfig.defaultHostDomain;
	    	
	    	hostDomain += UtilityConfig.serviceName;
	    	
	    	if(!hostDomain.startsWith("http"))
	    		hostDomain = "http://" + hostDomain;
	    	hostDomain += UtilityConfig.dreams_GetListUriTemplate;
	    	
	    	
	    	JsonRequest jsonRequestforTime = UtilityConfig.getJsonRequestforTime(mJsonRequest);
	    	
	    	
	    	try {
	    		
	    		jsonRequestforTime.setMethodName(UtilityConfig.Tag_Dreams_GetList_MethodName);
	    		
	    		JSONObject json = ServiceCallUtility.getJsonObjectFromService(hostDomain,jsonRequestforTime.buildJsonRequestBare());
	    		
	    		
				if (json != null) {
					JSONArray adsJA = json.optJSONArray("mDreamsList");
					for (int i = 0; i < adsJA.length(); i++) {
						JSONObject adJO = adsJA.optJSONObject(i);
						Dreams lotMsgObj = new Dreams();
						lotMsgObj = parseDreams(adJO);
						list.add(lotMsgObj);
					}
					return list;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	    	
	    	return list;
	    	
	    }
	    
	    private static Dreams parseDreams(JSONObject jsObj){
			Dreams rateMsg = new Dreams();
			String value ="";
			int valueInt = 0;
			
			value = jsObj.optString(UtilityConfig.Tag_Dreams_CrDateTime);
			if(value!=null)
				rateMsg.setCrDateTime(value);
			
			value = jsObj.optString(UtilityConfig.Tag_Dreams_CrUserId);
			if(value!=null)
				rateMsg.setCrUserId(value);
			
			value = jsObj.optString(UtilityConfig.Tag_Dreams_DreamFirstChar);
			if(value!=null)
				rateMsg.setDreamFirstChar(value);
			
			valueInt = jsObj.optInt(UtilityConfig.Tag_Dreams_DreamId);
			if(value!=null)
				rateMsg.setDreamId(valueInt);
			
			value = jsObj.optString(UtilityConfig.Tag_Dreams_DreamName);
			if(value!=null)
				rateMsg.setDreamName(value);;
			
			value = jsObj.optString(UtilityConfig.Tag_Dreams_DreamNameUnsigned);
			if(value!=null)
				rateMsg.setDreamNameUnsigned(value);
			
			value = jsObj.optString(UtilityConfig.Tag_Dreams_DreamNumbers);
			if(value!=null)
				rateMsg.setDreamNumbers(value);
			
			valueInt = jsObj.optInt(UtilityConfig.Tag_Dreams_StatusId);
			if(value!=null)
				rateMsg.setStatusId(valueInt);
			
			
			
			return rateMsg;
	    }

}
