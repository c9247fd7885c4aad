/*
 * switchState announces the click and flips the data setting. On success it calls broadCastState,
 * which reads the setting back and sends GPRS_CHANGE with status 1 or 0. cleanUp has nothing to
 * release, because no receiver is registered.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.evrotia.goscreenlock.bigtheme.colorbox.switcher.BroadcastBean;

/**
 * Mobile-data switch (Android 8.0 on). TelephonyManager changes the setting at once, so the new
 * state is broadcast right after the toggle. Where the platform refuses it for want of
 * MODIFY_PHONE_STATE, FAILED_APN is announced instead.
 */
class GprsHandler implements ISwitcherable {
	private Context mContext;
	private TelephonyManager mTelephonyManager;

	public GprsHandler(Context context) {
		mContext = context;
		mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	@Override
	public void switchState() {
		mContext.sendBroadcast(new Intent(BroadcastBean.CLICKABLE_APN));
		try {
			mTelephonyManager.setDataEnabled(!mTelephonyManager.isDataEnabled());
			broadCastState();
		} catch (SecurityException e) {
			mContext.sendBroadcast(new Intent(BroadcastBean.FAILED_APN));
		}
	}

	@Override
	public void broadCastState() {
		Intent intent = new Intent(BroadcastBean.GPRS_CHANGE);
		intent.putExtra(BroadcastBean.STATUS, mTelephonyManager.isDataEnabled() ? 1 : 0);
		mContext.sendBroadcast(intent);
	}

	@Override
	public void cleanUp() {
	}

	@Override
	public int getSwitchType() {
		return 20;
	}
}
