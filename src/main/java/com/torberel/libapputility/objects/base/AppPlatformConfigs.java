/*
 * Holds one configuration record of thirteen fields and converts it to and from JSON with
 * org.json, keyed by AppUtilityServiceConfig constants. buildJsonRequest nests the record under a
 * key the caller gives, and buildJsonRequestBare writes it as the top-level object.
 * parseAppPlatformConfigs fills the fields back from a JSONObject through the setters. The
 * builders return "" on a JSONException and the parser swallows any exception, so failures show
 * only as printed stack traces.
 */
package com.torberel.libapputility.objects.base;

import com.torberel.libapputility.config.AppUtilityServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class AppPlatformConfigs {

    /**
     * String fields start as "", and the parser stores "" for blank input, so the builders
     * normally see non-null text.
     */
    private String Admob_Publisher_ID="";
    /**
     * Short-typed ids hold -32768 to 32767; the parser casts optInt results down, so an id of
     * 70000 would be stored as 4464.
     */
    private short AppPlatformConfigId;
    private short ApplicationId;
    private short ApplicationPlatformId;
    private String ApplicationSessionId="";
    private short BusinessPartnerId;
    private String ConfigDomain="";
    /**
     * Byte-typed, range -128 to 127, and narrowed the same way when parsed.
     */
    private byte FeeFlagId;
    private String GCMNotify_Project_ID="";
    private String HostDomain="";
    /**
     * Password and Username are plain strings that both builders write into their JSON output and
     * the parser reads back like any other field.
     */
    private String Password="";
    private String Username="";
    private short PlatformId;

    public String getAdmob_Publisher_ID() {
        return Admob_Publisher_ID;
    }

    public void setAdmob_Publisher_ID(String admob_Publisher_ID) {
        Admob_Publisher_ID = admob_Publisher_ID;
    }

    public short getAppPlatformConfigId() {
        return AppPlatformConfigId;
    }

    public void setAppPlatformConfigId(short appPlatformConfigId) {
        AppPlatformConfigId = appPlatformConfigId;
    }

    public short getApplicationId() {
        return ApplicationId;
    }

    public void setApplicationId(short applicationId) {
        ApplicationId = applicationId;
    }

    public short getApplicationPlatformId() {
        return ApplicationPlatformId;
    }

    public void setApplicationPlatformId(short applicationPlatformId) {
        ApplicationPlatformId = applicationPlatformId;
    }

    public String getApplicationSessionId() {
        return ApplicationSessionId;
    }

    public void setApplicationSessionId(String applicationSessionId) {
        ApplicationSessionId = applicationSessionId;
    }

    public short getBusinessPartnerId() {
        return BusinessPartnerId;
    }

    public void setBusinessPartnerId(short businessPartnerId) {
        BusinessPartnerId = businessPartnerId;
    }

    public String getConfigDomain() {
        return ConfigDomain;
    }

    public void setConfigDomain(String configDomain) {
        ConfigDomain = configDomain;
    }

    public byte getFeeFlagId() {
        return FeeFlagId;
    }

    public void setFeeFlagId(byte feeFlagId) {
        FeeFlagId = feeFlagId;
    }

    public String getGCMNotify_Project_ID() {
        return GCMNotify_Project_ID;
    }

    public void setGCMNotify_Project_ID(String gCMNotify_Project_ID) {
        GCMNotify_Project_ID = gCMNotify_Project_ID;
    }

    public String getHostDomain() {
        return HostDomain;
    }

    public void setHostDomain(String hostDomain) {
        HostDomain = hostDomain;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public short getPlatformId() {
        return PlatformId;
    }

    public void setPlatformId(short platformId) {
        PlatformId = platformId;
    }

    /**
     * Produces {objectKey:{...}} holding all thirteen fields. PlatformId is written before
     * Username, so key order follows this chain rather than the field declarations. A
     * JSONException, including the one a null objectKey causes, is caught, and "" is returned.
     */
    public String buildJsonRequest(String objectKey) {
        String retVal="";
        try {
            // The object() calls opened here are closed by the two endObject() calls at the end,
            // inner record first and then the wrapper.
            JSONStringer postObject = new JSONStringer().object().key(objectKey).object()

                    //==========================//
                    // Build the wrapped data object
                    //--------------------------//
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_Admob_Publisher_ID).value(this.getAdmob_Publisher_ID())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_AppPlatformConfigId).value(this.getAppPlatformConfigId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_ApplicationId).value(this.getApplicationId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_ApplicationPlatformId).value(this.getApplicationPlatformId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_ApplicationSessionId).value(this.getApplicationSessionId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_BusinessPartnerId).value(this.getBusinessPartnerId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_ConfigDomain).value(this.getConfigDomain())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_FeeFlagId).value(this.getFeeFlagId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_GCMNotify_Project_ID).value(this.getGCMNotify_Project_ID())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_HostDomain).value(this.getHostDomain())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_Password).value(this.getPassword())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_PlatformId).value(this.getPlatformId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_Username).value(this.getUsername())

                    .endObject()

                    .endObject();

            retVal = postObject.toString();

        } catch (JSONException e) {
            // Only logged; retVal stays "" and callers should check for it.
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Writes the same thirteen keys in the same order as a single top-level object with no wrapper
     * key, returning "" on failure.
     */
    public String buildJsonRequestBare() {
        String retVal="";
        try {
            JSONStringer postObject = new JSONStringer().object()

                    //===========================//
                    // Build posting data objects
                    //---------------------------//
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_Admob_Publisher_ID).value(this.getAdmob_Publisher_ID())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_AppPlatformConfigId).value(this.getAppPlatformConfigId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_ApplicationId).value(this.getApplicationId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_ApplicationPlatformId).value(this.getApplicationPlatformId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_ApplicationSessionId).value(this.getApplicationSessionId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_BusinessPartnerId).value(this.getBusinessPartnerId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_ConfigDomain).value(this.getConfigDomain())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_FeeFlagId).value(this.getFeeFlagId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_GCMNotify_Project_ID).value(this.getGCMNotify_Project_ID())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_HostDomain).value(this.getHostDomain())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_Password).value(this.getPassword())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_PlatformId).value(this.getPlatformId())
                    .key(AppUtilityServiceConfig.Tag_AppPlatformConfigs_Username).value(this.getUsername())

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
    public void parseAppPlatformConfigs(JSONObject json) {
        // Every key is read with optInt or optString, so an absent key gives 0 or "" instead of
        // throwing. The catch handles failures such as a null json, which fails on the first read
        // before any field is set.
        try {
            //----------------------------------//
            // Parsing in data from json objects
            //----------------------------------//
            String tmp;
            // Blank strings are stored as "" to keep the field non-null; each later string key
            // follows this pattern.
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppPlatformConfigs_Admob_Publisher_ID);
            setAdmob_Publisher_ID(StringUtility.isBlank(tmp) ? "" : tmp);
            // Narrowing cast: out-of-range numbers wrap rather than fail, so 40000 becomes -25536.
            setAppPlatformConfigId((short) json.optInt(AppUtilityServiceConfig.Tag_AppPlatformConfigs_AppPlatformConfigId));
            setApplicationId((short) json.optInt(AppUtilityServiceConfig.Tag_AppPlatformConfigs_ApplicationId));
            setApplicationPlatformId((short) json.optInt(AppUtilityServiceConfig.Tag_AppPlatformConfigs_ApplicationPlatformId));
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppPlatformConfigs_ApplicationSessionId);
            setApplicationSessionId(StringUtility.isBlank(tmp) ? "" : tmp);
            setBusinessPartnerId((short) json.optInt(AppUtilityServiceConfig.Tag_AppPlatformConfigs_BusinessPartnerId));
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppPlatformConfigs_ConfigDomain);
            setConfigDomain(StringUtility.isBlank(tmp) ? "" : tmp);
            setFeeFlagId((byte) json.optInt(AppUtilityServiceConfig.Tag_AppPlatformConfigs_FeeFlagId));
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppPlatformConfigs_GCMNotify_Project_ID);
            setGCMNotify_Project_ID(StringUtility.isBlank(tmp) ? "" : tmp);
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppPlatformConfigs_HostDomain);
            setHostDomain(StringUtility.isBlank(tmp) ? "" : tmp);
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppPlatformConfigs_Password);
            setPassword(StringUtility.isBlank(tmp) ? "" : tmp);
            tmp = json.optString(AppUtilityServiceConfig.Tag_AppPlatformConfigs_Username);
            setUsername(StringUtility.isBlank(tmp) ? "" : tmp);
            // Reads are independent, so their order matters only when an exception cuts the
            // sequence short and leaves the earlier fields updated.
            setPlatformId((short) json.optInt(AppUtilityServiceConfig.Tag_AppPlatformConfigs_PlatformId));


        } catch (Exception ex) {
            // Any exception is printed and swallowed, so the caller cannot tell a complete parse
            // from a partial one.
            ex.printStackTrace();
        }

    }

}
