/*
 * Holds one notification-registration record as plain mutable fields and turns it into a JSON
 * string for a service request. Callers fill it through the setters, then call buildJsonRequest to
 * nest all fourteen fields under a key they choose, or buildJsonRequestBare to write the same
 * fields as one flat object. Both builders read through the getters and take every key name from
 * AppUtilityServiceConfig, so renaming a wire field means changing that constant, not this class.
 * Neither builder throws: a JSON error is printed and an empty string is returned.
 */
package com.torberel.libapputility.objects.base;

import com.torberel.libapputility.config.AppUtilityServiceConfig;

import org.json.JSONException;
import org.json.JSONStringer;

public class NotifyRegistersJson {

	/**
	 * The short ids hold values from -32768 to 32767 and stay 0 until set; JSONStringer writes
	 * them as plain JSON numbers.
	 */
	private short AppPlatformId;
	private short ApplicationId;
	private short BusinessPartnerId;
	/**
	 * CustomerId and NotifyRegisterId are int rather than short, so they take the full int range;
	 * like the shorts they default to 0.
	 */
	private int CustomerId;
	private String DeviceId;
	private String Email;	
	private String IMEI;
	private String Identifier;
	private String Name;
	private int NotifyRegisterId;
	private String NotifyStatusId;
	private short PlatformId;
	/**
	 * RegisterDate is kept as free text; no format is checked here and it is written into the JSON
	 * as given.
	 */
	private String RegisterDate;
	private String RegisterId;	
	
	/**
	 * Every String field starts as "" so a freshly built object serializes each text field as an
	 * empty string; the numeric fields keep Java's default 0. The setters do no checking, so a
	 * later call can still replace any of these values.
	 */
	public NotifyRegistersJson(){
		
		this.DeviceId = "";
		this.Email = "";
		this.IMEI = "";
		this.Identifier = "";
		this.Name = "";
		this.NotifyStatusId = "";
		this.RegisterDate = "";
		this.RegisterId = "";
	}
	
	public short getAppPlatformId() {
		return AppPlatformId;
	}
	public void setAppPlatformId(short appPlatformId) {
		AppPlatformId = appPlatformId;
	}
	public short getApplicationId() {
		return ApplicationId;
	}
	public void setApplicationId(short applicationId) {
		ApplicationId = applicationId;
	}
	public short getBusinessPartnerId() {
		return BusinessPartnerId;
	}
	public void setBusinessPartnerId(short businessPartnerId) {
		BusinessPartnerId = businessPartnerId;
	}
	public int getCustomerId() {
		return CustomerId;
	}
	public void setCustomerId(int customerId) {
		CustomerId = customerId;
	}
	public String getDeviceId() {
		return DeviceId;
	}
	public void setDeviceId(String deviceId) {
		DeviceId = deviceId;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getIMEI() {
		return IMEI;
	}
	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}
	public String getIdentifier() {
		return Identifier;
	}
	public void setIdentifier(String identifier) {
		Identifier = identifier;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public int getNotifyRegisterId() {
		return NotifyRegisterId;
	}
	public void setNotifyRegisterId(int notifyRegisterId) {
		NotifyRegisterId = notifyRegisterId;
	}
	public String getNotifyStatusId() {
		return NotifyStatusId;
	}
	public void setNotifyStatusId(String notifyStatusId) {
		NotifyStatusId = notifyStatusId;
	}
	public short getPlatformId() {
		return PlatformId;
	}
	public void setPlatformId(short platformId) {
		PlatformId = platformId;
	}
	public String getRegisterDate() {
		return RegisterDate;
	}
	public void setRegisterDate(String registerDate) {
		RegisterDate = registerDate;
	}
	public String getRegisterId() {
		return RegisterId;
	}
	public void setRegisterId(String registerId) {
		RegisterId = registerId;
	}
	
	/**
	 * Produces the wrapped form {objectKey: {...fields...}}; for example, objectKey "Reg" gives an
	 * outer object whose only key is "Reg", holding the fourteen tagged fields in the same order
	 * as the bare form.
	 */
	public String buildJsonRequest(String objectKey){
		// Stays empty unless building succeeds, so callers must treat "" as a failed build rather
		// than as valid JSON.
		String retVal = "";
		try {
			// The outer object() and key(objectKey) open the wrapper, and the inner object() opens
			// the record; the two endObject calls below must match these, or JSONStringer throws
			// and the method returns "".
			JSONStringer postObject = new JSONStringer().object()
					.key(objectKey).object()
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_AppPlatformId).value(this.getAppPlatformId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_ApplicationId).value(this.getApplicationId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_BusinessPartnerId).value(this.getBusinessPartnerId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_CustomerId).value(this.getCustomerId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_DeviceId).value(this.getDeviceId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_Email).value(this.getEmail())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_IMEI).value(this.getIMEI())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_Identifier).value(this.getIdentifier())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_Name).value(this.getName())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_NotifyRegisterId).value(this.getNotifyRegisterId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_NotifyStatusId).value(this.getNotifyStatusId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_PlatformId).value(this.getPlatformId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_RegisterDate).value(this.getRegisterDate())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_RegisterId).value(this.getRegisterId())  
				.endObject()
			.endObject();
			// Taken only after both objects are closed, so the string is the complete wrapped
			// document.
			retVal = postObject.toString();
		} catch (JSONException e) {
			// The error is only printed; retVal keeps its empty value and no exception reaches the
			// caller.
			e.printStackTrace();
		}
		return retVal;
	}
	
	/**
	 * Same fields, keys and order as buildJsonRequest, but written as a single top-level object
	 * with no wrapper key.
	 */
	public String buildJsonRequestBare(){
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer().object()
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_AppPlatformId).value(this.getAppPlatformId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_ApplicationId).value(this.getApplicationId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_BusinessPartnerId).value(this.getBusinessPartnerId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_CustomerId).value(this.getCustomerId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_DeviceId).value(this.getDeviceId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_Email).value(this.getEmail())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_IMEI).value(this.getIMEI())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_Identifier).value(this.getIdentifier())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_Name).value(this.getName())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_NotifyRegisterId).value(this.getNotifyRegisterId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_NotifyStatusId).value(this.getNotifyStatusId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_PlatformId).value(this.getPlatformId())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_RegisterDate).value(this.getRegisterDate())
					.key(AppUtilityServiceConfig.Tag_NotifyRegistersJson_RegisterId).value(this.getRegisterId())
				.endObject();
			// Reached only after the single object is closed; on any JSONException the method
			// returns the initial "".
			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return retVal;
	}
}
