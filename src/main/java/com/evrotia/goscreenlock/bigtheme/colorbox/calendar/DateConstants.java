package com.evrotia.goscreenlock.bigtheme.colorbox.calendar;

import java.util.Calendar;

/**
 * The type Date constants.
 */
public class DateConstants {
    /**
     * The constant MAX_HOUR_OF_DAY.
     */
    public static final int MAX_HOUR_OF_DAY;
    /**
     * The constant MAX_MINUTE.
     */
    public static final int MAX_MINUTE;
    /**
     * The constant MAX_SECOND.
     */
    public static final int MAX_SECOND;
    /**
     * The constant MAX_MILLISECOND.
     */
    public static final int MAX_MILLISECOND;
    /**
     * The constant MIN_HOUR_OF_DAY.
     */
    public static final int MIN_HOUR_OF_DAY;
    /**
     * The constant MIN_MINUTE.
     */
    public static final int MIN_MINUTE;
    /**
     * The constant MIN_SECOND.
     */
    public static final int MIN_SECOND;
    /**
     * The constant MIN_MILLISECOND.
     */
    public static final int MIN_MILLISECOND;
    static {
        // Read once at class load from a calendar in the default time zone and locale, so later
        // changes to either are not reflected.
        Calendar c = Calendar.getInstance();
        // For the Gregorian calendar these maxima are 23, 59, 59 and 999, and the minima below are
        // all 0.
        MAX_HOUR_OF_DAY = c.getActualMaximum(Calendar.HOUR_OF_DAY);
        MAX_MINUTE = c.getActualMaximum(Calendar.MINUTE);
        MAX_SECOND = c.getActualMaximum(Calendar.SECOND);
        MAX_MILLISECOND = c.getActualMaximum(Calendar.MILLISECOND);
        MIN_HOUR_OF_DAY = c.getActualMinimum(Calendar.HOUR_OF_DAY);
        MIN_MINUTE = c.getActualMinimum(Calendar.MINUTE);
        MIN_SECOND = c.getActualMinimum(Calendar.SECOND);
        MIN_MILLISECOND = c.getActualMinimum(Calendar.MILLISECOND);
    }
}
