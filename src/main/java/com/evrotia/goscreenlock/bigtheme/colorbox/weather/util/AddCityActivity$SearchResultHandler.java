package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.SearchCitiesResultBean;

import java.lang.ref.WeakReference;
import java.util.Iterator;

class AddCityActivity$SearchResultHandler extends Handler {
    // Held weakly so a pending message does not keep the activity alive
    WeakReference mOutClass;

    AddCityActivity$SearchResultHandler(AddCityActivity addcityactivity) {
        mOutClass = new WeakReference(addcityactivity);
    }

    /**
     * Does nothing once the activity is collected, including the super call.
     */
    public void handleMessage(Message message) {
        AddCityActivity addcityactivity = (AddCityActivity) mOutClass.get();
        if (addcityactivity != null) {
            // The loading dialog is dismissed before any code is handled, but not after the
            // activity is destroyed.
            if (!addcityactivity.mIsDestroy && addcityactivity.mLoadingDialog != null)
                addcityactivity.mLoadingDialog.dismiss();
            switch (message.what) {
                default:
                    break;

                case 1:
                    Toast.makeText(addcityactivity, 0x7f090010, 0).show();
                    addcityactivity.showHideSearchTip(false);
                    break;

                case 2:
                    addcityactivity.mIsSearchResultShowing = true;
                    // The old result and labels are cleared first so the list never mixes pages.
                    // The object must be a SearchCitiesResultBean with a non-null city list.
                    addcityactivity.mSearchResult = null;
                    addcityactivity.mListLable.clear();
                    addcityactivity.mSearchResult = (SearchCitiesResultBean) message.obj;

                    // Labels follow city order, so list position i maps to city i.
                    for (Iterator<CityBean> iterator = addcityactivity.mSearchResult.getCities()
                            .iterator(); iterator.hasNext(); addcityactivity.mListLable
                            .add(iterator.next().getLabel()))
                        ;
                    addcityactivity.showHideSearchTip(false);
                    addcityactivity.mListAdapter.notifyDataSetChanged();
                    // Jump to the top only for the first page.
                    if (!addcityactivity.mSearchResult.isPrePageExisted())
                        addcityactivity.mListView.setSelection(0);
                    break;
                case 3:
                    addcityactivity.showHideSearchTip(true);
                    break;
                case 4:
                    Toast.makeText(addcityactivity, 0x7f090011, 0).show();
                    addcityactivity.showHideSearchTip(false);
                    break;
            }
            super.handleMessage(message);
        }
    }
}
