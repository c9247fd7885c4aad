/*
 * Base class for a cover-screen tile. It holds the tile's scaled box, its background and icon
 * bitmaps, and a touch-driven animation state. onTouchEvent sets the hide state (touch outside) or
 * the grow state (ACTION_DOWN inside) and posts runnables. moving, when called, advances hideView,
 * which turns elapsed time into mAlpha and mScale; onDraw passes those to drawImages and doDraw.
 * distributeFunction maps mModel, set by each subclass, to the action the tile launches.
 * resetAnimation restores the resting state, and cleanUp recycles both bitmaps.
 */
package com.sytadex.go.launcherex.theme.cover.ui.view;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.provider.Contacts;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Toast;

import com.sytadex.go.launcherex.theme.cover.AppContext;
import com.sytadex.go.launcherex.theme.cover.ui.ILauncherCallback;
import com.sytadex.go.launcherex.theme.cover.ui.ItemController;
import com.sytadex.go.launcherex.theme.db.ConfigDatabase;
import com.sytadex.go.launcherex.theme.setting.DialogActivity;
import com.sytadex.go.launcherex.theme.setting.SettingManager;
import com.sytadex.go.launcherex.theme.weather.AddChinaCityActivity;
import com.sytadex.go.launcherex.theme.weather.AddCityActivity;
import com.evrotia.goscreenlock.bigtheme.colorbox.AndroidUtils;
import com.evrotia.goscreenlock.bigtheme.colorbox.Machine;
import com.evrotia.goscreenlock.bigtheme.colorbox.R;

public abstract class ItemView implements ILauncherCallback, ItemController {

	public Context mContext;
	public Bitmap mBackground;
	public Bitmap mIcon;

	/**
	 * Selects the case in distributeFunction, from 1 to 15. The value 3 also makes onDraw skip
	 * drawImages.
	 */
	public int mModel;

	public float mX;
	public float mY;
	public float mWidth;
	public float mHeight;

	/**
	 * Integer copy of the box that receives the stretched background. It stays null when the
	 * no-argument constructor is used.
	 */
	public Rect mRect;

	/**
	 * Icon offset that drawImages translates to, inside the frame already scaled about the box
	 * centre.
	 */
	public float mXIcon;
	public float mYIcon;

	private static final int STATE_NORMAL = 1;
	private static final int STATE_HIDE_VIEW = 2;
	private static final int STATE_SHOW_VIEW = 3;
	/**
	 * In STATE_NORMAL, moving does nothing. The other two states select hideView(true) or
	 * hideView(false).
	 */
	private int mState = STATE_NORMAL;

	private int mAlpha;
	private float mScale;
	private long mMainAnimationDuration;
	private long mMainAnimationStart;
	private boolean mIsAnimationStart;
	/**
	 * Set when the hide animation finishes and cleared by resetAnimation. While it is true,
	 * outside touches post nothing.
	 */
	public boolean mIsAnimationEnd;
	private Interpolator mMainInterpolator = new AccelerateDecelerateInterpolator();
	private Handler mHandler = new Handler();
	private Runnable mRunnable = new AnimationRunnable(this);
	private Runnable mRunnableStartApp = new StartAppRunnable(this);

	/**
	 * Leaves mContext and mRect null, and mAlpha, mScale and the duration at zero.
	 */
	public ItemView() {
	}

	public ItemView(Context context) {
		mRect = new Rect();
		mContext = context;
		mMainAnimationDuration = 500;
		mAlpha = 255;
		mScale = 1.0f;
	}

	public void onDraw(Canvas canvas, Paint paint) {
		// The settings tile (mModel 3) skips the bitmap drawing here. doDraw runs for every tile.
		if (mModel != 3) {
			drawImages(canvas, paint);
		}
		doDraw(canvas, paint, mAlpha, mScale);
	}

