/*
 * Builds a lock screen from a grid of nine colored boxes and passes the host's lifecycle and event
 * calls on to them. The constructor creates and adds the boxes, loads cached weather, and starts
 * the weather and flashlight services. It also loads a font on a worker thread, which hands the
 * font back through a Handler. onStart must run with a settings Bundle before the boxes have
 * sizes: it stores the settings in Global.sLockerSettingBean, derives the screen scale and places
 * every box. The other lifecycle methods forward to each ILockView child, and onResume may start a
 * timed chain of nudge animations; static fields hold the scale, the real size and the cover and
 * hint flags as shared state.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrotia.goscreenlock.bigtheme.colorbox.smstool.BitmapManager;
import com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler.FlashlightOpenService;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.Global;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.ILockView;
import com.evrotia.goscreenlock.bigtheme.colorbox.view.BaseBoxView.AllowMove;
import com.evrotia.goscreenlock.bigtheme.colorbox.view.BaseBoxView.RotateDirection;
import com.evrotia.goscreenlock.bigtheme.colorbox.view.BaseBoxView.UnlockType;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.DataBaseHandler;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherDataBean;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherService;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherSettingUtil;

/**
 * Registers itself as the callback of the weather box, the setting box and the cover view, which
 * reach it through show, ligthUp and changeColor.
 */
