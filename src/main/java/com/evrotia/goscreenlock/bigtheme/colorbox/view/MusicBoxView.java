/*
 * Passes RootView.COLOR[0] and the music icon to IconBoxView and fixes the label; everything else
 * is inherited.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;

/**
 * The music box: dragged up, it unlocks into the music player.
 */
public class MusicBoxView extends IconBoxView {

	public MusicBoxView(Context context) {
		super(context, RootView.COLOR[0], R.drawable.colorbox_iconmusic);
		mMsgTipsView.setText("Music");
	}
}
