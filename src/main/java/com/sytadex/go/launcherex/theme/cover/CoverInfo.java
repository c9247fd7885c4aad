/*
 * A plain holder that DataProvider fills: each element under the config's root fills the field of
 * the same name, so renaming a field changes the config format. The SparseArrays are keyed by each
 * item's id, so a later item with the same id replaces the earlier one. The lists keep the
 * config's order.
 */
package com.sytadex.go.launcherex.theme.cover;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * A theme's cover, as its config describes it (DataProvider reads it): the layers and items by
 * id, the particle kinds in order. Images are named as the theme's raw resources; places and
 * sizes are screen ratios unless said.
 */
public class CoverInfo {
	/**
	 * These maps are created here because DataProvider only puts into them; a null map would make
	 * the put fail and end the read.
	 */
	public SparseArray<MainLayerData> mainLayerItems = new SparseArray<MainLayerData>();
	public SparseArray<SecondLayerData> secondLayerItems = new SparseArray<SecondLayerData>();
	public SparseArray<ActionData> actionItems = new SparseArray<ActionData>();
	public SparseArray<SimpleItemData> simpleItems = new SparseArray<SimpleItemData>();
	public SparseArray<ClockData> clockItems = new SparseArray<ClockData>();
	public SparseArray<EffectData> effectItems = new SparseArray<EffectData>();
	public SparseArray<BounceData> bounceItems = new SparseArray<BounceData>();
	/** What a drag leaves behind. */
	public List<SequenceData> sequenceItems = new ArrayList<SequenceData>();
	/** What a scroll leaves behind. */
	public List<DustData> dustItems = new ArrayList<DustData>();
	/**
	 * Filled in the config's order, and empty when the config has none.
	 */
	public List<SpriteData> spriteItems = new ArrayList<SpriteData>();
	public List<RippleData> rippleItems = new ArrayList<RippleData>();
	/** The droplets a tap sprays. */
	public FrameItemData sparkItem;

	/** An image at a place in pixels; loop plays it over and over. */
	public static class Corner {
		public String name;
		public int x;
		public int y;
		public boolean loop;
	}

	/** x2, y2: the place in portrait where it differs; pressable: answers a press. */
	public static class Position {
		public float x;
		public float y;
		public float x2;
		public float y2;
		public boolean pressable;
	}

	/** 3 puts it at the right (bottom) edge, 4 just off the left edge (centres it vertically). */
	public static class Align {
		/**
		 * Any other value is passed on unread here.
		 */
		public int horizontal;
		public int vertical;
	}

	/** Where a touch counts, as ratios; enabled: bounded by it. */
	public static class TouchArea {
		public boolean enabled;
		public float left;
		public float top;
		public float right;
		public float bottom;
	}

	/** One state of a layer: its frames, the picture over them and the frames played on entering it. */
	public static class Part extends FrameData {
		public String topImage;
		public FrameData frameData;
	}

	/** A clock on a layer: its face, hands' frames and centre, in a box of ratios. */
	public static class ClockPart {
		/**
		 * Filled from a comma-separated attribute, which replaces this empty list.
		 */
		public List<String> frameNames = new ArrayList<String>();
		public String background;
		public Corner corner;
		public int selectCount;
		public String clockPath;
		/**
		 * Defaults to 1, while the box and selectCount start at 0 and the strings and corner at
		 * null.
		 */
		public float scale = 1f;
		public float left;
		public float top;
		public float right;
		public float bottom;
	}
}
