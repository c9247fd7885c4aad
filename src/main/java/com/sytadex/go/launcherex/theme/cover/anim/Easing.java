/*
 * A single static helper with no state.
 */
package com.sytadex.go.launcherex.theme.cover.anim;

/** Eased motion between two values over a time. */
public class Easing {

	/** Eases out from from to to; gives exactly to once elapsed reaches duration. */
	public static float interpolate(float from, int to, long duration, long elapsed) {
		if (elapsed >= duration) {
			return to;
		}
		float t = 1f - (float) elapsed / duration;
		// Quadratic ease-out. From 0 to 100 over 1000 ms, at 500 ms t = 0.5 and the value is 100 −
		// 100 × 0.25 = 75. A duration of 0 returns to straight away for any elapsed time of 0 or
		// more.
		return to + (from - to) * t * t;
	}
}
