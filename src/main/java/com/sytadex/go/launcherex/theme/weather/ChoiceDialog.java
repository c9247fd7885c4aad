/*
 * A plain Dialog built with a theme resource id; ChoiceDialogBuilder supplies its content, and the
 * button listeners hold it so they can dismiss it.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.app.Dialog;
import android.content.Context;

/**
 * The dialog that ChoiceDialogBuilder fills.
 */
public class ChoiceDialog extends Dialog {

	public ChoiceDialog(Context context, int themeResId) {
		super(context, themeResId);
	}
}
