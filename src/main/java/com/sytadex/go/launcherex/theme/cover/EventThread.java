/*
 * The reload runs on this thread, and readers of DataProvider wait on its lock until it ends.
 * Nothing happens if AppContext.init has not run.
 */
package com.sytadex.go.launcherex.theme.cover;

import android.content.Context;

/** The launcher's event 1, the theme's data changed: reads the cover's config again, off the main thread. */
class EventThread extends Thread {
	EventThread() {
		super("EventThread");
	}

	@Override
	public void run() {
		Context context = AppContext.getContext();
		if (context != null) {
			DataProvider.getInstance(context).load();
		}
	}
}
