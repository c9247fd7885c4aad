/*
 * Lists the name part of each hot_location entry. A tap splits that entry into id and name, builds
 * a City and passes it to CityProvider.queryCity. The answer goes to PopularCityQueryHandler,
 * which holds this activity, and adding keeps a second tap from starting another lookup.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.go.weather.bean.City;

/**
 * Lists the popular cities (the hot_location array, items "city id|name") and adds the one picked
 * to the city store.
 */
public class PopularcityActivity extends Activity implements AdapterView.OnItemClickListener {
	boolean adding;
	private String[] hotLocations;
	private PopularCityQueryHandler queryHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popular_city_layout);
		hotLocations = getResources().getStringArray(R.array.hot_location);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		for (String location : hotLocations) {
			// Shows the text after the first |, so "id|Name" shows Name; an entry without a |
			// shows whole, since indexOf returns -1.
			adapter.add(location.substring(location.indexOf('|') + 1));
		}
		ListView list = (ListView) findViewById(R.id.add_city_popular_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		findViewById(R.id.weather_guanggao_popular).setOnClickListener(new PopularCityMarketClickListener(this));
		queryHandler = new PopularCityQueryHandler(this, getContentResolver());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// adding is not cleared in this class, so after the first tap further taps are ignored
		// here.
		if (!adding) {
			adding = true;
			// split takes a regular expression, hence the escaped |; each entry must hold a |, or
			// location[1] does not exist.
			String[] location = hotLocations[position].split("\\|");
			City city = new City();
			city.setId(location[0]);
			city.setName(location[1]);
			CityProvider.queryCity(queryHandler, city);
		}
	}
}
