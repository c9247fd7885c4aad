package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.Context;
import android.content.Intent;

import com.sytadex.go.launcherex.theme.cover.ui.view.GallerySelectActivity;

/** Where the cover's tiles jump to in the phone's apps. */
public class AndroidUtils {
	/**
	 * The messaging app, by the MIME type that the lock screen's Global.startSMS falls back on
	 * (Global itself needs the lock screen's classes).
	 */
	public static void jumpToSms(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setType("vnd.android-dir/mms-sms");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** A picture picked from the gallery, then shown. */
	public static void jumpToGallery(Context context) {
		GallerySelectActivity.launchGallery(context);
	}
}
