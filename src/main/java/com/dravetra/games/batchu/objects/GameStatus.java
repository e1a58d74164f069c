/*
 * Mutable holder for a game status entry: a short id plus name and description strings, with
 * getters and setters that apply no checks.
 */
package com.dravetra.games.batchu.objects;

public class GameStatus {

	private short   gameStatusId;
	/**
	 * Both strings default to "", so a status whose text was never set reads as empty rather than
	 * null.
	 */
	private String  gameStatusName="";
	private String  gameStatusDesc="";
	
	public short getGameStatusId() {
		return gameStatusId;
	}
	public void setGameStatusId(short gameStatusId) {
		this.gameStatusId = gameStatusId;
	}
	public String getGameStatusName() {
		return gameStatusName;
	}
	public void setGameStatusName(String gameStatusName) {
		this.gameStatusName = gameStatusName;
	}
	public String getGameStatusDesc() {
		return gameStatusDesc;
	}
	public void setGameStatusDesc(String gameStatusDesc) {
		this.gameStatusDesc = gameStatusDesc;
	}
	
	 
	
}
