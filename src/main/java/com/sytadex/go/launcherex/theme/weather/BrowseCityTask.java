/*
 * Loads one level of the city-browse hierarchy off the UI thread and shows it. doInBackground
 * takes a parent id and an optional letter, builds a request for the activity's current mode, and
 * lets the activity fill an HttpResult. onPostExecute then dismisses the progress dialog, clears
 * the city adapter and reacts to the result status. The task reads the activity's mode, finishing,
 * progressDialog, cityAdapter, gridAdapter and listView fields, so these must be ready before it
 * runs.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.os.AsyncTask;
import android.widget.Toast;

import com.go.weather.config.WeatherConfig;
import com.go.weather.http.HttpRequest;
import com.go.weather.http.HttpResult;

class BrowseCityTask extends AsyncTask {
    final BrowseCityActivity activity;
    
    @Override
    protected Object doInBackground(Object... params) {
        return this.fetchCities(params);
    }
    
    @Override
    protected void onPostExecute(Object result) {
        this.showResult((HttpResult) result);
    }
    
    BrowseCityTask(final BrowseCityActivity activity) {
        super();
        this.activity = activity;
    }
    
    /**
     * params[0] must be an Integer parent id, and params[1], if present, a String letter filter.
     * With no arguments, parentId keeps the -10000 marker, no request is made, and the result
     * keeps status 8.
     */
    protected HttpResult fetchCities(Object... args) {
        // -10000 marks a missing parent id
        int parentId = -10000;
        String alphabet = null;
        if (args.length > 0) {
            parentId = ((Integer) args[0]).intValue();
        }
        if (args.length > 1) {
            alphabet = (String) args[1];
        }
        HttpResult ret = new HttpResult();
        // The status stays 8 unless loadCities changes it. Status 8 has no case of its own in
        // showResult, so it ends in the default toast.
        ret.setStatus(8);
        if (parentId != -10000) {
            HttpRequest req = this.buildRequest(parentId, alphabet);
            this.activity.loadCities(req, ret);
        }
        return ret;
    }
    
    protected void showResult(HttpResult result) {
        super.onPostExecute(result);
        if (!this.activity.finishing && this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        // The adapter is cleared for every status, so a failed load leaves an empty list; only
        // status 1 goes on to showCityList.
        this.activity.cityAdapter.clear();
        switch (result.getStatus()) {
            default: {
                Toast toast = Toast.makeText(this.activity, 2131099671, Toast.LENGTH_SHORT);
                toast.setGravity(17, 0, 0);
                toast.show();
                break;
            }
            
            case 0:
                Toast.makeText(this.activity, 2131099669, Toast.LENGTH_SHORT).show();
                break;
            
            case 3: {
                Toast toast = Toast.makeText(this.activity, 2131099672, Toast.LENGTH_SHORT);
                toast.setGravity(17, 0, 0);
                toast.show();
                break;
            }
            
            case 6: {
                Toast toast = Toast.makeText(this.activity, 2131099673, Toast.LENGTH_SHORT);
                toast.setGravity(17, 0, 0);
                toast.show();
                break;
            }
            
            case 1:
                this.activity.showCityList();
                break;
        }
        this.activity.gridAdapter.notifyDataSetChanged();
        this.activity.listView.setSelection(0);
    }
    
    /**
     * Maps the activity mode to an endpoint and its parent parameter: 1 lists continents with no
     * parameter, 2 countries by continentid, 3 states by countryid, and 4 cities by stateid plus
     * an optional alphabet. For example, mode 3 with pid 12 gives the server base plus
     * /weather/guide/state with countryid=12. Any other mode requests the bare server base.
     */
    private HttpRequest buildRequest(int pid, String alphabet) {
        StringBuilder url = new StringBuilder();
        url = url.append(WeatherConfig.getServer(this.activity));
        HttpRequest ret = null;
        switch (this.activity.mode) {
            case 1:
                StringBuilder continentUrl = url.append("/weather/guide/continent");
                ret = new HttpRequest(continentUrl.toString());
                break;
            
            case 2:
                StringBuilder countryUrl = url.append("/weather/guide/country");
                ret = new HttpRequest(countryUrl.toString());
                ret.addParam("continentid", String.valueOf(pid));
                break;
            
            case 4:
                StringBuilder citiesUrl = url.append("/weather/guide/cities");
                ret = new HttpRequest(citiesUrl.toString());
                ret.addParam("stateid", String.valueOf(pid));
                if (alphabet != null) {
                    ret.addParam("alphabet", alphabet);
                }
                break;
            
            default:
                ret = new HttpRequest(url.toString());
                break;
            
            case 3:
                StringBuilder stateUrl = url.append("/weather/guide/state");
                ret = new HttpRequest(stateUrl.toString());
                ret.addParam("countryid", String.valueOf(pid));
        }
        if (ret != null) {
            // Each request carries the device locale code, for example zh_CN.
            String lang = WeatherUtils.getLocaleCode(this.activity);
            ret.setLocale(this.activity, lang);
        }
        return ret;
    }
}
