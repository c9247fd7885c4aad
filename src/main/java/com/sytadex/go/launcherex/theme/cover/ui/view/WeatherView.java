/*
 * A weather tile about twice a normal tile's width (360 against 180 design units); TileView does
 * its layout and image loading.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;

/** Weather tile: case 2 opens the add-city screen. */
public class WeatherView extends TileView {
	// x, y, width, height in design units
	private static final float[] V_BOX = { 180f, 38f, 360f, 181f };
	private static final float[] H_BOX = { 183f, 4f, 363f, 181f };

	public WeatherView(Context context) {
		super(context, 2, V_BOX, H_BOX, "wp_weather_bg", "weather_default");
	}
}
