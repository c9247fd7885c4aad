/*
 * The constructor inflates theme_set and wires up the five buttons. onStart then adds one swatch
 * per scheme, each tagged with its index. onClick tells the picks apart by tag or id and stores
 * the choice in WeatherSettingUtil. Every click ends in showChoices, which repaints the highlights
 * from the stored values rather than from the click. ligthUp repaints the same way before it shows
 * the panel.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.Machine;
import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.AddChinaCityActivity;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.AddCityActivity;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherSettingUtil;

/**
 * The settings panel that the Setting box's spin opens over the lock screen: the colour scheme (0
 * the boxes' own colours, 1-7 one of RootView.COLOR_SEL for all), °C or °F, and the weather of the
 * located city or of the chosen one. Each pick is kept in WeatherSettingUtil; a colour pick
 * recolours the boxes through IColorChange, "locate my city" asks WeatherService for the weather
 * anew, and the city setting opens the add-city screen.
 * RootView.sIsCover is true while it shows.
 */
public class CoverSettingView extends FrameLayout implements View.OnClickListener {

	private static final int CHOSEN = 0xff3d8fd6;
	private static final int NOT_CHOSEN = 0xff555555;

	private final IColorChange mColorChange;
	private final LinearLayout mColors;
	private final TextView mTitle;

	public CoverSettingView(Context context, IColorChange colorChange) {
		super(context);
		mColorChange = colorChange;
		setBackgroundColor(0x99000000);
		// the boxes under the panel take no touch
		setClickable(true);
		// The panel stays hidden until ligthUp, so it can be added to the layout up front.
		setVisibility(GONE);
		LayoutInflater.from(context).inflate(R.layout.theme_set, this);
		mTitle = (TextView) findViewById(R.id.theme_title);
		mColors = (LinearLayout) findViewById(R.id.theme_default);
		for (int id : new int[] { R.id.theme_c_change, R.id.theme_f_change, R.id.theme_city_auto,
				R.id.theme_city_setting, R.id.theme_apply }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	/** Adds a swatch for each colour scheme. */
	public void onStart() {
		// i runs one past the length of COLOR_SEL. Tag 0 is the gradient of the boxes' own
		// colours, and tag i maps to COLOR_SEL[i - 1], so seven colours give the tags 0 to 7.
		for (int i = 0; i <= RootView.COLOR_SEL.length; i++) {
			View swatch = new View(getContext());
			if (i == 0) {
				swatch.setBackgroundDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, RootView.COLOR));
			} else {
				swatch.setBackgroundColor(RootView.COLOR_SEL[i - 1]);
			}
			// The Integer tag is how onClick tells a swatch from a button, and it is also the
			// colour index that gets stored.
			swatch.setTag(i);
			swatch.setOnClickListener(this);
			// A width of 0 with weight 1 gives every swatch an equal share of the row.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, Global.dip2px(48), 1);
			lp.setMargins(Global.dip2px(2), 0, Global.dip2px(2), 0);
			mColors.addView(swatch, lp);
		}
	}

	public void ligthUp() {
		showChoices();
		setVisibility(VISIBLE);
		RootView.sIsCover = true;
	}

	/** Puts the panel away; RootView clears sIsCover. */
	public void resetLocation() {
		setVisibility(GONE);
	}

	/** The title takes the lock screen's font in bold. */
	public void setExtraTy(Typeface typeface) {
		mTitle.setTypeface(typeface, Typeface.BOLD);
	}

	public void onDestroy() {
		mColors.removeAllViews();
	}

	@Override
	public void onClick(View v) {
		Context context = getContext();
		// Swatches are tested first, and views without an Integer tag fall through to the id
		// tests.
		if (v.getTag() instanceof Integer) {
			WeatherSettingUtil.setColorIndex(context, (Integer) v.getTag());
			mColorChange.changeColor((Integer) v.getTag());
		} else if (v.getId() == R.id.theme_c_change || v.getId() == R.id.theme_f_change) {
			// theme_c_change stores 2 and theme_f_change stores 1, and showChoices reads the same
			// numbers back.
			WeatherSettingUtil.setTemperateScale(context, v.getId() == R.id.theme_c_change ? 2 : 1);
		} else if (v.getId() == R.id.theme_city_setting) {
			// GO Locker unlocks and opens the add-city screen of the language, which keeps the city
			Intent addCity = new Intent(context, Machine.isChinese(context) ? AddChinaCityActivity.class : AddCityActivity.class);
			Global.sendUnlockWithIntent(context, null, null, null, addCity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} else if (v.getId() == R.id.theme_city_auto) {
			// Switching from a chosen city to locating is flagged with setIsManToAuto. This test
			// must run before setLocationWay, because it needs the old way.
			if (WeatherSettingUtil.getLocationWay(context) != 1) {
				WeatherSettingUtil.setIsManToAuto(context, 1);
			}
			WeatherSettingUtil.setLocationWay(context, 1);
			// The broadcast is sent after the way is stored, so the refresh finds locating already
			// chosen.
			context.sendBroadcast(new Intent(Global.WEATHEREFLUSH).putExtra(Global.WEATHER_FLUSH_FORCE, true));
		} else {
			// Any other id closes the panel and clears sIsCover itself, unlike resetLocation.
			setVisibility(GONE);
			RootView.sIsCover = false;
		}
		showChoices();
	}

	/** Marks the kept choices. */
	private void showChoices() {
		Context context = getContext();
		int color = WeatherSettingUtil.getColorIndex(context);
		for (int i = 0; i < mColors.getChildCount(); i++) {
			// Child i of the row is swatch i, so the stored index is shown opaque and the rest are
			// dimmed. Before onStart the row is empty and nothing is marked.
			mColors.getChildAt(i).setAlpha(i == color ? 1f : 0.4f);
		}
		int scale = WeatherSettingUtil.getTemperateScale(context);
		findViewById(R.id.theme_c_change).setBackgroundColor(scale == 2 ? CHOSEN : NOT_CHOSEN);
		findViewById(R.id.theme_f_change).setBackgroundColor(scale == 1 ? CHOSEN : NOT_CHOSEN);
		boolean locate = WeatherSettingUtil.getLocationWay(context) == 1;
		findViewById(R.id.theme_city_auto).setBackgroundColor(locate ? CHOSEN : NOT_CHOSEN);
		TextView city = (TextView) findViewById(R.id.theme_city_setting);
		// Locating and a chosen city exclude each other, so exactly one of the two buttons is
		// highlighted.
		city.setBackgroundColor(locate ? NOT_CHOSEN : CHOSEN);
		String name = WeatherSettingUtil.getCity(context).getCityName();
		// An empty city name shows theme_no_city instead.
		city.setText(name.length() > 0 ? name : context.getString(R.string.theme_no_city));
	}

	/** Told of each colour scheme pick. */
	public interface IColorChange {
		public void changeColor(int colorSelect);
	}
}
