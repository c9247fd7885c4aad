/*
 * Two helpers: the external storage path and a dp-to-pixel conversion.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.Context;
import android.os.Environment;

public class FileUtil {

	/** The external storage root, or "" when it can't be had; never throws. */
	public static String getSdDirectory() {
		try {
			return Environment.getExternalStorageDirectory().getPath();
		} catch (Throwable e) {
			return "";
		}
	}

	public static int dip2px(float dip, Context context) {
		// The +0.5 rounds positive results to the nearest pixel. For example, 3 dip at density 1.5
		// gives 4.5 + 0.5, so 5 px.
		return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
