/*
 * Checks whether each of three fixed packages is installed, true when getPackageInfo finds it and
 * false on NameNotFoundException, and can launch a fixed activity in one of them.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;

public class GoBigThemeUtils {

	public static boolean isGoLauncherExist(Context context) {
		boolean isExist = false;
		PackageManager pack = context.getPackageManager();
		try {
			pack.getPackageInfo("com.sytadex.go.launcherex", 0);
			isExist = true;
		} catch (NameNotFoundException e) {

		}
		return isExist;
	}

	public static boolean isGoSmsExist(Context context) {
		boolean isExist = false;
		PackageManager pack = context.getPackageManager();
		try {
			pack.getPackageInfo("com.jb.gosms", 0);
			isExist = true;
		} catch (NameNotFoundException e) {

		}
		return isExist;
	}

	public static boolean isGoLockExist(Context context) {
		boolean isExist = false;
		PackageManager pack = context.getPackageManager();
		try {
			pack.getPackageInfo("com.evrotia.goscreenlock", 0);
			isExist = true;
		} catch (NameNotFoundException e) {

		}
		return isExist;
	}


	/**
	 * The launch intent is used only to confirm that the package is installed and launchable; its
	 * target is then replaced with a fixed activity class. Exceptions from startActivity propagate
	 * to the caller, and nothing happens when no launch intent exists.
	 */
	public static void startGOSms(Context context){

        Intent intent = null;
        PackageManager manager = context.getPackageManager();
        intent = manager.getLaunchIntentForPackage("com.jb.gosms");

        if (intent != null) {
            intent.setClassName("com.jb.gosms", "com.jb.gosms.ui.mainscreen.GoSmsMainActivity");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(intent);
        }
	}
}
