/*
 * Tests the city screens and the weather refresh against a local WeatherServer, which each test
 * starts on a free port, points WeatherConfig at, and stops afterwards. Searches, browsing and
 * weather fetches finish on background threads and post back to the main looper, so waitFor
 * alternately idles the looper and polls a condition. Results are read from the saved cur_city_id,
 * from CityProvider rows, and from broadcasts with the WEATHER action that carry the city's name.
 */
package com.sytadex.go.launcherex.theme.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.go.weather.config.WeatherConfig;
import com.go.weather.data.CityBean;
import com.go.weather.server.WeatherServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

/** The Chinese add-city screen, add city, browse and popular cities, and the weather refresh. */
@RunWith(RobolectricTestRunner.class)
public class LauncherWeatherTest {
	/**
	 * This action marks the weather broadcast, which weatherBroadcast matches together with the
	 * weather_city_name extra.
	 */
	static final String WEATHER = "com.sytadex.go.launcherex.theme.cover.weatherdfilter";
	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void startServer() throws Exception {
		// With port 0 the server picks a free port, and start returns the port used in the URL.
		WeatherConfig.setServer(app, "http://127.0.0.1:" + WeatherServer.start(0));
	}

	@After
	public void stopServer() {
		// Stopping after each test frees the server for the next test's start.
		WeatherServer.stop();
	}

	/** Background threads end on their own: idles the main looper until done holds. */
	static void waitFor(Callable<Boolean> done) throws Exception {
		// The deadline is 10 s of wall-clock time. Each pass runs the work posted to the main
		// looper, checks the condition, then sleeps 10 ms so the background threads can make
		// progress.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end;) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	/** The city's weather broadcast; a late one from an earlier test's refresh is passed over. */
	private Intent weatherBroadcast(String city) {
		// Scans every broadcast sent so far, earliest first, and returns null when none matches
		// both the action and the city.
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (WEATHER.equals(intent.getAction()) && city.equals(intent.getStringExtra("weather_city_name"))) {
				return intent;
			}
		}
		return null;
	}

	private String savedCityId() {
		// This is null while no city has been saved, which several tests assert.
		return app.getSharedPreferences("super_theme_city_info", Context.MODE_PRIVATE).getString("cur_city_id", null);
	}

	/** The city store's rows for a city id. */
	private int stored(String cityId) {
		// Counts the rows with the given COL_CITY_ID, closing the cursor even if getCount throws.
		Cursor cursor = app.getContentResolver().query(CityProvider.CONTENT_URI, null, CityProvider.COL_CITY_ID + "=?",
				new String[] { cityId }, null);
		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}

	@Test
	public void provinceThenCitySavesItAndItsWeatherIsKeptAndBroadcast() throws Exception {
		AddChinaCityActivity act = Robolectric.buildActivity(AddChinaCityActivity.class).setup().get();
		GridView grid = (GridView) act.findViewById(R.id.search_grid);
		// The province grid opens with 5 entries, and the one at position 2 lists Guangzhou first
		// and Shenzhen at position 1, which is saved as 110302.
		assertEquals(5, grid.getAdapter().getCount());
		grid.performItemClick(null, 2, 0);
		assertEquals("Guangzhou", ((CityBean) grid.getAdapter().getItem(0)).getName());
		grid.performItemClick(null, 1, 0);
		assertTrue(act.isFinishing());
		assertEquals("110302", savedCityId());

		// Saving the city starts a background weather fetch from the local server, and the test
		// waits for its broadcast.
		waitFor(() -> weatherBroadcast("Shenzhen") != null);
		Intent weather = weatherBroadcast("Shenzhen");
		assertTrue(weather.getBooleanExtra("requst_result", false));
		SharedPreferences kept = app.getSharedPreferences("super_theme_weather_info", Context.MODE_PRIVATE);
		assertEquals("Shenzhen", kept.getString("weather_city_key", null));
		// The defaults −1 and −2 differ, so a missing value on both sides still fails the
		// comparison.
		assertEquals(weather.getFloatExtra("weather_high_temp", -1), kept.getFloat("weather_high_key", -2), 0);
		assertTrue(kept.getFloat("weather_high_key", 0) >= kept.getFloat("weather_low_key", 0));
	}

