/*
 * Numbers default to 0 and flags to false. frameNames comes from a comma-separated attribute, and
 * corner stays null unless the element has a corner child.
 */
package com.sytadex.go.launcherex.theme.cover;

import java.util.ArrayList;
import java.util.List;

/**
 * Frames played loop times, frameDuration ms each, offset px above their layer, with reverse back
 * again, interval ms apart (the first too with delay); corner is shown with them.
 */
public class FrameData {
	public List<String> frameNames = new ArrayList<String>();
	public CoverInfo.Corner corner;
	public int loop;
	public long frameDuration;
	public int offset;
	public boolean reverse;
	public int interval;
	public boolean delay;
}
