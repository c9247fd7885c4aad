/*
 * Static helpers for package components, installed-app detection, a one-time notification, alarms
 * and theme preview images. isNeedBoardcast combines the storage path, the locker and launcher
 * checks and a marker file written by writeNotifationData, so a notification flow should check it,
 * send, and then write the marker. Preview loading first gets names from the "preview" asset
 * folder or a "detail_preview" string array. It then opens each name from assets/preview, the
 * asset root or res/raw, in that order, and decodes it into a Bitmap.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.evrotia.goscreenlock.bigtheme.colorbox.ViewPageActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 组件管理
 *
 */
public class ComponentUtils {

	/**
	 * 禁用一个Component
	 */
	public static void disableComponent(Context context, String packageName,
			String className) {
		final ComponentName cn = new ComponentName(packageName, className);
		context.getPackageManager().setComponentEnabledSetting(cn,
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);
	}

	/**
	 * 启用一个Component
	 */
	public static void enableComponent(Context context, String packageName,
			String className) {
		// Sets the ENABLED state explicitly, not DEFAULT, so the manifest value is overridden.
		// DONT_KILL_APP keeps the calling process running.
		final ComponentName cn = new ComponentName(packageName, className);
		context.getPackageManager().setComponentEnabledSetting(cn,
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);
	}

