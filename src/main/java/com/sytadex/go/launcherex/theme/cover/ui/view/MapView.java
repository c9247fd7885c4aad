/*
 * Builds the maps tile of the cover screen: mModel 7 is the case of ItemView.distributeFunction
 * that starts a maps activity through startApp. Its constructor and onConfigurationChange choose
 * the portrait or landscape design box, scale it by CoverConfig and centre the icon in it.
 * onResume reloads both bitmaps, and onDestroy recycles them through cleanUp. The doDraw overloads
 * are empty, so ItemView.drawImages does all the visible drawing.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.sytadex.go.launcherex.theme.cover.ThemeImageLoader;
import com.sytadex.go.launcherex.theme.cover.CoverConfig;
import com.sytadex.go.launcherex.theme.cover.ui.ILauncherCallback;

public class MapView extends ItemView implements ILauncherCallback, ItemDrawable {
	// main image X.Y
	private static final float H_X = 183f;
	private static final float H_Y = 460f;
	private static final float H_WIDTH = 180f;
	private static final float H_HEIGHT = 181f;

	/**
	 * Both boxes are 180 by 181 design units and differ only in position.
	 */
	private static final float V_X = 180f;
	private static final float V_Y = 448f;
	private static final float V_WIDTH = 180f;
	private static final float V_HEIGHT = 181f;

	public MapView(Context context) {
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
		mRect.set((int) mX, (int) mY, (int) (mX + mWidth), (int) (mY + mHeight));

		// load background
		mBackground = ThemeImageLoader.getInstance(context).loadBitmap("wp_map_bg");

		// load icon
		mIcon = ThemeImageLoader.getInstance(context).loadBitmap("wp_maps");

		// Centres the icon: with mX 90, mWidth 90 and an icon 40 wide, mXIcon is 90 + 45 - 20 =
		// 115. The icon halves use integer division, so an odd size drops half a pixel.
		mXIcon = mX + (mWidth / 2f) - (mIcon.getWidth() / 2);
		mYIcon = mY + (mHeight / 2f) - (mIcon.getHeight() / 2);

		mModel = 7;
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
		// Reloads the bitmaps that cleanUp recycled and nulled. The box and icon offsets keep
		// their earlier values.
		mBackground = ThemeImageLoader.getInstance(mContext).loadBitmap("wp_map_bg");
		// load icon
		mIcon = ThemeImageLoader.getInstance(mContext).loadBitmap("wp_maps");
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
		// Re-centres using the current mIcon, so the icon has to be loaded when the configuration
		// changes.
		mXIcon = mX + (mWidth / 2f) - (mIcon.getWidth() / 2);
		mYIcon = mY + (mHeight / 2f) - (mIcon.getHeight() / 2);
	}

	public void onReadVersion(String version) {

	}

	@Override
	public void doDraw(Canvas canvas, Paint paint, int alpha, float scale) {

	}

	public void doDraw(Canvas canvas) {

	}
}
