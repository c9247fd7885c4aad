/*
 * Robolectric tests that host RootView in a plain activity, drive it with synthetic drags, and
 * check the unlock broadcast it sends. The broadcast's type, action and nested shareIntent tell
 * what is to open. Time moves through idle, which advances the main looper in 16 ms steps and
 * draws a frame at each step, because the boxes' animations advance as frames are drawn. Work on
 * real threads, such as loading the call log, weather or cities, is awaited with waitFor against
 * the wall clock. The weather and city tests start a local WeatherServer, point WeatherConfig at
 * it, and stop it in finally so later tests can start their own.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.NotePadActivity;
import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.AlarmClockNameBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.AnimateUtils;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.CalculatorNameBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.LockerSettingBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.AddChinaCityActivity;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.AddCityActivity;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.DataBaseHandler;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeaterThemeBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherDataBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherService;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherSettingUtil;
import com.go.weather.config.WeatherConfig;
import com.go.weather.server.WeatherServer;
import com.sytadex.go.launcherex.theme.weather.ChoiceDialog;
import com.sytadex.go.launcherex.theme.weather.CityProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The lock screen as GO Locker shows it: each box's gesture, a missed call, the weather.
 * The view package is instrumented so that the boxes' spins and snap-backs run on the looper's
 * clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp-h1280dp", instrumentedPackages = "com.evrotia.goscreenlock.bigtheme.colorbox.view")
public class RootViewTest {
	private static final String UNLOCK = "com.evrotia.goscreenlock.unlock";
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set by show, which every test must call before touching the boxes.
	 */
	private RootView mRoot;
	/**
	 * An offscreen 720x1280 canvas that matches the w720dp-h1280dp qualifiers. Frames are drawn
	 * into it and never inspected.
	 */
	private final Canvas mFrame = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));

	/** GO Locker's part: the lock screen in a window, started with its settings and resumed. */
	private void show(int unlockTimes) {
		// Robolectric does not reset these static fields between tests, so each test starts from
		// fresh settings and with no cover shown.
		Global.sLockerSettingBean = new LockerSettingBean();
		RootView.sIsCover = false;
		// An unlockTimes of 0 plays the first-use hint, during which drags are ignored. An
		// unlockTimes of 2 skips it.
		WeatherSettingUtil.setUnlockTimes(app, unlockTimes);
		mRoot = new RootView(app);
		Robolectric.buildActivity(Activity.class).setup().get().setContentView(mRoot);
		Bundle settings = new Bundle();
		settings.putBoolean("isfullscreen", true);
		// onStart has to receive the settings before onResume. isfullscreen is the only setting
		// given.
		mRoot.onStart(settings);
		mRoot.onResume();
		// Runs 7 steps (t = 0, 16, ..., 96), 112 ms of looper time, before a test touches the
		// boxes.
		idle(100);
	}

	/** The window's part too: Robolectric draws nothing, so a frame is drawn every 16 ms. */
	private void idle(long ms) {
		// Rounds up to whole 16 ms steps: idle(20) runs two steps, 32 ms.
		for (long t = 0; t < ms; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			mRoot.draw(mFrame);
		}
	}

	/** Idles until done holds, for at most ten seconds while worker threads answer. */
	private void waitFor(BooleanSupplier done) {
		// The deadline uses the wall clock because the awaited work runs on real threads that
		// looper time does not drive.
		long deadline = System.nanoTime() + 10_000_000_000L;
		while (!done.getAsBoolean()) {
			// Checked before each idle, so a condition that never holds fails with "timed out"
			// instead of hanging.
			assertTrue("timed out", System.nanoTime() < deadline);
			idle(20);
		}
	}

	/** The box RootView adds index-th: Music, Date, Message, Setting, Weather, Phone, Home, Calendar, Note. */
	private ViewGroup box(int index) {
		// Relies on RootView adding the nine boxes first, in this order. Overlays such as the
		// settings panel come later, at getChildCount() - 1.
		return (ViewGroup) mRoot.getChildAt(index);
	}

	private void touch(long down, int action, float x, float y) {
		// Every event shares one down time, so the view sees a single gesture.
		MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		mRoot.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A finger put on the middle of the box, moved by dx, dy in 160 ms and lifted. */
	private void drag(View box, int dx, int dy) {
		// getLeft and getTop are relative to mRoot, which receives the events, so this is the box
		// centre in mRoot's coordinates.
		float x = box.getLeft() + box.getWidth() / 2f;
		float y = box.getTop() + box.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x, y);
		// Ten moves, each after 16 ms and a frame, split the distance evenly: a dx of -350 moves
		// 35 px per step.
		for (int i = 1; i <= 10; i++) {
			idle(16);
			touch(down, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f);
		}
		touch(down, MotionEvent.ACTION_UP, x + dx, y + dy);
		// One second of frames lets a spin or snap-back finish before the unlock broadcast is
		// read.
		idle(1000);
	}

	/** The unlock broadcast sent since the last call, or null. */
	private Intent unlock() {
		Intent unlock = null;
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			if (UNLOCK.equals(sent.getAction())) {
				unlock = sent;
			}
		}
		// Clearing after the read means the next call sees only broadcasts sent after this one.
		shadowOf(app).clearBroadcastIntents();
		return unlock;
	}

	/** The intent that GO Locker is to start after the unlock. */
	private static Intent shared(Intent unlock) {
		// Type 3 marks an unlock that carries an intent to start. Plain unlocks in these tests
		// carry type 0.
		assertEquals(3, unlock.getIntExtra("type", -1));
		// The intent is a Parcelable under shareIntent inside a Bundle that is itself stored as
		// the shareIntent extra.
		return unlock.getBundleExtra("shareIntent").getParcelable("shareIntent");
	}

	private void addActivity(ComponentName activity, String action, String category) {
		// Registers the activity if absent and gives it a filter for the action and category, so
		// intents for them resolve to it.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
		IntentFilter filter = new IntentFilter(action);
		filter.addCategory(category);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
	}

	@Test
	public void musicDraggedUpOpensTheMusicPlayer() {
		show(2);
		// 250 px up is past the box's threshold, while 150 px in the next test snaps back.
		drag(box(0), 0, -250);
		Intent unlock = unlock();
		// no player installed: GO Locker is told to find one
		assertEquals("music", unlock.getStringExtra("action"));
		assertEquals("android.intent.action.MUSIC_PLAYER", shared(unlock).getAction());
	}

	@Test
	public void musicDraggedShortSnapsBackAndSendsNothing() {
		show(2);
		drag(box(0), 0, -150);
		assertNull(unlock());
		// A topMargin of 0 shows the box back in place once the second of snap-back frames has
		// run.
		assertEquals(0, ((FrameLayout.LayoutParams) box(0).getLayoutParams()).topMargin);
	}

	@Test
	public void dateDraggedRightOpensTheAlarmClock() {
		ComponentName clock = new ComponentName("com.android.deskclock", "com.android.deskclock.AlarmClock");
		// The deskclock activity gets MAIN with DEFAULT so the date box can resolve it.
		addActivity(clock, Intent.ACTION_MAIN, Intent.CATEGORY_DEFAULT);
		show(2);
		drag(box(1), 300, 0);
		assertEquals(clock, shared(unlock()).getComponent());
	}

	@Test
	public void messageDraggedUpOpensTheMessages() {
		show(2);
		drag(box(2), 0, -200);
		assertEquals("sms", unlock().getStringExtra("action"));
	}

	@Test
	public void settingSpunShowsTheSettingsAndAColourPickRecoloursTheBoxes() {
		show(2);
		drag(box(3), 200, 0);
		// After the spin, the settings panel is the last child added.
		View settings = mRoot.getChildAt(mRoot.getChildCount() - 1);
		assertTrue(settings instanceof CoverSettingView);
		assertEquals(View.VISIBLE, settings.getVisibility());
		assertTrue(RootView.sIsCover);

		((ViewGroup) settings.findViewById(R.id.theme_default)).getChildAt(3).performClick();
		// The fourth swatch recolours every box to COLOR_SEL[2] except the Setting box, which
		// takes COLOR_SEL[1]. The swatch index 3 is then stored.
		assertEquals(RootView.COLOR_SEL[2], ((ColorDrawable) box(0).getChildAt(0).getBackground()).getColor());
		assertEquals(RootView.COLOR_SEL[2], ((ColorDrawable) box(8).getChildAt(0).getBackground()).getColor());
		assertEquals(RootView.COLOR_SEL[1], ((ColorDrawable) box(3).getChildAt(0).getBackground()).getColor());
		assertEquals(3, WeatherSettingUtil.getColorIndex(app));
	}

	@Test
	public void aBoxThatMayNeitherMoveNorTurnStaysPut() {
		show(2);
		BaseBoxView home = (BaseBoxView) box(6);
		home.setmAllowMove(BaseBoxView.AllowMove.N);
		home.setmIsRotatable(false);
		// With movement N and rotation off, even a 350 px drag must not unlock.
		drag(home, -350, 0);
		assertNull(unlock());
	}

	@Test
	public void weatherDraggedUpOpensAWeatherApp() {
		ComponentName weatherApp = new ComponentName("com.aws.android", "com.aws.android.Main");
		// A launcher activity in another package is registered. With one present, the weather box
		// unlocks into it.
		addActivity(weatherApp, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
		show(2);
		drag(box(4), 0, -350);
		assertEquals(weatherApp, shared(unlock()).getComponent());
	}

	@Test
	public void weatherDraggedUpWithoutAWeatherAppOffersTheWidget() {
		show(2);
		// With no weather app, the drag shows the widget offer instead of unlocking.
		drag(box(4), 0, -350);
		assertNull(unlock());
		View offer = mRoot.getChildAt(mRoot.getChildCount() - 1);
		assertTrue(offer instanceof ToGoWeatherView);
		offer.findViewById(R.id.colorbox_to).performClick();
		// The offer's button starts a view of FTPURL and then sends a plain unlock of type 0.
		assertEquals(ToGoWeatherView.FTPURL, shadowOf(app).getNextStartedActivity().getDataString());
		assertEquals(0, unlock().getIntExtra("type", -1));
	}

	@Test
	public void phoneDraggedRightOpensTheDialer() {
		show(2);
		drag(box(5), 350, 0);
		assertEquals("phone", unlock().getStringExtra("action"));
	}

	/** Also the first-use hint: the boxes answer touches once it is over. */
	@Test
	public void homeDraggedLeftJustUnlocksAfterTheFirstUseHint() {
		// An unlockTimes of 0 plays the hint, so the first drag is ignored.
		show(0);
		drag(box(6), -350, 0);
		assertNull(unlock());
		// the hint's steps are view animations, which Robolectric runs without frames
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		drag(box(6), -350, 0);
		Intent unlock = unlock();
		assertEquals(0, unlock.getIntExtra("type", -1));
		// Home unlocks with type 0, no action and no shared intent.
		assertNull(unlock.getStringExtra("action"));
	}

	@Test
	public void calendarDraggedRightOpensTheCalendar() {
		show(2);
		drag(box(7), 350, 0);
		// The calendar is asked for through a selector with CATEGORY_APP_CALENDAR, not through a
		// fixed component.
		assertTrue(shared(unlock()).getSelector().hasCategory(Intent.CATEGORY_APP_CALENDAR));
	}

	@Test
	public void noteDraggedLeftOpensTheNotePad() {
		show(2);
		drag(box(8), -350, 0);
		Intent note = shared(unlock());
		// Resolving the shared intent against the manifest checks that it reaches NotePadActivity.
		assertEquals(NotePadActivity.class.getName(),
				app.getPackageManager().resolveActivity(note, 0).activityInfo.name);
	}

	/** The call log, with one unseen missed call from Alice. */
	public static class CallLogProvider extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Six pairs describe one missed, new call with a cached name and date 0.
			Map<String, Object> call = Map.of(Calls._ID, 1, Calls.NUMBER, "5550100", Calls.DATE, 0L, Calls.TYPE,
					Calls.MISSED_TYPE, Calls.CACHED_NAME, "Alice", Calls.NEW, 1);
			// The cursor takes the caller's projection and fills each column from the map. A
			// column the map lacks gets null.
			MatrixCursor calls = new MatrixCursor(projection);
			Object[] row = new Object[projection.length];
			for (int i = 0; i < row.length; i++) {
				row[i] = call.get(projection[i]);
			}
			calls.addRow(row);
			return calls;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void aMissedCallTurnsThePhoneBoxToItsSecondFace() {
		// Registers the fake under the call-log authority, so RootView's query reaches it.
		ShadowContentResolver.registerProviderInternal(CallLog.AUTHORITY, new CallLogProvider());
		show(2);
		Bundle call = new Bundle();
		call.putString("type", "call");
		call.putInt("param", 1);
		// The caller's name appears asynchronously after onMonitor, hence waitFor rather than a
		// fixed idle.
		mRoot.onMonitor(call);
		TextView person = (TextView) box(5).getChildAt(4);
		waitFor(() -> "Alice".equals(person.getText().toString()));
		// Three seconds of frames let the box turn to its second face before visibility is
		// checked.
		idle(3000);
		assertEquals(View.INVISIBLE, box(5).getChildAt(1).getVisibility());
		assertEquals(View.VISIBLE, person.getVisibility());
	}

	@Test
	public void theWeatherBoxShowsTheChosenCitysWeather() throws Exception {
		int port = WeatherServer.start(0);
		try {
			// The server URL uses the port that WeatherServer.start returned.
			WeatherConfig.setServer(app, "http://127.0.0.1:" + port);
			WeatherSettingUtil.setCity(app, new CityBean("210101", "London"));
			WeatherSettingUtil.setLocationWay(app, 0);
			show(2);
			// Android's part: the service the lock screen starts
			Robolectric.buildService(WeatherService.class).create().startCommand(0, 1);
			// Child 3 of the weather box is the place text and child 2 the temperature.
			TextView place = (TextView) box(4).getChildAt(3);
			waitFor(() -> place.getText().toString().startsWith("London"));
			WeatherDataBean kept = new DataBaseHandler(app).query();
			assertEquals("210101", kept.getmCityId());
			// The expected text is the stored temperature rounded, plus °F: 71.6 would show as
			// 72°F.
			assertEquals(Math.round(kept.getmWeatherCurrT()) + "°F", ((TextView) box(4).getChildAt(2)).getText().toString());
		} finally {
			WeatherServer.stop();
		}
	}

	@Test
	public void aClearDayInTheForecastShowsTheSun() {
		show(2);
		// A forecast of four days, each of weather type 8, set on the shared settings bean that
		// the box reads.
		WeatherDataBean weather = new WeatherDataBean();
		for (int i = 0; i < 4; i++) {
			WeaterThemeBean day = new WeaterThemeBean();
			day.setmWeatherType(8);
			weather.getWeaterThemePreList().add(day);
		}
		Global.sLockerSettingBean.setmWeatherDataBean(weather);
		((WeatherBoxView) box(4)).updateWeatherInfo(true);
		ImageView tomorrow = (ImageView) box(4).getChildAt(6);
		// Child 6 is tomorrow's icon, which must come from the great tiny icon resource for type
		// 8.
		assertEquals(R.drawable.colorbox_weather_great_tiny_icon, shadowOf(tomorrow.getDrawable()).getCreatedFromResId());
	}

	/** The curves of the boxes' spins and snap-backs, at odd times. */
	@Test
	public void theEasingCurvesKeepTheirShapeAtOddTimes() {
		// Here t equals the duration, 9 of 9, so each curve must land exactly on the end value of
		// 100.
		assertEquals(100f, AnimateUtils.accele(0, 100, 9, 9), 0.01f);
		assertEquals(100f, AnimateUtils.accele2(0, 100, 9, 9), 0.01f);
		assertEquals(100f, AnimateUtils.deccele(0, 100, 9, 9), 0.01f);
		// Over a duration of 8, t = 3 gives 28.125 and t = 5 gives 71.875. The two sum to 100, so
		// the curve is symmetric about t = 4.
		assertEquals(28.125f, AnimateUtils.dropToDrop(0, 100, 8, 3), 0.01f);
		assertEquals(71.875f, AnimateUtils.dropToDrop(0, 100, 8, 5), 0.01f);
		assertEquals(28.125f, AnimateUtils.dropToDrop2(0, 100, 8, 3), 0.01f);
		assertEquals(71.875f, AnimateUtils.dropToDrop2(0, 100, 8, 5), 0.01f);
	}

	@Test
	public void theAppListsHoldEachAppOnce() {
		// Each list must hold each app once, so a duplicate entry changes these counts.
		assertEquals(3, new CalculatorNameBean().mList.size());
		assertEquals(15, new AlarmClockNameBean().mList.size());
	}

	/**
	 * The weather server started, the lock screen shown with its weather service, the settings
	 * panel spun open and its city setting tapped; GO Locker's part, the screen it is to open after
	 * the unlock.
	 */
	private Activity openCityScreen() throws Exception {
		// The server must be up before the weather service and the lock screen start.
		WeatherConfig.setServer(app, "http://127.0.0.1:" + WeatherServer.start(0));
		Robolectric.buildService(WeatherService.class).create();
		show(2);
		drag(box(3), 200, 0);
		mRoot.findViewById(R.id.theme_city_setting).performClick();
		Intent open = shared(unlock());
		// Builds whichever activity the shared intent names, so the locale picks the screen:
		// AddCityActivity by default and AddChinaCityActivity under zh-rCN.
		return Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open)
				.setup().get();
	}

	/** The chosen city is cityId, and the weather box shows the weather the server gave for it. */
	private void assertTheWeatherBoxShows(String cityId) {
		TextView place = (TextView) box(4).getChildAt(3);
		// Any place text means weather has arrived. The checks below tie it to cityId.
		waitFor(() -> place.getText().length() > 0);
		assertEquals(cityId, WeatherSettingUtil.getCity(app).getCityId());
		WeatherDataBean kept = new DataBaseHandler(app).query();
		assertEquals(cityId, kept.getmCityId());
		assertTrue(place.getText().toString().startsWith(kept.getmCityName()));
	}

	private void searchFor(Activity addCity, String key) {
		((EditText) addCity.findViewById(R.id.add_city_search_input)).setText(key);
		addCity.findViewById(R.id.add_city_search_submit).performClick();
	}

	@Test
	public void aCityFoundBySearchOnItsSecondPageBecomesTheLockScreens() throws Exception {
		try {
			Activity addCity = openCityScreen();
			assertTrue(addCity instanceof AddCityActivity);
			searchFor(addCity, "United States");
			ListView list = (ListView) addCity.findViewById(R.id.add_city_list);
			// five cities and the next page
			waitFor(() -> list.getAdapter().getCount() == 6);
			// Position 5 is the next-page row after the five cities.
			list.performItemClick(null, 5, 0);
			// the previous page and Miami
			waitFor(() -> list.getAdapter().getCount() == 2);
			// On the second page, position 1 comes after the previous-page row.
			list.performItemClick(null, 1, 0);
			waitFor(addCity::isFinishing);
			// The expected id is the one the local server gives for the picked row.
			assertTheWeatherBoxShows("310401");
		} finally {
			WeatherServer.stop();
		}
	}

	@Test
	public void aSearchTheServerAnswersWithNothingShowsTheNoResultRow() throws Exception {
		try {
			Activity addCity = openCityScreen();
			searchFor(addCity, "Atlantis");
			View noResult = addCity.findViewById(R.id.add_city_search_tips);
			waitFor(() -> noResult.getVisibility() == View.VISIBLE);
			// Any dialog the search showed must be gone once the no-result row is visible.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
			assertEquals(0, ((ListView) addCity.findViewById(R.id.add_city_list)).getAdapter().getCount());
		} finally {
			WeatherServer.stop();
		}
	}

	@Test
	public void locateMePicksTheNearestCity() throws Exception {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(48.80);
		fix.setLongitude(2.20);
		LocationManager manager = (LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
		shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// The fix is set before the screen opens, so the last known location is ready when the
		// current-city row is tapped.
		shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
		try {
			Activity addCity = openCityScreen();
			addCity.findViewById(R.id.add_city_title_curcity).performClick();
			waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChoiceDialog);
			ChoiceDialog dialog = (ChoiceDialog) ShadowDialog.getLatestDialog();
			assertEquals(app.getString(R.string.addcity_gps_result_ok, "Paris,Ile-de-France(France)"),
					((TextView) dialog.findViewById(R.id.dialog_tips)).getText().toString());
			dialog.findViewById(R.id.dialog_positive_button).performClick();
			waitFor(addCity::isFinishing);
			assertTheWeatherBoxShows("220101");
		} finally {
			WeatherServer.stop();
		}
	}

	@Test
	@Config(qualifiers = "zh-rCN-w720dp-h1280dp")
	public void aCityPickedFromTheProvinceGridBecomesTheLockScreensAndIsStored() throws Exception {
		try {
			Activity addCity = openCityScreen();
			assertTrue(addCity instanceof AddChinaCityActivity);
			GridView grid = (GridView) addCity.findViewById(R.id.add_china_city_grid);
			// Five provinces at first. Clicking the third cell swaps the grid's adapter to that
			// province's cities.
			assertEquals(5, grid.getAdapter().getCount());
			grid.performItemClick(null, 2, 0);
			// Guangdong's Guangzhou, Shenzhen, Zhuhai
			assertEquals(3, grid.getAdapter().getCount());
			// Position 1 is Shenzhen.
			grid.performItemClick(null, 1, 0);
			waitFor(addCity::isFinishing);
			assertEquals(app.getString(R.string.add_city_successfully, "Shenzhen"), ShadowToast.getTextOfLatestToast());
			Cursor stored = app.getContentResolver().query(CityProvider.CONTENT_URI, null, null, null, null);
			// Exactly one city row is stored in CityProvider.
			assertEquals(1, stored.getCount());
			stored.close();
			assertTheWeatherBoxShows("110302");
		} finally {
			WeatherServer.stop();
		}
	}
}
