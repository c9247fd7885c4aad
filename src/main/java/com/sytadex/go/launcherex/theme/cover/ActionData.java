/*
 * Read from the config's actionItems, keyed by id; bottomRect starts hidden and zeroed, and extra
 * is kept as text.
 */
package com.sytadex.go.launcherex.theme.cover;

/** A layer a tap switches between its parts; effectSupported: it plays in the cover's effect. */
public class ActionData extends LayerData {
	/** The part of its start picture, as ratios of that picture, that a tap hits when visible. */
	public BitmapRectRatio bottomRect = new BitmapRectRatio();
	public boolean effectSupported;
	public String extra;
}
