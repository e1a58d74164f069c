/*
 * Collects the fields of a service request and turns them into JSON text using org.json's
 * JSONStringer. Callers set the fields and add parameters through addParams, then call
 * buildJsonRequest or buildJsonRequestBare. buildJsonRequest nests the request object under a key
 * the caller supplies, while buildJsonRequestBare returns the request object alone. Both methods
 * take their key names from CommonObjectConfig. On a JSONException, both print the stack trace and
 * return an empty string, so callers must treat "" as failure.
 */
package com.torberel.commonobjects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonRequest {	
	private String MethodName = "";
	/**
	 * Parameters are serialized in list order, so the insertion order here is the order of the
	 * JSON array.
	 */
	private ArrayList<Params> ParamsList;
	private short ApplicationId;
	private short PlatformId;
	private String Identifier = "";
	private String RequestTime = "";
	private String AppKey = "";
	private short AppChargeTypeId;
	private short AppPlatformId;
	private String AppVersion;
	private short BusinessPartnerId;
	private int BusinessApplicationPlatformId;
	private int CustomerId;
	private int FunctionId;
	
	/**
	 * SessionId is carried on the object, but neither build method writes it to the JSON.
	 */
	private int SessionId;


	/**
	 * Numeric fields start at 0. MethodName, Identifier, RequestTime and AppKey start as empty
	 * strings, and AppVersion starts as null.
	 */
	public JsonRequest(){
		ParamsList = new ArrayList<Params>();
	}
	/**
	 * The argument order is PlatformId, ApplicationId, CustomerId, AppPlatformId, which differs
	 * from the field order. Callers passing shorts positionally can swap the two IDs without a
	 * compile error.
	 */
	public JsonRequest(short PlatformId, short ApplicationId, int CustomerId, short AppPlatformId){
		this.ApplicationId = ApplicationId;
		this.PlatformId = PlatformId;
		this.CustomerId = CustomerId;
		this.AppPlatformId=AppPlatformId;
	}

	public String getMethodName() {
		return MethodName;
	}
	public void setMethodName(String methodName) {
		MethodName = methodName;
	}
	public ArrayList<Params> getParamsList(){
		return ParamsList;
	}
	/**
	 * The given list reference is stored as-is, so later addParams calls also change the caller's
	 * list.
	 */
	public void setParamsList(ArrayList<Params> list){
		ParamsList = list;
	}
	public short getApplicationId() {
		return ApplicationId;
	}
	public void setApplicationId(short applicationId) {
		ApplicationId = applicationId;
	}
	public short getPlatformId() {
		return PlatformId;
	}
	public void setPlatformId(short platformId) {
		PlatformId = platformId;
	}
	public String getIdentifier(){
		return Identifier;
	}
	public void setIdentifier(String Identifier){
		this.Identifier = Identifier;
	}
	public String getRequestTime(){
		return RequestTime;
	}
	public void setRequestTime(String RequestTime){
		this.RequestTime = RequestTime;
	}
	public String getAppKey(){
		return AppKey;
	}
	public void setAppKey(String AppKey){
		this.AppKey = AppKey;
	}
	/**
	 * Delegates to ArrayList.get, which throws IndexOutOfBoundsException when the index is
	 * negative or not less than the list size.
	 */
	public Params getParams(int _index) {
		return ParamsList.get(_index);
	}
	public void addParams(Params _params) {
		this.ParamsList.add(_params);
	}
	/**
	 * Inserts at the given position and shifts later entries right. With two entries, position 0
	 * puts the new one first, and position 2 appends it. Any position above the size throws
	 * IndexOutOfBoundsException.
	 */
	public void addParams(Params _params, int position){
		this.ParamsList.add(position, _params);
	}
	public short getAppChargeTypeId() {
		return AppChargeTypeId;
	}
	public void setAppChargeTypeId(short appChargeTypeId) {
		AppChargeTypeId = appChargeTypeId;
	}
	public short getAppPlatformId() {
		return AppPlatformId;
	}
	public void setAppPlatformId(short appPlatformId) {
		AppPlatformId = appPlatformId;
	}
	public String getAppVersion() {
		return AppVersion;
	}
	public void setAppVersion(String appVersion) {
		AppVersion = appVersion;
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
	public int getFunctionId() {
		return FunctionId;
	}
	public void setFunctionId(int functionId) {
		FunctionId = functionId;
	}
	
	public int getBusinessApplicationPlatformId() {
		return BusinessApplicationPlatformId;
	}
	public void setBusinessApplicationPlatformId(int businessApplicationPlatformId) {
		BusinessApplicationPlatformId = businessApplicationPlatformId;
	}
	/**
	 * The result has the shape
	 * {"<_RequestTag>":{"MethodName":...,"ParamsList":...,...,"FunctionId":...}}, with one inner
	 * key per CommonObjectConfig request tag.
	 */
	public String buildJsonRequest(String _RequestTag){
		String retVal = "";
    	try{
	    	// Parameters go out inline as an array of name/value objects; with none, ParamsList is
	    	// an empty string.
	    	JSONArray paramsArray = new JSONArray();
	    	// With parameters (a,1) and (b,2), this loop produces
	    	// [{"name":"a","pvalue":"1"},{"name":"b","pvalue":"2"}], reading each entry through
	    	// getName and getPvalue.
	    	for(int i = 0; i < this.ParamsList.size(); i++){
	    		paramsArray.put(new JSONObject().put(CommonObjectConfig.Tag_Params_Name, this.ParamsList.get(i).getName())
	    		.put(CommonObjectConfig.Tag_Params_Value, this.ParamsList.get(i).getPvalue()));
	    	}
	    	// Two object() calls open the outer wrapper and the inner request. The two endObject()
	    	// calls at the end must match them, or JSONStringer throws.
	    	JSONStringer postObject = new JSONStringer().object()
	    			.key(_RequestTag)
		    		.object()
		    		.key(CommonObjectConfig.Tag_JsonRequest_MethodName).value(this.getMethodName())
		    		.key(CommonObjectConfig.Tag_JsonRequest_ParamsList).value(paramsArray.length() == 0 ? "" : paramsArray)
		    		.key(CommonObjectConfig.Tag_JsonRequest_ApplicationId).value(this.getApplicationId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_PlatformId).value(this.getPlatformId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_Identifier).value(this.getIdentifier())
		    		.key(CommonObjectConfig.Tag_JsonRequest_RequestTime).value(this.getRequestTime())
		    		.key(CommonObjectConfig.Tag_JsonRequest_AppKey).value(this.getAppKey())
		    		.key(CommonObjectConfig.Tag_JsonRequest_AppChargeTypeId).value(this.getAppChargeTypeId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_AppPlatformId).value(this.getAppPlatformId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_AppVersion).value(this.getAppVersion())
		    		.key(CommonObjectConfig.Tag_JsonRequest_BusinessPartnerId).value(this.getBusinessPartnerId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_BusinessApplicationPlatformId).value(this.getBusinessApplicationPlatformId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_CustomerId).value(this.getCustomerId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_FunctionId).value(this.getFunctionId())
		    		.endObject()
		    		.endObject();
	    	
	    	// toString returns the full text only after every opened object has been closed.
	    	retVal =  postObject.toString();
    	} catch (JSONException lJSEx) {
			// The exception is printed rather than rethrown, so retVal keeps its initial empty
			// string.
			lJSEx.printStackTrace();
		}
    	return retVal;
	}
	/**
	 * Writes the same keys in the same order as buildJsonRequest, but as a single top-level object
	 * with no wrapping tag.
	 */
	public String buildJsonRequestBare(){
		String retVal = "";
    	try{
	    	JSONArray paramsArray = new JSONArray();
	    	for(int i = 0; i < this.ParamsList.size(); i++){
	    		paramsArray.put(new JSONObject().put(CommonObjectConfig.Tag_Params_Name, this.ParamsList.get(i).getName())
	    		.put(CommonObjectConfig.Tag_Params_Value, this.ParamsList.get(i).getPvalue()));
	    	}
	    	JSONStringer postObject = new JSONStringer().object()
		    		.key(CommonObjectConfig.Tag_JsonRequest_MethodName).value(this.getMethodName())
		    		.key(CommonObjectConfig.Tag_JsonRequest_ParamsList).value(paramsArray.length() == 0 ? "" : paramsArray)
		    		.key(CommonObjectConfig.Tag_JsonRequest_ApplicationId).value(this.getApplicationId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_PlatformId).value(this.getPlatformId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_Identifier).value(this.getIdentifier())
		    		.key(CommonObjectConfig.Tag_JsonRequest_RequestTime).value(this.getRequestTime())
		    		.key(CommonObjectConfig.Tag_JsonRequest_AppKey).value(this.getAppKey())
		    		.key(CommonObjectConfig.Tag_JsonRequest_AppChargeTypeId).value(this.getAppChargeTypeId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_AppPlatformId).value(this.getAppPlatformId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_AppVersion).value(this.getAppVersion())
		    		.key(CommonObjectConfig.Tag_JsonRequest_BusinessPartnerId).value(this.getBusinessPartnerId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_BusinessApplicationPlatformId).value(this.getBusinessApplicationPlatformId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_CustomerId).value(this.getCustomerId())
		    		.key(CommonObjectConfig.Tag_JsonRequest_FunctionId).value(this.getFunctionId())
		    		.endObject();	    	
	    	// A single endObject closes the only object, after which toString yields the text.
	    	retVal =  postObject.toString();
    	} catch (JSONException lJSEx) {
			lJSEx.printStackTrace();
		}
    	return retVal;
	}
	public int getSessionId() {
		return SessionId;
	}
	public void setSessionId(int sessionId) {
		SessionId = sessionId;
	}
}
