/*
 * Opens an app's store listing when the view is clicked, using the popular-city activity as the
 * launch context. Only if Machine.gotoMarket returns false does it open a browser link instead.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.view.View;

import com.evrotia.goscreenlock.bigtheme.colorbox.Machine;

class PopularCityMarketClickListener implements View.OnClickListener {
    final PopularcityActivity activity;
    
    PopularCityMarketClickListener(final PopularcityActivity activity) {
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
