/*
 * Caches a row's text and icon views so WebSearchAdapter can reuse them without findViewById.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {

	ViewHolder(AddChinaCityActivity activity) {
		this.activity = activity;
	}
	
	TextView mTextView;
	ImageView mImageView;
	final AddChinaCityActivity activity;
}
