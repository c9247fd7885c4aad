package com.sytadex.go.launcherex.theme.cover.ui;

/** A part of the cover that holds images while it is shown. */
public interface ItemController {
	/** Lets go of the images. */
	void cleanUp();
}
