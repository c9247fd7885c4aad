/*
 * Robolectric tests that drive the theme's launcher-side code and save screenshots through
 * Screens. flipCard builds a CoverFlipView around a CoverFlipViewTest.Host whose camera is
 * replaced by TurningCamera, flips the card once and, at each SHOTS time, advances the main
 * looper, asks the host to refresh and pastes the host's screen into a strip. cover builds a
 * CoverController from the theme's CoverInfo and waits for its prepareMaps thread. It then
 * alternates frames(), touch() and shoot(), and shoot() fills a grid of half-size cells. Both
 * tests call AppContext.init and CoverConfig.setScreen first, before any theme object is built.
 */
import android.app.Activity;
import android.app.Application;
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

import com.sytadex.go.launcherex.theme.cover.AppContext;
import com.sytadex.go.launcherex.theme.cover.CoverConfig;
import com.sytadex.go.launcherex.theme.cover.CoverController;
import com.sytadex.go.launcherex.theme.cover.CoverInfo;
import com.sytadex.go.launcherex.theme.cover.DataProvider;
import com.sytadex.go.launcherex.theme.middle.ui.CoverFlipView;
import com.sytadex.go.launcherex.theme.middle.ui.CoverFlipViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayDeque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does GO Launcher's part for the cover (cover()) and for the flip card in the middle of the cover: creates a CoverFlipView
 * with the launcher's own Refresher (CoverFlipViewTest.Host, which redraws the screen whenever the
 * card asks), starts it and flips it once. The screenshot is a strip of the screen at 0, 0.3, 1.2,
 * 2.1, 2.4, 2.7 and 3 s into the flip: the card shakes, fades out, and its next image turns in.
 * The theme's code runs on the looper's clock (instrumentedPackages).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.sytadex.go.launcherex.theme")
public class GoLauncherExample {
	/**
	 * Capture times in milliseconds after the flip. The loop idles for the gap between neighbours,
	 * so the values must not decrease. Seven shots of 180 px each make a strip 1260 px wide.
	 */
	static final long[] SHOTS = { 0, 300, 1200, 2100, 2400, 2700, 3000 };

	/**
	 * The launcher's 3D camera for rotateX, as Android's does it (Robolectric's does nothing): the
	 * plane turns about the x axis, seen from 576 px away.
	 */
	static class TurningCamera extends Camera {
		/**
		 * Angles pushed by save() and popped by restore(). The calls must pair: a restore() with
		 * nothing saved makes ArrayDeque.pop throw NoSuchElementException.
		 */
		private final ArrayDeque<Float> saved = new ArrayDeque<>();
		/**
		 * The only state this camera keeps: the summed rotation about x, in degrees. Other Camera
		 * transforms are not folded in.
		 */
		private float degrees;

		@Override
		public void save() {
			saved.push(degrees);
		}

		@Override
		public void restore() {
			degrees = saved.pop();
		}

		@Override
		public void rotateX(float deg) {
			degrees += deg;
		}

		@Override
		public void getMatrix(Matrix matrix) {
			// The values replace the whole matrix, so earlier contents and any translation are
			// dropped. The turn is about the origin, and the caller must move the pivot there
			// first. Worked example at 60°: cos is 0.5 and sin is about 0.866. A point at y = 100
			// maps to 50 / (1 − 86.6/576) ≈ 58.9. At 90° every y collapses to 0.
			double r = Math.toRadians(degrees);
			matrix.setValues(new float[] { 1, 0, 0, 0, (float) Math.cos(r), 0, 0, (float) -Math.sin(r) / 576, 1 });
		}
	}

