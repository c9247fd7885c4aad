/*
 * Lets the user find a city by a typed search or by locating the device, and saves the city
 * picked. onCreate builds the list and its PageAdapter, then passes view ids and two handlers to
 * CityChoiceActivity.init. onClick either starts locating or starts a search. onItemClick either
 * saves a city row through LocationSettingTask or asks for another page. Answers come back as
 * messages to SearchResultHandler and LocationResultHandler. These fill mSearchResult and
 * mListLable for PageAdapter, or show toasts and dialogs. mIsDestroy, set in onDestroy, stops late
 * messages from touching dialogs of a finished activity.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.SearchCitiesResultBean;
import com.sytadex.go.launcherex.theme.weather.ChoiceDialogBuilder;

import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * The lock screen's city choice outside Chinese locales, opened from CoverSettingView: a web search
 * for the city, listed a page at a time, or locate me. The city picked becomes the lock screen's
 * through LocationSettingTask.
 */
public class AddCityActivity extends CityChoiceActivity {
	/**
	 * Set in onDestroy; both handlers check it before dismissing the loading dialog or building
	 * the located-city dialog.
	 */
	boolean mIsDestroy;
	boolean mIsSearchResultShowing;
	/**
	 * A PageAdapter, notified when a search starts and when a page arrives, so the row count
	 * follows mSearchResult.
	 */
	BaseAdapter mListAdapter;
	private EditText mSearchInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set first, since every findViewById below and in init reads from it.
		setContentView(R.layout.act_add_city_layout);
		mSearchInput = (EditText) findViewById(R.id.add_city_search_input);
		findViewById(R.id.add_city_search_submit).setOnClickListener(this);
		mListAdapter = new PageAdapter();
		mListView = (ListView) findViewById(R.id.add_city_list);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(this);
		// init binds the locate button to this activity and creates the CityRequests that onClick
		// and onItemClick use. The handlers are built here so that each holds the activity only
		// weakly.
		init(R.id.add_city_title_curcity, R.id.add_city_curcity_progress, R.id.add_city_search_tips,
				new SearchResultHandler(this), new LocationResultHandler(this));
	}

	@Override
	public void onClick(View view) {
		// The key is trimmed, so input made only of spaces starts no search.
		String key = mSearchInput.getText().toString().trim();
		// locate returns true for the locate button even when a location is already running, so a
		// tap on it never also searches. Any other view, here the search button, searches only
		// when the key is non-empty.
		if (!locate(view) && key.length() > 0) {
			search(key);
			// search has just set mSearchResult to null, so getCount returns 0 and the list
			// empties while the loading dialog shows.
			mListAdapter.notifyDataSetChanged();
		}
	}

	/** A city's row saves it; a page row asks for that page. */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		CityBean city = resultCity(position);
		if (city != null) {
			// The task saves the city in the background and then finishes this activity.
			new LocationSettingTask(this).execute(city);
		}
	}

	@Override
	protected void onDestroy() {
		// Set before super.onDestroy stops the requests, so a message already queued still sees
		// the flag.
		mIsDestroy = true;
		super.onDestroy();
	}

	/** The result rows: the previous page if there is one, the cities, the next page if one follows. */
	private class PageAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// No rows before the first page arrives, or after search has cleared the result.
			if (mSearchResult == null) {
				return 0;
			}
			// The next-page row is counted when isMutliPage is true. For example, 10 labels with
			// both a previous and a next page give 12 rows, and a lone first page of 3 cities
			// gives 3.
			return mListLable.size() + (mSearchResult.isPrePageExisted() ? 1 : 0) + (mSearchResult.isMutliPage() ? 1 : 0);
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
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled rows carry their ViewHolder as the tag, so the child views are looked up
			// only when a row is inflated.
			ViewHolder holder = convertView == null ? new ViewHolder(AddCityActivity.this) : (ViewHolder) convertView.getTag();
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(R.layout.add_city_activity_list_item, parent, false);
				holder.mTextView = (TextView) convertView.findViewById(R.id.tv_result_name);
				holder.mImageView = (ImageView) convertView.findViewById(R.id.iv_result_is_auto_location);
				// The auto-location icon stays hidden on every row of this list.
				holder.mImageView.setVisibility(View.GONE);
				convertView.setTag(holder);
			}
			// Uses the same shift as resultCity, so a row's label and the city it saves agree.
			// Example with a previous page and 10 labels: position 0 gives index -1 (previous
			// page), position 1 gives label 0, and position 11 gives the next-page text.
			int index = position - (mSearchResult.isPrePageExisted() ? 1 : 0);
			holder.mTextView.setText(index < 0 ? getString(R.string.previous_page)
					: index < mListLable.size() ? mListLable.get(index) : getString(R.string.next_page));
			return convertView;
		}
	}

	/**
	 * Turns the search outcomes sent by CityRequests into list updates on the thread that created
	 * it, which is the main thread in onCreate.
	 */
	static class SearchResultHandler extends Handler {
		// Held weakly so a pending message does not keep the activity alive
		WeakReference mOutClass;

		SearchResultHandler(AddCityActivity addCityActivity) {
			mOutClass = new WeakReference(addCityActivity);
		}

		/**
		 * Does nothing once the activity is collected, including the super call.
		 */
		public void handleMessage(Message message) {
			AddCityActivity addCityActivity = (AddCityActivity) mOutClass.get();
			if (addCityActivity != null) {
				// The loading dialog is dismissed before any code is handled, but not after the
				// activity is destroyed.
				if (!addCityActivity.mIsDestroy && addCityActivity.mLoadingDialog != null)
					addCityActivity.mLoadingDialog.dismiss();
				// Only code 3 shows the no-result row; every other code hides it.
				switch (message.what) {
					default:
						break;

					case 1:
						Toast.makeText(addCityActivity, R.string.addcity_search_server_error, Toast.LENGTH_SHORT).show();
						addCityActivity.showHideSearchTip(false);
						break;

					case 2:
						addCityActivity.mIsSearchResultShowing = true;
						// The old result and labels are cleared first so the list never mixes pages.
						// The object must be a SearchCitiesResultBean with a non-null city list.
						addCityActivity.mSearchResult = null;
						addCityActivity.mListLable.clear();
						addCityActivity.mSearchResult = (SearchCitiesResultBean) message.obj;

						// Labels follow city order, so list position i maps to city i.
						for (Iterator<CityBean> iterator = addCityActivity.mSearchResult.getCities()
								.iterator(); iterator.hasNext(); addCityActivity.mListLable
								.add(iterator.next().getLabel()))
							;
						// A page was found, so the no-result row is hidden.
						addCityActivity.showHideSearchTip(false);
						addCityActivity.mListAdapter.notifyDataSetChanged();
						// Jump to the top only for the first page.
						if (!addCityActivity.mSearchResult.isPrePageExisted())
							addCityActivity.mListView.setSelection(0);
						break;
					case 3:
						// After a new search the list is already empty, so the no-result row takes
						// its place.
						addCityActivity.showHideSearchTip(true);
						break;
					case 4:
						Toast.makeText(addCityActivity, R.string.addcity_search_no_network, Toast.LENGTH_SHORT).show();
						addCityActivity.showHideSearchTip(false);
						break;
				}
				super.handleMessage(message);
			}
		}
	}

	/**
	 * Turns location outcomes into UI on the main thread. Messages that arrive after the activity is
	 * collected are dropped.
	 */
	static class LocationResultHandler extends Handler {
		// Held weakly so a pending message does not keep the activity alive
		WeakReference mOutClass;

		public LocationResultHandler(AddCityActivity addCityActivity) {
			mOutClass = new WeakReference(addCityActivity);
		}

		/**
		 * locationEnd runs for every message, including code 1 and unknown codes, before any
		 * case-specific handling.
		 */
		public void handleMessage(Message message) {
			AddCityActivity addCityActivity = (AddCityActivity) mOutClass.get();
			if (addCityActivity != null) {
				// Clears mLocating and hides the progress, so the locate button can start again
				// whatever the outcome.
				addCityActivity.locationEnd();
				switch (message.what) {
					case 1:
					default:
						break;

					case 2:
						// Code 2: no fix arrived within the wait.
						Toast.makeText(addCityActivity, R.string.locate_timeout, Toast.LENGTH_SHORT).show();
						break;

					case 3:
						// Code 3: the title passed is null, so the dialog shows only the message
						// in its footer.
						addCityActivity.showAlertDialog(null, addCityActivity
								.getString(R.string.addcity_gps_server_no));
						break;

					case 4:
						// The message object must be a non-null CityBean, or the name lookups below
						// throw.
						CityBean locatedCity = (CityBean) message.obj;
						// After the activity is destroyed, the located city is dropped and no dialog
						// is built.
						if (!addCityActivity.mIsDestroy) {
							// Only non-empty parts are joined. For example, city "Paris", no state and
							// country "France" give "Paris(France)". An empty city with state "TX"
							// gives ",TX", and all parts empty give "".
							StringBuilder cityLabel = new StringBuilder();
							if (!TextUtils.isEmpty(locatedCity.getCityName()))
								cityLabel.append(locatedCity.getCityName());
							if (!TextUtils.isEmpty(locatedCity.getStateName()))
								cityLabel.append(",").append(locatedCity.getStateName());
							if (!TextUtils.isEmpty(locatedCity.getCountryName()))
								cityLabel.append("(").append(locatedCity.getCountryName())
										.append(")");
							(new ChoiceDialogBuilder(addCityActivity))
									.setTitle(R.string.addcity_title_curcity_label)
									.setFooter(
											String.format(addCityActivity.getString(R.string.addcity_gps_result_ok),
													new Object[] {
														cityLabel.toString()
													}))
									.setPositiveButton(
											R.string.addcity_gps_add_button,
											new DialogInterface.OnClickListener() {

												// Confirming saves the located city through
												// LocationSettingTask. Cancelling takes no action.
												@Override
												public void onClick(DialogInterface dialogInterface,
														int i) {
													(new LocationSettingTask(addCityActivity))
															.execute(new CityBean[] {
																locatedCity
															});
												}
											})
									.setNegativeButton(android.R.string.cancel,
											new DialogInterface.OnClickListener() {

												public void onClick(DialogInterface dialogInterface,
														int i) {
												}

											})
									.show();
						}
						break;
					case 5:
						// Only this case clears mLocating directly.
						addCityActivity.mLocating = false;
						// Code 5: no city could be found for the location.
						addCityActivity.showAlertDialog(null, addCityActivity
								.getString(R.string.addcity_gps_result_no));
						break;
				}
			}
		}
	}

	/**
	 * Holds one list row's image and text views, plus its activity.
	 */
	static class ViewHolder {
		final AddCityActivity activity;
		ImageView mImageView;
		TextView mTextView;

		ViewHolder(AddCityActivity addCityActivity) {
			activity = addCityActivity;
		}
	}
}
