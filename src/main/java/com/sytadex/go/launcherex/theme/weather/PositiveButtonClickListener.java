/*
 * Turns a view click into a call on a DialogInterface listener kept on the builder. Subclasses
 * pick another listener and button constant by overriding listener() and which(), and keep
 * onClick's order.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.DialogInterface;
import android.view.View;

/**
 * Calls the builder's listener for this button, if any, then dismisses the dialog. The other
 * buttons' listeners differ only in listener() and which().
 */
class PositiveButtonClickListener implements View.OnClickListener {
	final ChoiceDialogBuilder builder;
	final ChoiceDialog dialog;

	PositiveButtonClickListener(ChoiceDialogBuilder builder, ChoiceDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	DialogInterface.OnClickListener listener() {
		return builder.positiveListener;
	}

	int which() {
		return DialogInterface.BUTTON_POSITIVE;
	}

	@Override
	public void onClick(View view) {
		// The listener runs before dismiss, so it still sees the dialog open; with no listener the
		// click only closes the dialog.
		DialogInterface.OnClickListener listener = listener();
		if (listener != null) {
			listener.onClick(dialog, which());
		}
		dialog.dismiss();
	}
}
