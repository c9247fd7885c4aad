/*
 * Drives the share effect as frame 1 of a CoverFlipView started on the test Host, with a Random
 * that always picks the last option so the flight and its ending are fixed. The first tap selects
 * the effect, and idling the looper carries it through the flight and the hover. A second tap
 * sends it to the share branch. The test then opens the started intent in ShareActivity, clicks
 * share, and checks the chooser, the stored share count, and where the card is left.
 */
package com.sytadex.go.launcherex.theme.cover.ui.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.sytadex.go.launcherex.theme.cover.AppContext;
import com.sytadex.go.launcherex.theme.cover.CoverConfig;
import com.sytadex.go.launcherex.theme.cover.ShareActivity;
import com.sytadex.go.launcherex.theme.cover.ThemeImageLoader;
import com.sytadex.go.launcherex.theme.middle.ui.CoverFlipView;
import com.sytadex.go.launcherex.theme.middle.ui.CoverFlipViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Random;

/** The share effect, as the flip card's second frame. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.sytadex.go.launcherex.theme")
public class ShareAnimEffectTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Moves the main looper's clock forward by ms and runs every task that falls due in that time.
	 */
	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * Compares by identity, so it holds only while the loader hands back the same Bitmap instance
	 * for a name each time it is asked.
	 */
	private boolean shows(CoverFlipView card, String... names) {
		for (String name : names) {
			if (card.currentBitmap == ThemeImageLoader.getInstance(app).getBitmap(name)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void tapFliesTheSpriteAndASecondTapEndsItInThisThemesShare() {
		// as built for the platform it runs on, where no file may be world-readable
		app.getApplicationInfo().targetSdkVersion = Build.VERSION.SDK_INT;
		AppContext.init(app);
		CoverConfig.setScreen(app, 720, 1280);
		// The host draws its card on every refresh, so card is assigned before start can trigger a
		// refresh.
		CoverFlipViewTest.Host host = new CoverFlipViewTest.Host();
		CoverFlipView card = new CoverFlipView(host, CoverFlipViewTest.config("balloon_1"), app, 720, 1280, true);
		host.card = card;
		card.start();
		// Index 1 is the TYPE_SHARE frame that config adds after the bare frame 0.
		ShareAnimEffect effect = (ShareAnimEffect) card.getFrames().get(1);
		// the last choice each time: the longest flight, and the share branch at the end
		effect.random = new Random() {
			@Override
			public int nextInt(int bound) {
				// bound − 1 is the largest value nextInt(bound) may return; for a bound of 4 it is
				// always 3.
				return bound - 1;
			}
		};

		// (360, 640) is where config places the card, the centre of the 720×1280 screen.
		card.onTouchEvent(CoverFlipViewTest.down(360, 640));
		assertSame(effect, card.getFrames().get(card.selectedIndex));
		idle(1000);
		// One second into the flight the card shows one of the kiss frames.
		assertTrue("in flight", shows(card, "kiss_1", "kiss_2"));
		// landed, unfolded, bounced, and grown while drifting to the centre
		idle(6000);
		assertTrue("hovering", shows(card, "rose_1", "rose_2", "rose_3", "rose_4"));
		// After the drift the card sits exactly at the screen's centre.
		assertEquals(360f, card.x, 0f);
		assertEquals(640f, card.y, 0f);
		// A second tap on the hovering card leads to the share ending that the fixed Random chose.
		card.onTouchEvent(CoverFlipViewTest.down(360, 640));
		idle(3000);

		// The share screen is reached through an action intent, and the package manager must
		// resolve that action to this theme's ShareActivity.
		Intent share = shadowOf(app).getNextStartedActivity();
		assertEquals("com.sytadex.go.launcherex.theme.supercolorful.ShareActivity", share.getAction());
		// this theme answers it: a share goes out and is kept, so the effect offers it no more
		ShareActivity dialog = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
		assertEquals(ShareActivity.class.getName(),
				app.getPackageManager().resolveActivity(share, 0).activityInfo.name);
		dialog.findViewById(R.id.textview_share).performClick();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
		// One completed share leaves share_key in share_preferen at 1.
		assertEquals(1, app.getSharedPreferences("share_preferen", 0).getInt("share_key", 0));
		// The card is left at −150 px scaled by the screen density, with status 0.
		assertEquals("faded out and parked off the left edge", -150 * CoverConfig.density, card.x, 0f);
		assertEquals(0, card.status);
	}
}
