/*
 * Drives CoverController the way a host launcher would, with the Robolectric main looper as the
 * clock and native graphics so drawn pixels can be sampled. Each test starts from the theme's own
 * CoverInfo with views built and shown. It then steps frames through run, feeds touches or
 * scrolls, and compares pixels of draw() against the colour constants. The optional items appear
 * only after onSettingChanged(true), a matching purchase broadcast or startEffect. Setup order
 * matters: AppContext and the screen size come before the controller, and data comes before views.
 */
package com.sytadex.go.launcherex.theme.cover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.sytadex.go.launcherex.theme.cover.ui.ClockView;
import com.sytadex.go.launcherex.theme.cover.ui.view.PhoneView;
import com.sytadex.go.launcherex.theme.db.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;

/**
 * The cover as the launcher drives it, built from the theme's config, on the looper's
 * clock (instrumentedPackages). The optional items show once the controller is on, which only the
 * theme's purchase (or its own setting) does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.sytadex.go.launcherex.theme")
public class CoverControllerTest {
	/**
	 * Portrait screen size; the rotation test swaps the two values for landscape.
	 */
	static final int WIDTH = 720, HEIGHT = 1280;
	/**
	 * Exact ARGB values expected at sample points, compared as hex strings so a failing assertion
	 * prints both colours readably.
	 */
	static final int DIAL = 0xFFD7A86E, ICON = 0xFF29B6F6, BASE = 0xFF80DEEA, CAKE = 0xFFF48FB1;
	static final int SKY = 0xFF1A237E, MOON = 0xFFFFF59D, SHOT_1 = 0xFFFFB74D, SHOT_3 = 0xFFFF9800;
	private final Application app = RuntimeEnvironment.getApplication();
	private CoverController cover;
	/**
	 * The parsed config shared by setData, startViews and the scroll and layout calls; tests may
	 * edit it and pass it in again.
	 */
	private CoverInfo info;

	/** The launcher's start: data, views, shown. */
	@Before
	public void start() throws Exception {
		// Initialised first because the controller and data provider are created from it right
		// after.
		AppContext.init(app);
		// The screen is set before the controller exists, so layouts computed from the config use
		// this size.
		CoverConfig.setScreen(app, WIDTH, HEIGHT);
		cover = new CoverController(app, WIDTH, HEIGHT);
		info = DataProvider.getInstance(app).getCoverInfo();
		cover.setData(info);
		startViews();
		cover.setHidden(false);
	}

	/**
	 * Builds the views, then waits for every thread named prepareMaps and drains the main looper,
	 * so the maps and any callbacks posted from those threads are in place before the first frame.
	 */
	private void startViews() throws InterruptedException {
		cover.startViews(info);
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if ("prepareMaps".equals(thread.getName())) {
				thread.join();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The launcher's frames for the given time: 16 ms each, moving() then nothing drawn. */
	private void run(long ms) {
		// One 16 ms step of looper time per frame, then moving(); run(400) is 25 frames, and a
		// value that is not a multiple of 16 rounds up to the next whole frame.
		for (long t = 0; t < ms; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			cover.moving();
		}
	}

	/** The screen as the cover draws it now. */
	private Bitmap draw() {
		// Sized from ScreenInfo rather than WIDTH and HEIGHT, so after the rotation test the
		// bitmap is 1280 wide.
		Bitmap screen = Bitmap.createBitmap(ScreenInfo.getWidth(), ScreenInfo.getHeight(), Bitmap.Config.ARGB_8888);
		cover.draw(new Camera(), new Matrix(), new Canvas(screen), new Paint());
		return screen;
	}

	private static MotionEvent touch(int action, float x, float y) {
		// Down time and event time are both now, with no meta state; the tests only vary action
		// and position.
		return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
	}

	private void tap(float x, float y) {
		cover.onTouch(touch(MotionEvent.ACTION_DOWN, x, y));
		cover.onTouch(touch(MotionEvent.ACTION_UP, x, y));
	}

	/** Pixels that differ between two screens within a box. */
	private static int changed(Bitmap a, Bitmap b, int left, int top, int right, int bottom) {
		// Counts exact ARGB mismatches over left to right and top to bottom, both ends exclusive;
		// any nonzero count means something was drawn there.
		int n = 0;
		for (int y = top; y < bottom; y++) {
			for (int x = left; x < right; x++) {
				if (a.getPixel(x, y) != b.getPixel(x, y)) {
					n++;
				}
			}
		}
		return n;
	}

	private static void assertColor(String what, int color, Bitmap screen, int x, int y) {
		assertEquals(what, Integer.toHexString(color), Integer.toHexString(screen.getPixel(x, y)));
	}

	/**
	 * State 1 with the theme's own item id is what enables the controller; the looper is drained
	 * so the receiver has run before the next frame.
	 */
	private void purchase(String itemId) {
		app.sendBroadcast(new Intent("go.launcherex.purchase.state.RESPONSE").putExtra("itemId", itemId)
				.putExtra("state", 1));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void purchaseTurnsOnTheOptionalItems() {
		run(400);
		// The dial colour must be absent at this point before any purchase, and still absent after
		// a purchase of another item id.
		assertNotEquals("the clock waits for the controller", Integer.toHexString(DIAL),
				Integer.toHexString(draw().getPixel(290, 380)));
		purchase("another_theme");
		run(400);
		assertNotEquals(Integer.toHexString(DIAL), Integer.toHexString(draw().getPixel(290, 380)));

		purchase("com_sytadex_go_launcherex_theme_supercolorful");
		run(400);
		// Only the theme's own item id turns the clock on, and the setting is stored, not just
		// drawn.
		assertColor("the clock", DIAL, draw(), 290, 380);
		assertTrue("kept", SettingsStore.getInstance(app).isControllerEnabled());
	}

	@Test
	public void frameOfTheEnabledCoverDrawsEachItem() {
		cover.onSettingChanged(true);
		run(400);
		Bitmap screen = draw();
		int balloon = screen.getPixel(80, 760);
		// The balloon colour is one of four, so any of them is accepted.
		assertTrue(Integer.toHexString(balloon), balloon == 0xFFD500F9 || balloon == 0xFF651FFF
				|| balloon == 0xFF00E5FF || balloon == 0xFF76FF03);
		assertColor("the balloons' cake", CAKE, screen, 80, 850);
		assertColor("the simple layer at rest", SHOT_1, screen, 464, 550);
		assertColor("the clock", DIAL, screen, 290, 380);
		assertColor("the effect item's base", BASE, screen, 420, 1070);
		int gear = screen.getPixel(504, 960);
		assertTrue(Integer.toHexString(gear), gear == 0xFF26A69A || gear == 0xFF00695C);
		assertColor("the bounce item", ICON, screen, 120, 430);
		// Expected at x 72 + 50 + 24 = 146 and y 576 + (int)(30 × sin 0.833) + 24 = 576 + 22 + 24
		// = 622.
		assertColor("the sprite's icon", 0xFFFF4081, screen, 72 + 2 * 25 + 24, 576 + (int) (30 * Math.sin(25 / 30.0)) + 24);
		int ripple = screen.getPixel(348, 1090);
		// The ripple pixel is compared by channel rather than by exact value, only requiring more
		// blue than red.
		assertTrue(Integer.toHexString(ripple), Color.blue(ripple) > Color.red(ripple));
		int glass = screen.getPixel(360, 1230);
		// A grey-balanced, nonzero red pixel marks the glass band, since its exact value is not
		// fixed.
		assertTrue("the glass band", Color.red(glass) > 0 && Color.red(glass) == Color.blue(glass));

		// With the items hidden, the pixels behind them belong to the scene, so the sky and moon
		// can be sampled.
		cover.setItemsVisible(false);
		screen = draw();
		assertColor("the scene", SKY, screen, 300, 600);
		assertColor("the moon", MOON, screen, 620, 140);
	}

	/** Layers whose stop parts name no corner: built on their start parts, as their maps are. */
	@Test
	public void layersWhoseStopPartsHaveNoCornerAreBuiltOnTheirStartParts() throws Exception {
		// Stop parts with no corner; the test expects building and drawing to still succeed and
		// both layers to appear.
		info.mainLayerItems.get(1).stopPart.corner = null;
		info.secondLayerItems.get(2).stopPart.corner = null;
		cover.setData(info);
		startViews();
		run(400);
		int glass = draw().getPixel(360, 1230);
		assertTrue("the glass band", Color.red(glass) > 0 && Color.red(glass) == Color.blue(glass));
		cover.setItemsVisible(false);
		assertColor("the moon", MOON, draw(), 620, 140);
	}

	/**
	 * Pixels of the clock's top, above its hands' reach and within its round corners, that are
	 * not the dial: how many, or with meanX their mean x.
	 */
	private static float notDial(Bitmap screen, boolean meanX) {
		// The box is x 314 to 405 and y 104 to 169, 92 × 66 = 6072 pixels; the tests expect every
		// one to be dial while nothing is moving there.
		float n = 0, sum = 0;
		for (int y = 104; y < 170; y++) {
			for (int x = 314; x < 406; x++) {
				if (screen.getPixel(x, y) != DIAL) {
					n++;
					sum += x;
				}
			}
		}
		return meanX ? sum / n : n;
	}

	@Test
	public void tapSpraysDropletsAndADragLeavesParticlesThatMoveAndExpire() {
		cover.onSettingChanged(true);
		run(400);
		assertEquals(0, notDial(draw(), false), 0);
		// A tap inside the sampled box sprays droplets there, and 1000 ms later all have left or
		// faded.
		tap(360, 120);
		assertTrue("droplets", notDial(draw(), false) > 0);
		run(1000);
		assertEquals("fallen and faded", 0, notDial(draw(), false), 0);

		// Three moves of 15 px left and 10 px down each, from (400, 120) to (355, 150).
		cover.onTouch(touch(MotionEvent.ACTION_DOWN, 400, 120));
		for (int i = 1; i <= 3; i++) {
			cover.onTouch(touch(MotionEvent.ACTION_MOVE, 400 - 15 * i, 120 + 10 * i));
		}
		cover.onTouch(touch(MotionEvent.ACTION_UP, 355, 150));
		Bitmap dragged = draw();
		assertTrue("particles", notDial(dragged, false) > 0);
		run(160);
		// After 160 ms, ten frames, the mean x of the remaining particles must be more than 20 px
		// left of where it was at release.
		assertTrue("moving off to the left", notDial(draw(), true) < notDial(dragged, true) - 20);
		run(2000);
		assertEquals("expired", 0, notDial(draw(), false), 0);

		// a long drag fills the controller's 21 places; once they expire, a drag has room again
		cover.onTouch(touch(MotionEvent.ACTION_DOWN, 700, 700));
		// Twenty-five moves plus the down and up are more points than the 21 places, and 2100 ms
		// is past the 2000 ms used above for expiry.
		for (int i = 1; i <= 25; i++) {
			cover.onTouch(touch(MotionEvent.ACTION_MOVE, 700 - 10 * i, 700 + 10 * i));
		}
		cover.onTouch(touch(MotionEvent.ACTION_UP, 450, 950));
		run(2100);
		cover.onTouch(touch(MotionEvent.ACTION_DOWN, 400, 120));
		// This drag inside the box shows at once, so places were freed when the earlier ones
		// expired.
		cover.onTouch(touch(MotionEvent.ACTION_MOVE, 370, 140));
		assertTrue("room again", notDial(draw(), false) > 0);
	}

	@Test
	public void aStraightDragLeavesParticlesAllAlongIt() {
		cover.onSettingChanged(true);
		run(400);
		Bitmap before = draw();
		// Twenty moves of 20 px left along y 120, from x 600 to 200; the compared box, x 150 to
		// 450, excludes the first touch point, so a change there proves particles along the later
		// path.
		cover.onTouch(touch(MotionEvent.ACTION_DOWN, 600, 120));
		for (int i = 1; i <= 20; i++) {
			cover.onTouch(touch(MotionEvent.ACTION_MOVE, 600 - 20 * i, 120));
		}
		cover.onTouch(touch(MotionEvent.ACTION_UP, 200, 120));
		assertTrue("particles well past the first one", changed(before, draw(), 150, 60, 450, 180) > 0);
	}

	/** Through the controller: a tap on the shadow under the bounce item bounces it. */
	@Test
	public void aTapUnderTheBounceItemBouncesIt() {
		cover.onSettingChanged(true);
		run(400);
		// The bounce item's icon is sampled at (120, 430); this tap lands 60 px below it.
		tap(120, 490);
		run(600);
		boolean moved = false;
		// Polls one frame at a time for up to one more second, stopping as soon as the icon colour
		// leaves (120, 386).
		for (int t = 0; t < 1000 && !moved; t += 16) {
			run(16);
			moved = draw().getPixel(120, 386) != ICON;
		}
		assertTrue("the icon bounces once its kisses have played", moved);
	}

	@Test
	public void scrollLeavesDustAndPastItsThresholdPlaysTheClockEffect() {
		cover.onSettingChanged(true);
		// A 7 s run before the reference frame, so the dust trail is the only difference the next
		// comparison can find.
		run(7000);
		Bitmap still = draw();
		// A scroll of 120 leaves dust but stays below the threshold, so the simple layer keeps its
		// resting colour; the 200 scroll below crosses it.
		cover.onScrolled(120, info);
		assertTrue("a trail of dust", changed(still, draw(), 0, 0, WIDTH, HEIGHT) > 0);
		run(1600);
		assertColor("the simple layer rests", SHOT_1, draw(), 464, 550);

		cover.onScrolled(200, info);
		run(200);
		assertColor("the clock effect plays it", SHOT_3, draw(), 464, 550);
	}

	@Test
	public void clockDragsDownAndFliesBackSheddingHearts() {
		cover.onSettingChanged(true);
		run(400);
		// Down on the clock, then a move 300 px down, from y 387 to 687: the dial sampled at (290,
		// 380) is expected at (290, 680), and its usual pixel at (290, 130) is uncovered.
		cover.onTouch(touch(MotionEvent.ACTION_DOWN, 360, 387));
		cover.onTouch(touch(MotionEvent.ACTION_MOVE, 360, 687));
		Bitmap dragged = draw();
		assertColor("dragged 300 px down", DIAL, dragged, 290, 680);
		assertNotEquals(Integer.toHexString(DIAL), Integer.toHexString(dragged.getPixel(290, 130)));

		cover.onTouch(touch(MotionEvent.ACTION_UP, 360, 687));
		Bitmap released = draw();
		int hearts = 0;
		// Counts pixels of any of four heart colours over the whole screen at release.
		for (int y = 0; y < HEIGHT; y++) {
			for (int x = 0; x < WIDTH; x++) {
				int c = released.getPixel(x, y);
				hearts += c == 0xFFE53935 || c == 0xFFD81B60 || c == 0xFFF06292 || c == 0xFFC2185B ? 1 : 0;
			}
		}
		assertTrue("hearts", hearts > 0);
		// Three seconds later the clock is back at rest and the dragged position is clear again.
		run(3000);
		Bitmap back = draw();
		assertColor("back in its place", DIAL, back, 290, 130);
		assertNotEquals(Integer.toHexString(DIAL), Integer.toHexString(back.getPixel(290, 680)));
	}

	/** A square dial, at the screen's corner: the bottom of the dial takes a press and a drag. */
	@Test
	public void aSquareDialIsPressedAndDraggedByItsBottom() {
		// Built alone with a 200 × 200 dial; a press at y 180 is inside its bottom, and the move
		// takes it 200 px lower.
		ClockView clock = new ClockView(WIDTH, HEIGHT, cover);
		clock.dialBitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		clock.initLayout(app);
		assertTrue(clock.onTouch(touch(MotionEvent.ACTION_DOWN, 100, 180)));
		assertTrue(clock.onTouch(touch(MotionEvent.ACTION_MOVE, 100, 380)));
		clock.cleanUp();
	}

	@Test
	public void turnedScreenRelaysEveryLayer() {
		cover.onSettingChanged(true);
		run(400);
		// Width and height swap in both the config and the controller before updateLayout, and
		// every sample point below is in landscape coordinates.
		CoverConfig.setScreen(app, HEIGHT, WIDTH);
		cover.setScreenSize(HEIGHT, WIDTH);
		cover.updateLayout(info, false);
		run(400);
		Bitmap wide = draw();
		assertEquals(HEIGHT, wide.getWidth());
		assertColor("the bounce item", ICON, wide, 176, 430);
		int balloon = wide.getPixel(104, 450);
		assertTrue(Integer.toHexString(balloon), balloon == 0xFFD500F9 || balloon == 0xFF651FFF
				|| balloon == 0xFF00E5FF || balloon == 0xFF76FF03);
		assertColor("the simple layer", SHOT_1, wide, 800, 330);
		assertColor("the effect item", BASE, wide, 730, 560);
		int glass = wide.getPixel(360, 690);
		assertTrue("the glass band", Color.red(glass) > 0 && Color.red(glass) == Color.blue(glass));
	}

	/** The cover's receivers registered now. */
	private int receivers(String name) {
		int n = 0;
		// Counts registered receivers by simple class name, so several instances of one class all
		// count.
		for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
			BroadcastReceiver receiver = wrapper.getBroadcastReceiver();
			n += receiver.getClass().getSimpleName().equals(name) ? 1 : 0;
		}
		return n;
	}

	@Test
	public void pauseResumeAndDestroy() throws Exception {
		cover.onSettingChanged(true);
		run(400);
		// cleanUp must unregister all three receiver classes, and startViews must read the images
		// and register them again.
		cover.cleanUp();
		assertEquals(0, receivers("ThemeStateReceiver") + receivers("MessageReceiver") + receivers("TimeReceiver"));

		startViews();
		run(400);
		Bitmap resumed = draw();
		assertColor("the clock's images are read again", DIAL, resumed, 290, 380);
		assertColor("and the messaging tile's", 0xFF388E3C, resumed, 90, 60);
		assertEquals(1, receivers("ThemeStateReceiver"));
		assertEquals(1, receivers("MessageReceiver"));
		assertTrue(receivers("TimeReceiver") > 0);

		// destroy leaves none of the three registered.
		cover.destroy();
		assertEquals(0, receivers("ThemeStateReceiver") + receivers("MessageReceiver") + receivers("TimeReceiver"));
	}

	@Test
	public void effectPreviewsTheItemsAndEndsOnTheStoredSetting() {
		// startEffect shows the items without enabling the controller; stopEffect puts back
		// whatever the stored setting says.
		cover.startEffect();
		run(400);
		assertColor("previewed", DIAL, draw(), 290, 380);
		cover.stopEffect();
		assertNotEquals("not bought: gone again", Integer.toHexString(DIAL), Integer.toHexString(draw().getPixel(290, 380)));

		cover.onSettingChanged(true);
		cover.startEffect();
		run(400);
		cover.stopEffect();
		run(400);
		Bitmap after = draw();
		assertColor("bought: the items stay", DIAL, after, 290, 380);
		assertColor("and the balloons", CAKE, after, 80, 850);
	}

	@Test
	public void settingsPopupOpensOnceTheViewsAreUp() {
		// An anchor view in a real Activity lets the new controller open its popup once its views
		// start; the finally block clears the anchor so other tests build without one.
		Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
		View anchor = new View(launcher);
		launcher.setContentView(anchor);
		AppContext.setAnchorView(anchor);
		try {
			CoverController shown = new CoverController(app, WIDTH, HEIGHT);
			shown.setData(info);
			shown.startViews(info);
			shadowOf(Looper.getMainLooper()).idle();
			PopupWindow popup = shadowOf(app).getLatestPopupWindow();
			assertTrue(popup != null && popup.isShowing());
		} finally {
			AppContext.setAnchorView(null);
		}
	}

	/** Through the controller: a tap reaches the tile under it, a press that slid does not. */
	@Test
	public void aTapOpensTheTileUnderItButOneThatMovedPastTheSlopDoesNot() {
		// The phone tile's rect comes from a new PhoneView; a release 20 px from the press counts
		// as having slid, and no activity starts even after 2000 ms.
		Rect phone = new PhoneView(app).mRect;
		cover.onTouch(touch(MotionEvent.ACTION_DOWN, phone.centerX(), phone.centerY()));
		cover.onTouch(touch(MotionEvent.ACTION_UP, phone.centerX() + 20, phone.centerY()));
		run(2000);
		assertNull(shadowOf(app).getNextStartedActivity());
		tap(phone.centerX(), phone.centerY());
		run(600);
		// A clean tap starts the dial action once 600 ms of frames have run.
		assertEquals(Intent.ACTION_DIAL, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void withoutDataTheCoverHides() {
		run(400);
		Bitmap blank = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		assertFalse(draw().sameAs(blank));
		// With null data draw() leaves every pixel untouched, matching a blank bitmap.
		cover.setData(null);
		assertTrue(draw().sameAs(blank));
	}
}
