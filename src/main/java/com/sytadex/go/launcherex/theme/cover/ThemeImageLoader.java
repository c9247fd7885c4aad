/*
 * Turns an image name from the theme's config into a Bitmap. It looks the name up as a raw
 * resource first and then as a drawable, in the context's own package. Loaded images stay in a map
 * until clearCache, and all methods share the instance's lock, so loads from several threads never
 * interleave.
 */
package com.sytadex.go.launcherex.theme.cover;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sytadex.go.launcherex.theme.cover.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/** The theme's images by resource name (raw, else drawable), kept once loaded. */
public class ThemeImageLoader {
	private static ThemeImageLoader sInstance;
	private final Context mContext;
	private final HashMap<String, Bitmap> mCache = new HashMap<String, Bitmap>();

	private ThemeImageLoader(Context context) {
		mContext = context;
	}

	public static synchronized ThemeImageLoader getInstance(Context context) {
		// A different context, compared by reference, starts a new loader with an empty map.
		if (sInstance == null || sInstance.mContext != context) {
			sInstance = new ThemeImageLoader(context);
		}
		return sInstance;
	}

	/** Reads the image anew and keeps it; null when the theme has no image of that name. */
	public synchronized Bitmap loadBitmap(String name) {
		Resources res = mContext.getResources();
		int id = res.getIdentifier(name, "raw", mContext.getPackageName());
		// getIdentifier gives 0 when no resource has that name.
		if (id == 0) {
			id = res.getIdentifier(name, "drawable", mContext.getPackageName());
		}
		Bitmap bitmap = null;
		if (id != 0) {
			// read as stored, at the image's own size
			InputStream in = res.openRawResource(id);
			bitmap = BitmapFactory.decodeStream(in);
			try {
				in.close();
			} catch (IOException e) {
				LogUtil.log("ThemeImageLoader", e);
			}
		}
		// A missing image is stored as null, which getBitmap treats as not kept and looks up again
		// each time.
		mCache.put(name, bitmap);
		return bitmap;
	}

	/** The kept image, read first when it is not kept or was recycled. */
	public synchronized Bitmap getBitmap(String name) {
		Bitmap bitmap = mCache.get(name);
		// A recycled bitmap can no longer be drawn, so it is read again and replaces its entry.
		if (bitmap == null || bitmap.isRecycled()) {
			bitmap = loadBitmap(name);
		}
		return bitmap;
	}

	public synchronized void clearCache() {
		// Drops only the references: nothing is recycled here, and views that hold the bitmaps
		// keep them.
		mCache.clear();
	}
}
