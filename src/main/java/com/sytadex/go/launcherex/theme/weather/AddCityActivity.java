/*
 * Lets the user choose the weather city by a typed query run through CitySearchTask, by the device
 * location through LocationFinder, or on the browse and popular-city screens. A search that
 * answers replaces both mCities and the adapter's labels with the cities found, and from then on a
 * tapped row saves its city. Saving writes a CityInfo through WeatherPrefs, asks WeatherService
 * for a refresh and finishes. onDestroy stops the finder and cancels any running search.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.go.weather.data.CityBean;
import com.go.weather.data.CitySearchResult;
import com.go.weather.location.LocationCallback;
import com.go.weather.location.LocationFinder;
import com.go.weather.search.CitySearchListener;
import com.go.weather.search.CitySearchTask;
import com.go.weather.util.WeatherUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the cover's weather city outside Chinese locales: by web search, by location, or on the
 * browse and popular-city screens (the list's two rows before a search).
 */
public class AddCityActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener,
		CitySearchListener, LocationCallback {
	private EditText mSearchInput;
	private View mLocate;
	private View mLocateProgress;
	private ArrayAdapter<String> mListAdapter;
	// the cities the list shows; none before a search
	private final List<CityBean> mCities = new ArrayList<CityBean>();
	private CitySearchTask mSearchTask;
	private ProgressDialog mLoadingDialog;
	private LocationFinder mLocationFinder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_add_city_layout);
		mSearchInput = (EditText) findViewById(R.id.add_city_search_input);
		findViewById(R.id.add_city_search_submit).setOnClickListener(this);
		mLocate = findViewById(R.id.add_city_title_curcity);
		mLocate.setOnClickListener(this);
		mLocateProgress = findViewById(R.id.add_city_curcity_progress);
		// The adapter holds labels only, and mCities keeps the beans in the same order, so a row's
		// position indexes both.
		mListAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		mListAdapter.add(getString(R.string.addcity_browse_city_label));
		mListAdapter.add(getString(R.string.addcity_popular_city_label));
		ListView list = (ListView) findViewById(R.id.add_city_list);
		list.setAdapter(mListAdapter);
		list.setOnItemClickListener(this);
		// Built once with the current language; onDestroy stops it.
		mLocationFinder = new LocationFinder(this, WeatherUtil.getLanguage(this));
	}

	@Override
	public void onClick(View view) {
		// The locate view stays disabled until onLocated or onFailed calls endLocating, so only
		// one location request runs at a time.
		if (view == mLocate) {
			mLocate.setEnabled(false);
			mLocateProgress.setVisibility(View.VISIBLE);
			mLocationFinder.requestLocation(0, LocationFinder.ANY, 15, this);
		} else if (mSearchInput.getText().toString().trim().length() > 0) {
			// Any other click is the search button, and a blank or spaces-only query does nothing;
			// a search still running is cancelled so its answer cannot land after the newer one.
			if (mSearchTask != null) {
				mSearchTask.cancelTask();
			}
			// Indeterminate and not cancelable, so the dialog stays until onPostExe dismisses it.
			mLoadingDialog = ProgressDialog.show(this, getString(R.string.addcity_search_dialog_title),
					getString(R.string.addcity_serach_dialog_content), true, false);
			mSearchTask = new CitySearchTask(this, CitySearchTask.SEARCH, this, mSearchInput.getText().toString().trim(),
					WeatherUtil.getLanguage(this));
			mSearchTask.execute();
		}
	}

	@Override
	public void onPreExe() {
	}

	@Override
	public void onPostExe(String source, String errorMsg) {
		mLoadingDialog.dismiss();
		// On an error the list keeps what it showed, and only a toast explains, with the text
		// chosen by SearchResultHandler.errorText.
		if (errorMsg != null) {
			Toast.makeText(this, SearchResultHandler.errorText(errorMsg), Toast.LENGTH_SHORT).show();
			return;
		}
		CitySearchResult result = mSearchTask.getResult();
		mCities.clear();
		// The exact match, if any, comes first: a match plus three other cities fills rows 0 to 3,
		// with the match at 0.
		if (result.getMatchedCity() != null) {
			mCities.add(result.getMatchedCity());
		}
		mCities.addAll(result.getCities());
		// Clearing also removes the browse and popular rows, and nothing here adds them back; a
		// search that finds nothing leaves the list empty.
		mListAdapter.clear();
		for (CityBean city : mCities) {
			mListAdapter.add(HistoryAdapter.label(city));
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// While no search has filled mCities, row 0 opens browsing and row 1 the popular cities;
		// after that, the row's index picks the city.
		if (!mCities.isEmpty()) {
			saveCity(mCities.get(position));
		} else {
			startActivityForResult(new Intent(this, position == 0 ? BrowseCityActivity.class : PopularcityActivity.class), 1);
		}
	}

	/** The browse and popular-city screens answer with an intent only once they have added a city. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// requestCode and resultCode go unchecked; null data means the user came back without
		// adding a city, so this screen stays open.
		if (data != null) {
			finish();
		}
	}

	@Override
	public void onLocated(final CityBean city) {
		endLocating();
		// The city is saved only if the user accepts in the dialog; declining leaves this screen
		// open.
		LocationHandler.askToUse(this, city, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				saveCity(city);
			}
		});
	}

	@Override
	public void onFailed(int reason) {
		endLocating();
		Toast.makeText(this, R.string.addcity_gps_result_no, Toast.LENGTH_SHORT).show();
	}

	private void endLocating() {
		mLocate.setEnabled(true);
		mLocateProgress.setVisibility(View.GONE);
	}

	/** Makes the city the cover's, asks for its weather and closes. */
	private void saveCity(CityBean city) {
		CityInfo cityInfo = new CityInfo();
		cityInfo.city = city;
		cityInfo.source = 2;
		// A refresh is asked for only when saveCurrentCity returns true, and the screen closes
		// either way.
		if (WeatherPrefs.saveCurrentCity(this, cityInfo)) {
			WeatherService.requestUpdate(this, "city_change");
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		// Stops location and cancels the search so that neither keeps running after the screen is
		// gone.
		mLocationFinder.stop();
		if (mSearchTask != null) {
			mSearchTask.cancelTask();
		}
		super.onDestroy();
	}
}
