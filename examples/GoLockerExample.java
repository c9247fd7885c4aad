/*
 * A Robolectric test of the lock screen. It points the weather config at a local weather server
 * and sets a city, then builds RootView in an activity's window and starts every service the lock
 * screen asked for. Next it passes the locker's settings Bundle to onStart and then calls
 * onResume. It draws frames with Screens.frames until weather data arrives, saves the screenshot
 * and unlocks by dragging a child view 350 px left. Finally it prints the unlock broadcasts and
 * runs the pause, stop and destroy calls. The server is stopped in finally, even when the test
 * fails.
 */
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;
import com.evrotia.goscreenlock.bigtheme.colorbox.view.RootView;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.bean.CityBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherSettingUtil;
import com.go.weather.config.WeatherConfig;
import com.go.weather.server.WeatherServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does GO Locker's part: shows the theme's lock screen (RootView, built with the app's context) in
 * its window (Screens.frames draws it), with the weather server stand-in running and London
 * chosen, starts it with GO Locker's settings and resumes it; takes its screenshot once the
 * weather has come, unlocks it with one drag of the Home box, prints each unlock broadcast and
 * closes the lock screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class GoLockerExample {

	@Test
	public void lockScreen() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// WeatherServer.start(0) returns the port, which is joined to a loopback address to form
		// the server URL.
		WeatherConfig.setServer(app, "http://127.0.0.1:" + WeatherServer.start(0));
		WeatherSettingUtil.setCity(app, new CityBean("210101", "London"));
		WeatherSettingUtil.setLocationWay(app, 0);
		// unlocked twice before: no first-use hint
		WeatherSettingUtil.setUnlockTimes(app, RootView.MAX_TIMES);
		// The finally block stops the server even when a step throws.
		try {
			RootView root = new RootView(app);
			// Setting RootView as the content attaches it to a window, which lays it out and lets
			// it receive touches.
			Robolectric.buildActivity(Activity.class).setup().get().setContentView(root);
			// Android's part: the services the lock screen starts
			for (Intent service; (service = shadowOf(app).getNextStartedService()) != null;) {
				// The started intent names the service class. asSubclass throws ClassCastException
				// if that class is not a Service.
				Class<? extends Service> cls = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
				// Each service gets create() and one onStartCommand, with flags 0 and startId 1.
				// Services these start join the same queue and are drained by the loop too.
				Robolectric.buildService(cls, service).create().startCommand(0, 1);
			}
			Bundle settings = new Bundle();
			settings.putBoolean("isfullscreen", true);
			settings.putBoolean("isdisplaydate", true);
			settings.putString("dateformat", "EEE, MMM d");
			settings.putInt("istime24", 24);
			settings.putInt("sms", 2);
			settings.putString("name", "Colorbox");
			// onStart gets the settings before onResume, the same order as the lifecycle calls at
			// the end.
			root.onStart(settings);
			root.onResume();

			// The limit is 10 s of real time, not looper time. The screenshot is taken whether or
			// not the weather arrived.
			long deadline = System.nanoTime() + 10_000_000_000L;
			while (Global.sLockerSettingBean.getmWeatherDataBean() == null && System.nanoTime() < deadline) {
				// Each 20 ms pass draws two frames and advances the looper 32 ms.
				Screens.frames(root, 20);
			}
			Screens.save(root, "go-locker");

			// Child 6 is the view dragged to unlock, so this depends on the order RootView adds
			// its children.
			View home = root.getChildAt(6);
			float x = home.getLeft() + home.getWidth() / 2f, y = home.getTop() + home.getHeight() / 2f;
			long down = SystemClock.uptimeMillis();
			root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
			for (int i = 1; i <= 10; i++) {
				// Frames between moves advance the uptime clock, so the move times increase.
				Screens.frames(root, 16);
				root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - 35 * i, y, 0));
			}
			// The up lands where the tenth move ended: 35 px per step times 10 steps gives 350 px
			// left of the start.
			root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x - 350, y, 0));
			// About 100 ms (7 frames) lets the unlock finish before the broadcasts are read.
			Screens.frames(root, 100);
			// Only broadcasts with the unlock action are printed. Others the view sent are
			// skipped.
			for (Intent sent : shadowOf(app).getBroadcastIntents()) {
				if ("com.evrotia.goscreenlock.unlock".equals(sent.getAction())) {
					System.out.println("unlock broadcast: " + sent.toUri(0) + " " + sent.getExtras());
				}
			}
			root.onPause();
			root.onStop();
			root.onDestroy();
		} finally {
			WeatherServer.stop();
		}
	}
}
