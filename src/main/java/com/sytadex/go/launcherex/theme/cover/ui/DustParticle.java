/*
 * Runs one dust speck. start draws every random trait from its min-max pair and picks a random
 * screen spot. update ages it by the wall clock, picks its frame and mask, moves it, and blends
 * scale and alpha over its life. reset reruns start with ScreenInfo's current size, so a dead
 * speck can be reused instead of rebuilt.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

import android.graphics.Bitmap;

import com.sytadex.go.launcherex.theme.cover.ScreenInfo;

import java.util.Random;

/**
 * A speck of a scroll's dust trail, somewhere on the screen: its speed (px a frame), scale at birth,
 * scale at death (size), alpha, life (ms) and turn (degrees a frame) drawn between their min and
 * max; gravity adds to its fall each frame; with fade it fades out over its life. Its frames turn
 * frameInterval ms each, the masks' behind them. Gone once its life is over or off the screen.
 */
public class DustParticle extends Sprite {
	private static final Random RANDOM = new Random();
	private final Bitmap[] frames;
	private final Bitmap[] masks;
	private final int frameInterval;
	private final float minSpeedX, maxSpeedX, minSpeedY, maxSpeedY, minScale, maxScale;
	private final float minAlpha, maxAlpha, minLife, maxLife, gravity, minRotate, maxRotate;
	private final float minSize, maxSize;
	private final boolean fade;
	private int screenWidth;
	private int screenHeight;
	private float speedX, speedY, startScale, endScale, startAlpha, turn;
	private long born;

	public DustParticle(Bitmap[] frames, int frameInterval, int screenWidth, int screenHeight,
			float minSpeedX, float maxSpeedX, float minSpeedY, float maxSpeedY, float minScale,
			float maxScale, float minAlpha, float maxAlpha, float minLife, float maxLife,
			float gravity, int flags, float minRotate, float maxRotate, float minSize,
			float maxSize, boolean fade, Bitmap[] masks) {
		this.frames = frames;
		this.masks = masks;
		this.frameInterval = frameInterval;
		this.minSpeedX = minSpeedX;
		this.maxSpeedX = maxSpeedX;
		this.minSpeedY = minSpeedY;
		this.maxSpeedY = maxSpeedY;
		this.minScale = minScale;
		this.maxScale = maxScale;
		this.minAlpha = minAlpha;
		this.maxAlpha = maxAlpha;
		this.minLife = minLife;
		this.maxLife = maxLife;
		this.gravity = gravity;
		this.minRotate = minRotate;
		this.maxRotate = maxRotate;
		this.minSize = minSize;
		this.maxSize = maxSize;
		this.fade = fade;
		start(screenWidth, screenHeight);
	}

	/**
	 * Uniform in [min, max); min above max still gives a value between the two.
	 */
	private static float between(float min, float max) {
		return min + RANDOM.nextFloat() * (max - min);
	}

	private void start(int width, int height) {
		screenWidth = width;
		screenHeight = height;
		// nextInt needs a positive bound, so a zero-size screen yields 0 instead of throwing.
		x = RANDOM.nextInt(Math.max(1, width));
		y = RANDOM.nextInt(Math.max(1, height));
		speedX = between(minSpeedX, maxSpeedX);
		speedY = between(minSpeedY, maxSpeedY);
		startScale = between(minScale, maxScale);
		endScale = between(minSize, maxSize);
		startAlpha = between(minAlpha, maxAlpha);
		life = between(minLife, maxLife);
		turn = between(minRotate, maxRotate);
		rotation = 0;
		born = System.currentTimeMillis();
		alive = frames != null && frames.length > 0;
		// Running update at once sets bitmap, scale and alpha before the first draw; a life of
		// zero or less dies here.
		update();
	}

	/** Starts again, somewhere on the screen as it is now. */
	public void reset() {
		start(ScreenInfo.getWidth(), ScreenInfo.getHeight());
	}

	@Override
	public void update() {
		long age = System.currentTimeMillis() - born;
		// It stays alive up to a whole screen past the left or top edge, but not past the right or
		// bottom edge.
		if (!alive || age >= life || y > screenHeight || x > screenWidth || y < -screenHeight || x < -screenWidth) {
			alive = false;
			return;
		}
		float t = age / life;
		// Frame index comes from age: 250 ms at 100 ms a frame is 2, so with three frames and two
		// masks it picks frames[2] and masks[0].
		int index = (int) (frameInterval > 0 ? age / frameInterval : 0);
		bitmap = frames[index % frames.length];
		mask = masks != null && masks.length > 0 ? masks[index % masks.length] : null;
		x += speedX;
		y += speedY;
		speedY += gravity;
		rotation += turn;
		scale = startScale + (endScale - startScale) * t;
		// t runs from 0 to 1, so with fade a startAlpha of 200 is 150 a quarter of the way through
		// its life.
		alpha = fade ? startAlpha * (1 - t) : startAlpha;
	}
}
