/*
 * Mutable holder for a game level: a short id, a name, a description and a short score field named
 * gamScore, with plain getters and setters.
 */
package com.dravetra.games.batchu.objects;

public class GameLevels {

	private short gameLevelId;
	/**
	 * Name and description start as "" instead of null, while the id and gamScore start at 0.
	 */
	private String gameLevelName="";
	private String gameLevelDesc="";
	private short gamScore;
	
	public short getGameLevelId() {
		return gameLevelId;
	}
	public void setGameLevelId(short gameLevelId) {
		this.gameLevelId = gameLevelId;
	}
	public String getGameLevelName() {
		return gameLevelName;
	}
	public void setGameLevelName(String gameLevelName) {
		this.gameLevelName = gameLevelName;
	}
	public String getGameLevelDesc() {
		return gameLevelDesc;
	}
	public void setGameLevelDesc(String gameLevelDesc) {
		this.gameLevelDesc = gameLevelDesc;
	}
	public short getGamScore() {
		return gamScore;
	}
	/**
	 * As a short, the score ranges from -32768 to 32767, so a caller passing an int must cast it,
	 * which can silently wrap larger values.
	 */
	public void setGamScore(short gamScore) {
		this.gamScore = gamScore;
	}
	
 	
}
