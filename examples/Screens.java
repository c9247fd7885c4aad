/*
 * Helpers the examples share, with sizes fixed at 720 × 1280. save() measures and lays out a view
 * at that size, draws it into a bitmap and writes a PNG under target/screens/. frames() advances
 * the main looper in 16 ms steps and draws the view each step, so code that animates inside draw
 * runs. printOutcome() drains and prints the started-activity queue, then prints and clears the
 * broadcasts.
 */
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What the examples share: screenshots under target/screens/, and a log of what came out. */
final class Screens {
	/**
	 * The screen size every example draws and lays out at.
	 */
	static final int WIDTH = 720, HEIGHT = 1280;
	/**
	 * A throwaway drawing target for frames(). It is created on the first call and then reused.
	 */
	private static Canvas sFrame;

	/** Lays the view out at the screen's size, draws it and writes target/screens/NAME.png. */
	static void save(View view, String name) throws Exception {
		// EXACTLY specs force the view to the full screen size, whatever it asks for.
		view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, WIDTH, HEIGHT);
		Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		save(bitmap, name);
	}

	/** Writes bitmap to target/screens/NAME.png. */
	static void save(Bitmap bitmap, String name) throws Exception {
		// The path is relative to the working directory. An existing file with the name is
		// overwritten.
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file);
	}

	/**
	 * Lets ms pass on the main looper's clock, drawing the view every 16 ms as its window would:
	 * Robolectric draws nothing by itself, and views that animate in their draw need the frames.
	 */
	static void frames(View view, long ms) {
		if (sFrame == null) {
			sFrame = new Canvas(Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888));
		}
		// Rounds up to whole 16 ms steps. For example, 20 ms gives two steps (32 ms).
		for (long t = 0; t < ms; t += 16) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			view.draw(sFrame);
		}
	}

	static void save(Activity activity, String name) throws Exception {
		// The decor view holds the window's whole content, so the screenshot shows the full
		// activity.
		save(activity.getWindow().getDecorView(), name);
	}

	/** Prints, and forgets, the activities started and broadcasts sent so far; returns the last activity. */
	static Intent printOutcome() {
		Intent last = null;
		// getNextStartedActivity removes each intent it returns. The loop empties the queue and
		// keeps the newest.
		for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;) {
			System.out.println("activity:  " + started.toUri(0));
			last = started;
		}
		for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			System.out.println("broadcast: " + sent.toUri(0) + " " + sent.getExtras());
		}
		// After the clear, a later call prints only what came since.
		shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
		return last;
	}
}
