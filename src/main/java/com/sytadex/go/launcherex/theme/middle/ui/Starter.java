/*
 * A single method to start a flip.
 */
package com.sytadex.go.launcherex.theme.middle.ui;

/** Something that flips on request: speed is the host's, looping flips through all images and back. */
public interface Starter {
	void flip(float speed, boolean looping);
}
