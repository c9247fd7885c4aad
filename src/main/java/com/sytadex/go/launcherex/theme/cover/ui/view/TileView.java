/*
 * Base for the cover's fixed tiles: a subclass only passes its model number, its two boxes and its
 * image names. The constructor loads the bitmaps and lays the tile out through onResume, and
 * onConfigurationChange recomputes the pixel rectangle and icon place from whichever box the
 * current orientation picks. ItemView does the drawing and launching, while the doDraw hook and
 * drawText let text tiles add live text.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.sytadex.go.launcherex.theme.cover.CoverConfig;
import com.sytadex.go.launcherex.theme.cover.ThemeImageLoader;
import com.sytadex.go.launcherex.theme.cover.ui.ILauncherCallback;

/**
 * A tile laid out as MapView lays itself out: a box in design units (x, y, width, height; one
 * for portrait, one for landscape) times the CoverConfig scale factors, the background and the
 * icon read by name, the icon centred in the box. mModel picks the case of distributeFunction.
 */
abstract class TileView extends ItemView implements ILauncherCallback, ItemDrawable {
	private final float[] mPortrait;
	private final float[] mLandscape;
	private final String mBackgroundName;
	private final String mIconName;
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/** A null icon name leaves the tile without an icon. */
	TileView(Context context, int model, float[] portrait, float[] landscape, String background, String icon) {
		super(context);
		mPortrait = portrait;
		mLandscape = landscape;
		mBackgroundName = background;
		mIconName = icon;
		mTextPaint.setTextAlign(Paint.Align.CENTER);
		// onResume runs before mModel is assigned, so anything it does during construction sees
		// mModel as it was before this line.
		onResume();
		mModel = model;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the bitmaps that onDestroy recycles through cleanUp.
		ThemeImageLoader loader = ThemeImageLoader.getInstance(mContext);
		mBackground = loader.loadBitmap(mBackgroundName);
		mIcon = mIconName != null ? loader.loadBitmap(mIconName) : null;
		// Layout uses the icon's size, so it has to follow the icon load.
		onConfigurationChange(null);
	}

	@Override
	public void onDestroy() {
		super.cleanUp();
	}

	@Override
	public void onConfigurationChange(Configuration newConfig) {
		// E.g. scaleWidth 1.5 with a portrait box of x 180 and width 180 gives mX 270 and mWidth
		// 270.
		float[] box = CoverConfig.isPortrait() ? mPortrait : mLandscape;
		mX = CoverConfig.scaleWidth * box[0];
		mY = CoverConfig.scaleHeight * box[1];
		mWidth = CoverConfig.scaleWidth * box[2];
		mHeight = CoverConfig.scaleHeight * box[3];
		// mRect is truncated to whole pixels, while the float fields keep the exact values for
		// drawing.
		mRect.set((int) mX, (int) mY, (int) (mX + mWidth), (int) (mY + mHeight));
		if (mIcon != null) {
			// Centres the icon: a 270-wide box with a 100-wide icon puts it 85 px in from mX.
			mXIcon = mX + (mWidth - mIcon.getWidth()) / 2f;
			mYIcon = mY + (mHeight - mIcon.getHeight()) / 2f;
		}
	}

	@Override
	public void doDraw(Canvas canvas, Paint paint, int alpha, float scale) {
	}

	/** Writes the text across the middle of the box in the first colour, grown and faded with the tile. */
	void drawText(Canvas canvas, int alpha, float scale, CharSequence text) {
		mTextPaint.setColor(COLORS[0]);
		mTextPaint.setAlpha(alpha);
		// The text is a quarter of the box height; the baseline sits 0.35 of the text size below
		// the box middle, since (mHeight + size * 0.7) / 2 = mHeight / 2 + 0.35 * size.
		mTextPaint.setTextSize(mHeight / 4f);
		canvas.save();
		// Scaling about the box centre makes the text grow and shrink in place with the tile; save
		// and restore keep this scale from reaching later drawing.
		canvas.scale(scale, scale, mX + mWidth / 2f, mY + mHeight / 2f);
		canvas.drawText(text, 0, text.length(), mX + mWidth / 2f, mY + (mHeight + mTextPaint.getTextSize() * 0.7f) / 2f,
				mTextPaint);
		canvas.restore();
	}
}
