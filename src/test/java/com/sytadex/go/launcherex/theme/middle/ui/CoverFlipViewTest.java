/*
 * Drives CoverFlipView through a Host Refresher that redraws the card onto a black 720×1280 bitmap
 * on every refresh request, so host.screen always holds the card's latest drawing. config builds a
 * card of named images at the centre with a bare frame and a share frame, and started links host
 * and card before start. The tests idle the main looper so a flip or a fade can run, then read the
 * centre pixel and the refresh count.
 */
package com.sytadex.go.launcherex.theme.middle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sytadex.go.launcherex.theme.cover.CoverConfig;
import com.sytadex.go.launcherex.theme.middle.FrameSpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The flip card, driven as the launcher drives it: through its own Refresher. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.sytadex.go.launcherex.theme")
public class CoverFlipViewTest {
	/**
	 * These are the centre colours the tests expect from the first and second images.
	 */
	private static final int RED = 0xFFE53935, GREEN = 0xFF43A047;
	private final Application app = RuntimeEnvironment.getApplication();

	/** The launcher's side (the example's too): every refresh draws the card anew on a black screen. */
	public static class Host implements Refresher {
		/**
		 * Each refresh clears this bitmap to black, so nothing from an earlier frame survives.
		 */
		public final Bitmap screen = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
		public Camera camera = new Camera();
		public CoverFlipView card;
		public int refreshes;

		/**
		 * Counts each call and draws with a new identity Matrix and a filtering Paint every time.
		 */
		public void refresh() {
			refreshes++;
			Canvas canvas = new Canvas(screen);
			canvas.drawColor(Color.BLACK);
			card.draw(camera, new Matrix(), canvas, new Paint(Paint.FILTER_BITMAP_FLAG));
		}

		/**
		 * The region and delayed variants all redraw the whole card at once, so a delayed refresh
		 * takes effect immediately.
		 */
		public void refresh(int x, int y, int w, int h) {
			refresh();
		}

		public void refreshDelay(long delay) {
			refresh();
		}

		public void refreshDelay(long delay, int x, int y, int w, int h) {
			refresh();
		}
	}

	/** A card of the given images at the screen's centre over a rainbow: frame 0 bare, frame 1 the share effect. */
	public static com.sytadex.go.launcherex.theme.middle.CoverConfig config(String... names) {
		// The name is fully qualified because the cover package's CoverConfig is imported under
		// the short name.
		com.sytadex.go.launcherex.theme.middle.CoverConfig config = new com.sytadex.go.launcherex.theme.middle.CoverConfig();
		for (int i = 0; i < names.length; i++) {
			// Image i is stored under key i, in the order the card turns through them.
			config.themeKeys.put(i, names[i]);
		}
		config.themeKey = "rainbow";
		config.offsetY = 200;
		// primaryX and primaryY put the card at the centre of the 720×1280 screen, where the tests
		// tap and sample.
		config.primaryX = 360;
		config.primaryY = 640;
		config.frameSpecs.add(new FrameSpec());
		FrameSpec share = new FrameSpec();
		share.type = FrameSpec.TYPE_SHARE;
		// These are the share effect's image names in order; ShareAnimEffectTest expects kiss
		// frames during the flight and rose frames during the hover.
		for (String name : new String[] { "kiss_1", "kiss_2", "shoot_1", "shoot_2", "shoot_3", "shoot_4", "shoot_5",
				"shoot_6", "rose_1", "rose_2", "rose_3", "rose_4", "rose_5", "rose_6", "rose_7", "kiss_3", "move_1",
				"move_2", "move_3", "move_4", "move_5", "say_hi_1", "say_hi_2" }) {
			share.frameNames.add(name);
		}
		config.frameSpecs.add(share);
		return config;
	}

	public static MotionEvent down(float x, float y) {
		// A press at the current uptime, made public so ShareAnimEffectTest can reuse it.
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0);
	}

	@Before
	public void setUp() {
		CoverConfig.setScreen(app, 720, 1280);
	}

	private Host started(com.sytadex.go.launcherex.theme.middle.CoverConfig config) {
		Host host = new Host();
		// card is assigned before start, so the first refresh has a card to draw.
		host.card = new CoverFlipView(host, config, app, 720, 1280, true);
		host.card.start();
		return host;
	}

	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	@Test
	public void flipTurnsInTheNextImageAndHasTheHostRedraw() {
		Host host = started(config("balloon_1", "balloon_2", "balloon_3"));
		// 100 ms is enough for the first draw to reach the screen.
		idle(100);
		assertEquals(RED, host.screen.getPixel(360, 640));
		int before = host.refreshes;

		host.card.flip(1f, false);
		assertTrue(host.card.isAnimating());
		// Touches are refused while a flip runs.
		assertFalse("no tap while it flips", host.card.onTouchEvent(down(360, 640)));
		idle(3000);

		assertFalse(host.card.isAnimating());
		// More than 50 redraws in 3 s means the host was asked to refresh at least once every 60
		// ms.
		assertTrue(host.refreshes > before + 50);
		assertEquals(GREEN, host.screen.getPixel(360, 640));
	}

	@Test
	public void loopingFadeInEndsOpaque() {
		Host host = started(config("balloon_1", "balloon_2"));
		host.card.flip(1f, true);
		// held until 5.8 s, then the 1.4 s fade out and in: near its end the card is near opaque
		idle(5800 + 1380);
		// GREEN's green channel is 0xA0 = 160, so the pixel must exceed 120.
		assertTrue(Color.green(host.screen.getPixel(360, 640)) > Color.green(GREEN) * 3 / 4);
	}

	@Test
	public void missingImageLeavesTheCardUndrawnAndUntouchable() {
		Host host = started(config("no_such_image"));
		idle(100);
		// An image name the loader cannot find leaves bitmap null, the screen black, and every tap
		// refused.
		assertNull(host.card.bitmap);
		assertEquals(Color.BLACK, host.screen.getPixel(360, 640));
		assertFalse(host.card.onTouchEvent(down(360, 640)));
	}
}
