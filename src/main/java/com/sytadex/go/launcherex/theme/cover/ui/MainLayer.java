/*
 * Wraps ActionLayer for the cover's scene. The constructor fixes ActionLayer's last four arguments
 * and keeps a TouchHelper. The setters swap in newly loaded images, and startMainAnimation replays
 * the shown part for as many rounds as partRounds gives.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.sytadex.go.launcherex.theme.cover.TouchHelper;

/**
 * The cover's scene layer (ActionLayer): it takes a gesture only when no other scene layer holds
 * it (TouchHelper), and gets its images anew once they are loaded.
 */
public class MainLayer extends ActionLayer {

	public MainLayer(Context context, Bitmap[] startFrames, Bitmap[] stopFrames,
			Bitmap startCorner, Bitmap stopCorner, Bitmap startTop, Bitmap stopTop, int cornerX,
			int cornerY, int offset, Rect showRect, boolean pure, float touchX, float touchY,
			int startDuration, int stopDuration, int fromX, int fromY, int duration, int startLoop,
			int stopLoop, boolean reverse, int interval, boolean startDelay, boolean stopDelay,
			Bitmap clock, Bitmap[] clockFrames, Bitmap center, int clockX, int clockY,
			boolean running, String value, int selectCount, String clockPath, int clockRight,
			int clockBottom, float scale, TouchHelper touchHelper) {
		// The trailing false, false, null, null fill ActionLayer's last four parameters; the first
		// is where SimpleLayer passes effectSupported, so this layer always passes false there.
		super(context, startFrames, stopFrames, startCorner, stopCorner, startTop, stopTop, cornerX,
				cornerY, offset, showRect, pure, touchX, touchY, startDuration, stopDuration, fromX,
				fromY, duration, startLoop, stopLoop, reverse, interval, startDelay, stopDelay, clock,
				clockFrames, center, clockX, clockY, running, value, selectCount, clockPath,
				clockRight, clockBottom, scale, false, false, null, null);
		// Set only after super returns.
		this.touchHelper = touchHelper;
	}

	/** The parts' frames, top and corner pictures, as the constructor takes them. */
	public void setBackgrounds(Bitmap[] startFrames, Bitmap[] stopFrames, Bitmap startCorner,
			Bitmap stopCorner, Bitmap startTop, Bitmap stopTop) {
		// Only references change: the old bitmaps are neither recycled nor copied here, and the
		// arrays stay shared with the caller.
		this.startFrames = startFrames;
		this.stopFrames = stopFrames;
		this.startCornerBitmap = startCorner;
		this.stopCornerBitmap = stopCorner;
		this.startTopBitmap = startTop;
		this.stopTopBitmap = stopTop;
	}

	public void setClockBitmaps(Bitmap clock, Bitmap[] clockFrames, Bitmap center) {
		this.clockBitmap = clock;
		this.cornerFrames = clockFrames;
		this.centerBitmap = center;
	}

	/** The launcher's event 4: the shown part plays from its start. */
	public void startMainAnimation() {
		// partRounds can be overridden, so a subclass that changes it changes how long this plays.
		play(partRounds());
	}
}
