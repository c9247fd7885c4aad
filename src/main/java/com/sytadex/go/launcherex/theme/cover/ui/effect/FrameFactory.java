/*
 * Turns frame descriptions into Frame objects for the cover's items. The FrameSpec path reads
 * every image name through ThemeImageLoader in list order, then wraps those bitmaps in either a
 * ShareAnimEffect or a single-pass ImageFrame. The other createFrame takes ready bitmaps and every
 * ImageFrame setting from its caller. updateFrame swaps freshly loaded bitmaps into an existing
 * frame without rebuilding it, and one shared instance is handed out by getInstance.
 */
package com.sytadex.go.launcherex.theme.cover.ui.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.sytadex.go.launcherex.theme.cover.CoverConfig;
import com.sytadex.go.launcherex.theme.cover.ThemeImageLoader;
import com.sytadex.go.launcherex.theme.middle.FrameSpec;

/** Builds the frames of the cover's items: from a FrameSpec, or a bounce item's child from its images. */
public class FrameFactory {
	/**
	 * Made on the first getInstance call; the synchronized getter keeps two threads from creating
	 * two instances.
	 */
	private static FrameFactory sInstance;

	public static synchronized FrameFactory getInstance() {
		if (sInstance == null) {
			sInstance = new FrameFactory();
		}
		return sInstance;
	}

	/** The frame spec describes; a share effect flies within the view's bounds, the whole screen when it has none. */
	public Frame createFrame(Context context, int index, FrameSpec spec, BaseFrameView view) {
		Bitmap[] images = loadImages(context, spec);
		if (spec.type == FrameSpec.TYPE_SHARE) {
			// The Rect is stored on the view, so later frames built for the same view reuse it
			// instead of making their own.
			if (view.bounds == null) {
				view.bounds = new Rect(0, 0, CoverConfig.screenWidth, CoverConfig.screenHeight);
			}
			// Only the frame built at index 0 passes true as the last argument.
			return new ShareAnimEffect(view, index, 0, images, 0, false, spec.duration, index == 0);
		}
		// Spec frames play once (loops 1), with no offset, reverse, interval or delay; only the
		// image slot is filled and the other six stay null.
		Frame frame = new ImageFrame(view, index, 1, spec.duration, 0, false, 0, false);
		frame.setFrames(images, null, null, null, null, null, null);
		return frame;
	}

	/** Loads the images of spec anew into frame. */
	public void updateFrame(Context context, Frame frame, FrameSpec spec) {
		frame.setFrames(loadImages(context, spec), null, null, null, null, null, null);
	}

	/**
	 * A child of a bounce item: images played loops times, frameDuration ms each, offset px above
	 * the item, with reverse back again, interval ms apart (first too with delay). The image slots
	 * are those of Frame.setFrames.
	 */
	public Frame createFrame(int index, int loops, BaseFrameView view, int frameDuration,
			Bitmap[] images, Bitmap corner, int offset, Bitmap[] hoverFrames,
			Bitmap[] transitionFrames, Bitmap title, Bitmap extra1, Bitmap extra2, boolean reverse,
			int interval, boolean delay) {
		Frame frame = new ImageFrame(view, index, loops, frameDuration, offset, reverse, interval,
				delay);
		frame.setFrames(images, corner, hoverFrames, transitionFrames, title, extra1, extra2);
		return frame;
	}

	private Bitmap[] loadImages(Context context, FrameSpec spec) {
		ThemeImageLoader loader = ThemeImageLoader.getInstance(context);
		// One slot per name, in list order; an empty name list gives an empty array, and
		// ImageFrame then ignores touches.
		Bitmap[] images = new Bitmap[spec.frameNames.size()];
		for (int i = 0; i < images.length; i++) {
			images[i] = loader.loadBitmap(spec.frameNames.get(i));
		}
		return images;
	}
}
