/*
 * Holds only an active flag, which cleanUp clears.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

/** An item that shakes while active; the cover makes none so far. */
public class ShakeItem {
	public boolean active;

	public void cleanUp() {
		active = false;
	}
}
