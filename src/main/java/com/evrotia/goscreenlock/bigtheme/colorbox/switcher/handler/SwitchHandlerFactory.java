/*
 * getSwicher maps a numeric switch type to a new handler on each call. The caller owns the
 * returned handler and its cleanUp, and unknown types get an EmptySwitchHandler rather than null.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

import android.content.Context;
import android.os.Build;

/**
 * Builds the handler for a switch type. The handlers register their listeners with new Handler(),
 * so call it on a thread with a Looper.
 */
public class SwitchHandlerFactory {
	private static final SwitchHandlerFactory sFactory = new SwitchHandlerFactory();

	public static SwitchHandlerFactory getFactory() {
		return sFactory;
	}

	public ISwitcherable getSwicher(Context context, int type) {
		switch (type) {
		case 2:
			return new ToggleScreenTimeoutHandler(context);
		case 6:
			return new VibrateHandler(context);
		case 8:
			return new MtkGprsHandler();
		case 15:
			return new BlueToothHandler(context);
		case 18:
			return new AutoRotateHandler(context);
		case 19:
			return new AirplaneModeHandler(context);
		case 20:
			// TelephonyManager offers the data switch from Android 8.0 on
			return Build.VERSION.SDK_INT >= 26 ? new GprsHandler(context) : new EmptySwitchHandler();
		case 21:
			return new WifiHandler(context);
		// With an empty handler as the fallback, callers never need a null check.
		default:
			return new EmptySwitchHandler();
		}
	}
}
