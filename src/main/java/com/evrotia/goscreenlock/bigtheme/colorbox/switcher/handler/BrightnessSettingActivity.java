/*
 * Makes the screen brightness of this activity's window match the system brightness setting, then
 * closes the activity about 10 ms later. onCreate reads the setting through getScreenBrightness,
 * applies it to the window, and posts a delayed message that the handler answers by calling
 * finish().
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessSettingActivity extends Activity {

	private Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int brightness = getScreenBrightness(this);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// The system setting is on a 0–255 scale and the window wants 0.0–1.0, so it is divided by
		// 255: 128 gives about 0.502. If the read failed, 0 is used.
		params.screenBrightness = Float.valueOf(brightness) / 255;
		getWindow().setAttributes(params);
		initHandler();
		// The message content is ignored; any message makes the handler finish the activity.
		mHandler.sendEmptyMessageDelayed(1, 10);
	}

	private void initHandler() {
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				BrightnessSettingActivity.this.finish();
				return;
			}
		};
	}

	public int getScreenBrightness(Context context) {
		// Stays 0 when the setting cannot be read, because the exception is only printed.
		int value = 0;
		ContentResolver cr = context.getContentResolver();
		try {
			value = Settings.System.getInt(cr,
					Settings.System.SCREEN_BRIGHTNESS);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}
}
