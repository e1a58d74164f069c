/*
 * Holds static settings for the payment service. These cover logging switches, credentials, host
 * and path, four URI templates, and the JSON key names for payment transactions, SMS payment
 * entries and payment promotion times. Every field is public and non-final, so a change made
 * anywhere at runtime affects all later uses.
 */
package com.torberel.libpayment.config;

public class PaymentServiceConfig {

	public static boolean logServiceUrl = false;
	public static boolean logError = false;

	public static String serviceUserName = "YOUR_SERVICE_USER_NAME";
	public static String servicePassword = "YOUR_SERVICE_PASSWORD";

	public static String defaultHostDomain = "http://app.example";

	public static String serviceName = "/jsonservices/PaymentService.svc";

	/**
	 * Like the charge-log template, the page size precedes the page index; 10 rows of page 0 gives
	 * "/10/0/PaymentTransactions_GetByCustomerUsingPost".
	 */
	public static String paymentTransactionsGetByCustomerUriTemplate = "/{rowAmount}/{pageIndex}/PaymentTransactions_GetByCustomerUsingPost";

	/**
	 * Four comma-separated placeholders, AppKey among them, follow the method name.
	 */
	public static String smsPaymentGetListUriTemplate = "/SMSPayment_GetList/{ApplicationId},{PlatformId},{AppKey},{AppVersion}";

	/**
	 * The same listing without path placeholders.
	 */
	public static String smsPaymentGetListUsingPostUriTemplate = "/SMSPayment_GetListUsingPost";

	/**
	 * A PaymentTypeId of 5 gives "/5/PaymentPromotionTimes_GetByPaymentType".
	 */
	public static String paymentPromotionTimesGetByPaymentTypeUriTemplate = "/{PaymentTypeId}/PaymentPromotionTimes_GetByPaymentType";
	
	public static String Tag_PaymentTransactionsJson_Amount = "Amount";
	
	public static String Tag_PaymentTransactionsJson_BalanceAdded = "BalanceAdded";
	
	public static String Tag_PaymentTransactionsJson_CustomerId = "CustomerId";
	
	public static String Tag_PaymentTransactionsJson_PaymentDate = "PaymentDate";
	
	public static String Tag_PaymentTransactionsJson_PaymentTransactionId = "PaymentTransactionId";
	
	/**
	 * Same key value as Tag_PaymentPromotionTimesJson_PaymentTypeId.
	 */
	public static String Tag_PaymentTransactionsJson_PaymentTypeId = "PaymentTypeId";
	
	public static String Tag_PaymentTransactionsJson_TransactionCode = "TransactionCode";
	
	public static String Tag_PaymentTransactionsJson_TransactionDesc = "TransactionDesc";
	
	public static String Tag_PaymentTransactionsJson_TransactionStatusId = "TransactionStatusId";
	
	public static String Tag_PaymentTransactionsJson_UserId = "UserId";
	
	public static String Tag_SMSPayment_CommandCode = "CommandCode";
	
	/**
	 * JSON keys are matched exactly, so this spelling must stay identical to the reply's key.
	 */
	public static String Tag_SMSPayment_ServiceCoint = "ServiceCoint";
	
	public static String Tag_SMSPayment_ServiceFee = "ServiceFee";
	
	public static String Tag_SMSPayment_ServiceNumber = "ServiceNumber";
	
	public static String Tag_SMSPayment_SetDefault = "SetDefault";
	
	public static String Tag_PaymentPromotionTimesJson_BeginTime = "BeginTime";
	
	public static String Tag_PaymentPromotionTimesJson_EndTime = "EndTime";
	
	public static String Tag_PaymentPromotionTimesJson_PaymentPromotionTimeId = "PaymentPromotionTimeId";
	
	public static String Tag_PaymentPromotionTimesJson_PaymentTypeId = "PaymentTypeId";
	
	public static String Tag_PaymentPromotionTimesJson_PromotionDesc = "PromotionDesc";
	
	/**
	 * Key names for promotion periods and their percentage.
	 */
	public static String Tag_PaymentPromotionTimesJson_PromotionPercent = "PromotionPercent";
	
	public static String Tag_PaymentPromotionTimesJson_StatusId = "StatusId";
	
}