	@Test
	public void flipCard() throws Exception {
		// Theme setup comes before any theme object is built.
		Application app = RuntimeEnvironment.getApplication();
		AppContext.init(app);
		CoverConfig.setScreen(app, Screens.WIDTH, Screens.HEIGHT);
		CoverFlipViewTest.Host launcher = new CoverFlipViewTest.Host();
		// The camera is set before the card exists, so the card never sees the default one.
		launcher.camera = new TurningCamera();
		launcher.card = new CoverFlipView(launcher, CoverFlipViewTest.config("balloon_1", "balloon_2", "balloon_3"),
				app, Screens.WIDTH, Screens.HEIGHT, true);
		launcher.card.start();

		launcher.card.flip(1f, false);
		// One quarter-size cell per shot: 7 × 720/4 by 1280/4, which is 1260 × 320 px.
		Bitmap strip = Bitmap.createBitmap(SHOTS.length * Screens.WIDTH / 4, Screens.HEIGHT / 4, Bitmap.Config.ARGB_8888);
		Canvas stripCanvas = new Canvas(strip);
		long now = 0;
		for (int i = 0; i < SHOTS.length; i++) {
			// Idles only the gap since the last shot: 0, 300, 900, 900, 300, 300 and 300 ms, so
			// the looper clock sits exactly at SHOTS[i].
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SHOTS[i] - now));
			now = SHOTS[i];
			// Redraws the host's screen bitmap so it shows the state at this time before it is
			// copied.
			launcher.refresh();
			// The cell for shot i spans x from i·180 to (i+1)·180. For example, shot 3 lands at
			// 540–720.
			stripCanvas.drawBitmap(launcher.screen, null,
					new Rect(i * Screens.WIDTH / 4, 0, (i + 1) * Screens.WIDTH / 4, Screens.HEIGHT / 4), null);
		}
		System.out.println("refreshes asked by the card: " + launcher.refreshes);
		Screens.save(strip, "go-launcher-flip-card");
	}

	/**
	 * The cover: created at the screen's size, given the theme's cover (DataProvider), started and
	 * shown, then a frame every 16 ms; its settings popup hangs from the launcher's view. The
	 * screenshot go-launcher-cover.png holds seven frames: the scene with the tiles hidden; the
	 * tiles; a tap on the time tile, which grows while the others fade and its app opens; then a
	 * drag, a long and a short scroll, and a drag of the clock, which change nothing here: the
	 * particles, the dust, the clock effect and the clock are the theme's optional items, which
	 * show only once the user has bought the theme (the tests buy it through GO Launcher's
	 * purchase response).
	 */
	@Test
	public void cover() throws Exception {
		// The same setup order as flipCard.
		Application app = RuntimeEnvironment.getApplication();
		AppContext.init(app);
		CoverConfig.setScreen(app, Screens.WIDTH, Screens.HEIGHT);
		// the launcher's view that the cover's settings popup hangs from
		Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
		View anchor = new View(launcher);
		launcher.setContentView(anchor);
		AppContext.setAnchorView(anchor);
		CoverController cover = new CoverController(app, Screens.WIDTH, Screens.HEIGHT);
		CoverInfo info = DataProvider.getInstance(app).getCoverInfo();
		// The data is set before startViews, which is given the same info.
		cover.setData(info);
		cover.startViews(info);
		// Waits for every live thread named prepareMaps so the first frame has its maps. The list
		// is a snapshot, so a thread started later is not waited for. When none runs, nothing
		// waits.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if ("prepareMaps".equals(thread.getName())) {
				thread.join();
			}
		}
		cover.setHidden(false);
		// Runs the work the cover posted to the main looper, so a popup shown that way exists
		// before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		System.out.println("settings popup: " + (popup != null && popup.isShowing() ? "showing" : "none"));
		// Four columns and two rows of half-size cells: 1440 × 1280 px, room for eight shots, of
		// which seven are used.
		Bitmap grid = Bitmap.createBitmap(4 * Screens.WIDTH / 2, 2 * Screens.HEIGHT / 2, Bitmap.Config.ARGB_8888);
		Canvas gridCanvas = new Canvas(grid);
		int shot = 0;

		cover.setItemsVisible(false);
		frames(cover, 500);
		shot = shoot(cover, gridCanvas, shot, "scene, tiles hidden");
		cover.setItemsVisible(true);
		frames(cover, 500);
		shot = shoot(cover, gridCanvas, shot, "tiles");
		// A down and an up at the same point with no time between them make the tap.
		touch(cover, MotionEvent.ACTION_DOWN, 80, 760);
		touch(cover, MotionEvent.ACTION_UP, 80, 760);
		frames(cover, 100);
		shot = shoot(cover, gridCanvas, shot, "tap on the time tile");
		// Ten moves of (−12, +20) each end at (500, 420), where the up is sent. A frame step of 32
		// ms runs between moves.
		touch(cover, MotionEvent.ACTION_DOWN, 620, 220);
		for (int i = 1; i <= 10; i++) {
			touch(cover, MotionEvent.ACTION_MOVE, 620 - 12 * i, 220 + 20 * i);
			frames(cover, 32);
		}
		touch(cover, MotionEvent.ACTION_UP, 500, 420);
		shot = shoot(cover, gridCanvas, shot, "drag from (620, 220) to (500, 420)");
		// 7000 ms is 438 frames of 16 ms, since the loop runs while t < 7000.
		frames(cover, 7000);
		cover.onScrolled(400, info);
		frames(cover, 200);
		cover.onScrolled(200, info);
		frames(cover, 100);
		shot = shoot(cover, gridCanvas, shot, "scroll 400 px, then 200 px");
		// The clock is dragged 300 px straight down. The up comes only after the first shot, so
		// that frame shows the drag still held.
		touch(cover, MotionEvent.ACTION_DOWN, 360, 387);
		touch(cover, MotionEvent.ACTION_MOVE, 360, 687);
		frames(cover, 100);
		shot = shoot(cover, gridCanvas, shot, "clock dragged down");
		touch(cover, MotionEvent.ACTION_UP, 360, 687);
		frames(cover, 200);
		// The returned index is dropped because this is the last shot.
		shoot(cover, gridCanvas, shot, "clock released");
		// Prints and clears the activities and broadcasts the taps caused, such as an app a tile
		// opened.
		Screens.printOutcome();
		Screens.save(grid, "go-launcher-cover");
		// The anchor is cleared last, so the static AppContext no longer holds this activity's
		// view.
		cover.cleanUp();
		cover.destroy();
		AppContext.setAnchorView(null);
	}

	/** The launcher's frames: moving() every 16 ms. */
	private static void frames(CoverController cover, long ms) {
		// A duration that is not a multiple of 16 rounds up. For example, 100 ms runs 7 steps,
		// which is 112 ms of looper time.
		for (long t = 0; t < ms; t += 16) {
			// The clock moves and posted work runs before moving(), so each frame sees what came
			// due.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			cover.moving();
		}
	}

	private static void touch(CoverController cover, int action, float x, float y) {
		// Down time and event time are the same, so each event stands alone and carries no gesture
		// history.
		long now = SystemClock.uptimeMillis();
		System.out.println("touch " + MotionEvent.actionToString(action) + " at (" + x + ", " + y + ")");
		cover.onTouch(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Draws the cover into the next half-size cell of the grid, with its caption. */
	private static int shoot(CoverController cover, Canvas grid, int shot, String caption) {
		// A fresh full-size black screen per shot, so earlier shots never bleed into it. The cover
		// draws with a new Camera, an identity Matrix and a default Paint.
		Bitmap screen = Bitmap.createBitmap(Screens.WIDTH, Screens.HEIGHT, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(screen);
		canvas.drawColor(Color.BLACK);
		cover.draw(new Camera(), new Matrix(), canvas, new Paint());
		Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
		text.setColor(Color.WHITE);
		text.setTextSize(36);
		// The caption sits 16 px above the bottom edge and is numbered from 1.
		canvas.drawText((shot + 1) + ". " + caption, 16, Screens.HEIGHT - 16, text);
		// Cell position from the index. For example, shot 5 gives x = (5 % 4) · 720 / 2 = 360 and
		// y = (5 / 4) · 1280 / 2 = 640, the second cell of row two.
		int x = shot % 4 * Screens.WIDTH / 2, y = shot / 4 * Screens.HEIGHT / 2;
		grid.drawBitmap(screen, null, new Rect(x, y, x + Screens.WIDTH / 2, y + Screens.HEIGHT / 2), null);
		System.out.println("frame " + (shot + 1) + ": " + caption);
		// Returns the index for the next shot, so the caller chains the calls.
		return shot + 1;
	}
}