	/** The background and the icon, at the tile's alpha and scale. */
	void drawImages(Canvas canvas, Paint paint) {
		canvas.save();
		// Scaling about the box centre makes the tile shrink or grow in place.
		canvas.scale(mScale, mScale, mX + mWidth / 2f, mY + mHeight / 2f);
		paint.setAlpha(mAlpha);
		if (mBackground != null && !mBackground.isRecycled()) {
			canvas.drawBitmap(mBackground, null, mRect, paint);
		}
		if (mIcon != null && !mIcon.isRecycled()) {
			canvas.translate(mXIcon, mYIcon);
			canvas.drawBitmap(mIcon, 0, 0, paint);
		}
		// Puts alpha back to 255 so the caller's Paint leaves this method at full alpha.
		paint.setAlpha(255);
		canvas.restore();
	}

	/** What the tile draws of its own, after its images. */
	public abstract void doDraw(Canvas canvas, Paint paint, int alpha, float scale);

	public void moving() {
		switch (mState) {
			case STATE_HIDE_VIEW:
				hideView(true);
				break;
			case STATE_SHOW_VIEW:
				hideView(false);
				break;

			default:
				break;
		}
	}

	public boolean onTouchEvent(MotionEvent event) {

		try {
			// A touch outside the box posts mRunnable after 1500 ms, unless the hide animation has
			// already reached its end.
			if (!isTaped(event.getX(), event.getY())) {
				if (!mIsAnimationEnd) {
					mState = STATE_HIDE_VIEW;
					mHandler.postDelayed(mRunnable, 1500);
				}
			} else {
				switch (event.getAction()) {
					// Only ACTION_DOWN reacts. It enters the grow state, posts mRunnableStartApp
					// after 500 ms and posts mRunnable after 1500 ms.
					case MotionEvent.ACTION_DOWN:
						mState = STATE_SHOW_VIEW;
						mHandler.postDelayed(mRunnableStartApp, 500);
						mHandler.postDelayed(mRunnable, 1500);
						break;

					default:
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Records the start time only on the first call, so repeated moving calls measure from the
	 * same moment until stopAnimation or resetAnimation clears mIsAnimationStart.
	 */
	private void startAnimation() {
		if (!mIsAnimationStart) {
			mIsAnimationStart = true;
			mMainAnimationStart = System.currentTimeMillis();
		}
	}

	public void onResume() {
		resetAnimation();
	}

	private void stopAnimation() {
		mState = STATE_NORMAL;
		mIsAnimationStart = false;
		mIsAnimationEnd = true;
	}

	public void resetAnimation() {
		mAlpha = 255;
		mScale = 1.0f;
		mIsAnimationEnd = false;
		mIsAnimationStart = false;
		mState = STATE_NORMAL;
	}

	private void hideView(boolean isHide) {
		startAnimation();
		// Gives the fraction of the 500 ms duration that has elapsed; for example, 250 ms gives
		// 0.5.
		float result = (float) ((System.currentTimeMillis() - mMainAnimationStart) / (float) mMainAnimationDuration);

		if (result >= 0.0f && result < 1.0f) {
			// The accelerate-decelerate curve gives 0.5 at the midpoint. Hiding then sets mAlpha
			// 127 and mScale 0.5, and growing sets mScale 1.1.
			float interpolateResult = mMainInterpolator.getInterpolation(result);
			if (isHide) {
				mAlpha = (int) (255.0f * (1 - interpolateResult));
				mScale = 1.0f * (1 - interpolateResult);
			} else {
				// The grow path leaves mAlpha unchanged and ends just under 1.2. After the
				// duration it keeps its last scale until resetAnimation.
				mScale = 0.2f * interpolateResult + 1.0f;
			}
		} else {
			// Only the hide path ends the animation. Setting mIsAnimationEnd stops later outside
			// touches from posting mRunnable again.
			if (isHide) {
				stopAnimation();
			}
		}
	}

	/**
	 * Any exception from a launch is printed rather than thrown, and mModel values outside 1 to 15
	 * do nothing.
	 */
	final void distributeFunction() {
		try {
			switch (mModel) {
				case 1:
					AndroidUtils.jumpToSms(mContext);
					break;
				case 2:
					Intent weatherIntent;
					// Machine.isChinese chooses which of the two city-picking activities opens.
					if (!Machine.isChinese(mContext)) {
						weatherIntent = new Intent(mContext, AddCityActivity.class);
					} else {
						weatherIntent = new Intent(mContext, AddChinaCityActivity.class);
					}
					weatherIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					mContext.startActivity(weatherIntent);
					break;
				case 3:
					SettingManager.getInstance().applySetting(AppContext.getSettingKey(), mContext);
					break;
				case 4:
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Contacts.People.CONTENT_URI);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					AppContext.getInstance().startActivity(intent);
					break;
				case 5:
					startApp("com.android.vending");
					break;
				case 6:
					Intent audioIntent = new Intent();
					audioIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					audioIntent.setAction(Intent.ACTION_VIEW);
					audioIntent.setDataAndType(Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "1"),
							"audio/*");
					AppContext.getInstance().startActivity(audioIntent);
					break;
				case 7:
					startApp("com.google.android.apps.maps",
							"com.google.android.maps.MapsActivity");

					break;
				case 8:

					AndroidUtils.jumpToGallery(mContext);
					break;

				case 9:
					startApp("com.google.android.calendar");
					break;
				case 10:
					Machine.gotoAlarm(AppContext.getInstance());
					break;
				case 11:
					startApp("com.google.android.gm");
					break;
				case 12:
					SelectActivity.launchSelect(mContext);
					break;
				case 13:
					startApp("com.facebook.katana",
							"com.facebook.dash.activities.DashActivity");
					break;
				case 14:
					Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
					phoneIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					AppContext.getInstance().startActivity(phoneIntent);
					break;
				case 15:
					// This case launches nothing; it only writes setEnabled(false) to
					// ConfigDatabase.
					ConfigDatabase.getInstance(mContext).setEnabled(false);
					break;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends ACTION_MAIN restricted to the package. When Machine.isApkExist reports the package as
	 * absent, it shows the package dialog and a not_found_apk toast instead.
	 */
	private void startApp(String APK) {
		if (Machine.isApkExist(AppContext.getInstance(), APK)) {
			Intent intent = new Intent();
			intent.setPackage(APK);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_MAIN);
			AppContext.getInstance().startActivity(intent);
		} else {
			DialogActivity.showPackageDialog(mContext, APK);
			Toast.makeText(AppContext.getInstance(), mContext.getResources().getString(R.string.not_found_apk), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Works like the one-argument startApp but targets a single activity class through
	 * ComponentName.
	 */
	private void startApp(String APK, String cls) {
		if (Machine.isApkExist(AppContext.getInstance(), APK)) {
			Intent intent = new Intent();
			intent.setComponent(new ComponentName(APK, cls));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_MAIN);
			Log.i("aremo", "startApp 11");
			AppContext.getInstance().startActivity(intent);
		} else {
			DialogActivity.showPackageDialog(mContext, APK);
			Toast.makeText(AppContext.getInstance(), mContext.getResources().getString(R.string.not_found_apk), Toast.LENGTH_SHORT)
					.show();
		}
	}

	/**
	 * Left and top edges miss, while right and bottom edges hit, and a tile without a background
	 * never counts as tapped. For example, with mX 100 and mWidth 50, x 100 misses and x 150 hits.
	 */
	private boolean isTaped(float x, float y) {
		return mBackground != null ? (x - mX > 0 && x - mX <= mWidth
				&& y - mY > 0 && y - mY <= mHeight) : false;
	}

	@Override
	public void cleanUp() {
		// Nulling after recycle lets drawImages and isTaped treat the released bitmaps as absent.
		if (mBackground != null) {
			mBackground.recycle();
			mBackground = null;
		}
		if (mIcon != null) {
			mIcon.recycle();
			mIcon = null;
		}
	}
}
