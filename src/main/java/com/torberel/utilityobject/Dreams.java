/*
 * Holds one dream entry with its id, creation info, name forms, number string and status. Every
 * string field starts as "" and the ints start at 0, so an entry that is never filled returns
 * empty values rather than null.
 */
package com.torberel.utilityobject;

public class Dreams {

	/**
	 * The value 0 stays until setDreamId is called.
	 */
	private int DreamId = 0;
	private String CrDateTime = "";
	private String CrUserId = "";
	
	private String DreamFirstChar = "";
	private String DreamName = "";
	private String DreamNameUnsigned = "";
	/**
	 * Kept as a single string; no splitting or number parsing happens here.
	 */
	private String DreamNumbers = "";
	/**
	 * Not given a starting value, so it is 0 until set.
	 */
	private int StatusId;
	
	public String getCrDateTime() {
		return CrDateTime;
	}
	public void setCrDateTime(String crDateTime) {
		CrDateTime = crDateTime;
	}
	public String getCrUserId() {
		return CrUserId;
	}
	public void setCrUserId(String crUserId) {
		CrUserId = crUserId;
	}
	public String getDreamFirstChar() {
		return DreamFirstChar;
	}
	public void setDreamFirstChar(String dreamFirstChar) {
		DreamFirstChar = dreamFirstChar;
	}
	public int getDreamId() {
		return DreamId;
	}
	public void setDreamId(int dreamId) {
		DreamId = dreamId;
	}
	public String getDreamName() {
		return DreamName;
	}
	public void setDreamName(String dreamName) {
		DreamName = dreamName;
	}
	public String getDreamNameUnsigned() {
		return DreamNameUnsigned;
	}
	public void setDreamNameUnsigned(String dreamNameUnsigned) {
		DreamNameUnsigned = dreamNameUnsigned;
	}
	public String getDreamNumbers() {
		return DreamNumbers;
	}
	public void setDreamNumbers(String dreamNumbers) {
		DreamNumbers = dreamNumbers;
	}
	public int getStatusId() {
		return StatusId;
	}
	public void setStatusId(int statusId) {
		StatusId = statusId;
	}
	
}
