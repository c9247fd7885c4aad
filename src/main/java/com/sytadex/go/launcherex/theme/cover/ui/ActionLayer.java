/*
 * Keeps all its animation in time stamps rather than counters. play records playStart and the
 * number of rounds, shownSince marks when the shown part came in, and moving turns the time since
 * then into frameIndex. The next draw uses that index, so moving should run before each draw.
 * onTouch flips running, and everything that depends on it (frames, top, corner, loop, offset and
 * state text) is chosen afresh from that one flag on every call. The three Frame objects that
 * setItemFrames and setFrameItem make are stepped, drawn, paused and cleaned up along with the
 * layer's own frames, inside the same clip.
 */
package com.sytadex.go.launcherex.theme.cover.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.sytadex.go.launcherex.theme.cover.TouchHelper;
import com.sytadex.go.launcherex.theme.cover.ui.effect.BaseFrameView;
import com.sytadex.go.launcherex.theme.cover.ui.effect.Frame;
import com.sytadex.go.launcherex.theme.cover.ui.effect.FrameFactory;

/**
 * A layer of the cover with two parts: the start part shows while it does not run, the stop part
 * while it runs. A part is its frames, played in rounds (loop of them, 0 for ever; forth and, with
 * reverse, back; interval ms apart, the first too with delay; then it rests on its first frame),
 * its top picture over them and its corner picture at (cornerX, cornerY) from its place; the stop
 * part shows offset px higher and a part fades in over duration ms. While the controller is on, a
 * tap on it switches parts and plays the frames of the part it enters (setItemFrames slot 1 for the
 * stop part, 2 for the start part) and its other frames (setFrameItem). Its clock box shows the
 * clock's face, frames (one a second) and centre, and its state while it runs. In the cover's
 * effect a layer that supports it plays for ever. It shows within bounds when they are set.
 */
