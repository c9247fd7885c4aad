package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one list row's image and text views, plus its activity.
 */
class AddCityActivity$ViewHolder {
    final AddCityActivity activity;
    ImageView mImageView;
    TextView mTextView;

    AddCityActivity$ViewHolder(AddCityActivity addcityactivity) {
        activity = addcityactivity;
    }
}
