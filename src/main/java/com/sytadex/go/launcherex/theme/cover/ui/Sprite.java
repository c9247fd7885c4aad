package com.sytadex.go.launcherex.theme.cover.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/** A small image moving over the cover; subclasses move it, it draws itself. */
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

	public Sprite() {
	}

	public void draw(Canvas canvas, Paint paint) {
		if (!alive || bitmap == null) {
			return;
		}
		int oldAlpha = paint.getAlpha();
		paint.setAlpha((int) alpha);
		if (mask != null) {
			canvas.drawBitmap(mask, x + (bitmap.getWidth() - mask.getWidth()) / 2,
					y + (bitmap.getHeight() - mask.getHeight()) / 2, paint);
		}
		canvas.drawBitmap(bitmap, x, y, paint);
		paint.setAlpha(oldAlpha);
	}

	public void cleanUp() {
		bitmap = null;
		mask = null;
		alive = false;
	}
}
