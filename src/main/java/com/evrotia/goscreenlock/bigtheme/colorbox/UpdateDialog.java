/*
 * Activity without a layout of its own that, on creation, shows a single dialog asking the user to
 * update, via ViewPageActivity.updateGoLauncher. The dialog text is English, or Chinese when the
 * default locale's language is "zh". Pressing the button or back finishes the activity, and
 * onDestroy dismisses the dialog.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.Locale;

public class UpdateDialog extends Activity {
	// go大桌面升级对话框
	private Dialog mUpdateDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		displayUpdateGoLauncherDialog();
	}

	private void displayUpdateGoLauncherDialog() {
		String title = "Please update GOLauncher";
		String message = "Please upgrade your GO Launcher to obtain the best experience.";
		String yes = "Update";
		// Only the language code is compared, so both zh-CN and zh-TW get the Chinese text.
		boolean isChinese = Locale.getDefault().getLanguage().equals("zh");
		if (true == isChinese) {
			title = "请升级GO桌面";
			message = "请升级您的GO桌面，以获得更好体验";
			yes = "升级";
		}
		mUpdateDialog = new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(yes,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								ViewPageActivity.updateGoLauncher(UpdateDialog.this);
								finish();
							}
						}).setOnKeyListener(new DialogInterface.OnKeyListener() {

					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							finish();
						}
						// Returning false leaves the key unconsumed, so the dialog's own back
						// handling still runs after finish().
						return false;
					}
				}).show();
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog from outliving the activity's window; nulling the field
		// makes a second pass a no-op.
		if (mUpdateDialog != null) {
			mUpdateDialog.dismiss();
			mUpdateDialog = null;
		}
		super.onDestroy();
	}
}
