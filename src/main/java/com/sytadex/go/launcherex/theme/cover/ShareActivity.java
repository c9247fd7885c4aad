/*
 * Shows the share dialog layout and waits for one of its two buttons to be pressed; either button
 * closes the dialog.
 */
package com.sytadex.go.launcherex.theme.cover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;

/**
 * The theme's share dialog that the share effect opens: share the theme, or pass. A share is kept
 * in "share_preferen"/"share_key", which the effect reads so as to offer it no more.
 */
public class ShareActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_dialog_container);
		findViewById(R.id.textview_share).setOnClickListener(this);
		findViewById(R.id.share_pass).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.textview_share) {
			// commit writes the flag before the share sheet opens, so the flag is kept even if the
			// user backs out of the chooser.
			getSharedPreferences("share_preferen", Context.MODE_PRIVATE).edit()
					.putInt("share_key", 1).commit();
			Intent send = new Intent(Intent.ACTION_SEND);
			send.setType("text/plain");
			send.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_content_title));
			send.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content));
			// The chooser lists any app that accepts plain text.
			startActivity(Intent.createChooser(send, getString(R.string.share_theme)));
		}
		// Both buttons end here, the pass button with nothing else done.
		finish();
	}
}
