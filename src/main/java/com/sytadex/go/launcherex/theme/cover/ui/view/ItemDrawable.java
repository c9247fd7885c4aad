package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A tile that draws something of its own over its images. */
public interface ItemDrawable {
	/** Draws with the tile's current alpha and scale, about the centre of its box. */
	void doDraw(Canvas canvas, Paint paint, int alpha, float scale);
}