public class ActionLayer extends BaseFrameView {
	/**
	 * Cleared by cleanUp and set again by prepare.
	 */
	public boolean ready = true;
	/**
	 * Taps count only while this is true.
	 */
	public boolean controllerEnabled;
	/**
	 * Which part shows: true for the stop part, false for the start part. A tap flips it.
	 */
	public boolean running;
	/**
	 * The value the clock box shows while running; stateInfo is rebuilt from it in the constructor
	 * and after each tap.
	 */
	public String stateValue;
	/** What its clock box shows: its state's value while it runs. */
	public String stateInfo;
	/**
	 * Only a layer with this set plays for ever in startEffect.
	 */
	public boolean supportsEffect;
	/**
	 * With fewer than two frames, moving always leaves frameIndex at 0.
	 */
	public Bitmap[] startFrames;
	public Bitmap[] stopFrames;
	/** The frames it plays besides its parts'. */
	public Bitmap[] topFrames;
	/** Its clock's frames. */
	public Bitmap[] cornerFrames;
	public Bitmap startTopBitmap;
	public Bitmap stopTopBitmap;
	public Bitmap startCornerBitmap;
	public Bitmap stopCornerBitmap;
	public Bitmap clockBitmap;
	public Bitmap centerBitmap;
	/**
	 * Shared by the layers so that only one holds a gesture; when it is null, this layer takes
	 * every press that hits it.
	 */
	protected TouchHelper touchHelper;
	/**
	 * Offset in pixels of the corner picture from the place the part is drawn.
	 */
	private final int cornerX;
	private final int cornerY;
	/**
	 * How many pixels higher the stop part is drawn than the start part.
	 */
	private final int stopOffset;
	/**
	 * Pixels added to each side of the hit area, across and down.
	 */
	private final float touchX;
	private final float touchY;
	/**
	 * Milliseconds each frame of the start part shows; 0 or less keeps the part on its first
	 * frame.
	 */
	private final int startDuration;
	private final int stopDuration;
	/**
	 * Fade-in time in ms after construction or a switch; 0 or less draws at full alpha at once.
	 */
	private final int duration;
	/**
	 * Rounds for each part; 0 or less means for ever, as partRounds decides.
	 */
	private final int startLoop;
	private final int stopLoop;
	private final boolean reverse;
	/**
	 * Pause in ms that ends each round, and that also comes before the first round when the part's
	 * delay flag is set.
	 */
	private final int interval;
	private final boolean startDelay;
	private final boolean stopDelay;
	/**
	 * The clock's box in pixels; an empty box hides the whole clock.
	 */
	private final Rect clockRect;
	private final float clockScale;
	private final boolean bottomVisible;
	/**
	 * Shifted by the layer's place before hit testing.
	 */
	private final Rect bottomRect;
	/**
	 * Played when the layer enters the stop part (slot 1).
	 */
	private Frame startItem;
	/**
	 * Played when the layer enters the start part (slot 2).
	 */
	private Frame stopItem;
	private Frame frameItem;
	/**
	 * When the shown part's rounds began, in ms of wall-clock time.
	 */
	protected long playStart;
	/** Rounds the shown part plays: -1 for ever. */
	private int rounds;
	/**
	 * Index into the shown part's frames, set by moving and read by draw.
	 */
	private int frameIndex;
	/** When the shown part came in. */
	private long shownSince;
	/**
	 * True from a press this layer took until that press is released or cancelled.
	 */
	private boolean pressed;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * Stores what it is given and starts the shown part. The layer's place is (fromX, fromY),
	 * showRect becomes the clip, and the clock box runs from (clockX, clockY) to (clockRight,
	 * clockBottom) in pixels. Setting shownSince to playStart makes the part fade in from
	 * construction.
	 */
	public ActionLayer(Context context, Bitmap[] startFrames, Bitmap[] stopFrames,
			Bitmap startCorner, Bitmap stopCorner, Bitmap startTop, Bitmap stopTop, int cornerX,
			int cornerY, int offset, Rect showRect, boolean pure, float touchX, float touchY,
			int startDuration, int stopDuration, int fromX, int fromY, int duration, int startLoop,
			int stopLoop, boolean reverse, int interval, boolean startDelay, boolean stopDelay,
			Bitmap clock, Bitmap[] clockFrames, Bitmap center, int clockX, int clockY,
			boolean running, String value, int selectCount, String clockPath, int clockRight,
			int clockBottom, float scale, boolean effectSupported, boolean bottomVisible,
			Rect bottomRect, String extra) {
		this.context = context;
		this.startFrames = startFrames;
		this.stopFrames = stopFrames;
		this.startCornerBitmap = startCorner;
		this.stopCornerBitmap = stopCorner;
		this.startTopBitmap = startTop;
		this.stopTopBitmap = stopTop;
		this.cornerX = cornerX;
		this.cornerY = cornerY;
		this.stopOffset = offset;
		this.bounds = showRect;
		this.touchX = touchX;
		this.touchY = touchY;
		this.startDuration = startDuration;
		this.stopDuration = stopDuration;
		this.frameX = fromX;
		this.frameY = fromY;
		this.duration = duration;
		this.startLoop = startLoop;
		this.stopLoop = stopLoop;
		this.reverse = reverse;
		this.interval = interval;
		this.startDelay = startDelay;
		this.stopDelay = stopDelay;
		this.clockBitmap = clock;
		this.cornerFrames = clockFrames;
		this.centerBitmap = center;
		this.clockRect = new Rect(clockX, clockY, clockRight, clockBottom);
		this.running = running;
		this.stateValue = value;
		this.clockScale = scale;
		this.supportsEffect = effectSupported;
		this.bottomVisible = bottomVisible;
		this.bottomRect = bottomRect;
		stateInfo = buildStateInfo();
		textPaint.setColor(Color.WHITE);
		textPaint.setTextAlign(Paint.Align.CENTER);
		play(partRounds());
		shownSince = playStart;
	}

	/**
	 * Null while the layer is not running, so draw shows no text then.
	 */
	public String buildStateInfo() {
		return running ? stateValue : null;
	}

	/** Rounds a part plays when shown: its loop, for ever when 0. */
	protected int partRounds() {
		// For example, startLoop 3 gives 3 rounds and startLoop 0 gives −1, which means for ever.
		int loop = running ? stopLoop : startLoop;
		return loop > 0 ? loop : -1;
	}

	/** Plays the shown part from its start, rounds times (-1 for ever). */
	protected void play(int rounds) {
		this.rounds = rounds;
		// Restarts the round clock, from which moving measures all progress.
		playStart = System.currentTimeMillis();
	}

