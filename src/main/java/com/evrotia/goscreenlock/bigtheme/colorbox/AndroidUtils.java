/*
 * Two entry points that hand off to the lock screen's SMS launcher and to the gallery picker.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.Context;

import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;
import com.sytadex.go.launcherex.theme.cover.ui.view.GallerySelectActivity;

/** Where the cover's tiles jump to in the phone's apps. */
public class AndroidUtils {
	/** The messaging app, as the lock screen opens it. */
	public static void jumpToSms(Context context) {
		// The messaging app opens the same way the lock screen opens it.
		Global.startSMS(context);
	}

	/** A picture picked from the gallery, then shown. */
	public static void jumpToGallery(Context context) {
		// Opens the picker, and GallerySelectActivity does the rest.
		GallerySelectActivity.launchGallery(context);
	}
}
