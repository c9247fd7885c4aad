/*
 * Static helpers shared across the theme: density conversions driven by a scale field, drawable
 * lookup by resource name, and intent-based launching of components, the dialer, messaging, a
 * browser and the app store. The dialer and messaging checks build a launcher intent for a
 * package/class pair and match it against string arrays from resources, using the private contains
 * and equals helpers. Most lookup and launch methods catch exceptions and return a default instead
 * of throwing: null, false, "None" or 0. Call setScale first, because until then sScale stays 1
 * and dip2px and px2dip return their input rounded.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Global {

	public static final float S_MAX_TEMPERTURE = 10000f;

	/**
	 * Prefix for the broadcast actions and provider authorities below, so changing it changes each
	 * of those strings.
	 */
	public static final String THEME_PACKAGE_NAME = "com.evrotia.goscreenlock.bigtheme.venus";

	public static final String THEME_PACKAGE_SHORT_NAME = "venus";
	public static final String WEATHERBROADCASTFILTER = THEME_PACKAGE_NAME + ".weatherdfilter";
	public static final String WEATHEREFLUSH = THEME_PACKAGE_NAME + ".weatherreflush";
	public static final String WEATHER_FLUSH_FORCE = "weather_isforce_reflush";
	public static final String SWITCH_NOTIFY_ACTION = THEME_PACKAGE_NAME + ".switch";
	public static final String SWITCH_STATE = "switch_state";

	public final static String WEATHER_AUTHORITY = THEME_PACKAGE_NAME + ".weather.util.provider";

	// 天气接口
	// 天气广播的依赖包
	public static final String SWEATHERPACK = "com.sytadex.go.launcherex.gowidget.weatherwidget";
	// 天气插件的market下载Uri
	public static final String SURISTRING = "market://details?id=com.sytadex.go.launcherex.gowidget.weatherwidget&referrer=utm_source%3Dweatherinfo%26utm_medium%3DHyperlink%26utm_campaign%3DGOLocker";
	// 天气插件在Google Play的网页地址
	public static final String SPATHSTRING = "https://play.google.com/store/apps/details?id=com.sytadex.go.launcherex.gowidget.weatherwidget";
	// market的包名
	public static final String PACKAGE = "com.android.vending";

	// 增加自定义的provider
	public static final String WEATHER_MY_PROVIDER_AUTHORITY = THEME_PACKAGE_NAME
			+ ".util.myprovider";

	/**
	 * Public mutable defaults shared by every caller; nothing in this class updates the width and
	 * height.
	 */
	public static int sScreenWidth = 480;
	public static int sScreenHeight = 800;
	public static float sScale = 1;

	public static boolean sIsBufferExist = false;

	/**
	 * Stores the display density factor used by dip2px and px2dip; with density 1.5, dip2px(10)
	 * then returns 15.
	 */
	public static void setScale(Context context) {
		sScale = context.getResources().getDisplayMetrics().density;
	}

	/**
	 * Reads the platform's internal status_bar_height dimen id by reflection, then resolves it to
	 * pixels through the given context's resources; any failure is logged and 0 is returned.
	 */
	public static int getStatusBarHeight(Context context) {
		Class<?> c = null;

		Object obj = null;

		java.lang.reflect.Field field = null;

		int x = 0, statusBarHeight = 0;

		try {

			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();

			field = c.getField("status_bar_height");

			// The static field holds the resource id as an int; toString and parseInt turn the
			// boxed value back into an int.
			x = Integer.parseInt(field.get(obj).toString());

			statusBarHeight = context.getResources().getDimensionPixelSize(x);

		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return statusBarHeight;
	}

	/**
	 * Adding 0.5 before the int cast rounds non-negative results to the nearest integer: with
	 * sScale 1.5, 11 dip gives 16.5 + 0.5 = 17.0, so 17 px.
	 */
	public static int dip2px(float dipValue) {
		return (int) (dipValue * sScale + 0.5f);
	}

	/**
	 * Same rounding in reverse: with sScale 1.5, 25 px gives 16.67 + 0.5 = 17.17, so 17 dip.
	 */
	public static int px2dip(float pxValue) {
		return (int) (pxValue / sScale + 0.5f);
	}

	/**
	 * True only when the configured locale equals zh_CN or zh_TW exactly; other Chinese locales
	 * such as zh_HK, or plain "zh", return false.
	 */
	public static boolean isChinese(Context context) {// 判断是否是中文系统

		return context.getResources().getConfiguration().locale
				.equals(Locale.SIMPLIFIED_CHINESE)
				|| context.getResources().getConfiguration().locale
						.equals(Locale.TRADITIONAL_CHINESE)
				? true
				: false;

	}

	/**
	 * Returns null for a null name, and whenever an exception or OutOfMemoryError is raised while
	 * loading, because both are swallowed.
	 */
	public static Drawable getDrawable(Context context, String drawable) {
		Drawable d = null;
		try {
			if (drawable != null) {
				// A name containing ".9" after its first character counts as a nine-patch: "bg.9"
				// becomes "bg" and is loaded through getDrawable, which keeps nine-patch
				// stretching. Any other name is decoded into a plain bitmap.
				if (drawable.lastIndexOf(".9") > 0) {
					int id = getResId(context, drawable.substring(0,
							drawable.lastIndexOf(".9")));
					d = context.getResources().getDrawable(id);
				} else {
					int id = getResId(context, drawable);
					Bitmap bit = BitmapFactory.decodeResource(context
							.getResources(), id);
					if (bit != null) {
						d = new BitmapDrawable(context.getResources(), bit);
					}
				}
			}
		} catch (OutOfMemoryError e) {
		} catch (Exception e) {

		}
		return d;
	}

	/**
	 * Builds a fully qualified "package:drawable/name" lookup in this app's own package;
	 * getIdentifier returns 0 when no such drawable exists.
	 */
	public static int getResId(Context context, String iconStr) {
		return context.getResources().getIdentifier(

		context.getPackageName() + ":" + "drawable/" + iconStr, null, null);
	}

	/**
	 * Formats the current time with CustomDateFormat using the given pattern.
	 */
	public static String getDateTime(String format, Context context) {
		Date today = new Date();
		String datetime = CustomDateFormat.format(format, today, context)
				.toString();
		return datetime;
	}

	/**
	 * Launches the given activity explicitly as a launcher entry; if the start fails, the
	 * exception is only logged.
	 */
	public static void startComponent(String pkg, String cls, Context context) {

		ComponentName componet = new ComponentName(pkg, cls);
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setComponent(componet);
		// FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as a service or
		// receiver.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		try {
			context.startActivity(intent);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the activity's label. Returns "None" when any argument is null or empty, or when the
	 * component is not found.
	 */
	public static String getAppName(Context context, String pkg, String cls) {
		String appName = "None";
		if (context != null && pkg != null && !pkg.equals("") && cls != null
				&& !cls.equals("")) {
			PackageManager pacManager = context.getPackageManager();

			ComponentName componet = new ComponentName(pkg, cls);
			try {
				ActivityInfo activityInfo = pacManager.getActivityInfo(
						componet, 0);
				appName = activityInfo.loadLabel(pacManager).toString();
			} catch (NameNotFoundException e) {
			}
		}
		return appName;
	}

	/**
	 * True only for non-empty strings made entirely of ASCII digits: "123" is true, while " 12",
	 * "-1" and "1.5" are false, because matches() must cover the whole string.
	 */
	public static boolean isNumeric(String str) {
		if (str == null || str.trim().equals("")) {
			return false;
		}

		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		if (!isNum.matches()) {
			return false;
		}
		return true;
	}

	/**
	 * Asks the package manager for ACTION_DIAL handlers; when none are found, the intent falls
	 * back to ACTION_VIEW on a bare "tel:" URI before starting.
	 */
	public static final void startDial(Context context) {
		PackageManager manager = context.getPackageManager(); /* 获取包管理器 */
		/* 通过Intent设置电话拨出动作 */
		Intent intenttel = new Intent(Intent.ACTION_DIAL);
		/* 获取android所有可以 "拨打电话" 的程序 */
		List<ResolveInfo> list = manager.queryIntentActivities(intenttel,
				PackageManager.GET_INTENT_FILTERS
						| PackageManager.GET_RESOLVED_FILTER
						| PackageManager.MATCH_DEFAULT_ONLY);
		if (null == list || list.size() == 0) {
			/* 通过Intent设置电话拨出动作 */
			intenttel.setAction(Intent.ACTION_VIEW);
			intenttel.setData(Uri.parse("tel:"));
		}
		if (list != null) {
			list.clear();
		}
		/* 调用系统的拨号服务实现电话拨出功能 */
		intenttel.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intenttel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tries the first messaging MIME type and, only if that start throws, retries with the second;
	 * a second failure is logged.
	 */
	public static final void startSMS(Context context) {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setType("vnd.android.cursor.dir/mms");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
			intent.setType("vnd.android-dir/mms-sms");
			try {
				context.startActivity(intent);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

	/**
	 * 取出android系统中所有带启动入口的应用
	 * 
	 * @param context
	 * @return
	 */
	public static List getLauncherApps(Context context) {
		// Returns every activity that has a launcher entry, or null when the context is null or
		// the query throws.
		List<ResolveInfo> windowList = null;
		if (context == null) {
			return null;
		}
		PackageManager packageManager = context.getPackageManager();
		Intent sectionOneIntent = new Intent(Intent.ACTION_MAIN);
		sectionOneIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		try {
			windowList = packageManager.queryIntentActivities(sectionOneIntent,
					0);
		} catch (OutOfMemoryError oc) {
			oc.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return windowList;
	}

	/**
	 * 检查pkg和cls对应的程序是否为拨号程序
	 * 
	 * @param context
	 * @param pkg
	 * @param cls
	 * @return
	 */
	public static boolean isDialApp(Context context, String pkg, String cls) {
		// True if the launcher intent's data URI contains "tel:". Otherwise it is true if the
		// intent's URI text contains any entry from the patch_not_show_in_confirm_dialog array.
		boolean isDialApp = false;
		if (context != null && pkg != null && !pkg.equals("") && cls != null
				&& !cls.equals("")) {
			ComponentName componet = new ComponentName(pkg, cls);
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setComponent(componet);
			Uri uri = intent.getData();

			// 当intent中的uri中包含tel:的时候为真
			if (uri != null && uri.toString().contains("tel:")) {
				isDialApp = true;
			} else {
				String[] specString = null;
				try {
					specString = context.getResources()
							.getStringArray(
									R.array.patch_not_show_in_confirm_dialog);
				} catch (Throwable e) {
					e.printStackTrace();
				}

				isDialApp = contains(intent, specString);

			}
		}

		return isDialApp;
	}

	/**
	 * 检查pkg和cls对应的程序是否为短信程序
	 * 
	 * @param context
	 * @param pkg
	 * @param cls
	 * @return
	 */
	public static boolean isMessageApp(Context context, String pkg, String cls) {

		// Same approach as isDialApp, but it checks the intent type first, then the two messaging
		// arrays.
		boolean isMessageApp = false;
		if (context != null && pkg != null && !pkg.equals("") && cls != null
				&& !cls.equals("")) {
			ComponentName componet = new ComponentName(pkg, cls);
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			intent.setComponent(componet);
			String type = intent.getType();

			// 当intent中的type中包含vnd.android-dir/mms-sms的时候为真
			if (type != null && type.contains("vnd.android-dir/mms-sms")) {
				isMessageApp = true;
			} else {

				String[] specString = null;
				String[] pkgString = null;
				try {
					specString = context
							.getResources()
							.getStringArray(
									R.array.patch_not_show_in_confirm_dialog_messageapp);
					pkgString = context
							.getResources()
							.getStringArray(
									R.array.patch_not_show_in_confirm_dialog_messageapp_pkg);

				} catch (Throwable e) {
					e.printStackTrace();
				}
				// Either an exact package match or a substring match in the intent's URI text is
				// enough.
				isMessageApp = equals(intent, pkgString) || contains(intent, specString);
			}
		}

		return isMessageApp;
	}

	/**
	 * 检查intent中是否存在strings数组中的关键字，存在就返回true
	 * 
	 * @param pIntent
	 * @param strings
	 * @return
	 */
	private static boolean contains(Intent pIntent, String[] strings) {
		// Substring-matches each entry against the intent's toUri(0) text, which includes the
		// component's package and class. An empty entry therefore matches any intent, and a null
		// array or intent gives false.
		boolean result = false;
		if (strings == null || pIntent == null) {
			return result;
		}

		String suri = null;
		try {
			suri = pIntent.toUri(0);
		} catch (Exception e) {
			e.printStackTrace();
			return result;
		}

		for (String s : strings) {
			// Once result becomes true it stays true through the rest of the loop.
			result |= suri.contains(s);
		}
		return result;
	}

	/**
	 * 检查intent的组件包名是否等于strings数组中的某一项，相等就返回true
	 * 
	 * @param pIntent
	 * @param strings
	 * @return
	 */
	private static boolean equals(Intent pIntent, String[] strings) {
		// Exact comparison of the component's package name; a missing component or a null array
		// gives false.
		boolean result = false;
		if (strings == null || pIntent == null) {
			return result;
		}
		try {

			String spkg = null;
			ComponentName cmp = pIntent.getComponent();
			if (cmp != null) {
				spkg = cmp.getPackageName();
			}

			if (spkg == null) {
				return result;
			}

			for (String s : strings) {
				result |= spkg.equals(s);
			}

		} catch (Exception e) {
			e.printStackTrace();
			return result;
		}
		return result;
	}

	/**
	 * True only when startActivity returns without throwing. A null URL returns false without
	 * attempting a launch.
	 */
	public static boolean gotoBrowser(Context context, String urlString) {
		boolean isIntentSafe = false;
		if (urlString != null) { // 空网址直接不打开
			Uri uri = Uri.parse(urlString);
			if (uri != null) {
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					context.startActivity(intent);
					isIntentSafe = true;
				} catch (android.content.ActivityNotFoundException ane) {
					isIntentSafe = false;
				} catch (Exception e) {
					isIntentSafe = false;
				}
			}
		}
		return isIntentSafe;
	}

	/**
	 * Restricts the VIEW intent to the PACKAGE store app, so it returns false when that app is
	 * missing and no other handler is used.
	 */
	public static boolean gotoMarket(Context context, String urlString) {
		boolean isIntentSafe = false;
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
		intent.setPackage(PACKAGE);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
			isIntentSafe = true;
		} catch (android.content.ActivityNotFoundException ane) {
			isIntentSafe = false;
		} catch (Exception e) {
			isIntentSafe = false;
		}
		return isIntentSafe;
	}

	/**
	 * 检查目标app是否存在，存在就返回true
	 * 
	 * @param context
	 * @param packageName
	 * @return
	 */
	public static boolean isAppExist(Context context, String packageName) {
		// getPackageInfo throws NameNotFoundException for a package that is not installed, which
		// leaves exist false.
		if (context == null || packageName == null) {
			return false;
		}
		boolean exist = false;
		PackageManager packageManager = context.getPackageManager();
		try {
			packageManager.getPackageInfo(packageName,
					PackageManager.GET_SHARED_LIBRARY_FILES);
			exist = true;
		} catch (NameNotFoundException e) {
		} catch (Exception e) {
		}
		return exist;
	}

	/**
	 * True when at least one activity resolves the intent with the default category; any
	 * exception, including a null context, yields false.
	 */
	public static boolean isIntentAvailable(Context context, Intent intent) {
		boolean result = false;
		try {
			final PackageManager packageManager = context.getPackageManager();
			List<ResolveInfo> list = packageManager.queryIntentActivities(
					intent, PackageManager.MATCH_DEFAULT_ONLY);
			if (list.size() > 0) {
				result = true;
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Null when the package has no launch intent or the lookup throws.
	 */
	public static Intent getIntentByPackageName(Context context,
			String packageName) {
		Intent intent = null;
		try {
			PackageManager packageManager = context.getPackageManager();
			intent = packageManager.getLaunchIntentForPackage(packageName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return intent;

	}

}
