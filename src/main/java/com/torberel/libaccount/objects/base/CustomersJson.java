/*
 * Holds one customer record as mutable fields and converts it to and from the JSON text exchanged
 * with the account service. Setters fill the fields, then buildJsonRequest or buildJsonRequestBare
 * writes every field in one fixed key order, with key names taken from AccountServiceConfig.
 * parseCustomersJson reads those same keys back from a flat JSONObject. Because of this, parsing
 * the bare form restores the fields, while the keyed form nests them one level deeper. Errors are
 * printed, not thrown, so callers get an empty string, or fields left holding whatever was set
 * before the failure.
 */
package com.torberel.libaccount.objects.base;

import com.torberel.libaccount.config.AccountServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/***
 * Represent CustomersJson object on remote server
 * 
 */
public class CustomersJson {

	/**
	 * Numeric fields start at 0 and string fields at the empty string, so a fresh object
	 * serializes with no nulls unless a setter is handed null.
	 */
	private int CustomerId;
	private String CustomerName = "";
	private String CustomerPass = "";
	private String FullName = "";
	private String NickName = "";
	private String Mail = "";
	private String Mobile = "";
	private int Balance;
	/**
	 * Kept as a byte, so parseCustomersJson has to narrow the parsed int; for example, 300 arrives
	 * here as 44 (300 - 256).
	 */
	private byte GenderId;
	/**
	 * This field and the four short IDs below are narrowed from int when parsed, so 40000 would be
	 * stored as -25536 (40000 - 65536).
	 */
	private short ProvinceId;
	private String DateOfBirth = "";
	private int CustomerScore;
	private String Identifier = "";
	private String IMEI = "";
	private String MSISDN = "";
	private short AppPlatformId;
	private short ApplicationId;
	private short BusinessPartnerId;
	private short PlatformId;

	/**
	 * @return the customerId
	 */
	public int getCustomerId() {
		return CustomerId;
	}

	/**
	 * @param customerId
	 *            the customerId to set
	 */
	public void setCustomerId(int customerId) {
		CustomerId = customerId;
	}

	/**
	 * @return the customerName
	 */
	public String getCustomerName() {
		return CustomerName;
	}

