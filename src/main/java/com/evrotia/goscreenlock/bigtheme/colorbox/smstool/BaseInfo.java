/*
 * Holds an integer type tag, 0 until setType is called, for subclasses to share.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.smstool;

/***
 * 基础基类
 */
public class BaseInfo {
    /** 类型标识 */
    private int mType;

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

}
