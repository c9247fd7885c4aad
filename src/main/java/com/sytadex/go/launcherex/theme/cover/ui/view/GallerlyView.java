/*
 * Builds the gallery tile of the cover screen: mModel 8 is the case of ItemView.distributeFunction
 * that calls AndroidUtils.jumpToGallery. The constructor and onConfigurationChange both choose the
 * portrait or landscape design box, scale it by CoverConfig.scaleWidth and scaleHeight, and
 * rebuild mRect and the icon offset from it. onResume reloads both bitmaps after ItemView resets
 * the animation, and onDestroy recycles them through cleanUp. Both doDraw overloads are empty, so
 * everything visible comes from ItemView.drawImages.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.sytadex.go.launcherex.theme.cover.ThemeImageLoader;
import com.sytadex.go.launcherex.theme.cover.CoverConfig;
import com.sytadex.go.launcherex.theme.cover.ui.ILauncherCallback;

public class GallerlyView extends ItemView implements ILauncherCallback, ItemDrawable {

	// main image X.Y
	private static final float H_X = 729f;
	/**
	 * Landscape box in unscaled design units; the scale factors are applied to it before use.
	 */
	private static final float H_Y = 186f;
	private static final float H_WIDTH = 360f;
	private static final float H_HEIGHT = 455f;

	/**
	 * Portrait box in the same units; for example, with scaleWidth 0.5, V_X gives mX 182.5 and
	 * V_WIDTH gives mWidth 177.5.
	 */
	private static final float V_X = 365f;
	private static final float V_Y = 448f;
	private static final float V_WIDTH = 355f;
	private static final float V_HEIGHT = 410f;

	public GallerlyView(Context context) {
		super(context);

		if (CoverConfig.isPortrait()) {
			mX = CoverConfig.scaleWidth * V_X;
			mY = CoverConfig.scaleHeight * V_Y;
			mWidth = CoverConfig.scaleWidth * V_WIDTH;
			mHeight = CoverConfig.scaleHeight * V_HEIGHT;
		} else {
			mX = CoverConfig.scaleWidth * H_X;
			mY = CoverConfig.scaleHeight * H_Y;
			mWidth = CoverConfig.scaleWidth * H_WIDTH;
			mHeight = CoverConfig.scaleHeight * H_HEIGHT;
		}
		// mRect truncates each edge to int. drawImages stretches mBackground into it, and isTaped
		// uses the float fields instead.
		mRect.set((int) mX, (int) mY, (int) (mX + mWidth), (int) (mY + mHeight));

		// load background
		mBackground = ThemeImageLoader.getInstance(context).loadBitmap("wp_gallery_bg");
		// load icon
		mIcon = ThemeImageLoader.getInstance(context).loadBitmap("wp_gallery");
		mXIcon = mX + (25f * CoverConfig.scaleWidth);
		// Places the icon 25 scaled units in from the left edge and 28 scaled units above the
		// bottom edge, so mIcon must be non-null here. For example, mY 224, mHeight 205, an icon
		// height of 60 and scaleHeight 0.5 give 224 + 205 - 60 - 14 = 355.
		mYIcon = mY + mHeight - mIcon.getHeight() - (28f * CoverConfig.scaleHeight);

		mModel = 8;
	}

	/**
	 * Copies the first three entries of color into COLORS, so color needs at least three entries.
	 */
	public void setColor(int[] color) {
		COLORS[0] = color[0];
		COLORS[1] = color[1];
		COLORS[2] = color[2];
	}

	public void onCreate() {

	}

	public void onPause() {

	}

	public void onStop() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the bitmaps because cleanUp recycles and nulls them. The box and icon offsets
		// keep their earlier values.
		mBackground = ThemeImageLoader.getInstance(mContext).loadBitmap("wp_gallery_bg");
		// load icon
		mIcon = ThemeImageLoader.getInstance(mContext).loadBitmap("wp_gallery");
	}

	@Override
	public void onDestroy() {
		super.cleanUp();
	}

	public void onWakeUp(Object obj) {

	}

	public void onStatusBarChange(int status) {

	}

	@Override
	public void onConfigurationChange(Configuration newConfig) {
		if (CoverConfig.isPortrait()) {
			mX = CoverConfig.scaleWidth * V_X;
			mY = CoverConfig.scaleHeight * V_Y;
			mWidth = CoverConfig.scaleWidth * V_WIDTH;
			mHeight = CoverConfig.scaleHeight * V_HEIGHT;
		} else {
			mX = CoverConfig.scaleWidth * H_X;
			mY = CoverConfig.scaleHeight * H_Y;
			mWidth = CoverConfig.scaleWidth * H_WIDTH;
			mHeight = CoverConfig.scaleHeight * H_HEIGHT;
		}
		mRect.set((int) mX, (int) mY, (int) (mX + mWidth), (int) (mY + mHeight));
		mXIcon = mX + (25f * CoverConfig.scaleWidth);
		// Reads the current mIcon height, so the icon has to be loaded when the configuration
		// changes.
		mYIcon = mY + mHeight - mIcon.getHeight() - (28f * CoverConfig.scaleHeight);
	}

	public void onReadVersion(String version) {

	}

	@Override
	public void doDraw(Canvas canvas, Paint paint, int alpha, float scale) {

	}

	public void doDraw(Canvas canvas) {

	}
}
