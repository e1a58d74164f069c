/*
 * Holds one ad record and converts it to and from JSON using the Tag_AdsJson_ names. There are two
 * builders: one wraps the eleven fields in an outer object under a key the caller chooses, and one
 * emits them bare. There are two parsers: parseJSONObject ignores a null argument and copies
 * whatever the opt getters return, while parseAdsJson also turns blank strings into "". Every
 * method prints and swallows its exceptions; a builder that fails returns "".
 */
package com.torberel.libapputility.objects.base;

import com.torberel.libapputility.config.AppUtilityServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * String fields start as "", so a fresh instance serialises empty strings rather than nulls,
 * unless a setter is later given null.
 */
public class AdsJson {
	private String AdComment = "";
	private String AdDesc = "";
	/**
	 * The numeric fields are narrow types, which the parsers reach by casting an int.
	 */
	private byte AdFlag;
	private short AdId;
	private String AdImage = "";
	private String AdLink = "";
	private String AdName = "";
	private String AdvPartnerName = "";
	private String ExpiredDate = "";
	private String SmsCommand = "";
	private String SmsServiceNumber = "";

	public String getAdComment() {
		return AdComment;
	}

	public void setAdComment(String adComment) {
		AdComment = adComment;
	}

	public String getAdDesc() {
		return AdDesc;
	}

	public void setAdDesc(String adDesc) {
		AdDesc = adDesc;
	}

	public byte getAdFlag() {
		return AdFlag;
	}

	public void setAdFlag(byte adFlag) {
		AdFlag = adFlag;
	}

	public short getAdId() {
		return AdId;
	}

	public void setAdId(short adId) {
		AdId = adId;
	}

	public String getAdImage() {
		return AdImage;
	}

	public void setAdImage(String adImage) {
		AdImage = adImage;
	}

	public String getAdLink() {
		return AdLink;
	}

	public void setAdLink(String adLink) {
		AdLink = adLink;
	}

	public String getAdName() {
		return AdName;
	}

	public void setAdName(String adName) {
		AdName = adName;
	}

	public String getAdvPartnerName() {
		return AdvPartnerName;
	}

	public void setAdvPartnerName(String advPartnerName) {
		AdvPartnerName = advPartnerName;
	}

	public String getExpiredDate() {
		return ExpiredDate;
	}

	public void setExpiredDate(String expiredDate) {
		ExpiredDate = expiredDate;
	}

	public String getSmsCommand() {
		return SmsCommand;
	}

	public void setSmsCommand(String smsCommand) {
		SmsCommand = smsCommand;
	}

	public String getSmsServiceNumber() {
		return SmsServiceNumber;
	}

	public void setSmsServiceNumber(String smsServiceNumber) {
		SmsServiceNumber = smsServiceNumber;
	}

