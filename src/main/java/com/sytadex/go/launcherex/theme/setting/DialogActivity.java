/*
 * Shows a yes/no dialog about one package and, on yes, sends the user to that package's store
 * page; a yes, a no or a cancel all end the activity. Callers go through showPackageDialog, which
 * puts the package in the intent. onCreate reads it back and builds the dialog, keeping it in
 * mDialog so that onDestroy can dismiss it.
 */
package com.sytadex.go.launcherex.theme.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.Utils;

/** Offers the store page of an app that a cover tile opens and the phone lacks. */
public class DialogActivity extends Activity {
	private static final String EXTRA_PACKAGE = "package";
	private Dialog mDialog;

	public static void showPackageDialog(Context context, String pkg) {
		Intent intent = new Intent(context, DialogActivity.class);
		intent.putExtra(EXTRA_PACKAGE, pkg);
		// NEW_TASK lets a caller holding only an application or service context start this
		// activity, which Android otherwise refuses.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the extra this is null, and both the message and the store links then carry the
		// text null.
		final String pkg = getIntent().getStringExtra(EXTRA_PACKAGE);
		// One listener serves both buttons: only the positive one opens the store, and both call
		// finish so no empty activity stays behind the closed dialog.
		DialogInterface.OnClickListener close = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					// the store app when there is one, else its web page
					Utils.gotoGooglePaly(DialogActivity.this, "market://details?id=" + pkg,
							"https://play.google.com/store/apps/details?id=" + pkg);
				}
				finish();
			}
		};
		// A back press or a touch outside cancels rather than clicks, so the cancel listener must
		// also finish.
		mDialog = new AlertDialog.Builder(this).setTitle(R.string.dialog_title)
				.setMessage(getString(R.string.dialog_content, pkg))
				.setPositiveButton(R.string.dialog_ok, close).setNegativeButton(R.string.dialog_no, close)
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						finish();
					}
				}).show();
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps the dialog from outliving its window when the activity is
		// destroyed without a button press.
		mDialog.dismiss();
		super.onDestroy();
	}
}
