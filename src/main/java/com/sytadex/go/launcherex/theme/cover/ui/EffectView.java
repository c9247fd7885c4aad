/*
 * Draws and animates a gear widget. resize maps the ratio fields to a pixel box, update turns
 * wall-clock time into a shared frame counter, and draw places the base, gear, four spokes and
 * centre inside that box. The public ratio fields must be set before init, which computes the box
 * from them. onTouch toggles paused, which freezes the counter.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.sytadex.go.launcherex.theme.cover.CoverController;

import java.util.List;

/**
 * A gear with four spokes around a centre, on a base image filling its box (ratios of the
 * screen). Places are ratios of the box, images are drawn at their size times scaleX, scaleY. While
 * not paused the gear turns through its frames and the spokes through theirs (a frame each 100
 * ms); a tap in its touch area (ratios of the box, when touch is enabled) stops or starts it.
 */
public class EffectView {
	private static final long FRAME_TIME = 100;
	public boolean paused;
	public float scaleX = 1f;
	public float scaleY = 1f;
	public float leftRatio;
	public float topRatio;
	public float rightRatio;
	public float bottomRatio;
	public Bitmap baseBitmap;
	public boolean touchEnabled;
	public float touchLeft;
	public float touchRight;
	public float touchTop;
	public float touchBottom;
	public Bitmap gearBitmap;
	public float gearX;
	public float gearY;
	public float spokeTopX;
	public float spokeTopY;
	public float spokeRightX;
	public float spokeRightY;
	public float spokeBottomX;
	public float spokeBottomY;
	public float spokeLeftX;
	public float spokeLeftY;
	public Bitmap centerBitmap;
	public float centerX;
	public float centerY;
	private final CoverController controller;
	private int width;
	private int height;
	private final Rect box = new Rect();
	private List<Bitmap> gearFrames;
	private List<Bitmap> spokeFrames;
	private int frame;
	/**
	 * When the counter last advanced, less any leftover under one frame.
	 */
	private long turned;
	private boolean pressed;

	public EffectView(int width, int height, CoverController controller) {
		this.width = width;
		this.height = height;
		this.controller = controller;
	}

	public void init(Context context, List<Bitmap> gearFrames, List<Bitmap> spokeFrames) {
		this.gearFrames = gearFrames;
		this.spokeFrames = spokeFrames;
		// Uses the ratio fields as they are now; changing them later has no effect until the next
		// resize.
		resize(width, height, true);
		prepare();
	}

	public void resize(int width, int height, boolean portrait) {
		this.width = width;
		this.height = height;
		box.set((int) (leftRatio * width), (int) (topRatio * height), (int) (rightRatio * width),
				(int) (bottomRatio * height));
	}

	/** Turns on from now. */
	public void prepare() {
		// Without this, time since construction would count as turning and jump several frames on
		// the first update.
		turned = System.currentTimeMillis();
	}

	public void update() {
		long now = System.currentTimeMillis();
		if (paused) {
			// Keeps the clock current while paused, so unpausing resumes from the same frame
			// instead of skipping ahead.
			turned = now;
		} else if (now - turned >= FRAME_TIME) {
			// With 250 ms elapsed, this adds two frames and sets turned 50 ms back, carrying the
			// remainder into the next step.
			frame += (now - turned) / FRAME_TIME;
			turned = now - (now - turned) % FRAME_TIME;
		}
	}

	public void draw(Canvas canvas, Paint paint) {
		if (baseBitmap != null && !baseBitmap.isRecycled()) {
			canvas.drawBitmap(baseBitmap, null, box, paint);
		}
		drawAt(canvas, pick(gearFrames, gearBitmap), gearX, gearY, paint);
		Bitmap spoke = pick(spokeFrames, null);
		drawAt(canvas, spoke, spokeTopX, spokeTopY, paint);
		drawAt(canvas, spoke, spokeRightX, spokeRightY, paint);
		drawAt(canvas, spoke, spokeBottomX, spokeBottomY, paint);
		drawAt(canvas, spoke, spokeLeftX, spokeLeftY, paint);
		drawAt(canvas, centerBitmap, centerX, centerY, paint);
	}

	private Bitmap pick(List<Bitmap> frames, Bitmap still) {
		// Both image sets share one counter; an empty or null list falls back to still, which is
		// gearBitmap for the gear and nothing for the spokes.
		return frames == null || frames.isEmpty() ? still : frames.get(frame % frames.size());
	}

	/** The image centred on (x, y), ratios of the box. */
	private void drawAt(Canvas canvas, Bitmap image, float x, float y, Paint paint) {
		if (image != null && !image.isRecycled()) {
			// A box starting at x 100 and 400 wide, with x 0.5, gives a centre at 300.
			float cx = box.left + x * box.width(), cy = box.top + y * box.height();
			float w = image.getWidth() * scaleX / 2, h = image.getHeight() * scaleY / 2;
			canvas.drawBitmap(image, null, new RectF(cx - w, cy - h, cx + w, cy + h), paint);
		}
	}

	public boolean onTouch(MotionEvent event) {
		// Touch point as ratios of the box; max(1, ...) avoids dividing by zero when the box is
		// empty.
		float x = (event.getX() - box.left) / Math.max(1, box.width());
		float y = (event.getY() - box.top) / Math.max(1, box.height());
		boolean inside = touchEnabled && x >= touchLeft && x <= touchRight && y >= touchTop && y <= touchBottom;
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				pressed = inside;
				return inside;
			case MotionEvent.ACTION_UP:
				// Toggles only if both the down and the up fell inside the touch area.
				if (pressed && inside) {
					paused = !paused;
				}
				pressed = false;
				return inside;
			case MotionEvent.ACTION_CANCEL:
				pressed = false;
				return false;
			default:
				// Moves stay claimed for as long as the gesture began inside.
				return pressed;
		}
	}

	public void cleanUp() {
		pressed = false;
	}
}
