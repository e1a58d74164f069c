package com.torberel.commonobjects;

/**
 * One request parameter: a name and its value, written by JsonRequest under Tag_Params_Name and
 * Tag_Params_Value.
 */
public class Params {
	private String name = "";
	private String pvalue = "";

	/**
	 * Either argument may replace the empty default with null; nothing here checks.
	 */
	public Params(String name, String pvalue){
		this.name = name;
		this.pvalue = pvalue;
	}
	public String getName() {
		return name;
	}
	public String getPvalue() {
		return pvalue;
	}
}