	/**
	 * 从raw资源中读取uid，读取失败时返回"200"
	 */
	public static String getUid(Context context) {
		// Reads at most 64 bytes in a single read call, copies exactly the bytes read, decodes
		// them with the platform default charset and trims whitespace. Only an IOException yields
		// "200"; the stream is closed in finally either way.
		InputStream in = null;
		String uid = null;
		in = context.getResources().openRawResource(R.raw.uid);
		byte[] buffer = new byte[64];
		try {

			int readTotal = in.read(buffer);
			byte[] nowBytes = new byte[readTotal];
			for (int i = 0; i < readTotal; i++) {
				nowBytes[i] = buffer[i];
			}
			uid = new String(nowBytes);
			uid = uid.trim();
		} catch (IOException err) {
			err.printStackTrace();
			uid = "200";
		} finally {
			try {
				in.close();
				in = null;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return uid;
	}

	/**
	 * 发送一个通知
	 * 
	 * @param contentTitle
	 *            标题
	 * @param requestCode
	 *            通知的id
	 */
	public static void sendNotification(Context context, int iconId, CharSequence contentTitle, int requestCode) {
		// Tapping the notification opens ViewPageActivity with "type_download_launcher" set to 1.
		// NEW_TASK is needed because the context may not be an activity, and FLAG_AUTO_CANCEL
		// removes the notification on tap. requestCode is the notification id, so a second call
		// with the same id replaces the first. Any exception is printed and nothing is shown.
		try {
			Intent startIntent = new Intent(context, ViewPageActivity.class);
			startIntent.putExtra("type_download_launcher", 1);
			startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Log.d("ComponentUtils","sendNotification start");
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, startIntent, 0);
			Notification notification = new Notification(iconId, contentTitle, System.currentTimeMillis());
			notification.setLatestEventInfo(context, context.getResources().getString(R.string.app_name),
					context.getResources().getString(R.string.gun_go_lanuncher), contentIntent);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			NotificationManager nm = (NotificationManager) context
					.getSystemService(Context.NOTIFICATION_SERVICE);
			nm.notify(requestCode, notification);
			Log.d("ComponentUtils","sendNotification end");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回可写文件的路径 如果Sd卡可用返回Sd卡根目录成: /mnt/sdcard/GOLockerTheme/
	 * 否则 如果Sd卡不可用则返回Null.
	 * 
	 * @param context The app Context-able object.
	 * @return The absolute path of the application can write file.
	 */
	public static String getFilePath(Context context) {
		// Returns null unless the external storage state is MEDIA_MOUNTED. Otherwise it returns
		// the storage root plus "/GOLockerTheme/", which ends in a slash so callers such as
		// isNeedBoardcast can append a file name directly.
		String state = Environment.getExternalStorageState();
		String filePath = null;
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			filePath = Environment.getExternalStorageDirectory().getPath() + "/GOLockerTheme/";
		}
		return filePath;
	}

	/**
	 * 调度下一次检测
	 */
	public static void scheduleNextCheck(Context context, long nextTime, String name) {
		try {
			AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			// The broadcast action is this app's package name with name appended; for example,
			// package "p" and name ".check" give "p.check". The alarm fires nextTime milliseconds
			// from now and wakes the device. Each distinct name gets its own alarm, while
			// repeating a name replaces the pending one.
			long triggerAtTime = System.currentTimeMillis() + nextTime;
			Log.d("ComponentUtils","action : " + context.getApplicationInfo().packageName + name);
			Intent sIntent = new Intent(context.getApplicationInfo().packageName + name);
			am.set(AlarmManager.RTC_WAKEUP, triggerAtTime, PendingIntent.getBroadcast(context
					.getApplicationContext(), 1, sIntent, 0));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d("ComponentUtils","scheduleNext end");
	}

	/**
	 * 将当前包名存入文件以防重复推送
	 */
	public static boolean writeNotifationData(String filePath, Context context) {
		// Creates the directory chain if needed, then overwrites NotificationInfo.txt with this
		// package name. It always returns true, and errors are only printed; the file's existence
		// is what isNeedBoardcast later tests.
		File file = new File(filePath);
		if (!file.exists()) {
			file.mkdirs();
		}
		file = new File(filePath, "NotificationInfo.txt");
		FileOutputStream fout = null;
		try {
			fout = new FileOutputStream(file);
			Log.d("ComponentUtils","LauncherReceiver: " + context.getApplicationInfo().packageName);
			fout.write(context.getApplicationInfo().packageName.getBytes());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fout != null) {
					fout.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	/**
	 * 检测GO锁屏的安装
	 */
	public static boolean isExistLocker(Context context) {
		// True if any activity answers the filter action in the default category, or if either of
		// the two packages is installed. The checks stop at the first match.
		if (isExistAppByFilter(
				"com.evrotia.goscreenlock.theme.filter",
				context)
				|| isExistAppByPkgName("com.evrotia.goscreenlock",
						context)
				|| isExistAppByPkgName("com.sytadex.go.launker", context)) {
			return true;
		}
		return false;
	}

	/**
	 * Installed means createPackageContext succeeds. The context is discarded; only success versus
	 * NameNotFoundException matters.
	 */
	private static boolean isExistAppByPkgName(String pkgName, Context context) {
		boolean result = false;
		try {
			context.createPackageContext(pkgName,
					Context.CONTEXT_IGNORE_SECURITY);
			result = true;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return result;

	}

	private static boolean isExistAppByFilter(String filterAction,
			Context context) {
		// Any resolving activity, from any package, gives true.
		PackageManager pm = context.getPackageManager();
		Intent in = new Intent(filterAction);
		in.addCategory(Intent.CATEGORY_DEFAULT);
		List<ResolveInfo> ris = pm.queryIntentActivities(in, 0);
		if (ris.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 是否存在Launcher
	 */
	public static boolean isExitsGOLauncher(Context context) {

		// Tries the launcher's own MAIN action first. Only when nothing resolves does it fall back
		// to scanning home-screen activities by package name.
		Intent intent = new Intent(
				"com.sytadex.go.launcherex.MAIN");
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		boolean result = isExitLauncher(context, intent);
		if (!result) {
			result = isExitLauncherByPackage(context, "com.sytadex.go.launcherex");
		}
		return result;

	}

	/**
	 * 通过包名判断当前的包是否是Launcher
	 */
	private static boolean isExitLauncherByPackage(Context context,
			String targetPackageName) {
		final PackageManager packageManager = context.getPackageManager();
		final Intent launcherIntent = new Intent(Intent.ACTION_MAIN);
		launcherIntent.addCategory(Intent.CATEGORY_HOME);

		launcherIntent.addCategory(Intent.CATEGORY_DEFAULT);
		List<ResolveInfo> apps = packageManager.queryIntentActivities(
				launcherIntent, 0);
		// Uses a substring match, so any home activity whose package contains the target, such as
		// the target plus a suffix, counts as found.
		for (int i = 0, count = apps.size(); i < count; i++) {
			final ResolveInfo info = apps.get(i);
			if (info != null && info.activityInfo != null
					&& info.activityInfo.packageName != null
					&& info.activityInfo.packageName.contains(targetPackageName)) {
				return true;
			}
		}
		return false;

	}

	private static boolean isExitLauncher(Context context, Intent intent) {
		List<ResolveInfo> apps = null;
		PackageManager pm = null;

		pm = context.getPackageManager();
		apps = pm.queryIntentActivities(intent, 0);
		// Returns true at the first entry with a non-null package name; an empty list gives false.
		if (apps.size() > 0) {
			for (int i = 0, count = apps.size(); i < count; i++) {
				final ResolveInfo info = apps.get(i);
				if (info != null && info.activityInfo != null
						&& info.activityInfo.packageName != null) {
					return true;
				}
			}
		}
		return false;
	}

	/*
	 * 是否需要分发推送广播
	 * 
	 * boolean true:需要 false:不需要
	 */
	public static boolean isNeedBoardcast(Context context) {
		// Returns false when storage is unmounted, when the locker or launcher is already
		// installed, or when the marker file from writeNotifationData exists. It returns true only
		// when all four checks pass.
		String filePath = getFilePath(context);
		Log.d("ComponentUtils","path : " + filePath);
		if (filePath == null || isExistLocker(context)
				|| isExitsGOLauncher(context))
			return false;

		File file = new File(filePath + "NotificationInfo.txt");
		if (file.exists()) {
			return false;
		}
		return true;
	}

	/**
	 * Listing errors are printed and the array fallback is used. Names without "preview" are
	 * dropped, and the result is an empty list rather than null when nothing matches.
	 */
	private static ArrayList getPreviewList(Context context) {
        String[] images = null;
        try {
            images = context.getAssets().list("preview");
        } catch(Exception e) {
            e.printStackTrace();
        }
        if (images == null || images.length == 0) {
            try {
                // getThemeResId returns 0 when the name does not resolve. getStringArray then
                // throws, which is caught and leaves images unchanged.
                int id = getThemeResId(context, "array", "detail_preview");
                images = context.getResources().getStringArray(id);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        ArrayList imageList = new ArrayList();
        if (images != null && images.length > 0) {
            for (int i=0; i<images.length; i++) {
                String nm = images[i];
                if (nm.contains("preview")) {
                    imageList.add(nm);
                }
            }
        }
        return imageList;
    }

    private static int getThemeResId(Context context, String type, String name) {
        int sourceId = 0;
        try {
            // Builds a fully qualified name such as "pkg:array/detail_preview", so getIdentifier
            // needs no separate type or package arguments. It returns 0 when nothing matches.
            String sourceName = context.getPackageName() + ":" + type + "/" + name;
            sourceId = context.getResources().getIdentifier(sourceName, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sourceId;
    }

    private static InputStream getThemeRawInputStream(Context context, int sourceId) {
        InputStream is = null;
        try {
            is = context.getResources().openRawResource(sourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Each fallback runs only when the previous open failed. The stream is decoded twice: first
     * with inJustDecodeBounds, which reads only the dimensions, then after reset for the real
     * image. Any failure yields null, which getPreviewBitmaps skips.
     */
    private static Bitmap getPreViewImage(Context context, String name) {
        InputStream is = null;
        try {
            is = context.getAssets().open("preview/" + name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (is == null) {
            try {
                is = context.getAssets().open(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (is == null) {
            // 从res/raw中去
            int id = getThemeResId(context, "raw", name);
            is = getThemeRawInputStream(context, id);
        }
        Bitmap image = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            is.reset();
            options.inJustDecodeBounds = false;
            image = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return image;
    }

    /**
     * Keeps the order of the name list and leaves out images that fail to load, so the result may
     * be shorter than the list. It is empty, never null, when nothing loads.
     */
    public static ArrayList getPreviewBitmaps(Context context) {
        ArrayList bitmaps = new ArrayList();
        ArrayList list = getPreviewList(context);
        if (list != null && list.size() > 0) {
            for (int i=0; i<list.size(); i++) {
                String name = (String)list.get(i);
                Bitmap bitmap = getPreViewImage(context, name);
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
        }
        return bitmaps;
    }
}
