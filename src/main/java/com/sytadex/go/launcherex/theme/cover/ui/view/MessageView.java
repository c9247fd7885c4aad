/*
 * A messaging tile; TileView lays it out from these boxes and loads the background and icon by the
 * names passed up.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;

/** Messaging tile: case 1 opens the SMS app. */
public class MessageView extends TileView {
	// x, y, width, height in design units
	private static final float[] V_BOX = { 0f, 38f, 180f, 181f };
	private static final float[] H_BOX = { 0f, 4f, 180f, 181f };

	public MessageView(Context context) {
		super(context, 1, V_BOX, H_BOX, "wp_message_bg", "wp_messaging");
	}
}
