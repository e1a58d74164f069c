/*
 * Holds the service host, the service path, the REST URI templates and the JSON field names used
 * to talk to the game backend. Every field is a public static non-final String, so any code can
 * reassign it at run time, for example to point at another host.
 */
package com.dravetra.utility;

public class UtilityConfigClass {
    /**
     * Default Host
     */
    public static String defaultHostDomain = "http://games.service.example";

    /**
     * Default Service API
     */
    public static String serviceName = "/BatChuService.svc";

    // all methods of services ////////////////
    /**
     * Method get new block for customer
     */
    public static String getNewBlockForCustomerUriTemplate = "/getNewBlockForCustomer";

    /**
     * Method get next question for customer
     */
    public static String getNextQuestionForCustomerUriTemplate = "/getNextQuestionForCustomer";
    /**
     * These templates carry no path parameters. getSessionRankingPaging and getAdvs differ: their
     * braced placeholders are comma-separated within one path segment and must be filled in the
     * listed order.
     */
    public static String syncSessionQuestionLogsUriTemplate = "/syncSessionQuestionLogs";
    public static String syncSessionScoreIncrementsUriTemplate = "/syncSessionScoreIncrements";
    public static String syncSessionQuestionsUriTemplate = "/syncSessionQuestions";
    public static String getSessionInfoUriTemplate = "/getSessionInfo";
    public static String updateSessionNickName = "/updateSessionNickName";
    /**
     * Requires
     * 6 Parameters
     * <p/>
     * AppPlatformId
     * <p/>
     * SessionId
     * <p/>
     * DateFrom, DateTo
     * <p/>
     * PageIndex
     * <p/>
     * SortOrder
     */
    public static String getSessionRankingPaging = "/getSessionRankingPaging/{appPlatformId},{sessionId},{dateFrom},{dateTo},{pageIndex},{sortOrder}";

    /**
     * Requires
     * 4 Parameters
     * <p/>
     * AppPlatformId
     * <p/>
     * VersionId
     * <p/>
     * RequestTime
     * <p/>
     * AppKey
     */
    public static String getAdvs = "/getAdvs/{appPlatformId},{versionId},{requestTime},{appKey}";

    //Name of tag in JSON
    public static String QuestionId_Tag = "QuestionId";
    /**
     * Tag names must match the backend JSON keys exactly, including case, because JSON object keys
     * are case-sensitive.
     */
    public static String CategoryId_Tag = "CategoryId";
    public static String QuestionName_Tag = "QuestionName";
    public static String CharRangeSelect_Tag = "CharRangeSelect";
    public static String CharRangeResult_Tag = "CharRangeResult";
    public static String GameLevelId_Tag = "GameLevelId";
    public static String ContentTypeId_Tag = "ContentTypeId";
    public static String SesQStatusId_Tag = "SesQStatusId";
    public static String CurQuestionOrder_Tag = "CurQuestionOrder";
    public static String PhotoBase64_Tag = "PhotoBase64";
    public static String PhotoPath_Tag = "PhotoPath";
    public static String SessionId_Tag = "SessionId";
    public static String CustomerId_Tag = "CustomerId";
    public static String TotalScore_Tag = "TotalScore";
    public static String TotalQuestionAnswered_Tag = "TotalQuestionAnswered";
    public static String GameStatusId_Tag = "GameStatusId";
    public static String NickName_Tag = "NickName";
}
