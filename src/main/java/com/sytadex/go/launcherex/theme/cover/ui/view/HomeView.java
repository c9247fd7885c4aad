/*
 * A home tile about twice a normal tile's width (355 against 180 design units); TileView does its
 * layout and image loading.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;

/** Home tile: case 15 turns the cover off in ConfigDatabase. */
public class HomeView extends TileView {
	// x, y, width, height in design units
	private static final float[] V_BOX = { 365f, 858f, 355f, 181f };
	private static final float[] H_BOX = { 366f, 460f, 363f, 181f };

	public HomeView(Context context) {
		super(context, 15, V_BOX, H_BOX, "wp_home_bg", "wp_home");
	}
}