	/**
	 * @param customerName
	 *            the customerName to set
	 */
	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}

	/**
	 * @return the customerPass
	 */
	public String getCustomerPass() {
		return CustomerPass;
	}

	/**
	 * @param customerPass
	 *            the customerPass to set
	 */
	public void setCustomerPass(String customerPass) {
		CustomerPass = customerPass;
	}

	/**
	 * @return the fullName
	 */
	public String getFullName() {
		return FullName;
	}

	/**
	 * @param fullName
	 *            the fullName to set
	 */
	public void setFullName(String fullName) {
		FullName = fullName;
	}

	/**
	 * @return the nickname
	 */
	public String getNickName() {
		return NickName;
	}

	/**
	 * @param nickname
	 *            the nickname to set
	 */
	public void setNickName(String NickName) {
		// The parameter has the same name as the field, so the this qualifier is required; without
		// it the assignment would only overwrite the parameter.
		this.NickName = NickName;
	}

	/**
	 * @return the mail
	 */
	public String getMail() {
		return Mail;
	}

	/**
	 * @param mail
	 *            the mail to set
	 */
	public void setMail(String mail) {
		Mail = mail;
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		return Mobile;
	}

	/**
	 * @param mobile
	 *            the mobile to set
	 */
	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	/**
	 * @return the balance
	 */
	public int getBalance() {
		return Balance;
	}

	/**
	 * @param balance
	 *            the balance to set
	 */
	public void setBalance(int balance) {
		Balance = balance;
	}

	/**
	 * @return the genderId
	 */
	public byte getGenderId() {
		return GenderId;
	}

	/**
	 * @param genderId
	 *            the genderId to set
	 */
	public void setGenderId(byte genderId) {
		GenderId = genderId;
	}

	/**
	 * @return the provinceId
	 */
	public short getProvinceId() {
		return ProvinceId;
	}

	/**
	 * @param provinceId
	 *            the provinceId to set
	 */
	public void setProvinceId(short provinceId) {
		ProvinceId = provinceId;
	}

	/**
	 * @return the dateOfBirth
	 */
	public String getDateOfBirth() {
		return DateOfBirth;
	}

	/**
	 * @param dateOfBirth
	 *            the dateOfBirth to set
	 */
	public void setDateOfBirth(String dateOfBirth) {
		DateOfBirth = dateOfBirth;
	}

	/**
	 * @return the customerScore
	 */
	public int getCustomerScore() {
		return CustomerScore;
	}

	/**
	 * @param customerScore
	 *            the customerScore to set
	 */
	public void setCustomerScore(int customerScore) {
		CustomerScore = customerScore;
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return Identifier;
	}

	/**
	 * @param identifier
	 *            the identifier to set
	 */
	public void setIdentifier(String identifier) {
		Identifier = identifier;
	}

	/**
	 * @return the imei
	 */
	public String getIMEI() {
		return IMEI;
	}

	/**
	 * @param imei
	 *            the imei to set
	 */
	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}

	/**
	 * @return the msisdn
	 */
	public String getMSISDN() {
		return MSISDN;
	}

	/**
	 * @param msisdn
	 *            the msisdn to set
	 */
	public void setMSISDN(String mSISDN) {
		MSISDN = mSISDN;
	}

	/**
	 * @return the appPlatformId
	 */
	public short getAppPlatformId() {
		return AppPlatformId;
	}

	/**
	 * @param appPlatformId
	 *            the appPlatformId to set
	 */
	public void setAppPlatformId(short appPlatformId) {
		AppPlatformId = appPlatformId;
	}

	/**
	 * @return the applicationId
	 */
	public short getApplicationId() {
		return ApplicationId;
	}

	/**
	 * @param applicationId
	 *            the applicationId to set
	 */
	public void setApplicationId(short applicationId) {
		ApplicationId = applicationId;
	}

	/**
	 * @return the businessPartnerId
	 */
	public short getBusinessPartnerId() {
		return BusinessPartnerId;
	}

	/**
	 * @param businessPartnerId
	 *            the businessPartnerId to set
	 */
	public void setBusinessPartnerId(short businessPartnerId) {
		BusinessPartnerId = businessPartnerId;
	}

	/**
	 * @return the platformId
	 */
	public short getPlatformId() {
		return PlatformId;
	}

	/**
	 * @param platformId
	 *            the platformId to set
	 */
	public void setPlatformId(short platformId) {
		PlatformId = platformId;
	}

	/**
	 * Writes every field inside an object that is itself the value of objectKey, giving
	 * {objectKey: {fields}} as one string. The server-side key names all come from
	 * AccountServiceConfig, so renaming a tag there changes the wire format for both builders and
	 * the parser at once.
	 */
	public String buildJsonRequest(String objectKey) {
		String retVal = "";
		JSONStringer postObject;
		try {
			// JSONStringer rejects keys and values given out of order or outside an open object by
			// throwing JSONException. This chain opens two objects and closes both, and a null
			// objectKey or tag also ends up in the catch below.
			postObject = new JSONStringer()
					.object()
					.key(objectKey)
					.object()
					.key(AccountServiceConfig.Tag_CustomersJson_CustomerId)
					.value(this.getCustomerId())
					.key(AccountServiceConfig.Tag_CustomersJson_CustomerName)
					.value(this.getCustomerName())
					.key(AccountServiceConfig.Tag_CustomersJson_CustomerPass)
					.value(this.getCustomerPass())
					.key(AccountServiceConfig.Tag_CustomersJson_FullName)
					.value(this.getFullName())
					.key(AccountServiceConfig.Tag_CustomersJson_NickName)
					.value(this.getNickName())
					.key(AccountServiceConfig.Tag_CustomersJson_Mail)
					.value(this.getMail())
					.key(AccountServiceConfig.Tag_CustomersJson_Mobile)
					.value(this.getMobile())
					.key(AccountServiceConfig.Tag_CustomersJson_Balance)
					.value(this.getBalance())
					.key(AccountServiceConfig.Tag_CustomersJson_GenderId)
					.value(this.getGenderId())
					.key(AccountServiceConfig.Tag_CustomersJson_ProvinceId)
					.value(this.getProvinceId())
					.key(AccountServiceConfig.Tag_CustomersJson_DateOfBirth)
					.value(this.getDateOfBirth())
					.key(AccountServiceConfig.Tag_CustomersJson_CustomerScore)
					.value(this.getCustomerScore())
					.key(AccountServiceConfig.Tag_CustomersJson_Identifier)
					.value(this.getIdentifier())
					.key(AccountServiceConfig.Tag_CustomersJson_IMEI)
					.value(this.getIMEI())
					.key(AccountServiceConfig.Tag_CustomersJson_MSISDN)
					.value(this.getMSISDN())
					.key(AccountServiceConfig.Tag_CustomersJson_AppPlatformId)
					.value(this.getAppPlatformId())
					.key(AccountServiceConfig.Tag_CustomersJson_ApplicationId)
					.value(this.getApplicationId())
					.key(AccountServiceConfig.Tag_CustomersJson_BusinessPartnerId)
					.value(this.getBusinessPartnerId())
					.key(AccountServiceConfig.Tag_CustomersJson_PlatformId)
					.value(this.getPlatformId()).endObject().endObject();
			// The final endObject closes the wrapper opened first, so the text is complete before
			// it is captured here.
			retVal = postObject.toString();
		} catch (JSONException e) {
			// The exception is printed rather than rethrown, so a failed build returns the initial
			// empty string and callers must treat "" as failure.
			e.printStackTrace();
		}
		return retVal;
	}

	/**
	 * Uses the same fields and key order as buildJsonRequest but at the top level, producing a
	 * flat object. This is the shape parseCustomersJson reads, so a bare string parsed back
	 * restores the same values, apart from narrowing and blank handling.
	 */
	public String buildJsonRequestBare() {
		String retVal = "";
		JSONStringer postObject;
		try {
			postObject = new JSONStringer()
					.object()
					.key(AccountServiceConfig.Tag_CustomersJson_CustomerId)
					.value(this.getCustomerId())
					.key(AccountServiceConfig.Tag_CustomersJson_CustomerName)
					.value(this.getCustomerName())
					.key(AccountServiceConfig.Tag_CustomersJson_CustomerPass)
					.value(this.getCustomerPass())
					.key(AccountServiceConfig.Tag_CustomersJson_FullName)
					.value(this.getFullName())
					.key(AccountServiceConfig.Tag_CustomersJson_NickName)
					.value(this.getNickName())
					.key(AccountServiceConfig.Tag_CustomersJson_Mail)
					.value(this.getMail())
					.key(AccountServiceConfig.Tag_CustomersJson_Mobile)
					.value(this.getMobile())
					.key(AccountServiceConfig.Tag_CustomersJson_Balance)
					.value(this.getBalance())
					.key(AccountServiceConfig.Tag_CustomersJson_GenderId)
					.value(this.getGenderId())
					.key(AccountServiceConfig.Tag_CustomersJson_ProvinceId)
					.value(this.getProvinceId())
					.key(AccountServiceConfig.Tag_CustomersJson_DateOfBirth)
					.value(this.getDateOfBirth())
					.key(AccountServiceConfig.Tag_CustomersJson_CustomerScore)
					.value(this.getCustomerScore())
					.key(AccountServiceConfig.Tag_CustomersJson_Identifier)
					.value(this.getIdentifier())
					.key(AccountServiceConfig.Tag_CustomersJson_IMEI)
					.value(this.getIMEI())
					.key(AccountServiceConfig.Tag_CustomersJson_MSISDN)
					.value(this.getMSISDN())
					.key(AccountServiceConfig.Tag_CustomersJson_AppPlatformId)
					.value(this.getAppPlatformId())
					.key(AccountServiceConfig.Tag_CustomersJson_ApplicationId)
					.value(this.getApplicationId())
					.key(AccountServiceConfig.Tag_CustomersJson_BusinessPartnerId)
					.value(this.getBusinessPartnerId())
					.key(AccountServiceConfig.Tag_CustomersJson_PlatformId)
					.value(this.getPlatformId()).endObject();
			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return retVal;
	}

	/**
	 * Copies each known key from a flat object into the matching field, in declaration order.
	 * optInt falls back to 0 when a key is missing or unreadable as a number, and optString falls
	 * back to the empty string when a key is missing. A null json throws NullPointerException at
	 * the first optInt, which is caught below and leaves every field unchanged.
	 */
	public void parseCustomersJson(JSONObject json) {
		try {
			String tmpStr = "";
			// Reads with explicit defaults instead of getInt/getString, so absent keys never throw
			// and simply reset the field to its zero value.
			this.setCustomerId(json.optInt(
					AccountServiceConfig.Tag_CustomersJson_CustomerId, 0));

			tmpStr = json.optString(
					AccountServiceConfig.Tag_CustomersJson_CustomerName, "");
			// A value judged blank by StringUtility.isBlank is stored as the empty string; the
			// same pattern repeats for each text field except Identifier.
			this.setCustomerName(StringUtility.isBlank(tmpStr) ? "" : tmpStr);

			tmpStr = json.optString(
					AccountServiceConfig.Tag_CustomersJson_CustomerPass, "");
			this.setCustomerPass(StringUtility.isBlank(tmpStr) ? "" : tmpStr);

			tmpStr = json.optString(
					AccountServiceConfig.Tag_CustomersJson_FullName, "");
			this.setFullName(StringUtility.isBlank(tmpStr) ? "" : tmpStr);

			tmpStr = json.optString(
					AccountServiceConfig.Tag_CustomersJson_NickName, "");
			this.setNickName(StringUtility.isBlank(tmpStr) ? "" : tmpStr);

			tmpStr = json.optString(AccountServiceConfig.Tag_CustomersJson_Mail,
					"");
			this.setMail(StringUtility.isBlank(tmpStr) ? "" : tmpStr);

			tmpStr = json.optString(
					AccountServiceConfig.Tag_CustomersJson_Mobile, "");
			this.setMobile(StringUtility.isBlank(tmpStr) ? "" : tmpStr);

			this.setBalance(json.optInt(
					AccountServiceConfig.Tag_CustomersJson_Balance, 0));

			// The cast keeps only the low 8 bits, so a value outside -128..127 wraps around
			// silently instead of being rejected.
			this.setGenderId((byte) json.optInt(
					AccountServiceConfig.Tag_CustomersJson_GenderId, 0));

			// The cast keeps only the low 16 bits; the same narrowing applies to AppPlatformId,
			// ApplicationId, BusinessPartnerId and PlatformId below.
			this.setProvinceId((short) json.optInt(
					AccountServiceConfig.Tag_CustomersJson_ProvinceId, 0));
			
			tmpStr = json.optString(
					AccountServiceConfig.Tag_CustomersJson_DateOfBirth, "");
			this.setDateOfBirth(StringUtility.isBlank(tmpStr) ? "" : tmpStr);

			this.setCustomerScore(json.optInt(
					AccountServiceConfig.Tag_CustomersJson_CustomerScore, 0));

			// Identifier is stored exactly as optString returns it, without the isBlank check
			// applied to the other strings.
			this.setIdentifier(json.optString(
					AccountServiceConfig.Tag_CustomersJson_Identifier, ""));

			tmpStr = json.optString(AccountServiceConfig.Tag_CustomersJson_IMEI,
					"");
			this.setIMEI(StringUtility.isBlank(tmpStr) ? "" : tmpStr);

			tmpStr = json.optString(
					AccountServiceConfig.Tag_CustomersJson_MSISDN, "");
			this.setMSISDN(StringUtility.isBlank(tmpStr) ? "" : tmpStr);

			this.setAppPlatformId((short) json.optInt(
					AccountServiceConfig.Tag_CustomersJson_AppPlatformId, 0));

			this.setApplicationId((short) json.optInt(
					AccountServiceConfig.Tag_CustomersJson_ApplicationId, 0));

			this.setBusinessPartnerId((short) json
					.optInt(AccountServiceConfig.Tag_CustomersJson_BusinessPartnerId,
							0));

			this.setPlatformId((short) json.optInt(
					AccountServiceConfig.Tag_CustomersJson_PlatformId, 0));

		} catch (Exception ex) {
			// An exception stops parsing at that point: fields assigned earlier keep their new
			// values, later fields keep their previous ones, and the caller is not told.
			ex.printStackTrace();
		}
	}
}
