/*
 * Lists the activity's mListLable labels from a web search, with an optional leading previous-page
 * row and an optional trailing next-page row, both driven by mSearchResult. All rows share one
 * layout and a ViewHolder tag. getView shifts the position past the leading row before indexing
 * into the labels.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;

class WebSearchAdapter extends BaseAdapter{

	WebSearchAdapter(AddChinaCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount(){
		// Counts the labels plus one row when isMutliPage() is true and one more when getPrePage()
		// is non-null. For example, 10 labels with both conditions give 12 rows, and no labels
		// give 0.
		int count = 0;
		count = activity.mListLable.size();
		if (activity.mSearchResult != null) {
			if(activity.mListLable.size() == 0){
				count = 0;
			} else {
				if (activity.mSearchResult.isMutliPage()) {
					count++;
				}
				if (activity.mSearchResult.getPrePage() != null) {
					count++;
				}
			}
		}
		
		return count;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
			if (convertView == null) {
				view = activity.mInflater.inflate(R.layout.add_city_activity_list_has_no_result_item, parent, false);
				ViewHolder holder = new ViewHolder(activity);
				holder.mTextView = (TextView) view.findViewById(R.id.tv_result_name);
				holder.mImageView = (ImageView) view.findViewById(R.id.iv_result_is_auto_location);
				view.setTag(holder);
			} else {
				view = convertView;
			}
			ViewHolder holder = (ViewHolder) view.getTag();
			holder.mImageView.setVisibility(View.GONE);
			// A previous-page row is shown first when one exists
			if (activity.mSearchResult != null && activity.mSearchResult.getPrePage() != null) {
				if (position == 0) {
					holder.mTextView.setText(R.string.locate_fail_pre_page);
					// Gravity is set on every branch because a recycled view keeps its last
					// setting.
					holder.mTextView.setGravity(Gravity.CENTER);
					return view;
				} else {
					position -= 1;
				}				
			}
			// Continuing the example, positions 1 to 10 map to labels 0 to 9. Position 11 becomes
			// 10, which equals the label count, so it shows the next-page row.
			if (position >= 0 && position < activity.mListLable.size()) {
				holder.mTextView.setText(activity.mListLable.get(position));
				holder.mTextView.setGravity(Gravity.CENTER_VERTICAL);
			} else if (position == activity.mListLable.size() && activity.mListLable.size() != 0) {
				holder.mTextView.setText(R.string.next_page);
				holder.mTextView.setGravity(Gravity.CENTER);
			}
		return view;
	}
	
	final AddChinaCityActivity activity;
}
