/*
 * Reads and writes two cover flags in a private SharedPreferences file. One instance is kept and
 * handed out, always built on the application context in place of the caller's own. If a different
 * application context turns up, the instance is replaced.
 */
package com.sytadex.go.launcherex.theme.db;

import android.content.Context;
import android.content.SharedPreferences;

/** The cover's settings, kept in preferences: whether its tiles show, whether the controller is on. */
public class SettingsStore {
	private static final String PREFS = "cover_settings";
	private static final String ITEMS_VISIBLE = "items_visible";
	private static final String CONTROLLER_ENABLED = "controller_enabled";
	private static SettingsStore sInstance;
	private final Context mContext;
	private final SharedPreferences mPrefs;

	private SettingsStore(Context context) {
		mContext = context;
		mPrefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static synchronized SettingsStore getInstance(Context context) {
		Context app = context.getApplicationContext();
		// Contexts are compared by identity, so only another application context object causes a
		// rebuild.
		if (sInstance == null || sInstance.mContext != app) {
			sInstance = new SettingsStore(app);
		}
		return sInstance;
	}

	/** The tiles show unless turned off. */
	public boolean isItemsVisible() {
		return mPrefs.getBoolean(ITEMS_VISIBLE, true);
	}

	/** Off until turned on. */
	public boolean isControllerEnabled() {
		return mPrefs.getBoolean(CONTROLLER_ENABLED, false);
	}

	public void setControllerEnabled(boolean enabled) {
		// commit writes synchronously before returning, so a read straight after sees the new
		// value.
		mPrefs.edit().putBoolean(CONTROLLER_ENABLED, enabled).commit();
	}
}
