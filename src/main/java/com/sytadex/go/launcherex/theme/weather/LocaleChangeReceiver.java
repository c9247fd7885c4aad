/*
 * Holds the activity and finishes it on every broadcast it gets; which broadcasts arrive depends
 * on the filter the activity registers it with, and the activity must unregister it again.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Closes AddChinaCityActivity when the language changes while it is paused, so that it opens
 * afresh in the new language.
 */
class LocaleChangeReceiver extends BroadcastReceiver {
	final AddChinaCityActivity activity;

	LocaleChangeReceiver(AddChinaCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
}
