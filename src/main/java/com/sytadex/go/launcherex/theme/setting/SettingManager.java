/*
 * Keeps one shared SettingManager that opens the cover's setting screen by intent action and shows
 * a one-button popup leading there. It holds at most one popup at a time, because createPopup and
 * the button's click both call clearViews first. release drops both the popup and the shared
 * instance, so the next getInstance builds a new one.
 */
package com.sytadex.go.launcherex.theme.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.sytadex.go.launcherex.theme.cover.AppContext;

/**
 * The cover's settings: the setting screen its settings tile opens, and the popup under the
 * launcher's view that offers the same.
 */
public class SettingManager {
	private static SettingManager sInstance;
	private PopupWindow mPopup;

	/**
	 * Synchronized so that concurrent first calls still share one instance; release sets it back
	 * to null.
	 */
	public static synchronized SettingManager getInstance() {
		if (sInstance == null) {
			sInstance = new SettingManager();
		}
		return sInstance;
	}

	/** Opens the setting screen that the key names as its intent action. */
	public void applySetting(String key, Context context) {
		// The key becomes the intent action, so an action that no installed activity answers makes
		// startActivity throw ActivityNotFoundException.
		Intent intent = new Intent(key);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Shows, under the anchor, a button that applies the cover's setting, and returns the popup. */
	public PopupWindow createPopup(View anchor, final Context context) {
		// Dismisses any popup left from an earlier call, so two never stack under the anchor.
		clearViews();
		Button button = new Button(context);
		button.setText(R.string.settings);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The popup closes before the setting screen opens, and mPopup is let go.
				clearViews();
				applySetting(AppContext.getSettingKey(), context);
			}
		});
		// WRAP_CONTENT in both directions sizes the popup to the button alone.
		mPopup = new PopupWindow(button, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mPopup.showAsDropDown(anchor);
		return mPopup;
	}

	/** Closes the popup and lets go of it. */
	public void clearViews() {
		if (mPopup != null) {
			mPopup.dismiss();
			mPopup = null;
		}
	}

	/** The settings live in the screen that the key names; nothing is kept here. */
	public void clearData() {
	}

	/** The next getInstance starts afresh. */
	public void release() {
		clearViews();
		sInstance = null;
	}
}