	/** A round of the shown part, in ms. */
	protected long roundTime() {
		Bitmap[] frames = running ? stopFrames : startFrames;
		int count = frames == null ? 0 : frames.length;
		// A reverse round goes forth and back without repeating the end frames, so 4 frames play
		// 0,1,2,3,2,1 in six steps. With reverse, 100 ms frames and an interval of 200, a round
		// takes 6 × 100 + 200 = 800 ms.
		int steps = reverse && count > 1 ? 2 * count - 2 : count;
		return (long) steps * (running ? stopDuration : startDuration) + interval;
	}

	/** Moves its frames on to the time. */
	public void moving() {
		Bitmap[] frames = running ? stopFrames : startFrames;
		int count = frames == null ? 0 : frames.length;
		int frameTime = running ? stopDuration : startDuration;
		// With the part's delay flag, the first interval ms are subtracted, so elapsed is negative
		// and the layer holds frame 0 until the first round starts.
		long elapsed = System.currentTimeMillis() - playStart - ((running ? stopDelay : startDelay) ? interval : 0);
		// Frame 0 is the default: with one frame, with no frame time, before the delay ends, or
		// after the last round.
		frameIndex = 0;
		// rounds < 0 plays for ever; otherwise the frames stop once that many whole rounds have
		// passed.
		if (count > 1 && frameTime > 0 && elapsed >= 0 && (rounds < 0 || elapsed < rounds * roundTime())) {
			int steps = reverse ? 2 * count - 2 : count;
			// The time into the round divided by the frame time gives the step. In the interval at
			// the end of a round that quotient passes the last step, so min holds the last step:
			// 650 ms into the 800 ms round above gives 6, held at 5.
			int step = (int) Math.min(steps - 1, elapsed % roundTime() / frameTime);
			// Steps past the last frame count back down: with 4 frames, step 5 maps to 2·4 − 2 − 5
			// = 1.
			frameIndex = step < count ? step : 2 * count - 2 - step;
		}
		// The slot frames and the other frames keep their own timing; stepping them here lets one
		// call per tick move everything.
		for (Frame item : new Frame[] { startItem, stopItem, frameItem }) {
			if (item != null) {
				item.update();
			}
		}
	}

	public void draw(Camera camera, Matrix matrix, Canvas canvas, Paint paint) {
		int saved = canvas.save();
		// When bounds is null or empty nothing is clipped; otherwise the clip also bounds the slot
		// frames drawn last.
		if (bounds != null && !bounds.isEmpty()) {
			canvas.clipRect(bounds);
		}
		int alpha = paint.getAlpha();
		long shown = System.currentTimeMillis() - shownSince;
		// Fades in over duration: with paint alpha 255, duration 400 and 100 ms shown, alpha is
		// 255 × 100 / 400 = 63.
		paint.setAlpha(duration > 0 && shown < duration ? (int) (alpha * shown / duration) : alpha);
		Bitmap[] frames = running ? stopFrames : startFrames;
		// The stop part sits stopOffset px higher, and its top and corner pictures move up with
		// it.
		float top = frameY - (running ? stopOffset : 0);
		if (frames != null && frameIndex < frames.length) {
			drawImage(canvas, frames[frameIndex], frameX, top, paint);
		}
		drawImage(canvas, running ? stopTopBitmap : startTopBitmap, frameX, top, paint);
		drawImage(canvas, running ? stopCornerBitmap : startCornerBitmap, frameX + cornerX, top + cornerY, paint);
		// The caller's alpha is restored before the clock is drawn, so the clock never fades.
		paint.setAlpha(alpha);
		if (clockBitmap != null && !clockRect.isEmpty()) {
			canvas.drawBitmap(clockBitmap, null, clockRect, paint);
			if (cornerFrames != null && cornerFrames.length > 0) {
				// Changes once per wall-clock second: with 12 frames it shows frame (seconds mod
				// 12) and wraps every 12 s.
				drawCentred(canvas, cornerFrames[(int) (System.currentTimeMillis() / 1000 % cornerFrames.length)], paint);
			}
			drawCentred(canvas, centerBitmap, paint);
			if (stateInfo != null) {
				textPaint.setTextSize(clockRect.height() / 3f);
				// The text is a third of the box height and centred, with its baseline raised by
				// the descent so that letters reaching below the line stay inside the box.
				canvas.drawText(stateInfo, clockRect.exactCenterX(), clockRect.bottom - textPaint.descent(), textPaint);
			}
		}
		// Drawn last, over the part and the clock.
		for (Frame item : new Frame[] { startItem, stopItem, frameItem }) {
			if (item != null) {
				item.draw(camera, matrix, canvas, paint);
			}
		}
		// Undoes the clip so that whatever draws later is not clipped.
		canvas.restoreToCount(saved);
	}

