/*
 * Builds the missed-call box of the lock screen: a background image over a changeable color, a
 * centred CALL label, and a time line, a Missed Call caption and a caller name with avatar that
 * all start invisible. onStart sizes and places every child by RootView's scale factors, fills
 * placeholder texts, then calls updateCall, which asks UnreadHelper for calls only when the
 * setting's getmCallInt() is positive. The helper's results are read back in phoneDone, which
 * writes the first call's date and name and swaps in a masked copy of its avatar. onResume picks a
 * goRotate step from the same setting, mSlide and RootView's unlock counters.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.smstool.CallInfoBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.smstool.UnreadHelper;
import com.evrotia.goscreenlock.bigtheme.colorbox.smstool.UnreadHelper.QueryCallBack;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.ILockView;

import java.util.List;

public class PhoneBoxView extends BaseBoxView implements QueryCallBack,ILockView {

	public static final String DEFAULT_NAME = "Stranger";

	private TextView mTimeGgoView;
	private TextView mMsgTipsView;
	private ImageView mIgv;
	private TextView mTipsView;
	private MarqueeTextView mPersonView;
	/**
	 * Masked avatar of the latest caller; its bitmap is recycled by onDestroy, which phoneDone
	 * also calls before building a replacement.
	 */
	private BitmapDrawable mIconDrawable;
	private int mBgColor = RootView.COLOR[4];
	
	/**
	 * Given this view as its QueryCallBack; phoneDone pulls the query result back out of it with
	 * getAllPhoneBean.
	 */
	private UnreadHelper mHelper;
	
	public PhoneBoxView(Context context) {
		super(context);
		
		mHelper = new UnreadHelper(context, this);
		
		mIgv = new ImageView(context);
		mIgv.setImageResource(R.drawable.colorbox_bg_02);
		mIgv.setScaleType(ScaleType.CENTER_CROP);
		mIgv.setBackgroundColor(mBgColor);
		// Added first, the background fills the box and draws beneath every later child.
		addView(mIgv, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		mMsgTipsView = new TextView(context);
		mMsgTipsView.setGravity(Gravity.LEFT);
		addView(mMsgTipsView);

		mTimeGgoView = new TextView(context);
		mTimeGgoView.setGravity(Gravity.LEFT);
		mTimeGgoView.setVisibility(View.INVISIBLE);
		addView(mTimeGgoView);
		
		mTipsView = new TextView(context);
		mTipsView.setGravity(Gravity.LEFT);
		mTipsView.setVisibility(View.INVISIBLE);
		addView(mTipsView);
		
		mPersonView = new MarqueeTextView(context);
		mPersonView.setGravity(Gravity.CENTER);
		mPersonView.setVisibility(View.INVISIBLE);
		addView(mPersonView);
		
		// The CALL label forms the first group and the three detail views the second; the detail
		// views are the ones created INVISIBLE.
		setmSlideViews(new View[]{mMsgTipsView},new View[]{mTimeGgoView,mTipsView,mPersonView});
	}
	
	/**
	 * Repaints only when the color differs; the color is the ImageView's background, drawn beneath
	 * colorbox_bg_02.
	 */
	public void changeColor(int color){
		if(color != mBgColor){
			mBgColor = color;
			if(mIgv != null)
				mIgv.setBackgroundColor(mBgColor);
		}
	}
	

	@Override
	public void onStart() {
		if(mMsgTipsView != null){
			// Text sizes are in pixels scaled by sScaleX, so with sScaleX 1.5 this label is 60 px.
			mMsgTipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * RootView.sScaleX);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			mMsgTipsView.setLayoutParams(lp);
			mMsgTipsView.setText("CALL");
			mMsgTipsView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.colorbox_iconcalling), null, null);
		}
		
		if(mTimeGgoView != null){
			mTimeGgoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 25 * RootView.sScaleX);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// Margins are cast to int and truncate: at sScaleX 1.33 this gives 31 from 31.92.
			lp.leftMargin = (int) (24 * RootView.sScaleX);
			lp.bottomMargin = (int) (36 * RootView.sScaleY);
			mTimeGgoView.setLayoutParams(lp);
			mTimeGgoView.setText("None");
			// The id 1234 is what the Missed Call caption's ABOVE rule refers to, so the caption
			// stacks 10 scaled px above this time line; changing one without the other breaks the
			// stacking.
			mTimeGgoView.setId(1234);
		}
		
		
		if(mTipsView != null){
			mTipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28 * RootView.sScaleX);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ABOVE, 1234);
			lp.bottomMargin = (int) (10 * RootView.sScaleY);
			lp.leftMargin = (int) (24 * RootView.sScaleX);
			mTipsView.setLayoutParams(lp);
			mTipsView.setText("Missed Call");
		}
		
		if(mPersonView != null){
			mPersonView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * RootView.sScaleX);
			// Fixed width of 160 scaled px, e.g. 240 px at sScaleX 1.5, pinned to the bottom-right
			// corner with the avatar drawn above the name.
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)(160*RootView.sScaleX),LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.rightMargin = (int) (10 * RootView.sScaleX);
			lp.bottomMargin = (int) (10 * RootView.sScaleY);
			mPersonView.setLayoutParams(lp);
			mPersonView.setCompoundDrawablePadding((int)(10 * RootView.sScaleY));
			mPersonView.setText("No body");
			mPersonView.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.colorbox_avatar_04), null, null);
		}
		// Runs after the placeholders are set, so the values written by phoneDone replace them
		// rather than being overwritten by them.
		updateCall();
	}

	@Override
	public void onResume() {
		resetUnlockType();
		if(Global.sLockerSettingBean.getmCallInt() > 0){
			// With calls to show, mSlide 0 goes straight to goRotate(3); otherwise goRotate(2) is
			// used only while sUnlockTimes is below MAX_TIMES and sIsJiaocheng is false, setting
			// mSlide to 1 when calls exist and to 0 when not.
			if(mSlide == 0){
				goRotate(3);
			}else if(RootView.sUnlockTimes < RootView.MAX_TIMES && !RootView.sIsJiaocheng){
				mSlide = 1;
				goRotate(2);
			}
		}else{
			if(RootView.sUnlockTimes < RootView.MAX_TIMES && !RootView.sIsJiaocheng){
				mSlide = 0;
				goRotate(2);
			}
		}
	}

	@Override
	public void onPause() {}

	@Override
	public void onStop() {}

	@Override
	public void onDestroy() {
		if(mIconDrawable != null){
			if(mIconDrawable.getBitmap() != null && !mIconDrawable.getBitmap().isRecycled()){
				mIconDrawable.getBitmap().recycle();
			}
			if(mIconDrawable.getBitmap() != null){
				mIconDrawable = null;
			}
		}	
	}

	@Override
	public void smsDone() {
		
	}

	@Override
	public void phoneDone() {
		if(mHelper != null){
			// Unchecked cast of the helper's list; only entry 0 is read below.
			List<CallInfoBean> infos = (List<CallInfoBean>)mHelper.getAllPhoneBean();
			if(infos != null && infos.size() > 0){
				// Same rule as onResume: a box still at mSlide 0 rotates with step 3 once calls
				// exist.
				if(mSlide == 0){
					goRotate(3);
				}
				CallInfoBean messageReceiver = infos.get(0);
				if(mTimeGgoView != null && mPersonView != null){
					mTimeGgoView.setText(messageReceiver.getmCallDate());
					mPersonView.setText(messageReceiver.getmCallName());
					// A missing or recycled avatar leaves the default avatar set in onStart.
					if(messageReceiver.getmAvatarBitmap() == null || messageReceiver.getmAvatarBitmap().isRecycled()){
					}else{
						// the default avatar gives the mask and size for the caller's picture
						Bitmap bitmap = Global.getBitmapWithDefault(getResources(), R.drawable.phone_avai_mask);
						if(bitmap != null){
							// Recycles the previous masked avatar before mIconDrawable is
							// replaced.
							onDestroy();
							// zoomBitmapForCenter runs first so the avatar already has the mask's
							// dimensions when resultBitmapMask combines the two.
							mIconDrawable=new BitmapDrawable(getResources(), 
									Global.resultBitmapMask(Global.zoomBitmapForCenter(messageReceiver.getmAvatarBitmap(), 
									bitmap.getWidth(), bitmap.getHeight()), bitmap));
							mPersonView.setCompoundDrawablesWithIntrinsicBounds(null, mIconDrawable, null, null);
						}						
					}
				}
			}	
		}
	}
	
	public void updateCall(){
		// A zero or negative setting skips the query, leaving the onStart placeholders in place.
		if(Global.sLockerSettingBean.getmCallInt() > 0){
			mHelper.startQueryPhone();
		}
	}
}
