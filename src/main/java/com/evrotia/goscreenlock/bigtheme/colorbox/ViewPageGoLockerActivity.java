/*
 * Shows a page with one download button leading to a store listing, or, when started with the
 * download extra set to 2, opens that listing at once and closes.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class ViewPageGoLockerActivity extends Activity implements View.OnClickListener {
	private Button mDownloadButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int type = getIntent().getIntExtra(Constants.DOWN_KEY, -1);
		if (type == 2) {
			goToDownload();
			finish();
		} else {
			// Only taken when the activity stays open, before the content view is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_view_page_colorbox);
			mDownloadButton = (Button) findViewById(R.id.downloadbt);
			mDownloadButton.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.downloadbt:
			goToDownload();
			break;

		default:
			break;
		}
	}

	private void goToDownload() {
		// Its return value is not used.
		Utils.isBothNotInstalled(getApplicationContext());
		// Passes a market URI and a web URL for the same store page, then closes the activity.
		Utils.gotoGooglePaly(
				getApplicationContext(),
				"market://details?id=com.evrotia.goscreenlock&referrer=utm_source%3DGOLauncher%26utm_medium%3Dhyperlink%26utm_campaign%3DColorbox",
				"https://play.google.com/store/apps/details?id=com.evrotia.goscreenlock&referrer=utm_source%3DGOLauncher%26utm_medium%3Dhyperlink%26utm_campaign%3DColorbox");
		finish();
	}
}
