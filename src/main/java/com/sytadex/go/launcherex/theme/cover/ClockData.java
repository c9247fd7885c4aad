/*
 * Filled from a clockItems element and keyed by its id. Unless the config sets them, the scale
 * stays 1, the hands are drawn at their images' size, there is no shift and the layout is all
 * zeros; an element named after a nested field replaces that default whole.
 */
package com.sytadex.go.launcherex.theme.cover;

/** A clock that can be dragged down and springs back, shedding hearts. */
public class ClockData {
	public int id;
	public boolean paused;
	public Transform transform = new Transform();
	public String dialImage;
	public String pinImage;
	public Hand hourHand = new Hand();
	public Hand minuteHand = new Hand();
	public Hand secondHand = new Hand();
	public Layout layout = new Layout();
	/** Where it may be dragged, as ratios of the screen. */
	public CoverInfo.TouchArea touchArea = new CoverInfo.TouchArea();

	/** scale: of the clock; shift: the part of the dial that may go above the top edge. */
	public static class Transform {
		public float scale = 1f;
		public float shift;
	}

	/** A hand's image and its drawn size, as ratios of the image. */
	public static class Hand {
		public String image;
		public float widthRatio = 1f;
		public float heightRatio = 1f;
	}

	/** Where the clock rests, as ratios of the screen (wideHeightRatio: on a wide screen). */
	public static class Layout {
		public float widthRatio;
		public float heightRatio;
		public float shadowRatio;
		public float wideHeightRatio;
	}
}
