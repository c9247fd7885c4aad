/*
 * Moves one tap droplet: it is built centred on the tap with a random upward velocity, and each
 * update steps it, adds gravity and fades it.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

import android.graphics.Bitmap;

import java.util.Random;

/** A droplet a tap sprays: it flies up and out from the tap, falls and fades, gone once faded or off the screen. */
public class Droplet extends Sprite {
	private static final Random RANDOM = new Random();
	private final int screenWidth;
	private final int screenHeight;
	private float speedX;
	private float speedY;

	public Droplet(int screenWidth, int screenHeight, float x, float y, Bitmap bitmap) {
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		this.bitmap = bitmap;
		this.alive = bitmap != null;
		if (bitmap != null) {
			this.x = x - bitmap.getWidth() / 2f;
			this.y = y - bitmap.getHeight() / 2f;
		}
		// Angles in [0, π) keep sin non-negative, so speedY starts upward or flat; speed is 4 to
		// 10 px a frame.
		double angle = RANDOM.nextDouble() * Math.PI;
		float speed = 4 + RANDOM.nextFloat() * 6;
		speedX = (float) (Math.cos(angle) * speed);
		speedY = (float) (-Math.sin(angle) * speed);
	}

	@Override
	public void update() {
		x += speedX;
		y += speedY;
		speedY += 0.5f;
		// Starting from Sprite's 255, alpha reaches -3 on update 43, the latest a droplet lives.
		alpha -= 6;
		if (alpha <= 0 || y > screenHeight || x > screenWidth || bitmap == null || x < -bitmap.getWidth()) {
			alive = false;
		}
	}
}
