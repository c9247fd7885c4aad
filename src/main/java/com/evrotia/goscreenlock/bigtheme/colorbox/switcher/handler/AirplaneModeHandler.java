/*
 * Tracks airplane mode and re-announces it as AIRPLANE_CHANGE with STATUS 1 or 0. The constructor
 * registers a receiver for the system airplane-mode broadcast, and that receiver stays registered
 * until cleanUp is called. switchState writes the setting only below API 17; otherwise it just
 * sends FAILED_AIR.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import com.evrotia.goscreenlock.bigtheme.colorbox.switcher.BroadcastBean;

class AirplaneModeHandler implements ISwitcherable {
	private Context mContext;
	private BroadcastReceiver mReceiver;

	public AirplaneModeHandler(Context context) {
		mContext = context;
		IntentFilter filter = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				sendBroacast(context);
			}
		};
		context.registerReceiver(mReceiver, filter);
	}

	private boolean isOn(Context context) {
		// Reads through the stored context, not the argument. A missing setting defaults to 0,
		// which counts as off.
		return Settings.System.getInt(mContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1;
	}

	final void sendBroacast(Context context) {
		Intent intent = new Intent(BroadcastBean.AIRPLANE_CHANGE);
		if (isOn(context)) {
			intent.putExtra(BroadcastBean.STATUS, 1);
		}else {
			intent.putExtra(BroadcastBean.STATUS, 0);
		}
		context.sendBroadcast(intent);
	}

	@Override
	public void switchState() {
		if (mContext != null) {
			Intent failIntent = new Intent(BroadcastBean.CLICKABLE_AIR);
			mContext.sendBroadcast(failIntent);
			boolean status = isOn(mContext);
			int on = status ? 1 : 0;
			// From API 17 the airplane-mode setting lives in Settings.Global and ordinary apps
			// cannot write it, so only the failure broadcast goes out.
			if(Build.VERSION.SDK_INT >= 17){
				
				Intent intent = new Intent(BroadcastBean.FAILED_AIR);
				mContext.sendBroadcast(intent);
			}else {
				// Writes the inverse of the current value: when on is 1 it stores 0, and when on
				// is 0 it stores 1.
				Settings.System.putInt(mContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, (on == 0 ? 1 : 0));
				// Announces the change with the new state in the "state" extra. This handler's own
				// receiver also gets the broadcast and then sends AIRPLANE_CHANGE.
				Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
				intent.putExtra("state", !status);
				mContext.sendBroadcast(intent);
			}
			
		}
	}

	@Override
	public void broadCastState() {
		Intent intent = new Intent(BroadcastBean.AIRPLANE_CHANGE);
		if (isOn(mContext)) {
			
			intent.putExtra(BroadcastBean.STATUS, 1);
		}else {
			intent.putExtra(BroadcastBean.STATUS, 0);
		}
		mContext.sendBroadcast(intent);

	}

	@Override
	public void cleanUp() {
		// Nulling the receiver makes a second call a no-op instead of a second unregister.
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}

	@Override
	public int getSwitchType() {
		return 19;
	}

}
