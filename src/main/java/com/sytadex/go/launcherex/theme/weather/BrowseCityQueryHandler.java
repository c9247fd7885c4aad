/*
 * Finishes the two-step add-city flow for the browse screen. A query (token 1) checks whether the
 * chosen city is already stored, and only if it is not does it start an insert. When the insert
 * completes, the city is saved as current, a weather update is requested and the activity closes.
 * The activity's adding flag is state shared with that screen: a duplicate, a read error, a null
 * cursor and a completed insert each set it back to false.
 */
package com.sytadex.go.launcherex.theme.weather;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.Toast;

import com.go.weather.bean.City;

class BrowseCityQueryHandler extends AsyncQueryHandler {
    final BrowseCityActivity activity;
    
    public BrowseCityQueryHandler(final BrowseCityActivity activity, ContentResolver cr) {
        super(cr);
        this.activity = activity;
    }
    
    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        super.onQueryComplete(token, cookie, cursor);
        switch (token) {
            case 1:
                City city = (City) cookie;
                if (cursor != null) {
                    try {
                        // the city is already stored
                        if (cursor.getCount() > 0) {
                            Toast.makeText(this.activity, 2131099675, Toast.LENGTH_SHORT).show();
                            this.activity.adding = false;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.activity.adding = false;
                    } finally {
                        cursor.close();
                    }
                    // This is still true only when the cursor had no rows and reading it did not
                    // throw, so a duplicate or a failed check never leads to an insert.
                    if (this.activity.adding) {
                        CityProvider.insertCity(this, city);
                    }
                    break;
                }
                this.activity.adding = false;
                break;
            default:
                break;
        }
    }
    
    @Override
    protected void onInsertComplete(int token, Object cookie, Uri uri) {
        super.onInsertComplete(token, cookie, uri);
        this.activity.adding = false;
        // The insert must be started with the City as its cookie, because it is cast back here for
        // the toast text and the saved current city.
        City city = (City) cookie;
        Toast.makeText(this.activity, this.activity.getString(2131099689, city.getName()), Toast.LENGTH_SHORT).show();
        // the city added is the one whose weather the cover shows
        WeatherPrefs.saveCurrentCity(this.activity, city);
        WeatherService.requestUpdate(this.activity, "city_change");
        this.activity.setResult(0, new Intent());
        this.activity.finish();
    }
}
