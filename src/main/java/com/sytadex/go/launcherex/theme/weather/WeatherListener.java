/*
 * Runs one weather fetch for a WeatherUpdater and turns each outcome into a message on the owner's
 * handler. A failed request sends what 10, no network sends 11, no result sends 12, and success
 * sends 13 with a WeatherData in obj. Every callback checks owner.handler first and drops the
 * outcome if it is null. Nothing is fetched until startQuery is called, and the fetcher reports
 * back to this object.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.os.Message;

import com.go.weather.bean.WeatherBean;
import com.go.weather.config.WeatherConfig;
import com.go.weather.fetch.WeatherFetchListener;
import com.go.weather.fetch.WeatherFetcher;

import java.util.List;

class WeatherListener implements WeatherFetchListener {
    
    public WeatherListener(final WeatherUpdater owner, WeatherBean request) {
        this.isTracking = false;
        this.owner = owner;
        this.request = request;
    }
    
    public void startQuery() {
        WeatherFetcher query = new WeatherFetcher(this.owner.context, this.request, this);
        query.setConfig(WeatherConfig.load(this.owner.context));
        query.setForceRefresh(false);
        query.start();
    }
    
    @Override
    public void onRequestFailed(List city) {
        if (null != owner.handler) {
            owner.handler.sendEmptyMessage(10);
        }
    }
    
    @Override
    public void onNetworkUnavailable(List city) {
        if (null != owner.handler) {
            owner.handler.sendEmptyMessage(11);
        }
    }
    
    @Override
    public void onWeatherLoaded(WeatherBean request, List city) {
        // The success callback reads its values from the request it is handed, not from the one
        // stored by the constructor.
        float currentT = request.weather.getCurrentTemp();
        float highT = request.weather.getHighTemp();
        float lowT = request.weather.getLowTemp();
        
        WeatherData weatherData = new WeatherData();
        weatherData.setCityId(request.getCityId());
        weatherData.setCityName(request.getCityName());
        weatherData.setWeatherType(request.weather.getWeatherType());
        weatherData.setCurrentTemp(currentT);
        weatherData.setHighTemp(highT);
        weatherData.setLowTemp(lowT);
        weatherData.setBuildTime(System.currentTimeMillis());
        weatherData.setPopularity(request.weather.getPop());
        
        // Message.obtain reuses a pooled message; once it is sent, the handler owns it, so it must
        // not be changed afterwards.
        Message msg = Message.obtain();
        msg.obj = weatherData;
        msg.what = 13;
        if (null != owner.handler) {
            owner.handler.sendMessage(msg);
        }
        
    }
    
    @Override
    public void onNoResult(List city) {
        if (null != owner.handler) {
            owner.handler.sendEmptyMessage(12);
        }
    }
    
    private final boolean isTracking;
    
    private WeatherBean request;
    
    final WeatherUpdater owner;
}
