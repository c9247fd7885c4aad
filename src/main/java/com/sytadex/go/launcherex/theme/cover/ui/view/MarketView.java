/*
 * A store tile; TileView lays it out from these boxes and loads the background and icon by the
 * names passed up.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;

/** Store tile: case 5 opens the store app. */
public class MarketView extends TileView {
	// x, y, width, height in design units
	private static final float[] V_BOX = { 540f, 38f, 180f, 181f };
	private static final float[] H_BOX = { 549f, 4f, 180f, 181f };

	public MarketView(Context context) {
		super(context, 5, V_BOX, H_BOX, "wp_market_bg", "wp_market");
	}
}
