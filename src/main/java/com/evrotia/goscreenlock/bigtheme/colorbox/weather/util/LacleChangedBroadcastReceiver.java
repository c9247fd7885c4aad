/*
 * Finishes the activity given at construction as soon as any broadcast reaches this receiver,
 * ignoring the intent's contents.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LacleChangedBroadcastReceiver extends BroadcastReceiver{
	LacleChangedBroadcastReceiver(AddChinaCityActivity activity){
		this.activity = activity;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		activity.finish();
	}
	
	final AddChinaCityActivity activity;
}
