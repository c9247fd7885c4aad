/*
 * Draws one short burst. Built from a ShareAnimEffect, it stores that effect's sprite centre, and
 * each draw grows and fades its image there through the effect's drawSprite until 600 ms pass.
 */
package com.sytadex.go.launcherex.theme.cover.ui.effect;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** The burst where a share effect vanished: its image grows threefold round that spot and fades. */
public class BurstEffect {
	private static final long LIFE = 600;
	private final ShareAnimEffect effect;
	private final Bitmap image;
	private final float centerX;
	private final float centerY;
	private long startTime;
	public boolean active;

	BurstEffect(ShareAnimEffect effect, Bitmap image) {
		this.effect = effect;
		this.image = image;
		// Taken once, so the burst stays put even as the sprite moves.
		centerX = effect.frameView.x;
		centerY = effect.frameView.y;
		reset();
		active = true;
	}

	/** Ready to burst again from the start. */
	public void reset() {
		startTime = System.currentTimeMillis();
	}

	public void draw(Canvas canvas, Paint paint) {
		long t = System.currentTimeMillis() - startTime;
		if (!active || image == null || t >= LIFE) {
			return;
		}
		// At 300 ms, this gives scale 2 and alpha 127.
		float scale = 1f + 2f * t / LIFE;
		effect.drawSprite(canvas, paint, image, scale, (int) (255 * (LIFE - t) / LIFE),
				centerX - image.getWidth() * scale / 2, centerY - image.getHeight() * scale / 2,
				false, 0);
	}
}
