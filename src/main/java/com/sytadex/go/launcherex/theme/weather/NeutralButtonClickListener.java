/*
 * Runs the same flow for the third button: builder.thirdListener, if set, hears BUTTON_NEUTRAL,
 * and then the dialog is dismissed.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.DialogInterface;

/** The third button. */
class NeutralButtonClickListener extends PositiveButtonClickListener {

	NeutralButtonClickListener(ChoiceDialogBuilder builder, ChoiceDialog dialog) {
		super(builder, dialog);
	}

	@Override
	DialogInterface.OnClickListener listener() {
		return builder.thirdListener;
	}

	@Override
	int which() {
		return DialogInterface.BUTTON_NEUTRAL;
	}
}
