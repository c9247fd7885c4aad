/*
 * Takes its background from RootView.COLORBANER rather than COLOR, fits the label to two
 * ellipsized lines, and refreshes it from WeatherSettingUtil.getMood on every resume.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherSettingUtil;

/**
 * The note box: the note kept by NotePadActivity, read again on each resume. Dragged left, it
 * unlocks into NotePadActivity.
 */
public class NoteBoxView extends IconBoxView {

	public NoteBoxView(Context context) {
		super(context, RootView.COLORBANER[1], R.drawable.colorbox_iconnote);
		mMsgTipsView.setMaxLines(2);
		mMsgTipsView.setEllipsize(TextUtils.TruncateAt.END);
	}

	@Override
	public void onStart() {
		super.onStart();
		// This overrides the 40 px size that IconBoxView.onStart has just set, so it must come
		// after the super call.
		mMsgTipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * RootView.sScaleX);
	}

	@Override
	public void onResume() {
		super.onResume();
		String mood = WeatherSettingUtil.getMood(getContext());
		// An empty note shows "Note" instead.
		mMsgTipsView.setText(mood.length() > 0 ? mood : "Note");
	}
}
