/*
 * updateInfo rebuilds the view from scratch. It queries the calendar instances from now to a week
 * ahead, sorted by start, and adds one line per event until MAX_EVENTS lines exist, or a
 * placeholder line when there are none. Each line takes mTextSize when it is made, so doLocation
 * must run before updateInfo for the lines to get the scaled size.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Instances;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The calendar box's to-do face: the coming week's events of the device's calendars, soonest
 * first, one line each ("Tue 14:30  Dentist").
 */
public class EventDetalView extends LinearLayout {

	private static final int MAX_EVENTS = 4;
	/**
	 * A week in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
	 */
	private static final long WEEK = 7 * 24 * 60 * 60 * 1000L;

	private float mTextSize = 26;

	public EventDetalView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Sizes the lines to RootView's scale, which onStart has set. */
	public void doLocation() {
		mTextSize = 26 * RootView.sScaleX;
	}

	/** Reads the events again. */
	public void updateInfo() {
		removeAllViews();
		long now = System.currentTimeMillis();
		Uri.Builder range = Instances.CONTENT_URI.buildUpon();
		ContentUris.appendId(range, now);
		ContentUris.appendId(range, now + WEEK);
		Cursor cursor = getContext().getContentResolver().query(range.build(),
				new String[] { Instances.BEGIN, Instances.TITLE }, null, null, Instances.BEGIN);
		if (cursor != null) {
			// The child count doubles as the event counter, so the loop stops at four lines even
			// when more events remain.
			while (getChildCount() < MAX_EVENTS && cursor.moveToNext()) {
				addLine(DateFormat.format("EEE kk:mm", cursor.getLong(0)) + "  " + cursor.getString(1));
			}
			cursor.close();
		}
		if (getChildCount() == 0) {
			addLine("Nothing to do");
		}
	}

	private void addLine(CharSequence text) {
		TextView line = new TextView(getContext());
		line.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
		line.setTextColor(0xffffffff);
		line.setSingleLine();
		line.setEllipsize(TextUtils.TruncateAt.END);
		line.setText(text);
		addView(line);
	}

	public void doDestroy() {
		removeAllViews();
	}
}
