/*
 * Has no layout of its own: it shows at most one toast in onCreate and then finishes at once.
 */
package com.sytadex.go.launcherex.theme.cover;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Shows the extra "stringId" as a toast and closes: the extra is either the text itself or the id
 * of a string resource.
 */
public class ToastActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Object message = getIntent().getExtras() == null ? null : getIntent().getExtras().get("stringId");
		if (message instanceof Integer) {
			// An Integer is taken as a string resource id and resolved to its text.
			message = getText((Integer) message);
		}
		// With no extras or no stringId nothing is shown, but the activity still finishes.
		if (message != null) {
			Toast.makeText(this, (CharSequence) message, Toast.LENGTH_LONG).show();
		}
		finish();
	}
}
