/*
 * Turns location messages into UI on the activity, choosing the action by message.what. Cases 3, 5
 * and 2 end the location step and report the outcome by dialog or toast. Case 4 carries a CityBean
 * and offers it in a choice dialog. The activity is held through a WeakReference, so messages that
 * arrive after it has been collected are dropped. Accepting the dialog wraps the bean in a
 * CityBeanContainer with type 2 and passes it to selectCity.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;
import com.sytadex.go.launcherex.theme.weather.ChoiceDialogBuilder;

import java.lang.ref.WeakReference;

class LocationResultHandler extends Handler {
	public LocationResultHandler(AddChinaCityActivity activity){
		mOutClass = new WeakReference(activity);
	}
	
	public void handleMessage(Message message) {
		AddChinaCityActivity activity = (AddChinaCityActivity)this.mOutClass.get();
		if (activity != null) {
			switch(message.what){
			case 3:
				activity.locationEnd();
				activity.showAlertDialog(null, activity
						.getString(R.string.gps_disabled));
				break;
			case 4:
				activity.locationEnd();
				final CityBean bean = (CityBean) message.obj;
				// No dialog is built once the activity is marked destroyed, although locationEnd
				// has already run.
				if (!activity.mIsDestroyed) {
					// Builds the text from the non-empty parts only: city Paris, state
					// Ile-de-France and country France give "Paris,Ile-de-France(France)", and a
					// bean with all three empty gives an empty string.
					StringBuilder msg = new StringBuilder();
					if (!TextUtils.isEmpty(bean.getCityName())) {
						msg.append(bean.getCityName());
					}
					if (!TextUtils.isEmpty(bean.getStateName())) {
						msg.append(",").append(bean.getStateName());
					}
					if (!TextUtils.isEmpty(bean.getCountryName())) {
						msg.append("(").append(bean.getCountryName())
								.append(")");
					}
					new ChoiceDialogBuilder(activity)
							.setTitle(R.string.add_by_location)
							.setFooter(
									String.format(
											activity.getString(R.string.location_complete),
											new Object[] { msg.toString() }))
							.setPositiveButton(R.string.use_this,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											if(bean != null){
												CityBeanContainer container = new CityBeanContainer();
												container.mCityBean = bean;
												container.mType = 2;
												activity.selectCity(container);
											}
										}
									})
							.setNegativeButton(android.R.string.cancel,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {

										}
									}).show();
				}
				break;
			case 5:
				activity.locationEnd();
				// Only this case also clears mLocating here.
				activity.mLocating = false;
				activity.showAlertDialog(null,
						activity.getString(R.string.no_location_result));
				break;
			case 2:
				activity.locationEnd();
				Toast.makeText(activity, R.string.locate_timeout, Toast.LENGTH_SHORT).show();
				break;
			}
		}
	}
	
	WeakReference mOutClass;
	
}
