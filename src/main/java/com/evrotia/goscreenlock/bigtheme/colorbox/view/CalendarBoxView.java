/*
 * Builds a lock-screen calendar box: a background image with a changeable colour, a ShowView that
 * paints the week strip, and a hidden title, label and event panel. ShowView and the three hidden
 * views are passed to setmSlideViews as two separate groups. onStart sets sizes and text layout
 * from RootView's scale factors, so the strip's positions stay zero until it runs. ShowView reads
 * this class's fields and paint and calls drawdays for each date cell. A thread started by
 * ShowView fills mBitmap, and onDestroy waits for that thread and then recycles the bitmap.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.ILockView;

import java.util.Calendar;

public class CalendarBoxView extends BaseBoxView implements ILockView {

	/**
	 * Distance of the side columns' centres from the view edges; zero until onStart.
	 */
	int mXLength = 0;
	int mYLength = 0;
	/**
	 * Baseline of the weekday header row; date rows sit mYLength apart below it, one row per
	 * WEEK_OF_MONTH.
	 */
	int mInitOY = 0;
	/**
	 * Highlight image for today, written by ShowView's loader thread and read while drawing; null
	 * until decoding finishes.
	 */
	Bitmap mBitmap = null;
	Thread mInitThread = null;
	private int mBgColor = RootView.COLOR[6];
	private ImageView imageView;

	private ShowView mShowView = null;
	/**
	 * Shared with ShowView for headers, day numbers and the highlight image; centre alignment
	 * makes every text x value a column centre.
	 */
	Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	PaintFlagsDrawFilter drawFilter;
	/**
	 * Set only in the constructor, so the date shown as today is the date the view was created.
	 */
	Calendar mToday;
	private int mBanerColor = RootView.COLORBANER[0];
	private TextView mTitleView;
	private TextView mDateView;
	private EventDetalView mEventDetalView;
	
	public CalendarBoxView(Context context) {
		super(context);
		mPaint.setTextAlign(Align.CENTER);
		drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		mToday = Calendar.getInstance();
		mToday.setTimeInMillis(System.currentTimeMillis());
		
		imageView = new ImageView(context);
		imageView.setImageResource(R.drawable.calendar_home_bg_1);
		imageView.setScaleType(ScaleType.CENTER_CROP);
		imageView.setBackgroundColor(mBgColor);
		addView(imageView, FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		
		mShowView = new ShowView(this, context);
		addView(mShowView, FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		
		mTitleView = new TextView(context);
		mTitleView.setGravity(Gravity.CENTER);
		mTitleView.setVisibility(View.INVISIBLE);
		mTitleView.setBackgroundColor(mBanerColor);
		addView(mTitleView);

		mDateView = new TextView(context);
		mDateView.setGravity(Gravity.LEFT);
		mDateView.setVisibility(View.INVISIBLE);
		addView(mDateView);
		
		mEventDetalView = new EventDetalView(context);
		mEventDetalView.setVisibility(View.INVISIBLE);
		addView(mEventDetalView);
		// ShowView is the first slide group and the three hidden views the second; all of them sit
		// above the background image.
		setmSlideViews(new View[] { mShowView }, new View[] { mTitleView,mDateView, mEventDetalView });
	}
	
	public void changeColor(final int color) {
		if (color != mBgColor) {
			mBgColor = color;
			if (imageView != null) {
				imageView.setBackgroundColor(mBgColor);
			}
		}
	}
	
	public void changeColorBaner(int color) {
		if (color != mBanerColor) {
			mBanerColor = color;
			if (mTitleView != null) {
				mTitleView.setBackgroundColor(mBanerColor);
			}
		}
	}
	@Override
	public void onStart() {
		mInitOY = (int) (40 * RootView.sScaleY);
		mXLength = (int) (48 * RootView.sScaleX);
		mYLength = (int) (55 * RootView.sScaleY);
		mPaint.setTextSize(32 * RootView.sScaleX);
		mPaint.setColor(Color.WHITE);
		if (mTitleView != null) {
			mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,  22 * RootView.sScaleX);
			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					(int) (63 * RootView.sScaleY));
			mTitleView.setLayoutParams(params1);
			// The fixed id lets mDateView be laid out below the title; 1235 does the same for the
			// event panel.
			mTitleView.setId(1234);
			mTitleView.setText("Slide to edit your list >>");
		}
		if(mDateView != null){
			mDateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * RootView.sScaleX);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.BELOW, 1234);
			params.topMargin = (int) (RootView.sScaleY * 12);
			params.leftMargin = (int) (RootView.sScaleX * 12);
			mDateView.setLayoutParams(params);
			mDateView.setText("TO DO LIST");
			mDateView.setId(1235);
		}
		if (mEventDetalView != null) {
			RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params2.addRule(RelativeLayout.BELOW, 1235);
			params2.topMargin = (int) (RootView.sScaleY * 12);
			params2.leftMargin = (int) (RootView.sScaleX * 12);
			params2.rightMargin = (int) (RootView.sScaleX * 12);
			params2.bottomMargin = (int) (RootView.sScaleX * 12);
			mEventDetalView.setLayoutParams(params2);
			mEventDetalView.doLocation();
		}

	}
	@Override
	public void onResume() {
		resetUnlockType();
		if (mEventDetalView != null) {
			mEventDetalView.updateInfo();
		}
		if (RootView.sUnlockTimes < RootView.MAX_TIMES && !RootView.sIsJiaocheng) {
			mSlide = 0;
			goRotate(2);
		}

	}
	@Override
	public void onPause() {
		
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
		// Joining first makes sure the loader thread has finished assigning mBitmap, so a late
		// decode cannot replace the bitmap after it is recycled below.
		if (mInitThread != null) {
			try {
				mInitThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			mInitThread = null;
		}
		if (null != mBitmap) {
			if (!mBitmap.isRecycled()) {
				mBitmap.recycle();
			}
			mBitmap = null;
		}
		if (mEventDetalView != null) {
			mEventDetalView.doDestroy();
		}
	}

	/**
	 * Draws the day of month for the given instant at column x = ox and returns true only when
	 * that date falls in today's month; ShowView's weekly loops stop at the first false. The row
	 * comes from WEEK_OF_MONTH: at scale 1, a date in week 3 sits at y = 40 + 3 * 55 = 205. Days
	 * earlier in the year than today are drawn at half alpha. Alpha is then reset to 255 so later
	 * users of the shared paint are unaffected.
	 */
	final boolean drawdays(final long day, final Canvas cavs, final int ox) {
		Calendar day1 = Calendar.getInstance();
		day1.setTimeInMillis(day);
		if (day1.get(Calendar.MONTH) == mToday.get(Calendar.MONTH)) {
			if (day1.get(Calendar.DAY_OF_YEAR) < mToday
					.get(Calendar.DAY_OF_YEAR)) {
				mPaint.setAlpha(127);
			} else {
				mPaint.setAlpha(255);
			}
			cavs.drawText("" + day1.get(Calendar.DAY_OF_MONTH), ox,
					mInitOY + day1.get(Calendar.WEEK_OF_MONTH) * mYLength,
					mPaint);
			mPaint.setAlpha(255);
			return true;
		} else
			return false;
	}

	/**
	 * The new typeface only appears once ShowView redraws, hence the invalidate.
	 */
	public void setViewTypeface(final Typeface tf) {

		if (mPaint != null) {
			mPaint.setTypeface(tf);
			if (null != mShowView) {
				mShowView.invalidate();
			}
		}
	}

}
