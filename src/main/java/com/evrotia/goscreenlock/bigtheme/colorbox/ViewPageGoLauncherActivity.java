/*
 * Shows a swipeable carousel of theme preview images with indicator dots and a download button
 * that leads to a store page. onCreate builds the pages from the first "preview" tag in
 * assets/themecfg.xml, then starts a background thread that posts a message every 1.5 s; the
 * handler turns each into a page advance on the UI thread. A drag on the pager sets mTouchMove,
 * which ends that thread, and reaching the last virtual page does the same. Page changes, whether
 * automatic or swiped, move the disabled dot to the matching real preview.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ViewPageGoLauncherActivity extends Activity implements ViewPager.OnPageChangeListener,
		View.OnTouchListener {
	private ViewPager mViewPager;
	private ViewPageAdapter mPageAdapter;
	private ImageView[] mImageViews;
	private ArrayList mPreImgNameList;
	private List mListViews;
	private Button mDownloadBt;
	/**
	 * Written on the UI thread by onTouch and changPreview and read by the auto-advance thread as
	 * its loop condition.
	 */
	Boolean mTouchMove = false;
	/**
	 * Thirty minutes, in milliseconds.
	 */
	private static final int AUTO_CHECK_GOLAUNCHEREX_EXIST_DELAY = 30 * 60 * 1000;
	private boolean mIsClickDownload;
	private AttachInfo mAi = null;
	public static final int DOWNLOAD_BUTTON = 0;
	public static final int DOWNLOAD_IMAGE = 1;
	public static final int DOWNLOAD_NOTIFICATION = 2;
	int mDownloadType = DOWNLOAD_BUTTON;
	private int mCurSel;
	private int mViewCount;
	/**
	 * Number of pages handed to the adapter (32), more than the real previews so the pager can
	 * keep going forward through repeats.
	 */
	private int mViewCountVirtual;
	private final int mChangeUi = 4;
	/**
	 * Page the auto-advance starts from, half way through the 32 virtual pages.
	 */
	private int mCount = 16;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mAi = MergeUtil.getAttachInfo(this);
		int type = getIntent().getIntExtra(Constants.DOWN_KEY, -1);
		// A value of 2 sends the user straight to the store page instead of showing the carousel.
		if (type == 2) {
			mDownloadType = DOWNLOAD_NOTIFICATION;
			goToDownload();
			finish();
		}
		setContentView(getLayoutResID());
		initViewPage();
		init();
		// With a single preview there is nothing to rotate, so no thread is started.
		if (mViewCount > 1) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					while (!mTouchMove) {
						try {
							if (Thread.currentThread().isInterrupted()) {
								return;
							}
							Message message = new Message();
							message.what = mChangeUi;
							// Posted rather than applied here because views may only be touched on
							// the UI thread.
							myHandler.sendMessage(message);
							Thread.sleep(1500);
						} catch (InterruptedException e) {
							// Restores the interrupt flag so the check at the top of the loop
							// returns on the next pass.
							Thread.currentThread().interrupt();
						}
					}
				}
			}).start();
		}
	}

	private int getLayoutResID() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int getHeight = metrics.heightPixels;

		String simCountryIso = this.getResources().getConfiguration().locale.getCountry();
		return R.layout.main;
	}

	private void initViewPage() {
		mListViews = new ArrayList();
		LayoutInflater mInflater = getLayoutInflater();
		XmlPullParser xmlPullParser = null;
		InputStream is = null;
		try {
			is = getAssets().open("themecfg.xml");
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(true);
			xmlPullParser = factory.newPullParser();
			xmlPullParser.setInput(is, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (xmlPullParser != null) {
			try {
				while (xmlPullParser.getEventType() != XmlPullParser.END_DOCUMENT) {
					if (xmlPullParser.getEventType() == XmlPullParser.START_TAG) {
						String name = xmlPullParser.getName();
						if (name.equals("preview")) {
							int attributeCount = xmlPullParser.getAttributeCount();
							// Example: attributes "p1", "t2", "p3" give count 3, mViewCount 2 and
							// the list [p1, p3].
							mViewCount = attributeCount > 4 ? 4 : attributeCount;
							// at most four previews are read; values starting with 't' are skipped
							int count = mViewCount;
							for (int i = 0; i < count; i++) {
								String value = xmlPullParser.getAttributeValue(i);
								if (value.charAt(0) == 't') {
									mViewCount--;
								}
							}
							mPreImgNameList = new ArrayList(mViewCount);
							for (int i = 0; i < count; i++) {
								String value = xmlPullParser.getAttributeValue(i);
								if (value.charAt(0) != 't') {
									mPreImgNameList.add(value);
								}
							}
							// Only the first preview tag is used; later ones are never reached.
							break;
						}
					}
					xmlPullParser.next();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			if (is != null) {
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		ArrayList<Integer> ids = names2Ids(mPreImgNameList, getResources());
		// No usable names falls back to one default image and a single dot.
		if (ids == null) {
			ids = new ArrayList<Integer>();
			ids.add(R.drawable.preview_default);
			mViewCount = 1;
		}

		mViewCountVirtual = 32;
		int itemNumber = 0;
		for (int i = 0; i < mViewCountVirtual; i++) {
			View mFrameView = mInflater.inflate(R.layout.view_pager_iten, null);
			ImageView previewImage = (ImageView) mFrameView.findViewById(R.id.vevpagerImag);
			// Pages reuse the images in turn; with two ids, even pages get the first and odd pages
			// the second.
			previewImage.setBackgroundResource(ids.get(itemNumber));
			previewImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					goToDownload();
				}
			});

			mListViews.add(mFrameView);
			itemNumber++;
			if (itemNumber >= ids.size()) {
				itemNumber = 0;
			}
		}

		mPageAdapter = new ViewPageAdapter(mListViews);
		mViewPager = (ViewPager) findViewById(R.id.vPager);
		mViewPager.setAdapter(mPageAdapter);
		mViewPager.setOnTouchListener(this);
		mViewPager.setOnPageChangeListener(this);

		// Swaps the pager's private scroller for a FixedSpeedScroller through reflection; if the
		// field cannot be set, the default scroller stays and the error is only printed.
		try {
			Field mScroller = null;
			mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			FixedSpeedScroller scroller = new FixedSpeedScroller(mViewPager.getContext(),
					new AccelerateInterpolator());
			mScroller.set(mViewPager, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null, not an empty list, when names is null or empty; getIdentifier gives 0 for a
	 * name with no drawable, and that 0 is kept in the list.
	 */
	private ArrayList names2Ids(ArrayList names, Resources resources) {
		ArrayList ids = null;
		if (names != null && names.size() > 0) {
			ids = new ArrayList();
			for (int i = 0; i < names.size(); i++) {
				int id = resources.getIdentifier((String) names.get(i), "drawable", this.getPackageName());
				ids.add(id);
			}
		}
		return ids;
	}

	private void init() {
		BitmapDrawable b = (BitmapDrawable) ((RelativeLayout) findViewById(R.id.mainLayout)).getBackground();
		// Tiles the layout background bitmap instead of stretching it.
		b.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		LinearLayout pointGroup = (LinearLayout) findViewById(R.id.viewGroup);
		if (pointGroup != null) {
			pointGroup.removeAllViews();
		}

		// One dot per real preview, not per virtual page; the disabled dot marks the current one.
		mImageViews = new ImageView[mViewCount];
		for (int i = 0; i < mViewCount; i++) {
			mImageViews[i] = getImageViewPoint();
			mImageViews[i].setEnabled(true);
			mImageViews[i].setTag(i);
			pointGroup.addView(mImageViews[i]);
		}

		mCurSel = 0;
		mImageViews[mCurSel].setEnabled(false);

		mDownloadBt = (Button) findViewById(R.id.downloadbt);
		if (mAi != null && mAi.isAttachApk()) {
			String Downloadbt = Locale.getDefault().getLanguage().equals("zh") ? "安装GO桌面" : "Install GO Launcher";
			mDownloadBt.setText(Downloadbt);
		}
		mDownloadBt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDownloadType = DOWNLOAD_BUTTON;
				goToDownload();
			}
		});
	}

	private void setCurView(int position) {
		// Accepts only indexes of the 32 virtual pages.
		if (position < 0 || position >= mViewCountVirtual) {
			return;
		}
		mViewPager.setCurrentItem(position);
	}

	private void setCurPoint(int position) {
		// Callers pass an index already reduced modulo mViewCount; the repeated modulo then leaves
		// it unchanged.
		if (position < 0 || position > mViewCountVirtual - 1 || mCurSel == position) {
			return;
		}

		mImageViews[mCurSel].setEnabled(true);
		mImageViews[position % mViewCount].setEnabled(false);
		mCurSel = position % mViewCount;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Maps a virtual page to its real preview, e.g. page 17 with two previews selects dot 1.
		setCurPoint(position % mViewCount);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the whole process, not only this activity, once it is destroyed.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int touchAction = event.getAction();
		if (MotionEvent.ACTION_MOVE == touchAction) {
			mTouchMove = true;
		}
		// Returning false lets the pager still handle the touch and scroll.
		return false;
	}

	/**
	 * Hands a market URI and a web URL for the same store page to Utils.gotoGooglePaly, then
	 * closes the activity.
	 */
	final void goToDownload() {
		if (mDownloadType == DOWNLOAD_NOTIFICATION) {
			Utils.gotoGooglePaly(
					getApplicationContext(),
					"market://details?id=com.sytadex.go.launcherex&referrer=utm_source%3Dlauncher%26utm_medium%3Dbanner%26utm_campaign%3Dgobigthemecolorboxblue",
					"https://play.google.com/store/apps/details?id=com.sytadex.go.launcherex&referrer=utm_source%3Dlauncher%26utm_medium%3Dbanner%26utm_campaign%3Dgobigthemecolorboxblue");
		} else {
			Context lCon = getApplicationContext();
			if (GoBigThemeUtils.isGoLockExist(getApplicationContext())) {
			}
			if (GoBigThemeUtils.isGoLockExist(getApplicationContext())) {
			}
			Utils.gotoGooglePaly(
					lCon,
					"market://details?id=com.sytadex.go.launcherex&referrer=utm_source%3Dlauncher%26utm_medium%3Dbanner%26utm_campaign%3Dgobigthemecolorboxblue",
					"https://play.google.com/store/apps/details?id=com.sytadex.go.launcherex&referrer=utm_source%3Dlauncher%26utm_medium%3Dbanner%26utm_campaign%3Dgobigthemecolorboxblue");
		}
		finish();
	}

	private void goDownload() {
		// With an attached APK, an already present merged file is installed directly; otherwise a
		// store or download route is chosen.
		if (mAi != null && mAi.isAttachApk()) {
			String filePath = MergeUtil.getMergeFileName();
			File f = new File(filePath);
			if (f != null && f.exists()) {
				installApplication(getApplicationContext(), filePath);
			} else {
				downloadGoLauncher();
			}
			finish();
			return;
		}
		GoLauncherUtils.downloadGoLauncher(this, null);
	}

	private void installApplication(Context context, String uri) {
		try {
			Uri fileUri = Uri.fromFile(new File(uri));
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
			if (!(context instanceof Activity)) {
				// A non-activity context such as the application context here needs a new task to
				// start an activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			}
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void downloadGoLauncher() {
		// Checks the store options in this order; if none applies and mApkUrl is set, nothing is
		// opened.
		if (mAi != null && mAi.isGotoKTOllehMarket()) {
			ThemeUtils.gotoKTOllehMarket(this);
		} else if (mAi != null && mAi.isGotoKOOZ()) {
			ThemeUtils.gotoOZPID(this);
		} else if (mAi != null && mAi.isGotoKOTS()) {
			ThemeUtils.gotoKOTS(this);
		} else if (mAi == null || mAi.mApkUrl == null) {
			GoLauncherUtils.downloadGoLauncher(this, null);
		}
	}

	private boolean isDownloadRunning() {
		ActivityManager myManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		// Looks at no more than 100 running services.
		List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(100);
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getShortClassName().contains("GoDownloadService")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Created when the activity is constructed on the main thread, so handleMessage runs on the UI
	 * thread.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			switch (message.what) {
			case mChangeUi:
				changPreview();
				break;
			default:
				break;
			}
		}
	};

	/**
   * @return point
   */
	private ImageView getImageViewPoint() {
		ImageView view = new ImageView(getApplicationContext());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER_VERTICAL;
		view.setClickable(true);
		// Five density-independent pixels converted to pixels for the current screen.
		int padding = FileUtil.dip2px(5f, this);
		view.setPadding(padding, padding, padding, padding);
		view.setImageResource(R.drawable.animation_img);
		view.setLayoutParams(params);
		return view;
	}

	public void changPreview() {
		// Example: starting at 16, each tick shows the next page; after page 31 mCount reaches 32,
		// mTouchMove turns true and the thread stops, about 24 seconds later.
		if (mCount < 0 || mCount > mViewCountVirtual) {
			return;
		}
		setCurView(mCount);
		setCurPoint(mCount % mViewCount);
		mCount++;
		if (mCount == mViewCountVirtual || mCount == 0) {
			mTouchMove = true;
		}
	}
}
