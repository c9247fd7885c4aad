/*
 * Keeps the cover's on/off flag as a named row in ThemeDatabase. Each getInstance builds a new
 * wrapper, but all state lives in the database, so every wrapper reads the same value.
 */
package com.sytadex.go.launcherex.theme.db;

import android.content.Context;

/** The cover's configuration, kept in the theme's database: whether the cover is on. It starts on. */
public class ConfigDatabase {
	private static final String ENABLED = "enabled";
	private final ThemeDatabase mDatabase;

	private ConfigDatabase(Context context) {
		mDatabase = ThemeDatabase.getInstance(context);
	}

	public static ConfigDatabase getInstance(Context context) {
		return new ConfigDatabase(context);
	}

	public void setEnabled(boolean enabled) {
		mDatabase.setState(ENABLED, enabled);
	}

	public boolean isEnabled() {
		return mDatabase.getState(ENABLED, true);
	}
}
