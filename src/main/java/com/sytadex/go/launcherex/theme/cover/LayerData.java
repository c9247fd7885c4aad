/*
 * startPart, stopPart, clockPart, frameItem and showRect stay null unless the config has an
 * element of that name. touchOffset, align and position start as objects of zeros.
 */
package com.sytadex.go.launcherex.theme.cover;

/**
 * A layer of the cover: its start part (shown while it does not run) and stop part (while it
 * runs), an optional clock, the frames it plays besides, where it may show and where it sits.
 */
public class LayerData {
	public int id;
	/** The template it belongs to. */
	public int scene;
	public CoverInfo.Part startPart;
	public CoverInfo.Part stopPart;
	public CoverInfo.ClockPart clockPart;
	public FrameItemData frameItem;
	public RectRatio showRect;
	/** How far, in pixels, around its picture a touch still counts. */
	public CoverInfo.Position touchOffset = new CoverInfo.Position();
	/** Time of a switch between its parts, in ms. */
	public long duration;
	public CoverInfo.Align align = new CoverInfo.Align();
	public CoverInfo.Position position = new CoverInfo.Position();
}
