/*
 * Single-method callback; isGame carries the controller setting read by StateQueryTask.
 */
package com.sytadex.go.launcherex.theme.db;

/** The answer of a StateQueryTask: whether the controller is on. */
public interface StateCallback {
	void onSettingChanged(boolean isGame);
}
