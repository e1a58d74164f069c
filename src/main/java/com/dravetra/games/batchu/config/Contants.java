/*
 * Shared constants: service host addresses, string keys for stored values, and short code sets for
 * game status, score types, score increments and session question status. defaultHostDomain is the
 * host that AsyncUpdateNickName passes to Account.
 */
package com.dravetra.games.batchu.config;

public class Contants {

	public static final String SETTING_VOLUME = "SETTING_VOLUME";

	/**
	 * Account appends the service name to this host and leaves the scheme as it is, because the
	 * host already starts with http.
	 */
	public static final String defaultHostDomain = "http://games.appmaker.example";

	public static final String forumHostDomain = "http://forum.appmaker.example";

	public static final String notifyHostDomain = "http://notify.appmaker.example";

	/**
	 * Each value is the key string itself, so changing a value changes the key, and anything
	 * looked up under the old string is no longer found.
	 */
	public static final String SESSION_ID = "SESSION_ID";
	public static final String NICK_NAME = "NICK_NAME";

	public static final String SHARE_IMAGE = "IMAGE";
	public static final String SHARE_CHANNEL = "CHANNEL";
	public static final String SHARE_CURRENT_CHANNEL = "CURRENT_CHANNEL";
	/**
	 * SHARE_FACEBOOK is an int code, unlike the string keys around it.
	 */
	public static final int SHARE_FACEBOOK = 5;
	public static final String SHARE_UPDATE = "DAY_UPDATE";
	public static final String SHARE_VERSIONCODE = "VERSION_CODE";
	public static final String SHARE_SMS_NUMBER = "SMS_NUMBER";
	public static final String SHARE_SMS_CONTENT = "SMS_CONTENT";
	public static final String SHARE_SMS_DATE = "SMS_DATE";

	public static final String COPY_DATABASE = "COPY_DATABASE";

	public static final String SHARE_CATEGORIES = "CATEGORIES";
	public static final String SHARE_CATEGORYTYPE = "CATEGORYTYPE";
	public static final String DATE_NOW = "DATE_NOW";
	public static final String DATE_SHARE = "DATE_SHARE";
	public static final String DATE_AD = "DATE_AD";

	public static final String FirstLASTUPDATE = "20000101223344";

	// Share ads info
	public static final String SHARE_ADS_ID = "ADS_ID";
	public static final String SHARE_ADS_NAME = "ADS_NAME";
	public static final String SHARE_ADS_LINK = "ADS_LINK";
	public static final String SHARE_ADS_IMAGE = "ADS_IMAGE";
	public static final String SHARE_ADS_DESC = "ADS_DESC";
	public static final String SHARE_ADS_PARTNERNAME = "ADS_PARTNERNAME";
	public static final String SHARE_ADS_ADCOMMENT = "ADS_ADCOMMENT";

	public static final String SHARE_ADS_FLAG = "ADS_FLAG";
	public static final String ACCOUNT_FOR_VERSION = "ACCOUNT_FOR_VERSION";

	/**
	 * Game status codes 1 to 3, in play order: start, play, over.
	 */
	public static final short GameStatus_Start = 1;
	public static final short GameStatus_Play = 2;
	public static final short GameStatus_Over = 3;

	/**
	 * The ScoreIncrement and ScoreType constants are interleaved and reuse the values 1 and 2, so
	 * they form separate code sets and must not be compared with each other.
	 */
	public static final short ScoreIncrement_ShowAds = 1;
	public static final short ScoreType_FirstQuestion = 1;
	public static final short ScoreIncrement_ShareApp = 2;
	public static final short ScoreType_PassQuestion = 2;
	public static final short ScoreType_OpenChar = 3;

	public static final short ScoreIncrement_PassLevel = 5;
	public static final short ScoreIncrement_Lucky = 3;
	public static final short ScoreType_LuckyDaily = 8;

	public static final short ScoreType_PassGameLevel = 9;

	public static final short ScoreType_RemoveChar = 4;
	public static final short ScoreType_ShowAnswered = 5;

	public static final short ScoreType_ShareApp = 6;
	public static final short ScoreType_ShowAd = 7;

	/**
	 * Session question status codes 1 to 4, in the order pending, sent, playing, answered.
	 */
	public static final short SesQStatus_Pending = 1;
	public static final short SesQStatus_Sent = 2;
	public static final short SesQStatus_Playing = 3;
	public static final short SesQStatus_Answered = 4;

	public static final int LUCKY_DAILY = 20;
	public static final int SHOW_ADV = 5;

	/**
	 * Interface fields are implicitly public static final; these hold camelCase field names for
	 * customer data.
	 */
	public static interface CUSTOMER {
		String IMEI = "IMEI";
		String MSISDN = "MSISDN";
		String CUSTOMER_ID = "customerId";
		String CUSTOMER_NAME = "customerName";
		String CUSTOMER_PASS = "customerPass";
		String IDENTIFY = "identifier";
		String GCM_REGISTER_ID = "gCMRegisterId";
		String NICKNAME = "nickName";
		String FULLNAME = "fullName";
		String MOBILE = "mobile";
		String MAIL = "mail";
		String PROVINCE_ID = "provinceId";
		String BALANCE = "balance";
		String GENDER_ID = "genderId";
		String DATE_OF_BIRTH = "dateOfBirth";
		String CUSTOMER_SCORE = "customerScore";
	}

}
