/*
 * Reads nothing from the intent, so any broadcast it is registered for makes the same request.
 */
package com.sytadex.go.launcherex.theme.cover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A message for the theme came: the controller asks the launcher for the theme's wallpaper. */
class MessageReceiver extends BroadcastReceiver {
	private final CoverController mController;

	MessageReceiver(CoverController controller) {
		mController = controller;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Each broadcast makes one request.
		mController.sendWallpaperChange();
	}
}
