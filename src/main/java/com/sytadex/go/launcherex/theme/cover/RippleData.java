/*
 * Read in config order into CoverInfo.rippleItems; touchable starts false and the nested boxes
 * start at 0.
 */
package com.sytadex.go.launcherex.theme.cover;

/** A ring that spreads from its place, again and again, within showRect. */
public class RippleData {
	public boolean touchable;
	public String image;
	public CoverInfo.Position position = new CoverInfo.Position();
	public RectRatio showRect = new RectRatio();
	public CoverInfo.Align align = new CoverInfo.Align();
}
