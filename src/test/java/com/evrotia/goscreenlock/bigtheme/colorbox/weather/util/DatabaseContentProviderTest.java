/*
 * Checks the weather cache round trip under Robolectric. Two beans are inserted through
 * DataBaseHandler, and query reads back only the later one with every field and its forecast list
 * intact. A delete through the application's content resolver then removes that single row, so
 * query returns null. The delete count of 1 is what shows that the second insert replaced the
 * first row instead of adding a second one.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.weather.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The weather cache: DataBaseHandler's insert and query through the provider, and delete. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseContentProviderTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Fills every field with a fixed value and adds one forecast entry per type given, in order;
	 * with no types the list stays empty, so the two inserted beans differ only in city id and
	 * forecast length.
	 */
	private static WeatherDataBean weather(String cityId, int... forecast) {
		WeatherDataBean bean = new WeatherDataBean();
		bean.setmCityId(cityId);
		bean.setmCityName("London");
		bean.setmWeatherType(3);
		bean.setmWeatherCurrT(-2.5f);
		bean.setmWeatherHighT(40f);
		bean.setmWeatherLowT(21f);
		bean.setmBuildTime(1234L);
		bean.setmWeatherPop(60);
		for (int type : forecast) {
			WeaterThemeBean day = new WeaterThemeBean();
			day.setmWeatherType(type);
			bean.getWeaterThemePreList().add(day);
		}
		return bean;
	}

	@Test
	public void insertKeepsOneRowThatQueryReadsAndDeleteEmpties() {
		DataBaseHandler handler = new DataBaseHandler(app);
		// This first row, with an empty forecast, must not survive the next insert: query returns
		// the second city, and the delete below counts one row.
		handler.insert(weather("110101"));
		handler.insert(weather("210101", 2, 3, 4, 5));

		WeatherDataBean kept = handler.query();
		assertEquals("210101", kept.getmCityId());
		assertEquals("London", kept.getmCityName());
		assertEquals(3, kept.getmWeatherType());
		assertEquals(-2.5f, kept.getmWeatherCurrT(), 0f);
		assertEquals(40f, kept.getmWeatherHighT(), 0f);
		assertEquals(21f, kept.getmWeatherLowT(), 0f);
		assertEquals(1234L, kept.getmBuildTime());
		assertEquals(60, kept.getmWeatherPop());
		assertEquals(4, kept.getWeaterThemePreList().size());
		// Index 3 is the last of the types 2, 3, 4, 5, so a 5 here shows the forecast order is
		// kept through storage.
		assertEquals(5, kept.getWeaterThemePreList().get(3).getmWeatherType());

		// delete returns the number of rows removed; 1 shows a single cached row.
		assertEquals(1, app.getContentResolver().delete(DatabaseContentProvider.URI_DELETE_INFO, null, null));
		assertNull(handler.query());
	}
}
