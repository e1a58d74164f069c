/*
 * Represents a payment promotion time window and converts it in both directions between fields and
 * JSON, using key constants from PaymentServiceConfig. The two builders write the seven fields,
 * either nested under a key or at top level. parsePaymentPromotionTimesJson reads them back from a
 * JSONObject with the same constants. Output from the bare builder, turned into a JSONObject,
 * parses back to the same values as long as no string field is null or blank.
 */
package com.torberel.libpayment.objects.base;

import com.torberel.libpayment.config.PaymentServiceConfig;
import com.torberel.libutility.StringUtility;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class PaymentPromotionTimesJson {
	/**
	 * Begin and end times are plain strings, and nothing here checks their format or that the
	 * begin time comes before the end time.
	 */
	private String BeginTime = "";
	public String getBeginTime() {
		return BeginTime;
	}
	public void setBeginTime(String beginTime) {
		BeginTime = beginTime;
	}

	private String EndTime = "";
	public String getEndTime() {
		return EndTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}

	private short PaymentPromotionTimeId;
	public short getPaymentPromotionTimeId() {
		return PaymentPromotionTimeId;
	}
	public void setPaymentPromotionTimeId(short paymentPromotionTimeId) {
		PaymentPromotionTimeId = paymentPromotionTimeId;
	}

	private byte PaymentTypeId;
	public byte getPaymentTypeId() {
		return PaymentTypeId;
	}
	public void setPaymentTypeId(byte paymentTypeId) {
		PaymentTypeId = paymentTypeId;
	}

	private String PromotionDesc = "";
	public String getPromotionDesc() {
		return PromotionDesc;
	}
	public void setPromotionDesc(String promotionDesc) {
		PromotionDesc = promotionDesc;
	}

	/**
	 * Stored as given, with no range check when it is set or parsed.
	 */
	private int PromotionPercent;
	public int getPromotionPercent() {
		return PromotionPercent;
	}
	public void setPromotionPercent(int promotionPercent) {
		PromotionPercent = promotionPercent;
	}

	private byte StatusId;
	public byte getStatusId() {
		return StatusId;
	}
	public void setStatusId(byte statusId) {
		StatusId = statusId;
	}

	public PaymentPromotionTimesJson() {
		
	}

	/**
	 * Produces the nested form {objectKey:{...}}. The parser expects the inner object, so a caller
	 * must unwrap this before parsing it.
	 */
	public String buildJsonRequest(String objectKey) {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer().object().key(objectKey)
				.object()
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_BeginTime).value(getBeginTime())
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_EndTime).value(getEndTime())
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_PaymentPromotionTimeId).value(getPaymentPromotionTimeId())
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_PaymentTypeId).value(getPaymentTypeId())
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_PromotionDesc).value(getPromotionDesc())
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_PromotionPercent).value(getPromotionPercent())
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_StatusId).value(getStatusId())
				.endObject()
			.endObject();
			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return (retVal);
	}

	/**
	 * Produces the top-level form, which parsePaymentPromotionTimesJson can read back once it is
	 * turned into a JSONObject.
	 */
	public String buildJsonRequestBare() {
		String retVal = "";
		try {
			JSONStringer postObject = new JSONStringer().object()
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_BeginTime).value(getBeginTime())
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_EndTime).value(getEndTime())
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_PaymentPromotionTimeId).value(getPaymentPromotionTimeId())
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_PaymentTypeId).value(getPaymentTypeId())
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_PromotionDesc).value(getPromotionDesc())
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_PromotionPercent).value(getPromotionPercent())
					.key(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_StatusId).value(getStatusId())
				.endObject();
			retVal = postObject.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return (retVal);
	}

	/**
	 * Text fields fall back to empty strings when missing or blank, and numeric fields fall back
	 * to 0. A failure midway leaves earlier fields updated and later ones unchanged.
	 */
	public void parsePaymentPromotionTimesJson(JSONObject json) {
		String tmp;
		try {
			tmp = json.optString(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_BeginTime);
			setBeginTime(StringUtility.isBlank(tmp) ? "" : tmp);

			tmp = json.optString(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_EndTime);
			setEndTime(StringUtility.isBlank(tmp) ? "" : tmp);

			// The int from optInt is narrowed to short, so 40000 would become -25536.
			setPaymentPromotionTimeId((short)json.optInt(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_PaymentPromotionTimeId));

			// Narrowed to byte, so a PaymentTypeId of 130 becomes -126. StatusId below is narrowed
			// the same way.
			setPaymentTypeId((byte)json.optInt(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_PaymentTypeId));

			tmp = json.optString(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_PromotionDesc);
			setPromotionDesc(StringUtility.isBlank(tmp) ? "" : tmp);

			setPromotionPercent(json.optInt(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_PromotionPercent));

			setStatusId((byte)json.optInt(PaymentServiceConfig.Tag_PaymentPromotionTimesJson_StatusId));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
