/*
 * Keeps theme flags and one-off statistics markers in three private SharedPreferences files. It
 * also sends broadcasts that ask another app to apply or show this package's theme, and it opens
 * the uninstall screen or store pages or checks for a running service. Each accessor opens its
 * file fresh, and every setter writes with commit(), so the value is on disk before the setter
 * returns. The three statistics "unsend" flags and the first-open flag default to true, while the
 * apply and ever-used flags default to false. Each broadcast except the start-themes one names
 * this package under "pkgname".
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.widget.Toast;

import java.util.List;

public class ThemeUtils {
	/**
	 * Names of the three preference files; in this class each key below is read and written in
	 * exactly one of them.
	 */
	public static final String NAME_THEME = "theme";
	public static final String OPEN_THEME_NAME = "open_theme";
	public static final String STATISTICS_NAME = "activate_theme";
	public static final String KEY_APPLY_CURRENT_THEME = "apply_current_theme";
	public static final String KEY_IS_FIRST_OPEN = "is_first_open";
	public static final String KEY_IS_STATISTICS_ACTIVATE_UNSEND = "is_statistics_activate_unsend";
	public static final String KEY_IS_STATISTICS_APPLY_UNSEND = "is_statistics_apply_unsend";
	public static final String KEY_IS_STATISTICS_DRIVE_INSTALL_UNSEND = "is_statistics_drive_install_unsend";
	public static final String KEY_STATISTICS_CLICK_DOWNLOAD_TIME = "statistics_click_download_time";
	public static final String KEY_EVER_USED = "ever_used";
	/**
	 * commit() writes synchronously and its boolean result is ignored here.
	 */
	public static void setIsFirstOpen(Context context, boolean isFirstOpen) {
		SharedPreferences preferences = context.getSharedPreferences(OPEN_THEME_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean(KEY_IS_FIRST_OPEN, isFirstOpen);
		editor.commit();
	}
	/**
	 * Defaults to true while nothing is stored, so an install reads as a first open until false is
	 * written.
	 */
	public static boolean getIsFirstOpen(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(OPEN_THEME_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(KEY_IS_FIRST_OPEN, true);
	}
	/**
	 * Defaults to true, meaning the event still counts as unsent until the setter stores false.
	 */
	public static boolean getIsStatisticsActivateUnsend(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(STATISTICS_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(KEY_IS_STATISTICS_ACTIVATE_UNSEND, true);
	}
	public static void setIsStatisticsActivateUnsend(Context context, boolean unsend) {
		SharedPreferences preferences = context.getSharedPreferences(STATISTICS_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean(KEY_IS_STATISTICS_ACTIVATE_UNSEND, unsend);
		editor.commit();
	}
	public static boolean getIsStatisticsApplyUnsend(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(STATISTICS_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(KEY_IS_STATISTICS_APPLY_UNSEND, true);
	}
	public static void setIsStatisticsApplyUnsend(Context context, boolean unsend) {
		SharedPreferences preferences = context.getSharedPreferences(STATISTICS_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean(KEY_IS_STATISTICS_APPLY_UNSEND, unsend);
		editor.commit();
	}
	public static boolean getIsStatisticsDriveInstallUnsend(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(STATISTICS_NAME, Context.MODE_PRIVATE);
		return preferences.getBoolean(KEY_IS_STATISTICS_DRIVE_INSTALL_UNSEND, true);
	}
	public static void setIsStatisticsDriveInstallUnsend(Context context, boolean unsend) {
		SharedPreferences preferences = context.getSharedPreferences(STATISTICS_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean(KEY_IS_STATISTICS_DRIVE_INSTALL_UNSEND, unsend);
		editor.commit();
	}
	/**
	 * Returns 0 when no click time has been stored, so 0 marks the absence of a recorded click.
	 */
	public static long getStatisticsClickDownloadTime(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(STATISTICS_NAME, Context.MODE_PRIVATE);
		return preferences.getLong(KEY_STATISTICS_CLICK_DOWNLOAD_TIME, 0);
	}
	public static void setStatisticsClickDownloadTime(Context context, long millis) {
		SharedPreferences preferences = context.getSharedPreferences(STATISTICS_NAME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putLong(KEY_STATISTICS_CLICK_DOWNLOAD_TIME, millis);
		editor.commit();
	}
	/**
	 * This method and inactiveApplyThemeFlag write the same key with true and false, and
	 * getApplyThemeFlag reads it back with a default of false.
	 */
	public static void activeApplyThemeFlag(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(
				NAME_THEME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean(KEY_APPLY_CURRENT_THEME, true);
		editor.commit();
	}
	public static void inactiveApplyThemeFlag(Context context){
		SharedPreferences preferences = context.getSharedPreferences(
				NAME_THEME, Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean(KEY_APPLY_CURRENT_THEME, false);
		editor.commit();
	}
	public static boolean getApplyThemeFlag(Context context){
		SharedPreferences preferences = context.getSharedPreferences(
				NAME_THEME, Context.MODE_PRIVATE);
		return preferences.getBoolean(KEY_APPLY_CURRENT_THEME, false);
	}
	/**
	 * Broadcast of type 1 carrying this package's name; this overload also adds the given package
	 * under "launcher_pkgname".
	 */
	public static void sendApplyThemeBroadcast(Context context, String packageName){
		Intent intent = new Intent("com.sytadex.go.launcherex.MyThemes.mythemeaction");
		intent.putExtra("type", 1);
		intent.putExtra("pkgname", context.getPackageName());
		intent.putExtra("launcher_pkgname", packageName);
		context.sendBroadcast(intent);
	}
	/**
	 * Same action and type 1 as above, but without a "launcher_pkgname" extra.
	 */
	public static void sendApplyThemeBroadcast(Context context) {
		Intent intent = new Intent("com.sytadex.go.launcherex.MyThemes.mythemeaction");
		intent.putExtra("type", 1);
		intent.putExtra("pkgname", context.getPackageName());
		context.sendBroadcast(intent);
	}
	/**
	 * Carries no extras, only the action string.
	 */
	public static void sendStartThemesPanelBroadcast(Context context){
		Intent intent = new Intent("com.sytadex.go.launcherex.action.start_my_themes");
		context.sendBroadcast(intent);
	}
	/**
	 * Carries only this package's name, with no type extra.
	 */
	public static void sendInactiveApplyThemeFlagBroadcast(Context context){
		Intent intent = new Intent("com.sytadex.go.launcherex.action.inactive_apply_theme_flag");
        intent.putExtra("pkgname", context.getPackageName());
		context.sendBroadcast(intent);
	}
	/**
	 * Opens the system uninstall screen for this package through a "package:" URI. No
	 * FLAG_ACTIVITY_NEW_TASK is added and nothing is caught, so a non-Activity context or a
	 * missing handler will throw to the caller.
	 */
	public static void uninstall(Context context) {
		Uri data = Uri.parse("package:" + context.getPackageName());
		context.startActivity(new Intent(Intent.ACTION_DELETE, data));
	}
	
	 /**
	  * Defaults to false; setEverUsed only ever writes true, and no method in this class clears
	  * it.
	  */
	 public static boolean isEverUsed(Context context) {
		 SharedPreferences preferences = context.getSharedPreferences(NAME_THEME, Context.MODE_PRIVATE);
		 return preferences.getBoolean(KEY_EVER_USED, false);
	}
	 public static void setEverUsed(Context context) {
		 SharedPreferences preferences = context.getSharedPreferences(NAME_THEME, Context.MODE_PRIVATE);
		 Editor editor = preferences.edit();
		 editor.putBoolean(KEY_EVER_USED, true);
		 editor.commit();
	}
	 
	 // 跳转韩国Olleh市场
	 public static void gotoKTOllehMarket(Context context)
	 {
		 // The target is resolved by MIME type alone, and the extras are passed through exactly as
		 // given.
		 Intent intent = new Intent(Intent.ACTION_VIEW);
	        intent.setType("vnd.kt.olleh.storefront/detail.kt.olleh.storefront");
	        intent.putExtra("CONTENT_TYPE","APPLICATION"); 
	        intent.putExtra("P_TYPE","c"); 
	        intent.putExtra("P_ID","51200007006933"); 
	        intent.putExtra("N_ID","A002004"); 
	        intent.putExtra("IS_ADULT",""); 
	        intent.putExtra("CAT_TYPE","");
	         // Unlike the two store methods below, this intent has no FLAG_ACTIVITY_NEW_TASK, so
	         // it needs an Activity context; a missing handler shows a long toast instead of
	         // crashing.
	         try {
	             context.startActivity(intent);
	         } catch (ActivityNotFoundException e) {
	    		 Toast.makeText(context, "Not found Olleh Market!", Toast.LENGTH_LONG).show();
	    		 e.printStackTrace();
	         }
	 }
	 // 跳转OZPID
	 public static void gotoOZPID(Context context) {
		 // An explicit package and class name mean only that one component can receive this
		 // intent.
		 Intent intent = new Intent();
		 intent.setClassName("android.lgt.appstore","android.lgt.appstore.Store");
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intent.putExtra("payload","PID=Q04010054489");
         try {
        	 context.startActivity(intent);
         } catch (ActivityNotFoundException e) {
    		 Toast.makeText(context, "Not found OZPID!", Toast.LENGTH_LONG).show();
    		 e.printStackTrace();
         }
	 }
	 // 跳转 KO TS
	 public static void gotoKOTS(Context context){
		 String TSurl="tstore://PRODUCT_VIEW/0000255922/0";
		 Intent intent=new Intent(Intent.ACTION_VIEW,Uri.parse(TSurl));
		 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		 try{
			 context.startActivity(intent);
         } catch (ActivityNotFoundException e) {
        	 try {
        		 Uri uri=Uri.parse("tstore://PRODUCT_VIEW/0000255922/0");
        		 Intent tsIntent=new Intent(Intent.ACTION_VIEW, uri);
        		 tsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(tsIntent);
        	 } catch (ActivityNotFoundException e1) {
        		 Toast.makeText(context, "Not found TS!", Toast.LENGTH_LONG).show();
        		 e1.printStackTrace();
        	 }
         } catch (Exception e){
    		 Toast.makeText(context, "Not found TS!", Toast.LENGTH_LONG).show();
    		 e.printStackTrace();
         }
	 }
	 /**
     * 判断服务是否已经启动
     * 
     * @param context
     * @param className
     *            判断的服务名字
     * @return true 在运行 false 不在运行
     */
    public static boolean isServiceRunning(Context context, String className) {
        // Passing Integer.MAX_VALUE asks for every running service, so no match is missed through
        // truncation. A match needs the exact fully qualified class name: "a.b.FooService" matches
        // only a service whose component class is that string, not "FooService".
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningServiceInfo> serviceList = activityManager
                .getRunningServices(Integer.MAX_VALUE);
        // An empty list returns false at once, skipping the loop.
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            // The first match ends the scan; later entries are not checked.
            if (serviceList.get(i).service.getClassName().equals(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
    
    /**
     * Same action as the apply broadcast but type 2, with no launcher package extra.
     */
    public static void sendJumpToThemeDetailPage(Context context) {
		Intent intent = new Intent("com.sytadex.go.launcherex.MyThemes.mythemeaction");
		intent.putExtra("type", 2);
		intent.putExtra("pkgname", context.getPackageName());
		context.sendBroadcast(intent);
	}
}
