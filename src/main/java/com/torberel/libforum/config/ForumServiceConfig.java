/*
 * Holds the forum service settings as public static, non-final fields that any code can reassign
 * at run time. These are logging switches, credentials, the default host and service path, URI
 * templates, and the JSON key names used when parsing replies. In the notify code, each template
 * is appended to the host plus service path, and every {Name} token is filled with String.replace.
 * Because that replacement is case-sensitive, a caller must use each token's exact spelling, such
 * as {rowAmount} or {forumId}.
 */
package com.torberel.libforum.config;

public class ForumServiceConfig {
	
	/**
	 * When true, service calls are expected to log their URL and body. It is off by default.
	 */
	public static boolean logServiceUrl = false;
	public static boolean logError = false;
	
	//01 - Service Config
	public static String serviceUserName = "SERVICE_USER_NAME";
	/**
	 * Paired with the user name as the opening of the text that is MD5-hashed into an app key, so
	 * both must match what the server expects.
	 */
	public static String servicePassword = "SERVICE_PASSWORD";
	public static String defaultHostDomain = "http://forum-service.example";
	public static String serviceName = "/webservices/ForumService.svc";
	
	//02 - Service Uri Template
	public static String messagesGetUriTemplate = "/{MessageId}/Messages_Get";
	/**
	 * Takes {TopicId}, whereas the paging template below takes {ParentId}, so the two cannot be
	 * filled with the same replace calls.
	 */
	public static String messagesGetListByTopicUriTemplate = "/{TopicId}/{rowAmount}/{pageIndex}/Messages_GetListByTopic";
	/**
	 * The token here is {ParentId}, not {TopicId}, so replacing {TopicId} would leave the path
	 * unfilled.
	 */
	public static String messagesGetByTopicPagingUriTemplate = "/{ParentId}/{rowAmount}/{pageIndex}/Messages_GetByTopicPaging";
	public static String messagesGetByParentPagingUriTemplate = "/{ParentId}/{rowAmount}/{pageIndex}/Messages_GetByParentPaging";
	public static String messagesGetReplyByCustomerLotoUriTemplate = "/{CustomerLotoId}/{rowAmount}/{pageIndex}/Messages_GetReplyByCustomerLoto";
	/**
	 * Post templates carry {RequestTime} and {AppKey} in the path. The key must be hashed from the
	 * same time string that is placed in the URL.
	 */
	public static String messagesPostUriTemplate = "/{RequestTime}/{AppKey}/MessagesPost";
	/**
	 * The token is lower-case {forumId}, unlike the capitalised id tokens elsewhere.
	 */
	public static String topicsGetByForumUriTemplate = "/{forumId}/Topics_GetByForum";
	public static String topicsPostUriTemplate = "/{RequestTime}/{AppKey}/TopicsPost";
	public static String messageLikesPostUriTemplate = "/{RequestTime}/{AppKey}/MessageLikesPost";
	/**
	 * Date-range templates take {bdate} and {edate} before the paging pair, and the four tokens
	 * are separate path segments in this order.
	 */
	public static String customerLotoPointsGetPagingUriTemplate = "/{bdate}/{edate}/{rowAmount}/{pageIndex}/CustomerLotoPoints_GetPaging";
	public static String customerLotosGetListByPlayDateUriTemplate = "/{PlayDate}/{rowAmount}/{pageIndex}/CustomerLotos_GetListByPlayDate";
	/**
	 * Has no customer token in the path, so the customer must be identified some other way than
	 * the URL.
	 */
	public static String customerLotosGetByCustomerPagingUriTemplate = "/{rowAmount}/{pageIndex}/CustomerLotos_GetByCustomerPaging";
	public static String customerLotosGetListByTimePagingUriTemplate = "/{bdate}/{edate}/{rowAmount}/{pageIndex}/CustomerLotos_GetListByTimePaging";
	public static String notifyMessagesGetByCustomerPagingUriTemplate = "/{rowAmount}/{pageIndex}/NotifyMessages_GetByCustomerPaging";
	public static String customerChoiceLotosGetTopLotoUriTemplate = "/{PlayDate}/{rowAmount}/{pageIndex}/CustomerChoiceLotos_GetTopLoto";
    public static String customerLotoPointsGetListPagingUriTemplate = "/{bdate}/{edate}/{rowAmount}/{pageIndex}/CustomerLotoPoints_GetListPaging";
	