	@Test
	public void searchAsYouTypeShowsMatchesAndSavesTheOnePicked() {
		AddChinaCityActivity act = Robolectric.buildActivity(AddChinaCityActivity.class).setup().get();
		((EditText) act.findViewById(R.id.entry)).setText("sh");
		// Typing "sh" shows the search list and hides the grid.
		assertEquals(View.VISIBLE, act.findViewById(R.id.search_layout).getVisibility());
		assertEquals(View.GONE, act.findViewById(R.id.grid_container).getVisibility());
		ListView list = (ListView) act.findViewById(R.id.result_list);
		// the header, Shanghai, Shenzhen
		assertEquals(3, list.getAdapter().getCount());
		// Position 2 is Shenzhen, after the header and Shanghai.
		list.performItemClick(null, 2, 0);
		assertEquals("110302", savedCityId());
		assertTrue(act.isFinishing());
	}

	/** The reader under the bundled city list: a stream that breaks off says so. */
	@Test(expected = IOException.class)
	public void aStreamThatBreaksOffPassesOnItsReadError() throws Exception {
		// The stream returns 'a' three times and throws on the fourth read, and readStreamToString
		// must let that IOException out.
		WeatherUtils.readStreamToString(new InputStream() {
			private int left = 3;

			@Override
			public int read() throws IOException {
				if (left-- <= 0) {
					throw new IOException("connection reset");
				}
				return 'a';
			}
		});
	}

	/** Types the key, taps the header row and waits for the web search's answer. */
	private static AddChinaCityActivity webSearch(String key) throws Exception {
		AddChinaCityActivity act = Robolectric.buildActivity(AddChinaCityActivity.class).setup().get();
		((EditText) act.findViewById(R.id.entry)).setText(key);
		// Row 0 of the result list is the header. Clicking it starts the web search, whose
		// progress dialog shows until searchResult is set.
		act.searchResultList.getAdapter().getView(0, null, act.searchResultList).performClick();
		assertTrue(act.progressDialog.isShowing());
		waitFor(() -> act.searchResult != null);
		assertFalse(act.progressDialog.isShowing());
		return act;
	}

	@Test
	public void webSearchListsTheCitiesFoundAndSavesTheOnePicked() throws Exception {
		ListView list = webSearch("New York").searchResultList;
		// the header, New York (the name typed), Buffalo (in New York state), the provinces
		assertEquals(4, list.getAdapter().getCount());
		// Position 2 is Buffalo, which is saved as 310102.
		list.performItemClick(null, 2, 0);
		assertEquals("310102", savedCityId());

		// A new screen and search; position 1, New York as typed, is saved as 310101 once the
		// posted work has run.
		list = webSearch("New York").searchResultList;
		list.performItemClick(null, 1, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("the city named as typed", "310101", savedCityId());
	}

	@Test
	public void anAreaChosenAfterAWebSearchListsItsCitiesAndTheOnePickedIsSaved() throws Exception {
		AddChinaCityActivity act = webSearch("New York");
		// Position 3 is the provinces row, which loads an area grid in the background.
		act.searchResultList.performItemClick(null, 3, 0);
		GridView grid = (GridView) act.findViewById(R.id.search_grid);
		waitFor(() -> grid.getAdapter().getCount() == 4 && grid.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, act.findViewById(R.id.search_layout).getVisibility());
		assertEquals("California", ((CityBean) grid.getAdapter().getItem(1)).getName());
		// Picking California at position 1 loads its cities into the result list.
		grid.performItemClick(null, 1, 0);
		waitFor(() -> act.searchResultList.getVisibility() == View.VISIBLE);
		// the header, Los Angeles, San Francisco, the areas
		assertEquals(4, act.searchResultList.getAdapter().getCount());
		// Position 2 is San Francisco, 310202, and its weather broadcast must follow.
		act.searchResultList.performItemClick(null, 2, 0);
		assertEquals("310202", savedCityId());
		waitFor(() -> weatherBroadcast("San Francisco") != null);
	}

	@Test
	public void aWebSearchThatFindsNothingLeavesNoRowsOfTheOneBefore() throws Exception {
		AddChinaCityActivity act = webSearch("New York");
		((EditText) act.findViewById(R.id.entry)).setText("qqq");
		// The header is clicked again with "qqq" typed, and the test waits for the progress dialog
		// to close.
		act.searchResultList.getAdapter().getView(0, null, act.searchResultList).performClick();
		waitFor(() -> !act.progressDialog.isShowing());
		assertEquals(app.getString(R.string.none_try_search_again), ShadowToast.getTextOfLatestToast());
		// Only the header row remains, so a click at position 1 picks nothing and no id is saved.
		assertEquals("the header alone", 1, act.searchResultList.getAdapter().getCount());
		act.searchResultList.performItemClick(null, 1, 0);
		assertNull(savedCityId());
	}

	@Test
	public void locateMeOffersTheNearestCityAndSavesItOnYes() throws Exception {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(48.85);
		fix.setLongitude(2.35);
		LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
		// With GPS enabled and a last known fix near Paris, the refresh button can locate without
		// waiting for a new fix.
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		AddChinaCityActivity act = Robolectric.buildActivity(AddChinaCityActivity.class).setup().get();
		act.findViewById(R.id.refresh_button).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChoiceDialog);
		ChoiceDialog dialog = (ChoiceDialog) ShadowDialog.getLatestDialog();
		assertTrue(((TextView) dialog.findViewById(R.id.dialog_tips)).getText().toString().contains("Paris"));
		// The refresh button is clickable again once the dialog offers a city.
		assertTrue(act.findViewById(R.id.refresh_button).isClickable());
		// Yes saves Paris as 220101 and closes the screen.
		dialog.findViewById(R.id.dialog_positive_button).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("220101", savedCityId());
		assertTrue(act.isFinishing());
	}

