/*
 * Robolectric tests for ComponentControlReceiver and the daily existence check. Each test sends a
 * broadcast and idles the main looper so the receivers run. Results are read back from sent
 * broadcasts, the theme database, component enabled state, posted notifications and a marker file
 * on external storage.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.evrotia.goscreenlock.bigtheme.colorbox.NotificationActivityTest.broadcast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.sytadex.go.launcherex.theme.db.ThemeDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** ComponentControlReceiver and the daily check. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private void send(Intent intent) {
		// sendBroadcast only queues delivery. Idling the main looper runs the receivers before
		// their effects are checked.
		app.sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void hideThemeIconWithHighVipUnlocksThePurchase() {
		// viplevel 2 must unlock the purchase: the response carries state 1 and the database flag
		// is set.
		send(new Intent(Constants.ACTION_HIDE_THEME_ICON).putExtra("viplevel", 2));
		Intent paid = broadcast("go.launcherex.purchase.state.RESPONSE");
		assertEquals("com_sytadex_go_launcherex_theme_supercolorful", paid.getStringExtra("itemId"));
		assertEquals(1, paid.getIntExtra("state", 0));
		assertTrue(ThemeDatabase.getInstance(app).isPurchased());
	}

	@Test
	public void lockerAddedSwitchesTheInstallDialogOff() {
		NotificationActivityTest.install(app, AppScreensTest.LOCKER, 1);
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + AppScreensTest.LOCKER));
		// Android delivers it through the manifest's filter; Robolectric's registration drops its scheme
		ResolveInfo target = app.getPackageManager().queryBroadcastReceivers(added, 0).get(0);
		assertEquals(ComponentControlReceiver.class.getName(), target.activityInfo.name);
		// The receiver is called by hand with the same intent the manifest lookup matched above.
		new ComponentControlReceiver().onReceive(app, added);
		assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
				.getComponentEnabledSetting(new ComponentName(app, GOScreenLockInstallDialog.class)));
	}

	@Test
	public void dailyCheckPostsTheGuideNotificationOnce() {
		// External storage must read as mounted, because the check writes its marker file there.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		send(new Intent(Constants.ACTION_CHECK_EXIST).putExtra("downType", "locker"));
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(nm).size());
		Notification notification = shadowOf(nm).getAllNotifications().get(0);
		Intent guide = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(ViewPageActivity.class.getName(), guide.getComponent().getClassName());
		// The first check creates the marker file, so the second send below runs with the file
		// already present.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "GOLockerTheme/NotificationInfo.txt").exists());

		nm.cancelAll();
		// The second check carries no downType extra. It posts nothing even though the first
		// notification was cancelled.
		send(new Intent(Constants.ACTION_CHECK_EXIST));
		assertEquals("posted once", 0, shadowOf(nm).size());
	}
}
