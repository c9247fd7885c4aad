/*
 * visible starts false, so the box is hidden unless the config sets it.
 */
package com.sytadex.go.launcherex.theme.cover;

/** A box as ratios (of an image, where said), shown or not. */
public class BitmapRectRatio extends RectRatio {
	public boolean visible;
}
