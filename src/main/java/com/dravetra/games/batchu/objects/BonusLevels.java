/*
 * Mutable holder for a bonus level: a short id, a name, two int values and a short compliment id,
 * all exposed through getters and setters that apply no checks.
 */
package com.dravetra.games.batchu.objects;

public class BonusLevels {

	private short   bonusLevelId;
	/**
	 * Starts as "" rather than null, so getBonusLevelName returns empty text until a name is set;
	 * passing null to the setter still overrides this.
	 */
	private String  bonusLevelName 				= "";
	private int     totalQuestionPass;
	private int     bonusScore;
	/**
	 * Only the number is stored; no Compliments object is linked to it, and no check confirms that
	 * one with this id exists.
	 */
	private short   complimentId;
	
	public short getBonusLevelId() {
		return bonusLevelId;
	}
	public void setBonusLevelId(short bonusLevelId) {
		this.bonusLevelId = bonusLevelId;
	}
	public String getBonusLevelName() {
		return bonusLevelName;
	}
	public void setBonusLevelName(String bonusLevelName) {
		this.bonusLevelName = bonusLevelName;
	}
	public int getTotalQuestionPass() {
		return totalQuestionPass;
	}
	public void setTotalQuestionPass(int totalQuestionPass) {
		this.totalQuestionPass = totalQuestionPass;
	}
	public int getBonusScore() {
		return bonusScore;
	}
	public void setBonusScore(int bonusScore) {
		this.bonusScore = bonusScore;
	}
	public short getComplimentId() {
		return complimentId;
	}
	public void setComplimentId(short complimentId) {
		this.complimentId = complimentId;
	}
	
	
	
	
	 
}
