/*
 * Builds the status-setting box: a background image over a changeable color, an arrow icon centred
 * at the bottom and a two-line Set Your Status label placed above it. onStart lays both out by
 * RootView's scale factors and gives the arrow id 1234, which the label's ABOVE rule refers to.
 * setSild defers to BaseBoxView and, only when that returns true, calls the registered
 * ICoverSettingHandle's ligthUp. The remaining lifecycle methods do nothing.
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

public class SettingBoxView extends BaseBoxView implements ILockView {
	
	private ImageView mIgv;
	private ImageView mIconView;
	private TextView mMsgTipsView;
	private ICoverSettingHandle mICoverSettingHandle;
	private int mBgColor = RootView.COLOR[3];
	
	public SettingBoxView(Context context) {
		super(context);
		mIgv = new ImageView(context);
		mIgv.setImageResource(R.drawable.colorbox_bg_03);
		mIgv.setScaleType(ScaleType.CENTER_CROP);
		mIgv.setBackgroundColor(mBgColor);
		addView(mIgv, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		mIconView = new ImageView(context);
		mIconView.setImageResource(R.drawable.colorbox_iconarrow);
		addView(mIconView);
		
		mMsgTipsView = new TextView(context);
		mMsgTipsView.setGravity(Gravity.LEFT);
		addView(mMsgTipsView);
	}
	
	/**
	 * A null handler is allowed; setSild then skips the notification.
	 */
	public void setmICoverSettingHandle(ICoverSettingHandle mICoverSettingHandle) {
		this.mICoverSettingHandle = mICoverSettingHandle;
	}

	public void changeColor(int color){
		if(color != mBgColor){
			mBgColor = color;
			if(mIgv != null)
				mIgv.setBackgroundColor(mBgColor);
		}
	}
	

	@Override
	public void onStart() {
		if(mIconView != null){
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// 24 scaled px above the bottom edge, e.g. 36 px at sScaleY 1.5.
			lp.bottomMargin = (int) (24 * RootView.sScaleY);
			mIconView.setLayoutParams(lp);
			mIconView.setId(1234);
		}
		
		if(mMsgTipsView != null){
			mMsgTipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * RootView.sScaleX);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);			
			lp.addRule(RelativeLayout.ABOVE, 1234);
			lp.leftMargin = (int) (36 * RootView.sScaleX);
			lp.bottomMargin = (int) (30 * RootView.sScaleY);
			mMsgTipsView.setLayoutParams(lp);
			// The platform line separator splits the label onto two lines.
			mMsgTipsView.setText("Set Your" + System.getProperty("line.separator") + "Status");
		}
	}
	
	@Override
	public boolean setSild(int slide){
		// The base decision is taken first; the handler hears only of slides the base accepted,
		// and the same flag is returned to the caller.
		boolean flag = super.setSild(slide);
		if(mICoverSettingHandle != null && flag){
			mICoverSettingHandle.ligthUp();
		}
		return flag;
	}

	@Override
	public void onResume() {}

	@Override
	public void onPause() {}

	@Override
	public void onStop() {}

	@Override
	public void onDestroy() {}

	/**
	 * 设置框滑动事件监听
	 *
	 */
	public interface ICoverSettingHandle {
		/**
		 * Called from setSild after each slide the base class accepts.
		 */
		public void ligthUp();
	}

}
