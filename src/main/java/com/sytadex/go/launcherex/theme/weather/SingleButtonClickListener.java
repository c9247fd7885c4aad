/*
 * Runs the same flow for a lone button: builder.cancelListener, if set, hears BUTTON_NEUTRAL, and
 * then the dialog is dismissed.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.DialogInterface;

/** The lone button, which closes the dialog. */
class SingleButtonClickListener extends PositiveButtonClickListener {

	SingleButtonClickListener(ChoiceDialogBuilder builder, ChoiceDialog dialog) {
		super(builder, dialog);
	}

	@Override
	DialogInterface.OnClickListener listener() {
		return builder.cancelListener;
	}

	@Override
	int which() {
		return DialogInterface.BUTTON_NEUTRAL;
	}
}
