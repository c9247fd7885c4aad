/*
 * Bundles the fields of one call entry (id, number, date text, numeric date, call type, name and
 * avatar bitmap) on top of the type tag inherited from BaseInfo. The six-argument constructor
 * fills every field except the numeric date, and the no-argument constructor leaves all fields for
 * the setters to fill. The numeric date stays 0 until setmCallDateLong is called. toString prints
 * the id, number, date text, call type and name, but leaves out the numeric date and the bitmap.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.smstool;

import android.graphics.Bitmap;

public class CallInfoBean extends BaseInfo {

    private String mCallId;
    private String mCallNumber;
    private String mCallDate;
    /**
     * Kept apart from the inherited type tag, so setting either one leaves the other unchanged.
     */
    private int mCallType;
    private long mCallDateLong;
    private String mCallName;
    private Bitmap mAvatarBitmap;

    @Override
    public String toString() {
        return "mCallId :" + mCallId + ", mCallNumber:" + mCallNumber + ", mCallDate:" + mCallDate + ", mCallType:"
                + mCallType + ", mCallName" + mCallName;
    }

    public CallInfoBean() {
        super();
    }

    public CallInfoBean(String callId, String callNumber, String callDate, int callType, String callName,
            Bitmap avatarBitmap) {
        super();
        mCallId = callId;
        mCallNumber = callNumber;
        mCallDate = callDate;
        mCallType = callType;
        mCallName = callName;
        // Only the reference is stored, so the caller and this object hold the same Bitmap
        // instance.
        mAvatarBitmap = avatarBitmap;
    }
    
    

    public long getmCallDateLong() {
        return mCallDateLong;
    }

    public void setmCallDateLong(long mCallDateLong) {
        this.mCallDateLong = mCallDateLong;
    }

    public String getmCallId() {
        return mCallId;
    }

    public void setmCallId(String mCallId) {
        this.mCallId = mCallId;
    }

    public String getmCallNumber() {
        return mCallNumber;
    }

    public void setmCallNumber(String mCallNumber) {
        this.mCallNumber = mCallNumber;
    }

    public String getmCallDate() {
        return mCallDate;
    }

    public void setmCallDate(String mCallDate) {
        this.mCallDate = mCallDate;
    }

    public int getmCallType() {
        return mCallType;
    }

    public void setmCallType(int mCallType) {
        this.mCallType = mCallType;
    }

    public String getmCallName() {
        return mCallName;
    }

    public void setmCallName(String mCallName) {
        this.mCallName = mCallName;
    }

    public Bitmap getmAvatarBitmap() {
        return mAvatarBitmap;
    }

    public void setmAvatarBitmap(Bitmap mAvatarBitmap) {
        this.mAvatarBitmap = mAvatarBitmap;
    }

}
