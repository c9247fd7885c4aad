/*
 * Long-lived service that runs switch commands sent as SWITCH_NOTIFY_ACTION broadcasts and owns a
 * torch surface held in a tiny overlay window. onCreate gets four switch handlers from
 * SwitchHandlerFactory, adds the surface to the window manager and registers a receiver. The
 * receiver reads SWITCH_STATE from the extras and either makes the handlers broadcast their state
 * or toggles one of them or the torch. onDestroy undoes this in reverse: it unregisters the
 * receiver, cleans up the handlers, then stops the torch and removes the overlay.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.evrotia.goscreenlock.bigtheme.colorbox.switcher.BroadcastBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;

public class FlashlightOpenService extends Service {
	WindowManager.LayoutParams mCallViewParams;
	/**
	 * Static, so it is visible outside the service. Set only from the result of startFlashTorch,
	 * and reset on a second toggle and in onDestroy.
	 */
	public static boolean sIsFlashlightOpen = false;

	ISwitcherable mGpraISwitcherable;
	ISwitcherable mWifiISwitcherable;
	ISwitcherable mAirISwitcherable;
	ISwitcherable mBluetoothISwitcherable;
	private WindowManager mWindowManager;
	FlashTorchSurface mFlashTorchSurface = null;

	BroadcastReceiver mReceiver;

	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Any of the four factory results may be null, so every later use checks for null first.
		mGpraISwitcherable = SwitchHandlerFactory.getFactory().getSwicher(this,
				20);
		mWifiISwitcherable = SwitchHandlerFactory.getFactory().getSwicher(this,
				21);
		mBluetoothISwitcherable = SwitchHandlerFactory.getFactory().getSwicher(
				this, 15);
		
		mAirISwitcherable = SwitchHandlerFactory.getFactory().getSwicher(this,
				19);
		

		mWindowManager = (WindowManager) getApplicationContext()
				.getSystemService(WINDOW_SERVICE);

		mFlashTorchSurface = new FlashTorchSurface(this);

		mFlashTorchSurface.setBackgroundColor(Color.BLACK);

		// 1x1 overlay window that hosts the torch surface
		mCallViewParams = new LayoutParams();

		mCallViewParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
		mCallViewParams.format = PixelFormat.RGBA_8888;
		mCallViewParams.width = 1;
		mCallViewParams.height = 1;
		mCallViewParams.gravity = Gravity.TOP | Gravity.RIGHT;
		mCallViewParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		// The surface stays attached for the whole life of the service and is removed only in
		// onDestroy.
		mWindowManager.addView(mFlashTorchSurface, mCallViewParams);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter
				.addAction(Global.SWITCH_NOTIFY_ACTION);

		mReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				Bundle bundle = intent.getExtras();
				try {
					if (bundle != null) {
						// A missing key reads as 0, so a broadcast with no state makes all four
						// handlers broadcast their state. Values 1–4 toggle a single handler, 5
						// toggles the torch, and any other value is ignored. Exceptions thrown
						// here are swallowed.
						int switchState = bundle.getInt(Global.SWITCH_STATE);
						switch (switchState) {
						case 0:
							if (mGpraISwitcherable != null) {
								mGpraISwitcherable.broadCastState();
							}
							if (mWifiISwitcherable != null) {
								mWifiISwitcherable.broadCastState();
							}
							if (mAirISwitcherable != null) {
								mAirISwitcherable.broadCastState();
							}
							if (mBluetoothISwitcherable != null) {
								mBluetoothISwitcherable.broadCastState();
							}
							
							break;
						case 1:
							if (mGpraISwitcherable != null) {
								mGpraISwitcherable.switchState();
							}
							break;
						case 2:
							if (mWifiISwitcherable != null) {
								mWifiISwitcherable.switchState();
							}
							break;
						case 3:
							if (mBluetoothISwitcherable != null) {
								mBluetoothISwitcherable.switchState();
							}
							break;
						case 4:
							if (mAirISwitcherable != null) {
								mAirISwitcherable.switchState();
							}
							break;
						case 5:
							if(sIsFlashlightOpen == false) {
								// The flag takes the value that startFlashTorch returns, so a
								// failed start leaves it false and the next request tries to start
								// again.
								sIsFlashlightOpen = mFlashTorchSurface.startFlashTorch();
							} else {
								sIsFlashlightOpen = false;
								mFlashTorchSurface.stopFlashTorch();
							}
							Intent flashIntent = new Intent(BroadcastBean.FLASH_LIGHT);
							Bundle flashBundle = new Bundle();
							// Reports the new torch state as 1 (on) or 0 (off), whether the toggle
							// succeeded or not.
							flashBundle.putInt(BroadcastBean.STATUS, sIsFlashlightOpen ? 1 : 0);
							flashIntent.putExtras(flashBundle);
							sendBroadcast(flashIntent);
							break;
						default:
							break;
						}

					}
				} catch (Exception e) {
				}
			}
		};
		
		this.registerReceiver(mReceiver, intentFilter);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

	}

	@Override
	public void onDestroy() {
		// Unregistered first, so no command can reach the handlers or the surface while they are
		// being torn down.
		this.unregisterReceiver(mReceiver);

		sIsFlashlightOpen = false;

		try {
			if (mGpraISwitcherable != null) {
				mGpraISwitcherable.cleanUp();
			}
			if (mWifiISwitcherable != null) {
				mWifiISwitcherable.cleanUp();
			}
			if (mAirISwitcherable != null) {
				mAirISwitcherable.cleanUp();
			}
			if (mBluetoothISwitcherable != null) {
				mBluetoothISwitcherable.cleanUp();
			}
		} catch (Exception e) {
		}

		try {
			// The torch is stopped before its surface is removed from the window.
			mFlashTorchSurface.stopFlashTorch();
			mWindowManager.removeView(mFlashTorchSurface);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.onDestroy();
	}
}
