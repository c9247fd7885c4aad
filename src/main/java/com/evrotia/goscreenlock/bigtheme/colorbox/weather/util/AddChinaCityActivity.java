/*
 * The grid shows mLstGridCur. The list shows either the bundled matches of the typed key through
 * mListAdapter, or the web search through mWebSearchAdapter. Typing swaps the list in and out, the
 * web search button fills it with search results, and back unwinds the list, then the province,
 * then the screen. Every pick ends in selectCity, which keeps the city, asks for a weather refresh
 * and starts an asynchronous lookup in the city store, while mDBOperating blocks further picks.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;
import com.sytadex.go.launcherex.theme.weather.CityProvider;
import com.sytadex.go.launcherex.theme.weather.util.ChinaCityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The lock screen's city choice in Chinese locales, opened from CoverSettingView: the province
 * grid and its cities, the bundled cities matching what is typed, a web search for it a page at a
 * time, or locate me. The city picked becomes the lock screen's and is added to the city store
 * (CityProvider); the screen closes once it is added, and when the language changes.
 */
public class AddChinaCityActivity extends CityChoiceActivity implements TextWatcher {
	LayoutInflater mInflater;
	// the grid's cells: the provinces or a province's cities
	List<CityBean> mLstGridCur;
	// the bundled cities matching the key, null while nothing is typed
	List<CityBean> mLstCur;
	/**
	 * True once onDestroy has begun.
	 */
	boolean mIsDestroyed;
	/**
	 * Cleared whenever the list is switched; onItemClick reads it to take the row from the web
	 * results.
	 */
	boolean mIsShowingWebSearchResult;
	/**
	 * Set by selectCity while a pick is stored, so further taps do nothing until it is cleared.
	 */
	boolean mDBOperating;
	BaseAdapter mWebSearchAdapter;
	private final List<CityBean> mProvinces = new ArrayList<CityBean>();
	private BaseAdapter mGridAdapter;
	private BaseAdapter mListAdapter;
	private GridView mGridView;
	private EditText mSearchInput;
	private LocationQueryHandler mQueryHandler;
	private BroadcastReceiver mLocaleReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weather_act_add_china_city_layout);
		mInflater = getLayoutInflater();
		for (String province : getResources().getStringArray(R.array.province_en)) {
			// Provinces are CityBeans with no id, so the grid can show them like cities, and each
			// name is later the key for loading that province's cities.
			mProvinces.add(new CityBean(null, province));
		}
		// Comparing mLstGridCur to mProvinces by reference is how the screen knows which level the
		// grid shows.
		mLstGridCur = mProvinces;
		mGridAdapter = new GridAdapter(this);
		mGridView = (GridView) findViewById(R.id.add_china_city_grid);
		mGridView.setAdapter(mGridAdapter);
		mGridView.setOnItemClickListener(this);
		mListAdapter = new ListAdapter(this);
		mWebSearchAdapter = new WebSearchAdapter(this);
		mListView = (ListView) findViewById(R.id.add_china_city_list);
		mListView.setOnItemClickListener(this);
		mSearchInput = (EditText) findViewById(R.id.add_china_city_search_input);
		mSearchInput.addTextChangedListener(this);
		findViewById(R.id.add_china_city_web_search_btn).setOnClickListener(this);
		init(R.id.add_china_city_title_curcity, R.id.add_china_city_curcity_progress,
				R.id.add_china_city_search_tip_label, new SearchResultHandler(this), new LocationResultHandler(this));
		mQueryHandler = new LocationQueryHandler(this, getContentResolver());
		mLocaleReceiver = new LacleChangedBroadcastReceiver(this);
		// The receiver is registered here and dropped in onDestroy, so the two calls must stay
		// paired.
		registerReceiver(mLocaleReceiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
	}

	/** The bundled cities of a province, or those matching key. */
	private List<CityBean> chinaCities(String province, String key) {
		List<com.go.weather.data.CityBean> found = new ArrayList<com.go.weather.data.CityBean>();
		// With a province, all its cities are loaded and the key is ignored; with a null province,
		// the key is searched instead.
		if (province != null) {
			ChinaCityUtil.loadProvinceCities(this, province, R.raw.china_cities, found);
		} else {
			ChinaCityUtil.searchCities(this, key, R.raw.china_cities, found);
		}
		List<CityBean> cities = new ArrayList<CityBean>();
		for (com.go.weather.data.CityBean city : found) {
			cities.add(CityBean.from(city));
		}
		return cities;
	}

	/** The list in place of the grid, or the grid back. */
	private void showList(boolean list) {
		mListView.setVisibility(list ? View.VISIBLE : View.GONE);
		mGridView.setVisibility(list ? View.GONE : View.VISIBLE);
		showHideSearchTip(false);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	/** Lists the bundled cities matching what is typed. */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		String key = s.toString().trim();
		// Every keystroke reruns the bundled search. A blank key, such as only spaces, clears
		// mLstCur and brings the grid back.
		mLstCur = key.length() > 0 ? chinaCities(null, key) : null;
		mIsShowingWebSearchResult = false;
		// The bundled-match adapter is set back because a web search may have replaced it.
		mListView.setAdapter(mListAdapter);
		showList(key.length() > 0);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void onClick(View view) {
		String key = mSearchInput.getText().toString().trim();
		// locate is tried first. Only when it returns false does a non-empty key start a web
		// search; an empty key does nothing.
		if (!locate(view) && key.length() > 0) {
			mIsShowingWebSearchResult = false;
			mListView.setAdapter(mWebSearchAdapter);
			showList(true);
			search(key);
		}
	}

	/** A province opens its cities; a city is picked; a web search's page row asks for that page. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CityBeanContainer container = new CityBeanContainer();
		// 1 marks a pick from the grid or the bundled list, and 3 one from the web search.
		container.mType = 1;
		// Tapping a province only drills down. The grid then holds cities, and the next tap
		// reaches the branch below.
		if (parent == mGridView && mLstGridCur == mProvinces) {
			mLstGridCur = chinaCities(mProvinces.get(position).getCityName(), null);
			mGridAdapter.notifyDataSetChanged();
			return;
		} else if (parent == mGridView) {
			container.mCityBean = mLstGridCur.get(position);
		} else if (mIsShowingWebSearchResult) {
			container.mCityBean = resultCity(position);
			container.mType = 3;
		} else {
			container.mCityBean = mLstCur.get(position);
		}
		// A null city, as resultCity may give, picks nothing.
		if (container.mCityBean != null) {
			selectCity(container);
		}
	}

	/** Back leaves a province's cities, or the list, before the screen. */
	@Override
	public void onBackPressed() {
		if (mListView.getVisibility() == View.VISIBLE) {
			// Clearing the text runs onTextChanged, which brings the grid back.
			mSearchInput.setText("");
		} else if (mLstGridCur != mProvinces) {
			mLstGridCur = mProvinces;
			mGridAdapter.notifyDataSetChanged();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Makes the city the lock screen's, asks WeatherService for its weather, and has
	 * LocationQueryHandler add it to the city store unless it is there.
	 */
	void selectCity(CityBeanContainer container) {
		if (mDBOperating) {
			return;
		}
		mDBOperating = true;
		LocationSettingTask.keep(this, container.mCityBean);
		LocationSettingTask.reflush(this);
		// Token 1 and the container passed as the cookie tell the handler which city to add when
		// no row has its id.
		mQueryHandler.startQuery(1, container, CityProvider.CONTENT_URI, null, CityProvider.COL_CITY_ID + "=?",
				new String[] { container.mCityBean.getCityId() }, null);
	}

	@Override
	protected void onDestroy() {
		mIsDestroyed = true;
		unregisterReceiver(mLocaleReceiver);
		super.onDestroy();
	}
}
