/*
 * A Facebook tile; TileView lays it out from these boxes and loads the background and icon by the
 * names passed up.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;

/** Facebook tile: case 13 opens the Facebook app. */
public class FacebookView extends TileView {
	// x, y, width, height in design units
	private static final float[] V_BOX = { 0f, 858f, 180f, 181f };
	private static final float[] H_BOX = { 1095f, 186f, 180f, 181f };

	public FacebookView(Context context) {
		super(context, 13, V_BOX, H_BOX, "wp_facebook_bg", "wp_facebook");
	}
}
