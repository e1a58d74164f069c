/*
 * Mutable holder for a score-increment rule: a short id, a name, a description, an int
 * timeInterval and a short scoreTypeId, each with a getter and setter.
 */
package com.dravetra.games.batchu.objects;

public class ScoreIncrementRules {
	
	private short 		scoreIncrementRuleId;
	/**
	 * Name and description default to "" rather than null.
	 */
	private String      scoreIncrementRuleName= "";
	private String 		scoreIncrementRuleDesc= "";
	/**
	 * A plain int that defaults to 0; this class enforces no unit or range on it.
	 */
	private int         timeInterval;
	/**
	 * Holds only the id number of a score type; matching it to a ScoreTypes instance with the same
	 * scoreTypeId is left to callers.
	 */
	private short       scoreTypeId;
	
	public short getScoreIncrementRuleId() {
		return scoreIncrementRuleId;
	}
	public void setScoreIncrementRuleId(short scoreIncrementRuleId) {
		this.scoreIncrementRuleId = scoreIncrementRuleId;
	}
	public String getScoreIncrementRuleName() {
		return scoreIncrementRuleName;
	}
	public void setScoreIncrementRuleName(String scoreIncrementRuleName) {
		this.scoreIncrementRuleName = scoreIncrementRuleName;
	}
	public String getScoreIncrementRuleDesc() {
		return scoreIncrementRuleDesc;
	}
	public void setScoreIncrementRuleDesc(String scoreIncrementRuleDesc) {
		this.scoreIncrementRuleDesc = scoreIncrementRuleDesc;
	}
	public int getTimeInterval() {
		return timeInterval;
	}
	public void setTimeInterval(int timeInterval) {
		this.timeInterval = timeInterval;
	}
	public short getScoreTypeId() {
		return scoreTypeId;
	}
	public void setScoreTypeId(short scoreTypeId) {
		this.scoreTypeId = scoreTypeId;
	}
	
	
	
	 
}
