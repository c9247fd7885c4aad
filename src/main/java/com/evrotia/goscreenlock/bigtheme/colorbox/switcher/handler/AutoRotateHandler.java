/*
 * Tracks the accelerometer-rotation system setting and announces it as AUTO_ROTATE_CHANGE with
 * STATUS 1 or 0. A content observer registered in the constructor calls broadCastState on every
 * change. So switchState only writes the setting, and the announcement follows through the
 * observer. cleanUp unregisters the observer.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.evrotia.goscreenlock.bigtheme.colorbox.switcher.BroadcastBean;

class AutoRotateHandler implements ISwitcherable {

	private Context mContext;
	private AutoRotateObserver mObserver;
	private Handler mHandler;

	public AutoRotateHandler(Context context) {
		mContext = context;
		// A Handler built with no arguments binds to the calling thread's Looper, so the
		// constructor must run on a thread that has one. Observer callbacks are delivered on that
		// thread.
		mHandler = new Handler();
		mObserver = new AutoRotateObserver(mHandler);
		Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
		context.getContentResolver().registerContentObserver(uri, true, mObserver);
	}

	private boolean isOn() {
		String auto = Settings.System.getString(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
		// A missing setting, or any value other than "1", counts as off.
		if (auto != null && auto.equals("1")) {
			return true;
		}
		return false;
	}

	@Override
	public void switchState() {
		if (isOn()) {
			Settings.System.putString(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, "0");
		} else {
			Settings.System.putString(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, "1");
		}

	}

	@Override
	public void broadCastState() {
		Intent intent = new Intent(BroadcastBean.AUTO_ROTATE_CHANGE);
		if (isOn()) {
			intent.putExtra(BroadcastBean.STATUS, 1);
		}else {
			intent.putExtra(BroadcastBean.STATUS, 0);
		}
		mContext.sendBroadcast(intent);
	}

	@Override
	public void cleanUp() {
		if (mObserver != null) {
			mContext.getContentResolver().unregisterContentObserver(mObserver);
			mObserver = null;
		}
	}

	@Override
	public int getSwitchType() {
		return 18;
	}

	class AutoRotateObserver extends ContentObserver {

		AutoRotateObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange) {
			broadCastState();
		}
	}

}
