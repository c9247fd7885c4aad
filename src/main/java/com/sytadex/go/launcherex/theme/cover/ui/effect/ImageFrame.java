/*
 * Plays a short image sequence over its view on each touch-down. onTouchEvent arms playback and
 * sets the first deadline, update (driven by the host's clock) advances step once per deadline and
 * counts finished passes, and getFrame and draw read step to pick the bitmap. A touch while it
 * plays is ignored, so a sequence runs to its end unless pause, stop or cleanUp ends it. Only the
 * first image array given to setFrames is kept.
 */
package com.sytadex.go.launcherex.theme.cover.ui.effect;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * A row of images played over its view when touched: loops times, frameDuration ms each, forth
 * and, with reverse, back again, interval ms apart (and first, with delay). Drawn only while it
 * plays, offset px above the view's top-left corner, rising with the view.
 */
public class ImageFrame extends Frame {
	private Bitmap[] images;
	private final int loops;
	private final int frameDuration;
	private final int offset;
	private final boolean reverse;
	private final int interval;
	private final boolean delay;
	private float left;
	private float top;
	private boolean playing;
	private int step;
	private int played;
	private long nextTime;

	ImageFrame(BaseFrameView view, int index, int loops, int frameDuration, int offset,
			boolean reverse, int interval, boolean delay) {
		super(view, index, 0, false);
		// A loops value of 0 or below still plays one pass.
		this.loops = Math.max(1, loops);
		this.frameDuration = frameDuration;
		this.offset = offset;
		this.reverse = reverse;
		this.interval = interval;
		this.delay = delay;
		init();
	}

	@Override
	public void resetPosition() {
		// The stored top is the view's frame position less offset; draw also subtracts
		// frameView.offset, which makes the image rise with the view.
		left = frameView.frameX;
		top = frameView.frameY - offset;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN || playing || images == null
				|| images.length == 0) {
			return false;
		}
		playing = true;
		step = 0;
		played = 0;
		// The first image stays frameDuration ms; with delay the interval is added to that first
		// wait too. E.g. frameDuration 80, interval 500, delay true: first change at now + 580.
		nextTime = System.currentTimeMillis() + frameDuration + (delay ? interval : 0);
		return true;
	}

	/** Moves on to the next image when its time has come; true while it plays. */
	@Override
	public boolean update() {
		if (!playing) {
			return false;
		}
		long now = System.currentTimeMillis();
		if (now < nextTime) {
			return true;
		}
		nextTime = now + frameDuration;
		// Steps per pass: n images forth, or with reverse 2n - 1, the last image shown once at the
		// turn. For n = 4 with reverse, steps 0 to 6 show images 0, 1, 2, 3, 2, 1, 0.
		if (++step < (reverse ? 2 * images.length - 1 : images.length)) {
			return true;
		}
		step = 0;
		if (++played >= loops) {
			playing = false;
			return false;
		}
		// The pause between passes is interval on top of the frameDuration already added above.
		nextTime += interval;
		return true;
	}

	@Override
	public Bitmap getFrame(int hole) {
		// A step past the last image mirrors back: with n = 4, step 5 gives 2*4 - 2 - 5 = 1.
		return images[step < images.length ? step : 2 * images.length - 2 - step];
	}

	@Override
	public void draw(Camera camera, Matrix matrix, Canvas canvas, Paint paint) {
		if (playing) {
			canvas.drawBitmap(getFrame(0), left, top - frameView.offset, paint);
		}
	}

	@Override
	public void setFrames(Bitmap[] frames, Bitmap corner, Bitmap[] hoverFrames,
			Bitmap[] transitionFrames, Bitmap title, Bitmap extra1, Bitmap extra2) {
		images = frames;
	}

	@Override
	public void pause() {
		playing = false;
	}

	@Override
	public void stop() {
		playing = false;
		// Unlike pause, stop rewinds, so getFrame returns the first image again.
		step = 0;
	}

	@Override
	public void cleanUp() {
		playing = false;
		images = null;
	}
}
