/*
 * Updates the main layer before the second layer, and does nothing when there is no cover info.
 */
package com.sytadex.go.launcherex.theme.cover;

/** Loads the images of the controller's scene layers off the main thread. */
class PrepareMapsThread extends Thread {
	private final CoverController mController;
	private final CoverInfo mCoverInfo;

	PrepareMapsThread(CoverController controller, String name, CoverInfo coverInfo) {
		super(name);
		mController = controller;
		mCoverInfo = coverInfo;
	}

	@Override
	public void run() {
		if (mCoverInfo != null) {
			mController.updateMainLayerMaps(mCoverInfo);
			mController.updateSecondLayerMaps(mCoverInfo);
		}
	}
}
