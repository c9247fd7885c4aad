/*
 * Filled from a bounceItems element and keyed by its id. Its nested objects start as defaults, and
 * an element of the same name replaces one whole.
 */
package com.sytadex.go.launcherex.theme.cover;

import java.util.List;

/** An icon that bounces when tapped below it, playing its children in turn. */
public class BounceData {
	public int id;
	public int scene;
	public String iconImage;
	public String shadowImage;
	public float bottomOffset;
	public boolean scalable;
	public CoverInfo.Position position = new CoverInfo.Position();
	public CoverInfo.Corner corner = new CoverInfo.Corner();
	public BitmapRectRatio showRect = new BitmapRectRatio();
	public CoverInfo.Align align = new CoverInfo.Align();
	public Bounce bounce = new Bounce();
	/**
	 * Null until the config gives a children element, when DataProvider makes the list; fixedChild
	 * likewise stays null unless it is given.
	 */
	public List<ChildFrameData> children;
	public FrameItemData fixedChild;

	/** period: ms of a bounce's leg; amplitude: its height, in steps of 0.95 dp. */
	public static class Bounce {
		public long period;
		public boolean reverse;
		public float amplitude;
		public float offsetAmplitude;
		public float offsetLoop;
		public float reverseOffset;
	}
}
