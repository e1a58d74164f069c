/*
 * Mutable holder for one log entry: an int log id, a question id, a short score type id, a
 * creation time kept as text and a short syncStatus.
 */
package com.dravetra.games.batchu.objects;

public class SessionQuestionLogs {

	private int    sessionQuestionLogId;
	private int    questionId;
	private short  scoreTypeId;
	/**
	 * The time is a plain string that defaults to ""; no format is parsed or enforced here.
	 */
	private String crDateTime               = "";
	/**
	 * This is a short, while SessionQuestions and SessionScoreIncrements keep syncStatus as an
	 * int, so copying between them needs a cast.
	 */
	private short  syncStatus;
	
	public int getSessionQuestionLogId() {
		return sessionQuestionLogId;
	}
	public void setSessionQuestionLogId(int sessionQuestionLogId) {
		this.sessionQuestionLogId = sessionQuestionLogId;
	}
	public int getQuestionId() {
		return questionId;
	}
	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}
	public short getScoreTypeId() {
		return scoreTypeId;
	}
	public void setScoreTypeId(short scoreTypeId) {
		this.scoreTypeId = scoreTypeId;
	}
	public String getCrDateTime() {
		return crDateTime;
	}
	public void setCrDateTime(String crDateTime) {
		this.crDateTime = crDateTime;
	}
	public short getSyncStatus() {
		return syncStatus;
	}
	public void setSyncStatus(short syncStatus) {
		this.syncStatus = syncStatus;
	}
	
 	
	
	
	
}
