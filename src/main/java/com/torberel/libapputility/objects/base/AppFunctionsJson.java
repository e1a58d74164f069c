/*
 * Holds one record of flat fields and converts it to and from JSON with the org.json library. The
 * two builders write the same seventeen keys, named by constants in AppUtilityServiceConfig. One
 * builder nests the record under a key the caller supplies, and the other writes it as the
 * top-level object. The parser reads those keys back through the setters. Every builder and the
 * parser catch their own exceptions and print the stack trace, so a failed build gives the caller
 * an empty string and a failed parse can leave the object partly updated.
 */
package com.torberel.libapputility.objects.base;

import com.torberel.libapputility.config.AppUtilityServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class AppFunctionsJson {
    /**
     * Numeric fields start at 0, and parseAppFunctionsJson fills them with optInt, so after
     * parsing a missing key cannot be told apart from an explicit 0.
     */
    private int AppFunctionId;
    private short ApplicationId;
    private int ChargingAmount;
    /**
     * Byte-typed, so it holds -128 to 127; the parser narrows the int it reads without a range
     * check, so for example 300 is stored as 44.
     */
    private byte ChargingLocationId;
    /**
     * String fields start as the empty string, and the parser stores "" for blank input; a setter
     * called directly can still store null.
     */
    private String CrDateTime = "";
    private byte FeeFlagId;
    private String FunctionCode = "";
    private String FunctionDesc = "";
    private String FunctionName = "";
    private int FunctionOrder;
    private String IconPath = "";
    private String LastUpdate = "";
    private int ParentId;
    /**
     * Short-typed like ApplicationId; the parser narrows larger ints, so 40000 is stored as
     * -25536.
     */
    private short PlatformId;
    private byte StatusId;
    private String ViewPath = "";
    private int MapContentId;

    public int getAppFunctionId() {
        return AppFunctionId;
    }

    public void setAppFunctionId(int appFunctionId) {
        AppFunctionId = appFunctionId;
    }

    public short getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(short applicationId) {
        ApplicationId = applicationId;
    }

    public int getChargingAmount() {
        return ChargingAmount;
    }

    public void setChargingAmount(int chargingAmount) {
        ChargingAmount = chargingAmount;
    }

    public byte getChargingLocationId() {
        return ChargingLocationId;
    }

    public void setChargingLocationId(byte chargingLocationId) {
        ChargingLocationId = chargingLocationId;
    }

    public String getCrDateTime() {
        return CrDateTime;
    }

    public void setCrDateTime(String crDateTime) {
        CrDateTime = crDateTime;
    }

    public byte getFeeFlagId() {
        return FeeFlagId;
    }

    public void setFeeFlagId(byte feeFlagId) {
        FeeFlagId = feeFlagId;
    }

    public String getFunctionCode() {
        return FunctionCode;
    }

    public void setFunctionCode(String functionCode) {
        FunctionCode = functionCode;
    }

    public String getFunctionDesc() {
        return FunctionDesc;
    }

    public void setFunctionDesc(String functionDesc) {
        FunctionDesc = functionDesc;
    }

    public String getFunctionName() {
        return FunctionName;
    }

    public void setFunctionName(String functionName) {
        FunctionName = functionName;
    }

    public int getFunctionOrder() {
        return FunctionOrder;
    }

    public void setFunctionOrder(int functionOrder) {
        FunctionOrder = functionOrder;
    }

    public String getIconPath() {
        return IconPath;
    }

    public void setIconPath(String iconPath) {
        IconPath = iconPath;
    }

    public String getLastUpdate() {
        return LastUpdate;
    }

    public void setLastUpdate(String lastUpdate) {
        LastUpdate = lastUpdate;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public short getPlatformId() {
        return PlatformId;
    }

    public void setPlatformId(short platformId) {
        PlatformId = platformId;
    }

    public byte getStatusId() {
        return StatusId;
    }

    public void setStatusId(byte statusId) {
        StatusId = statusId;
    }

    public String getViewPath() {
        return ViewPath;
    }

    public void setViewPath(String viewPath) {
        ViewPath = viewPath;
    }

    public int getMapContentId() {
        return MapContentId;
    }

    public void setMapContentId(int mapContentId) {
        MapContentId = mapContentId;
    }

    /**
     * Serialises every field into an object nested under objectKey, so "data" gives
     * {"data":{...}}. Keys appear in the order of the chain below, with MapContentId before
     * ViewPath, not in field order. A JSONException, such as the one a null objectKey causes in
     * key(), is caught, and "" is returned instead of partial JSON.
     */
    public String buildJsonRequest(String objectKey) {
        String retVal = "";
        try {
            // The outer object() and the inner object() opened here are closed by the two
            // endObject() calls at the end, inner first; dropping either leaves the document
            // unclosed.
            JSONStringer postObject = new JSONStringer().object().key(objectKey).object()

                    //==========================//
                    // Build the wrapped data object
                    //--------------------------//
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_AppFunctionId).value(this.getAppFunctionId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_ApplicationId).value(this.getApplicationId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_ChargingAmount).value(this.getChargingAmount())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_ChargingLocationId).value(this.getChargingLocationId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_CrDateTime).value(this.getCrDateTime())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_FeeFlagId).value(this.getFeeFlagId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_FunctionCode).value(this.getFunctionCode())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_FunctionDesc).value(this.getFunctionDesc())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_FunctionName).value(this.getFunctionName())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_FunctionOrder).value(this.getFunctionOrder())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_IconPath).value(this.getIconPath())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_LastUpdate).value(this.getLastUpdate())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_ParentId).value(this.getParentId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_PlatformId).value(this.getPlatformId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_StatusId).value(this.getStatusId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_MapContentId).value(this.getMapContentId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_ViewPath).value(this.getViewPath())

                    .endObject().endObject();

            retVal = postObject.toString();

        } catch (JSONException e) {
            // Only the stack trace is printed; retVal keeps its initial "" so callers must treat
            // an empty result as failure.
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Writes the same keys in the same order as buildJsonRequest but with no wrapper, giving {...}
     * directly for a receiver that expects the record at top level.
     */
    public String buildJsonRequestBare() {
        String retVal = "";
        try {
            JSONStringer postObject = new JSONStringer().object()

                    //===========================//
                    // Build posting data objects
                    //---------------------------//
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_AppFunctionId).value(this.getAppFunctionId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_ApplicationId).value(this.getApplicationId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_ChargingAmount).value(this.getChargingAmount())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_ChargingLocationId).value(this.getChargingLocationId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_CrDateTime).value(this.getCrDateTime())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_FeeFlagId).value(this.getFeeFlagId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_FunctionCode).value(this.getFunctionCode())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_FunctionDesc).value(this.getFunctionDesc())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_FunctionName).value(this.getFunctionName())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_FunctionOrder).value(this.getFunctionOrder())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_IconPath).value(this.getIconPath())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_LastUpdate).value(this.getLastUpdate())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_ParentId).value(this.getParentId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_PlatformId).value(this.getPlatformId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_StatusId).value(this.getStatusId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_MapContentId).value(this.getMapContentId())
                    .key(AppUtilityServiceConfig.Tag_AppFunctionsJson_ViewPath).value(this.getViewPath())


                    .endObject();

            retVal = postObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retVal;
    }

    //==========================//
    // Process data content
    //--------------------------//
    public void parseAppFunctionsJson(JSONObject json) {
        // Copies each key of json into the matching field through the setters. optInt yields 0
        // when a key is absent or not numeric, and ApplicationId, ChargingLocationId, FeeFlagId,
        // PlatformId and StatusId are then narrowed by cast. A null json throws on the first read
        // and is caught, leaving the object unchanged; a failure midway leaves the earlier fields
        // already overwritten.
        try {
            //----------------------------------//
            // Parsing in data from json objects
            //----------------------------------//
            String tmp;
            setAppFunctionId(json.optInt(AppUtilityServiceConfig.Tag_AppFunctionsJson_AppFunctionId));
            setApplicationId((short) json.optInt(AppUtilityServiceConfig.Tag_AppFunctionsJson_ApplicationId));
            setChargingAmount(json.optInt(AppUtilityServiceConfig.Tag_AppFunctionsJson_ChargingAmount));
            setChargingLocationId((byte) json.optInt(AppUtilityServiceConfig.Tag_AppFunctionsJson_ChargingLocationId));
            // Text that StringUtility.isBlank reports as blank is normalised to "", so the
            // builders see non-null strings; the same pattern repeats for each string key below.
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppFunctionsJson_CrDateTime);
            setCrDateTime(StringUtility.isBlank(tmp) ? "" : tmp);
            setFeeFlagId((byte) json.optInt(AppUtilityServiceConfig.Tag_AppFunctionsJson_FeeFlagId));
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppFunctionsJson_FunctionCode);
            setFunctionCode(StringUtility.isBlank(tmp) ? "" : tmp);
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppFunctionsJson_FunctionDesc);
            setFunctionDesc(StringUtility.isBlank(tmp) ? "" : tmp);
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppFunctionsJson_FunctionName);
            setFunctionName(StringUtility.isBlank(tmp) ? "" : tmp);
            setFunctionOrder(json.optInt(AppUtilityServiceConfig.Tag_AppFunctionsJson_FunctionOrder));
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppFunctionsJson_IconPath);
            setIconPath(StringUtility.isBlank(tmp) ? "" : tmp);
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppFunctionsJson_LastUpdate);
            setLastUpdate(StringUtility.isBlank(tmp) ? "" : tmp);
            setParentId(json.optInt(AppUtilityServiceConfig.Tag_AppFunctionsJson_ParentId));
            setPlatformId((short) json.optInt(AppUtilityServiceConfig.Tag_AppFunctionsJson_PlatformId));
            setStatusId((byte) json.optInt(AppUtilityServiceConfig.Tag_AppFunctionsJson_StatusId));
            setMapContentId(json.optInt(AppUtilityServiceConfig.Tag_AppFunctionsJson_MapContentId));
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppFunctionsJson_ViewPath);
            // Each key is read independently, so the order of these reads only matters if an
            // exception stops the sequence partway.
            setViewPath(StringUtility.isBlank(tmp) ? "" : tmp);



        } catch (Exception ex) {
            // Catching Exception means any runtime failure, not only JSON ones, is printed and
            // swallowed; the caller gets no signal that parsing stopped early.
            ex.printStackTrace();
        }

    }

}
