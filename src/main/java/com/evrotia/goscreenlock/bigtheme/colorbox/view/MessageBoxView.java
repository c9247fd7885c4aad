/*
 * onStart lays out the box and sets its label from the counts in Global.sLockerSettingBean.
 * updateMessage can be called again whenever those counts change.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;

/**
 * The message box: the unread messages that GO Locker counts. Dragged up, it unlocks into the
 * messages, or into the theme preview when one waits and nothing is unread.
 */
public class MessageBoxView extends IconBoxView {

	public MessageBoxView(Context context) {
		super(context, RootView.COLOR[2], R.drawable.colorbox_iconmessage);
	}

	@Override
	public void onStart() {
		super.onStart();
		updateMessage();
	}

	/** Shows where the drag goes, as BaseBoxView decides it. */
	public void updateMessage() {
		int sms = Global.sLockerSettingBean.getmSMSInt();
		// A waiting preview wins only when nothing is unread: 0 unread shows "Preview", and 3
		// unread shows "3 New".
		if (Global.sLockerSettingBean.getmThemepreviewid() != 0 && sms <= 0) {
			mMsgTipsView.setText("Preview");
		} else {
			mMsgTipsView.setText(sms > 0 ? sms + " New" : "Message");
		}
	}
}
