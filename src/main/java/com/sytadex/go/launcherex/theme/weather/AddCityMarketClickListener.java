/*
 * Opens an app's store listing when the view is clicked, using the add-city activity as the launch
 * context. A browser link is opened instead only when Machine.gotoMarket returns false.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.view.View;

import com.evrotia.goscreenlock.bigtheme.colorbox.Machine;

class AddCityMarketClickListener implements View.OnClickListener {

    final AddChinaCityActivity activity;

    AddCityMarketClickListener(final AddChinaCityActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        String url = "market://details?id=com.example.weatherwidget";
        boolean ret = Machine.gotoMarket(this.activity, url);
        // fall back to a direct download when no market app is available
        if (!ret) {
            url = "http://downloads.example/weatherwidget.apk";
            Machine.gotoBrowser(this.activity, url);
        }
    }
}