	//03 - Tag Parse
	//messagesJson
	public static String Tag_MessagesJson_Application = "Application";
	public static String Tag_MessagesJson_Author = "Author";
	public static String Tag_MessagesJson_Created = "Created";
	public static String Tag_MessagesJson_CustomerId = "CustomerId";
	public static String Tag_MessagesJson_CustomerLotoId = "CustomerLotoId";
	public static String Tag_MessagesJson_CustomerScore = "CustomerScore";
	public static String Tag_MessagesJson_Identifier = "Identifier";
	public static String Tag_MessagesJson_LikeCounter = "LikeCounter";
	/**
	 * LotoArr and LotoList are distinct keys, and the reply may carry either.
	 */
	public static String Tag_MessagesJson_LotoArr = "LotoArr";
	public static String Tag_MessagesJson_LotoList = "LotoList";
	public static String Tag_MessagesJson_MessageContent = "MessageContent";
	public static String Tag_MessagesJson_MessageId = "MessageId";
	public static String Tag_MessagesJson_MessageTitle = "MessageTitle";
	public static String Tag_MessagesJson_ParentId = "ParentId";
	public static String Tag_MessagesJson_Platform = "Platform";
	public static String Tag_MessagesJson_ReplyCounter = "ReplyCounter";
	public static String Tag_MessagesJson_StatusId = "StatusId";
	public static String Tag_MessagesJson_TopicId = "TopicId";
	
	//customerLotosJson
	public static String Tag_CustomerLotosJson_CustomerId = "CustomerId";
	public static String Tag_CustomerLotosJson_CustomerLotoId = "CustomerLotoId";
	public static String Tag_CustomerLotosJson_CustomerNick = "CustomerNick";
	public static String Tag_CustomerLotosJson_CustomerScore = "CustomerScore";
	public static String Tag_CustomerLotosJson_DayPointTotal = "DayPointTotal";
	public static String Tag_CustomerLotosJson_LotoList = "LotoList";
	public static String Tag_CustomerLotosJson_LotteryGroupId = "LotteryGroupId";
	public static String Tag_CustomerLotosJson_LotteryId = "LotteryId";
	public static String Tag_CustomerLotosJson_PlayDate = "PlayDate";
	
	//topicsJson
	public static String Tag_TopicsJson_Application = "Application";
	public static String Tag_TopicsJson_Created = "Created";
	public static String Tag_TopicsJson_ForumId = "ForumId";
	public static String Tag_TopicsJson_Identifier = "Identifier";
	public static String Tag_TopicsJson_LastDate = "LastDate";
	public static String Tag_TopicsJson_Platform = "Platform";
	public static String Tag_TopicsJson_ReplyCounter = "ReplyCounter";
	public static String Tag_TopicsJson_StatusId = "StatusId";
	public static String Tag_TopicsJson_TopicContent = "TopicContent";
	public static String Tag_TopicsJson_TopicId = "TopicId";
	public static String Tag_TopicsJson_TopicTitle = "TopicTitle";
	public static String Tag_TopicsJson_ViewCounter = "ViewCounter";
	
	//MessageLikes
	public static String Tag_MessageLikes_CustomerId = "CustomerId";
	public static String Tag_MessageLikes_CustomerNick = "CustomerNick";
	public static String Tag_MessageLikes_LikeTime = "LikeTime";
	public static String Tag_MessageLikes_MessageId = "MessageId";
	public static String Tag_MessageLikes_MessageLikeId = "MessageLikeId";
	
	//customerLotoPoint
	public static String Tag_CustomerLotoPoints_PrizeDesc = "PrizeDesc";
	public static String Tag_CustomerLotoPoints_CustomerId = "CustomerId";
	public static String Tag_CustomerLotoPoints_CustomerLevelId = "CustomerLevelId";
	public static String Tag_CustomerLotoPoints_CustomerLotoPointId = "CustomerLotoPointId";
	public static String Tag_CustomerLotoPoints_CustomerNick = "CustomerNick";
	public static String Tag_CustomerLotoPoints_LotoRate = "LotoRate";
	public static String Tag_CustomerLotoPoints_PointTotal = "PointTotal";
	
	//notifyMessagesJson
	public static String Tag_NotifyMessagesJson_CustomerId = "CustomerId";
	public static String Tag_NotifyMessagesJson_CustomerLotoId = "CustomerLotoId";
	public static String Tag_NotifyMessagesJson_MessageId = "MessageId";
	public static String Tag_NotifyMessagesJson_NotifyDate = "NotifyDate";
	public static String Tag_NotifyMessagesJson_NotifyMessage = "NotifyMessage";
	public static String Tag_NotifyMessagesJson_NotifyMessageId = "NotifyMessageId";
	public static String Tag_NotifyMessagesJson_NotifyStatusId = "NotifyStatusId";
	public static String Tag_NotifyMessagesJson_NotifyTitle = "NotifyTitle";
	/**
	 * SendCusNick is spelled as the reply key and must match it exactly, since JSON lookups are
	 * case- and spelling-sensitive.
	 */
	public static String Tag_NotifyMessagesJson_SendCusNick = "SendCusNick";
	
	//customerChoiceLotosJson
	public static String Tag_CustomerChoiceLotos_CustomerChoiceLotoId = "CustomerChoiceLotoId";
	public static String Tag_CustomerChoiceLotos_CustomerLotoId = "CustomerLotoId";
	public static String Tag_CustomerChoiceLotos_LotoNumber = "LotoNumber";
	/**
	 * WinTotal completes the key set for choice entries. It sits alongside CustomerLotoId, the id
	 * shared with the message and loto groups.
	 */
	public static String Tag_CustomerChoiceLotos_WinTotal = "WinTotal";
	
}
