/*
 * Walks the city guide one level per screen. load sets mode, records the parent id in parents and
 * starts a BrowseCityTask, which fills cities through loadCities on its worker and shows the names
 * through showCityList. A tap on a continent, country or state loads the next level with that
 * row's id. A tap on a city asks CityProvider, through queryHandler, whether it is already stored.
 * Back and the title button walk up again, using the parent ids kept in parents.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.go.weather.bean.City;
import com.go.weather.http.HttpRequest;
import com.go.weather.http.HttpResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Browses the city guide, continent, country, state, then city (mode 1 to 4, one BrowseCityTask a
 * level), and adds the city picked to the city store. The cities of a state can be narrowed to a
 * first letter.
 */
public class BrowseCityActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
	/**
	 * Set on the first city tap and not cleared in this class, so later city taps start no further
	 * lookup.
	 */
	boolean adding;
	boolean finishing;
	ProgressDialog progressDialog;
	// the names of the level shown; cities holds the level itself
	ArrayAdapter<String> cityAdapter;
	// the first letters, shown with the cities of a state
	ArrayAdapter<String> gridAdapter;
	ListView listView;
	int mode;
	private List<City> cities = new ArrayList<City>();
	private View alphabetTip;
	private GridView alphabetGrid;
	// the parent id of each level shown, by mode
	private final int[] parents = new int[5];
	private BrowseCityQueryHandler queryHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.browsecity_layout);
		findViewById(R.id.add_city_title_back).setOnClickListener(this);
		alphabetTip = findViewById(R.id.browse_alphabet_tip);
		alphabetGrid = (GridView) findViewById(R.id.browse_city_alphabet_grid);
		gridAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		// The 26 letters A to Z, which narrow the cities of a state.
		for (char letter = 'A'; letter <= 'Z'; letter++) {
			gridAdapter.add(String.valueOf(letter));
		}
		alphabetGrid.setAdapter(gridAdapter);
		alphabetGrid.setOnItemClickListener(this);
		listView = (ListView) findViewById(R.id.add_city_browse_list);
		cityAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(cityAdapter);
		listView.setOnItemClickListener(this);
		queryHandler = new BrowseCityQueryHandler(this, getContentResolver());
		// Mode 1 with parent 0 loads the continents.
		load(1, 0, null);
	}

	/** Shows a level: its mode, the id of its parent (any at mode 1), and a first letter or null. */
	private void load(int mode, int parent, String alphabet) {
		this.mode = mode;
		// Slot 0 is never used. Tracing continent 7 and then country 42: parents[2] becomes 7 and
		// parents[3] becomes 42, so back from the states calls load(2, 7).
		parents[mode] = parent;
		// The letter tip and grid show only with a state's cities (mode 4).
		alphabetTip.setVisibility(mode == 4 ? View.VISIBLE : View.GONE);
		alphabetGrid.setVisibility(mode == 4 ? View.VISIBLE : View.GONE);
		// Cancelable, unlike AddCityActivity's search dialog.
		progressDialog = ProgressDialog.show(this, getString(R.string.browse_locations_title),
				getString(R.string.addcity_serach_dialog_content), true, true);
		// Without a letter the task gets only the parent id; with one it gets both, for example
		// (42, "B").
		if (alphabet == null) {
			new BrowseCityTask(this).execute(Integer.valueOf(parent));
		} else {
			new BrowseCityTask(this).execute(Integer.valueOf(parent), alphabet);
		}
	}

	/** On BrowseCityTask's worker: sends the request and keeps the level it answers. */
	void loadCities(HttpRequest req, HttpResult ret) {
		// send fills ret in place; this runs on the task's worker thread, so views must not be
		// touched here.
		req.send(ret);
		// none unless the status is 1; an answer that is no list turns it to an error
		cities = ret.getCities();
	}

	/**
	 * Appends without clearing, so cityAdapter must be emptied before a new level's names are
	 * added.
	 */
	void showCityList() {
		for (City city : cities) {
			cityAdapter.add(city.getName());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (parent == alphabetGrid) {
			// A letter reloads the cities of the same state, whose id is kept in parents[4],
			// narrowed to that letter.
			load(4, parents[4], gridAdapter.getItem(position));
		} else if (mode < 4) {
			// Ids arrive as strings, and Integer.parseInt throws NumberFormatException on one that
			// is not numeric.
			load(mode + 1, Integer.parseInt(cities.get(position).getId()), null);
		} else if (!adding) {
			adding = true;
			// The city goes along as the query's cookie, so queryHandler's answer knows which city
			// it concerns.
			CityProvider.queryCity(queryHandler, cities.get(position));
		}
	}

	/** The title's back button: up a level, or out from the continents. */
	@Override
	public void onClick(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Modes 2 to 4 go up one level with that level's stored parent id, e.g. from mode 4 to
		// load(3, parents[3]); at mode 1 the activity closes as usual.
		if (mode > 1) {
			load(mode - 1, parents[mode - 1], null);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		finishing = true;
		super.onDestroy();
	}
}
