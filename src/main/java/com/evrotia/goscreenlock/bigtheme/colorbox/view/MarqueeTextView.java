/*
 * A TextView runs its marquee only while focused, so isFocused always answers true, and a repeat
 * limit of -1 keeps the text scrolling for as long as it is shown.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * One line of text that scrolls when it is too long for its width, as a caller's name may be. It
 * scrolls without the focus, which a lock screen's views never get.
 */
public class MarqueeTextView extends TextView {

	public MarqueeTextView(Context context) {
		super(context);
		setSingleLine();
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
