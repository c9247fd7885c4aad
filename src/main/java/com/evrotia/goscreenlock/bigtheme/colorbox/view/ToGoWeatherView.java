/*
 * Shows an inflated colorbox_act_ad card offering an app, with a title, an app name and two
 * buttons that both route to onClick. The colorbox_to button opens the app's listing through the
 * package named by GOOGLE_PLAY when Global.isAppExist finds it, or in a browser otherwise, and
 * both paths end in Global.sendUnlockWithIntent. The colorbox_pre button clears RootView.sIsCover
 * and hides the whole card.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;

public class ToGoWeatherView extends FrameLayout implements View.OnClickListener{
	
	/**
	 * Store-app URI, used only when the GOOGLE_PLAY package is installed.
	 */
	public static final String GAURL = "market://details?id=com.sytadex.go.launcherex.gowidget.weatherwidget" + "&referrer=utm_source%3DBigMessageCenter%26utm_medium%3DHyperlink%26utm_campaign%3DGOLocker";
	public static final String GOOGLE_PLAY = "com.android.vending";
    /**
     * Web address opened by toUrl when the store package is missing.
     */
    public static final String FTPURL = "https://play.google.com/store/apps/details?id=com.sytadex.go.launcherex.gowidget.weatherwidget";
	
	private LinearLayout mAdView;
    
    public ToGoWeatherView(Context context) {
		super(context);
		init();
	}
    
    private void init(){
		LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent; the card is attached by addView at the end of init, after its
		// texts and listeners are set.
		mAdView = (LinearLayout)inflater.inflate(R.layout.colorbox_act_ad, null);
		
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER_VERTICAL;
		lp.leftMargin=Global.dip2px(15);
		lp.rightMargin=Global.dip2px(15);
		TextView titleTV = (TextView) mAdView.findViewById(R.id.colorbox_ad_title);
		titleTV.setText(R.string.colorbox_to_widget);
		titleTV.setCompoundDrawablesWithIntrinsicBounds(R.drawable.colorbox_appgeo, 0, 0, 0);
		TextView nameTV = (TextView) mAdView.findViewById(R.id.colorbox_ad_name);
		nameTV.setText(R.string.colorbox_app);
		Button preButton = (Button) mAdView.findViewById(R.id.colorbox_pre);
		Button toButton = (Button) mAdView.findViewById(R.id.colorbox_to);
		
		preButton.setOnClickListener(this);
		toButton.setOnClickListener(this);
		
		addView(mAdView);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.colorbox_to:
			if(Global.isAppExist(getContext(), GOOGLE_PLAY)){
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(GAURL));
				// setPackage limits the intent to the store app, so it cannot resolve to a browser
				// or another handler.
				intent.setPackage(GOOGLE_PLAY);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				Global.sendUnlockWithIntent(getContext(), null, null, null, intent);
			}else{
				toUrl();
			}
			break;
		case R.id.colorbox_pre:
			// GONE also removes the card's space from its parent's layout.
			RootView.sIsCover=false;
			setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
	
	private void toUrl() {
			// The browser is opened directly here, so the unlock request that follows carries no
			// intent of its own.
			Global.gotoBrowser(getContext(), FTPURL);
			
			Global.sendUnlockWithIntent(getContext(), null, null, null, null);
	}
	
	
}
