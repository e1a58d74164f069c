/*
 * A mutable holder for a function's name, description and integer icon value, with a getter and
 * setter for each.
 */
package com.torberel.commonobjects;

public class CustomerFunction {
	private String FunctionName;
	private String FunctionDesc;
	private int FunctionIcon;
	
	/**
	 * The no-argument constructor starts with empty strings and an icon of 0 instead of leaving
	 * the strings null.
	 */
	public CustomerFunction(){
		this.FunctionName="";
		this.FunctionDesc="";
		this.FunctionIcon=0;
	}
	public CustomerFunction(String FunctionName, String FunctionDesc, int FunctionIcon){
		this.FunctionName=FunctionName;
		this.FunctionDesc=FunctionDesc;
		this.FunctionIcon=FunctionIcon;
	}
	public void setFunctionName(String functionname){
		this.FunctionName=functionname;
	}
	public void setFunctionDesc(String functiondesc){
		this.FunctionDesc=functiondesc;
	}
	public void setFunctionIcon(int functionicon){
		this.FunctionIcon=functionicon;
	}
	public String getFunctionName(){
		return this.FunctionName;
	}
	public String getFunctionDesc(){
		return this.FunctionDesc;
	}
	public int getFunctionIcon(){
		return this.FunctionIcon;
	}
}
