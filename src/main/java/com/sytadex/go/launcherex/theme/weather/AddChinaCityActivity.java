/*
 * Lets the user pick a weather city, which is saved before the activity finishes. A grid first
 * shows provinces from a string array; tapping one fills the grid with its cities from a raw
 * resource, and tapping a city saves it. Typing filters the same raw data into a list under a
 * header row, and tapping that header starts a CitySearchTask whose results replace the list and
 * can lead back to a province grid. The searching flag decides how list rows are read, and
 * currentItems, compared by contents with provinceList and cityList, tells the grid and back key
 * which level is shown. The refresh button runs a location chain from GPS to any provider to
 * coarse.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sytadex.go.launcherex.theme.weather.util.ChinaCityUtil;
import com.go.weather.data.CityBean;
import com.go.weather.data.CitySearchResult;
import com.go.weather.location.LocationFinder;
import com.go.weather.search.CitySearchListener;
import com.go.weather.search.CitySearchTask;
import com.go.weather.util.WeatherUtil;
import com.evrotia.goscreenlock.bigtheme.colorbox.Machine;
import com.evrotia.goscreenlock.bigtheme.colorbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to search for locations and pick a city.
 */
public class AddChinaCityActivity extends Activity implements TextWatcher, View.OnClickListener,
		View.OnKeyListener, AdapterView.OnItemClickListener {
	/**
	 * Category tabs; setTabsVisible hides them with INVISIBLE whenever a search list is shown.
	 */
	private TextView cityTabOne;
	private TextView cityTabTwo;
	private TextView cityTabThree;
	private TextView cityTabFour;

	private LinearLayout headerLayout;
	private ImageView clearButton;
	private EditText searchEdit;
	private ImageButton focusButton;
	/**
	 * Carries headerLayout as row 0, so every data row's position is one more than its index.
	 */
	ListView searchResultList;

	private GridView cityGrid;
	private RelativeLayout searchLayout, gridContainer;
	
	private TextView queryText;
	private TextView titleText;
	private SearchResultAdapter resultAdapter;
	private CityGridAdapter cityGridAdapter;
	LocationHandler handler;
	LocationFinder locationFinder;
	/**
	 * Result of the last completed CitySearchTask; set to null after a failed search.
	 */
	CitySearchResult searchResult;
	private CityQueryHandler cityLoader;
	private View refreshButton;
	private ImageView refreshIcon;
	private ProgressBar refreshProgress;
	/**
	 * Local matches behind the list while searching is false; onItemClick indexes it with position
	 * minus one.
	 */
	List listData;
	/**
	 * One label per city of the web result, so its size equals the city count and marks the row
	 * that follows the cities.
	 */
	ArrayList searchHistory;
	HistoryAdapter historyAdapter;
	SearchResultHandler resultHandler;
	/**
	 * provinceList and cityList are created once and refilled in place, so currentItems can be
	 * compared with them.
	 */
	private List provinceList;
	private List searchMatches;
	private List cityList;
	/**
	 * Whichever list the grid currently shows.
	 */
	List currentItems;
	/**
	 * Registered in onPause and unregistered in onResume and onDestroy, so it only listens while
	 * the activity is paused.
	 */
	private BroadcastReceiver localeReceiver;
	ProgressDialog progressDialog;

	LayoutInflater layoutInflater;
	View weatherWidgetTip;

	// arguments used for determining how to requestLocation to locationManager
	private static final int GPS_REQUEST = 1;
	private static final int ANY_REQUEST = 2;
	private static final int COARSE_REQUEST = 3;

	/**
	 * Sent to handler once the coarse attempt also finishes without a fix.
	 */
	private static final int FOUND_NOTHING = 5;

	boolean refreshing;
	boolean destroyed;
	boolean hasWidgetTip = false;
	/**
	 * True once the header row has been tapped; the ListView then uses historyAdapter and its rows
	 * are web results.
	 */
	boolean searching = false;
	/**
	 * At most one task runs: each start method cancels the previous task before replacing it.
	 */
	CitySearchTask searchTask = null;

	/**
	 * Showing results in a ListView.
	 * 
	 * @param results list of results to show
	 */
	private void showResults(final List results) {
		showResults(results, null);
	}

	/**
	 * Add a subheading to the result ListView.
	 * 
	 * @param results List of results to show
	 * @param heading string to display above the results
	 */
	private void showResults(final List results, final String heading) {

		listData = results;
		if (titleText != null) {
			titleText.setText(getResources().getString(R.string.choice_the_term));
		}
		// Setting resultAdapter again also swaps out historyAdapter if a web search had installed
		// it.
		searchResultList.setAdapter(resultAdapter);
		// Clearing searching switches onItemClick back to reading listData rather than
		// searchResult.
		searching = false;
	}

	private void showGridItems(final List gridItems) {
		showGridItems(gridItems, null);
	}

	private void showGridItems(final List gridItems, final String heading) {

		// Recorded so onKeyDown and onItemClick can tell whether provinces, cities or web-search
		// areas are shown.
		currentItems = gridItems;
		if (titleText != null) {
			titleText.setText(getResources().getString(R.string.choice_area));
		}
		cityGrid.setAdapter(cityGridAdapter);
	}

	/**
	 * Reload the province list and show it in the grid.
	 */
	private void showProvinces() {
		// loadProvinceNames does nothing on a non-empty list, so clearing first forces a reload
		// from resources.
		provinceList.clear();
		loadProvinceNames();
		showGridItems(provinceList);
	}

	private void loadProvinceNames() {
		// Guard against adding the provinces twice to the same list.
		if (provinceList.size() == 0) {
			String[] proArr = getResources().getStringArray(
					R.array.province_en);

			for (int i = 0; i < proArr.length; i++) {
				// Only the name is set; it is later the key passed to
				// ChinaCityUtil.loadProvinceCities.
				CityBean cityItem = new CityBean(
						null, proArr[i], null, null,null,null);
				provinceList.add(cityItem);
			}

		}

	}

	@Override
	public void beforeTextChanged(final CharSequence charSequence,
			final int start, final int count, final int after) {
	}

	@Override
	public void afterTextChanged(final Editable editable) {

	}

	@Override
	public void onTextChanged(final CharSequence charSequence,
			final int start, final int before, final int count) {
		// search as you type
		if (charSequence.toString().length() == 0) {
			// Empty text returns to the province grid with an empty match list behind the hidden
			// ListView.
			searchMatches.clear();
			searchResultList.setVisibility(View.GONE);
			cityGrid.setVisibility(View.VISIBLE);
			
			searchLayout.setVisibility(View.GONE);
			gridContainer.setVisibility(View.VISIBLE);
			showResults(searchMatches);
			if (titleText != null) {
				titleText.setText(getResources().getString(R.string.choice_area));
			}
		} else {
			searchLayout.setVisibility(View.VISIBLE);
			gridContainer.setVisibility(View.GONE);
			if (cityGrid.getVisibility() == View.VISIBLE) {
				cityGrid.setVisibility(View.GONE);
			}
			if (searchResultList.getVisibility() == View.GONE) {
				searchResultList.setVisibility(View.VISIBLE);
			}
			// searchCities refills searchMatches in place on every keystroke, and the header
			// echoes the typed text.
			ChinaCityUtil.searchCities(this,
					charSequence.toString(), R.raw.china_cities, searchMatches);
			showResults(searchMatches);
			setTabsVisible(false);
			queryText.setText(charSequence);
		}
	}

	/**
	 * Hides on screen keyboard.
	 */
	private void hideKeyboard() {
		final InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		im.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		// Moving focus to focusButton takes it off the EditText once the keyboard is gone.
		focusButton.requestFocus();
	}

	@Override
	public boolean onKey(final View view, final int keyCode,
			final KeyEvent event) {
		boolean consumed = false;
		// Enter on key down only hides the keyboard; returning true stops further handling of the
		// key.
		if (view == searchEdit && keyCode == KeyEvent.KEYCODE_ENTER
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			final InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
			consumed = true;
		}
		return consumed;
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Stays true for the cases handled here, so the back key is consumed instead of finishing
		// the activity.
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (searchResultList.getVisibility() == View.VISIBLE) {
				
				setTabsVisible(false);
				// Outside a web search, back leaves the list for the province grid; setText("")
				// then fires onTextChanged, which repeats that reset.
				if (!searching) {
					searchMatches.clear();
					searchResultList.setVisibility(View.GONE);
					cityGrid.setVisibility(View.VISIBLE);
					
					searchLayout.setVisibility(View.GONE);
					gridContainer.setVisibility(View.VISIBLE);
					showGridItems(provinceList);
					searchEdit.setText("");

					return ret;
				} else {
					// During a web search, back reruns the local filter; showResults clears
					// searching, so a second back returns to the grid.
					ChinaCityUtil.searchCities(this,
							searchEdit.getText().toString(), R.raw.china_cities,
							searchMatches);
					showResults(searchMatches);
					return ret;
				}

			}
			// At the city level back returns to provinces; at the province level it falls through
			// to the default behaviour.
			if (cityGrid.getVisibility() == View.VISIBLE) {
				if (currentItems.equals(cityList)) {
					showGridItems(provinceList);
					return ret;
				}
			}
		}
		ret = super.onKeyDown(keyCode, event);
		return ret;
	}

	/**
	 * Handles clicks on the province/city grid and on the result list.
	 */
	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position,
			final long id) {
		if (parent instanceof GridView) {
			// Ignores positions outside the shown list.
			if (currentItems == null || position < 0
					|| position >= currentItems.size()) {
				return;
			}
			CityBean cityItem = (CityBean) currentItems
					.get(position);
			// Province tap: cityList is refilled from the raw resource with that province's cities
			// and shown.
			if (currentItems.equals(provinceList)) {
				ChinaCityUtil
						.loadProvinceCities(this,
								cityItem.getName(),
								R.raw.china_cities,
								cityList);
				showGridItems(cityList);
				return;
			} else if (currentItems.equals(cityList)) {
				// Source 1 marks a city chosen from the local data.
				CityInfo cityInfo = new CityInfo();
				cityInfo.city = cityItem;
				cityInfo.source = 1;
				saveCityAndFinish(cityInfo);
			} else {
				// an area of the web search's country: the web search of its cities
				startSearch(cityItem.getName());
			}

		} else if (parent instanceof ListView) {
			if (!searching) {
				// Valid rows are 1 to listData.size() because row 0 is the header; position 3
				// reads listData.get(2).
				if (listData == null || position <= 0
						|| position > listData.size()) {
					return;
				}
				final InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				im.hideSoftInputFromWindow(searchEdit.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);

				// position 0 is the header view
				CityBean cityItem = (CityBean) listData
						.get(position - 1);
				CityInfo cityInfo = new CityInfo();
				cityInfo.city = cityItem;
				cityInfo.source = 1;
				saveCityAndFinish(cityInfo);
			} else {
				if (searchResult != null) {
					// Web rows: row 1 is the matched city if there is one, then the cities, then
					// one row for the provinces. With a matched city and 3 cities, position 1 goes
					// to resultHandler, positions 2 to 4 give ps 0 to 2, and position 5 gives ps
					// 3, equal to searchHistory.size().
					int ps = position - 1;
					if (position != 0) {
						if (searchResult.getMatchedCity() != null) {
							if (ps == 0) {
								Message message = new Message();
								message.what = 2;
								message.obj = searchResult.getMatchedCity();
								resultHandler.sendMessage(message);
								return;
							}
							ps--;
						}
						if (ps == searchHistory.size()) {
							// The grid shows the result's province list; onSearchComplete notifies
							// cityGridAdapter when the load finishes.
							showGridItems(searchResult.getProvinces());
							if (progressDialog != null) {
								progressDialog.setTitle(getResources()
										.getString(R.string.cl_msg_cities_loading));
								progressDialog.setMessage(getResources()
										.getString(
												R.string.cl_msg_cities_loading_desc));
								progressDialog.show();
							}
							startCityLoad(CitySearchTask.SOURCE_PROVINCES);

						} else {
							CityInfo cityInfo = new CityInfo();
							cityInfo.city = (CityBean) searchResult
									.getCities().get(ps);
							// Source 2 marks a city chosen from the web search.
							cityInfo.source = 2;
							saveCityAndFinish(cityInfo);
						}
					}

				}
			}
		}
	}

	/**
	 * Saves the chosen city and finishes the activity.
	 * 
	 * @param city the chosen city
	 */
	void saveCityAndFinish(final CityInfo city) {
		// An update is requested only when saving reports success; the activity finishes either
		// way.
		if (WeatherPrefs.saveCurrentCity(this, city)) {
			WeatherService.requestUpdate(this, "city_change");
		}
		finish();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(final View v) {
		if (v.equals(refreshButton)) {
			// The visible icon means no refresh is running; the button stays unclickable until
			// resetRefreshState.
			if (refreshIcon.getVisibility() == View.VISIBLE) {
				refreshButton.setClickable(false);
				refreshIcon.setVisibility(View.GONE);
				refreshProgress.setVisibility(View.VISIBLE);
				startRefresh();
			}

		} else if (v.equals(clearButton)) {
			// Clearing the text also triggers the empty branch of onTextChanged before the grid is
			// reset here.
			searchEdit.setText("");
			hideKeyboard();

			cityGrid.setVisibility(View.VISIBLE);
			searchResultList.setVisibility(View.GONE);
			
			searchLayout.setVisibility(View.GONE);
			gridContainer.setVisibility(View.VISIBLE);
			showGridItems(provinceList);
		} else if (v.equals(headerLayout)) {

			// 搜索
			startSearch(searchEdit.getText().toString());
			hideKeyboard();
			// A new dialog is built on each header tap; onSearchComplete dismisses it.
			progressDialog = createProgressDialog(
					AddChinaCityActivity.this,
					getResources().getString(
							R.string.cl_msg_cities_loading),
					getResources().getString(
							R.string.cl_msg_cities_loading_desc),
					null);
			progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

				public void onDismiss(final DialogInterface dialog) {

				}
			});
			progressDialog.show();

			// A repeat tap empties the old labels until new results arrive; the first tap swaps
			// the list to historyAdapter.
			if (searching) {
				searchHistory.clear();
				historyAdapter.notifyDataSetChanged();
			} else {
				searchResultList.setAdapter(historyAdapter);
				searching = true;
			}
			setTabsVisible(false);
		}

	}

	@Override
	protected void onDestroy() {
		// Stops the location request and search task and unregisters the receiver left from
		// onPause.
		destroyed = true;
		if (locationFinder != null) {
			locationFinder.stop();
		}
		if (searchTask != null) {
			searchTask.cancelTask();
		}
		if (localeReceiver != null) {
			unregisterReceiver(localeReceiver);
		}

		super.onDestroy();
	}

	private void startCityLoad(final String source) {
		if (searchTask != null) {
			searchTask.cancelTask();
		}
		// The new task is given the current searchResult to load its areas.
		searchTask = new CitySearchTask(this, CitySearchTask.PROVINCES,
				searchCallback, searchResult);
		searchTask.execute();
	}

	private void onSearchComplete(final String source, final String errorMsg) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// On error the list is emptied and searchResult dropped, so row taps in searching mode do
		// nothing.
		if (errorMsg != null) {
			Toast.makeText(this, SearchResultHandler.errorText(errorMsg), Toast.LENGTH_SHORT).show();
			searchResult = null;
			searchHistory.clear();
			historyAdapter.notifyDataSetChanged();
			return;
		}
		// the areas show in the grid, a search's cities in the list
		boolean areas = CitySearchTask.SOURCE_PROVINCES.equals(source);
		cityGrid.setVisibility(areas ? View.VISIBLE : View.GONE);
		gridContainer.setVisibility(areas ? View.VISIBLE : View.GONE);
		searchResultList.setVisibility(areas ? View.GONE : View.VISIBLE);
		searchLayout.setVisibility(areas ? View.GONE : View.VISIBLE);
		// the rows below the matched city; source "provinces" fills getProvinces(), the grid's list
		searchResult = searchTask.getResult();
		// Labels are rebuilt from the new result's cities so row indexes match getCities().
		searchHistory.clear();
		for (Object city : searchResult.getCities()) {
			searchHistory.add(HistoryAdapter.label((CityBean) city));
		}
		historyAdapter.notifyDataSetChanged();
		cityGridAdapter.notifyDataSetChanged();
	}

	private void startSearch(final String key) {
		if (searchTask != null) {
			searchTask.cancelTask();
		}
		// Searches by text in the device language from WeatherUtil.
		searchTask = new CitySearchTask(this,
				CitySearchTask.SEARCH, searchCallback, key, WeatherUtil.getLanguage(this));
		searchTask.execute();
	}

	/**
	 * Every finished task reports here, which hands source and error to onSearchComplete.
	 */
	private CitySearchListener searchCallback = new CitySearchListener() {

		@Override
		public void onPreExe() {

		}

		@Override
		public void onPostExe(final String source, final String errorMsg) {
			onSearchComplete(source, errorMsg);
		}
		
		
	};

	@Override
	protected void onResume() {
		super.onResume();
		if (localeReceiver != null) {
			unregisterReceiver(localeReceiver);
		}
		// 如果已经安装天气插件，应该隐藏掉插件宣传提示栏
		if (weatherWidgetTip != null) {
			// Hides the widget tip once the given package is installed, checked on each resume.
			if (Machine.isApkExist(this, "com.sytadex.go.launcherex.gowidget.weatherwidget")) {
				weatherWidgetTip.setVisibility(View.GONE);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// A new receiver is registered on every pause and removed again on the next resume.
		final IntentFilter f = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
		localeReceiver = new LocaleChangeReceiver(this);
		registerReceiver(localeReceiver, f);

	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.add_china_city);
		
		layoutInflater = getLayoutInflater();

		refreshButton = findViewById(R.id.refresh_button);
		refreshButton.setOnClickListener(this);
		refreshIcon = (ImageView) refreshButton.findViewById(R.id.refresh_icon);
		refreshProgress = (ProgressBar) refreshButton
				.findViewById(R.id.refresh_progress);
		searchLayout = (RelativeLayout) findViewById(R.id.search_layout);
		gridContainer = (RelativeLayout) findViewById(R.id.grid_container);
		searchEdit = (EditText) findViewById(R.id.entry);
		searchEdit.addTextChangedListener(this);
		searchEdit.setOnKeyListener(this);
		clearButton = (ImageView) findViewById(R.id.clear_button);
		clearButton.setOnClickListener(this);
		focusButton = (ImageButton) findViewById(R.id.focus_button);
		searchResultList = (ListView) findViewById(R.id.result_list);
		resultAdapter = new SearchResultAdapter(AddChinaCityActivity.this);
		searchResultList.setOnItemClickListener(this);
		focusButton.requestFocus();
		cityGrid = (GridView) findViewById(R.id.search_grid);
		cityGridAdapter = new CityGridAdapter(this);
		cityGrid.setAdapter(cityGridAdapter);
		cityGrid.setOnItemClickListener(this);
		titleText = (TextView) findViewById(R.id.search_text);
		titleText.setText(getResources().getString(R.string.choice_area));
		// These lists must exist before showProvinces and before any adapter reads them.
		provinceList = new ArrayList();
		searchMatches = new ArrayList();
		cityList = new ArrayList();

		showProvinces();

		resultHandler = new SearchResultHandler(this);
		refreshing = false;
		locationFinder = new LocationFinder(this, WeatherUtil.getLanguage(this));
		handler = new LocationHandler(this);
		cityLoader = new CityQueryHandler(this, getContentResolver());
		searchHistory = new ArrayList();
		historyAdapter = new HistoryAdapter(AddChinaCityActivity.this);
		headerLayout = (LinearLayout) layoutInflater.inflate(R.layout.mapzone_history_title, null);
		headerLayout.setOnClickListener(this);
		queryText = (TextView) headerLayout.findViewById(R.id.search);
		// The header is added before the adapter is set, which ListView requires on older platform
		// versions.
		searchResultList.addHeaderView(headerLayout);
		searchResultList.setAdapter(resultAdapter);

		cityTabOne = (TextView) findViewById(R.id.city_tab_one);
		cityTabTwo = (TextView) findViewById(R.id.city_tab_two);
		cityTabThree = (TextView) findViewById(R.id.city_tab_three);
		cityTabFour = (TextView) findViewById(R.id.city_tab_four);
		
		weatherWidgetTip = findViewById(R.id.weather_widget_tip);
		weatherWidgetTip.setOnClickListener(new AddCityMarketClickListener(this));
	}
	
	// 创建进度条
	public ProgressDialog createProgressDialog(
			final Context context, final String title, final String message,
			final android.content.DialogInterface.OnDismissListener listener) {
		// Builds the dialog without showing it; callers call show().
		ProgressDialog progressDialog = new ProgressDialog(context);
		progressDialog.setTitle(title);
		progressDialog.setMessage(message);
		progressDialog.setOnDismissListener(listener);
		return progressDialog;
	}

	/**
	 * Starts a location request for the current city.
	 */
	public void startRefresh() {

		refreshing = true;
		// Starts with GPS, param 0 and 15 tries; retryLocation continues the chain.
		requestLocation(0, GPS_REQUEST, 15);

	}

	/**
	 * Request a location fix using either a network or GPS location provider.
	 * 
	 * @param requestType one of GPS_REQUEST, COARSE_REQUEST, ANY_REQUEST
	 */
	private void requestLocation(final int param, final int requestType,
			final int numTries) {

		// The callback keeps param and requestType so retryLocation knows which attempt finished.
		locationFinder.requestLocation(param, requestType, numTries,
				new LocationRequestCallback(this, param, requestType));
	}

	/**
	 * Continue the request process for a location fix based on the progress of previous fix
	 * attempts.
	 */
	final void retryLocation(final int param, final int completeReqType,
			final int noFixReason) {
		// When GPS fails for a reason other than no GPS, the finished type becomes the next param:
		// a plain failure gives requestLocation(1, ANY_REQUEST, 15), while NO_GPS keeps param 0.
		// ANY_REQUEST likewise leads to COARSE_REQUEST with 50 tries.
		switch (completeReqType) {
		case GPS_REQUEST:
			if (noFixReason != LocationFinder.NO_GPS_ENABLED && noFixReason != LocationFinder.NO_GPS) {
				requestLocation(completeReqType, ANY_REQUEST, 15);
			} else {
				requestLocation(param, ANY_REQUEST, 15);
			}
			break;
		case ANY_REQUEST:
			if (noFixReason != LocationFinder.NO_PERMISSION && noFixReason != LocationFinder.NO_PROVIDER) {
				requestLocation(completeReqType, COARSE_REQUEST, 50);
			} else {
				requestLocation(param, COARSE_REQUEST, 50);
			}
			break;
		case COARSE_REQUEST:
			handler.sendEmptyMessage(FOUND_NOTHING);
			break;
		default:
			break;
		}
	}

	/**
	 * Enables the user refresh button and toggles the progress spinner off.
	 */
	final void resetRefreshState() {
		// Undoes the state set in onClick so the user can refresh again.
		refreshProgress.setVisibility(View.GONE);
		refreshIcon.setVisibility(View.VISIBLE);
		refreshButton.setClickable(true);
	}

	private void setTabsVisible(boolean visible) {
		if (visible) {
			cityTabOne.setVisibility(View.VISIBLE);
			cityTabTwo.setVisibility(View.VISIBLE);
			cityTabThree.setVisibility(View.VISIBLE);
			cityTabFour.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the tabs' space in the layout, so nothing below them moves.
			cityTabOne.setVisibility(View.INVISIBLE);
			cityTabTwo.setVisibility(View.INVISIBLE);
			cityTabThree.setVisibility(View.INVISIBLE);
			cityTabFour.setVisibility(View.INVISIBLE);
		}
	}
	

}
