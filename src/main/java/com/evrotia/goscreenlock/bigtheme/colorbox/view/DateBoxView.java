/*
 * onStart sizes the text to RootView's scale and shows the time once. onResume starts mTick, which
 * redraws and reschedules itself, and onPause removes it, so the clock ticks only while the view
 * is resumed. updateTime reads the locker settings on every call, so a changed setting shows at
 * the next minute.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;

/**
 * The date box: the time, and under it the date when GO Locker's "isdisplaydate" asks for it, in
 * its "dateformat". "istime24" is 24 or 12; anything else follows the device. Dragged right, it
 * unlocks into the alarm clock.
 */
public class DateBoxView extends IconBoxView {

	private static final String DEFAULT_DATE_FORMAT = "EEE, MMM d";

	private final TextView mTimeView;

	/** Shows the time, then again at the start of each minute while resumed. */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			updateTime();
			// The delay reaches the next whole minute: at 45.3 s past the minute it is 60000 -
			// 45300 = 14700 ms.
			postDelayed(this, 60000 - System.currentTimeMillis() % 60000);
		}
	};

	public DateBoxView(Context context) {
		super(context, RootView.COLOR[1], 0);
		mTimeView = new TextView(context);
		mTimeView.setGravity(Gravity.CENTER);
		addView(mTimeView);
	}

	@Override
	public void onStart() {
		super.onStart();
		mMsgTipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * RootView.sScaleX);
		mMsgTipsView.setSingleLine();
		mTimeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 72 * RootView.sScaleX);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		mTimeView.setLayoutParams(lp);
		updateTime();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Removing the callback first keeps a repeated onResume from running two chains of ticks.
		removeCallbacks(mTick);
		mTick.run();
	}

	@Override
	public void onPause() {
		removeCallbacks(mTick);
	}

	private void updateTime() {
		int time24 = Global.sLockerSettingBean.getmTime24Int();
		boolean is24 = time24 == 24 || (time24 != 12 && DateFormat.is24HourFormat(getContext()));
		mTimeView.setText(Global.getDateTime(is24 ? "kk:mm" : "h:mm", getContext()));
		// A null dateformat falls back to DEFAULT_DATE_FORMAT. When the date is turned off, the
		// line is emptied, not hidden.
		String format = Global.sLockerSettingBean.getmDateFormatStr();
		mMsgTipsView.setText(Global.sLockerSettingBean.ismIsDisplayDate()
				? Global.getDateTime(format != null ? format : DEFAULT_DATE_FORMAT, getContext()) : "");
	}
}
