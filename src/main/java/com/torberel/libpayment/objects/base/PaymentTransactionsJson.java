/*
 * Holds one payment transaction record and converts it to and from JSON text using the tag names
 * in PaymentServiceConfig. Values reach the fields either through the setters or through
 * parsePaymentTransactionsJson, which reads a JSONObject. buildJsonRequest and
 * buildJsonRequestBare then write the same nine fields as a JSON object, the first nested under a
 * caller-given key and the second at top level. UserId is filled by parsing and by its setter, but
 * neither builder writes it. Both builders and the parser catch their exceptions and print the
 * stack trace instead of throwing.
 */
package com.torberel.libpayment.objects.base;

import com.torberel.libpayment.config.PaymentServiceConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class PaymentTransactionsJson {
	private int Amount;
	private int BalanceAdded;
	private int CustomerId;
	private String PaymentDate = "";
	private int PaymentTransactionId;
	/**
	 * Stored as a byte, so a value parsed from JSON keeps only its low 8 bits; see the cast in the
	 * parser.
	 */
	private byte PaymentTypeId;
	private String TransactionCode = "";
	private String TransactionDesc = "";
	private byte TransactionStatusId;
	/**
	 * Unlike the other strings, this starts as null until it is set or parsed.
	 */
	private String UserId;
	
	public int getAmount(){
		return Amount;
	}
	public void setAmount(int amount){
		Amount = amount;
	}
	
	public int getBalanceAdded(){
		return BalanceAdded;
	}
	public void setBalanceAdded(int balanceAdded){
		BalanceAdded = balanceAdded;
	}
	
	public int getCustomerId(){
		return CustomerId;
	}
	public void setCustomerId(int customerId){
		CustomerId = customerId;
	}
	
	public String getPaymentDate(){
		return PaymentDate;
	}
	public void setPaymentDate(String paymentDate){
		PaymentDate = paymentDate;
	}
	
	public int getPaymentTransactionId(){
		return PaymentTransactionId;
	}
	public void setPaymentTransactionId(int paymentTransactionId){
		PaymentTransactionId = paymentTransactionId;
	}
	
	public byte getPaymentTypeId(){
		return PaymentTypeId;
	}
	public void setPaymentTypeId(byte paymentTypeId){
		PaymentTypeId = paymentTypeId;
	}
	
	public String getTransactionCode(){
		return TransactionCode;
	}
	public void setTransactionCode(String transactionCode){
		TransactionCode = transactionCode;
	}
	
	public String getTransactionDesc(){
		return TransactionDesc;
	}
	public void setTransactionDesc(String transactionDesc){
		TransactionDesc = transactionDesc;
	}
	
	public byte getTransactionStatusId(){
		return TransactionStatusId;
	}
	public void setTransactionStatusId(byte transactionStatusId){
		TransactionStatusId = transactionStatusId;
	}
	
	public String getUserId(){
		return UserId;
	}
	public void setUserId(String userId){
		UserId = userId;
	}
	
	/**
	 * Returns the fields as {objectKey:{...}}, with keys written in the order of the chain below.
	 * On a JSONException the stack trace is printed and the empty string is returned, so callers
	 * can only detect a failure by checking for empty text.
	 */
	public String buildJsonRequest(String objectKey)
	{
		String retVal = "";
		
		try{
			// Each key must be followed by exactly one value, and the two object() calls must be
			// closed by the two endObject() calls, or JSONStringer throws. The byte getters widen
			// to long values.
			JSONStringer postObject = new JSONStringer().object()
					.key(objectKey).object()
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_Amount).value(getAmount())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_BalanceAdded).value(getBalanceAdded())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_CustomerId).value(getCustomerId())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_PaymentDate).value(getPaymentDate())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_PaymentTransactionId).value(getPaymentTransactionId())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_PaymentTypeId).value(getPaymentTypeId())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_TransactionCode).value(getTransactionCode())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_TransactionDesc).value(getTransactionDesc())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_TransactionStatusId).value(getTransactionStatusId())
					.endObject().endObject();

			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return retVal;
	}
	
	/**
	 * Same fields and order as buildJsonRequest, but written as one top-level object without the
	 * wrapper key.
	 */
	public String buildJsonRequestBare()
	{
		String retVal = "";
		
		try{
			JSONStringer postObject = new JSONStringer().object()
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_Amount).value(getAmount())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_BalanceAdded).value(getBalanceAdded())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_CustomerId).value(getCustomerId())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_PaymentDate).value(getPaymentDate())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_PaymentTransactionId)
					.value(getPaymentTransactionId())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_PaymentTypeId).value(getPaymentTypeId())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_TransactionCode).value(getTransactionCode())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_TransactionDesc)
					.value(getTransactionDesc())
					.key(PaymentServiceConfig.Tag_PaymentTransactionsJson_TransactionStatusId)
					.value(getTransactionStatusId()).endObject();

			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return retVal;
	}

	/**
	 * Fills the fields from json. A missing numeric tag becomes 0 through optInt, and string
	 * fields fall back to empty text when optString gives null. A null json throws on the first
	 * read, which the catch absorbs, leaving all fields unchanged.
	 */
	public void parsePaymentTransactionsJson(JSONObject json)
	{
		try
		{
			setAmount(json.optInt(PaymentServiceConfig.Tag_PaymentTransactionsJson_Amount));
			
			setBalanceAdded(json.optInt(PaymentServiceConfig.Tag_PaymentTransactionsJson_BalanceAdded));
			
			setCustomerId(json.optInt(PaymentServiceConfig.Tag_PaymentTransactionsJson_CustomerId));
			
			String tmp = json.optString(PaymentServiceConfig.Tag_PaymentTransactionsJson_PaymentDate);
			setPaymentDate((tmp == null) ? "" : tmp);
			
			setPaymentTransactionId(json.optInt(PaymentServiceConfig.Tag_PaymentTransactionsJson_PaymentTransactionId));
			
			// The int is narrowed to byte: for example, 300 becomes 44 (300 - 256) and 200 becomes
			// -56.
			setPaymentTypeId((byte)json.optInt(PaymentServiceConfig.Tag_PaymentTransactionsJson_PaymentTypeId));
			
			tmp = json.optString(PaymentServiceConfig.Tag_PaymentTransactionsJson_TransactionCode);
			setTransactionCode((tmp == null) ? "" : tmp);
			
			tmp = json.optString(PaymentServiceConfig.Tag_PaymentTransactionsJson_TransactionDesc);
			setTransactionDesc((tmp == null) ? "" : tmp);
			
			setTransactionStatusId((byte)json.optInt(PaymentServiceConfig.Tag_PaymentTransactionsJson_TransactionStatusId));
			
			// UserId is read here even though neither builder writes it back.
			tmp = json.optString(PaymentServiceConfig.Tag_PaymentTransactionsJson_UserId);
			setUserId((tmp == null) ? "" : tmp);

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
