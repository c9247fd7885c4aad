/*
 * Paints the calendar box's three-column strip: today's column and its two neighbours. Each column
 * has a weekday header and every date of the current month that falls on that weekday. Today sits
 * in the left column on Sunday, the right column on Saturday and the middle column otherwise, so
 * the strip never leaves the current week. Sizes, paint, today's date and the highlight image all
 * come from the owning CalendarBoxView. The constructor starts the thread that decodes the image,
 * and outer.drawdays draws each date cell.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;

import java.util.Calendar;

class ShowView extends View {

	final CalendarBoxView outer;

	public ShowView(final CalendarBoxView outer, final Context context) {

		super(context);
		this.outer = outer;
		// Decoding runs off the UI thread, and postInvalidate requests the repaint from that
		// thread once mBitmap is set; CalendarBoxView.onDestroy joins this thread before recycling
		// the bitmap.
		outer.mInitThread = new Thread(new Runnable() {
			public void run() {
				outer.mBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.calendar_bigicon_calendar);
				postInvalidate();
			}
		});
		outer.mInitThread.start();
	}

	/**
	 * Header labels come from calendar_view_show indexed by DAY_OF_WEEK minus one (Sunday = 1
	 * gives index 0), so the array needs seven entries. Any exception ends this frame's drawing
	 * quietly.
	 */
	protected void onDraw(Canvas aCanvas) {
		try {
			aCanvas.setDrawFilter(outer.drawFilter);
			float xRatio = Global.is480800ScreenMobile() ? 0.8f : 1.0f;
			switch (outer.mToday.get(Calendar.DAY_OF_WEEK)) {
			case Calendar.SUNDAY:
				// The highlight is centred on today's column and row and raised by a third of the
				// text size, so it surrounds the digits rather than their baseline. When the 0.8
				// ratio applies it is shrunk about that same point.
				if (null != outer.mBitmap && !outer.mBitmap.isRecycled()) {
					if (xRatio < 1) {
						aCanvas.save();
						aCanvas.scale(xRatio, xRatio, outer.mXLength, outer.mInitOY
								+ outer.mToday.get(Calendar.WEEK_OF_MONTH)
								* outer.mYLength - outer.mPaint.getTextSize() / 3);
					}
					aCanvas.drawBitmap(outer.mBitmap, outer.mXLength - (outer.mBitmap.getWidth() >> 1),
							outer.mInitOY
									+ outer.mToday.get(Calendar.WEEK_OF_MONTH)
									* outer.mYLength
									- (outer.mBitmap.getHeight() >> 1)
									- outer.mPaint.getTextSize() / 3, outer.mPaint);
					if (xRatio < 1) {
						aCanvas.restore();
					}
				}
				aCanvas.drawText(getContext().getResources().getStringArray(R.array.calendar_view_show)[outer.mToday
						.get(Calendar.DAY_OF_WEEK) - 1], outer.mXLength, outer.mInitOY, outer.mPaint);
				aCanvas.drawText(getContext().getResources().getStringArray(R.array.calendar_view_show)[outer.mToday
						.get(Calendar.DAY_OF_WEEK)], (getWidth() >> 1), outer.mInitOY, outer.mPaint);
				aCanvas.drawText(getContext().getResources().getStringArray(R.array.calendar_view_show)[outer.mToday
						.get(Calendar.DAY_OF_WEEK) + 1], getWidth()
						- outer.mXLength, outer.mInitOY, outer.mPaint);

				// Each column steps in whole weeks away from its first date until drawdays reports
				// a date outside the month. One loop goes back and the other forward (0 down and 1
				// up, or -1 down and 0 up), so no date is drawn twice. Because i is long, the
				// millisecond products are computed in long.
				for (long i = 0; outer.drawdays(
						outer.mToday.getTimeInMillis() + i * 7 * 24 * 60 * 60
								* 1000, aCanvas, outer.mXLength); i--)
					;
				for (long i = 1; outer.drawdays(
						outer.mToday.getTimeInMillis() + i * 7 * 24 * 60 * 60
								* 1000, aCanvas, outer.mXLength); i++)
					;
				// The middle column is one day after today and the right column below is two days
				// after. For Sunday the 14th in a 31-day month, the middle column draws 8 and 1
				// going back, then 15, 22 and 29 going forward.
				for (long i = -1; outer.drawdays(
						outer.mToday.getTimeInMillis() + 24 * 60 * 60 * 1000
								+ i * 7 * 24 * 60 * 60 * 1000, aCanvas,
						(getWidth() >> 1)); i--)
					;
				for (long i = 0; outer.drawdays(
						outer.mToday.getTimeInMillis() + 24 * 60 * 60 * 1000
								+ i * 7 * 24 * 60 * 60 * 1000, aCanvas,
						(getWidth() >> 1)); i++)
					;
				for (long i = -1; outer.drawdays(
						outer.mToday.getTimeInMillis() + 48 * 60 * 60 * 1000
								+ i * 7 * 24 * 60 * 60 * 1000, aCanvas, getWidth()
								- outer.mXLength); i--)
					;
				for (long i = 0; outer.drawdays(
						outer.mToday.getTimeInMillis() + 48 * 60 * 60 * 1000
								+ i * 7 * 24 * 60 * 60 * 1000, aCanvas, getWidth()
								- outer.mXLength); i++)
					;
				// Returning skips the Monday-to-Friday drawing that follows the switch.
				return;
			case Calendar.MONDAY:
			case Calendar.TUESDAY:
			case Calendar.WEDNESDAY:
			case Calendar.THURSDAY:
			case Calendar.FRIDAY:
			// Monday to Friday and any other value fall through to the middle-column drawing after
			// the switch.
			default:
				break;
			// Saturday (7) ends the week, so today goes in the right column with the two previous
			// days to its left, using header indexes 6, 5 and 4.
			case Calendar.SATURDAY: {
				if (null != outer.mBitmap && !outer.mBitmap.isRecycled()) {
					if (xRatio < 1) {
						aCanvas.save();
						aCanvas.scale(xRatio, xRatio, getWidth() - outer.mXLength, outer.mInitOY
								+ outer.mToday.get(Calendar.WEEK_OF_MONTH)
								* outer.mYLength - outer.mPaint.getTextSize() / 3);
					}
					aCanvas.drawBitmap(outer.mBitmap, getWidth() - outer.mXLength
							- (outer.mBitmap.getWidth() >> 1), outer.mInitOY
							+ outer.mToday.get(Calendar.WEEK_OF_MONTH)
							* outer.mYLength - (outer.mBitmap.getHeight() >> 1)
							- outer.mPaint.getTextSize() / 3, outer.mPaint);
					if (xRatio < 1) {
						aCanvas.restore();
					}
				}
				aCanvas.drawText(getContext().getResources().getStringArray(R.array.calendar_view_show)[outer.mToday
						.get(Calendar.DAY_OF_WEEK) - 1],
						getWidth() - outer.mXLength, outer.mInitOY, outer.mPaint);
				aCanvas.drawText(getContext().getResources().getStringArray(R.array.calendar_view_show)[outer.mToday
						.get(Calendar.DAY_OF_WEEK) - 2], getWidth() >> 1,
						outer.mInitOY, outer.mPaint);
				aCanvas.drawText(getContext().getResources().getStringArray(R.array.calendar_view_show)[outer.mToday
						.get(Calendar.DAY_OF_WEEK) - 3], outer.mXLength, outer.mInitOY,
						outer.mPaint);
				// Both loops count i upward, but the first subtracts weeks to walk back from today
				// and the second adds them starting one week ahead.
				for (long i = 0; outer.drawdays(
						outer.mToday.getTimeInMillis() - i * 7 * 24 * 60 * 60
								* 1000, aCanvas, getWidth() - outer.mXLength); i++)
					;
				for (long i = 1; outer.drawdays(
						outer.mToday.getTimeInMillis() + i * 7 * 24 * 60 * 60
								* 1000, aCanvas, getWidth() - outer.mXLength); i++)
					;
				for (long i = 0; outer.drawdays(outer.mToday
						.getTimeInMillis()
						- 24 * 60 * 60 * 1000 - i * 7 * 24 * 60 * 60 * 1000,
						aCanvas, (getWidth() >> 1)); i++)
					;
				for (long i = 1; outer.drawdays(outer.mToday
						.getTimeInMillis()
						- 24 * 60 * 60 * 1000 + i * 7 * 24 * 60 * 60 * 1000,
						aCanvas, (getWidth() >> 1)); i++)
					;
				for (long i = 0; outer.drawdays(outer.mToday
						.getTimeInMillis()
						- 48 * 60 * 60 * 1000 - i * 7 * 24 * 60 * 60 * 1000,
						aCanvas, outer.mXLength); i++)
					;
				for (long i = 1; outer.drawdays(outer.mToday
						.getTimeInMillis()
						- 48 * 60 * 60 * 1000 + i * 7 * 24 * 60 * 60 * 1000,
						aCanvas, outer.mXLength); i++)
					;
				return;
			}
			}
		// Here today is the middle column, with yesterday on the left and tomorrow on the right.
		if (null != outer.mBitmap && !outer.mBitmap.isRecycled()) {
			if (xRatio < 1) {
					aCanvas.save();
					aCanvas.scale(xRatio, xRatio, (getWidth() >> 1), outer.mInitOY
							+ outer.mToday.get(Calendar.WEEK_OF_MONTH)
							* outer.mYLength - outer.mPaint.getTextSize() / 3);
				}
				aCanvas.drawBitmap(outer.mBitmap, (getWidth() >> 1)
						- (outer.mBitmap.getWidth() >> 1), outer.mInitOY
						+ outer.mToday.get(Calendar.WEEK_OF_MONTH)
						* outer.mYLength - (outer.mBitmap.getHeight() >> 1)
						- outer.mPaint.getTextSize() / 3, outer.mPaint);
				if (xRatio < 1) {
					aCanvas.restore();
				}
		}
			// For Wednesday (4), the headers use index 3 in the middle, 2 on the left and 4 on the
			// right.
			aCanvas.drawText(getContext().getResources().getStringArray(R.array.calendar_view_show)[outer.mToday
					.get(Calendar.DAY_OF_WEEK) - 1], (getWidth() >> 1), outer.mInitOY,
					outer.mPaint);
			aCanvas.drawText(getContext().getResources().getStringArray(R.array.calendar_view_show)[outer.mToday
					.get(Calendar.DAY_OF_WEEK) - 2], outer.mXLength, outer.mInitOY,
					outer.mPaint);
			aCanvas.drawText(getContext().getResources().getStringArray(R.array.calendar_view_show)[outer.mToday
					.get(Calendar.DAY_OF_WEEK)], getWidth() - outer.mXLength,
					outer.mInitOY, outer.mPaint);
			for (long i = 0; outer.drawdays(
					outer.mToday.getTimeInMillis() - i * 7 * 24 * 60 * 60 * 1000,
					aCanvas, (getWidth() >> 1)); i++)
				;
			for (long i = 1; outer.drawdays(
					outer.mToday.getTimeInMillis() + i * 7 * 24 * 60 * 60 * 1000,
					aCanvas, (getWidth() >> 1)); i++)
				;
			for (long i = 0; outer.drawdays(outer.mToday.getTimeInMillis()
					- 24 * 60 * 60 * 1000 - i * 7 * 24 * 60 * 60 * 1000,
					aCanvas, outer.mXLength); i++)
				;
			for (long i = 1; outer.drawdays(outer.mToday.getTimeInMillis()
					- 24 * 60 * 60 * 1000 + i * 7 * 24 * 60 * 60 * 1000,
					aCanvas, outer.mXLength); i++)
				;
			// The right column is tomorrow: one loop walks back from a week before it and the
			// other walks forward from tomorrow itself.
			for (long i = -1; outer.drawdays(
					outer.mToday.getTimeInMillis() + 24 * 60 * 60 * 1000 + i * 7
							* 24 * 60 * 60 * 1000, aCanvas, getWidth()
							- outer.mXLength); i--)
				;
			for (long i = 0; outer.drawdays(
					outer.mToday.getTimeInMillis() + 24 * 60 * 60 * 1000 + i * 7
							* 24 * 60 * 60 * 1000, aCanvas, getWidth()
							- outer.mXLength); i++)
				;
		} catch (Exception e) {
		}
	}
}
