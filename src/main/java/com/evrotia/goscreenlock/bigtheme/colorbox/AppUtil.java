/*
 * Builds and sends broadcasts with the "com.evrotia.goscreenlock.unlock" action, each tagged with
 * this app's package name under "theme". It also offers helpers that give a short vibration and
 * collapse the status bar. The sendUnlockWithIntent overloads encode what should follow the unlock
 * as an integer "type" extra, and they always add the raw action, package and class strings beside
 * it, so a receiver reads the type first and then the matching extras. The methods share no state
 * and can be called in any order.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import java.lang.reflect.Method;

public class AppUtil {

    public static void sendUnlock(Context mContext) {
        Intent i = new Intent("com.evrotia.goscreenlock.unlock");
        i.putExtra("theme", mContext.getPackageName());
        mContext.sendBroadcast(i);
    }

    /**
     * Type is picked by priority: 2 when only a package and class name are given, 1 whenever an
     * action is given (even if package and class are also set), 0 otherwise. For example,
     * action=null, pkgName="a" and claName=null give type 0.
     */
    public static void sendUnlockWithIntent(Context context, String action,
            String pkgName, String claName) {
        Intent i = new Intent("com.evrotia.goscreenlock.unlock");
        i.putExtra("theme", context.getPackageName());

        if (action == null && pkgName != null && claName != null) {
            i.putExtra("type", 2);
        } else if (action != null){
            i.putExtra("type", 1);
        } else {
            i.putExtra("type", 0);
        }
        i.putExtra("action", action);
        i.putExtra("pkgname", pkgName);
        i.putExtra("classname", claName);
        context.sendBroadcast(i);
    }

    public static void sendUnlockWithIntent(Context context, String action, String pkgName,
            String claName, Intent shareIntent) {
        Intent i = new Intent("com.evrotia.goscreenlock.unlock");
        i.putExtra("theme", context.getPackageName());

        // A non-null share intent wins over every other combination and gives type 3. It is
        // wrapped in a Bundle under "shareIntent" rather than put directly on the broadcast.
        if (shareIntent != null) {
            i.putExtra("type", 3);
            Bundle bundle = new Bundle();
            bundle.putParcelable("shareIntent", shareIntent);
            i.putExtra("shareIntent", bundle);
        } else if (action == null && pkgName != null && claName != null) {
            i.putExtra("type", 2);
        } else if (action != null) {
            i.putExtra("type", 1);
        } else {
            i.putExtra("type", 0);
        }
        i.putExtra("action", action);
        i.putExtra("pkgname", pkgName);
        i.putExtra("classname", claName);
        context.sendBroadcast(i);
    }

    public static void getvibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 0 ms and then vibrates for 50 ms; repeat index -1 plays it once.
        long[] pattern = new long[] {
                0, 50
        };
        vibrator.vibrate(pattern, -1);
    }

    public static final void collapseStatusbar(Context ctx) {
        // The "statusbar" service is fetched by name and its collapse method is found by
        // reflection. If either the service or the method is absent, the call does nothing, and
        // failures while invoking it are only printed.
        Object service = ctx.getSystemService("statusbar");
        if (service != null) {
            Method collapse = null;

            // 通过反射查找状态栏服务的collapse方法
            Method[] methods = service.getClass().getMethods();
            for (Method method : methods) {

                if (method.getName().compareTo("collapse") == 0) {
                    collapse = method;
                    break;
                }
            }

            if (collapse != null) {
                try {
                    collapse.invoke(service);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
