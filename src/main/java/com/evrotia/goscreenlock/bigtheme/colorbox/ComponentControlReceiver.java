/*
 * Receiver for four actions; every call ends by killing its own process. For the hide-icon action,
 * it grants the purchased state when the theme is not yet purchased and the sender's viplevel is
 * 2: it broadcasts a purchase response and applies the theme data. It also disables
 * GOScreenLockInstallDialog when the named package is the locker theme package. On package removal
 * it re-enables that dialog unless a locker is still found, and on package add or replace it
 * disables the dialog when a locker is found.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sytadex.go.launcherex.theme.cover.AppContext;
import com.sytadex.go.launcherex.theme.db.ThemeDatabase;
import com.sytadex.go.launcherex.theme.db.ThemeDataHelper;

/**
 * 隐藏主题图标时的控制
 */
public class ComponentControlReceiver extends BroadcastReceiver {
    /**
     * Extra key and the three levels the hide-icon intent may carry. A missing extra counts as
     * LEVEL_NORMAL, and only LEVEL_VIP_H triggers the grant.
     */
    private static final String VIPLEVEL = "viplevel";
    private final static int LEVEL_NORMAL = 0;
    private final static int LEVEL_VIP_R = 1;
    private final static int LEVEL_VIP_H = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if ("com.sytadex.go.launcherex.action.hide_theme_icon".equals(action)) {
            String pkgName = intent.getStringExtra("pkgname");
            AppContext.init(context);
            boolean purchased = ThemeDatabase.getInstance(context).isPurchased();
            int viplevel = intent.getIntExtra(VIPLEVEL, LEVEL_NORMAL);
            if (!purchased && (viplevel == LEVEL_VIP_H)) {
               broadCastPaied(context);
               AppContext.init(context);
               ThemeDatabase.getInstance(context).setPurchased(true);
               new ThemeDataHelper(false, null).apply(true);
            }
            // Runs whether or not the purchase branch above ran.
            if ("com.evrotia.goscreenlock.theme".equals(pkgName)) {
                ComponentUtils.disableComponent(context, context.getPackageName(),
                        GOScreenLockInstallDialog.class.getName());
            }
		} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            if (!isGoLocker(context.getApplicationContext(), intent)) {
                ComponentUtils.enableComponent(context, context.getPackageName(),
                        GOScreenLockInstallDialog.class.getName());
            }
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
            if (isGoLocker(context.getApplicationContext(), intent)) {
                ComponentUtils.disableComponent(context, context.getPackageName(),
                        GOScreenLockInstallDialog.class.getName());
            }
        } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
            if (isGoLocker(context.getApplicationContext(), intent)) {
                ComponentUtils.disableComponent(context, context.getPackageName(),
                        GOScreenLockInstallDialog.class.getName());
            }
        }
        // Runs for every action, including unrecognised ones, so no in-memory state from
        // AppContext or ThemeDatabase carries over to the next delivery.
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    /**
     * Announces state 1 for this theme's item id on the "go.launcherex.purchase.state.RESPONSE"
     * action.
     */
    private void broadCastPaied(Context cxt) {
        Intent i = new Intent("go.launcherex.purchase.state.RESPONSE");
        i.putExtra("itemId", "com_sytadex_go_launcherex_theme_supercolorful");
        i.putExtra("state", 1);
        cxt.sendBroadcast(i);
    }

    /**
     * Gives true only when the intent data string is longer than 8 characters and
     * ComponentUtils.isExistLocker finds a locker; a null or short data string gives false.
     */
    private boolean isGoLocker(Context context, Intent intent) {
        String packageName = intent.getDataString();
        boolean result = false;
        if (packageName != null && packageName.length() > 8) {
            packageName = packageName.substring(8);
            result = ComponentUtils.isExistLocker(context);
        }
        return result;
    }
}
