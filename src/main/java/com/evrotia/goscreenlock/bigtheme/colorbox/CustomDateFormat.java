/*
 * Formats a Date by a DateFormat pattern through Android's DateFormat.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Date;

/**
 * Dates written by a pattern such as "yyyy-MM-dd kk:mm", with the names of the device's language.
 */
public class CustomDateFormat {

	public static CharSequence format(String format, Date date, Context context) {
		// kk is the 1–24 hour. Names such as months and weekdays come in the device's language.
		return DateFormat.format(format, date);
	}
}
