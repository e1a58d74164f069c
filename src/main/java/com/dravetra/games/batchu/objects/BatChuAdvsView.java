/*
 * Mutable holder for seven values (an int id, five strings and a short status), each read and
 * written through a plain getter and setter pair that applies no checks.
 */
package com.dravetra.games.batchu.objects;

public class BatChuAdvsView {

	/**
	 * No field gets an initial value, so the numbers start at 0 and every string starts as null;
	 * callers must null-check any text they did not set.
	 */
	private int AdvsId;
	private String AdvsTitle;
	private String AdvsLink;
	private String AdvsDesc;
	private String PhotoLink;
	private String PhotoBase64; 
	private short StatusId;
	
	public int getAdvsId() {
		return AdvsId;
	}
	public void setAdvsId(int advsId) {
		AdvsId = advsId;
	}
	public String getAdvsTitle() {
		return AdvsTitle;
	}
	public void setAdvsTitle(String advsTitle) {
		AdvsTitle = advsTitle;
	}
	public String getAdvsLink() {
		return AdvsLink;
	}
	public void setAdvsLink(String advsLink) {
		AdvsLink = advsLink;
	}
	public String getAdvsDesc() {
		return AdvsDesc;
	}
	public void setAdvsDesc(String advsDesc) {
		AdvsDesc = advsDesc;
	}
	public String getPhotoLink() {
		return PhotoLink;
	}
	public void setPhotoLink(String photoLink) {
		PhotoLink = photoLink;
	}
	public String getPhotoBase64() {
		return PhotoBase64;
	}
	/**
	 * Stores the reference as given, with no validation or length limit on the string.
	 */
	public void setPhotoBase64(String photoBase64) {
		PhotoBase64 = photoBase64;
	}
	public short getStatusId() {
		return StatusId;
	}
	public void setStatusId(short statusId) {
		StatusId = statusId;
	} 
	
	
}
