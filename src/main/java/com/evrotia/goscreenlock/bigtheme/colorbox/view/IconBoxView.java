/*
 * The constructor stacks three children in order, so the text draws above the icon and the icon
 * above the background image. onStart positions and sizes them, which needs RootView's scale set
 * first. changeColor repaints only the background, and onResume calls resetUnlockType on every
 * resume.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.ILockView;

/**
 * What the Music, Date, Message, Home and Note boxes share: a coloured background under the box
 * art, an icon (none for 0) in the middle and a line of text at the bottom left, laid out at
 * RootView's scale.
 */
class IconBoxView extends BaseBoxView implements ILockView {

	private ImageView mIgv;
	/**
	 * mIconView and mMsgTipsView are package-private so the box subclasses can restyle and fill
	 * them.
	 */
	ImageView mIconView;
	TextView mMsgTipsView;
	private int mBgColor;

	IconBoxView(Context context, int bgColor, int iconId) {
		super(context);
		mBgColor = bgColor;
		mIgv = new ImageView(context);
		mIgv.setImageResource(R.drawable.colorbox_bg_01);
		mIgv.setScaleType(ScaleType.CENTER_CROP);
		// The colour is the image view's background, so the box art is drawn over it.
		mIgv.setBackgroundColor(mBgColor);
		addView(mIgv, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		mIconView = new ImageView(context);
		if (iconId != 0) {
			mIconView.setImageResource(iconId);
		}
		addView(mIconView);

		mMsgTipsView = new TextView(context);
		mMsgTipsView.setGravity(Gravity.LEFT);
		addView(mMsgTipsView);
	}

	public void changeColor(int color) {
		if (color != mBgColor) {
			mBgColor = color;
			mIgv.setBackgroundColor(mBgColor);
		}
	}

	@Override
	public void onStart() {
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT);
		mIconView.setLayoutParams(lp);

		mMsgTipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * RootView.sScaleX);
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		// The margins scale with the screen: at an sScaleX of 1.5 the 24 px side margins become 36
		// px, and the cast drops any fraction.
		lp.leftMargin = (int) (24 * RootView.sScaleX);
		lp.rightMargin = (int) (24 * RootView.sScaleX);
		lp.bottomMargin = (int) (24 * RootView.sScaleY);
		mMsgTipsView.setLayoutParams(lp);
	}

	@Override
	public void onResume() {
		resetUnlockType();
	}

	@Override
	public void onPause() {}

	@Override
	public void onStop() {}

	@Override
	public void onDestroy() {}
}
