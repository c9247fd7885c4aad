/*
 * Shows the city names of the activity's mLstGridCur list as grid cells, one per entry. The list
 * is read live on every call, and each cell keeps its TextView as the view tag so it can be
 * recycled.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;

/**
 * Grid adapter
 */
class GridAdapter extends BaseAdapter {

	GridAdapter(AddChinaCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the grid has zero cells.
		if (activity.mLstGridCur != null) {
			return activity.mLstGridCur.size();
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the city entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (activity.mLstGridCur != null && activity.mLstGridCur.size() > 0) {
			TextView textView;
			if (convertView == null) {
				view = activity.mInflater.inflate(
						R.layout.add_city_activity_grid_item, parent, false);
				textView = (TextView) view.findViewById(R.id.tv_grid_item);
				// Storing the TextView as the tag lets a recycled cell skip findViewById in the
				// else branch.
				view.setTag(textView);
			} else {
				view = convertView;
				textView = (TextView) view.getTag();
			}
			textView.setText(activity.mLstGridCur.get(position).getCityName());
		}
		return view;
	}
	
	final AddChinaCityActivity activity;
}
