/*
 * Holds seven charge-type values and converts them to and from JSON, using the key names kept in
 * AppUtilityServiceConfig. The two builders write the same seven pairs in the same order; one
 * nests them under a key chosen by the caller and the other does not. parseApplicationChargeTypes
 * fills the fields back from a JSONObject that uses those same keys. Builders and parser print
 * exceptions instead of throwing them, so callers see failure only as an empty result string or as
 * fields that did not change.
 */
package com.torberel.libapputility.objects.base;

import com.torberel.libapputility.config.AppUtilityServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ApplicationChargeTypes {
    private short AliveDays;
    private short ApplicationChargeTypeId;
    private short ApplicationId;
    /**
     * Starts as an empty string, the same value the parser stores for a blank description; every
     * numeric field starts at Java's default 0.
     */
    private String ChargeTypeDesc = "";
    private short ChargeTypeId;
    /**
     * ChargingAmount is the only int field; all the others are short, so the parser truncates them
     * but not this one.
     */
    private int ChargingAmount;
    private short PlatformId;

    public short getAliveDays() {
        return AliveDays;
    }

    public void setAliveDays(short aliveDays) {
        AliveDays = aliveDays;
    }

    public short getApplicationChargeTypeId() {
        return ApplicationChargeTypeId;
    }

    public void setApplicationChargeTypeId(short applicationChargeTypeId) {
        ApplicationChargeTypeId = applicationChargeTypeId;
    }

    public short getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(short applicationId) {
        ApplicationId = applicationId;
    }

    public String getChargeTypeDesc() {
        return ChargeTypeDesc;
    }

    public void setChargeTypeDesc(String chargeTypeDesc) {
        ChargeTypeDesc = chargeTypeDesc;
    }

    public short getChargeTypeId() {
        return ChargeTypeId;
    }

    public void setChargeTypeId(short chargeTypeId) {
        ChargeTypeId = chargeTypeId;
    }

    public int getChargingAmount() {
        return ChargingAmount;
    }

    public void setChargingAmount(int chargingAmount) {
        ChargingAmount = chargingAmount;
    }

    public short getPlatformId() {
        return PlatformId;
    }

    public void setPlatformId(short platformId) {
        PlatformId = platformId;
    }

    /**
     * Produces {objectKey:{...seven tag/value pairs...}} with the keys in the order they are
     * called here, so objectKey "item" yields {"item":{...}}. A JSONException from JSONStringer,
     * for example on a null objectKey, is caught, and the method returns "".
     */
    public String buildJsonRequest(String objectKey) {
        String retVal = "";

        try {
            JSONStringer postObject = new JSONStringer().object()
                    .key(objectKey).object()
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_AliveDays).value(getAliveDays())
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ApplicationChargeTypeId).value(getApplicationChargeTypeId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ApplicationId).value(getApplicationId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ChargeTypeDesc).value(getChargeTypeDesc())
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ChargeTypeId).value(getChargeTypeId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ChargingAmount).value(getChargingAmount())
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_PlatformId).value(getPlatformId())
                    .endObject()
                    .endObject();
            retVal = postObject.toString();
        } catch (JSONException e) {
            // The exception is printed and swallowed, so retVal keeps its initial "" and that
            // empty string is the only failure signal.
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Writes the same seven pairs with no outer key, so its output equals the inner object that
     * buildJsonRequest would nest under objectKey for the same state.
     */
    public String buildJsonRequestBare() {
        String retVal = "";

        try {
            JSONStringer postObject = new JSONStringer().object()
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_AliveDays).value(getAliveDays())
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ApplicationChargeTypeId).value(getApplicationChargeTypeId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ApplicationId).value(getApplicationId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ChargeTypeDesc).value(getChargeTypeDesc())
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ChargeTypeId).value(getChargeTypeId())
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ChargingAmount).value(getChargingAmount())
                    .key(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_PlatformId).value(getPlatformId())
                    .endObject();
            retVal = postObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Reads each field by its tag. optInt gives 0 for a missing or non-numeric key, so an absent
     * field is reset to 0 rather than kept. Fields are set one at a time, so an exception part way
     * leaves the earlier fields updated. A null json throws before any setter runs and changes
     * nothing.
     */
    public void parseApplicationChargeTypes(JSONObject json) {
        try {
            String tmp;

            // Casting int to short keeps only the low 16 bits, so a JSON value of 40000 becomes
            // -25536; this holds for every short field parsed here.
            setAliveDays((short) json.optInt(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_AliveDays));
            setApplicationChargeTypeId((short) json.optInt(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ApplicationChargeTypeId));
            setApplicationId((short) json.optInt(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ApplicationId));
            tmp = json.optString(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ChargeTypeDesc);
            // Text that StringUtility.isBlank judges blank is stored as an empty string instead.
            setChargeTypeDesc(StringUtility.isBlank(tmp) ? "" : tmp);
            setChargeTypeId((short) json.optInt(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ChargeTypeId));
            // There is no cast, so ChargingAmount keeps the full int range.
            setChargingAmount(json.optInt(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_ChargingAmount));
            setPlatformId((short) json.optInt(AppUtilityServiceConfig.Tag_ApplicationChargeTypes_PlatformId));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
