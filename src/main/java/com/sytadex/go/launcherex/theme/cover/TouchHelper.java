/*
 * One instance is shared by the layers that must not take a press together. mOwner is the layer
 * holding the gesture, or null when none does.
 */
package com.sytadex.go.launcherex.theme.cover;

/**
 * Shared by the scene layers: the layer that took a press keeps the gesture, and the others leave
 * it alone until it ends.
 */
public class TouchHelper {
	private Object mOwner;

	/** Whether the layer may take the press: no other layer holds the gesture. */
	public synchronized boolean take(Object layer) {
		if (mOwner == null) {
			mOwner = layer;
		}
		// Calling again for the holder returns true; any other layer gets false until release.
		return mOwner == layer;
	}

	/** The layer's gesture ended. */
	public synchronized void release(Object layer) {
		// A release from a layer that does not hold the gesture changes nothing.
		if (mOwner == layer) {
			mOwner = null;
		}
	}
}
