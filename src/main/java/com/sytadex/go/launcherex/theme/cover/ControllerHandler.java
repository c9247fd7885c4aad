/*
 * Runs on the looper of the thread that made it and only passes the message on to the controller.
 */
package com.sytadex.go.launcherex.theme.cover;

import android.os.Handler;
import android.os.Message;

/** The controller's messages on its thread. 1: its views are up, so its settings popup is shown. */
class ControllerHandler extends Handler {
	private final CoverController mController;

	ControllerHandler(CoverController controller) {
		mController = controller;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message code is ignored.
		if (msg.what == 1) {
			mController.setPopupVisible(true);
		}
	}
}
