/*
 * Builds the weather box: a full-size background picture, a Weather header at top left, a large
 * centred temperature with a condition icon, the city and condition text at bottom left and three
 * small forecast icons chained leftward from the bottom-right corner. onStart loads the background
 * from top.jpg in the app's files directory and positions every child using RootView's scale
 * factors; onDestroy recycles that picture. updateWeatherInfo reads Global.sLockerSettingBean's
 * weather data, converts temperatures by the scale read at construction and refreshes texts and
 * icons. Until it runs, the N/A text and N/A icons set in the constructor are shown.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.ILockView;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.UnitTransformUtil;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeaterThemeBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherDataBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherSettingUtil;

import java.util.List;
import java.util.Locale;

public class WeatherBoxView extends BaseBoxView implements ILockView {

	private TextView mMsgTipsView;
	private TextView mCurrView;
	private TextView mLocationView;
	private ImageView mFView3;
	private ImageView mFView2;
	private ImageView mFView1;
	private ImageView mIgv;
	/**
	 * Black until changeColor gives a different color; the color is the background drawn beneath
	 * the picture.
	 */
	private int mBgColor = Color.BLACK;
	/**
	 * Read once in the constructor, so a later change to the scale setting takes effect only in a
	 * new WeatherBoxView.
	 */
	int mTemperateScale = 0;

	public WeatherBoxView(Context context) {
		super(context);
		mTemperateScale = WeatherSettingUtil.getTemperateScale(context);

		mIgv = new ImageView(context);
		mIgv.setScaleType(ScaleType.CENTER_CROP);
		mIgv.setBackgroundColor(mBgColor);
		addView(mIgv, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		mMsgTipsView = new TextView(context);
		mMsgTipsView.setGravity(Gravity.LEFT);
		addView(mMsgTipsView);

		mCurrView = new TextView(context);
		mCurrView.setGravity(Gravity.CENTER);
		addView(mCurrView);

		mLocationView = new TextView(context);
		mLocationView.setGravity(Gravity.LEFT);
		addView(mLocationView);

		mFView3 = new ImageView(context);
		addView(mFView3);

		mFView2 = new ImageView(context);
		addView(mFView2);

		mFView1 = new ImageView(context);
		addView(mFView1);

		mCurrView.setCompoundDrawablesWithIntrinsicBounds(
				getContext().getResources().getDrawable(
						R.drawable.colorbox_weather_great_icon), null, null,
				null);
		mCurrView.setText("N/A");
		mFView3.setImageResource(R.drawable.colorbox_weather_na);
		mFView2.setImageResource(R.drawable.colorbox_weather_na);
		mFView1.setImageResource(R.drawable.colorbox_weather_na);

	}

	public void changeColor(int color) {
		if (color != mBgColor) {
			mBgColor = color;
			if (mIgv != null)
				mIgv.setBackgroundColor(mBgColor);
		}
	}

	/**
	 * Decoded in onStart and recycled in onDestroy; null when the file was missing or could not be
	 * decoded.
	 */
	Bitmap mImgTopBitmap;

	@Override
	public void onStart() {
		try {
			if (mIgv != null) {
				// decodeFile returns null for a missing or unreadable file, which selects the
				// packaged colorbox_weather_big1 picture; any exception is swallowed and leaves
				// mIgv unchanged.
				mImgTopBitmap = BitmapFactory.decodeFile(getContext()
						.getFilesDir() + "/top.jpg");
				
				if (mImgTopBitmap == null) {
					mIgv.setImageResource(R.drawable.colorbox_weather_big1);
				} else {
					mIgv.setImageBitmap(mImgTopBitmap);
				}
			}
		} catch (Exception e) {
		}
		if (mMsgTipsView != null) {
			mMsgTipsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30* RootView.sScaleX);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.leftMargin = (int) (24 * RootView.sScaleX);
			lp.topMargin = (int) (24 * RootView.sScaleY);
			mMsgTipsView.setLayoutParams(lp);
			mMsgTipsView.setText("Weather");
		}

		if (mCurrView != null) {
			// The current temperature is the largest text: 110 scaled px, e.g. 165 px at sScaleX
			// 1.5.
			mCurrView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 110 * RootView.sScaleX);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			mCurrView.setLayoutParams(lp);
			mCurrView.setCompoundDrawablePadding((int)(10 * RootView.sScaleX));
		}

		if (mLocationView != null) {
			mLocationView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24 * RootView.sScaleX);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp.leftMargin = (int) (36 * RootView.sScaleX);
			lp.bottomMargin = (int) (30 * RootView.sScaleY);
			mLocationView.setLayoutParams(lp);
		}

		if (mFView3 != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp.rightMargin = (int) (24 * RootView.sScaleX);
			lp.bottomMargin = (int) (24 * RootView.sScaleY);
			mFView3.setLayoutParams(lp);
			// Forecast icons chain right to left: mFView3 (id 1234) sits at the bottom-right,
			// mFView2 (id 1235) LEFT_OF it and mFView1 LEFT_OF mFView2, each bottom-aligned to its
			// right neighbour with an 8 scaled px gap.
			mFView3.setId(1234);
		}

		if (mFView2 != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.LEFT_OF, 1234);
			lp.addRule(RelativeLayout.ALIGN_BOTTOM, 1234);
			lp.rightMargin = (int) (8 * RootView.sScaleX);
			mFView2.setLayoutParams(lp);
			mFView2.setId(1235);
		}

		if (mFView1 != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.LEFT_OF, 1235);
			lp.addRule(RelativeLayout.ALIGN_BOTTOM, 1235);
			lp.rightMargin = (int) (8 * RootView.sScaleX);
			mFView1.setLayoutParams(lp);
		}
	}

	@Override
	public void onResume() {
		resetUnlockType();
		// Rotates only while sUnlockTimes is below MAX_TIMES and sIsJiaocheng is false.
		if(RootView.sUnlockTimes < RootView.MAX_TIMES && !RootView.sIsJiaocheng){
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
		// Clearing the field after recycling stops a second onDestroy from touching the recycled
		// bitmap.
		if (mImgTopBitmap != null) {
			if (!mImgTopBitmap.isRecycled()) {
				mImgTopBitmap.recycle();
			}
			mImgTopBitmap = null;
		}
	}

	public void updateWeatherInfo(boolean z) {
		if (mCurrView != null && mLocationView != null) {
			// The sunshine text stays for any type outside 3 to 8, alongside the default great
			// icon.
			String currentMsg = getContext().getResources().getString(R.string.colorbox_sunshine);
			switch (Global.sLockerSettingBean.getmWeatherDataBean().getmWeatherType()) {
			case 3:
				mCurrView.setCompoundDrawablesWithIntrinsicBounds(
						getContext().getResources().getDrawable(
								R.drawable.colorbox_weather_rain_icon), null,
						null, null);
				currentMsg = getContext().getResources().getString(
						R.string.colorbox_rain);
				break;
			// Types 4 and 6 share the cloudy icon but get different texts.
			case 4:
				mCurrView.setCompoundDrawablesWithIntrinsicBounds(
						getContext().getResources().getDrawable(
								R.drawable.colorbox_weather_cloudy_icon), null,
						null, null);
				currentMsg = getContext().getResources().getString(
						R.string.colorbox_cloudy);
				break;
			case 5:
				mCurrView.setCompoundDrawablesWithIntrinsicBounds(
						getContext().getResources().getDrawable(
								R.drawable.colorbox_weather_snow_icon), null,
						null, null);
				currentMsg = getContext().getResources().getString(
						R.string.colorbox_snow);
				break;
			case 6:
				mCurrView.setCompoundDrawablesWithIntrinsicBounds(
						getContext().getResources().getDrawable(
								R.drawable.colorbox_weather_cloudy_icon), null,
						null, null);
				currentMsg = getContext().getResources().getString(
						R.string.colorbox_overcast);
				break;
			case 7:
				mCurrView.setCompoundDrawablesWithIntrinsicBounds(
						getContext().getResources().getDrawable(
								R.drawable.colorbox_weather_storm_icon), null,
						null, null);
				currentMsg = getContext().getResources().getString(
						R.string.colorbox_thunderstrom);
				break;
			case 8:
				mCurrView.setCompoundDrawablesWithIntrinsicBounds(
						getContext().getResources().getDrawable(
								R.drawable.weather_thunder), null,
						null, null);
				currentMsg = getContext().getResources().getString(
						R.string.colorbox_clear);
				break;
			default:
				mCurrView.setCompoundDrawablesWithIntrinsicBounds(
						getContext().getResources().getDrawable(
								R.drawable.colorbox_weather_great_icon), null,
						null, null);
				break;
			}

			String currentTemp = null;
			float currT = Global.sLockerSettingBean.getmWeatherDataBean().getmWeatherCurrT();
			float highT = Global.sLockerSettingBean.getmWeatherDataBean().getmWeatherHighT();
			float lowT=Global.sLockerSettingBean.getmWeatherDataBean().getmWeatherLowT();
			// Celsius for scale 2, or for scale 0 when the default language is not en; every other
			// case shows the stored values as Fahrenheit. E.g. scale 0 with French gives °C, scale
			// 0 with English gives °F and scale 1 gives °F.
			if (mTemperateScale == 2 
					|| (mTemperateScale == 0 && !Locale.getDefault().getLanguage().equalsIgnoreCase("en"))) {
				// 摄氏度
				currentTemp = "°C";
				currT = UnitTransformUtil.getTempValueInCelsius(currT,1);
				highT = UnitTransformUtil.getTempValueInCelsius(highT,1);
				lowT = UnitTransformUtil.getTempValueInCelsius(lowT,1);
			} else {
				// 华氏度
				currentTemp = "°F";
			}

			// Rounds half up: 21.4 gives 21, 21.5 gives 22 and -3.7 gives -4.
			mCurrView.setText(new StringBuilder("" + Math.round(currT))
					.append(currentTemp).toString());
			// The city name, a line break and the condition text; a null city name prints as the
			// text null through String.valueOf.
			mLocationView
					.setText(new StringBuilder(
							String.valueOf(Global.sLockerSettingBean.getmWeatherDataBean()
									.getmCityName()))
							.append(System.getProperty("line.separator"))
							.append(currentMsg).toString());
		}

		if (mFView3 != null && mFView2 != null && mFView1 != null) {
			List<WeaterThemeBean> list= Global.sLockerSettingBean.getmWeatherDataBean().getWeaterThemePreList();
			// Needs at least four entries; entry 0 is skipped, and entries 3, 2 and 1 fill the
			// right, middle and left icons. A shorter or null list leaves the icons as they were.
			if(list!=null && list.size()>=4){
				int type = list.get(3).getmWeatherType();
				mFView3.setImageResource(getWeatherTypeId(type));
				type= list.get(2).getmWeatherType();
				mFView2.setImageResource(getWeatherTypeId(type));
				type= list.get(1).getmWeatherType();
				mFView1.setImageResource(getWeatherTypeId(type));
			}
		}
	}
	/**
	 * Types 4, 6 and 8 show the great tiny icon, and unlisted types show the N/A icon.
	 */
	private int getWeatherTypeId(int type) {
		// Also the result for types 6 and 4, whose cases break without assigning.
		int drawableId = R.drawable.colorbox_weather_great_tiny_icon;
		switch(type)
		{
		// 阴
		case 6:
			break;
		// 晴
		case 8:
			drawableId = R.drawable.colorbox_weather_great_tiny_icon;
			break;
		case 4:
			// 多云
			break;
		// 雨
		case 3:
			drawableId = R.drawable.colorbox_weather_rain_tiny_icon;
			break;
		// 雪
		case 5:
			drawableId = R.drawable.colorbox_weather_snow_tiny_icon;
			break;
		// 雷雨
		case 7:
			drawableId = R.drawable.colorbox_weather_storm_tiny_icon;
			break;
		default:
			drawableId = R.drawable.colorbox_weather_na;
		
		}
		return drawableId;
	}
}
