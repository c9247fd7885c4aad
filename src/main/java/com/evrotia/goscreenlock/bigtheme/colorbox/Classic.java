/*
 * Title-less activity that applies this theme in a target app and then finishes. The target is
 * Constants.PACKAGE_LAUNCHER unless the launching intent supplies a non-empty
 * Constants.PKGNAME_STRING. If the locker is missing and Utils.isBothNotInstalled is false, it
 * opens ViewPageGoLockerActivity with DOWN_KEY 1. Otherwise it marks the theme purchased in both
 * ThemeDatabase and PurchaseUtils, resets ThemeDataHelper and calls applyTheme, which brings the
 * target to the front if needed before sending the apply broadcast. The one-day check alarm is
 * scheduled only when the flag was unset and the locker is absent.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Window;

import com.sytadex.go.launcherex.theme.cover.AppContext;
import com.sytadex.go.launcherex.theme.db.ThemeDatabase;
import com.sytadex.go.launcherex.theme.db.ThemeDataHelper;
import com.sytadex.go.launcherex.theme.purchase.utils.PurchaseUtils;

import java.util.List;

/** * 检测Golocker是否存在，若存在就应用主题并发送应用主题广播 * not exist, start ViewPageGoLockerActivity */
public class Classic extends Activity {
    /**
     * Package that the apply broadcast names and that is started if it is not in front. It is set
     * in onCreate before any other method reads it.
     */
    String mPackageName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Intent intent = getIntent();

        mPackageName = Constants.PACKAGE_LAUNCHER;
        String pkgname = intent.getStringExtra(Constants.PKGNAME_STRING);
        if (pkgname != null && !pkgname.equals("")) {
            mPackageName = pkgname;
        }

        boolean isGoLexist = GoBigThemeUtils.isGoLockExist(this);
        boolean isBoth = Utils.isBothNotInstalled(this);

        if (!isGoLexist && !isBoth) {
            Intent intent2Locker = new Intent(this, ViewPageGoLockerActivity.class);
            intent2Locker.putExtra(Constants.DOWN_KEY, 1);
            startActivity(intent2Locker);
        } else {
            // The flag is read before PurchaseUtils.setPurchased below turns it true; otherwise
            // startCheck could never run.
            if (!PurchaseUtils.isPurchased(this) && !isGoLexist) {
                startCheck();
            }
            // AppContext.init runs before ThemeDatabase.getInstance, the same order
            // ComponentControlReceiver keeps.
            AppContext.init(Classic.this);
            ThemeDatabase.getInstance(this).setPurchased(true);
            PurchaseUtils.setPurchased(this, true);
            new ThemeDataHelper(this).reset();
            applyTheme();
        }
        // Reached in every branch, so the activity never stays open; sendApplyBoardcast may
        // already have called finish.
        finish();
    }

    private void startGOLauncher(String pkgname) throws Throwable {
        GoLauncherUtils.startGoLauncher(this, pkgname, null);
    }

    private void applyTheme() {
        try {
            // Uses Machine.isTopActivity, not the static method in this class. When the target is
            // not in front, it is started and the thread sleeps 2000 ms on the main thread before
            // the broadcast. Any Throwable from starting it is printed, and the broadcast is still
            // sent.
            if (!Machine.isTopActivity(this, mPackageName)) {
                startGOLauncher(mPackageName);
                SystemClock.sleep(2000);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        sendApplyBoardcast();
    }

    /**
     * Returns true only when the most recent running task's top activity belongs to packageName.
     * An empty task list or any exception gives false.
     */
    public static boolean isTopActivity(Context context, String packageName) {
        try {
            ActivityManager manager = (ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager.getRunningTasks( 1);
            if (runningTaskInfos.size() > 0) {
                String topActivityPackageName =
                        runningTaskInfos.get(0).topActivity.getPackageName();
                if (packageName.equals(topActivityPackageName)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
        }
        return false;
    }

    private void sendApplyBoardcast() {
        try {
            // The apply flag is set only after the broadcast call returns. If sending throws, the
            // flag stays unset and the exception is only printed.
            ThemeUtils.sendApplyThemeBroadcast(this, mPackageName);

            ThemeUtils.activeApplyThemeFlag(this);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same one-day RTC_WAKEUP alarm as in ApplyGoLockActivity, but with downType "locker" so the
     * receiver knows which app to check for.
     */
    private void startCheck() {
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        long intval = AlarmManager.INTERVAL_DAY;
        long triggerAtTime = System.currentTimeMillis() + intval;
        Intent intent = new Intent("com.sytadex.go.launhcerex.action.check_golauncherex_locker_exist_colorbox");
        intent.putExtra("packageName", getPackageName());
        intent.putExtra("downType", "locker");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        am.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent);
    }
}
