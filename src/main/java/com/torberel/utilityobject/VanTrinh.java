/*
 * Holds the three text parts of a VanTrinh answer, each defaulting to "" so that unset parts read
 * as empty, never null.
 */
package com.torberel.utilityobject;

public class VanTrinh {
	private String TuoiAmLich = "";
	/**
	 * getNguHanhInfo fills only this field, leaving the other two as "".
	 */
	private String VanTrinhTongThe = "";
	private String VantrinhTuoiAmLich = "";
	
	public String getTuoiAmLich() {
		return TuoiAmLich;
	}
	public void setTuoiAmLich(String tuoiAmLich) {
		TuoiAmLich = tuoiAmLich;
	}
	public String getVanTrinhTongThe() {
		return VanTrinhTongThe;
	}
	public void setVanTrinhTongThe(String vanTrinhTongThe) {
		VanTrinhTongThe = vanTrinhTongThe;
	}
	public String getVantrinhTuoiAmLich() {
		return VantrinhTuoiAmLich;
	}
	public void setVantrinhTuoiAmLich(String vantrinhTuoiAmLich) {
		VantrinhTuoiAmLich = vantrinhTuoiAmLich;
	}
	
}
