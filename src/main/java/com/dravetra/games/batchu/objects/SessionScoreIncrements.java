/*
 * Mutable holder for one score-increment record of a session: its own int id, the session id, the
 * rule id, a request time kept as text and an int syncStatus.
 */
package com.dravetra.games.batchu.objects;

public class SessionScoreIncrements {

	private int     sessionScoreIncrementId;
	private int     sessionId;
	/**
	 * A short matching ScoreIncrementRules.scoreIncrementRuleId; only the number is stored, never
	 * the rule object.
	 */
	private short   scoreIncrementRuleId;
	/**
	 * Defaults to ""; the text is not parsed, so its format is whatever the caller supplies.
	 */
	private String  timeRequest="";
	private int     syncStatus;
	/**
	 * No constructor is declared, so instances come from the implicit no-argument constructor and
	 * are filled in through these setters.
	 */
	public int getSessionScoreIncrementId() {
		return sessionScoreIncrementId;
	}
	public void setSessionScoreIncrementId(int sessionScoreIncrementId) {
		this.sessionScoreIncrementId = sessionScoreIncrementId;
	}
	public int getSessionId() {
		return sessionId;
	}
	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}
	public short getScoreIncrementRuleId() {
		return scoreIncrementRuleId;
	}
	public void setScoreIncrementRuleId(short scoreIncrementRuleId) {
		this.scoreIncrementRuleId = scoreIncrementRuleId;
	}
	public String getTimeRequest() {
		return timeRequest;
	}
	public void setTimeRequest(String timeRequest) {
		this.timeRequest = timeRequest;
	}
	public int getSyncStatus() {
		return syncStatus;
	}
	public void setSyncStatus(int syncStatus) {
		this.syncStatus = syncStatus;
	}
	
	
}
