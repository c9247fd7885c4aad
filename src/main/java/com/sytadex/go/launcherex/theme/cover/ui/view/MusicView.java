/*
 * A music tile; TileView lays it out from these boxes and loads the background and icon by the
 * names passed up.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;

/** Music tile: case 6 plays a song in the music app. */
public class MusicView extends TileView {
	// x, y, width, height in design units
	private static final float[] V_BOX = { 180f, 243f, 180f, 181f };
	private static final float[] H_BOX = { 912f, 4f, 180f, 181f };

	public MusicView(Context context) {
		super(context, 6, V_BOX, H_BOX, "wp_music_bg", "wp_music");
	}
}
