/*
 * Lists the activity's mLstCur cities as rows, each label split at its first ", " into a black
 * head and a gray tail. An empty list yields a single disabled row with a gray no-result message,
 * and a null list yields no rows. The count, the enabled state and the view all read mLstCur on
 * each call.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;

class ListAdapter extends BaseAdapter {
	ListAdapter(AddChinaCityActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// There are three cases: null gives 0, empty gives 1 for the no-result row, and otherwise
		// there is one row per city, so 3 cities give 3 rows.
		int num = 0;
		if (activity.mLstCur != null) {
			if (activity.mLstCur.size() > 0) {
				num = activity.mLstCur.size();
			} else {
				num = 1;
			}
		} else {
			num = 0;
		}
		return num;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Rows are clickable only when real cities are shown, so the placeholder row cannot be
		// selected.
		boolean result = activity.mLstCur != null && activity.mLstCur.size() > 0;
		return result;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		if (activity.mLstCur != null && activity.mLstCur.size() > 0) {
			if (convertView == null) {
				view = activity.mInflater.inflate(R.layout.add_city_activity_list_item, parent, false);
			} else {
				view = convertView;
			}
			CityBean item = activity.mLstCur.get(position);
			TextView textView = (TextView) view.findViewById(R.id.tv_result_name);
			ImageView imageView = (ImageView) view.findViewById(R.id.iv_result_is_auto_location);
			// For "Beijing, China" the comma is at index 7, so the gray span runs from index 9 to
			// the end and covers "China".
			int index = item.getLabel().indexOf(", ");
			SpannableStringBuilder builder = new SpannableStringBuilder(item.getLabel());
			ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.GRAY);
			// a label without ", " stays all black
			if (index >= 0)
				builder.setSpan(graySpan, index + 2, item.getLabel().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			textView.setText(builder);
			// The auto-location icon is hidden on every city row.
			imageView.setVisibility(View.GONE);
		} else if (activity.mLstCur != null && activity.mLstCur.size() == 0) {
			if (convertView == null) {
				view = activity.mInflater.inflate(R.layout.add_city_activity_list_has_no_result_item, parent, false);
			} else {
				view = convertView;
			}
			TextView textView = (TextView) view.findViewById(R.id.tv_result_name);
			ImageView imageView = (ImageView) view.findViewById(R.id.iv_result_is_auto_location);
			String item = activity.getString(R.string.has_no_locate_result);
			SpannableStringBuilder builder = new SpannableStringBuilder(item);
			ForegroundColorSpan graySpan = new ForegroundColorSpan(Color.GRAY);
			// The whole message is gray, unlike city rows, where only the part after the comma is
			// gray.
			builder.setSpan(graySpan, 0, item.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			textView.setText(builder);
			imageView.setVisibility(View.GONE);
		}
		return view;
	}
	
	final AddChinaCityActivity activity;
}