	/** Waits for the name in the browse list, then picks it. */
	private static void pick(BrowseCityActivity browse, String name) throws Exception {
		// The browse list fills in the background, so the test waits until the name is present and
		// then clicks its current position.
		waitFor(() -> browse.cityAdapter.getPosition(name) >= 0);
		browse.listView.performItemClick(null, browse.cityAdapter.getPosition(name), 0);
	}

	@Test
	public void browsingContinentToCityAddsTheCityAndMakesItTheCovers() throws Exception {
		AddCityActivity addCity = Robolectric.buildActivity(AddCityActivity.class).setup().get();
		((ListView) addCity.findViewById(R.id.add_city_list)).performItemClick(null, 0, 0);
		Intent started = shadowOf(addCity).getNextStartedActivity();
		assertEquals(BrowseCityActivity.class.getName(), started.getComponent().getClassName());

		// Building the activity from the started intent gives it the same extras the add-city
		// screen sent.
		BrowseCityActivity browse = Robolectric.buildActivity(BrowseCityActivity.class, started).setup().get();
		pick(browse, "Europe");
		pick(browse, "France");
		pick(browse, "Ile-de-France");
		pick(browse, "Paris");
		waitFor(() -> browse.isFinishing());
		// The chosen city is stored exactly once and becomes the saved city.
		assertEquals(1, stored("220101"));
		assertEquals("220101", savedCityId());
		waitFor(() -> weatherBroadcast("Paris") != null);

		// Passes the browse screen's result code and intent back to the add-city screen's
		// onActivityResult.
		shadowOf(addCity).receiveResult(started, shadowOf(browse).getResultCode(), shadowOf(browse).getResultIntent());
		assertTrue("the add-city screen closes after a city is added", addCity.isFinishing());
	}

	@Test
	public void aPopularCityIsAdded() throws Exception {
		PopularcityActivity popular = Robolectric.buildActivity(PopularcityActivity.class).setup().get();
		ListView list = (ListView) popular.findViewById(R.id.add_city_popular_list);
		assertEquals("London", list.getAdapter().getItem(1));
		list.performItemClick(null, 1, 0);
		// The add finishes in the background; afterwards London is stored once, saved as the
		// current city, and confirmed by a toast.
		waitFor(() -> popular.isFinishing());
		assertEquals(1, stored("210101"));
		assertEquals("210101", savedCityId());
		assertEquals(app.getString(R.string.add_city_successfully, "London"), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addingACityAlreadyStoredSaysSo() throws Exception {
		// London is stored in advance, so adding it again finds an existing row.
		ContentValues london = new ContentValues();
		london.put(CityProvider.COL_CITY_ID, "210101");
		london.put(CityProvider.COL_CITY_NAME, "London");
		app.getContentResolver().insert(CityProvider.CONTENT_URI, london);
		PopularcityActivity popular = Robolectric.buildActivity(PopularcityActivity.class).setup().get();
		((ListView) popular.findViewById(R.id.add_city_popular_list)).performItemClick(null, 1, 0);
		// adding goes false when the add attempt ends.
		waitFor(() -> !popular.adding);
		assertEquals(app.getString(R.string.cityexists), ShadowToast.getTextOfLatestToast());
		// The duplicate add still leaves one row, keeps the screen open, and saves no city id.
		assertEquals(1, stored("210101"));
		assertFalse(popular.isFinishing());
		assertNull(savedCityId());
	}
}
