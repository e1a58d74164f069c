/*
 * Mutable bean for one player session: ids, running score and answer totals, game status, nickname
 * and sync status, with no checks in any setter. MyDialog writes the nickname into it before
 * handing it to the nickname update task, and the tests read its session id after fetching one
 * from the server.
 */
package com.dravetra.games.batchu.objects;

/**
 * Plain holder for the player's session; the nickname defaults to an empty string, every number
 * to zero.
 */
public class Sessions {
	private int 		sessionId;
	private int 		customerId;
	private int 		totalScore;
	private int 		totalQuestionAnswered;
	/**
	 * The status fields are short, so a caller narrowing an int loses anything outside -32768 to
	 * 32767.
	 */
	private short       gameStatusId;
	private String 	    nickName = "";
	private short       syncStatus;

	public int getSessionId() {
		return sessionId;
	}
	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}
	public int getCustomerId() {
		return customerId;
	}
	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}
	public int getTotalScore() {
		return totalScore;
	}
	public void setTotalScore(int totalScore) {
		this.totalScore = totalScore;
	}
	public int getTotalQuestionAnswered() {
		return totalQuestionAnswered;
	}
	public void setTotalQuestionAnswered(int totalQuestionAnswered) {
		this.totalQuestionAnswered = totalQuestionAnswered;
	}
	public short getGameStatusId() {
		return gameStatusId;
	}
	public void setGameStatusId(short gameStatusId) {
		this.gameStatusId = gameStatusId;
	}
	public String getNickName() {
		return nickName;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public short getSyncStatus() {
		return syncStatus;
	}
	public void setSyncStatus(short syncStatus) {
		this.syncStatus = syncStatus;
	}
}
