/*
 * Holds SMS payment settings as text plus a one-byte flag and converts them to and from JSON with
 * the tag names in PaymentServiceConfig. The constructor seeds the two numeric-looking strings
 * with "0" and the others with empty text. parseSMSPayment overwrites them from a JSONObject, and
 * the two builders write the four text fields back out, either wrapped under a caller key or bare.
 * The flag is read by the parser but written by neither builder.
 */
package com.torberel.libpayment.objects.base;

import com.torberel.libpayment.config.PaymentServiceConfig;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class SMSPayment {
	private String CommandCode;
	private String ServiceCoint;
	private String ServiceFee;
	private String ServiceNumber;
	/**
	 * Left at 0 by the constructor and changed by parsing only when its tag is present in the
	 * input.
	 */
	private byte SetDefault;
	
	public SMSPayment()
	{
		CommandCode = "";
		ServiceCoint = "0";
		ServiceFee = "0";
		ServiceNumber = "";
	}
	
	public String getCommandCode()
	{
		return CommandCode;
	}

	public void setCommandCode(String commandCode)
	{
		CommandCode = commandCode;
	}
	
	public String getServiceCoint()
	{
		return ServiceCoint;
	}
	public void setServiceCoint(String serviceCoint)
	{
		ServiceCoint = serviceCoint;
	}
	
	public String getServiceFee()
	{
		return ServiceFee;
	}
	public void setServiceFee(String serviceFee)
	{
		ServiceFee = serviceFee;
	}
	
	public String getServiceNumber()
	{
		return ServiceNumber;
	}
	public void setServiceNumber(String serviceNumber)
	{
		ServiceNumber = serviceNumber;
	}
	
	public byte getSetDefault()
	{
		return SetDefault;
	}
	public void setSetDefault(byte setDefault)
	{
		SetDefault = setDefault;
	}
	
	/**
	 * Produces {objectKey:{...}} with the four text fields; on a JSONException the trace is
	 * printed and empty text is returned.
	 */
	public String buildJsonRequest(String objectKey)
	{
		String retVal = "";
		
		try{
			JSONStringer postObject = new JSONStringer().object()
					.key(objectKey).object()
					.key(PaymentServiceConfig.Tag_SMSPayment_CommandCode).value(getCommandCode())
					.key(PaymentServiceConfig.Tag_SMSPayment_ServiceCoint).value(getServiceCoint())
					.key(PaymentServiceConfig.Tag_SMSPayment_ServiceFee).value(getServiceFee())
					.key(PaymentServiceConfig.Tag_SMSPayment_ServiceNumber).value(getServiceNumber())
					.endObject().endObject();

			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return retVal;
	}
	
	/**
	 * Same four fields as buildJsonRequest, written as one top-level object with no wrapper key.
	 */
	public String buildJsonRequestBare()
	{
		String retVal = "";
		
		try{
			JSONStringer postObject = new JSONStringer().object()
					.key(PaymentServiceConfig.Tag_SMSPayment_CommandCode).value(getCommandCode())
					.key(PaymentServiceConfig.Tag_SMSPayment_ServiceCoint).value(getServiceCoint())
					.key(PaymentServiceConfig.Tag_SMSPayment_ServiceFee).value(getServiceFee())
					.key(PaymentServiceConfig.Tag_SMSPayment_ServiceNumber).value(getServiceNumber())
					.endObject();

			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return retVal;
	}

	public void parseSMSPayment(JSONObject json)
	{
		try
		{
			String tmp = json.optString(PaymentServiceConfig.Tag_SMSPayment_CommandCode);
			setCommandCode((tmp == null) ? "" : tmp);
			
			tmp = json.optString(PaymentServiceConfig.Tag_SMSPayment_ServiceCoint);
			// The coin and fee fall back to "0" rather than empty text, matching the constructor
			// defaults.
			setServiceCoint((tmp == null) ? "0" : tmp);
			
			tmp = json.optString(PaymentServiceConfig.Tag_SMSPayment_ServiceFee);
			setServiceFee((tmp == null) ? "0" : tmp);
			
			tmp = json.optString(PaymentServiceConfig.Tag_SMSPayment_ServiceNumber);
			setServiceNumber((tmp == null) ? "" : tmp);
			
			// Guarded with has() so that an absent tag keeps the current value instead of
			// resetting it to the 0 that optInt would return.
			if (json.has(PaymentServiceConfig.Tag_SMSPayment_SetDefault))
				setSetDefault((byte)json.optInt(PaymentServiceConfig.Tag_SMSPayment_SetDefault));

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}
}
