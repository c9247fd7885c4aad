/*
 * Joins asset parts into one APK. getAttachInfo reports whether parts exist. doMergeFileTask
 * concatenates them, on its own thread, into getMergeFileName() and then posts message 0 to the
 * handler.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.Context;
import android.os.Handler;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * A GO Launcher APK may ship inside this theme as parts under assets/attach/ (named so that their
 * sorted order is the file's order). The parts are joined into getMergeFileName() to be installed.
 */
public class MergeUtil {

	/**
	 * The asset folder holding the parts.
	 */
	private static final String ATTACH_DIR = "attach";

	/** An APK attach when parts ship, else null. */
	public static AttachInfo getAttachInfo(Context context) {
		String[] parts = listParts(context);
		// A missing folder lists as empty, and an I/O error gives null. Both mean there is no
		// attach.
		if (parts == null || parts.length == 0) {
			return null;
		}
		AttachInfo info = new AttachInfo();
		info.mAttachState = AttachInfo.ATTACH_TYPE_APK;
		return info;
	}

	public static String getMergeFileName() {
		return Constants.THEME_INFO_PATH + "GOLauncherEX.apk";
	}

	/** Joins the parts off the UI thread, then posts a message to the handler, merged or not. */
	public static void doMergeFileTask(final Handler handler, final Context context) {
		new Thread() {
			@Override
			public void run() {
				String[] parts = listParts(context);
				if (parts != null) {
					// Plain string order. For example, "p10" sorts before "p2", so part names need
					// fixed-width numbers.
					Arrays.sort(parts);
					OutputStream out = null;
					try {
						new java.io.File(Constants.THEME_INFO_PATH).mkdirs();
						// Opening the stream truncates any earlier merged file.
						out = new FileOutputStream(getMergeFileName());
						byte[] buffer = new byte[8192];
						for (String part : parts) {
							InputStream in = context.getAssets().open(ATTACH_DIR + "/" + part);
							for (int n; (n = in.read(buffer)) > 0;) {
								out.write(buffer, 0, n);
							}
							in.close();
						}
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						try {
							if (out != null) {
								out.close();
							}
						} catch (Exception e) {
						}
					}
				}
				// Sent whether the join finished, failed or had no parts, so message 0 does not
				// tell success.
				handler.sendEmptyMessage(0);
			}
		}.start();
	}

	private static String[] listParts(Context context) {
		try {
			return context.getAssets().list(ATTACH_DIR);
		} catch (Exception e) {
			return null;
		}
	}
}
