/*
 * Static, so one size holds for all callers until setSize replaces it. Before that call every size
 * is 0, and scaleX and scaleY return 0.
 */
package com.sytadex.go.launcherex.theme.cover;

/**
 * The screen the cover's items are laid out on, in pixels. The theme's config gives places and
 * sizes as fractions of it (ratios).
 */
public class ScreenInfo {
	public static int fullWidth;
	public static int fullHeight;

	public static void setSize(int width, int height) {
		fullWidth = width;
		fullHeight = height;
	}

	public static int scaleX(float ratio) {
		// Rounds to the nearest pixel: a ratio of 0.25 of 1080 px gives 270.
		return Math.round(ratio * fullWidth);
	}

	public static int scaleY(float ratio) {
		return Math.round(ratio * fullHeight);
	}

	public static int getWidth() {
		return fullWidth;
	}

	public static int getHeight() {
		return fullHeight;
	}

	/** Turned from the portrait the theme is drawn for: wider than high. */
	public static boolean isRotated() {
		// A square screen is not rotated.
		return fullWidth > fullHeight;
	}

	public static float getCenterY() {
		return fullHeight / 2f;
	}
}
