/*
 * Plain data for one flip card: public fields filled by whoever builds the card and read when it
 * is laid out and drawn. The lists start empty, the numbers at 0 and the flags false, so an
 * unfilled config has no images and no frames.
 */
package com.sytadex.go.launcherex.theme.middle;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/** What one flip card (CoverFlipView) shows, and where. */
public class CoverConfig {
	/** The card's images by name, flipped through in key order. */
	public SparseArray<String> themeKeys = new SparseArray<String>();
	/** The image shown beside the card, offsetX/offsetY px off it. */
	public String themeKey;
	public int offsetX;
	public int offsetY;
	/** The frames shown over the card: the first at rest, the next from the first tap on. */
	public List<FrameSpec> frameSpecs = new ArrayList<FrameSpec>();
	/** 0: the card fades out and in; 1: it flies up spinning. */
	public int layoutType;
	/** Centre of the card, on the primary and on the alternate screen. */
	public float primaryX;
	public float primaryY;
	public float altX;
	public float altY;
	/** 3 puts the card at the screen's right (alignX) or bottom (alignY) edge; alignY 4 on screenBottom. */
	public int alignX;
	public int alignY;
	public int frameWidth;
	public int frameHeight;
	/** Drawn and touchable even when off the compact screen. */
	public boolean ignoreBounds;
	public boolean inverted;
	public boolean mirrored;
}
