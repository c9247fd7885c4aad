/*
 * Reads a bundled raw resource of '|'-separated city lines and fills a caller's list with the
 * matching CityBean entries. Both public methods clear the list and pass through find. One filters
 * by exact province code and the other by a lowercase substring key.
 */
package com.sytadex.go.launcherex.theme.weather.util;

import android.content.Context;

import com.go.weather.data.CityBean;
import com.sytadex.go.launcherex.theme.weather.WeatherUtils;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Reads the bundled list of Chinese cities: a raw file of lines "province|city id|name|Chinese
 * name" ('#' starts a comment), the province as in the province_en array. A city is a CityBean
 * with its province as state.
 */
public class ChinaCityUtil {

	/** Refills out with the cities whose name or Chinese name holds key, case aside. */
	public static void searchCities(Context context, String key, int rawRes, List out) {
		// The key must be non-null. After trimming, a blank key matches nothing, because find
		// requires a length above zero.
		find(context, rawRes, null, key.trim().toLowerCase(Locale.US), out);
	}

	/** Refills out with the cities of the province. */
	public static void loadProvinceCities(Context context, String province, int rawRes, List out) {
		find(context, rawRes, province, null, out);
	}

	private static void find(Context context, int rawRes, String province, String key, List out) {
		out.clear();
		try {
			for (String line : WeatherUtils.readStreamToString(context.getResources().openRawResource(rawRes)).split("\n")) {
				String[] city = line.trim().split("\\|");
				if (line.startsWith("#") || city.length < 4) {
					continue;
				}
				// When a province is given, the key is ignored. The English name is lowercased
				// before matching, and the Chinese name is compared as stored.
				if (province != null ? city[0].equals(province)
						: key.length() > 0 && (city[2].toLowerCase(Locale.US).contains(key) || city[3].contains(key))) {
					out.add(new CityBean(city[1], city[2], null, city[0], null, null));
				}
			}
		} catch (IOException e) {
			// A read failure leaves the list empty, because the whole resource is read before any
			// line is parsed.
			e.printStackTrace();
		}
	}
}
