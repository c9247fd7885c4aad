/*
 * Acts as a switcher that toggles the phone's vibrate state and reports it to the rest of the app.
 * The constructor registers an inner receiver for the system's vibrate-setting-changed broadcast.
 * Each such broadcast makes broadCastState send an app broadcast whose status is 1 when vibrate is
 * on for the ringer or for notifications, and 0 otherwise. switchState changes the ringer mode or
 * the vibrate settings depending on the current mode. cleanUp must be called to undo the
 * registration made at construction.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.evrotia.goscreenlock.bigtheme.colorbox.switcher.BroadcastBean;

class VibrateHandler implements ISwitcherable {

	private AudioManager mAudioManager;
	private RangerBrocast mBrocastReciver;
	private IntentFilter mFilter;
	private Context mContext;

	public VibrateHandler(Context context) {
		mContext = context;
		mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		mBrocastReciver = new RangerBrocast();
		
		mFilter = new IntentFilter();
		mFilter.addAction(AudioManager.VIBRATE_SETTING_CHANGED_ACTION);
		
		// Registration happens in the constructor, so every instance holds a live receiver until
		// cleanUp is called.
		context.registerReceiver(mBrocastReciver, mFilter);
	}

	/**
	 * @Description : 得到响铃器的状态
	 * @return true：正常响铃模式，false：振动或者静音模式
	 */
	public boolean isRingerOn() {
		// Only silent and vibrate modes count as off; normal mode, or any other value, returns
		// true.
		int ringmode = mAudioManager.getRingerMode();
		if (ringmode == AudioManager.RINGER_MODE_SILENT || ringmode == AudioManager.RINGER_MODE_VIBRATE) {
			return false;
		}
		return true;
	}

	/**
	 * @Description : 获取情景模式下的振动状态
	 */
	private boolean isVibrateOn() {
		// Vibrate counts as on if either the ringer or the notification setting is exactly
		// VIBRATE_SETTING_ON; any other setting value counts as off.
		if (mAudioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER) == AudioManager.VIBRATE_SETTING_ON
		|| mAudioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION) == AudioManager.VIBRATE_SETTING_ON) {
			return true;
		}
		return false;
	}
	
	
	public void adjustVolume(int direction, int flag) {
		int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
		
		// direction and flag are ignored; the ring volume is always set to three below the
		// maximum, e.g. a maximum of 7 gives 4, and the system volume UI is shown.
		int cv = max-3;
		mAudioManager.setStreamVolume(AudioManager.STREAM_RING, cv, AudioManager.FLAG_SHOW_UI);
	}

	/**
	 * 静音模式下切换为振动模式
	 * 振动模式下切换为静音模式
	 * 响铃模式下切换振动开关
	 * 
	 */
	@Override
	public void switchState() {
		int ringmode = mAudioManager.getRingerMode();

		if (ringmode == AudioManager.RINGER_MODE_SILENT) {
			// Both vibrate types are set before the ringer mode so that isVibrateOn agrees with
			// the new mode.
			mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
			mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
			mAudioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
		} else if (ringmode == AudioManager.RINGER_MODE_VIBRATE) {
			mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
			mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);
			mAudioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		} else {
			// In normal ring mode the ringer mode is left unchanged and only the two vibrate
			// settings are flipped together, based on the combined reading from isVibrateOn.
			if (!isVibrateOn()) {
				mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_ON);
				mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_ON);
			} else {
				mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, AudioManager.VIBRATE_SETTING_OFF);
				mAudioManager.setVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION, AudioManager.VIBRATE_SETTING_OFF);
			}
		} 
	}

	@Override
	public void broadCastState() {
		Intent intent = new Intent(BroadcastBean.VIBRATE_CHANGE);
		if (isVibrateOn()) {
			intent.putExtra(BroadcastBean.STATUS, 1);
		} else {
			intent.putExtra(BroadcastBean.STATUS, 0);
		}
		mContext.sendBroadcast(intent);
	}

	/**
	 * The null check makes a second call do nothing instead of unregistering twice.
	 */
	@Override
	public void cleanUp() {
		if (mBrocastReciver != null) {
			mContext.unregisterReceiver(mBrocastReciver);
			mBrocastReciver = null;
		}
	}

	@Override
	public int getSwitchType() {
		return 6;
	}

	/**
	 * Reacts only to the vibrate-setting-changed action and re-broadcasts the current state once
	 * for each such event.
	 */
	private class RangerBrocast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (AudioManager.VIBRATE_SETTING_CHANGED_ACTION.equals(action)) {
				broadCastState();
			}
		}
	}
}
