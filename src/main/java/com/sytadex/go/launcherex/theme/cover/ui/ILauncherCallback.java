package com.sytadex.go.launcherex.theme.cover.ui;

import android.content.res.Configuration;

/** What the launcher tells a cover item of its life. */
public interface ILauncherCallback {
	/** The item's colours, which the launcher may change through setColor. */
	int[] COLORS = { 0xffffffff, 0xffffffff, 0xffffffff };

	/** The item lets go of its images. */
	void onDestroy();

	/** The screen turned: the item lays itself out again from CoverConfig. */
	void onConfigurationChange(Configuration newConfig);
}
