/*
 * Gives IconBoxView RootView.COLOR[5] as the background and the home icon, with a fixed label.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;

/**
 * The home box: dragged left, it just unlocks.
 */
public class HomeBoxView extends IconBoxView {

	public HomeBoxView(Context context) {
		super(context, RootView.COLOR[5], R.drawable.colorbox_iconhome);
		mMsgTipsView.setText("Home");
	}
}
