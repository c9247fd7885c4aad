package com.evrotia.goscreenlock.bigtheme.colorbox.calendar;

/**
 * 异步查询接口
 */
public interface OnQueryDataListener {
    /**
     * Query finish.
     *
     * @param isSuccess the is success
     * @param obj       the obj
     * @param extras    the extras
     */
    void onQueryFinish(boolean isSuccess, Object obj, Object extras);
}
