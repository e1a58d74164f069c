/*
 * Mutable holder for a status entry keyed by a short sesQStatusId, with name and description
 * strings, accessed through plain getters and setters.
 */
package com.dravetra.games.batchu.objects;

public class SesQStatus {

	private short   sesQStatusId;
	/**
	 * Name and description default to "", and sesQStatusId defaults to 0.
	 */
	private String  sesQStatusName  = "";
	private String  sesQStatusDesc  = "";
	
	public short getSesQStatusId() {
		return sesQStatusId;
	}
	public void setSesQStatusId(short sesQStatusId) {
		this.sesQStatusId = sesQStatusId;
	}
	public String getSesQStatusName() {
		return sesQStatusName;
	}
	public void setSesQStatusName(String sesQStatusName) {
		this.sesQStatusName = sesQStatusName;
	}
	public String getSesQStatusDesc() {
		return sesQStatusDesc;
	}
	public void setSesQStatusDesc(String sesQStatusDesc) {
		this.sesQStatusDesc = sesQStatusDesc;
	}
	 
	
	
}
