/*
 * Declares the single per-frame step that moving cover items implement.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

/** Something on the cover that moves on by one step each frame. */
public interface Animatable {
	void update();
}
