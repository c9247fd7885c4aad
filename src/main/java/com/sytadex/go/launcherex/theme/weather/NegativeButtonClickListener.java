/*
 * Runs PositiveButtonClickListener's call-then-dismiss flow for the negative button, reading
 * builder.negativeListener and passing BUTTON_NEGATIVE.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.DialogInterface;

class NegativeButtonClickListener extends PositiveButtonClickListener {

	NegativeButtonClickListener(ChoiceDialogBuilder builder, ChoiceDialog dialog) {
		super(builder, dialog);
	}

	@Override
	DialogInterface.OnClickListener listener() {
		return builder.negativeListener;
	}

	@Override
	int which() {
		return DialogInterface.BUTTON_NEGATIVE;
	}
}
