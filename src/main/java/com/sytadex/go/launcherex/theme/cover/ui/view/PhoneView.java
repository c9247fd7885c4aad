/*
 * A phone tile; TileView lays it out from these boxes and loads the background and icon by the
 * names passed up.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;

/** Phone tile: case 14 opens the dialler. */
public class PhoneView extends TileView {
	// x, y, width, height in design units
	private static final float[] V_BOX = { 0f, 243f, 180f, 181f };
	private static final float[] H_BOX = { 729f, 4f, 180f, 181f };

	public PhoneView(Context context) {
		super(context, 14, V_BOX, H_BOX, "wp_phone_bg", "wp_phone");
	}
}
