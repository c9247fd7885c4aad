/*
 * Flies one drag particle. The constructor centres its first frame on the finger and sets its
 * starting speed. Each update ages it by the clock, picks a frame, moves and accelerates it, and
 * blends scale, alpha and turn linearly by the share of its life spent.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

import android.graphics.Bitmap;

/**
 * A particle a drag leaves at the finger: it moves off at the drag's speed plus its own (px a
 * frame), speeding up by its acceleration, and over its life (ms) goes from scaleFrom to scaleTo,
 * alphaFrom to alphaTo and turns by rotation degrees. Its frames turn frameInterval ms each. Gone
 * once its life is over or off the screen.
 */
public class SequenceParticle extends Sprite {
	private final Bitmap[] frames;
	private final int screenWidth;
	private final int screenHeight;
	private final int lifeTime;
	private float speedX;
	private float speedY;
	private final float accelX, accelY, scaleFrom, scaleTo, alphaFrom, alphaTo, turn;
	private final int frameInterval;
	private final long born;

	public SequenceParticle(Bitmap[] frames, int screenWidth, int screenHeight, int x, int y,
			int dragSpeedX, int lifeTime, float speedX, float speedY, float accelX, float accelY,
			float scaleFrom, float scaleTo, float alphaFrom, float alphaTo, float rotation,
			int frameInterval) {
		this.frames = frames;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.lifeTime = lifeTime;
		// The drag's speed adds only to the horizontal speed.
		this.speedX = dragSpeedX + speedX;
		this.speedY = speedY;
		this.accelX = accelX;
		this.accelY = accelY;
		this.scaleFrom = scaleFrom;
		this.scaleTo = scaleTo;
		this.alphaFrom = alphaFrom;
		this.alphaTo = alphaTo;
		this.turn = rotation;
		this.frameInterval = frameInterval;
		// It needs a non-null first frame; otherwise bitmap stays null and the first update ends
		// it.
		this.alive = frames != null && frames.length > 0 && frames[0] != null;
		this.bitmap = alive ? frames[0] : null;
		if (alive) {
			this.x = x - bitmap.getWidth() / 2f;
			this.y = y - bitmap.getHeight() / 2f;
		}
		this.scale = scaleFrom;
		this.alpha = alphaFrom;
		this.born = System.currentTimeMillis();
	}

	@Override
	public void update() {
		long age = System.currentTimeMillis() - born;
		// !alive is tested first, so a null bitmap is never read; a lifeTime of 0 or less ends the
		// particle before the division below.
		if (!alive || age >= lifeTime || x > screenWidth || y > screenHeight || x < -bitmap.getWidth()
				|| y < -bitmap.getHeight()) {
			alive = false;
			return;
		}
		float t = (float) age / lifeTime;
		bitmap = frames[(int) (frameInterval > 0 ? age / frameInterval : 0) % frames.length];
		x += speedX;
		y += speedY;
		speedX += accelX;
		speedY += accelY;
		scale = scaleFrom + (scaleTo - scaleFrom) * t;
		alpha = alphaFrom + (alphaTo - alphaFrom) * t;
		// With rotation 90, it is drawn at 45 degrees halfway through its life.
		rotation = turn * t;
	}
}
