/*
 * Base of both add-city screens, holding the search state and the locate state they share. A
 * subclass calls init from onCreate with its view ids and two handlers. After that, locate, search
 * and resultCity drive a CityRequests, whose answers reach those handlers. mSearchResult and
 * mListLable hold the current page that the subclass's list reads. mLoadingDialog is the dialog
 * that the search handler dismisses. onDestroy stops the requests before the screen goes.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.SearchCitiesResultBean;
import com.go.weather.search.CitySearchTask;
import com.sytadex.go.launcherex.theme.weather.ChoiceDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * What the lock screen's two add-city screens share: locate me with its progress, the web search
 * with its loading dialog and its pages, the row that says no city was found, and the alert.
 */
abstract class CityChoiceActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * The dialog from the last showLoading; each search or page request replaces it.
	 */
	Dialog mLoadingDialog;
	/**
	 * True from a locate tap until locationEnd; a tap while it is true starts nothing.
	 */
	boolean mLocating;
	SearchCitiesResultBean mSearchResult;
	// the labels of mSearchResult's cities
	final List<String> mListLable = new ArrayList<String>();
	ListView mListView;
	private CityRequests mRequests;
	private View mLocate;
	private View mLocateProgress;
	private View mSearchTip;

	/** Takes the locate button, its progress and the no-result row, and the handlers of the answers. */
	void init(int locate, int progress, int searchTip, Handler searchHandler, Handler locationHandler) {
		mLocate = findViewById(locate);
		mLocate.setOnClickListener(this);
		mLocateProgress = findViewById(progress);
		mSearchTip = findViewById(searchTip);
		// Must run before locate, search, resultCity or onDestroy, since all of them use
		// mRequests.
		mRequests = new CityRequests(this, searchHandler, locationHandler);
	}

	/** Starts locate me for a tap on its button, unless it runs; false for another view. */
	boolean locate(View view) {
		if (view == mLocate && !mLocating) {
			mLocating = true;
			mLocateProgress.setVisibility(View.VISIBLE);
			mRequests.locate();
		}
		return view == mLocate;
	}

	/** Clears the results and searches the web for key. */
	void search(String key) {
		// Emptied before the request, so no rows of the old search show while loading.
		mSearchResult = null;
		mListLable.clear();
		showHideSearchTip(false);
		showLoading();
		mRequests.search(key);
	}

	/**
	 * The city of a result row (the previous page's row first, if there is one, the next page's
	 * last), or null after asking for the page that the row stands for.
	 */
	CityBean resultCity(int position) {
		// Index 0 is the first city. With a previous page, position 0 is that page's row and gives
		// -1.
		int index = position - (mSearchResult.isPrePageExisted() ? 1 : 0);
		if (index >= 0 && index < mSearchResult.getCities().size()) {
			return mSearchResult.getCities().get(index);
		}
		showLoading();
		// A negative index asks for the previous page. Any index past the last city asks for the
		// next one.
		mRequests.page(index < 0 ? CitySearchTask.PREVIOUS_PAGE : CitySearchTask.NEXT_PAGE);
		return null;
	}

	private void showLoading() {
		// Shown as indeterminate and not cancelable, so it stays until the search handler
		// dismisses it.
		mLoadingDialog = ProgressDialog.show(this, getString(R.string.addcity_search_dialog_title),
				getString(R.string.addcity_serach_dialog_content), true, false);
	}

	/** Shows or hides the row that says no city was found. */
	void showHideSearchTip(boolean show) {
		mSearchTip.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	void locationEnd() {
		mLocating = false;
		mLocateProgress.setVisibility(View.GONE);
	}

	void showAlertDialog(String title, String message) {
		new ChoiceDialogBuilder(this).setMessage(title).setFooter(message).setPositiveButton(android.R.string.ok, null)
				.show();
	}

	@Override
	protected void onDestroy() {
		// The requests are stopped before the superclass tears down the activity.
		mRequests.stop();
		super.onDestroy();
	}
}
