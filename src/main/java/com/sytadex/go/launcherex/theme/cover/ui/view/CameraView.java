/*
 * A camera tile: TileView does all its layout, image loading and drawing from the two boxes and
 * image names passed up here.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;

/** Camera tile: case 12 takes a photo through SelectActivity. */
public class CameraView extends TileView {
	// x, y, width, height in design units
	private static final float[] V_BOX = { 0f, 448f, 180f, 181f };
	private static final float[] H_BOX = { 183f, 186f, 180f, 181f };

	public CameraView(Context context) {
		super(context, 12, V_BOX, H_BOX, "wp_camera_bg", "wp_camera");
	}
}
