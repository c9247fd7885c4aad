/*
 * A Handler that ticks the flip card: on message 0 it advances the selected frame, asks the view
 * to redraw and schedules the next tick. It stops by itself once the view is not running or has no
 * frames.
 */
package com.sytadex.go.launcherex.theme.middle.ui;

import android.os.Handler;
import android.os.Message;

import com.sytadex.go.launcherex.theme.cover.ui.effect.Frame;

import java.util.List;

/**
 * The flip card's clock: message 0 moves its shown frame on and has the host redraw it, every
 * FRAME_TIME ms while the card runs and until its frames are cleaned up.
 */
public class FlipHandler extends Handler {
	static final long FRAME_TIME = 40;
	private final CoverFlipView view;

	public FlipHandler(CoverFlipView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		List frames = view.getFrames();
		if (msg.what != 0 || !view.running || frames == null) {
			return;
		}
		((Frame) frames.get(view.selectedIndex)).update();
		view.refresh();
		// Removing any pending message 0 first keeps a single tick queued, so extra sends cannot
		// speed up the clock.
		removeMessages(0);
		sendEmptyMessageDelayed(0, FRAME_TIME);
	}
}
