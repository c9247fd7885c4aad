/*
 * Moves a bitmap sprite by a fixed velocity on each update, fades it in the lower half of the
 * screen, and ends it once it leaves the screen. After a press and release that both land inside
 * its box, update stops moving it and shows the sequence bitmaps in turn before ending it.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.List;
import java.util.Random;

public class FallingSprite extends Sprite implements Animatable {

	volatile float speedX;
	volatile float speedY;
	private float spin = 0f;
	private boolean released;
	private int fadeTimer;
	private boolean pressed;
	private float alphaStep;
	private Matrix matrix;
	private int screenWidth;
	private int screenHeight;
	private int offsetX;
	private int offsetY;
	private int width;
	private int height;
	private List sequence;
	public boolean slow;
	private int sway = 50;
	Paint paint = new Paint();

	private Random random = new Random();
	private static final int BREAK_STEPS = 4;
	public FallingSprite(int screenWidth, int screenHeight, float x, float y,
			Bitmap child, Bitmap bg, List sequence, int speed, boolean slow) {
		// With a null child nothing below is set, so matrix stays null.
		if (child == null) {
			return;
		}
		this.matrix = new Matrix();
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.x = x;
		this.y = y;
		this.slow = slow;
		this.alphaStep = 3f + random.nextFloat();
		// speedX falls in [-2, 4) and is pushed 0.3 away from zero, so nextFloat 0.5 gives 1.0 and
		// then 1.3.
		this.speedX = -2.0f + random.nextFloat() * 6.0f;
		speedY = speed;
		if (speedX < 0) {
			speedX -= 0.3;
		} else {
			speedX += 0.3;
		}
		this.life = 0.66f;
		this.sequence = sequence;

		this.bitmap = child;
		this.mask = bg;
		this.width = this.bitmap.getWidth();
		this.height = this.bitmap.getHeight();
		int bgWidth = 0;
		int bgHeight = 0;
		if (this.mask != null) {
			bgWidth = this.mask.getWidth();
			bgHeight = this.mask.getHeight();
		}
		// Centres the mask on the bitmap: a 40-wide bitmap and a 30-wide mask give offsetX 5, and
		// with no mask the offset is half the bitmap size.
		this.offsetX = (this.width - bgWidth) / 2;
		this.offsetY = (this.height - bgHeight) / 2;

		this.alive = true;
		alpha = 255;
		// Speed 8 on an 800 pixel screen adds 0.01 to life on each update, or 0.02 when not slow.
		if (slow) {
			spin = speedY * 1 * 1 / this.screenHeight;
		} else {
			spin = speedY * 2 * 1 / this.screenHeight;
		}
	}

	public boolean onTouch(MotionEvent ev) {
		int action = ev.getAction();
		float x = ev.getX();
		float y = ev.getY();

		boolean result = false;
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			if (contains(x, y)) {
				pressed = true;
				result = true;
			} else {
				pressed = false;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		// fadeTimer restarts here so that update begins the break sequence from its first bitmap.
		case MotionEvent.ACTION_UP:
			if (pressed) {
				if (contains(x, y)) {
					pressed = false;
					released = true;
					fadeTimer = 0;
					result = true;
				}
			}
			break;
		}
		return result;
	}

	private boolean contains(float x, float y) {
		if (x < this.x || x > (this.x + width) || y < this.y
				|| y > (this.y + height)) {
			return false;
		}
		return true;
	}

	@Override
	public void cleanUp() {
		if (bitmap != null) {
			// the bitmap is shared, so only the reference is dropped
			bitmap = null;
		}
		if (matrix != null) {
			matrix = null;
		}
		super.cleanUp();
	}

	@Override
	public void update() {
		if (released) {
			// a tapped heart stops and breaks: its pieces show BREAK_STEPS updates each, then it
			// is gone
			if (sequence != null && fadeTimer < sequence.size() * BREAK_STEPS) {
				// With three bitmaps this shows index 0 four times, then 1, then 2, over twelve
				// updates.
				bitmap = (Bitmap) sequence.get(fadeTimer++ / BREAK_STEPS);
				mask = null;
			} else {
				alive = false;
			}
			return;
		}
		x += speedX;
		y += speedY;

		// The guard stops alpha from dropping below zero.
		if (y > screenHeight * 0.52 && alpha >= alphaStep) {
			alpha -= alphaStep;
		}

		life += spin;

		// Leaving any screen edge or running out of life ends the sprite. A sprite moving up dies
		// once it is wholly above the top edge, at y <= -height.
		if (y >= screenHeight || x >= screenWidth || x <= -width || y <= -height
				|| life < 0.05) {
			alive = false;
		}
	}

}
