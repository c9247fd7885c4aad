/*
 * Mutable holder for the lock screen's current state: theme preview, weather data, date display
 * and format, lock and unlock sounds, vibration, full screen, background, time format, missed
 * calls, new messages, battery and music mode. Each value has its own getter and setter with no
 * synchronization. Unset fields keep Java defaults of 0, false or null. Only the missed call and
 * message counts are checked on the way in, both clamped to 0..99.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.util;

import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherDataBean;

public class LockerSettingBean {
	/**
	 * Set to 0 explicitly; the other fields rely on Java default values.
	 */
	private int mThemepreviewid = 0;
	/**
	 * Stored by reference; the setter neither copies nor checks the weather data.
	 */
	private WeatherDataBean mWeatherDataBean;
	private boolean mIsDisplayDate;
	private boolean mIslocksound;
	private boolean mIsunlocksound;
	private boolean mIsquake;
	private boolean mIsFullScreen;
	private String mThemeNameStr;
	private String mDateFormatStr;
	private int mLockBGInt; // 锁屏背景

	public int getmThemepreviewid() {
		return mThemepreviewid;
	}

	public void setmThemepreviewid(int themepreviewid) {
		this.mThemepreviewid = themepreviewid;
	}

	public WeatherDataBean getmWeatherDataBean() {
		return mWeatherDataBean;
	}

	public void setmWeatherDataBean(WeatherDataBean weatherDataBean) {
		this.mWeatherDataBean = weatherDataBean;
	}

	/**
	 * @return 时间后面的日期是否显示
	 */
	public boolean ismIsDisplayDate() {
		return mIsDisplayDate;
	}

	/**
	 * @param pIsDisplayDate
	 *            时间后面的日期是否显示
	 */
	public void setmIsDisplayDate(boolean pIsDisplayDate) {
		this.mIsDisplayDate = pIsDisplayDate;
	}

	public String getmDateFormatStr() {
		return mDateFormatStr;
	}

	public void setmDateFormatStr(String pDateFormatStr) {
		this.mDateFormatStr = pDateFormatStr;
	}

	/**
	 * 是否开启声效
	 * 
	 * @return
	 */
	public boolean ismIslocksound() {
		return mIslocksound;
	}

	/***
	 * 是否开启声效
	 */
	public void setmIslocksound(boolean pIslocksound) {
		this.mIslocksound = pIslocksound;
	}

	/**
	 * 声音开关
	 * 
	 * @return
	 */
	public boolean ismIsunlocksound() {
		return mIsunlocksound;
	}

	/**
	 * 声音开关
	 */
	public void setmIsunlocksound(boolean pIsunlocksound) {
		this.mIsunlocksound = pIsunlocksound;
	}

	/**
	 * 主题名称
	 * 
	 * @return
	 */
	public String getmThemeNameStr() {
		return mThemeNameStr;
	}

	/**
	 * 主题名称
	 */
	public void setmThemeNameStr(String pThemeNameStr) {
		this.mThemeNameStr = pThemeNameStr;
	}

	/***
	 * 震动开关
	 */
	public boolean ismIsquake() {
		return mIsquake;
	}

	/***
	 * 震动开关
	 */
	public void setmIsquake(boolean pIsquake) {
		this.mIsquake = pIsquake;
	}

	/** 时间显示格式：参数值为24,则以24小时显示,参数值为12,则按12小时显示 */
	private int mTime24Int;

	/**
	 * get方法 时间显示格式：参数值为24,则以24小时显示,参数值为12,则按12小时显示
	 * 
	 * @return int 时间显示格式
	 */
	public int getmTime24Int() {
		return mTime24Int;
	}

	/**
	 * set方法 时间显示格式：参数值为24,则以24小时显示,参数值为12,则按12小时显示
	 * 
	 * @param pTime24Int
	 *            时间显示格式
	 */
	public void setmTime24Int(int pTime24Int) {
		this.mTime24Int = pTime24Int;
	}

	/** 未接来电数 */
	private int mCallInt;

	/**
	 * get方法 未接来电数
	 * 
	 * @return int 未接来电数
	 */
	public int getmCallInt() {
		return mCallInt;
	}

	/**
	 * set方法 未接来电数，限制在0~99
	 * 
	 * @param pCallInt
	 *            未接来电数
	 */
	public void setmCallInt(int pCallInt) {
		// Clamps the count to 0..99, so the stored value never exceeds two digits, e.g. 150
		// becomes 99 and -3 becomes 0.
		if (pCallInt < 0) {
			this.mCallInt = 0;
		} else if (pCallInt > 99) {
			this.mCallInt = 99;
		} else {
			this.mCallInt = pCallInt;
		}
	}

	/** 新短信数 */
	private int mSMSInt;

	/**
	 * get方法 新短信数
	 * 
	 * @return int 新短信数
	 */
	public int getmSMSInt() {
		return mSMSInt;
	}

	/**
	 * set方法 新短信数，限制在0~99
	 * 
	 * @param pMSMInt
	 *            新短信数
	 */
	public void setmSMSInt(int pMSMInt) {
		// Same clamping as setmCallInt: 120 is stored as 99 and any negative count as 0.
		if (pMSMInt < 0) {
			this.mSMSInt = 0;
		} else if (pMSMInt > 99) {
			this.mSMSInt = 99;
		} else {
			this.mSMSInt = pMSMInt;
		}
	}

	/**
	 * 电池状态
	 */
	private int mBatteryStateInt;

	/**
	 * 获取电池状态
	 * 
	 * @return 电池状态
	 */
	public int getmBatteryStateInt() {
		return mBatteryStateInt;
	}

	/**
	 * 设置电池状态
	 * 
	 * @param pBatteryStateInt
	 *            电池状态
	 */
	public void setmBatteryStateInt(int pBatteryStateInt) {
		// Stored as given; the bean defines no range or meaning for the state code.
		this.mBatteryStateInt = pBatteryStateInt;
	}

	/**
	 * 电池电量
	 */
	private int mBatteryLevelInt;

	/**
	 * 获取电池电量
	 * 
	 * @return 电池电量
	 */
	public int getmBatteryLevelInt() {
		return mBatteryLevelInt;
	}

	/**
	 * 设置电池电量
	 * 
	 * @param pBatteryLevelInt
	 *            电池电量
	 */
	public void setmBatteryLevelInt(int pBatteryLevelInt) {
		// No clamping here, unlike the call and message counts.
		this.mBatteryLevelInt = pBatteryLevelInt;
	}

	/***
	 * 获取当前背景颜色
	 * @return
	 */
	public int getmLockBGInt() {
		return mLockBGInt;
	}

	/**
	 * 设置当前背景颜色
	 * @param pLockBGInt
	 */
	public void setmLockBGInt(int pLockBGInt) {
		this.mLockBGInt = pLockBGInt;
	}

	/**是否是全屏*/
	public boolean ismIsFullScreen() {
		return mIsFullScreen;
	}

	/**是否是全屏*/
	public void setmIsFullScreen(boolean pIsFullScreen) {
		this.mIsFullScreen = pIsFullScreen;
	}

	/**
	 * Music mode code with no range check; it reads 0 until set.
	 */
	private int mMusicModeInt;

	/**
	 * @return the mMusicModeInt
	 */
	public int getmMusicModeInt() {
		return mMusicModeInt;
	}

	/**
	 * @param pMusicModeInt the mMusicModeInt to set
	 */
	public void setmMusicModeInt(int pMusicModeInt) {
		this.mMusicModeInt = pMusicModeInt;
	}

}
