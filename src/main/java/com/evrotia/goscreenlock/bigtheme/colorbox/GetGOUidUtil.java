/*
 * Reads the launcher's channel id from a raw resource in the launcher's own package, and falls
 * back to Machine.getUid.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.Context;

public class GetGOUidUtil {

	/** GO Launcher's channel id from its raw/uid, else this theme's own (Machine.getUid). */
	public static String getLauncherUid(Context context) {
		Context remote = createRemoteContext(context, Constants.PACKAGE_LAUNCHER);
		if (remote != null) {
			int id = remote.getResources().getIdentifier("uid", "raw", Constants.PACKAGE_LAUNCHER);
			if (id != 0) {
				try {
					java.io.InputStream in = remote.getResources().openRawResource(id);
					// A single read of at most 64 bytes is taken as the whole id, decoded with the
					// default charset and trimmed.
					byte[] bytes = new byte[64];
					int length = in.read(bytes);
					in.close();
					if (length > 0) {
						return new String(bytes, 0, length).trim();
					}
				} catch (Exception e) {
				}
			}
		}
		// Reached when the package, the raw resource or its content is missing, or the read
		// throws.
		return Machine.getUid(context);
	}

	/** The context of another installed package, or null when it is missing. */
	public static Context createRemoteContext(Context context, String packageName) {
		try {
			// CONTEXT_IGNORE_SECURITY allows loading the other package's resources. A missing
			// package makes the call throw, and null is returned.
			return context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
		} catch (Exception e) {
			return null;
		}
	}
}
