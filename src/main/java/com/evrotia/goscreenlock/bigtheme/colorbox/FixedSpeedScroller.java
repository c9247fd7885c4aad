/*
 * A Scroller that ignores the duration callers pass and always scrolls for mDuration.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** A pager scroller whose every page turn takes the same time. */
public class FixedSpeedScroller extends Scroller {
	/**
	 * The fixed scroll time in ms, used by both startScroll overloads.
	 */
	private int mDuration = 600;

	public FixedSpeedScroller(Context context, Interpolator interpolator) {
		super(context, interpolator);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The caller's duration is dropped, so a short fling and a long page turn both take 600
		// ms.
		super.startScroll(startX, startY, dx, dy, mDuration);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		// The four-argument form takes the same 600 ms instead of Scroller's default duration.
		super.startScroll(startX, startY, dx, dy, mDuration);
	}
}
