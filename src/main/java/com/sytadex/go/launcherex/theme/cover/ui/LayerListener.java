/*
 * A stateless pair of callbacks; implementers decide what starting and stopping do.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

/** Told to run, and to end, the effect that the cover's effect-capable layers play together. */
public interface LayerListener {
	void startEffect();

	void stopEffect();
}
