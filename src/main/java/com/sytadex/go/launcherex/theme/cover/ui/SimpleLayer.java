/*
 * Overrides partRounds to return 0, while playEffect reads ActionLayer's own count and can start
 * part-way into a round.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

/** A layer (ActionLayer) that rests on its first frame until the cover's effect plays it. */
public class SimpleLayer extends ActionLayer {

	public SimpleLayer(Context context, Bitmap[] startFrames, Bitmap[] stopFrames,
			Bitmap startCorner, Bitmap stopCorner, Bitmap startTop, Bitmap stopTop, int cornerX,
			int cornerY, int offset, Rect showRect, boolean pure, float touchX, float touchY,
			int startDuration, int stopDuration, int fromX, int fromY, int duration, int startLoop,
			int stopLoop, boolean reverse, int interval, boolean startDelay, boolean stopDelay,
			Bitmap clock, Bitmap[] clockFrames, Bitmap center, int clockX, int clockY,
			boolean running, String value, int selectCount, String clockPath, int clockRight,
			int clockBottom, float scale, boolean effectSupported) {
		super(context, startFrames, stopFrames, startCorner, stopCorner, startTop, stopTop, cornerX,
				cornerY, offset, showRect, pure, touchX, touchY, startDuration, stopDuration, fromX,
				fromY, duration, startLoop, stopLoop, reverse, interval, startDelay, stopDelay, clock,
				clockFrames, center, clockX, clockY, running, value, selectCount, clockPath,
				clockRight, clockBottom, scale, effectSupported, false, null, null);
	}

	@Override
	protected int partRounds() {
		// playEffect bypasses this with super.partRounds(), so only other callers see 0.
		return 0;
	}

	/** Plays its shown part from the given part of a round: its rounds (at least one), or for ever with loop. */
	public void playEffect(float from, boolean loop) {
		int rounds = super.partRounds();
		// Any negative count, or loop, becomes -1.
		play(loop || rounds < 0 ? -1 : rounds);
		// from is a share of one round and moves playStart back after play: from 0.5 with a 2000
		// ms round starts 1000 ms in.
		playStart -= (long) (from * roundTime());
	}
}
