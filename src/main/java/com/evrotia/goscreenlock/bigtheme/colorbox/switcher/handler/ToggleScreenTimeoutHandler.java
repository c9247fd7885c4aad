/*
 * Cycles the system screen-off timeout through six preset values and broadcasts which step is
 * current. The constructor registers a content observer on the timeout setting. Each change posts
 * a message to a handler, which calls broadCastState, so outside edits lead to a broadcast, and so
 * do writes made by switchState. mIndex is the shared state, and it is re-derived from the setting
 * before each step and each broadcast. cleanUp unregisters the observer to stop those updates.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;

import com.evrotia.goscreenlock.bigtheme.colorbox.switcher.BroadcastBean;

class ToggleScreenTimeoutHandler implements ISwitcherable {

	private Context mContext;
	private Handler mHandler;
	private ContentResolver mResolver;
	private String mTimeout;
	private ToggleScreenObserver mObserver;
	private int mIndex;
	private static final String TAG = "ToggleScreenTimeoutHandler";

	public ToggleScreenTimeoutHandler(Context context) {
		this.mContext = context;
		initHandler();
		mResolver = context.getContentResolver();
		mTimeout = Settings.System.SCREEN_OFF_TIMEOUT;
		mObserver = new ToggleScreenObserver(this, mHandler);
		Uri uri = Settings.System.getUriFor(mTimeout);
		context.getContentResolver().registerContentObserver(uri, true,
				mObserver);
	}

	private void initHandler() {
		// The no-argument Handler binds to the looper of the thread that builds this object, so
		// broadcasts from observer changes run on that thread.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				broadCastState();
			}
		};
	}

	private void updateTimeOut() {
		try {
			int tmp = Settings.System.getInt(mResolver, mTimeout);
			// Maps the stored value to an index into mTimePiont; for example, 45000 falls in
			// (30000, 60000] and gives index 2. A value of 0, or a negative other than -1, matches
			// no branch. A missing setting returns early. In both cases mIndex keeps its previous
			// value.
			if (tmp <= mTimePiont[0] && tmp > 0) {
				mIndex = 0;
			} else if (tmp > mTimePiont[0] && tmp <= mTimePiont[1]) {
				mIndex = 1;
			} else if (tmp > mTimePiont[1] && tmp <= mTimePiont[2]) {
				mIndex = 2;
			} else if (tmp > mTimePiont[2] && tmp <= mTimePiont[3]) {
				mIndex = 3;
			} else if (tmp > mTimePiont[3]) {
				mIndex = 4;
			} else if (tmp == -1) {
				mIndex = 5;
			}
		} catch (Settings.SettingNotFoundException e) {
			return;
		}
	}

	private final int[] mTimePiont = new int[] { 15000, 30000, 60000, 300000, 600000, -1 };

	@Override
	public void switchState() {
		// Steps from the timeout set now, which may have changed since the last broadcast.
		updateTimeOut();
		// Index 5, the -1 entry, wraps to 0. Otherwise the index moves up one step; for example, a
		// current 60000 gives index 2, so 300000 is written next.
		if (mIndex >= 5) {
			mIndex = 0;
		} else {
			mIndex += 1;
		}
		Settings.System.putInt(mResolver, mTimeout, mTimePiont[mIndex]);
	}

	@Override
	public void cleanUp() {
		if (mObserver != null && mContext != null) {
			mContext.getContentResolver().unregisterContentObserver(mObserver);
			mObserver = null;
		}
	}

	@Override
	public void broadCastState() {
		Intent intent = new Intent(BroadcastBean.TIMEOUT_CHANGE);
		updateTimeOut();
		intent.putExtra(BroadcastBean.STATUS, mIndex);
		mContext.sendBroadcast(intent);
	}

	static class ToggleScreenObserver extends ContentObserver {
		final ToggleScreenTimeoutHandler handler;
		private final Handler mHandler;

		public ToggleScreenObserver(ToggleScreenTimeoutHandler handler, Handler localHandler) {
			super(localHandler);
			this.handler = handler;
			mHandler = localHandler;
		}

		@Override
		public void onChange(boolean selfChange) {
			mHandler.sendEmptyMessage(0);
		}
	}

	@Override
	public int getSwitchType() {
		return 2;
	}
}
