/*
 * Builds the Dreams_GetList endpoint URL and signs the caller's request with
 * UtilityConfig.getJsonRequestforTime. It then posts the request through ServiceCallUtility and
 * maps each object of the mDreamsList array to a Dreams through parseDreams. Any failure is
 * printed and the list built so far is returned, so the result is never null.
 */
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
	    	
	    	
	    	// The returned request is the caller's own object, now carrying the new app key and,
	    	// below, the method name.
	    	JsonRequest jsonRequestforTime = UtilityConfig.getJsonRequestforTime(mJsonRequest);
	    	
	    	
	    	try {
	    		
	    		jsonRequestforTime.setMethodName(UtilityConfig.Tag_Dreams_GetList_MethodName);
	    		
	    		JSONObject json = ServiceCallUtility.getJsonObjectFromService(hostDomain,jsonRequestforTime.buildJsonRequestBare());
	    		
	    		
				if (json != null) {
					// A missing mDreamsList yields null, so the call to length() throws a
					// NullPointerException; the catch below handles it and an empty list is
					// returned.
					JSONArray dreamsArray = json.optJSONArray("mDreamsList");
					for (int i = 0; i < dreamsArray.length(); i++) {
						// A non-object element yields null, parseDreams then throws, and the
						// dreams added before it are returned.
						JSONObject dreamJson = dreamsArray.optJSONObject(i);
						Dreams dream = parseDreams(dreamJson);
						list.add(dream);
					}
					return list;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	    	
	    	return list;
	    	
	    }
	    
	    /**
	     * optString yields "" for a missing key and optInt yields 0, so absent fields are stored
	     * as "" or 0. Neither ever returns null, so no setter is skipped.
	     */
	    private static Dreams parseDreams(JSONObject jsObj){
			Dreams dream = new Dreams();
			String value ="";
			int valueInt = 0;
			
			value = jsObj.optString(UtilityConfig.Tag_Dreams_CrDateTime);
			if(value!=null)
				dream.setCrDateTime(value);
			
			value = jsObj.optString(UtilityConfig.Tag_Dreams_CrUserId);
			if(value!=null)
				dream.setCrUserId(value);
			
			value = jsObj.optString(UtilityConfig.Tag_Dreams_DreamFirstChar);
			if(value!=null)
				dream.setDreamFirstChar(value);
			
			valueInt = jsObj.optInt(UtilityConfig.Tag_Dreams_DreamId);
			if(value!=null)
				dream.setDreamId(valueInt);
			
			value = jsObj.optString(UtilityConfig.Tag_Dreams_DreamName);
			if(value!=null)
				dream.setDreamName(value);
			
			value = jsObj.optString(UtilityConfig.Tag_Dreams_DreamNameUnsigned);
			if(value!=null)
				dream.setDreamNameUnsigned(value);
			
			value = jsObj.optString(UtilityConfig.Tag_Dreams_DreamNumbers);
			if(value!=null)
				dream.setDreamNumbers(value);
			
			valueInt = jsObj.optInt(UtilityConfig.Tag_Dreams_StatusId);
			if(value!=null)
				dream.setStatusId(valueInt);
			
			
			
			return dream;
	    }

}
