/*
 * Keeps one shared instance that builds a launch intent for whichever app handles the calendar
 * category.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.calendar;

import android.content.Context;
import android.content.Intent;

/**
 * The way into the device's calendar app.
 */
public class CalendarJumper {

	private static final CalendarJumper sJumper = new CalendarJumper();

	public static CalendarJumper getJumper() {
		return sJumper;
	}

	/** The calendar app's main screen, to be started from outside an activity. */
	public Intent getMainIntent(Context context) {
		Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_CALENDAR);
		// Without NEW_TASK, starting this intent from a context that is not an activity throws.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}
}
