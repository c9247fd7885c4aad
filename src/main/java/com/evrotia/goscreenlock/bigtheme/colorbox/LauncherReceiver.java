/*
 * On the scheduled check action, posts the notification when ComponentUtils says one is needed,
 * then writes the record to ComponentUtils' file so the check can see it.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The check that Classic and ApplyGoLockActivity set a day ahead (Constants.ACTION_CHECK_EXIST):
 * while neither GO Launcher nor a locker is installed, posts once the notification that opens the
 * guide, and notes it on the SD card so that it is not posted again.
 */
public class LauncherReceiver extends BroadcastReceiver {
	/**
	 * A fixed id, so a repeat post replaces the notification instead of adding one.
	 */
	private static final int NOTIFICATION_ID = 1;

	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions reaching this receiver are ignored.
		if (Constants.ACTION_CHECK_EXIST.equals(intent.getAction()) && ComponentUtils.isNeedBoardcast(context)) {
			ComponentUtils.sendNotification(context, R.drawable.ic_launcher,
					context.getString(R.string.gun_go_lanuncher), NOTIFICATION_ID);
			// Written after the post, so the next check finds the record.
			ComponentUtils.writeNotifationData(ComponentUtils.getFilePath(context), context);
		}
	}
}