public class RootView extends FrameLayout implements BaseBoxView.IShowWeather,
	CoverSettingView.IColorChange, SettingBoxView.ICoverSettingHandle
{

	/**
	 * Horizontal factor from the 720-pixel design width to the real width; it stays 1.0 until
	 * onStart sets it. Example: a 1080-wide screen gives 1.5.
	 */
	public static float sScaleX = 1.0F;
	/**
	 * Vertical factor from the 1280-pixel design height to the usable height, set in onStart.
	 */
	public static float sScaleY = 1.0F;

	/**
	 * Gap between neighboring boxes in design pixels, scaled before use. Example at scale 1.5: the
	 * music box is 354 wide, and the date box's left edge is (int)(354 + 7.5) = 361.
	 */
	public static final int LINE_WIDTH_PX = 5;
	/**
	 * Width and height the layout fills, set in onStart; the height leaves out the status bar
	 * unless full-screen mode is on.
	 */
	public static int sRealWidth;
	public static int sRealHeight;

	/**
	 * Per-box default colors; changeColor uses them when the selection is outside 1 to 7.
	 */
	public static final int COLOR[] = { -8957031, -11750470, -3585718, -2125003, -12951645, -5449146, -3518639 };
	public static final int COLORBANER[] = { -2136155578, -1303596102 };
	/**
	 * Palette for selections 1 to 7, indexed by selection minus one.
	 */
	public static final int COLOR_SEL[] = { -4110264, -2125258, -6503104, -9979980, -14071945, -8628093, -2586709 };

	/**
	 * Box fields are assigned once in init and not reassigned afterwards.
	 */
	private MusicBoxView mMusicBoxView;
	private DateBoxView mDateBoxView;
	private MessageBoxView mMessageBoxView;
	SettingBoxView mSettingBoxView;
	/**
	 * Created on the first ligthUp and kept from then on.
	 */
	private CoverSettingView mCoverSettingView;
	/**
	 * Created on the first show call.
	 */
	private ToGoWeatherView mToGoWeatherView;
	private WeatherBoxView mWeatherBoxView;
	private PhoneBoxView mPhoneBoxView;
	private HomeBoxView mHomeBoxView;
	private CalendarBoxView mCalendarBoxView;
	private NoteBoxView mNoteBoxView;

	/**
	 * True while the weather prompt is showing; set by show and cleared in onResume, which also
	 * hides the prompt and resets the cover view.
	 */
	public static boolean sIsCover = false;

	/**
	 * Registered in initWeather and unregistered in cleanupWeather; the two must be paired, since
	 * unregistering a receiver that is not registered throws.
	 */
	private BroadcastReceiver mWeatherReceiver;

	public RootView(Context context)
	{
		super(context);
		init(context);
	}

	public RootView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}

	/**
	 * Screen metrics go into Global before any box is built. Each box is added with addView, so
	 * child order is the order the ILockView loops later visit.
	 */
	private void init(Context context)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();

		Global.sScreenWidth = dm.widthPixels;
		Global.sScreenHeight = dm.heightPixels;
		Global.setScale(context);
		Global.getStatusBarHeight(context);
		// Starts with no theme preview; onMonitor may change it.
		Global.sLockerSettingBean.setmThemepreviewid(0);
		// Read once per construction; this class never increments it, so the hint in onResume
		// plays only while the stored count is under MAX_TIMES.
		sUnlockTimes = WeatherSettingUtil.getUnlockTimes(context);
		sIsJiaocheng = false;

		// In a FrameLayout later children draw on top, so views added later in ligthUp and show
		// cover these boxes.
		mMusicBoxView = new MusicBoxView(context);
		addView(mMusicBoxView);
		mDateBoxView = new DateBoxView(context);
		addView(mDateBoxView);
		mMessageBoxView = new MessageBoxView(context);
		addView(mMessageBoxView);
		mSettingBoxView = new SettingBoxView(context);
		addView(mSettingBoxView);
		mSettingBoxView.setmICoverSettingHandle(this);
		mWeatherBoxView = new WeatherBoxView(context);
		addView(mWeatherBoxView);
		mWeatherBoxView.setmShowWeather(this);
		mPhoneBoxView = new PhoneBoxView(context);
		addView(mPhoneBoxView);
		mHomeBoxView = new HomeBoxView(context);
		addView(mHomeBoxView);
		mCalendarBoxView = new CalendarBoxView(context);
		addView(mCalendarBoxView);
		mNoteBoxView = new NoteBoxView(context);
		addView(mNoteBoxView);

		// Runs after the weather box exists, because cached weather may be pushed into it right
		// away through updateWeatherInfo.
		initWeather();

		// Started here and stopped in onDestroy.
		Intent intent = new Intent();
		intent.setClass(getContext(), FlashlightOpenService.class);
		getContext().startService(intent);

		// The Handler binds to the looper of the thread running the constructor, and it must be
		// assigned before the worker thread starts, because that thread posts to it. TYPEFACE_INIT
		// applies the loaded mTypeface; any other message applies msg.obj, which must then be a
		// Typeface.
		mHandler = new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{

				switch (msg.what)
				{
					case TYPEFACE_INIT:
						setViewTypeface(RootView.this, mTypeface);
						break;

					default:
						setViewTypeface(RootView.this, (Typeface) msg.obj);
				}
			}
		};

		// Loads the font off the calling thread; if the asset is missing or unreadable the default
		// typeface is used, so a message is sent in both cases.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				try
				{
					AssetManager mgr = getResources().getAssets();
					mTypeface = Typeface.createFromAsset(mgr, "fonts/DroidSansFallback.ttf");

				}
				catch (Exception e)
				{
					mTypeface = Typeface.DEFAULT;
				}

				mHandler.sendEmptyMessage(TYPEFACE_INIT);

			}
		}).start();

		// Restores the saved color selection; the boxes already exist, so all of them are painted
		// before the first layout.
		changeColor(WeatherSettingUtil.getColorIndex(getContext()));
	}

	/**
	 * Posts the loaded font back to the thread that built this view.
	 */
	Handler mHandler;
	/**
	 * Null until the worker thread finishes; ligthUp checks it before styling the cover view.
	 */
	Typeface mTypeface;

	/**
	 * Message code meaning "apply mTypeface".
	 */
	public static final int TYPEFACE_INIT = 256;

	/**
	 * Walks the view tree depth first. Every TextView reached gets opaque white text and the
	 * typeface, and a CalendarBoxView, once its children are done, also gets its own
	 * setViewTypeface call. A null view ends that branch, and views that are neither a ViewGroup
	 * nor a TextView are left alone.
	 */
	final void setViewTypeface(View v, Typeface typeFace)
	{
		if (v == null)
		{
			return;
		}

		if (v instanceof ViewGroup)
		{
			int count = ((ViewGroup) v).getChildCount();
			for (int j = 0; j < count; j++)
			{
				setViewTypeface(((ViewGroup) v).getChildAt(j), typeFace);
			}

			if (v instanceof CalendarBoxView)
			{
				((CalendarBoxView) v).setViewTypeface(typeFace);
			}
		}
		else if (v instanceof TextView)
		{
			((TextView) v).setTextColor(0xffffffff);
			((TextView) v).setTypeface(typeFace);
		}
	}

	/**
	 * Paints the root opaque black, which is the color that shows through the 5-pixel gaps between
	 * boxes.
	 */
	private void updateBG()
	{

		setBackgroundColor(0xff000000);
	}

	/**
	 * Applies one change pushed by the host: "type" picks the setting and "param" holds its value,
	 * and a missing int reads as 0. Only theme preview, sms and call refresh a box; battery state
	 * and level are just stored. A null Bundle is ignored.
	 */
	public void onMonitor(Bundle b)
	{
		if (b != null)
		{
			String type = b.getString("type");

			if (type.equals("themepreview"))
			{
				int id = b.getInt("param", 0);
				Global.sLockerSettingBean.setmThemepreviewid(id);

				if (mMessageBoxView != null)
				{
					mMessageBoxView.updateMessage();
				}

			}

			else if (type.equals("call"))
			{
				int id = b.getInt("param");

				Global.sLockerSettingBean.setmCallInt(id);

				if (mPhoneBoxView != null)
				{
					mPhoneBoxView.updateCall();
				}
			}

			else if (type.equals("sms"))
			{
				int num = b.getInt("param");

				Global.sLockerSettingBean.setmSMSInt(num);

				if (mMessageBoxView != null)
				{
					mMessageBoxView.updateMessage();
				}
			}

			else if (type.equals("batterystate"))
			{
				int state = b.getInt("param");

				Global.sLockerSettingBean.setmBatteryStateInt(state);
			}

			else if (type.equals("batterylevel"))
			{
				int level = b.getInt("param");

				Global.sLockerSettingBean.setmBatteryLevelInt(level);
			}
		}
	}

	/**
	 * Stores each value from the host's full settings Bundle, then sizes and places every box from
	 * the 720x1280 design at the current scale and sets its unlock behavior. With a null Bundle
	 * the view is only made visible and nothing is laid out.
	 */
	public void onStart(Bundle b)
	{
		setVisibility(View.VISIBLE);

		if (b != null)
		{
			Global.sLockerSettingBean.setmIsDisplayDate(b.getBoolean("isdisplaydate"));
			Global.sLockerSettingBean.setmDateFormatStr(b.getString("dateformat"));

			Global.sLockerSettingBean.setmIslocksound(b.getBoolean("islocksound"));
			Global.sLockerSettingBean.setmIsunlocksound(b.getBoolean("isunlocksound"));
			Global.sLockerSettingBean.setmThemeNameStr(b.getString("name"));

			Global.sLockerSettingBean.setmIsquake(b.getBoolean("isquake"));

			Global.sLockerSettingBean.setmTime24Int(b.getInt("istime24"));
			Global.sLockerSettingBean.setmCallInt(b.getInt("call"));
			Global.sLockerSettingBean.setmSMSInt(b.getInt("sms"));

			Global.sLockerSettingBean.setmBatteryStateInt(b.getInt("batterystate"));
			Global.sLockerSettingBean.setmBatteryLevelInt(b.getInt("batterylevel"));

			Global.sLockerSettingBean.setmLockBGInt(b.getInt("lockbg"));
			Global.sLockerSettingBean.setmIsFullScreen(b.getBoolean("isfullscreen"));

			// Music mode falls back to 1 when the key is absent; the other keys fall back to 0,
			// false or null.
			Global.sLockerSettingBean.setmMusicModeInt(b.getInt("musicmode", 1));

			// Example: a 1080x1920 screen with a 60-pixel status bar stays 1080x1920 in
			// full-screen mode and becomes 1080x1860 otherwise, so sScaleY is 1.5 or 1.453125.
			if (Global.sLockerSettingBean.ismIsFullScreen())
			{
				sRealWidth = Global.sScreenWidth;
				sRealHeight = Global.sScreenHeight;
			}
			else
			{
				sRealWidth = Global.sScreenWidth;
				sRealHeight = Global.sScreenHeight - Global.statusBarHeight;
			}

			// Layout is designed for a 720x1280 screen
			sScaleX = (float) sRealWidth / 720;
			sScaleY = (float) sRealHeight / 1280;

			updateBG();

			// Later params read earlier ones, so the boxes must be laid out in this order. params1
			// sizes the setting box and offsets the date and phone boxes, params3 places the
			// weather box, params4 places the phone box, and params2 and params5 place the home
			// box.
			FrameLayout.LayoutParams params1 = null;
			FrameLayout.LayoutParams params2 = null;
			FrameLayout.LayoutParams params3 = null;
			FrameLayout.LayoutParams params4 = null;
			FrameLayout.LayoutParams params5 = null;
			FrameLayout.LayoutParams params6 = null;
			FrameLayout.LayoutParams params7 = null;
			FrameLayout.LayoutParams params8 = null;
			FrameLayout.LayoutParams params9 = null;

			// Top of the left column: 236x375 at (0,0) at scale 1.0.
			if (mMusicBoxView != null)
			{
				params1 = new FrameLayout.LayoutParams((int) (236f * sScaleX), (int) (375f * sScaleY));
				params1.gravity = Gravity.LEFT | Gravity.TOP;
				mMusicBoxView.setLayoutParams(params1);
			}

			if (mDateBoxView != null)
			{
				// At scale 1.0 the left edge is 236 + 5 = 241, so the date box spans 241 to 475.
				params2 = new FrameLayout.LayoutParams((int) (234f * sScaleX), (int) (300f * sScaleY));
				params2.gravity = Gravity.LEFT | Gravity.TOP;
				params2.leftMargin = (int) (params1.width + LINE_WIDTH_PX * sScaleX);
				mDateBoxView.setLayoutParams(params2);
			}

			if (mMessageBoxView != null)
			{
				params3 = new FrameLayout.LayoutParams((int) (240f * sScaleX), (int) (300f * sScaleY));
				params3.gravity = Gravity.LEFT | Gravity.TOP;
				// Right-aligned at 720 - 240 = 480 at scale 1.0, leaving a 5-pixel gap after the
				// date box.
				params3.leftMargin = sRealWidth - params3.width;
				mMessageBoxView.setLayoutParams(params3);
			}

			if (mSettingBoxView != null)
			{
				// Same width as the music box and placed under it: top 375 + 5 = 380 at scale 1.0.
				params4 = new FrameLayout.LayoutParams(params1.width, (int) (293f * sScaleY));
				params4.gravity = Gravity.LEFT | Gravity.TOP;
				params4.topMargin = (int) (params1.height + LINE_WIDTH_PX * sScaleY);
				mSettingBoxView.setLayoutParams(params4);
			}

			if (mWeatherBoxView != null)
			{
				// Right-aligned under the message box: left 720 - 479 = 241, top 300 + 5 = 305 at
				// scale 1.0.
				params5 = new FrameLayout.LayoutParams((int) (479f * sScaleX), (int) (369f * sScaleY));
				params5.gravity = Gravity.LEFT | Gravity.TOP;
				params5.topMargin = (int) (params3.height + LINE_WIDTH_PX * sScaleY);
				params5.leftMargin = sRealWidth - params5.width;
				mWeatherBoxView.setLayoutParams(params5);

			}

			if (mPhoneBoxView != null)
			{
				// Under the music and setting boxes: top 293 + 10 + 375 = 678 at scale 1.0,
				// spanning 0 to 360 across.
				params6 = new FrameLayout.LayoutParams((int) (360f * sScaleX), (int) (221f * sScaleY));
				params6.gravity = Gravity.LEFT | Gravity.TOP;
				params6.topMargin = (int) (params4.height + LINE_WIDTH_PX * 2 * sScaleY + params1.height);
				mPhoneBoxView.setLayoutParams(params6);
			}

			if (mHomeBoxView != null)
			{
				// Right-aligned at 720 - 355 = 365, five pixels right of the phone box at scale
				// 1.0.
				params7 = new FrameLayout.LayoutParams((int) (355f * sScaleX), (int) (220f * sScaleY));
				params7.gravity = Gravity.LEFT | Gravity.TOP;
				params7.leftMargin = sRealWidth - params7.width;
				// This depends on params2 and params5, so the home box sits under date and
				// weather. At scale 1.0 its top is 300 + 369 + 10 = 679.
				params7.topMargin = (int) (params2.height + LINE_WIDTH_PX * 2 * sScaleY + params5.height);
				mHomeBoxView.setLayoutParams(params7);
			}

			if (mCalendarBoxView != null)
			{
				// Pinned to the bottom: top 1280 - 376 = 904 at scale 1.0, five pixels below the
				// phone box's bottom at 678 + 221 = 899.
				params8 = new FrameLayout.LayoutParams((int) (236f * sScaleX), (int) (376f * sScaleY));
				params8.gravity = Gravity.LEFT | Gravity.TOP;

				params8.topMargin = sRealHeight - params8.height;
				mCalendarBoxView.setLayoutParams(params8);
			}

			if (mNoteBoxView != null)
			{
				// Bottom-right corner: left 241, top 904 at scale 1.0.
				params9 = new FrameLayout.LayoutParams((int) (479f * sScaleX), (int) (376f * sScaleY));
				params9.gravity = Gravity.LEFT | Gravity.TOP;

				params9.topMargin = sRealHeight - params9.height;
				params9.leftMargin = sRealWidth - params9.width;
				mNoteBoxView.setLayoutParams(params9);
			}

			// Each box gets a rotation axis, an allowed drag direction, an unlock distance scaled
			// on the axis it moves along, and an unlock type. Its tag is an array of the box
			// itself followed by the boxes grouped with it.
			if (mMusicBoxView != null)
			{
				mMusicBoxView.setmRotateDirection(RotateDirection.X);
				mMusicBoxView.setmIsRotatable(true);
				mMusicBoxView.setmAllowMove(AllowMove.YM);
				mMusicBoxView.setmUnlockLength((int) (200 * sScaleY));
				mMusicBoxView.setmUnlockType(UnlockType.MUSIC);
				mMusicBoxView.setTag(new View[] { mMusicBoxView });
			}
			if (mDateBoxView != null)
			{

				mDateBoxView.setmRotateDirection(RotateDirection.Y);
				mDateBoxView.setmIsRotatable(true);
				mDateBoxView.setmAllowMove(AllowMove.XP);
				mDateBoxView.setmUnlockLength((int) (240 * sScaleX));
				mDateBoxView.setmUnlockType(UnlockType.DATE);
				mDateBoxView.setTag(new View[] { mDateBoxView, mMessageBoxView });
			}
			if (mMessageBoxView != null)
			{
				mMessageBoxView.setmRotateDirection(RotateDirection.X);
				mMessageBoxView.setmIsRotatable(true);
				mMessageBoxView.setmAllowMove(AllowMove.YM);
				mMessageBoxView.setmUnlockLength((int) (160 * sScaleY));
				mMessageBoxView.setmUnlockType(UnlockType.MESSAGE);
				mMessageBoxView.setTag(new View[] { mMessageBoxView });
			}

			if (mWeatherBoxView != null)
			{
				mWeatherBoxView.setmRotateDirection(RotateDirection.X);
				mWeatherBoxView.setmIsRotatable(true);
				mWeatherBoxView.setmAllowMove(AllowMove.YM);
				mWeatherBoxView.setmUnlockLength((int) (300 * sScaleY));
				mWeatherBoxView.setmUnlockType(UnlockType.WEATHER);
				mWeatherBoxView.setTag(new View[] { mWeatherBoxView, mDateBoxView, mMessageBoxView });
			}
			if (mPhoneBoxView != null)
			{

				mPhoneBoxView.setmRotateDirection(RotateDirection.Y);
				mPhoneBoxView.setmIsRotatable(true);
				mPhoneBoxView.setmAllowMove(AllowMove.XP);
				mPhoneBoxView.setmUnlockLength((int) (300 * sScaleX));
				mPhoneBoxView.setmUnlockType(UnlockType.PHONE);
				mPhoneBoxView.setTag(new View[] { mPhoneBoxView, mHomeBoxView });
			}
			if (mHomeBoxView != null)
			{
				mHomeBoxView.setmRotateDirection(RotateDirection.Y);
				mHomeBoxView.setmIsRotatable(true);
				mHomeBoxView.setmAllowMove(AllowMove.XM);
				mHomeBoxView.setmUnlockLength((int) (300 * sScaleX));
				// The home box is the only one set to UnlockType.NONE.
				mHomeBoxView.setmUnlockType(UnlockType.NONE);
				mHomeBoxView.setTag(new View[] { mHomeBoxView, mPhoneBoxView });
			}

			if (mCalendarBoxView != null)
			{
				mCalendarBoxView.setmRotateDirection(RotateDirection.Y);
				mCalendarBoxView.setmIsRotatable(true);
				mCalendarBoxView.setmAllowMove(AllowMove.XP);
				mCalendarBoxView.setmUnlockLength((int) (300 * sScaleX));
				mCalendarBoxView.setmUnlockType(UnlockType.CALENDAR);
				mCalendarBoxView.setTag(new View[] { mCalendarBoxView, mNoteBoxView });
			}

			if (mNoteBoxView != null)
			{
				mNoteBoxView.setmRotateDirection(RotateDirection.Y);
				mNoteBoxView.setmIsRotatable(true);
				mNoteBoxView.setmAllowMove(AllowMove.XM);
				mNoteBoxView.setmUnlockLength((int) (300 * sScaleX));
				mNoteBoxView.setmUnlockType(UnlockType.NOTE);
				mNoteBoxView.setTag(new View[] { mNoteBoxView, mCalendarBoxView });
			}

			// Runs only after every box has its layout params and unlock settings.
			int cnt = this.getChildCount();
			for (int i = 0; i < cnt; i++)
			{
				View v = this.getChildAt(i);

				if (v instanceof ILockView)
				{
					((ILockView) v).onStart();
				}
			}

		}
	}

	/**
	 * Stored unlock count read in init and compared against MAX_TIMES in onResume.
	 */
	public static int sUnlockTimes = 0;
	/**
	 * The hint plays while sUnlockTimes is 0 or 1.
	 */
	public static final int MAX_TIMES = 2;
	/**
	 * Set when the hint chain starts and cleared at the end of runH; while it is set, onResume
	 * starts no second chain.
	 */
	public static boolean sIsJiaocheng = false;

	/**
	 * Clears any weather prompt state first, then resumes each ILockView child in the order the
	 * children were added.
	 */
	public void onResume()
	{
		if (sIsCover && mCoverSettingView != null)
		{
			mCoverSettingView.resetLocation();
		}
		if (sIsCover && mToGoWeatherView != null)
		{
			mToGoWeatherView.setVisibility(GONE);
		}
		sIsCover = false;

		int cnt = this.getChildCount();
		for (int i = 0; i < cnt; i++)
		{
			View v = this.getChildAt(i);

			if (v instanceof ILockView)
			{
				((ILockView) v).onResume();
			}
		}

		// For the first few unlocks, play the hint animations once per session
		if (sUnlockTimes < MAX_TIMES && !sIsJiaocheng)
		{
			sIsJiaocheng = true;

			// Full chain: a 1600 ms wait, then runA to runH, each playing 400 ms (200 out, 200
			// back) with 1600 ms pauses between them, 1600 + 8*400 + 7*1600 = 16000 ms in all.
			postDelayed(new Runnable()
			{

				@Override
				public void run()
				{
					runA();
				}
			}, 200 * 8);
		}

	}

	/**
	 * Each step moves its boxes 80 scaled pixels and back once: repeat count 1 with REVERSE plays
	 * the outward leg and then the return. The listener schedules the next step 1600 ms after the
	 * end. This step lifts the music box.
	 */
	final void runA()
	{
		TranslateAnimation a = new TranslateAnimation(0, 0, 0, -80 * sScaleY);
		a.setDuration(200);
		a.setRepeatCount(1);
		a.setRepeatMode(Animation.REVERSE);
		mMusicBoxView.startAnimation(a);
		a.setAnimationListener(new AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						runB();
					}
				}, 200 * 8);
			}
		});

	}

	final void runB()
	{
		// Pushes the date and message boxes right, with one Animation instance driving both.
		TranslateAnimation a = new TranslateAnimation(0, 80 * sScaleX, 0, 0);
		a.setDuration(200);
		a.setRepeatCount(1);
		a.setRepeatMode(Animation.REVERSE);
		mDateBoxView.startAnimation(a);
		mMessageBoxView.startAnimation(a);
		a.setAnimationListener(new AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						runC();
					}
				}, 200 * 8);
			}
		});

	}

	final void runC()
	{
		// Lifts the message box alone.
		TranslateAnimation a = new TranslateAnimation(0, 0, 0, -80 * sScaleY);
		a.setDuration(200);
		a.setRepeatCount(1);
		a.setRepeatMode(Animation.REVERSE);
		mMessageBoxView.startAnimation(a);
		a.setAnimationListener(new AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						runD();
					}
				}, 200 * 8);
			}
		});

	}

	final void runD()
	{
		// Lifts the message, date and weather boxes together.
		TranslateAnimation a = new TranslateAnimation(0, 0, 0, -80 * sScaleY);
		a.setDuration(200);
		a.setRepeatCount(1);
		a.setRepeatMode(Animation.REVERSE);
		mMessageBoxView.startAnimation(a);
		mDateBoxView.startAnimation(a);
		mWeatherBoxView.startAnimation(a);
		a.setAnimationListener(new AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						runE();
					}
				}, 200 * 8);
			}
		});

	}

	final void runE()
	{
		// Pushes the home and phone boxes right.
		TranslateAnimation a = new TranslateAnimation(0, 80 * sScaleX, 0, 0);
		a.setDuration(200);
		a.setRepeatCount(1);
		a.setRepeatMode(Animation.REVERSE);
		mHomeBoxView.startAnimation(a);
		mPhoneBoxView.startAnimation(a);
		a.setAnimationListener(new AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						runF();
					}
				}, 200 * 8);
			}
		});

	}

	final void runF()
	{
		// Mirror of runE: the same two boxes, pushed left.
		TranslateAnimation a = new TranslateAnimation(0, -80 * sScaleX, 0, 0);
		a.setDuration(200);
		a.setRepeatCount(1);
		a.setRepeatMode(Animation.REVERSE);
		mHomeBoxView.startAnimation(a);
		mPhoneBoxView.startAnimation(a);
		a.setAnimationListener(new AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						runG();
					}
				}, 200 * 8);
			}
		});

	}

	final void runG()
	{
		// Pushes the calendar and note boxes right; runH then pushes them left.
		TranslateAnimation a = new TranslateAnimation(0, 80 * sScaleX, 0, 0);
		a.setDuration(200);
		a.setRepeatCount(1);
		a.setRepeatMode(Animation.REVERSE);
		mCalendarBoxView.startAnimation(a);
		mNoteBoxView.startAnimation(a);
		a.setAnimationListener(new AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						runH();
					}
				}, 200 * 8);
			}
		});

	}

	final void runH()
	{
		// Last step: its end callback schedules nothing further.
		TranslateAnimation a = new TranslateAnimation(0, -80 * sScaleX, 0, 0);
		a.setDuration(200);
		a.setRepeatCount(1);
		a.setRepeatMode(Animation.REVERSE);
		mCalendarBoxView.startAnimation(a);
		mNoteBoxView.startAnimation(a);
		a.setAnimationListener(new AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// The hint is over: the boxes answer touches again.
				sIsJiaocheng = false;
			}
		});

	}

	/**
	 * Asks for a non-forced weather refresh by broadcast, then pauses each ILockView child.
	 */
	public void onPause()
	{
		reflushWeatherInfo(false);

		int cnt = this.getChildCount();
		for (int i = 0; i < cnt; i++)
		{
			View v = this.getChildAt(i);

			if (v instanceof ILockView)
			{
				((ILockView) v).onPause();
			}
		}
	}

	public void onStop()
	{
		int cnt = this.getChildCount();
		for (int i = 0; i < cnt; i++)
		{
			View v = this.getChildAt(i);

			if (v instanceof ILockView)
			{
				((ILockView) v).onStop();
			}
		}
	}

	/**
	 * onPause runs first, so a refresh broadcast goes out even on destroy. The weather receiver
	 * and both services go next, then the cover view and the boxes, and the shared bitmaps are
	 * recycled last, after every box's onDestroy. This must run at most once per construction,
	 * since cleanupWeather unregisters the receiver.
	 */
	public void onDestroy()
	{
		onPause();
		cleanupWeather();

		Intent intent = new Intent();
		intent.setClass(getContext(), FlashlightOpenService.class);
		getContext().stopService(intent);

		if (mCoverSettingView != null)
		{
			mCoverSettingView.onDestroy();
		}

		int cnt = this.getChildCount();
		for (int i = 0; i < cnt; i++)
		{
			View v = this.getChildAt(i);

			if (v instanceof ILockView)
			{
				((ILockView) v).onDestroy();
			}
		}

		BitmapManager.getInstance(getContext()).recyleAllBitmap();
	}

	public void onActivity(Activity a)
	{

	}

	/**
	 * Registers for weather broadcasts, shows cached weather from the database when it fits the
	 * location setting, then starts WeatherService.
	 */
	private void initWeather()
	{
		mWeatherReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent != null) {
					String action = intent.getAction();

					// The receiver stores each received bean globally and passes the bundle's
					// isreflush flag on; a missing extras Bundle or bean leaves the current
					// weather unchanged.
					if (Global.WEATHERBROADCASTFILTER.equals(action)) {
						Bundle bundle = intent.getExtras();

						if (bundle == null) {
							return;
						}

						boolean isreflush = bundle.getBoolean("isreflush");
						WeatherDataBean b = (WeatherDataBean)bundle.getSerializable("weather");

						if (b != null) {
							Global.sLockerSettingBean.setmWeatherDataBean(b);

							updateWeatherInfo(isreflush, true);
						}
					}
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction(Global.WEATHERBROADCASTFILTER);
		getContext().registerReceiver(mWeatherReceiver, filter);

		DataBaseHandler dbHandler = new DataBaseHandler(getContext());
		WeatherDataBean bean = dbHandler.query();

		if (bean != null) {
			boolean flag = false;
			boolean isby = false;

			// Location way 1 takes the automatic branch below; any other value is treated as a
			// chosen city.
			if (WeatherSettingUtil.getLocationWay(getContext()) == 1) {
				flag = true;
			}

			if (WeatherSettingUtil.getIsManToAuto(getContext()) > 0) {
				isby = true;
			}

			// For a chosen city the cached bean is shown only when its city id matches the
			// selected one, ignoring case. For automatic location it is shown only when
			// getIsManToAuto returns 0 or less.
			if (flag == false) {
				String select = WeatherSettingUtil.getCity(getContext()).getCityId();
				String city = bean.getmCityId();

				if (select.equalsIgnoreCase(city)) {
					Global.sLockerSettingBean.setmWeatherDataBean(bean);
					updateWeatherInfo(true, true);
				}
			} else {
				if (isby == false) {
					Global.sLockerSettingBean.setmWeatherDataBean(bean);
					updateWeatherInfo(true, true);
				}
			}
		}

		// The service starts whether or not cached weather was shown.
		Intent intent = new Intent();
		intent.setClass(getContext(), WeatherService.class);
		getContext().startService(intent);
	}

	/**
	 * Undoes initWeather; onDestroy is its only caller.
	 */
	private void cleanupWeather()
	{
		getContext().unregisterReceiver(mWeatherReceiver);

		Intent intent = new Intent();
		intent.setClass(getContext(), WeatherService.class);
		getContext().stopService(intent);
	}

	/**
	 * Sends the refresh request with the force flag in its extras; onPause always passes false.
	 */
	private void reflushWeatherInfo(boolean force)
	{
		Intent i = new Intent(Global.WEATHEREFLUSH);
		Bundle b = new Bundle();
		b.putBoolean(Global.WEATHER_FLUSH_FORCE, force);
		i.putExtras(b);
		getContext().sendBroadcast(i);
	}

	/**
	 * The call reaches the weather box only when isreflush is true, a bean is stored and the
	 * weather box exists; manual is passed through to the weather box. Both callers in this class
	 * pass manual as true.
	 */
	final void updateWeatherInfo(boolean isreflush, boolean manual)
	{
		if (isreflush)
		{
			if (Global.sLockerSettingBean.getmWeatherDataBean() != null && mWeatherBoxView != null)
			{
				mWeatherBoxView.updateWeatherInfo(manual);
			}

		}
	}

	/**
	 * Builds the cover view on first use, adds it above the boxes and starts it, and later calls
	 * reuse it. If the font has already loaded, the view is styled here because the earlier tree
	 * walk did not include it; otherwise the later TYPEFACE_INIT walk restyles its text views.
	 */
	@Override
	public void ligthUp()
	{
		if (mCoverSettingView == null)
		{
			mCoverSettingView = new CoverSettingView(getContext(), this);
			addView(mCoverSettingView);
			mCoverSettingView.onStart();

			if (mTypeface != null)
			{
				setViewTypeface(mCoverSettingView, mTypeface);
				mCoverSettingView.setExtraTy(mTypeface);
			}
		}
		mCoverSettingView.ligthUp();
	}

	/**
	 * On the first call, creates the prompt view full width and vertically centered, with 15 dp
	 * side margins. true sends the weather box back, sets sIsCover and shows the prompt; false
	 * clears sIsCover and hides it.
	 */
	@Override
	public void show(boolean what)
	{
		if (mToGoWeatherView == null)
		{
			mToGoWeatherView = new ToGoWeatherView(getContext());

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER_VERTICAL;
			params.leftMargin = Global.dip2px(15);
			params.rightMargin = Global.dip2px(15);
			mToGoWeatherView.setLayoutParams(params);

			addView(mToGoWeatherView);
		}
		if (what)
		{
			if(mWeatherBoxView!=null)
			{
				mWeatherBoxView.goBackAnimaiton();
			}
			sIsCover = true;
			mToGoWeatherView.setVisibility(VISIBLE);
		}
		else
		{
			sIsCover = false;
			mToGoWeatherView.setVisibility(GONE);
		}

	}

	/**
	 * Selections 1 to 7 paint seven boxes with one palette color, and the setting box and calendar
	 * banner with a second palette color; any other value restores per-box defaults. The weather
	 * box is not recolored here. An exception from any box stops the remaining calls and is caught
	 * here.
	 */
	@Override
	public void changeColor(int colorSelect)
	{

		try
		{
			if (colorSelect >= 1 && colorSelect <= 7)
			{
				mMusicBoxView.changeColor(COLOR_SEL[colorSelect - 1]);
				mDateBoxView.changeColor(COLOR_SEL[colorSelect - 1]);
				mMessageBoxView.changeColor(COLOR_SEL[colorSelect - 1]);
				mPhoneBoxView.changeColor(COLOR_SEL[colorSelect - 1]);
				mHomeBoxView.changeColor(COLOR_SEL[colorSelect - 1]);
				mCalendarBoxView.changeColor(COLOR_SEL[colorSelect - 1]);
				mNoteBoxView.changeColor(COLOR_SEL[colorSelect - 1]);
				// Example: selection 3 paints the boxes with COLOR_SEL[2] and the setting box and
				// banner with COLOR_SEL[1]; selections 2 and 4 use COLOR_SEL[5] for those two
				// instead.
				if (colorSelect == 1 || colorSelect == 3 || colorSelect == 5 || colorSelect == 6 || colorSelect == 7)
				{
					mSettingBoxView.changeColor(COLOR_SEL[1]);
					mCalendarBoxView.changeColorBaner(COLOR_SEL[1]);

				}
				else
				{
					mSettingBoxView.changeColor(COLOR_SEL[5]);
					mCalendarBoxView.changeColorBaner(COLOR_SEL[5]);
				}
			}
			else
			{
				// COLOR entries 0 to 6 go to the music, date, message, setting, phone, home and
				// calendar boxes, the banner takes COLORBANER[0] and the note box COLORBANER[1].
				mMusicBoxView.changeColor(COLOR[0]);
				mDateBoxView.changeColor(COLOR[1]);
				mMessageBoxView.changeColor(COLOR[2]);
				mSettingBoxView.changeColor(COLOR[3]);
				mPhoneBoxView.changeColor(COLOR[4]);
				mHomeBoxView.changeColor(COLOR[5]);
				mCalendarBoxView.changeColor(COLOR[6]);
				mCalendarBoxView.changeColorBaner(COLORBANER[0]);
				mNoteBoxView.changeColor(COLORBANER[1]);
			}
		}
		catch (Exception e)
		{
		}

	}
}
