package com.torberel.utilityImp;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libutility.ServiceCallUtility;
import com.torberel.libutility.StringUtility;
import com.torberel.libutilityconfig.UtilityConfig;
import com.torberel.utilityobject.VanTrinh;

import org.json.JSONObject;

public class VantrinhImp {
	/**Get van trinh boi theo ngay thang nam duong lich va thoi gian duong lich*/
	public static VanTrinh getBoiVanTrinhInfo(String hostDomain,String RequestInfoDate, JsonRequest mJsonRequest)
	{
		// Returned as is, with all fields "", when the call throws or the response is null.
		VanTrinh obj = new VanTrinh();
		
		if(StringUtility.isBlank(hostDomain))
			hostDomain = UtilityConfig.defaultHostDomain;
		
		hostDomain = hostDomain + UtilityConfig.serviceName;
		
		// This is only a prefix match, so a host already starting with "https" is left unchanged.
		if(!hostDomain.startsWith("http"))
			hostDomain = "http://" + hostDomain;
		
		JsonRequest reqObj = UtilityConfig.getJsonRequestforTime(mJsonRequest);
		
		// The date goes into the template as given; a null date makes String.replace throw outside
		// the try block, so the exception reaches the caller.
		String url = hostDomain + UtilityConfig.vantrinh_GetListUriTemplate.replace("{NgaySinhDL}", RequestInfoDate);
		
		reqObj.setMethodName(UtilityConfig.Tag_GetBoiVanTrinhInfo_MethodName);
	
		try
		{
			// Any exception is printed and swallowed, so callers get the empty default and cannot
			// tell a failure from an empty answer.
			JSONObject response = ServiceCallUtility.getJsonObjectFromService(url, reqObj.buildJsonRequestBare());
			
			if(response!=null)
				obj = parseVanTrinh(response);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return obj;
	}
	
	/** 
	 * Get van trinh theo ngu hanh
	 * @param hostDomain Domain goi den
	 * @param RequestInfoDate Ngay thang nam duong lich
	 * @param mJsonRequest Json request object truyen vao 
	 * */
	public static VanTrinh getNguHanhInfo(String hostDomain,String RequestInfoDate, JsonRequest mJsonRequest)
	{
		VanTrinh obj = new VanTrinh();
		
		if(StringUtility.isBlank(hostDomain))
			hostDomain = UtilityConfig.defaultHostDomain;
		
		hostDomain = hostDomain + UtilityConfig.serviceName;
		
		if(!hostDomain.startsWith("http"))
			hostDomain = "http://" + hostDomain;
		
		String url = hostDomain + UtilityConfig.getNguHanhInfoUriTemplate.replace("{NgaySinhDL}", RequestInfoDate);
		// The request object comes from the config helper; only its method name is set here.
		JsonRequest reqObj = UtilityConfig.getJsonRequestforTime(mJsonRequest);
		reqObj.setMethodName(UtilityConfig.Tag_GetNguHanhInfo_MethodName);
		
		try 
		{
			JSONObject response = ServiceCallUtility.getJsonObjectFromService(url, reqObj.buildJsonRequestBare());
			
			if(response!=null)
			{
				// optString gives "" for a missing key, so a reply without message contents leaves
				// VanTrinhTongThe empty.
				String value = response.optString(UtilityConfig.Tag_MsgContents);
				obj.setVanTrinhTongThe(value);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		
		return obj;
	}
	
	/**
	 * Parsing message tu Json object
	 * @param jsObj Json object Van Trinh
	 * @return Van trinh
	 * */
	private static VanTrinh parseVanTrinh(JSONObject jsObj)
	{
		// Each field is read with optString, so a missing key yields "", the same as the VanTrinh
		// defaults.
		VanTrinh vanTrinh = new VanTrinh();
		
		String value = jsObj.optString(UtilityConfig.Tag_VanTrinh_TuoiAmLich);
		
		if(value!=null)
			vanTrinh.setTuoiAmLich(value);
		
		value = jsObj.optString(UtilityConfig.Tag_VanTrinh_VanTrinhTongThe);
		
		if(value!=null)
			vanTrinh.setVanTrinhTongThe(value);

		value = jsObj.optString(UtilityConfig.Tag_VanTrinh_VantrinhTuoiAmLich);
		
		if(value!=null)
			vanTrinh.setVantrinhTuoiAmLich(value);
		
		return vanTrinh;
	}

}
