/*
 * Static state that every view of the cover reads, so it holds one screen at a time. setScreen is
 * the only method that changes the size and the scales derived from it. isPortrait, isCompact and
 * getItemSize all depend on the size it was last given.
 */
package com.sytadex.go.launcherex.theme.cover;

import android.content.Context;

/**
 * The screen the cover is laid out on, shared by its views. Whoever shows the cover sets it with
 * setScreen, and again when the screen turns.
 */
public class CoverConfig {
	/** Pixels per dp. */
	public static float density = 1f;
	/** Images are drawn at their own size. */
	public static float scale = 1f;
	/** How far the compact cover is scrolled sideways, in pixels. */
	public static float shift;
	public static int screenWidth;
	public static int screenHeight;
	private static boolean sLayoutChanged;
	/** Pixels per design unit: the tiles are laid out on 720 x 1280 upright, 1280 x 720 turned. */
	public static float scaleWidth;
	public static float scaleHeight;

	public static void setScreen(Context context, int width, int height) {
		density = context.getResources().getDisplayMetrics().density;
		// The first call never counts as a change, because screenWidth is still 0.
		sLayoutChanged = screenWidth != 0 && (width != screenWidth || height != screenHeight);
		screenWidth = width;
		screenHeight = height;
		// The size must be stored before isPortrait reads it. Example: 1080 × 1920 upright gives
		// 1080 / 720 = 1.5 and 1920 / 1280 = 1.5.
		scaleWidth = width / (isPortrait() ? 720f : 1280f);
		scaleHeight = height / (isPortrait() ? 1280f : 720f);
	}

	/**
	 * A square screen counts as upright.
	 */
	public static boolean isPortrait() {
		return !isCompact();
	}

	public static int screenWidth() {
		return screenWidth;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int screenHeight() {
		return screenHeight;
	}

	/** The lowest line an item may rest on: the screen's bottom. */
	public static int screenBottom() {
		return screenHeight;
	}

	/** A screen wider than high shows the cover compact, scrolled by shift. */
	public static boolean isCompact() {
		return screenWidth > screenHeight;
	}

	/** Whether the last setScreen gave another size than the one before. */
	public static boolean isLayoutChanged() {
		return sLayoutChanged;
	}

	/** The size of an item on the cover: a quarter of the screen's shorter side. */
	public static int getItemSize() {
		// Example: 1080 × 1920 gives 1080 / 4 = 270 px, and integer division drops any remainder.
		return Math.min(screenWidth, screenHeight) / 4;
	}
}
