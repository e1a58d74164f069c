/*
 * Mutable holder for one question within a session: ids, the question text, several
 * character-range strings, timing, status, score, order and image data. Every field is read and
 * written through a getter and setter pair that stores the given value as is, so keeping related
 * fields consistent, such as sesQStatusId with complimentId, is up to callers. Strings default to
 * "" and numbers to 0.
 */
package com.dravetra.games.batchu.objects;

public class SessionQuestions {
    /**
     * questionId is an int, but the category, level, content type, status and compliment ids are
     * shorts, which cap at 32767.
     */
    private int 		questionId;
	private short       categoryId;
	private String 	    questionName = "";
	/**
	 * The char-range strings are opaque text; this class checks no format and no relation among
	 * them.
	 */
	private String 	    charRangeSelect  = "";
	private String 	    charRangeResult  = "";
	private short       gameLevelId;         
	private short       contentTypeId;
	/**
	 * requestTime is an int while answerTime is a string, so comparing the two needs a conversion
	 * that this class does not provide.
	 */
	private int 		requestTime;
	private short       sesQStatusId;
	private short       complimentId;
	private String      answerTime 			= "";
	private int         curQuestionOrder;
	private int         questionScore;
	private String      charOpenRangeResult = "";
	private String      charRemoverRangeSelect = "";
	/**
	 * photoBase64 and photoPath are independent, so setting one neither clears nor updates the
	 * other.
	 */
	private String      photoBase64 = "";
	private String      photoPath = "";
	/**
	 * This is an int, as in SessionScoreIncrements, but a short in SessionQuestionLogs.
	 */
	private int         syncStatus; 
	
	public int getQuestionId() {
		return questionId;
	}
	public void setQuestionId(int questionId) {
		this.questionId = questionId;
	}
	public short getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(short categoryId) {
		this.categoryId = categoryId;
	}
	public String getQuestionName() {
		return questionName;
	}
	public void setQuestionName(String questionName) {
		this.questionName = questionName;
	}
	public String getCharRangeSelect() {
		return charRangeSelect;
	}
	public void setCharRangeSelect(String charRangeSelect) {
		this.charRangeSelect = charRangeSelect;
	}
	public String getCharRangeResult() {
		return charRangeResult;
	}
	public void setCharRangeResult(String charRangeResult) {
		this.charRangeResult = charRangeResult;
	}
	public short getGameLevelId() {
		return gameLevelId;
	}
	public void setGameLevelId(short gameLevelId) {
		this.gameLevelId = gameLevelId;
	}
	public short getContentTypeId() {
		return contentTypeId;
	}
	public void setContentTypeId(short contentTypeId) {
		this.contentTypeId = contentTypeId;
	}
	public int getRequestTime() {
		return requestTime;
	}
	public void setRequestTime(int requestTime) {
		this.requestTime = requestTime;
	}
	public short getSesQStatusId() {
		return sesQStatusId;
	}
	public void setSesQStatusId(short sesQStatusId) {
		this.sesQStatusId = sesQStatusId;
	}
	public short getComplimentId() {
		return complimentId;
	}
	public void setComplimentId(short complimentId) {
		this.complimentId = complimentId;
	}
	public String getAnswerTime() {
		return answerTime;
	}
	public void setAnswerTime(String answerTime) {
		this.answerTime = answerTime;
	}
	public String getCharOpenRangeResult() {
		return charOpenRangeResult;
	}
	public void setCharOpenRangeResult(String charOpenRangeResult) {
		this.charOpenRangeResult = charOpenRangeResult;
	}
	public String getCharRemoverRangeSelect() {
		return charRemoverRangeSelect;
	}
	public void setCharRemoverRangeSelect(String charRemoverRangeSelect) {
		this.charRemoverRangeSelect = charRemoverRangeSelect;
	}
	public int getCurQuestionOrder() {
		return curQuestionOrder;
	}
	public void setCurQuestionOrder(int curQuestionOrder) {
		this.curQuestionOrder = curQuestionOrder;
	}
	public int getQuestionScore() {
		return questionScore;
	}
	public void setQuestionScore(int questionScore) {
		this.questionScore = questionScore;
	}
	public String getPhotoBase64() {
		return photoBase64;
	}
	public void setPhotoBase64(String photoBase64) {
		this.photoBase64 = photoBase64;
	}
	public String getPhotoPath() {
		return photoPath;
	}
	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}
	public int getSyncStatus() {
		return syncStatus;
	}
	public void setSyncStatus(int syncStatus) {
		this.syncStatus = syncStatus;
	} 
	
	
	
	
}
