/*
 * Loads a clock heart and its three break images through ThemeImageLoader, lets a FallingSprite
 * fall for ten updates, and then taps it. After the tap the sprite must hold its y, show each
 * break image in order for four updates, and clear alive on the update after the last one.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.sytadex.go.launcherex.theme.cover.ThemeImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The clock's hearts: one falls from the clock, and breaks when tapped. */
@RunWith(RobolectricTestRunner.class)
public class FallingSpriteTest {

	private static MotionEvent touch(int action, float x, float y) {
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
	}

	@Test
	public void heartFallsAndBreaksWhenTapped() {
		// The named images come from the theme's own loader, so the test depends on those
		// resources being present.
		ThemeImageLoader images = ThemeImageLoader.getInstance(RuntimeEnvironment.getApplication());
		Bitmap heart = images.getBitmap("clock_heart1");
		List<Bitmap> pieces = Arrays.asList(images.getBitmap("clock_heart_break1"),
				images.getBitmap("clock_heart_break2"), images.getBitmap("clock_heart_break3"));
		FallingSprite sprite = new FallingSprite(720, 1280, 300, 300, heart, heart, pieces, 3, false);
		for (int i = 0; i < 10; i++) {
			sprite.update();
		}
		// Ten updates move y from 300 to 330, which is 3 px per update.
		assertEquals(330f, sprite.y, 0f);

		float x = sprite.x;
		// The touch lands 10 px right of the sprite's x and 10 px below its top at 330, and the
		// sprite must consume both the down and the up.
		assertTrue(sprite.onTouch(touch(MotionEvent.ACTION_DOWN, x + 10, 340)));
		assertTrue(sprite.onTouch(touch(MotionEvent.ACTION_UP, x + 10, 340)));
		// Three pieces at four updates each make 12 updates, and each piece must be the bitmap on
		// the first update of its group.
		for (Bitmap piece : pieces) {
			sprite.update();
			assertSame(piece, sprite.bitmap);
			sprite.update();
			sprite.update();
			sprite.update();
		}
		assertEquals("it stops where it was tapped", 330f, sprite.y, 0f);
		assertTrue(sprite.alive);
		// One update past the last piece ends the sprite.
		sprite.update();
		assertFalse(sprite.alive);
	}
}
