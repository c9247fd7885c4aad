/*
 * Opens store pages, with Google Play preferred and a browser as fallback, and launches APK
 * installs. It also checks whether a package is installed, reads its version, and keeps install
 * and purchase flags in a preference file named after this package. Every startActivity call in
 * this file sits inside a try block, so launch failures are caught and logged or returned as false
 * instead of thrown. The store and browser launches add FLAG_ACTIVITY_NEW_TASK, so a non-Activity
 * context is accepted.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.Locale;

public class Utils {
	
	public static final String GOODPLAY_PACKAGENAME = "com.android.vending";
	public static final String GOKEYBOARD_PACKAGENAME = "com.jb.gokeyboard";
	public static final String INAPP_BILLING_SERVICE_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
	public static void goToGoogleMarketDetailsByPackageName(Context context, String pkgName){
		String uri = "market://details?id="+pkgName;
		gotoGoogleMarket(context, uri);
	}
	
	public static void gotoGoogleMarket(Context context, String uri){
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		// Restricting the intent to the Play Store package means no other app is offered; without
		// it the launch fails and the result is dropped.
		intent.setPackage(GOODPLAY_PACKAGENAME);
		startActivitySafely(context, intent);
	}
	/**
	 * Returns false for a null context or intent or for any exception, and true only once
	 * startActivity returns. The caller's intent is changed by adding FLAG_ACTIVITY_NEW_TASK.
	 */
	public static boolean startActivitySafely(Context context, Intent intent){
		boolean success = false;
		if(context == null || intent == null){
			return success;
		}
		try {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			success=true;
		} catch (Exception e) {
			
		}
		return success ;
	}
	
	public static boolean hasInstallByPackageName(Context context, String packageName) {
		boolean has = false ;
		if(context == null) {
			return has;
		} 
		try{
			// An unknown package throws NameNotFoundException, and any caught exception leaves the
			// result false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			has = true;
		} catch (Exception e){
			e.printStackTrace();
		}
		return has ;
	}
	
	/**
	 * Uses the market URL when the Play Store package is installed and the web URL otherwise;
	 * neither launch result is returned.
	 */
	public static void gotoGooglePaly(Context context,String market,String webViewUrl) {
		boolean isHasGooglePlay = hasInstallByPackageName(context,GOODPLAY_PACKAGENAME);
		if(isHasGooglePlay){
			gotoMarket(context, market);
		} else {
			gotoBrowser(context,webViewUrl);
		}
	}
	
	public static void gotoGooglePaly(Context context) {
		boolean isHasGooglePlay = hasInstallByPackageName(context,GOODPLAY_PACKAGENAME);
		if(isHasGooglePlay){
			// Both branches point to the same app page with the same referrer query string, once
			// as a market URI and once as a web URL.
			gotoMarket(context, "market://details?id=com.jb.gokeyboard"
					+ "&referrer=utm_source%3DgetJarTheme%26utm_medium%3Dhyperlink%26utm_campaign%3DgetFromTheme");
		} else {
			gotoBrowser(context,"https://play.google.com/store/apps/details?id=com.jb.gokeyboard"
					+ "&referrer=utm_source%3DgetJarTheme%26utm_medium%3Dhyperlink%26utm_campaign%3DgetFromTheme");
		}
	}
	
	public static boolean gotoMarket(Context context, String url){
    	// Starts as true and is cleared only in the catch blocks, so true means startActivity
    	// returned.
    	boolean success = true ;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(GOODPLAY_PACKAGENAME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
			context.startActivity(intent);
		} catch (android.content.ActivityNotFoundException ex) {
			success = false ;
			ex.printStackTrace();
		} catch (Exception e) {
			success = false ;
			e.printStackTrace();
		}
        return success;
    }
	
	public static boolean gotoBrowser( Context context,String url){
    	boolean success = false; 
        Uri uri = Uri.parse(url);  
        if(uri != null){
        	final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
				context.startActivity(intent);
				success = true ;
			} catch (android.content.ActivityNotFoundException ex) {
				ex.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
        return success ;
    }
	
	/**
	 * Reads the fixed keyboard package constant, not the caller's package, and returns "" when it
	 * is not installed; only versionName is used from the fetched info.
	 */
	public static String getVersionName(Context context) {
        String version = "";
        try {
        	PackageInfo info = context.getPackageManager().getPackageInfo(GOKEYBOARD_PACKAGENAME ,PackageManager.GET_SIGNATURES);
            version = info.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }
	public static int getVersionCode(Context context, String packageName){
    	// Stays -1 when the package is not installed.
    	int versionCode = -1;
    	try {
        	PackageInfo info = context.getPackageManager().getPackageInfo(packageName ,PackageManager.GET_SIGNATURES);
            versionCode = info.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
	public static int getAndroidSystemVersion(){
		return Build.VERSION.SDK_INT;
	}
	
	public static String getAndroidVersion(){
		return "1.0";
	} 
	
	public static String getLanguage(){
		return Locale.getDefault().getLanguage();
	}
	public static void setupAPK(File file,Context context) {
        try {
            Intent intent= new Intent(Intent.ACTION_VIEW);  
            // Builds a file URI with the package-archive MIME type, and any failure is swallowed.
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
	
	public static boolean isBothNotInstalled(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE);
		// Defaults to false while nothing has been stored.
		boolean notInstalled = prefs.getBoolean("isBothNotInstalled", false);
		return notInstalled;
	}
	public static void setIsBothNotInstalled(Context context, boolean notInstalled) {
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE);
		// Only the first value ever set is stored
		if (!prefs.contains("isBothNotInstalled")) {
			prefs.edit().putBoolean("isBothNotInstalled", notInstalled).commit();
		}
		
	}
	/**
	 * Unlike setIsBothNotInstalled, this overwrites the value on each call; isPurchased reads it
	 * back with a default of false.
	 */
	public static void setIsPurchased(Context context, boolean isPurchased) {
		SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putBoolean("purchased", isPurchased);
		editor.commit();
	}
	
	public static boolean isPurchased(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE);
		return preferences.getBoolean("purchased", false);
	}
}
