/*
 * Filled from an effectItems element and keyed by its id. Each nested element replaces the default
 * object of its name, so a spoke the config leaves out stays an empty Gear with no image and no
 * frames. scale is a Position, with two places and a pressable flag.
 */
package com.sytadex.go.launcherex.theme.cover;

import java.util.ArrayList;
import java.util.List;

/**
 * A gear with four spokes around a centre, on a base image in a box of screen ratios; places are
 * ratios of that box. A tap in its touch area turns it, or stops it.
 */
public class EffectData {
	public int id;
	public boolean paused;
	public CoverInfo.Position scale = new CoverInfo.Position();
	public RectRatio bounds = new RectRatio();
	public String baseImage;
	public CoverInfo.TouchArea touchArea = new CoverInfo.TouchArea();
	public Gear gear = new Gear();
	public Spoke spoke = new Spoke();

	/** An image at a place, and the frames it turns through. */
	public static class Gear {
		public String image;
		public CoverInfo.Position position = new CoverInfo.Position();
		public List<String> frameNames = new ArrayList<String>();
	}

	/** The four spokes' places, their frames, and the centre. */
	public static class Spoke {
		public Gear top = new Gear();
		public Gear right = new Gear();
		public Gear bottom = new Gear();
		public Gear left = new Gear();
		public Gear center = new Gear();
		public List<String> frameNames = new ArrayList<String>();
	}
}
