/*
 * Keeps one static list of decoded bitmaps. Producers such as UnreadHelper add each bitmap, and
 * one recyleAllBitmap call recycles and forgets them all, so no added bitmap may be drawn after
 * that call.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.smstool;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the bitmaps that the lock screen decodes for itself (the callers' pictures), so that they
 * are recycled together when the lock screen goes.
 */
public class BitmapManager {

	private static BitmapManager sInstance;
	private final List<Bitmap> mBitmaps = new ArrayList<Bitmap>();

	public static synchronized BitmapManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new BitmapManager();
		}
		return sInstance;
	}

	public synchronized void add(Bitmap bitmap) {
		mBitmaps.add(bitmap);
	}

	public synchronized void recyleAllBitmap() {
		for (Bitmap bitmap : mBitmaps) {
			bitmap.recycle();
		}
		// The list is cleared so that a second call does not recycle the same bitmaps again.
		mBitmaps.clear();
	}
}
