/*
 * A plain holder of one item's state: fields are public and set directly, and the getters only
 * read them. A new item starts shown, not running, in scene 0.
 */
package com.sytadex.go.launcherex.theme.db;

/** The state of one of the cover's items: shown or not, running or not, its value, its template. */
public class ItemState {
	public int id;
	/** 2 an action layer, 8 a clock, 11 an effect item. */
	public int type;
	/** 1: shown only while the controller is on. */
	public int controlType;
	public String value;
	public boolean on = true;
	public boolean running;
	public int scene;

	public boolean isOn() {
		return on;
	}

	public boolean isRunning() {
		return running;
	}

	public int getSceneMode() {
		return scene;
	}
}
