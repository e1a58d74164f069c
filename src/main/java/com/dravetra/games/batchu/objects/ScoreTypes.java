/*
 * Mutable holder for a score type: a short id, a name, a description and an int gameScore, with
 * getters and setters that apply no checks.
 */
package com.dravetra.games.batchu.objects;

public class ScoreTypes {
	
	private short 		scoreTypeId;
	private String      scoreTypeName 			= "";
	private String 		scoreTypeDesc   		= "";
	/**
	 * This is an int, while GameLevels keeps its score as a short, so copying a value above 32767
	 * into GameLevels needs a cast that would wrap it.
	 */
	private int         gameScore;
	
	public short getScoreTypeId() {
		return scoreTypeId;
	}
	public void setScoreTypeId(short scoreTypeId) {
		this.scoreTypeId = scoreTypeId;
	}
	public String getScoreTypeName() {
		return scoreTypeName;
	}
	public void setScoreTypeName(String scoreTypeName) {
		this.scoreTypeName = scoreTypeName;
	}
	public String getScoreTypeDesc() {
		return scoreTypeDesc;
	}
	public void setScoreTypeDesc(String scoreTypeDesc) {
		this.scoreTypeDesc = scoreTypeDesc;
	}
	public int getGameScore() {
		return gameScore;
	}
	public void setGameScore(int gameScore) {
		this.gameScore = gameScore;
	}
	 
	
	
}
