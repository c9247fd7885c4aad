/*
 * Robolectric tests for the screens the theme app starts. Classic and ApplyGoLockActivity either
 * record a purchase and notify the other app, or send the user to a download page. The two
 * download pages and the install dialog open a store listing and finish. The note pad, brightness
 * and toast activities are covered too. Installed packages are faked with
 * NotificationActivityTest.install, and what was started or broadcast is read back through its
 * nextStarted and broadcast helpers, which read the Robolectric application's shadow state.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.evrotia.goscreenlock.bigtheme.colorbox.NotificationActivityTest.broadcast;
import static com.evrotia.goscreenlock.bigtheme.colorbox.NotificationActivityTest.nextStarted;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler.BrightnessSettingActivity;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherSettingUtil;
import com.sytadex.go.launcherex.theme.cover.ToastActivity;
import com.sytadex.go.launcherex.theme.db.ThemeDatabase;
import com.sytadex.go.launcherex.theme.purchase.utils.PurchaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The screens GO Launcher, GO Locker and the lock screen start. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
	static final String LOCKER = "com.evrotia.goscreenlock";
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The next started intent must target com.android.vending with a market details URI for pkg.
	 * The trailing '&' requires another query parameter after the id, so a longer package name
	 * that shares the prefix fails.
	 */
	private void assertStore(String pkg) {
		Intent store = nextStarted();
		assertEquals("com.android.vending", store.getPackage());
		assertTrue(store.getDataString().startsWith("market://details?id=" + pkg + "&"));
	}

	@Test
	public void classicWithGoLockerMarksBoughtStartsGoLauncherAndApplies() {
		// Installing the LOCKER package sends Classic down the paid path. The launcher's
		// MAIN/LAUNCHER filter makes its activity resolvable so it can be started.
		NotificationActivityTest.install(app, LOCKER, 1);
		ComponentName launcher = NotificationActivityTest.installGoLauncher(app, 300);
		IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);

		// The pkgname extra is empty, yet the apply broadcast below must carry this app's own
		// package name.
		Robolectric.buildActivity(Classic.class, new Intent().putExtra("pkgname", "")).create();
		assertTrue(PurchaseUtils.isPurchased(app));
		assertTrue(ThemeDatabase.getInstance(app).isPurchased());
		// nextStarted idles the main looper first, so anything Classic posted has run before the
		// started intent is read.
		assertEquals(launcher, nextStarted().getComponent());
		Intent apply = broadcast(Constants.ACTION_MYTHEME);
		assertEquals(1, apply.getIntExtra("type", 0));
		assertEquals(app.getPackageName(), apply.getStringExtra("pkgname"));
		assertEquals(NotificationActivityTest.LAUNCHER, apply.getStringExtra("launcher_pkgname"));
	}

	@Test
	public void classicWithoutGoLockerStaysUnpaidAndAsksForIt() {
		// Nothing is installed in this test's application, so Classic takes its unpaid branch.
		Robolectric.buildActivity(Classic.class).create();
		Intent next = nextStarted();
		assertEquals(ViewPageGoLockerActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("gotodownload", 0));
		assertFalse(PurchaseUtils.isPurchased(app));
		assertFalse(ThemeDatabase.getInstance(app).isPurchased());
		// broadcast scans every intent sent during the test, so null proves the apply broadcast
		// was never sent.
		assertNull(broadcast(Constants.ACTION_MYTHEME));
	}

	@Test
	public void applyGoLockWithGoLauncherAnswersGoLocker() {
		// ApplyGoLockActivity checks for the LAUNCHER package, the counterpart of Classic checking
		// for LOCKER.
		NotificationActivityTest.install(app, NotificationActivityTest.LAUNCHER, 1);
		Robolectric.buildActivity(ApplyGoLockActivity.class).create();
		assertEquals("success", broadcast("com.evrotia.goscreenlock.action.getJarResponse").getStringExtra("state"));
		// Purchase is read here through Utils.isPurchased, not through the PurchaseUtils and
		// ThemeDatabase flags the Classic tests check.
		assertTrue(Utils.isPurchased(app));
	}

	@Test
	public void applyGoLockWithoutGoLauncherStaysUnpaidAndAsksForIt() {
		Robolectric.buildActivity(ApplyGoLockActivity.class).create();
		Intent next = nextStarted();
		assertEquals(ViewPageGoLauncherActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("gotodownload", 0));
		assertFalse(Utils.isPurchased(app));
		assertNull(broadcast("com.evrotia.goscreenlock.action.getJarResponse"));
	}

	@Test
	public void goLockerScreenButtonOpensStore() {
		// The store package is installed first so the download button has a store to target.
		NotificationActivityTest.install(app, Utils.GOODPLAY_PACKAGENAME, 1);
		// setup() takes the activity through create, start, resume and visible, so its views exist
		// and clicks are handled.
		Activity screen = Robolectric.buildActivity(ViewPageGoLockerActivity.class,
				new Intent().putExtra("gotodownload", 1)).setup().get();
		screen.findViewById(R.id.downloadbt).performClick();
		assertStore(LOCKER);
		// isFinishing turns true once finish() has been called, even though Robolectric does not
		// destroy the activity.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void goLauncherScreenShowsPreviewsAndButtonOpensStore() {
		NotificationActivityTest.install(app, Utils.GOODPLAY_PACKAGENAME, 1);
		Activity screen = Robolectric.buildActivity(ViewPageGoLauncherActivity.class,
				new Intent().putExtra("gotodownload", 1)).setup().get();
		assertEquals("a dot per preview in themecfg.xml", 3, ((LinearLayout) screen.findViewById(R.id.viewGroup)).getChildCount());
		// The pager's count of 32 is asserted apart from the 3 dots, so the pager does not hold
		// one page per dot.
		assertEquals(32, ((ViewPager) screen.findViewById(R.id.vPager)).getAdapter().getCount());
		screen.findViewById(R.id.downloadbt).performClick();
		assertStore(NotificationActivityTest.LAUNCHER);
		assertTrue(screen.isFinishing());
	}

	private NotePadActivity openNotePad() {
		Intent intent = new Intent("com.evrotia.goscreenlock.bigtheme.colorbox.notepad");
		// Resolving the custom action checks the manifest filter that routes the lock screen's
		// note intent here. The activity is then built with that same intent.
		assertEquals(NotePadActivity.class.getName(),
				app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return Robolectric.buildActivity(NotePadActivity.class, intent).setup().get();
	}

	@Test
	public void notePadKeepsTheNoteAndRelocks() {
		NotePadActivity pad = openNotePad();
		((EditText) pad.findViewById(R.id.gowei_edit_legend)).setText("Buy milk");
		pad.findViewById(R.id.gowei_note_ok).performClick();
		assertEquals("Buy milk", WeatherSettingUtil.getMood(app));
		assertTrue(broadcast("com.evrotia.intent.action.LAUNCHER_LOCK") != null);
		assertTrue(pad.isFinishing());
		// A second NotePadActivity reads the stored mood back into its field, so the note outlives
		// the first instance.
		assertEquals("Buy milk", ((EditText) openNotePad().findViewById(R.id.gowei_edit_legend)).getText().toString());
	}

	@Test
	public void notePadKeepsNoEmptyNote() {
		// An earlier value lets the test tell "kept the old note" apart from "overwritten with
		// empty".
		WeatherSettingUtil.setMood(app, "old");
		NotePadActivity pad = openNotePad();
		((EditText) pad.findViewById(R.id.gowei_edit_legend)).setText("");
		pad.findViewById(R.id.gowei_note_ok).performClick();
		assertEquals("old", WeatherSettingUtil.getMood(app));
		assertNull(broadcast("com.evrotia.intent.action.LAUNCHER_LOCK"));
		// After an empty save the pad stays open, so the user can keep typing.
		assertFalse(pad.isFinishing());
	}

	@Test
	public void installDialogOpensStore() {
		NotificationActivityTest.install(app, Utils.GOODPLAY_PACKAGENAME, 1);
		Activity dialog = Robolectric.buildActivity(GOScreenLockInstallDialog.class).setup().get();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertStore(LOCKER);
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void brightnessActivityAppliesSystemBrightnessAndCloses() {
		// On the 0..255 system scale, 102 maps to a window brightness of 102 / 255 = 0.4, the
		// value expected below.
		Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 102);
		Activity activity = Robolectric.buildActivity(BrightnessSettingActivity.class).setup().get();
		assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
		// The activity finishes after a short delay on the main looper. Advancing looper time by
		// 10 ms must cover that delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void toastActivityShowsTextOrStringId() {
		// A String extra is shown as the toast text itself.
		Robolectric.buildActivity(ToastActivity.class, new Intent().putExtra("stringId", "Saved")).setup();
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
		// the id BlueToothHandler writes as a number
		Robolectric.buildActivity(ToastActivity.class, new Intent().putExtra("stringId", 2131099791)).setup();
		assertEquals(app.getString(R.string.bluetooth_no_adapter), ShadowToast.getTextOfLatestToast());
		// Pins the literal to the generated resource id, so renumbered resources break this test
		// instead of silently showing the wrong text.
		assertEquals(2131099791, R.string.bluetooth_no_adapter);
	}
}
