/*
 * On a purchase it calls onSettingChanged(true) and nothing else. A message saying the theme is
 * not bought is ignored, so this receiver can only turn the setting on.
 */
package com.sytadex.go.launcherex.theme.cover;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Hears that the theme was bought: the purchase response for this theme's item (state 1), or the
 * theme's own state change with purchased true. The controller then turns on and keeps it so.
 */
class ThemeStateReceiver extends BroadcastReceiver {
	private static final String ITEM_ID = "com_sytadex_go_launcherex_theme_supercolorful";
	private final CoverController mController;

	ThemeStateReceiver(CoverController controller) {
		mController = controller;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		boolean bought;
		if ("go.launcherex.purchase.state.RESPONSE".equals(intent.getAction())) {
			// Both the item id and state 1 must match; a missing state reads as 0.
			bought = ITEM_ID.equals(intent.getStringExtra("itemId")) && intent.getIntExtra("state", 0) == 1;
		} else {
			// Any other action is judged by its purchased extra, which is false when absent.
			bought = intent.getBooleanExtra("purchased", false);
		}
		if (bought) {
			mController.onSettingChanged(true);
		}
	}
}
