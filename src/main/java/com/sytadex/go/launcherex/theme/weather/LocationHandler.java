/*
 * Ends a location request on the handler's thread. A message is dropped once the activity is
 * destroyed or no longer refreshing. Otherwise the refreshing state is cleared, and then the found
 * city is offered or a toast says none was found. askToUse is shared with AddCityActivity, which
 * saves differently, so the yes action comes in as a listener.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.go.weather.data.CityBean;

/**
 * Ends AddChinaCityActivity's location request: 4 a city found (obj), which the user may take,
 * 5 none found.
 */
class LocationHandler extends Handler {
	final AddChinaCityActivity activity;

	LocationHandler(AddChinaCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// The first answer clears refreshing, so a second answer for the same request is dropped.
		if (activity.destroyed || !activity.refreshing) {
			return;
		}
		activity.refreshing = false;
		activity.resetRefreshState();
		// Every what other than 4 counts as not found.
		if (msg.what == 4) {
			final CityInfo cityInfo = new CityInfo();
			cityInfo.city = (CityBean) msg.obj;
			cityInfo.source = 2;
			askToUse(activity, cityInfo.city, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					activity.saveCityAndFinish(cityInfo);
				}
			});
		} else {
			Toast.makeText(activity, R.string.addcity_gps_result_no, Toast.LENGTH_SHORT).show();
		}
	}

	/** Asks whether to take the located city; use hears the yes. */
	static void askToUse(Context context, CityBean city, DialogInterface.OnClickListener use) {
		// The negative button gets no listener, so no only closes the dialog.
		new ChoiceDialogBuilder(context).setTitle(R.string.addcity_title_curcity_label)
				.setFooter(context.getString(R.string.addcity_gps_result_ok, HistoryAdapter.label(city)))
				.setPositiveButton(R.string.addcity_gps_add_button, use)
				.setNegativeButton(R.string.addcity_gps_cancel_button, null).show();
	}
}
