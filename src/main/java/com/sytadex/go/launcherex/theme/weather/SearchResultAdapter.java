/*
 * Turns a list kept by AddChinaCityActivity into text rows. Subclasses change only which list
 * items() returns or how label() names a row, while getCount, getView and row reuse stay here.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.go.weather.data.CityBean;

import java.util.List;

/**
 * Rows of city names: the local matches that AddChinaCityActivity shows under the search header.
 * CityGridAdapter and HistoryAdapter show other lists the same way.
 */
class SearchResultAdapter extends BaseAdapter {
	final AddChinaCityActivity activity;

	SearchResultAdapter(AddChinaCityActivity activity) {
		this.activity = activity;
	}

	List items() {
		return activity.listData;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so nothing is shown before the data exists.
		return items() == null ? 0 : items().size();
	}

	@Override
	public Object getItem(int position) {
		return items().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	String label(int position) {
		// Expects CityBean items; a subclass whose rows hold something else must override label.
		return ((CityBean) getItem(position)).getName();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given; simple_list_item_1's root is a TextView, so the
		// cast holds.
		TextView view = (TextView) (convertView != null ? convertView
				: activity.layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false));
		view.setText(label(position));
		return view;
	}
}
