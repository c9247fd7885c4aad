/*
 * Holds, in public fields, the state a view and its Frame objects read and write directly. Its own
 * behaviour is minimal: draw paints bitmap at frameX and frameY less offset, touches go unclaimed,
 * it is never locked or paused, and cleanUp does nothing.
 */
package com.sytadex.go.launcherex.theme.cover.ui.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * An item of the cover that shows frames (Frame): its images, its place and the state its frames
 * share. By itself it draws its bitmap at its place, raised by offset.
 */
public class BaseFrameView {
	public Context context;
	public Bitmap bitmap;
	public Bitmap backBitmap;
	public Bitmap hoverBitmap;
	/** The image a frame shows now. */
	public Bitmap currentBitmap;
	/** Where the frames may go. */
	public Rect bounds;
	/** Top-left corner of the item. */
	public int frameX;
	public int frameY;
	public int frameWidth;
	public int frameHeight;
	public float scaledWidth;
	public float scaledHeight;
	/** How far the item is raised above its place. */
	public float offset;
	/** Centre of the item. */
	public float posX;
	public float posY;
	/** Centre of a frame's moving sprite. */
	public float x;
	public float y;
	/** The heading a sprite's image is drawn in. */
	public float directionX;
	public float directionY;
	public int selectedIndex;
	/** 0 once a frame's effect is over. */
	public int status;
	/** Degrees the sprite is turned, less rotationOffset. */
	public int rotation;
	public int rotationOffset;
	public boolean visible = true;
	public boolean launched;

	public void draw(Camera camera, Matrix matrix, Canvas canvas, Paint paint) {
		if (visible && bitmap != null) {
			// A positive offset draws it higher; an invisible view or a null bitmap draws nothing.
			canvas.drawBitmap(bitmap, frameX, frameY - offset, paint);
		}
	}

	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	public boolean isLocked() {
		return false;
	}

	public boolean isPaused() {
		return false;
	}

	public void cleanUp() {
	}
}
