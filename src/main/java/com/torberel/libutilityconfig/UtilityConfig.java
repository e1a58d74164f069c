/*
 * Holds public settings for the utility web service that any code can change: credentials, the
 * default host and service path, URI templates whose braced placeholders callers replace, and the
 * JSON key names the parsers read. getJsonRequestforTime signs a request with the stored MD5
 * values.
 */
package com.torberel.libutilityconfig;

import com.torberel.commonobjects.JsonRequest;
import com.torberel.libutility.StringUtility;

public class UtilityConfig {

	/**
	 * None of these fields are final, so a reassignment affects every later call that reads them.
	 */
	public static String serviceUserName = "YOUR_SERVICE_USER";
    public static String servicePassword = "YOUR_SERVICE_PASSWORD";
    
    /**
     * The Imp classes use this host when their hostDomain argument is blank, and append
     * serviceName to it before the URI template.
     */
    public static String defaultHostDomain = "http://service.example";
    public static String serviceName = "/webservices/UtilityService.svc";
 
    
    /**
     * Callers replace the braced placeholder with a raw value, e.g. {RequestInfoDate} in
     * RateMessagesImp, and no URL-encoding is applied there.
     */
    public static String getGoldAndRateInfoByDateUriTemplate = "/{RequestInfoDate}/GetGoldAndRateInfoByDate";
    public static String dreams_GetListUriTemplate = "/Dreams_GetList";
    public static String vantrinh_GetListUriTemplate = "/{NgaySinhDL}/GetBoiVanTrinhInfo";
    public static String getNguHanhInfoUriTemplate = "/{NgaySinhDL}/GetNguHanhInfo";
    
    
    /**
     * parseRateMessages reads these keys and parseDreams reads the Tag_Dreams_ keys below. The
     * MethodName tags are set on outgoing requests.
     */
    public static String Tag_GoldAndRateInfo_CrDateTime = "CrDateTime";
    public static String Tag_GoldAndRateInfo_MessageContent = "MessageContent";
    public static String Tag_GoldAndRateInfo_MessageId = "MessageId";
    public static String Tag_GoldAndRateInfo_MsgType= "MsgType";
    public static String Tag_GetGoldAndRateInfoByDate_MethodName = "GetGoldAndRateInfoByDate";
    
    
    
    public static String Tag_Dreams_CrDateTime = "CrDateTime";
    public static String Tag_Dreams_CrUserId = "CrUserId";
    public static String Tag_Dreams_DreamFirstChar = "DreamFirstChar";
    public static String Tag_Dreams_DreamId = "DreamId";
    public static String Tag_Dreams_DreamName = "DreamName";
    public static String Tag_Dreams_DreamNameUnsigned = "DreamNameUnsigned";
    public static String Tag_Dreams_DreamNumbers = "DreamNumbers";
    public static String Tag_Dreams_StatusId = "StatusId";
    public static String Tag_Dreams_GetList_MethodName = "Dreams_GetList";

    public static String Tag_VanTrinh_TuoiAmLich = "TuoiAmLich";
    public static String Tag_VanTrinh_VanTrinhTongThe = "VanTrinhTongThe";
    public static String Tag_VanTrinh_VantrinhTuoiAmLich = "VantrinhTuoiAmLich";
    public static String Tag_GetBoiVanTrinhInfo_MethodName = "GetBoiVanTrinhInfo";
    public static String Tag_GetNguHanhInfo_MethodName = "GetNguHanhInfo";
    public static String Tag_MsgContents = "MsgContents";
    
    
    /**
     * Sets the app key to the MD5 hex of USERNAME_MD5 + PASSWORD_MD5 + the request time and
     * returns the same object. The request time must therefore be set first, and the caller's
     * request is changed in place.
     */
    public static JsonRequest getJsonRequestforTime(JsonRequest mJsonRequest)
    {
		mJsonRequest.setAppKey(StringUtility.MD5Hash(USERNAME_MD5 + PASSWORD_MD5 + mJsonRequest.getRequestTime()));
    	return mJsonRequest;
    }
    
    /**
     * These are read on each signing after class initialization, so declaring them below the
     * method changes nothing.
     */
    public static String USERNAME_MD5 = "YOUR_USERNAME_MD5";
 	public static String PASSWORD_MD5 = "YOUR_PASSWORD_MD5";
}
