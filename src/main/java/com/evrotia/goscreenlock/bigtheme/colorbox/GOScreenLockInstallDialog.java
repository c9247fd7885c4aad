/*
 * An activity that only shows an install dialog. OK opens the locker's store page, and any way the
 * dialog closes finishes the activity.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Asks to install GO Locker. ComponentControlReceiver switches it off while a locker is installed.
 */
public class GOScreenLockInstallDialog extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new AlertDialog.Builder(this)
				.setTitle(R.string.Dlg_DownloadLocker_title)
				.setMessage(R.string.dialogContent_install_lock)
				.setPositiveButton(R.string.dialogok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The store link goes first and the web URL after it, and Utils chooses
						// between them.
						Utils.gotoGooglePaly(getApplicationContext(), Constants.MARKET_URL_LOCKER1, Constants.URL_LOCKER1);
					}
				})
				.setNegativeButton(R.string.dialogcancel, null)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						// The dialog closes after OK, Cancel or Back. Finishing here keeps an
						// empty activity from staying on screen.
						finish();
					}
				}).show();
	}
}
