/*
 * Applies the outcomes of a web city search to the activity, holding it weakly so that late
 * messages do nothing once it has been collected. Every message first dismisses the loading dialog
 * unless the activity is destroyed, and then message.what picks the action. Cases 1 and 4 show an
 * error toast and hide the search tip, and case 3 shows the tip. Case 2 stores the
 * SearchCitiesResultBean and refills mListLable for the web search list.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.SearchCitiesResultBean;

import java.lang.ref.WeakReference;
import java.util.Iterator;

class SearchResultHandler extends Handler {

    public SearchResultHandler(AddChinaCityActivity activity) {
	this.mOutClass = new WeakReference(activity);
    }

    public void handleMessage(Message message) {
	AddChinaCityActivity activity = (AddChinaCityActivity)this.mOutClass.get();
	if (activity != null) {
	    if (activity.mLoadingDialog != null && !activity.mIsDestroyed) {
		activity.mLoadingDialog.dismiss();
	    }

	    switch (message.what) {
	    case 1:
		Toast.makeText(activity, R.string.addcity_search_server_error, Toast.LENGTH_SHORT).show();
		activity.showHideSearchTip(false);
		break;
	    case 2:
		activity.mSearchResult = null;
		activity.mIsShowingWebSearchResult = true;
		// Labels are rebuilt from scratch so that entries from an earlier page do not remain.
		activity.mListLable.clear();
		activity.mSearchResult = (SearchCitiesResultBean)message.obj;
		Iterator iterator = activity.mSearchResult.getCities().iterator();
		while (iterator.hasNext()) {
		    CityBean bean = (CityBean)iterator.next();
		    activity.mListLable.add(bean.getLabel());
		}
		activity.mWebSearchAdapter.notifyDataSetChanged();
		// The list scrolls back to the top only for a result that has no previous page.
		if (!activity.mSearchResult.isPrePageExisted()) {
		    activity.mListView.setSelection(0);
		}
		break;
	    case 3:
		activity.showHideSearchTip(true);
		break;
	    case 4:
		Toast.makeText(activity, R.string.addcity_search_no_network, Toast.LENGTH_SHORT).show();
		activity.showHideSearchTip(false);
		break;
	    }
	    super.handleMessage(message);
	}
    }

    WeakReference mOutClass;
}
