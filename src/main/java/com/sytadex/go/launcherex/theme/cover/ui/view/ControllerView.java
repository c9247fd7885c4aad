/*
 * A settings tile. Its boxes and image names go up to TileView like the other tiles, but its
 * doDraw draws the tile's images itself, since ItemView skips them for this model.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Settings tile: case 3 applies the setting that AppContext names. */
public class ControllerView extends TileView {
	// x, y, width, height in design units
	private static final float[] V_BOX = { 360f, 243f, 180f, 181f };
	private static final float[] H_BOX = { 1095f, 4f, 180f, 181f };

	public ControllerView(Context context) {
		super(context, 3, V_BOX, H_BOX, "wp_controoler_bg", "wp_controller");
	}

	/** ItemView.onDraw leaves out the images of tile 3, so this tile draws them itself. */
	@Override
	public void doDraw(Canvas canvas, Paint paint, int alpha, float scale) {
		drawImages(canvas, paint);
	}
}
