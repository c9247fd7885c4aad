/*
 * A single short-lived particle drawn by a ShareAnimEffect. Its start point, direction and speed
 * are fixed at creation from the effect's view position and random source. Each draw works out its
 * age and hands place, alpha and turn to the effect's drawSprite; after LIFE ms it draws nothing.
 */
package com.sytadex.go.launcherex.theme.cover.ui.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A spark thrown out from where a share effect vanished: it flies off, turning, and fades in a second. */
public class Sparkle {
	private static final long LIFE = 1000;
	private final ShareAnimEffect effect;
	private final Bitmap image;
	private final float startX;
	private final float startY;
	/** Pixels per millisecond. */
	private final float speedX;
	private final float speedY;
	private final long startTime;

	Sparkle(ShareAnimEffect effect, Bitmap image) {
		this.effect = effect;
		this.image = image;
		startX = effect.frameView.x;
		startY = effect.frameView.y;
		double angle = effect.random.nextDouble() * 2 * Math.PI;
		// Speed lies between 0.1 and 0.3 px/ms, so over one second it travels 100 to 300 px.
		float speed = 0.1f + effect.random.nextFloat() * 0.2f;
		speedX = (float) Math.cos(angle) * speed;
		speedY = (float) Math.sin(angle) * speed;
		startTime = System.currentTimeMillis();
	}

	public void draw(Canvas canvas, Paint paint) {
		long t = System.currentTimeMillis() - startTime;
		if (image == null || t >= LIFE) {
			return;
		}
		// Alpha falls linearly from 255 to 0: at t = 250, 255 * 750 / 1000 = 191. The last
		// argument grows 0.36 per ms, reaching 360 at the end of its life.
		effect.drawSprite(canvas, paint, image, 1f, (int) (255 * (LIFE - t) / LIFE),
				startX + speedX * t, startY + speedY * t, true, t * 0.36f);
	}
}