	/**
	 * Produces {"<objectKey>":{"AdComment":...,...}}, with keys in the order written here. On a
	 * JSONException from the writer the trace is printed and "" is returned.
	 */
	public String buildJsonRequest(String objectKey) {
		String retVal = "";
		try {
			// JSONStringer returns its text only after every opened object is closed, hence the
			// two endObject calls: one for the inner object and one for the outer.
			JSONStringer postObject = new JSONStringer().object().key(objectKey)
					.object().key(AppUtilityServiceConfig.Tag_AdsJson_AdComment).value(getAdComment())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdDesc).value(getAdDesc())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdFlag).value(getAdFlag())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdId).value(getAdId())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdImage).value(getAdImage())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdLink).value(getAdLink())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdName).value(getAdName())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdvPartnerName).value(getAdvPartnerName())
					.key(AppUtilityServiceConfig.Tag_AdsJson_ExpiredDate).value(getExpiredDate())
					.key(AppUtilityServiceConfig.Tag_AdsJson_SmsCommand).value(getSmsCommand())
					.key(AppUtilityServiceConfig.Tag_AdsJson_SmsServiceNumber).value(getSmsServiceNumber())
					.endObject().endObject();
			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return retVal;
	}

	/**
	 * Same eleven fields as buildJsonRequest but with no wrapper object, so one endObject closes
	 * it.
	 */
	public String buildJsonRequestBare() {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer().object()
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdComment).value(getAdComment())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdDesc).value(getAdDesc())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdFlag).value(getAdFlag())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdId).value(getAdId())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdImage).value(getAdImage())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdLink).value(getAdLink())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdName).value(getAdName())
					.key(AppUtilityServiceConfig.Tag_AdsJson_AdvPartnerName).value(getAdvPartnerName())
					.key(AppUtilityServiceConfig.Tag_AdsJson_ExpiredDate).value(getExpiredDate())
					.key(AppUtilityServiceConfig.Tag_AdsJson_SmsCommand).value(getSmsCommand())
					.key(AppUtilityServiceConfig.Tag_AdsJson_SmsServiceNumber).value(getSmsServiceNumber())
					.endObject();
			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return retVal;
	}

	/**
	 * A null argument leaves every field unchanged. Missing keys give "" from optString and 0 from
	 * optInt, so absent values overwrite earlier ones rather than being skipped.
	 */
	public void parseJSONObject(JSONObject jsObj) {
		if (jsObj != null) {
			try {
				setAdComment(jsObj.optString(AppUtilityServiceConfig.Tag_AdsJson_AdComment));
				setAdDesc(jsObj.optString(AppUtilityServiceConfig.Tag_AdsJson_AdDesc));
				// The int is narrowed by the cast: an AdFlag of 300 becomes 44 (300 - 256), and an
				// AdId of 40000 becomes -25536 (40000 - 65536).
				setAdFlag((byte) jsObj.optInt(AppUtilityServiceConfig.Tag_AdsJson_AdFlag));
				setAdId((short) jsObj.optInt(AppUtilityServiceConfig.Tag_AdsJson_AdId));
				setAdImage(jsObj.optString(AppUtilityServiceConfig.Tag_AdsJson_AdImage));
				setAdLink(jsObj.optString(AppUtilityServiceConfig.Tag_AdsJson_AdLink));
				setAdName(jsObj.optString(AppUtilityServiceConfig.Tag_AdsJson_AdName));
				setAdvPartnerName(jsObj.optString(AppUtilityServiceConfig.Tag_AdsJson_AdvPartnerName));
				setExpiredDate(jsObj.optString(AppUtilityServiceConfig.Tag_AdsJson_ExpiredDate));
				setSmsCommand(jsObj.optString(AppUtilityServiceConfig.Tag_AdsJson_SmsCommand));
				setSmsServiceNumber(jsObj.optString(AppUtilityServiceConfig.Tag_AdsJson_SmsServiceNumber));
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * There is no null check here: a null json throws a NullPointerException at the first
	 * optString, which the catch prints, leaving all fields as they were.
	 */
	public void parseAdsJson(JSONObject json) {
		try {
			String tmp = json.optString(AppUtilityServiceConfig.Tag_AdsJson_AdComment);
			// Any value StringUtility.isBlank reports as blank is stored as "" instead of the raw
			// string, and each string key repeats this pattern.
			setAdComment(StringUtility.isBlank(tmp) ? "" : tmp);
			tmp = json.optString(AppUtilityServiceConfig.Tag_AdsJson_AdDesc);
			setAdDesc(StringUtility.isBlank(tmp) ? "" : tmp);
			setAdFlag((byte) json.optInt(AppUtilityServiceConfig.Tag_AdsJson_AdFlag));
			// The same short narrowing as in parseJSONObject applies to AdId, and the byte
			// narrowing to AdFlag.
			setAdId((short) json.optInt(AppUtilityServiceConfig.Tag_AdsJson_AdId));
			tmp = json.optString(AppUtilityServiceConfig.Tag_AdsJson_AdImage);
			setAdImage(StringUtility.isBlank(tmp) ? "" : tmp);
			tmp = json.optString(AppUtilityServiceConfig.Tag_AdsJson_AdLink);
			setAdLink(StringUtility.isBlank(tmp) ? "" : tmp);
			tmp = json.optString(AppUtilityServiceConfig.Tag_AdsJson_AdName);
			setAdName(StringUtility.isBlank(tmp) ? "" : tmp);
			tmp = json.optString(AppUtilityServiceConfig.Tag_AdsJson_AdvPartnerName);
			setAdvPartnerName(StringUtility.isBlank(tmp) ? "" : tmp);
			tmp = json.optString(AppUtilityServiceConfig.Tag_AdsJson_ExpiredDate);
			setExpiredDate(StringUtility.isBlank(tmp) ? "" : tmp);
			tmp = json.optString(AppUtilityServiceConfig.Tag_AdsJson_SmsCommand);
			setSmsCommand(StringUtility.isBlank(tmp) ? "" : tmp);
			tmp = json.optString(AppUtilityServiceConfig.Tag_AdsJson_SmsServiceNumber);
			setSmsServiceNumber(StringUtility.isBlank(tmp) ? "" : tmp);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
}
