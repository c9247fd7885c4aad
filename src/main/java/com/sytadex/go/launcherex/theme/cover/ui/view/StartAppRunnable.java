/*
 * A Runnable that only calls distributeFunction on the ItemView it was given, so the launch can be
 * posted to run later.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

/** Opens the tapped tile's app once it has grown. */
class StartAppRunnable implements Runnable {
	private final ItemView mView;

	StartAppRunnable(ItemView view) {
		mView = view;
	}

	@Override
	public void run() {
		mView.distributeFunction();
	}
}
