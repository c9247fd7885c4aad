/*
 * A clock tile with no icon image; on each draw it writes the current time through
 * TileView.drawText, so the text stays current without a timer of its own.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.DateFormat;

import java.util.Date;

/** Clock tile: case 10 opens the alarm clock. */
public class TimeView extends TileView {
	// x, y, width, height in design units
	private static final float[] V_BOX = { 0f, 653f, 180f, 181f };
	private static final float[] H_BOX = { 366f, 186f, 180f, 181f };

	public TimeView(Context context) {
		super(context, 10, V_BOX, H_BOX, "wp_time_bg", null);
	}

	/** The time, in the phone's 12 or 24 hour format. */
	@Override
	public void doDraw(Canvas canvas, Paint paint, int alpha, float scale) {
		// getTimeFormat follows the phone's 12 or 24 hour setting, e.g. "3:05 PM" or "15:05".
		drawText(canvas, alpha, scale, DateFormat.getTimeFormat(mContext).format(new Date(System.currentTimeMillis())));
	}
}
