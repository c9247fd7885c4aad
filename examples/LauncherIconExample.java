/*
 * Starts NotificationActivity with the same MAIN/LAUNCHER intent the home screen sends. It then
 * prints what that activity started, builds the last activity it launched with that activity's own
 * intent, and saves that screen.
 */
import android.app.Activity;
import android.content.Intent;

import com.evrotia.goscreenlock.bigtheme.colorbox.NotificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android starts its launcher icon, on a device without GO Launcher, then starts
 * the screen it asks for and takes its screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherIconExample {

	@Test
	public void launcherIcon() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.evrotia.goscreenlock.bigtheme.colorbox", NotificationActivity.class.getName());
		// setup() runs create, start and resume, so whatever the activity starts on launch is
		// already queued.
		Robolectric.buildActivity(NotificationActivity.class, launch).setup();
		// The last started activity's intent. When nothing was started it is null, and the next
		// line fails.
		Intent next = Screens.printOutcome();
		@SuppressWarnings("unchecked")
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
		// The screen is built with the intent it was started with, so it sees the same extras.
		Screens.save(Robolectric.buildActivity(screen, next).setup().get(), "launcher-icon");
	}
}
