/*
 * Tracks the Bluetooth adapter and announces it as BLUE_TOOTH_CHANGE with STATUS 1 for on, 0 for
 * off and 2 for unavailable. The constructor registers a receiver for adapter-state and
 * airplane-mode changes that calls broadCastState, and cleanUp unregisters it. switchState sends
 * CLICKABLE_BLUTH, then enables or disables the adapter. When the adapter is missing or airplane
 * mode blocks it, switchState instead re-announces status 2 and shows a tip through ToastActivity.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.switcher.BroadcastBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.switcher.GoWidgetConstant;
import com.sytadex.go.launcherex.theme.cover.ToastActivity;

class BlueToothHandler implements ISwitcherable {
	private static final String TAG = "BlueToothHandler";
	private Context mContext;
	/**
	 * Result codes of isOn. The negative codes cannot collide with BluetoothAdapter state values,
	 * which the broadcast methods switch over in the same variable.
	 */
	private static final int OFF = 0;
	private static final int ON = 1;
	private static final int DISABLE = -1;
	private static final int AIR_DISABLE = -2; // 飞行模式
	private BluetoothAdapter mAdapter;
	private BlueToothReceiver mReciver;

	public BlueToothHandler(Context context) {
		mContext = context;
		mAdapter = BluetoothAdapter.getDefaultAdapter();
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		mReciver = new BlueToothReceiver();
		context.registerReceiver(mReciver, filter);
	}

	public int isOn() {
		// A device with no adapter returns DISABLE before airplane mode is checked.
		if (mAdapter == null) {
			return DISABLE;
		}
		boolean isAir = false;
		// Here airplane mode blocks Bluetooth only below Honeycomb; from Honeycomb on, only the
		// adapter state is consulted.
		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && 
				Settings.System.getInt(mContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1) {
			isAir = true;
		}
		if (isAir) {
			return AIR_DISABLE;
		} else {
			int ret = mAdapter.getState();
			// An adapter that is turning on counts as on, so a tap during turn-on disables it;
			// turning-off and off both give OFF.
			if (ret == BluetoothAdapter.STATE_ON|| ret == BluetoothAdapter.STATE_TURNING_ON) {
				return ON;
			} else {
				return OFF;
			}
		}
	}
	
	public void sendBroacast() {
		Intent intent = new Intent(BroadcastBean.BLUE_TOOTH_CHANGE);
		int status = DISABLE;
		boolean isAir = false;
		if (Settings.System.getInt(mContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1 && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			isAir = true;
		}
		if (isAir) {
			status = AIR_DISABLE;
		} else if (mAdapter != null) {
			status = mAdapter.getState();
		}
		// Uses the same mapping as broadCastState. Turning-on and turning-off states fall to the
		// default branch and send nothing, so only settled states are announced.
		switch (status) {
		case BluetoothAdapter.STATE_ON:
			intent.putExtra(BroadcastBean.STATUS, 1);
			mContext.sendBroadcast(intent);
			break;
		case BluetoothAdapter.STATE_OFF:
			intent.putExtra(BroadcastBean.STATUS, 0);
			mContext.sendBroadcast(intent);
			break;
		case DISABLE:
		case AIR_DISABLE:
			intent.putExtra(BroadcastBean.STATUS, 2);
			mContext.sendBroadcast(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void switchState() {
		if (mContext != null) {
			Intent failIntent = new Intent(BroadcastBean.CLICKABLE_BLUTH);
			mContext.sendBroadcast(failIntent);
			
			// Only results 1 and 0 touch the adapter. The resulting state change arrives through
			// the receiver, which announces it.
			int isOn = isOn();
			if (isOn == 1) {
				try {
				
					// When disable throws SecurityException, the user gets an error toast through
					// the widget toast broadcast and listeners get FAILED_BLUTH.
					mAdapter.disable();}catch(SecurityException e) {
					Intent toastIntent = new Intent(GoWidgetConstant.ACTION_GO_WIDGET_TOAST);
					toastIntent.putExtra(GoWidgetConstant.EXTRA_TOAST_STRING,
							mContext.getResources().getString(R.string.bluetooth_internal_error));
					mContext.sendBroadcast(toastIntent);
					
					try {
						Intent intent = new Intent(BroadcastBean.FAILED_BLUTH);
						mContext.sendBroadcast(intent);
					} catch (ActivityNotFoundException ex) {}
				}
			} else if (isOn == 0) {
				mAdapter.enable();
			} else if (isOn == -2) {
				// Re-announces status 2 so the switch shows unavailable, then shows the
				// airplane-mode tip. FLAG_ACTIVITY_NEW_TASK is needed when the context starting
				// the activity is not an Activity.
				sendBroacast();
				Intent intent = new Intent(mContext, ToastActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.putExtra("stringId", R.string.bluetooth_airplane_on_tips);
				mContext.startActivity(intent);
			} else {
				// Reached only for DISABLE, meaning no adapter; it does the same as the branch
				// above but with the no-adapter tip.
				sendBroacast();
				Intent intent = new Intent(mContext, ToastActivity.class);
				intent.putExtra("stringId", R.string.bluetooth_no_adapter);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mContext.startActivity(intent);
			}
		}
	}

	@Override
	public void broadCastState() {
		Intent intent = new Intent(BroadcastBean.BLUE_TOOTH_CHANGE);
		int status = DISABLE;
		boolean isAir = false;
		if (Settings.System.getInt(mContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0) == 1 && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			isAir = true;
		}
		if (isAir) {
			status = AIR_DISABLE;
		} else if (mAdapter != null) {
			status = mAdapter.getState();
		}
		// Example: with airplane mode on below Honeycomb, status is AIR_DISABLE and STATUS 2 is
		// sent even if an adapter exists.
		switch (status) {
		case BluetoothAdapter.STATE_ON:
			intent.putExtra(BroadcastBean.STATUS, 1);
			mContext.sendBroadcast(intent);
			break;
		case BluetoothAdapter.STATE_OFF:
			intent.putExtra(BroadcastBean.STATUS, 0);
			mContext.sendBroadcast(intent);
			break;
		case DISABLE:
		case AIR_DISABLE:
			intent.putExtra(BroadcastBean.STATUS, 2);
			mContext.sendBroadcast(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void cleanUp() {
		if (mReciver != null) {
			mContext.unregisterReceiver(mReciver);
			mReciver = null;
		}
	}

	@Override
	public int getSwitchType() {
		return 15;
	}

	/**
	 * Both registered actions lead here, so an airplane-mode change also refreshes the announced
	 * Bluetooth state.
	 */
	class BlueToothReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			broadCastState();
		}
	}
}
