/*
 * Builds a BounceLayer with one two-frame child and checks that a tap below the icon starts the
 * child and bounces the icon until it settles. The test advances the main looper in 16 ms ticks
 * and calls update after each one, so the layer's offset follows the animation while the loop
 * records its highest and lowest values. Hit testing must fail while the icon moves and succeed
 * again once it rests at zero.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sytadex.go.launcherex.theme.cover.CoverConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The bounce item, built as the cover builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.sytadex.go.launcherex.theme")
public class BounceLayerTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Only the size matters here: the layer lays itself out from the widths and heights of the
	 * blank bitmaps.
	 */
	private static Bitmap image(int w, int h) {
		return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
	}

	/**
	 * A one-pointer event stamped with the current uptime as both down and event time, with no
	 * meta keys.
	 */
	private static MotionEvent touch(int action, float x, float y) {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
	}

	@Test
	public void tapBelowTheIconPlaysItsChildAndBouncesItTillItSettles() {
		CoverConfig.setScreen(app, 720, 1280);
		// a 100 px icon at (300, 500) with a 20 px shadow under it, 300 ms legs, amplitude 2
		BounceLayer layer = new BounceLayer(app, image(100, 100), image(100, 20), 0, false, false, 300, 500, null,
				false, 0, 0, false, new Rect(), 0, 0, 300, false, 2f, 0f, 1f, 1f);
		layer.addChild(0, 1, 50, 0, new Bitmap[] { image(100, 100), image(100, 100) }, null, false, 0, false);
		// The assertion below reads currentChild, so the child is selected before any touch
		// arrives.
		layer.selectChild(null, -1);

		// (350, 610) lies below the icon's 500–600 px rows and inside the 600–620 px shadow strip,
		// halfway across the 300–400 px width.
		layer.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 350, 610));
		assertTrue("the child plays", layer.currentChild.advanceFrame());
		layer.onTouchEvent(touch(MotionEvent.ACTION_UP, 350, 610));
		float highest = 0, lowest = 0;
		// 3000 ms in 16 ms steps is about 188 updates, far more than a few 300 ms legs need to run
		// out.
		for (int t = 0; t < 3000; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			layer.update();
			highest = Math.max(highest, layer.offset);
			lowest = Math.min(lowest, layer.offset);
			// At 160 ms the icon is about halfway through its first leg, so the same point must
			// not hit.
			if (t == 160) {
				assertFalse("no tap while it bounces", layer.hitTest(350, 610));
			}
		}

		// The icon rises to an offset of 20 px, within 1 px, and swings past −10 px the other way
		// before it comes to rest exactly at 0.
		assertEquals(20f, highest, 1f);
		assertTrue(lowest < -10);
		assertEquals(0f, layer.offset, 0f);
		assertTrue(layer.hitTest(350, 610));
	}
}
