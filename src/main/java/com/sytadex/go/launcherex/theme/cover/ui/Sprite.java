/*
 * Gives every cover sprite its drawing state and a default motion. The frames constructor makes a
 * wandering icon that update scrolls sideways with wrap-around and bobs up and down, with the
 * frames cycling as its mask. Subclasses override update and set x, y, scale, alpha, rotation and
 * mask, which draw applies the same way for all.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.sytadex.go.launcherex.theme.cover.ScreenInfo;

/**
 * A small image moving over the cover; subclasses move it, it draws itself. Built with its frames,
 * it floats across its limit by itself (update), its frames turning behind its icon.
 */
public class Sprite {
	/** Top-left corner of the image. */
	public float x;
	public float y;
	public Bitmap bitmap;
	/** Drawn centred behind the image, when set. */
	public Bitmap mask;
	public float life;
	public boolean alive;
	public float alpha = 255;
	/** Drawn at this scale and turned by these degrees, about the image's centre. */
	public float scale = 1f;
	public float rotation;
	private Bitmap[] frames;
	private RectF limit;
	private float speed;
	private float span;
	private float baseY;
	private int step;

	public Sprite() {
	}

	/**
	 * Starts at (x, y) px, moving speed px a frame across limit (ratios of the screen) and back in
	 * again at its other side, rising and falling over span px; its icon drawn at width x height
	 * px when they are set.
	 */
	public Sprite(Bitmap[] frames, Bitmap icon, int x, int y, float speed, int width, int height,
			RectF limit, float span) {
		this.frames = frames;
		// createScaledBitmap makes a new bitmap only when both sizes are positive; otherwise the
		// icon itself is kept.
		this.bitmap = icon != null && width > 0 && height > 0 ? Bitmap.createScaledBitmap(icon, width, height, true) : icon;
		this.mask = frames != null && frames.length > 0 ? frames[0] : null;
		this.x = x;
		this.y = y;
		this.baseY = y;
		this.speed = speed;
		this.limit = limit;
		this.span = span;
		this.alive = true;
	}

	public void update() {
		// The empty constructor leaves frames null, so this motion runs only for sprites built
		// with frames and an image.
		if (frames == null || bitmap == null) {
			return;
		}
		step++;
		// A new mask every four updates: step 9 shows frames[2].
		mask = frames.length > 0 ? frames[step / 4 % frames.length] : null;
		x += speed;
		float left = limit.left * ScreenInfo.getWidth(), right = limit.right * ScreenInfo.getWidth();
		if (speed > 0 && x > right) {
			// Wraps to just outside the opposite edge, so the sprite slides back in instead of
			// popping into view.
			x = left - bitmap.getWidth();
		} else if (speed < 0 && x + bitmap.getWidth() < left) {
			x = right;
		}
		// y swings span/2 either side of its start, one full swing about every 188 updates.
		y = baseY + span / 2 * (float) Math.sin(step / 30.0);
	}

	public void draw(Canvas canvas, Paint paint) {
		if (!alive || bitmap == null) {
			return;
		}
		// The caller's paint gets its own alpha back afterwards.
		int oldAlpha = paint.getAlpha();
		paint.setAlpha((int) alpha);
		int saved = canvas.save();
		float cx = x + bitmap.getWidth() / 2f, cy = y + bitmap.getHeight() / 2f;
		canvas.rotate(rotation, cx, cy);
		canvas.scale(scale, scale, cx, cy);
		if (mask != null) {
			canvas.drawBitmap(mask, x + (bitmap.getWidth() - mask.getWidth()) / 2,
					y + (bitmap.getHeight() - mask.getHeight()) / 2, paint);
		}
		canvas.drawBitmap(bitmap, x, y, paint);
		canvas.restoreToCount(saved);
		paint.setAlpha(oldAlpha);
	}

	public void cleanUp() {
		bitmap = null;
		mask = null;
		alive = false;
	}
}
