import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Looper;

import com.sytadex.go.launcherex.theme.cover.AppContext;
import com.sytadex.go.launcherex.theme.cover.CoverConfig;
import com.sytadex.go.launcherex.theme.middle.ui.CoverFlipView;
import com.sytadex.go.launcherex.theme.middle.ui.CoverFlipViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayDeque;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does GO Launcher's part for the flip card in the middle of the cover: creates a CoverFlipView
 * with the launcher's own Refresher (CoverFlipViewTest.Host, which redraws the screen whenever the
 * card asks), starts it and flips it once. The screenshot is a strip of the screen at 0, 0.3, 1.2,
 * 2.1, 2.4, 2.7 and 3 s into the flip: the card shakes, fades out, and its next image turns in.
 * The theme's code runs on the looper's clock (instrumentedPackages).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.sytadex.go.launcherex.theme")
public class GoLauncherExample {
	static final long[] SHOTS = { 0, 300, 1200, 2100, 2400, 2700, 3000 };

	/**
	 * The launcher's 3D camera for rotateX, as Android's does it (Robolectric's does nothing): the
	 * plane turns about the x axis, seen from 576 px away.
	 */
	static class TurningCamera extends Camera {
		private final ArrayDeque<Float> saved = new ArrayDeque<>();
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
			double r = Math.toRadians(degrees);
			matrix.setValues(new float[] { 1, 0, 0, 0, (float) Math.cos(r), 0, 0, (float) -Math.sin(r) / 576, 1 });
		}
	}

	@Test
	public void flipCard() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AppContext.init(app);
		CoverConfig.setScreen(app, Screens.WIDTH, Screens.HEIGHT);
		CoverFlipViewTest.Host launcher = new CoverFlipViewTest.Host();
		launcher.camera = new TurningCamera();
		launcher.card = new CoverFlipView(launcher, CoverFlipViewTest.config("balloon_1", "balloon_2", "balloon_3"),
				app, Screens.WIDTH, Screens.HEIGHT, true);
		launcher.card.start();

		launcher.card.flip(1f, false);
		Bitmap strip = Bitmap.createBitmap(SHOTS.length * Screens.WIDTH / 4, Screens.HEIGHT / 4, Bitmap.Config.ARGB_8888);
		Canvas stripCanvas = new Canvas(strip);
		long now = 0;
		for (int i = 0; i < SHOTS.length; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SHOTS[i] - now));
			now = SHOTS[i];
			launcher.refresh();
			stripCanvas.drawBitmap(launcher.screen, null,
					new Rect(i * Screens.WIDTH / 4, 0, (i + 1) * Screens.WIDTH / 4, Screens.HEIGHT / 4), null);
		}
		System.out.println("refreshes asked by the card: " + launcher.refreshes);
		Screens.save(strip, "go-launcher-flip-card");
	}
}
