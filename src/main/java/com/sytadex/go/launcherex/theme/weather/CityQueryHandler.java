/*
 * Binds an AsyncQueryHandler to the activity's content resolver and holds the activity; it
 * overrides none of AsyncQueryHandler's completion callbacks.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

/**
 * The city store's query handler of AddChinaCityActivity, which keeps it but sends it nothing.
 */
class CityQueryHandler extends AsyncQueryHandler {
	final AddChinaCityActivity activity;

	CityQueryHandler(AddChinaCityActivity activity, ContentResolver cr) {
		super(cr);
		this.activity = activity;
	}
}
