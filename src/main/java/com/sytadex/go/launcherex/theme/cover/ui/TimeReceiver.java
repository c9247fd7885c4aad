package com.sytadex.go.launcherex.theme.cover.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The clock's time broadcasts (tick, time or zone set): it reads the time again. */
class TimeReceiver extends BroadcastReceiver {
	private final ClockView mClock;

	TimeReceiver(ClockView clock) {
		mClock = clock;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		mClock.updateTime();
	}
}
