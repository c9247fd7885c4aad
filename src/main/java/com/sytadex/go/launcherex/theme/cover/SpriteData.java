/*
 * Read in config order into CoverInfo.spriteItems, with frameNames taken from a comma-separated
 * attribute. If nothing is set, the sprite starts hidden at (0, 0) with zero speed and zero range.
 */
package com.sytadex.go.launcherex.theme.cover;

import java.util.ArrayList;
import java.util.List;

/**
 * A sprite that floats across its limit (screen ratios) at speed px a frame, rising and falling
 * over range (px), its frames behind its icon; start: where it starts, as screen ratios, and
 * whether it shows.
 */
public class SpriteData {
	public List<String> frameNames = new ArrayList<String>();
	public Icon icon = new Icon();
	public RectRatio limit = new RectRatio();
	public Start start = new Start();
	public float speed;
	public Range range = new Range();

	/** size: the icon's drawn size in px, 0 for its own. */
	public static class Icon {
		public String name;
		public int size;
	}

	public static class Start {
		public float x;
		public float y;
		public boolean enabled;
	}

	public static class Range {
		public float min;
		public float max;
	}
}
