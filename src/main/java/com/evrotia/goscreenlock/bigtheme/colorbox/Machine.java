/*
 * Static helpers for an Android app: they look up installed packages and their version codes or
 * names, read the Android ID, the SIM or locale country and a uid from a raw resource, and start
 * activities for a browser URI, a store URI, a toast, an update dialog or a clock app. No state is
 * kept between calls apart from constants. Several methods pick a Context in a fixed order:
 * AppContext.getContext(), then AppContext.getFallbackContext(), then the caller's argument,
 * though isHighVipUser tries its argument first. Every activity start adds FLAG_ACTIVITY_NEW_TASK
 * so it can run from a non-activity context.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.sytadex.go.launcherex.theme.cover.ToastActivity;
import com.sytadex.go.launcherex.theme.cover.AppContext;
import com.sytadex.go.launcherex.theme.cover.util.LogUtil;
import com.evrotia.goscreenlock.bigtheme.colorbox.util.AlarmClockNameBean;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Machine {
	/**
	 * Only level 2 is read here, and it is encrypted with the Android ID before being used as a
	 * preference key.
	 */
	public static final String THEME_CUSTOMER_LEVEL_1  = "theme_customer_level_1";
	public static final String THEME_CUSTOMER_LEVEL_2  = "theme_customer_level_2";
	private static final String DEFAULT_ID = "default.device@mail.example";
	/**
	 * IS_JELLY_BEAN_3 decides in showToast whether ToastActivity is started instead of showing a
	 * Toast directly.
	 */
	public static final boolean IS_JELLY_BEAN_3 = Build.VERSION.SDK_INT >= 18;
	public static final boolean IS_KITKAT = Build.VERSION.SDK_INT >= 19;
	private static final int VERSONCODE = 169;
	/**
	 * Threshold for isVersion405: an installed version code of 292 returns false, while 293 or
	 * more returns true.
	 */
	private static final int SUPPORT_MIDDLE_VERSONCODE = 293;

	/**
	 * Returns true only when the package is installed and the most recent running task's top
	 * activity belongs to it; any exception, including a missing package, gives false.
	 */
	public static boolean isTopActivity(Context context, String packageName) {

		PackageManager pkgManager = context.getPackageManager();
		try {
			// The result is discarded, because the call only serves as an existence check that
			// throws for an uninstalled package.
			pkgManager
					.getPackageInfo(
							packageName,
							PackageManager.GET_CONFIGURATIONS);

			ActivityManager activityManager = (ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE);

			// Asking for one task limits the list to the most recent task, and an empty list falls
			// through to false.
			List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager
					.getRunningTasks(1);

			if (runningTaskInfo.size() > 0
					&& packageName.equals(runningTaskInfo
							.get(0).topActivity.getPackageName())) {

				return true;
			}
		} catch (Exception e) {
			return false;
		}

		return false;
	}

	/**
	 * 判断GO桌面版本是否是4.05及以上（查询失败时也返回true）
	 */
	public static boolean isVersion405(Context aContext) {
		try {
			PackageManager pm = aContext.getPackageManager();
			PackageInfo pi = pm.getPackageInfo("com.sytadex.go.launcherex", PackageManager.GET_CONFIGURATIONS);
			if (pi.versionCode < SUPPORT_MIDDLE_VERSONCODE) {
				return false;
			}
		} catch (Exception e) {
		}
		return true;
	}

	/**
	 * 弹出升级对话框
	 */
	public static void showUpdateDialog(Context aContex) {
		try {
			// Start failures are swallowed, so the caller gets no signal.
			Intent intent = new Intent(aContex, UpdateDialog.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			aContex.startActivity(intent);
		} catch (Exception e) {
		}
	}
	
	/**
	 * 获取机器的AndroidID
	 */
	public static String getAndroidId(){
		// Passing null means only the two AppContext contexts are tried.
		return getAndroidId(null);
	}
	
	public static String getAndroidId(Context ctx){
		String deviceId = null;
		// The app-wide contexts take priority, and ctx is used only when both are null; with no
		// context at all, or if the settings lookup throws, DEFAULT_ID is returned.
		Context context = AppContext.getContext();
		if (context == null) {
			context = AppContext.getFallbackContext();
		}
		if (context == null) {
			context = ctx;
		}		
		try {

			if (context == null) {
				deviceId = DEFAULT_ID;
			} else {
				deviceId = Settings.Secure.getString(
						context.getContentResolver(),
				        Settings.Secure.ANDROID_ID); 
			}
		
		} catch (Exception e) {
			LogUtil.log("Crytor", e);
			deviceId = DEFAULT_ID;
		}
		return deviceId;
	}
	
	/**
	 * Returns true only when the launcher package's context can be created and its
	 * "theme_paid_status" preferences hold any non-null value under the key from encrypting
	 * THEME_CUSTOMER_LEVEL_2 with this device's Android ID. The stored value itself is not
	 * checked, and any exception yields false.
	 */
	public static boolean isHighVipUser(Context aContext){
		boolean isHigh = false;		
		
		Context context = aContext;
		if (context == null) {
			context = AppContext.getContext();
			if (context == null) {
				context = AppContext.getFallbackContext();
			}
		}
		
		if (context != null) {		
			try {
				String deviceId = Settings.Secure.getString(
						context.getContentResolver(),
				        Settings.Secure.ANDROID_ID); 
				// Reading another package's preferences needs that package's context, and a null
				// result leaves isHigh false.
				Context remoteContext = GetGOUidUtil.createRemoteContext(context, "com.sytadex.go.launcherex");
				if (remoteContext != null) {					
					SharedPreferences shared = remoteContext.getSharedPreferences("theme_paid_status",
									Context.MODE_WORLD_READABLE);
					String temp = CryptTool.encrypt(THEME_CUSTOMER_LEVEL_2,
							deviceId);
					String sValue = shared.getString(temp, null);
					if (sValue != null) {
						isHigh = true;
					} 				 
				}
			} catch (Exception e){
			}
		}
		return isHigh;
	}
	
	public static void showToast(String aString){
		try {
			Context context = AppContext.getContext();
			if (context == null) {
				context = AppContext.getFallbackContext();
			}
			
			if (context != null) {
			// On API 18 and above the text goes as the "stringId" extra to ToastActivity; below
			// that a long Toast is shown directly. Any failure is ignored.
			if (IS_JELLY_BEAN_3) {
				Intent intent = new Intent(context, ToastActivity.class);
				intent.putExtra("stringId", aString);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			} else {
					Toast.makeText(context, aString, Toast.LENGTH_LONG).show();
				}
			}
		} catch(Exception e) {
			
		}
	}
	
	public static void gotoBrowser(Context context, String pkg) {
		 
		// Despite its name, pkg is parsed as a URI for ACTION_VIEW, and null, empty or blank
		// strings are rejected before parsing.
		Log.i("aremo", "gotoBrowser pkg 1"+pkg);
		if (context != null && pkg != null
				&& !"".equals(pkg.trim())) {
			Uri uri = Uri.parse(pkg);
			if (uri != null) {
				Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
				webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					// Only ActivityNotFoundException is caught here, so other start failures reach
					// the caller.
					context.startActivity(webIntent);
				} catch (ActivityNotFoundException e) {					 
					e.printStackTrace();
				}
			}
		} else {
			Log.i("aremo", "gotoBrowser pkg 2");
		}
	}
	
	/**
	 * Returns true only if startActivity returns normally; setPackage pins the view intent to one
	 * package, so when that package has no matching activity the start throws and false is
	 * returned.
	 */
	public static boolean gotoMarket(Context context, String pkg) {
		boolean mReturn = false;

		if (context != null && pkg != null && !"".equals(pkg.trim())) {
			Intent intent = new Intent("android.intent.action.VIEW",
					android.net.Uri.parse(pkg));
			intent.setPackage("com.android.vending");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(intent);
				mReturn = true;
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return mReturn;
	}
	
	public static boolean isApkExist(Context context, String pkg) {
		 boolean hasApk = false;
		 if(context!=null && pkg!=null && !"".equals(pkg)) {
			  try {			   
			   // GET_UNINSTALLED_PACKAGES also matches packages removed but with their data kept.
			   context.getPackageManager().getApplicationInfo(pkg,
					   PackageManager.GET_UNINSTALLED_PACKAGES);
			   hasApk = true;
			  } catch (NameNotFoundException e) {
			   
			  }
		 } 
		 return hasApk;
	} 

	/** 获取手机的国家*/
	public static String getCountry(Context context) {
		String country = null;
		try {
			TelephonyManager tele = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (tele != null) {
				// A missing service or any throwable leaves country null.
				country = tele.getSimCountryIso().toLowerCase();
			}
		} catch (Throwable e) {

		}
		// A null or empty SIM value falls back to the default locale, so locale en_US gives "us";
		// the result can still be empty if the locale has no country.
		if (country == null || country.equals("")) {
			Locale locale = Locale.getDefault();
			country = locale.getCountry().toLowerCase();
		}

		return country;
	}

	/** 从raw资源读取uid，读取失败时返回"200" */
	public static String getUid(Context context){
		String uidString = "200";
		if(context!=null){
			InputStream inputStream = context.getResources().
					openRawResource(R.raw.uid);
			try {				
				 // A single read of at most 64 bytes is done, so longer content is cut off; the
				 // bytes are decoded with the default charset and trimmed, so "123\n" gives "123".
				 byte[] bytes = new byte[64];				
				 int readLength = inputStream.read(bytes);
				 if(readLength>0){
					 String uid = new String(bytes, 0, readLength).trim();
					 uidString = uid;
				 }			 
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}				
			}
		}
		
		return uidString;
	}

	/**
	 * 根据包名获取版本号
	 */
	public static int getVersionCodeByPkgName(Context context, String pkgname){
		int code = 0;
		// A null name or an unknown package gives 0, and context must be non-null whenever pkgname
		// is set.
		if (pkgname != null) {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi;
			try {
				pi = pm.getPackageInfo(pkgname, 0);
				code = pi.versionCode;
			} catch (NameNotFoundException e) {
			}
			
		}
		
		
		return code;
	}
	/**
	 * 根据包名获取版本名
	 * @param pkgname 包名
	 */
	public static String getVersionNameByPkgName(Context context, String pkgname) {
		String name = "0.0";
		if (pkgname != null) {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi;
			try {
				pi = pm.getPackageInfo(pkgname, 0);
				name = pi.versionName;
			}	 catch (NameNotFoundException e1) {
				e1.printStackTrace();
			}
		}
		return name;
	}
	
	/**
	 * Walks the AlarmClockNameBean list in order and skips packages that are not installed. For
	 * the first installed one it tries the named activity, then the extra activity if one is set,
	 * then startMainClock. The loop breaks after that package even if every attempt fails.
	 */
	public static void gotoAlarm(Context context) {
		if(context!=null) {
			 Intent intent = new Intent();
			 PackageManager packageManager = context.getPackageManager();
			 // A fresh bean is built only to read its mList field.
			 ArrayList<AlarmClockNameBean> list = (ArrayList<AlarmClockNameBean>) new AlarmClockNameBean().mList;
			 for (int i = 0; i < list.size(); i++) {
				 AlarmClockNameBean bean = list.get(i);
				 
				 try {
					 packageManager.getPackageInfo(bean.getPackageName(), PackageManager.GET_UNINSTALLED_PACKAGES );
				 } catch (Exception e) {
					Log.i("aremo","Exception a ");
					continue;
				 }
				 ComponentName componentName = new ComponentName(bean.getPackageName(), bean.getTotalName());
				 // For each installed package the intent is rebuilt as ACTION_MAIN for the exact
				 // component, and the launcher category is added only when isHasCat is true.
				 intent = new Intent(Intent.ACTION_MAIN);
				 intent.setComponent(componentName);
				 if(bean.isHasCat()) {
					 intent.addCategory(Intent.CATEGORY_LAUNCHER);
				 }
				 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				 try {
					context.startActivity(intent);
					break;
				} catch (Exception e) {
					if(bean.getExtraActivityName()!=null) {
						// The retry reuses the same intent, keeping its action, category and
						// flags, with only the component swapped.
						intent.setComponent(new ComponentName(bean.getPackageName(), bean.getExtraActivityName()));
						 try {
							context.startActivity(intent);
							break;
						} catch (Exception e2) {
							startMainClock(context, packageManager, bean);
							break;						}
					}else {
						startMainClock(context, packageManager, bean);
						break;
					}
				}
				
			}
		}
	}
	
	/**
	 * Queries the bean's package for launcher activities and starts the first result by class
	 * name; an empty result does nothing, and start failures are swallowed.
	 */
	private static void startMainClock(Context context, PackageManager packageManager, AlarmClockNameBean alarmClockNameBean) {
		if(context!=null && packageManager!=null) {
			Intent intent = new Intent();
			Intent intent2 = new Intent(Intent.ACTION_MAIN, null);
            intent2.addCategory(Intent.CATEGORY_LAUNCHER);
            intent2.setPackage(alarmClockNameBean.getPackageName());
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent2, 0);
            if (list!=null && list.size()>0) {
				ResolveInfo ri = list.get(0);
				// This intent carries no action or category, only the explicit class and NEW_TASK.
				intent.setClassName(alarmClockNameBean.getPackageName(), ri.activityInfo.name);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                }
			}
		}
		
	}
	
	   /**
	    * True only for exact matches of zh_CN or zh_TW, so plain zh or zh_HK give false.
	    */
	   public static boolean isChinese(Context context) {
	        return context.getResources().getConfiguration().locale.equals(Locale.SIMPLIFIED_CHINESE) || context.getResources().getConfiguration().locale.equals(Locale.TRADITIONAL_CHINESE);
	    }
}
