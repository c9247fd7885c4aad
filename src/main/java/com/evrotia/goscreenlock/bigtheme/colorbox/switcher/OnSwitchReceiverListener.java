/*
 * Callback handed the Context and Intent of a received switch broadcast.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher;

import android.content.Context;
import android.content.Intent;

public interface OnSwitchReceiverListener {
	void onReiceive(Context context, Intent intent);
}
