/*
 * A calendar tile with no icon image; instead it writes today's short weekday and day of the month
 * through TileView.drawText. The text is formatted anew on every draw, so it follows the date
 * without any timer of its own.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.DateFormat;

/** Calendar tile: case 9 opens the calendar app. */
public class CalendarView extends TileView {
	// x, y, width, height in design units
	private static final float[] V_BOX = { 540f, 243f, 180f, 181f };
	private static final float[] H_BOX = { 0f, 186f, 180f, 181f };

	public CalendarView(Context context) {
		super(context, 9, V_BOX, H_BOX, "wp_calendar_bg", null);
	}

	/** Today: the weekday and the day of the month. */
	@Override
	public void doDraw(Canvas canvas, Paint paint, int alpha, float scale) {
		// E.g. a Monday the 3rd shows as "Mon 3" in an English locale.
		drawText(canvas, alpha, scale, DateFormat.format("EEE d", System.currentTimeMillis()));
	}
}
