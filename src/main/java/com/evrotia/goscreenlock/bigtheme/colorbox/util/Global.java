/*
 * Static helpers shared across the lock screen theme. Screen size and density live in static
 * fields that drive dp/px conversion and the screen-size checks. Other helpers resolve drawable
 * names, scale, crop and mask bitmaps, and launch the dialer, messaging, browser, store and other
 * apps through intents, logging or swallowing launch failures instead of throwing. Dial and
 * message detection match a component's intent against string arrays from resources.
 * sendUnlockWithIntent broadcasts an unlock request, and sLockerSettingBean holds one settings
 * object for the whole process. setScale must run before any conversion, or density 1.0 applies,
 * and screen checks see 480x800 until a caller assigns the size fields.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import com.evrotia.goscreenlock.bigtheme.colorbox.CustomDateFormat;
import com.evrotia.goscreenlock.bigtheme.colorbox.R;
import com.evrotia.goscreenlock.bigtheme.colorbox.view.CellDrawable;
import com.evrotia.goscreenlock.bigtheme.colorbox.view.RootView;
import com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.WeatherSettingUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Global {

	public final static String NBAURL = "http://203.0.113.10/zend/GoNba/nba/schedule.html";

	public final static String NBANEWSURL = "http://203.0.113.10/zend/GoNba/nba/news.html";

	public static final String CALENDAR_URI_AUTHORITY = "com.evrotia.goscreenlock.bigtheme.colorbox.provider.CalendarProvider";

	public static final String WEATHER_MY_PROVIDER_AUTHORITY = "com.evrotia.goscreenlock.bigtheme.colorbox.util.myprovider";

	public static final String WEATHER_AUTHORITY = "com.evrotia.goscreenlock.bigtheme.colorbox.weather.util.provider";

	/** 震动时长 */
	private static final int NUM_50 = 50;

	public static final String PACKAGE = "com.android.vending";
	public static final String SPATHSTRING = "https://play.google.com/store/apps/details?id=com.sytadex.go.launcherex.gowidget.weatherwidget";
	public static final String SURISTRING = "market://details?id=com.sytadex.go.launcherex.gowidget.weatherwidget&referrer=utm_source%3Dweatherinfo%26utm_medium%3DHyperlink%26utm_campaign%3DGOLocker";
	public static final String SWEATHERPACK = "com.sytadex.go.launcherex.gowidget.weatherwidget";

	public static final float S_MAX_TEMPERTURE = 10000;
	/**
	 * 
	* @Title: DEFAULT_STATUS_BAR_HEIGHT 
	* @Description: 默认的状态栏高度
	 */
	private static final int DEFAULT_STATUS_BAR_HEIGHT = 25;

	/**
	 * Default screen size in pixels, read by the size checks below until a caller assigns these
	 * public fields.
	 */
	public static int sScreenWidth = 480;
	public static int sScreenHeight = 800;
	/**
	 * Display density; while it stays 1.0, before setScale runs, dip2px and px2dip only round
	 * their input.
	 */
	public static float sScale = 1.0f;

	/**
	 * @category 将控件从context处获得的大小修改成像素密度
	 * @param pContext
	 */
	public static void setScale(Context pContext) {
		sScale = pContext.getResources().getDisplayMetrics().density;
	}

	/**
	 * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
	 */
	public static int dip2px(float pDpValue) {
		// Adding 0.5 before truncating rounds to nearest for positive values, e.g. 3dp at density
		// 1.5 gives 4.5 + 0.5 = 5px, while 10dp gives 15.5 truncated to 15px.
		return (int) (pDpValue * sScale + NUM_5F);
	}

	/**
	 * 
	 * @Title: px2dip
	 * @Description: 根据手机的分辨率从 px(像素) 的单位 转成为 dip
	 * @param pPxValue
	 */
	public static int px2dip(float pPxValue) {
		// Same rounding in reverse: 101px at density 2.0 gives 50.5 + 0.5 = 51.0, so 51dip.
		return (int) (pPxValue / sScale + NUM_5F);
	}

	/**
	 * @Title: px2dipfloat
	 * @Description: 根据手机的分辨率从 px(像素) 的单位 转成为 dip
	 * @param pPxValue
	 */
	public static float px2dipfloat(float pPxValue) {
		// Unrounded variant for callers that need a fractional dip value.
		return pPxValue / sScale;
	}

	/**
	 * @return boolean 小屏手机
	 */
	public static boolean isSmallScreenMobile() {
		// True only when the width is at most 320 and the height at most 480, so 320x480 passes
		// and 480x800 does not. MEDIUM_SCREEN_WIDTH serves as the height limit here.
		if (sScreenWidth <= SMALL_SCREEN_WIDTH
				&& sScreenHeight <= MEDIUM_SCREEN_WIDTH) {

			return true;

		} else {
			return false;
		}
	}

	/**
	 * @return 是否为480x854及以下的屏幕
	 */
	public static boolean is480800ScreenMobile() {
		// Width at most 480 and height at most 854, so 480x800 and 480x854 pass while 540x960
		// fails.
		if (sScreenWidth <= MEDIUM_SCREEN_WIDTH
				&& sScreenHeight <= MEDIUM_SCREEN_HEIGHT) {
			return true;
		}
		return false;
	}

	/**
	 * @return 超小屏手机
	 */
	public static boolean isSmallSmallScreenMobile() {
		// Only 240x320 or smaller counts, checked on both sides.
		if (sScreenWidth <= 240
				&& sScreenHeight <= 320) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return 是否中文
	 */
	public static boolean isChinese(Context pContext) {
		// Matches only the exact SIMPLIFIED_CHINESE and TRADITIONAL_CHINESE locales; any other
		// Chinese locale returns false.
		return pContext.getResources().getConfiguration().locale
				.equals(Locale.SIMPLIFIED_CHINESE)
				|| pContext.getResources().getConfiguration().locale
						.equals(Locale.TRADITIONAL_CHINESE);
	}

	public static Drawable getDrawable(Context pContext, String pImageName) {
		Drawable vDrawable = null;
		int vIdInt;
		Bitmap vBitmap = null;
		try {
			if (pImageName != null) {
				// A name with ".9" after its first character, e.g. "panel.9", is cut at the last
				// ".9" to "panel" and loaded through getDrawable. Any other name is decoded as a
				// plain bitmap.
				if (pImageName.lastIndexOf(".9") > 0) {
					pImageName = pImageName.substring(0,
							pImageName.lastIndexOf(".9"));
					vIdInt = getResId(pContext, pImageName);
					vDrawable = pContext.getResources().getDrawable(vIdInt);
				} else {
					vIdInt = getResId(pContext, pImageName);
	
					vBitmap = BitmapFactory.decodeResource(
							pContext.getResources(), vIdInt);
					if (vBitmap != null) {
						// Wraps the decoded bitmap in a CellDrawable, passing half its width and
						// half its height and a 1.0f factor.
						vDrawable = new CellDrawable(pContext.getResources(), vBitmap,
								null, vBitmap.getWidth() >> 1, vBitmap
										.getHeight() >> 1, 1.0f, null);
					}
				}
			}
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {
		}

		// Any failure, including running out of memory, yields null instead of an exception.
		return vDrawable;
	}

	public static int getResId(Context pContext, String pDrawableName) {
		// The "package:drawable/name" form lets getIdentifier work without separate type and
		// package arguments; it returns 0 when no such drawable exists.
		return pContext.getResources().getIdentifier(
				pContext.getPackageName() + ":drawable/" + pDrawableName, null,
				null);
	}

	/***
	 * 获得当前日期
	 * 
	 * @return 日期
	 */
	public static String getDateTime(String pFormat, Context pContext) {
		final Date vDate = new Date();
		return CustomDateFormat.format(pFormat, vDate, pContext).toString();
	}

	/***
	 * 启动应用
	 * 
	 */
	public static void startComponent(String pPkgName, String pClsName,
			Context pContext) {
		// An explicit launcher intent. NEW_TASK is needed because the context may not be an
		// activity, and a failed start is only logged.
		ComponentName vComponentName = new ComponentName(pPkgName, pClsName);
		final Intent vIntent = new Intent(Intent.ACTION_MAIN);
		vIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		vIntent.setComponent(vComponentName);
		vIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		try {
			pContext.startActivity(vIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * @Title: getAppName
	 * 
	 * @Description: 获取app name
	 * 
	 * @param context
	 * 
	 * @param packageName
	 * 
	 * @param totalName
	 * 
	 * @return
	 */
	public static String getAppName(Context pContext, String pPackageName,
			String pTotalName) {
		// "None" is returned both for missing or empty arguments and for a component the package
		// manager cannot find.
		String vAppName = "None";
		if (pContext != null && pPackageName != null
				&& !pPackageName.equals("") && pTotalName != null
				&& !pTotalName.equals("")) {
			final PackageManager vPkManager = pContext.getPackageManager();
			final ComponentName vCompName = new ComponentName(pPackageName,
					pTotalName);
			try {
				ActivityInfo vInf;
				vInf = vPkManager.getActivityInfo(vCompName, 0);
				final CharSequence label = vInf.loadLabel(vPkManager);
				vAppName = label.toString();
			} catch (PackageManager.NameNotFoundException e) {
				vAppName = "None";
			}
		}
		return vAppName;
	}

	/*
	 * @Title: isNumeric
	 * 
	 * @Description: 判断字符串是否为数字
	 * 
	 * @param str
	 * 
	 * @return
	 */
	public static boolean isNumeric(String pStr) {
		// The star allows zero digits, so an empty string counts as numeric; a null string makes
		// matcher throw.
		final Pattern vPattern = Pattern.compile("[0-9]*"); // 正则表达式
		final Matcher vIsNum = vPattern.matcher(pStr); // matcher与pattern连用
		if (vIsNum.matches()) {
			return true;
		} else {
			return false;
		}
	}

	public final static void startDial(Context pContext) {
		final PackageManager vPackageManager = pContext.getPackageManager();

		final Intent vIntent = new Intent(Intent.ACTION_DIAL);
		// Asks which activities handle the dial action. When none do, the same intent is rewritten
		// to view an empty "tel:" URI as a fallback.
		final List<ResolveInfo> vListResolveInfo = vPackageManager
				.queryIntentActivities(
						vIntent,
						PackageManager.MATCH_DEFAULT_ONLY
								| PackageManager.GET_RESOLVED_FILTER
								| PackageManager.GET_INTENT_FILTERS);
		if (vListResolveInfo == null || vListResolveInfo.size() == 0) {
			vIntent.setAction(Intent.ACTION_VIEW);
			vIntent.setData(Uri.parse("tel:"));
		}

		if (vListResolveInfo != null) {
			// The list only serves the emptiness check above and is cleared once that check is
			// done.
			vListResolveInfo.clear();
		}

		vIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			pContext.startActivity(vIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final static void startSMS(Context pContext) {
		// Tries the first MIME type and, if starting fails, retries once with the second; a second
		// failure is only logged.
		Intent vIntent = new Intent(Intent.ACTION_MAIN);
		vIntent.setType("vnd.android.cursor.dir/mms");
		vIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			pContext.startActivity(vIntent);
		} catch (Exception e) {
			e.printStackTrace();
			vIntent.setType("vnd.android-dir/mms-sms");
			try {
				pContext.startActivity(vIntent);
			} catch (Exception e1) {
				e.printStackTrace();
			}
		}

	}

	/****
	 * 对以pChar分割的文字按照分割符分割成字符组
	 * 
	 * @param pFenGeStr
	 *            需要分割的文字
	 * @param pChar
	 *            分割符
	 * @return 分割后的文字数组
	 */
	public static String[] splitText(String pFenGeStr, String pChar) {
		// Returns null for a null or empty text or a null separator. pChar is a regular
		// expression, as String.split reads it, so characters such as "." or "|" need escaping.
		if (pFenGeStr == null || "".equals(pFenGeStr) || pChar == null) {
			return null;
		}
		// 去掉空字符串之后的字符串数组
		final List<String> vFenGeStr = new ArrayList<String>();
		if (pFenGeStr != null && !"".equals(pFenGeStr)) {
			String[] vTem = pFenGeStr.split(pChar);
			if (vTem != null) {
				for (int i = 0; i < vTem.length; i++) {
					String vStr1 = vTem[i];
					// Empty pieces are dropped, e.g. "a,,b," split on "," gives [a, b].
					if (!"".equals(vStr1)) {
						vFenGeStr.add(vStr1);
					}
				}
			}
			vTem = new String[vFenGeStr.size()];
			return vFenGeStr.toArray(vTem);
		}
		return null;
	}

	public static Bitmap changeToBitmap(View pView) {
		if (pView == null) {
			return null;
		} else {
			// Measures with unspecified specs so the view takes the size it asks for, lays it out
			// at the origin, then renders it into the drawing cache. The returned bitmap is the
			// view's own drawing cache.
			pView.setDrawingCacheEnabled(true);
			pView.measure(View.MeasureSpec.makeMeasureSpec(0, 0),
					View.MeasureSpec.makeMeasureSpec(0, 0));
			pView.layout(0, 0, pView.getMeasuredWidth(),
					pView.getMeasuredHeight());
			pView.buildDrawingCache();
			return pView.getDrawingCache();
		}
	}

	/**
	 * Returns every launcher-category activity as ResolveInfo entries, or null when the context is
	 * null or the query throws.
	 */
	public static List getLauncherApps(Context pContext) {
		if (pContext == null) {
			return null;
		}
		final PackageManager vMgr = pContext.getPackageManager();
		final Intent vIntent = new Intent(Intent.ACTION_MAIN);
		vIntent.addCategory(Intent.CATEGORY_LAUNCHER);

		List<ResolveInfo> vResolveList = null;
		try {
			vResolveList = vMgr.queryIntentActivities(vIntent, 0);
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vResolveList;
	}

	/***
	 * 状态栏高度
	 */
	public static int statusBarHeight = DEFAULT_STATUS_BAR_HEIGHT;

	/**
	 * Reads the platform's internal status_bar_height resource id by reflection and stores its
	 * pixel size in statusBarHeight. The method returns nothing: callers read the field
	 * afterwards, and on any failure the field keeps its previous value, 25 by default.
	 */
	public static void getStatusBarHeight(Context pContext) {
		try {
			Class<?> vC = Class.forName("com.android.internal.R$dimen");
			Object vObj = vC.newInstance();
			Field vField = vC.getField("status_bar_height");
			int vX = Integer.parseInt(vField.get(vObj).toString());
			statusBarHeight = pContext.getResources()
					.getDimensionPixelSize(vX);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static boolean isDialApp(Context pContext, String pPackageName,
			String pTotalName) {
		if (pContext != null && pPackageName != null
				&& !pPackageName.equals("") && pTotalName != null
				&& !pTotalName.equals("")) {
			// The launcher intent for the component exists only so that its data and URI form can
			// be matched.
			final ComponentName vComponentName = new ComponentName(pPackageName,
					pTotalName);
			final Intent vIntent = new Intent(Intent.ACTION_MAIN);
			vIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			vIntent.setComponent(vComponentName);

			final Uri vData = vIntent.getData();
			if (vData != null && vData.toString().contains("tel:")) {
				return true;
			} else {

				String[] vArrayDialTotalNames = null;
				try {

					// Entries of dial_action_arrays are matched as substrings of the intent's URI
					// form. If loading throws, the array stays null and contains returns false.
					vArrayDialTotalNames = pContext.getResources()
							.getStringArray(R.array.dial_action_arrays);
				} catch (Throwable e) {
					e.printStackTrace();
				}

				return contains(vIntent, vArrayDialTotalNames);
			}
		}
		return false;
	}

	public static boolean isMessageApp(Context pContext, String pPackageName,
			String pTotalName) {
		String[] vArrayMessagePackageNames = null;
		if (pContext != null && pPackageName != null
				&& !pPackageName.equals("") && pTotalName != null
				&& !pTotalName.equals("")) {
			final ComponentName vComponentName = new ComponentName(pPackageName,
					pTotalName);
			final Intent vIntent = new Intent(Intent.ACTION_MAIN);
			vIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			vIntent.setComponent(vComponentName);

			final String vStringType = vIntent.getType();
			if (vStringType != null
					&& vStringType.contains("vnd.android-dir/mms-sms")) {
				return true;
			} else {

				String[] vArrayMessageTotalNames = null;
				try {
					vArrayMessageTotalNames = pContext.getResources()
							.getStringArray(R.array.message_action_arrays);

					vArrayMessagePackageNames = pContext.getResources()
							.getStringArray(R.array.message_package_arrays);
				} catch (Throwable e) {
					e.printStackTrace();
				}
				// The component counts as messaging when its package equals an entry of
				// message_package_arrays or its intent URI contains an entry of
				// message_action_arrays.
				return equals(vIntent, vArrayMessagePackageNames)
						|| contains(vIntent, vArrayMessageTotalNames);
			}
		}
		return false;
	}

	/**
	 * Reports whether the intent's toUri(0) string contains any entry as a substring; the loop ORs
	 * every entry instead of stopping at the first hit. Null arguments or a failing toUri give
	 * false.
	 */
	private static boolean contains(Intent pIntent, String[] pArrayTotalNames) {
		if (pArrayTotalNames == null || pIntent == null) {
			return false;
		}
		boolean vIsContains = false;
		String vResult = null;
		try {
			vResult = pIntent.toUri(0);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		for (String vStr : pArrayTotalNames) {
			vIsContains |= vResult.contains(vStr);
		}
		return vIsContains;
	}

	/**
	 * Compares the intent component's package name exactly against each entry. No component, no
	 * package name or an exception gives false.
	 */
	private static boolean equals(Intent pIntent, String[] pArrayPackageNames) {
		if (pArrayPackageNames == null || pIntent == null) {
			return false;
		}
		boolean vIsEqual = false;
		String vResult = null;
		try {
			final ComponentName vComponet = pIntent.getComponent();
			if (vComponet != null) {
				vResult = vComponet.getPackageName();
			}
			if (vResult == null) {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		for (String vStr : pArrayPackageNames) {
			vIsEqual |= vResult.equals(vStr);

		}
		return vIsEqual;
	}

	public static final String sSHARE_INTENT = "shareIntent";

	/**
	 * 解锁状态广播
	 */
	public static void sendUnlockWithIntent(Context pContext, String pAction,
			String pAppName, String pTotalName, Intent intent) {

		// Stores the unlock count plus one through WeatherSettingUtil only while
		// RootView.sUnlockTimes is below RootView.MAX_TIMES.
		if (RootView.sUnlockTimes < RootView.MAX_TIMES) {
			WeatherSettingUtil.setUnlockTimes(pContext, RootView.sUnlockTimes + 1);
		}

		final Intent vStartIntent = new Intent("com.evrotia.goscreenlock.unlock");
		vStartIntent.putExtra("theme", pContext.getPackageName());
		// type records which arguments were given. It is 3 for a share intent, which is wrapped in
		// a Bundle under sSHARE_INTENT; 2 for a package and class with no action; 1 for an action;
		// 0 otherwise. A share intent outranks the other arguments, and an action outranks a
		// package and class.
		if (intent != null) {
			vStartIntent.putExtra("type", 3);
			final Bundle vBundle = new Bundle();
			vBundle.putParcelable(sSHARE_INTENT, intent);
			vStartIntent.putExtra(sSHARE_INTENT, vBundle);
		} else {
			if (pAction == null && pAppName != null && pTotalName != null) {
				vStartIntent.putExtra("type", 2);
			} else if (pAction != null) {
				vStartIntent.putExtra("type", 1);
			} else {
				vStartIntent.putExtra("type", 0);
			}
		}
		// These three extras are put for every type, even when null, so the receiver always finds
		// the same keys.
		vStartIntent.putExtra("action", pAction);
		vStartIntent.putExtra("pkgname", pAppName);
		vStartIntent.putExtra("classname", pTotalName);
		pContext.sendBroadcast(vStartIntent);
	}

	// 震动
	public static void getvibrator(Context pContext) {
		Vibrator vVibrator = (Vibrator) pContext
				.getSystemService(Context.VIBRATOR_SERVICE);
		// The platform reads the pattern as 50 ms off then 50 ms on, and repeat index -1 plays it
		// once.
		long[] vPattern = { NUM_50, NUM_50 }; // OFF ON
		vVibrator.vibrate(vPattern, -1);
	}

	/**
	 * @category 收回status bar
	 * @param pContext
	 */
	public static final void collapseStatusbar(Context pContext) {
		// Looks up the "statusbar" service by reflection and invokes the first public method named
		// collapse with no arguments. It returns right after that call whether or not it succeeds,
		// and does nothing when the service is missing.
		Object vSvce = pContext.getSystemService("statusbar");
		if (vSvce != null) {
			Method[] vMethods = vSvce.getClass().getMethods();
			for (Method vMethod : vMethods) {
				if (vMethod.getName().compareTo("collapse") == 0) {
					try {
						vMethod.invoke(vSvce, (Object[]) null);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return;
				}
			}
		}
	}

	public static boolean gotoBrowser(Context pContext, String pURL) {
		boolean vResult = false;
		Uri vUri = null;

		if (null != pURL) {
			vUri = Uri.parse(pURL);
			if (null != vUri) {
				// The result turns true only when startActivity returns without throwing. A null
				// URL or a missing handler leaves it false.
				Intent vIntent = new Intent("android.intent.action.VIEW", vUri);
				vIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					pContext.startActivity(vIntent);
					vResult = true;
				} catch (ActivityNotFoundException vE) {
				} catch (Exception vE2) {
				}
			}
		}
		return vResult;
	}

	/**
	 * @category 打开Market URL
	 * @param pContext
	 *            context
	 * @param pSURL
	 *            String
	 * @return boolean 能否打开
	 */
	public static boolean gotoMarket(Context pContext, String pSURL) {
		boolean vResult = false;
		final Intent vIntent = new Intent("android.intent.action.VIEW",
				Uri.parse(pSURL));
		// Pinned to the PACKAGE app, so the call fails and returns false when that app is absent,
		// rather than falling back to other handlers.
		vIntent.setPackage(Global.PACKAGE);
		vIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			pContext.startActivity(vIntent);
			vResult = true;
		} catch (ActivityNotFoundException vE) {
		} catch (Exception vE) {
		}
		return vResult;
	}

	/**
	 * @category 检查某包是否存在
	 * @param pContext
	 *            Context
	 * @param pPackage
	 *            String
	 * @return boolean
	 */
	public static boolean isAppExist(Context pContext, String pPackage) {
		boolean vResult = false;
		if (null != pContext && null != pPackage) {
			try {
				// Existence rests only on whether getPackageInfo throws; the flag asks for extra
				// information that is never read.
				pContext.getPackageManager().getPackageInfo(pPackage,
						PackageManager.GET_SHARED_LIBRARY_FILES);
				vResult = true;
			} catch (PackageManager.NameNotFoundException vE) {

			} catch (Exception vE) {

			}
		}
		return vResult;
	}
	/**
	 * 等比例缩放图片并居中裁剪
	 *
	 * @title zoomBitmapForCenter
	 * @param bitmap
	 *            原图片
	 * @param destWidth
	 *            目标宽
	 * @param destHeight
	 *            目标高
	 * @return Bitmap 缩放后的图片
	 */
	public static Bitmap zoomBitmapForCenter(Bitmap bitmap, int destWidth,
			int destHeight) {
		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		// The larger ratio makes the scaled image cover the target on both axes before the
		// centered crop. E.g. a 200x100 source for 100x100 uses max(0.5, 1.0) = 1.0, then crops
		// from x = (200 - 100) >> 1 = 50, y = 0.
		float scale = Math.max((float) destWidth / bitmap.getWidth(),
				(float) destHeight / bitmap.getHeight());
		Matrix vMatrix = new Matrix();
		vMatrix.postScale(scale, scale);
		Bitmap vResizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), vMatrix, true);
		vResizeBmp = Bitmap.createBitmap(vResizeBmp,
				Math.max(0, (vResizeBmp.getWidth() - destWidth) >> 1), Math.max(
						0, vResizeBmp.getHeight() - destHeight >> 1), destWidth,
				destHeight);
		return vResizeBmp;
	}

	/**
	 * @category 获取两个图片相交部分
	 * @param original
	 * @param mask
	 * @return
	 */
	public static Bitmap resultBitmapMask(Bitmap original, Bitmap mask) {
		if (original == null || original.isRecycled() || mask == null
				|| mask.isRecycled()) {
			return null;
		}
		// The result takes the mask's size in ARGB_4444, so any part of original beyond the mask
		// is cut off.
		final Bitmap vResult = Bitmap.createBitmap(mask.getWidth(), mask
				.getHeight(), Bitmap.Config.ARGB_4444);
		final Canvas vMixCanvas = new Canvas(vResult);
		final Paint vPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		vMixCanvas.drawBitmap(original, 0, 0, vPaint);
		// DST_IN keeps the already drawn original only where the mask has alpha, weighted by that
		// alpha, so transparent mask pixels clear it.
		vPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		vMixCanvas.drawBitmap(mask, 0, 0, vPaint);
		vPaint.setXfermode(null);
		return vResult;
	}

	/**
	 * @category 获得默认的Bitmap
	 * @param res
	 *            Resources
	 * @param resId
	 *            int
	 * @return Bitmap
	 */
	public static Bitmap getBitmapWithDefault(Resources res, int resId) {

		// Decode dimensions without actually decoding the image data
		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inJustDecodeBounds = true;
		// This bounds-only pass fills outWidth, outHeight and the densities without allocating
		// pixels.
		BitmapFactory.decodeResource(res, resId, options);

		// 按目标密度计算最终尺寸
		float scale = (float) options.inTargetDensity / options.inDensity;
		// E.g. a 100x100 image from a 160-density folder on a 240-density screen gives scale 1.5
		// and a 150x150 target.
		int width = (int) (options.outWidth * scale);
		int height = (int) (scale * options.outHeight);

		// 内存不足时增大采样率重试
		final int MAX_NUM = 5;
		Bitmap vBitmap = null;
		int i = 0;
		// Up to five decodes. Each OutOfMemoryError raises the sample size by one, from 1 through
		// 5, and a subsampled result is scaled back to the target size. Null comes back if every
		// attempt fails.
		options.inSampleSize = 1;
		options.inJustDecodeBounds = false;
		for (i = 0; i < MAX_NUM; i++) {
			try {
				vBitmap = BitmapFactory.decodeResource(res, resId, options);
				if (options.inSampleSize > 1) {
					vBitmap = zoomBitmap(vBitmap, width, height);
				}
				break;
			} catch (OutOfMemoryError e) {
				options.inSampleSize += 1;
			} catch (Exception e) {
				// Any error other than running out of memory stops the retries at once.
				e.printStackTrace();
				break;
			}
		}
		return vBitmap;
	}

	/**
	 * 缩放图片
	 * 
	 * @param bitmap
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
		try {
			// Scales each axis separately, so the aspect ratio changes when the target's differs.
			// On an exception, including a null bitmap, the input is returned unchanged.
			float widthScale = (float) width / bitmap.getWidth();
			float heightScale = (float) height / bitmap.getHeight();
			Matrix matrix = new Matrix();
			matrix.postScale(widthScale, heightScale);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
					bitmap.getHeight(), matrix, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 根据包名类名获取可启动app的Intent
	 * 
	 * @param context
	 * @param pAppNameBean
	 * @return
	 */
	public static Intent getIntentFromPackage(Context context,
			AppNameBean pAppNameBean) {
		Intent vIntent = null;
		try {
			// Tries candidates in list order, building an explicit MAIN intent for each and adding
			// the launcher category only when isHasCat says so. The first one that resolves to an
			// activity ends the search.
			Iterator vIterator = pAppNameBean.mList.iterator();
			while (vIterator.hasNext()) {
				AppNameBean vNameBean = (AppNameBean) vIterator.next();

				vIntent = new Intent(Intent.ACTION_MAIN);
				vIntent.setClassName(vNameBean.getPackageName(),
						vNameBean.getTotalName());
				if (vNameBean.isHasCat()) {
					vIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				}
				vIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				if (isAppExist(context, vIntent)) {
					break;
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When no candidate resolves, the last intent built is still returned, or null for an
		// empty list; delete() runs on the bean after the search either way.
		pAppNameBean.delete();
		return vIntent;
	}

	/**
	 * 查询intent的activity是否存在
	 * 
	 * @param context
	 * @param intent
	 * @return
	 */
	public static boolean isAppExist(Context context, Intent intent) {
		List<ResolveInfo> vResolveList = null;
		try {
			final PackageManager manager = context.getPackageManager();
			// True when at least one activity answers the intent; a failed query counts as not
			// existing.
			vResolveList = manager.queryIntentActivities(intent, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return vResolveList != null && vResolveList.size() > 0;
	}

	
	/** 小屏宽度 */
	private static final int SMALL_SCREEN_WIDTH = 320;
	/** 中屏宽度 */
	private static final int MEDIUM_SCREEN_WIDTH = 480;
	
	/** 四舍五入用的0.5 */
	private static final float NUM_5F = 0.5f;
	/**
	 * 默认屏幕高度
	 */
	private static final int DEFAULT_SCREEN_HEIGHT = 800;
	/**
	 * 中屏屏幕的高度
	 */
	private static final int MEDIUM_SCREEN_HEIGHT = 854;
	
	/**
	 * 
	 * @Fields THEME_PACKAGE_NAME : 通用包名
	 */
	public static final String THEME_PACKAGE_NAME = "com.evrotia.goscreenlock.bigtheme.colorbox";
	public static final String THEME_PACKAGE_SHORT_NAME = "qcycolorbox";

	/**
	 * 
	 * @Fields SWITCH_NOTIFY_ACTION : 广播action
	 */
	public static final String SWITCH_NOTIFY_ACTION = "com.evrotia.goscreenlock.bigtheme.colorbox.switch";
	/**
	 * 
	 * @Fields SWITCH_STATE : key值，在此处常用作键值对的key
	 */
	public static final String SWITCH_STATE = "switch_state";

	public static final String WEATHERBROADCASTFILTER = "com.evrotia.goscreenlock.bigtheme.colorbox.weatherdfilter";
	public static final String WEATHEREFLUSH = "com.evrotia.goscreenlock.bigtheme.colorbox.weatherreflush";

	/**
	 * 传代表是否天气强制刷新
	 */
	public static final String WEATHER_FLUSH_FORCE = "weather_isforce_reflush";

	/**
	 * One settings object for the whole process, reached through this static field.
	 */
	public static LockerSettingBean sLockerSettingBean = new LockerSettingBean();

}
