/*
 * Keeps the launcher theme's purchase flag as one boolean in a private preferences file, separate
 * from ThemeDatabase's own purchased row. Both methods open the preferences anew on each call.
 */
package com.sytadex.go.launcherex.theme.purchase.utils;

import android.content.Context;

/**
 * The launcher theme's purchase flag, kept in preferences. It reads false until it is set.
 */
public class PurchaseUtils {
	private static final String PREFS = "purchase";
	private static final String KEY_PURCHASED = "purchased";

	public static boolean isPurchased(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PURCHASED, false);
	}

	public static void setPurchased(Context context, boolean purchased) {
		// commit writes synchronously, so isPurchased straight after returns the new value.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PURCHASED, purchased).commit();
	}
}
