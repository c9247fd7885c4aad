/*
 * Robolectric tests for NotificationActivity, the guide and update screens it leads to, and one
 * private preview loader. The class also provides static helpers that other tests in the package
 * import. install fakes a package, and installGoLauncher adds a resolvable launcher activity and a
 * running process. broadcast and nextStarted read back what the application sent or started. The
 * helpers use the current test's RuntimeEnvironment application, so no state carries between
 * tests. The launcher start happens off the main thread, which is why waitForStart polls with real
 * sleeps.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.Button;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.util.Collections;

/** The launcher icon, the preview guide and the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
	static final String LAUNCHER = "com.sytadex.go.launcherex";
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Registers only a PackageInfo with no activities, so the package counts as installed but
	 * offers nothing to start. versionCode matters: 300 gets no update dialog and 200 does.
	 */
	static void install(Context context, String pkg, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.versionCode = versionCode;
		shadowOf(context.getPackageManager()).installPackage(info);
	}

	/** Installs GO Launcher with an activity for its MAIN action, marked as running. */
	static ComponentName installGoLauncher(Context context, int versionCode) {
		install(context, LAUNCHER, versionCode);
		ComponentName main = new ComponentName(LAUNCHER, LAUNCHER + ".Launcher");
		shadowOf(context.getPackageManager()).addActivityIfNotPresent(main);
		// A filter for Constants.GO_LAUNCHER_INTENT with CATEGORY_DEFAULT, which implicit
		// startActivity intents require, makes the launcher's activity resolve.
		IntentFilter filter = new IntentFilter(Constants.GO_LAUNCHER_INTENT);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(context.getPackageManager()).addIntentFilterForActivity(main, filter);
		// setProcesses replaces the shadow's whole process list with this single launcher process.
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
		process.processName = LAUNCHER;
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
				.setProcesses(Collections.singletonList(process));
		return main;
	}

	/** The first broadcast sent with the action, or null. */
	static Intent broadcast(String action) {
		// Returns the first match. The other test classes here scan for the last match instead.
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if (action.equals(intent.getAction())) {
				return intent;
			}
		}
		return null;
	}

	static Intent nextStarted() {
		// Idling first runs work posted to the main looper. getNextStartedActivity removes what it
		// returns, so each call yields the next start or null.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void withoutGoLauncherAddsShortcutThenOpensGuide() {
		// No launcher is installed, so NotificationActivity takes the shortcut-and-guide path.
		Robolectric.buildActivity(NotificationActivity.class).setup();
		Intent shortcut = broadcast("com.android.launcher.action.INSTALL_SHORTCUT");
		assertNotNull(shortcut);
		assertEquals(app.getString(R.string.app_name),
				shortcut.getStringExtra("android.intent.extra.shortcut.NAME"));
		assertEquals(ViewPageActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertFalse(ThemeUtils.getIsFirstOpen(app));
		// the statistics stand-in clears the unsent flag
		assertFalse(ThemeUtils.getIsStatisticsActivateUnsend(app));

		// Only the broadcasts are cleared. The preferences written by the first launch stay, so
		// the second launch is tested as a repeat open.
		shadowOf(app).clearBroadcastIntents();
		Robolectric.buildActivity(NotificationActivity.class).setup();
		assertNull("the shortcut is asked for once", broadcast("com.android.launcher.action.INSTALL_SHORTCUT"));
	}

	@Test
	public void withGoLauncherStartsItAndOpensThemeDetail() {
		ComponentName main = installGoLauncher(app, 300);
		Robolectric.buildActivity(NotificationActivity.class).setup();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// waitForStart also waits for the theme detail broadcast, so the checks below can read it.
		Intent started = waitForStart();
		assertEquals(main, started.getComponent());
		Intent detail = broadcast("com.sytadex.go.launcherex.MyThemes.mythemeaction");
		assertEquals(2, detail.getIntExtra("type", 0));
		assertEquals(app.getPackageName(), detail.getStringExtra("pkgname"));
		// nextStarted now returns null only if nothing else was started, such as the update
		// dialog.
		assertNull("no update dialog for a recent GO Launcher", nextStarted());
	}

	@Test
	public void oldGoLauncherAsksForUpdate() {
		// Version 200 gets the update prompt, while 300 in the previous test does not.
		installGoLauncher(app, 200);
		Robolectric.buildActivity(NotificationActivity.class).setup();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent update = nextStarted();
		// GO Launcher is started on a background thread, so it may come first
		if (!UpdateDialog.class.getName().equals(update.getComponent().getClassName())) {
			update = nextStarted();
		}
		assertEquals(UpdateDialog.class.getName(), update.getComponent().getClassName());
	}

	/** The launch runs on an AsyncTask: idles the main looper until it has started something. */
	private Intent waitForStart() {
		// Up to 500 rounds of 10 ms sleeps, about five seconds of wall time, because the
		// background thread runs on the real clock, not the looper's.
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = nextStarted();
			if (started != null) {
				// The detail broadcast may follow the start, so up to 100 more rounds, about one
				// second, wait for it.
				shadowOf(Looper.getMainLooper()).idle();
				for (int j = 0; j < 100 && broadcast("com.sytadex.go.launcherex.MyThemes.mythemeaction") == null; j++) {
					sleep();
					shadowOf(Looper.getMainLooper()).idle();
				}
				return started;
			}
			sleep();
		}
		throw new AssertionError("GO Launcher was not started");
	}

	private static void sleep() {
		try {
			Thread.sleep(10);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void guideButtonOpensStore() {
		ViewPageActivity guide = Robolectric.buildActivity(ViewPageActivity.class).setup().get();
		((Button) guide.findViewById(R.id.slide_download)).performClick();
		Intent store = nextStarted();
		assertEquals("com.android.vending", store.getPackage());
		assertTrue(store.getDataString().startsWith("market://details?id=com.sytadex.go.launcherex"));
		assertTrue(guide.isFinishing());
	}

	/** A preview image is decoded whole after its size is read, as a device decodes it. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aPreviewImageLoads() throws Exception {
		// getPreViewImage is private and static, so it is reached by reflection and invoked with a
		// null receiver.
		Method image = ComponentUtils.class.getDeclaredMethod("getPreViewImage", Context.class, String.class);
		image.setAccessible(true);
		// NATIVE graphics mode makes bitmap decoding real, so null here means the image did not
		// decode.
		assertNotNull(image.invoke(null, app, "balloon_1"));
	}

	@Test
	public void updateDialogButtonOpensStore() {
		Robolectric.buildActivity(UpdateDialog.class).setup();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Intent store = nextStarted();
		assertEquals("com.android.vending", store.getPackage());
		assertTrue(store.getDataString().startsWith("market://details?id=com.sytadex.go.launcherex"));
	}
}
