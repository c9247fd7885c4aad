/*
 * switchState asks WifiManager to flip the radio, and sends FAILED_WIFI only when the request is
 * refused. The WIFI_CHANGE status comes later from the receiver, once the system reports a settled
 * state; broadCastState can also be called directly to push the current state. Because the
 * receiver is registered in the constructor, each instance needs exactly one cleanUp.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.evrotia.goscreenlock.bigtheme.colorbox.switcher.BroadcastBean;

/**
 * Wi-Fi switch. The radio changes after switchState returns; the state comes back through the
 * system's WIFI_STATE_CHANGED_ACTION, which the constructor registers for and cleanUp() drops.
 */
class WifiHandler implements ISwitcherable {
	private Context mContext;
	private WifiManager mWifiManager;
	private BroadcastReceiver mReceiver;

	public WifiHandler(Context context) {
		mContext = context;
		// WifiManager comes from the application context, but the receiver is registered on the
		// context passed in, which is the one cleanUp unregisters from.
		mWifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Only settled states are announced, as BlueToothHandler does.
				int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
				if (state == WifiManager.WIFI_STATE_ENABLED || state == WifiManager.WIFI_STATE_DISABLED) {
					broadCastState();
				}
			}
		};
		context.registerReceiver(mReceiver, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
	}

	@Override
	public void switchState() {
		mContext.sendBroadcast(new Intent(BroadcastBean.CLICKABLE_WIFI));
		if (!mWifiManager.setWifiEnabled(!mWifiManager.isWifiEnabled())) {
			mContext.sendBroadcast(new Intent(BroadcastBean.FAILED_WIFI));
		}
	}

	@Override
	public void broadCastState() {
		Intent intent = new Intent(BroadcastBean.WIFI_CHANGE);
		intent.putExtra(BroadcastBean.STATUS, mWifiManager.isWifiEnabled() ? 1 : 0);
		mContext.sendBroadcast(intent);
	}

	@Override
	public void cleanUp() {
		// Nulling the receiver makes a second cleanUp do nothing instead of unregistering again,
		// which throws.
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}

	@Override
	public int getSwitchType() {
		return 21;
	}
}
