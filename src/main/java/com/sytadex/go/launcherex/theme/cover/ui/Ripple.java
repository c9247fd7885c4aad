/*
 * Animates a repeating, rising ring purely from the clock. update derives position, scale, alpha
 * and active from the time since construction, and draw paints the ring only while it is active,
 * clipped to area.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * A ring that spreads from its place (startX, startY) and rises, again and again: active while it
 * spreads (1.5 s, growing to twice its size and fading), then it waits 1 s. It shows within area, when set.
 */
public class Ripple extends Sprite {
	private static final long SPREAD = 1500, WAIT = 1000;
	public boolean touchable;
	public int width;
	public int height;
	public float startX;
	public float startY;
	public Rect area = new Rect();
	public boolean active;
	private long begin = System.currentTimeMillis();

	public Ripple() {
		alive = true;
	}

	@Override
	public void update() {
		// At 4000 ms this gives 1500, the start of the wait; at 750 ms t is 0.5, scale 1.5, alpha
		// about 127 and the ring has risen half its height.
		long age = (System.currentTimeMillis() - begin) % (SPREAD + WAIT);
		active = age < SPREAD;
		float t = (float) age / SPREAD;
		x = startX;
		y = startY - t * height;
		scale = 1 + t;
		alpha = 255 * (1 - t);
	}

	@Override
	public void draw(Canvas canvas, Paint paint) {
		if (active) {
			int saved = canvas.save();
			if (!area.isEmpty()) {
				canvas.clipRect(area);
			}
			super.draw(canvas, paint);
			canvas.restoreToCount(saved);
		}
	}
}
