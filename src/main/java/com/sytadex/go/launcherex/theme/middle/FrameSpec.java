/*
 * Plain description of one frame, turned into a Frame by FrameFactory: TYPE_SHARE gives a
 * ShareAnimEffect and any other type an ImageFrame, with the names loaded in list order.
 */
package com.sytadex.go.launcherex.theme.middle;

import java.util.ArrayList;
import java.util.List;

/** One frame of a flip card: its kind and its images by name (FrameFactory builds it). */
public class FrameSpec {
	/** Images played one after another when touched. */
	public static final int TYPE_IMAGES = 0;
	/** A ShareAnimEffect: 23 images, see its loadFrames. */
	public static final int TYPE_SHARE = 1;
	public int type;
	public List<String> frameNames = new ArrayList<String>();
	/** Milliseconds each image shows. */
	public int duration;
}
