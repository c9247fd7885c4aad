/*
 * All four start at 0, giving an empty box until they are set.
 */
package com.sytadex.go.launcherex.theme.cover;

/** A box as ratios of the screen. */
public class RectRatio {
	public float left;
	public float top;
	public float right;
	public float bottom;
}
