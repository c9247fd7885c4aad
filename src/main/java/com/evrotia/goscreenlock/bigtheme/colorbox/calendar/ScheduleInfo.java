package com.evrotia.goscreenlock.bigtheme.colorbox.calendar;

import java.util.List;

/**
 * 日程数据实体
 */
public class ScheduleInfo {
    /**
     * The M event begin.
     */
    private long mEventBegin;
    /**
     * The M event begin str.
     */
    private String mEventBeginStr;
    /**
     * The M event end.
     */
    private long mEventEnd;
    /**
     * The M event end str.
     */
    private String mEventEndStr;
    /**
     * The M place.
     */
    private String mPlace;
    /**
     * The M has alarm.
     */
    private boolean mHasAlarm;
    /**
     * The M title.
     */
    private String mTitle;
    /**
     * The M reminders time.
     */
    private long mRemindersTime;
    /**
     * The M reminders time list.
     */
    private List mRemindersTimeList;
    /**
     * The M event id.
     */
    private long mEventId;

    /**
     * Gets m event begin str.
     *
     * @return the m event begin str
     */
    public String getmEventBeginStr() {
        return mEventBeginStr;
    }

    /**
     * Sets m event begin str.
     *
     * @param mEventBeginStr the m event begin str
     */
    public void setmEventBeginStr(String mEventBeginStr) {
        // The text form is stored on its own; setmEventBegin does not update it, nor does this
        // update the long value.
        this.mEventBeginStr = mEventBeginStr;
    }

    /**
     * Gets m event end str.
     *
     * @return the m event end str
     */
    public String getmEventEndStr() {
        return mEventEndStr;
    }

    /**
     * Sets m event end str.
     *
     * @param mEventEndStr the m event end str
     */
    public void setmEventEndStr(String mEventEndStr) {
        // Like the begin text, this is independent of mEventEnd, and nothing here checks that end
        // follows begin.
        this.mEventEndStr = mEventEndStr;
    }

    /**
     * Gets m reminders time list.
     *
     * @return the m reminders time list
     */
    public List getmRemindersTimeList() {
        // Returns the very list passed to setmRemindersTimeList, or null if it was never set;
        // callers share it, so edits through either side show in both.
        return mRemindersTimeList;
    }

    /**
     * Sets m reminders time list.
     *
     * @param mRemindersTimeList the m reminders time list
     */
    public void setmRemindersTimeList(List mRemindersTimeList) {
        // The list is kept by reference, not copied; being a raw List, nothing here fixes its
        // element type.
        this.mRemindersTimeList = mRemindersTimeList;
    }

    /**
     * Gets m reminders time.
     *
     * @return the m reminders time
     */
    public long getmRemindersTime() {
        // Held apart from the list and from mHasAlarm; no setter here keeps these three in step.
        return mRemindersTime;
    }

    /**
     * Sets m reminders time.
     *
     * @param mRemindersTime the m reminders time
     */
    public void setmRemindersTime(long mRemindersTime) {
        this.mRemindersTime = mRemindersTime;
    }

    /**
     * Gets m event id.
     *
     * @return the m event id
     */
    public long getmEventId() {
        // Stays 0 until setmEventId is called, so 0 cannot be told apart from an unset id here.
        return mEventId;
    }

    /**
     * Sets m event id.
     *
     * @param mEventId the m event id
     */
    public void setmEventId(long mEventId) {
        this.mEventId = mEventId;
    }

    /**
     * Ism has alarm boolean.
     *
     * @return the boolean
     */
    public boolean ismHasAlarm() {
        return mHasAlarm;
    }

    /**
     * Sets m has alarm.
     *
     * @param mHasAlarm the m has alarm
     */
    public void setmHasAlarm(boolean mHasAlarm) {
        this.mHasAlarm = mHasAlarm;
    }

    /**
     * Gets m place.
     *
     * @return the m place
     */
    public String getmPlace() {
        return mPlace;
    }

    /**
     * Sets m place.
     *
     * @param mPlace the m place
     */
    public void setmPlace(String mPlace) {
        this.mPlace = mPlace;
    }

    /**
     * Gets m event begin.
     *
     * @return the m event begin
     */
    public long getmEventBegin() {
        return mEventBegin;
    }

    /**
     * Sets m event begin.
     *
     * @param mEventBegin the m event begin
     */
    public void setmEventBegin(long mEventBegin) {
        this.mEventBegin = mEventBegin;
    }

    /**
     * Gets m event end.
     *
     * @return the m event end
     */
    public long getmEventEnd() {
        return mEventEnd;
    }

    /**
     * Sets m event end.
     *
     * @param mEventEnd the m event end
     */
    public void setmEventEnd(long mEventEnd) {
        this.mEventEnd = mEventEnd;
    }

    /**
     * Gets m title.
     *
     * @return the m title
     */
    public String getmTitle() {
        return mTitle;
    }

    /**
     * Sets m title.
     *
     * @param mTitle the m title
     */
    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

}
