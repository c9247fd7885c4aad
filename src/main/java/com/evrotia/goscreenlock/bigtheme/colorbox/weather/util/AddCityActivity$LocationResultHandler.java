package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;

import java.lang.ref.WeakReference;

/**
 * Turns location outcomes into UI on the main thread. Messages that arrive after the activity is
 * collected are dropped.
 */
class AddCityActivity$LocationResultHandler extends Handler {
    // Held weakly so a pending message does not keep the activity alive
    WeakReference mOutClass;

    public AddCityActivity$LocationResultHandler(AddCityActivity addcityactivity) {
        mOutClass = new WeakReference(addcityactivity);
    }

    /**
     * locationEnd runs for every message, including code 1 and unknown codes, before any
     * case-specific handling.
     */
    public void handleMessage(Message message) {
        AddCityActivity addcityactivity = (AddCityActivity) mOutClass.get();
        if (addcityactivity != null) {
            addcityactivity.locationEnd();
            switch (message.what) {
                case 1:
                default:
                    break;

                case 2:
                    Toast.makeText(addcityactivity, 0x7f090100, 0).show();
                    break;

                case 3:
                    addcityactivity.showAlertDialog(null, addcityactivity
                            .getString(0x7f09001e));
                    break;

                case 4:
                    // The message object must be a non-null CityBean, or the name lookups below
                    // throw.
                    CityBean citybean = (CityBean) message.obj;
                    // After the activity is destroyed, the located city is dropped and no dialog
                    // is built.
                    if (!addcityactivity.mIsDestroy) {
                        // Only non-empty parts are joined. For example, city "Paris", no state and
                        // country "France" give "Paris(France)". An empty city with state "TX"
                        // gives ",TX", and all parts empty give "".
                        StringBuilder stringbuilder = new StringBuilder();
                        if (!TextUtils.isEmpty(citybean.getCityName()))
                            stringbuilder.append(citybean.getCityName());
                        if (!TextUtils.isEmpty(citybean.getStateName()))
                            stringbuilder.append(",").append(citybean.getStateName());
                        if (!TextUtils.isEmpty(citybean.getCountryName()))
                            stringbuilder.append("(").append(citybean.getCountryName())
                                    .append(")");
                        (new GoWeatherEXDialog$Builder(addcityactivity))
                                .setTitle(0x7f09000a)
                                .setTips(
                                        String.format(addcityactivity.getString(0x7f09000b),
                                                new Object[] {
                                                    stringbuilder.toString()
                                                }))
                                .setPositiveButton(
                                        0x7f09000c,
                                        new DialogInterface.OnClickListener() {

                                            // Confirming saves the located city through
                                            // LocationSettingTask. Cancelling takes no action.
                                            @Override
                                            public void onClick(DialogInterface dialoginterface,
                                                    int i) {
                                                (new LocationSettingTask(addcityactivity))
                                                        .execute(new CityBean[] {
                                                            citybean
                                                        });
                                            }
                                        })
                                .setNegativeButton(android.R.string.cancel,
                                        new DialogInterface.OnClickListener() {

                                            public void onClick(DialogInterface dialoginterface,
                                                    int i) {
                                            }

                                        })
                                .show();
                    }
                    break;
                case 5:
                    // Only this case clears mLocating directly.
                    addcityactivity.mLocating = false;
                    addcityactivity.showAlertDialog(null, addcityactivity
                            .getString(0x7f090012));
                    break;
            }
        }
    }
}
