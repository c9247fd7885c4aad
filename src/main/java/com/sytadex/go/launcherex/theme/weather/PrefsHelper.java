/*
 * Wraps one preferences file with a single editor made at construction. The put methods stage
 * values on that editor, and they reach the file only when commit runs, while getString reads what
 * is already committed.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file: reads, and writes that take effect on commit.
 */
class PrefsHelper {
	private final SharedPreferences mPrefs;
	private final SharedPreferences.Editor mEditor;

	/** mode is a Context.MODE_ value, e.g. 1 for MODE_WORLD_READABLE. */
	PrefsHelper(Context context, String prefsName, int mode) {
		mPrefs = context.getSharedPreferences(prefsName, mode);
		// One editor for the object's whole life, so puts from several calls pile up until one
		// commit.
		mEditor = mPrefs.edit();
	}

	void putString(String key, String value) {
		mEditor.putString(key, value);
	}

	void putFloat(String key, float value) {
		mEditor.putFloat(key, value);
	}

	void putInt(String key, int value) {
		mEditor.putInt(key, value);
	}

	void commit() {
		// commit writes the staged values before returning, on the calling thread.
		mEditor.commit();
	}

	String getString(String key, String def) {
		return mPrefs.getString(key, def);
	}
}
