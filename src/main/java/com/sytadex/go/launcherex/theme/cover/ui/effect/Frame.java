/*
 * All frames of one view work on the same BaseFrameView, so a frame that moves its sprite moves
 * the shared x and y for the others too. Subclasses must supply touch handling, drawing, slot
 * lookup and images; the step and lifecycle hooks default to doing nothing.
 */
package com.sytadex.go.launcherex.theme.cover.ui.effect;

import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;

/**
 * One animation shown by a BaseFrameView: it answers touches, moves on in update (or
 * advanceFrame) and draws itself at its view's place.
 */
public abstract class Frame {
	public BaseFrameView frameView;
	/** Its place among its view's frames. */
	public int index;
	public int frameIndex;
	public boolean isFrontCover;

	public Frame(BaseFrameView view, int index, int frameIndex, boolean isFrontCover) {
		this.frameView = view;
		this.index = index;
		this.frameIndex = frameIndex;
		this.isFrontCover = isFrontCover;
	}

	/** Puts the frame at its view's place, ready to start. */
	public void init() {
		// init is only resetPosition; subclasses that need more must override it.
		resetPosition();
	}

	/** Takes the view's place again, after the view moved: its sprite starts from the view's centre. */
	public void resetPosition() {
		// Overwrites the shared sprite centre with the view's centre.
		frameView.x = frameView.posX;
		frameView.y = frameView.posY;
	}

	public abstract boolean onTouchEvent(MotionEvent event);

	public abstract void draw(Camera camera, Matrix matrix, Canvas canvas, Paint paint);

	/** One step of a frame that runs by itself; true when it wants to be drawn again at once. */
	public boolean update() {
		// By default a frame never asks to be redrawn.
		return false;
	}

	/** One step of a frame played by its view; true while it plays. */
	public boolean advanceFrame() {
		// Defaults to update, so a subclass that overrides only update steps the same either way.
		return update();
	}

	/** The image shown in the given slot. */
	public abstract Bitmap getFrame(int hole);

	/** Gives the frame its images: the main row, a corner image and the rows and images of its later stages. */
	public abstract void setFrames(Bitmap[] frames, Bitmap corner, Bitmap[] hoverFrames,
			Bitmap[] transitionFrames, Bitmap title, Bitmap extra1, Bitmap extra2);

	public void pause() {
	}

	public void stop() {
	}

	public void startEffect() {
	}

	public void stopEffect() {
	}

	public void cleanUp() {
	}
}
