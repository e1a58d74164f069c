/*
 * Mutable holder pairing a short compliment id, an int duration and text content, with setters
 * that accept any value.
 */
package com.dravetra.games.batchu.objects;

public class Compliments {

	private short   complimentId;
	private int     durationAnswered;
	/**
	 * Defaults to "", so content that was never set reads as empty text, not null.
	 */
	private String  complimentContent   = "" ;
	
	public short getComplimentId() {
		return complimentId;
	}
	public void setComplimentId(short complimentId) {
		this.complimentId = complimentId;
	}
	public int getDurationAnswered() {
		return durationAnswered;
	}
	public void setDurationAnswered(int durationAnswered) {
		this.durationAnswered = durationAnswered;
	}
	public String getComplimentContent() {
		return complimentContent;
	}
	public void setComplimentContent(String complimentContent) {
		this.complimentContent = complimentContent;
	}
	
	 
	
}
