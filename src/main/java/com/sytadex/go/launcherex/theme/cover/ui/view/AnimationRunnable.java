/*
 * A Runnable that only calls resetAnimation on the ItemView it was given, so that call can be
 * posted to run later.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

/** Ends a tile's animation: the grown tile and the faded ones come back as they were. */
class AnimationRunnable implements Runnable {
	private final ItemView mView;

	AnimationRunnable(ItemView view) {
		mView = view;
	}

	@Override
	public void run() {
		mView.resetAnimation();
	}
}
