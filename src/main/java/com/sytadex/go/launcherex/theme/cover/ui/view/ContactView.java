/*
 * A contacts tile; TileView lays it out from these boxes and loads the background and icon by the
 * names passed up.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;

/** Contacts tile: case 4 opens the contacts. */
public class ContactView extends TileView {
	// x, y, width, height in design units
	private static final float[] V_BOX = { 180f, 858f, 180f, 181f };
	private static final float[] H_BOX = { 0f, 460f, 180f, 181f };

	public ContactView(Context context) {
		super(context, 4, V_BOX, H_BOX, "wp_contact_bg", "wp_contacts");
	}
}
