package com.dravetra.games.batchu.view.ext;

/**
 * One item of a SatelliteMenu: the id handed to the click listener and the drawable shown.
 */
public class SatelliteMenuItem {
	private int id;
	private int imgResourceId;

	/**
	 * The id is only handed back to the listener; duplicates are not checked.
	 */
	public SatelliteMenuItem(int id, int imgResourceId) {
		this.id = id;
		this.imgResourceId = imgResourceId;
	}
	public int getId() {
		return id;
	}
	public int getImgResourceId() {
		return imgResourceId;
	}
}
