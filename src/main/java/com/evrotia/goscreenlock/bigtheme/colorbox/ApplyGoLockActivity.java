/*
 * Title-less activity that runs once on creation and finishes in every branch. If the launcher
 * package is missing and Utils.isBothNotInstalled reports false, it hands off to
 * ViewPageGoLauncherActivity with Constants.DOWN_KEY set to 1. Otherwise it stores the purchased
 * flag as true and broadcasts getJarResponse with state "success". When the flag was not already
 * set and the launcher is absent, it first schedules a check alarm for one day later through
 * startCheck.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

/** * 检测GO桌面是否存在，若存在就标记已购买并发送getJarResponse广播 * not exist, start ViewPageGoLauncherActivity */
public class ApplyGoLockActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        boolean isGoLexist = GoBigThemeUtils.isGoLauncherExist(ApplyGoLockActivity.this);

        boolean isBoth = Utils.isBothNotInstalled(this);

        if (!isGoLexist && !isBoth) {
            Intent intent = new Intent(ApplyGoLockActivity.this, ViewPageGoLauncherActivity.class);
            intent.putExtra(Constants.DOWN_KEY, 1);
            startActivity(intent);
            this.finish();
        } else {
            // This check must run before setIsPurchased below, because that call makes the flag
            // true and the alarm could then never be scheduled.
            if (!Utils.isPurchased(getApplicationContext()) && !isGoLexist) {
                startCheck();
            }
            Utils.setIsPurchased(getApplicationContext(), true);
            Intent intent = new Intent("com.evrotia.goscreenlock.action.getJarResponse");
            intent.putExtra("state", "success");
            sendBroadcast(intent);
            this.finish();
        }
    }

    /**
     * Sets a one-shot RTC_WAKEUP alarm that fires INTERVAL_DAY (24 hours) after now, carrying this
     * package name and downType "launcher". Request code 0 with flags 0 means a repeat call gets
     * the same PendingIntent, and set then replaces the earlier alarm.
     */
    private void startCheck() {
        AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        long intval = AlarmManager.INTERVAL_DAY;
        long triggerAtTime = System.currentTimeMillis() + intval;
        Intent intent = new Intent("com.sytadex.go.launhcerex.action.check_golauncherex_locker_exist_colorbox");
        intent.putExtra("packageName", getPackageName());
        intent.putExtra("downType", "launcher");
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);
        am.set(AlarmManager.RTC_WAKEUP, triggerAtTime, pendingIntent);
    }
}