	private static void drawImage(Canvas canvas, Bitmap image, float x, float y, Paint paint) {
		// Drawing a recycled bitmap throws, so recycled and null images are skipped.
		if (image != null && !image.isRecycled()) {
			canvas.drawBitmap(image, x, y, paint);
		}
	}

	/** An image at the clock's scale, in the middle of its box. */
	private void drawCentred(Canvas canvas, Bitmap image, Paint paint) {
		if (image != null && !image.isRecycled()) {
			// Half sizes at clockScale: an 80 × 80 image at scale 0.5 fills a 40 × 40 box around
			// the centre.
			float w = image.getWidth() * clockScale / 2, h = image.getHeight() * clockScale / 2;
			float cx = clockRect.exactCenterX(), cy = clockRect.exactCenterY();
			canvas.drawBitmap(image, null, new RectF(cx - w, cy - h, cx + w, cy + h), paint);
		}
	}

	/**
	 * A press on it is taken (by it alone among the layers sharing a TouchHelper); its release, or a
	 * second press before any release, switches its parts.
	 */
	public boolean onTouch(MotionEvent event) {
		int action = event.getActionMasked();
		// With the controller off nothing hits, so no press is taken and nothing switches.
		boolean hit = controllerEnabled && hit(event.getX(), event.getY());
		// A new press is taken only if it hits and no other layer sharing the helper holds the
		// gesture; returning true claims the gesture.
		if (action == MotionEvent.ACTION_DOWN && !pressed) {
			pressed = hit && (touchHelper == null || touchHelper.take(this));
			return pressed;
		}
		if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP
				&& action != MotionEvent.ACTION_CANCEL) {
			// Moves and other actions change nothing and only report whether this layer holds the
			// press.
			return pressed;
		}
		// A switch needs a press taken here and a release that still lands on the layer; a cancel
		// never switches.
		boolean switched = pressed && hit && action != MotionEvent.ACTION_CANCEL;
		pressed = false;
		// The helper is released at every end, so no finished gesture keeps it held.
		if (touchHelper != null) {
			touchHelper.release(this);
		}
		if (switched) {
			running = !running;
			stateInfo = buildStateInfo();
			// The new part starts its rounds and its fade-in from now.
			play(partRounds());
			shownSince = playStart;
			// A copy is used so that the caller's event keeps its action.
			MotionEvent press = MotionEvent.obtain(event);
			press.setAction(MotionEvent.ACTION_DOWN);
			// After the flip, running true means the stop part was entered, so slot 1 (startItem)
			// plays; otherwise slot 2 (stopItem) plays.
			for (Frame item : new Frame[] { running ? startItem : stopItem, frameItem }) {
				if (item != null) {
					item.onTouchEvent(press);
				}
			}
			press.recycle();
		}
		return switched;
	}

	/** On its shown part's first frame (or its bottom box, when that is shown), widened by the touch offset. */
	private boolean hit(float x, float y) {
		Rect area = new Rect();
		if (bottomVisible && bottomRect != null) {
			area.set(bottomRect);
			// bottomRect is relative to the layer's place, so it is shifted by that place.
			area.offset(frameX, frameY);
		} else {
			Bitmap[] frames = running ? stopFrames : startFrames;
			Bitmap image = frames != null && frames.length > 0 ? frames[0] : null;
			if (image == null) {
				// With no frames the top picture gives the area; with neither, the layer cannot be
				// hit.
				image = running ? stopTopBitmap : startTopBitmap;
			}
			if (image == null) {
				return false;
			}
			area.set(frameX, frameY, frameX + image.getWidth(), frameY + image.getHeight());
		}
		// Example: a 100 × 50 image at (20, 30) with touchX 10 and touchY 5 accepts x from 10 to
		// 130 and y from 25 to 85.
		return x >= area.left - touchX && x <= area.right + touchX && y >= area.top - touchY
				&& y <= area.bottom + touchY;
	}

	/** The cover's effect: a layer that supports it plays for ever, with its other frames. */
	public void startEffect() {
		if (supportsEffect) {
			// shownSince is left alone, so the effect does not fade the part in again.
			play(-1);
			if (frameItem != null) {
				// A made-up press at the layer's place starts the other frames the way a tap
				// would.
				MotionEvent press = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, frameX, frameY, 0);
				frameItem.onTouchEvent(press);
				press.recycle();
			}
		}
	}

	public void stopEffect() {
		// Runs for every layer, whether it supports the effect or not: the shown part restarts its
		// own rounds from now.
		play(partRounds());
		if (frameItem != null) {
			frameItem.stop();
		}
	}

	/**
	 * The new place and clip apply from the next draw, and a null or empty bounds removes the
	 * clip. The frames are told to reset their positions after the move.
	 */
	public void relayout(int x, int y, Rect bounds, boolean portrait) {
		frameX = x;
		frameY = y;
		this.bounds = bounds;
		for (Frame item : new Frame[] { startItem, stopItem, frameItem }) {
			if (item != null) {
				item.resetPosition();
			}
		}
	}

	/** Slot 1: the frames played on entering the stop part (running); 2: on entering the start part. */
	public void setItemFrames(int slot, int loop, int frameDuration, int offset, Bitmap[] frames,
			Bitmap corner, boolean reverse, int interval, boolean delay) {
		// Passes this layer and the slot to the factory, with null for the image kinds these
		// frames do not use. Any slot other than 1 is stored as stopItem, replacing whatever was
		// there.
		Frame item = FrameFactory.getInstance().createFrame(slot, loop, this, frameDuration, frames,
				corner, offset, null, null, null, null, null, reverse, interval, delay);
		if (slot == 1) {
			startItem = item;
		} else {
			stopItem = item;
		}
	}

	public void setFrameItem(int loop, int frameDuration, int offset, Bitmap[] frames, Bitmap corner,
			boolean reverse, int interval, boolean delay) {
		// Slot 0 marks the other frames, and topFrames keeps the images they show.
		frameItem = FrameFactory.getInstance().createFrame(0, loop, this, frameDuration, frames, corner,
				offset, null, null, null, null, null, reverse, interval, delay);
		topFrames = frames;
	}

	/** New images for the frames of slot 1. */
	public void setStartFrames(Bitmap[] frames, Bitmap corner, Bitmap[] hoverFrames,
			Bitmap[] transitionFrames, Bitmap title, Bitmap extra1, Bitmap extra2) {
		// Does nothing until setItemFrames has made slot 1's frames.
		if (startItem != null) {
			startItem.setFrames(frames, corner, hoverFrames, transitionFrames, title, extra1, extra2);
		}
	}

	/** New images for the frames of slot 2. */
	public void setStopFrames(Bitmap[] frames, Bitmap corner, Bitmap[] hoverFrames,
			Bitmap[] transitionFrames, Bitmap title, Bitmap extra1, Bitmap extra2) {
		if (stopItem != null) {
			stopItem.setFrames(frames, corner, hoverFrames, transitionFrames, title, extra1, extra2);
		}
	}

	/** New images for its other frames. */
	public void setSparkFrames(Bitmap[] frames, Bitmap corner, Bitmap[] hoverFrames,
			Bitmap[] transitionFrames, Bitmap title, Bitmap extra1, Bitmap extra2) {
		if (frameItem != null) {
			frameItem.setFrames(frames, corner, hoverFrames, transitionFrames, title, extra1, extra2);
			topFrames = frames;
		}
	}

	/** Plays again after release. */
	public void prepare() {
		// Restarts the shown part's rounds but not its fade-in; the Frame objects are not resumed
		// here.
		ready = true;
		play(partRounds());
	}

	/** Stops its frames while the cover is away. */
	public void release() {
		for (Frame item : new Frame[] { startItem, stopItem, frameItem }) {
			if (item != null) {
				// Pauses only the Frame objects: the part's own frames keep following the clock,
				// and ready stays as it is.
				item.pause();
			}
		}
	}

	@Override
	public void cleanUp() {
		for (Frame item : new Frame[] { startItem, stopItem, frameItem }) {
			if (item != null) {
				item.cleanUp();
			}
		}
		// prepare sets it back to true.
		ready = false;
	}
}
