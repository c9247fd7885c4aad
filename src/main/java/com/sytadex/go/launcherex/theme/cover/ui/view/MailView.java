/*
 * A mail tile; TileView lays it out from these boxes and loads the background and icon by the
 * names passed up.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;

/** Mail tile: case 11 opens the mail app. */
public class MailView extends TileView {
	// x, y, width, height in design units
	private static final float[] V_BOX = { 180f, 653f, 180f, 181f };
	private static final float[] H_BOX = { 549f, 186f, 180f, 181f };

	public MailView(Context context) {
		super(context, 11, V_BOX, H_BOX, "wp_mail_bg", "wp_mail");
	}
}
