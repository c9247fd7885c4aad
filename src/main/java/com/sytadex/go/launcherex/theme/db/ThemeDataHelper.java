/*
 * Writes the purchase flag to ThemeDatabase and, unless built with notify false, broadcasts it
 * under the extra "purchased". The one-argument constructor always notifies.
 */
package com.sytadex.go.launcherex.theme.db;

import android.content.Context;
import android.content.Intent;

import com.sytadex.go.launcherex.theme.cover.AppContext;

/**
 * Hands the theme's purchase state on: keeps it in ThemeDatabase and, when asked to notify, tells
 * a showing cover through the theme-state broadcast it listens for.
 */
public class ThemeDataHelper {
	public static final String ACTION_THEME_STATE_CHANGE = "com.sytadex.go.launcherex.theme.cover.themeStateChange";
	private final Context mContext;
	private final boolean mNotify;

	public ThemeDataHelper(Context context) {
		this(true, context);
	}

	/** A null context stands for the one given to AppContext. */
	public ThemeDataHelper(boolean notify, Context context) {
		mNotify = notify;
		mContext = context != null ? context : AppContext.getContext();
	}

	/** Hands on the state that ThemeDatabase keeps. */
	public void reset() {
		// Writes back the stored value and, when notifying, broadcasts it again, so listeners can
		// resync without the state changing.
		apply(ThemeDatabase.getInstance(mContext).isPurchased());
	}

	public void apply(boolean purchased) {
		ThemeDatabase.getInstance(mContext).setPurchased(purchased);
		if (mNotify) {
			// The broadcast goes out after the database write, so a receiver reading ThemeDatabase
			// sees the new value.
			Intent intent = new Intent(ACTION_THEME_STATE_CHANGE);
			intent.putExtra("purchased", purchased);
			mContext.sendBroadcast(intent);
		}
	}
}
