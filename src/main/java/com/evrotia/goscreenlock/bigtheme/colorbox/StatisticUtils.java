/*
 * Collects the values a StatisticBean is filled with. sendData marks the record under unsendKey as
 * sent.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Stand-in for the statistics server, which can't be had here: sendData sends nothing and clears
 * the record's unsent flag, as its callers expect of a send that went through.
 */
public class StatisticUtils {

	/** The device id, or "-1" when it can't be read. */
	public static String getImei(Context context) {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Needs the phone-state permission. Without it, or with no telephony service, the
			// throw is caught.
			String imei = tm.getDeviceId();
			return imei == null ? "-1" : imei;
		} catch (Throwable e) {
			return "-1";
		}
	}

	public static String getCountry(Context context) {
		return Machine.getCountry(context);
	}

	public static String getPackName(Context context) {
		return context.getPackageName();
	}

	public static void sendData(Context context, String unsendKey, StatisticBean bean) {
		// commit writes synchronously, so the flag is stored before sendData returns.
		context.getSharedPreferences(ThemeUtils.STATISTICS_NAME, Context.MODE_PRIVATE).edit()
				.putBoolean(unsendKey, false).commit();
	}
}
