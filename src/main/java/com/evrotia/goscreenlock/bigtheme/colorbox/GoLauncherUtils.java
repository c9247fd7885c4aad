/*
 * Finds the launcher, checks whether it is running, starts it, and starts its download. The Result
 * filled by isGoLauncherExist gives startGoLauncher its package and component.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

/**
 * Finds GO Launcher (by its MAIN action, else by its packages), tells whether it runs, starts it
 * and opens its download.
 */
public class GoLauncherUtils {

	/**
	 * The store link for the launcher's main package.
	 */
	private static final String MARKET_LINK = "market://details?id=" + Constants.PACKAGE_LAUNCHER;

	public static Result isGoLauncherExist(Context context) {
		Result result = new Result();
		Intent intent = new Intent(Constants.GO_LAUNCHER_INTENT);
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		// Looks for an activity that answers the launcher's action with the DEFAULT category.
		List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
		if (infos != null && infos.size() > 0) {
			// Only the first match is used. Only this path sets componentName.
			ResolveInfo info = infos.get(0);
			result.isExist = true;
			result.packageName = info.activityInfo.packageName;
			result.componentName = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
		} else if (Machine.isApkExist(context, Constants.PACKAGE_LAUNCHER)) {
			result.isExist = true;
			result.packageName = Constants.PACKAGE_LAUNCHER;
		} else if (Machine.isApkExist(context, Constants.PACKAGE_LAUNCHER_ZH)) {
			result.isExist = true;
			result.packageName = Constants.PACKAGE_LAUNCHER_ZH;
		}
		return result;
	}

	public static boolean isGoLauncherRunning(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (ActivityManager.RunningAppProcessInfo process : processes) {
				// A prefix match, so process names made of the package plus a suffix also count.
				if (process.processName != null && process.processName.startsWith(Constants.PACKAGE_LAUNCHER)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Starts the given component, else the package's launch activity; throws when neither exists. */
	public static void startGoLauncher(Context context, String packageName, ComponentName componentName) {
		Intent intent;
		if (componentName != null) {
			// The known component is started with the launcher's action.
			intent = new Intent(Constants.GO_LAUNCHER_INTENT);
			intent.setComponent(componentName);
		} else {
			// Without a component, falls back to the package's launch intent.
			intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
			if (intent == null) {
				throw new ActivityNotFoundException(packageName);
			}
		}
		// NEW_TASK lets callers that are not activities start it.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** An empty url opens the store's page; any other url is downloaded by GoDownloadService. */
	public static void downloadGoLauncher(Context context, String url) {
		// A null, empty or whitespace-only URL sends the user to the store instead.
		if (url == null || url.trim().length() == 0) {
			Utils.gotoGooglePaly(context, MARKET_LINK,
					"https://play.google.com/store/apps/details?id=" + Constants.PACKAGE_LAUNCHER);
			return;
		}
		Intent intent = new Intent(context, GoDownloadService.class);
		intent.putExtra(Constants.DOWNLOAD_URL_KEY, url);
		// The download is always saved under the same file name, and an earlier download is
		// overwritten.
		intent.putExtra(Constants.DOWNLOAD_FILENAME_KEY, "GOLauncherEX.apk");
		context.startService(intent);
	}
}
