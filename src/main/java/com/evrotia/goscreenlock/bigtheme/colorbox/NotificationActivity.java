/*
 * Acts as an entry screen that decides where the user goes next. Each resume either starts a
 * file-merge task, whose message to mHandler later calls checkGoLauncher, or calls checkGoLauncher
 * directly. checkGoLauncher may report a statistics bean on a background thread. It then either
 * opens ViewPageActivity, adding a home-screen shortcut on first open, or offers a dialog to start
 * the launcher it found. Starting runs in an AsyncTask behind a progress dialog, and onStop sends
 * the jump-to-theme-detail broadcast only while mApplyTheme is set. Dialogs are kept in fields so
 * onDestroy can dismiss them.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.Locale;

public class NotificationActivity extends Activity {
	/**
	 * Set true when startGoLauncher begins and cleared by onStop after it sends the jump
	 * broadcast; the non-merge path of onResume also clears it.
	 */
	private boolean mApplyTheme = false;
	ProgressDialog mProgressDialog = null;
	private AlertDialog mConfirmDialog = null;
	/**
	 * Reloaded on every onResume and read later by downloadGoLauncher, where it may still be null
	 * if getAttachInfo returned null.
	 */
	private AttachInfo mAi = null;

	/**
	 * Any message, whatever its content, runs checkGoLauncher; this handler is passed to the merge
	 * task started in onResume.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			checkGoLauncher();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// 发送一个没有激活的广播
		ThemeUtils.sendInactiveApplyThemeFlagBroadcast(this);
		mAi = MergeUtil.getAttachInfo(this);
		if (mAi != null && mAi.isAttachApk()) {
			// 需要合并文件
			MergeUtil.doMergeFileTask(mHandler, this);

			// The window stays hidden while merging; the launcher check only happens once mHandler
			// receives its message.
			setVisible(false);
		} else {
			checkGoLauncher();
			mApplyTheme = false;
		}
	}
	
	final void checkGoLauncher() {
		
		Result result = GoLauncherUtils.isGoLauncherExist(this);
		boolean isGoLauncherExist = result.isExist;
		// The bean is sent only while ThemeUtils reports the flag as set. Install is "1" or "0"
		// from the existence check, activate is always "1", and three other fields get "-1".
		// sendData runs on a new thread, so it never blocks the UI thread.
		if (ThemeUtils.getIsStatisticsActivateUnsend(this)) {
			String uid = GetGOUidUtil.getLauncherUid(this);
			final StatisticBean bean = new StatisticBean();
			bean.setmImei(StatisticUtils.getImei(this));
			bean.setmCouontry(StatisticUtils.getCountry(this));
			bean.setmPackageName(StatisticUtils.getPackName(this));
			bean.setmInstall(isGoLauncherExist ? "1" : "0");
			bean.setmActivate("1");
			bean.setmDriveInstall("-1");
			bean.setmInstallTimestamp("-1");
			bean.setmPaySuccessTimestamp("-1");
			bean.setmChannelNumber(uid);
			
			new Thread(){
				@Override
				public void run() {
					StatisticUtils.sendData(NotificationActivity.this, "is_statistics_activate_unsend", bean);
				}
			}.start();
		}
		
		if (!isGoLauncherExist) {
			
			// setIsFirstOpen(false) afterwards means only the first open sends the shortcut, and
			// the "duplicate" extra set to false tells the home screen not to add a second copy.
			if (ThemeUtils.getIsFirstOpen(this)) {
				Intent intentHomeScreen = 
						new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
				intentHomeScreen.putExtra("android.intent.extra.shortcut.NAME", 
						this.getString(R.string.app_name));
				intentHomeScreen.putExtra("duplicate", false);
				Intent launcherIntent = new Intent();
				// The shortcut targets this activity, so tapping it reruns this whole check.
				launcherIntent.setComponent(new ComponentName(this.getPackageName(),
						NotificationActivity.class.getName()));
				intentHomeScreen.putExtra("android.intent.extra.shortcut.INTENT", launcherIntent);
				Parcelable iconRes = Intent.ShortcutIconResource.fromContext(
						this, R.drawable.ic_launcher);
				intentHomeScreen.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", 
						iconRes);
				this.sendBroadcast(intentHomeScreen);
				ThemeUtils.setIsFirstOpen(this, false);
			}
			
			// 跳转到ViewPageActivity
			Intent intent = new Intent();
			intent.setClass(this, ViewPageActivity.class);
			startActivity(intent);
			// Finishing removes this screen, so Back from ViewPageActivity does not come back
			// here.
			finish();
		} else {
			displayStartGoLauncherDialog(result);
			setVisible(false);
		}
	}

	private void displayGoLauncherUninstalledDialog() {
		String title = null;
		String info = null;
		String ok = null;
		String cancel = null;
		if (Locale.getDefault().getLanguage().equals("zh")) {
			title = "信息";
			info = "GO桌面已经被卸载，需要重新安装GO桌面或卸载本主题？";
			ok = "重新安装";
			cancel = "卸载";
		} else {
			title = "Info";
			info = "GO Launcher EX has been uninstalled. Would you like to install it again or uninstall this theme?";
			ok = "Reinstall";
			cancel = "Uninstall";
		}
		mConfirmDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(info)
				.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						downloadGoLauncher();
						ThemeUtils.activeApplyThemeFlag(NotificationActivity.this);
						finish();
					}
				}).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ThemeUtils.uninstall(NotificationActivity.this);
						finish();
					}
				}).setOnKeyListener(new OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							finish();
						}
						return false;
					}
				}).show();
	}

	private void displayStartGoLauncherDialog(final Result result) {
		String title = null;
		String info = null;
		String ok = null;
		String cancel = null;
		final String language = Locale.getDefault().getLanguage();
		// The text is chosen by the default locale's language code: "zh", then "ko", with English
		// for anything else.
		if (language.equals("zh")) {
			title = "信息";
			info = "点击确定立刻启用桌面支持软件";
			ok = "确定";
			cancel = "取消";
		} else if (language.equals("ko")) {
			title = "확인";
			info = "GO런처EX를 바로 실행하시겠습니까?";
			ok = "예";
			cancel = "아니요";
		} else {
			title = "Info";
			info = "Press OK button to launch GO Launcher EX";
			ok = "OK";
			cancel = "Cancel";
		}

		mConfirmDialog = new AlertDialog.Builder(this).setTitle(title).setMessage(info)
				.setPositiveButton(ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// A null packageName in the result falls back to a fixed package string,
						// while the componentName is passed through unchanged.
						String packageName = result.packageName == null ? 
								"com.sytadex.go.launcherex" : result.packageName;
						startGoLauncher(packageName, result.componentName);
						// The update dialog is shown whenever Machine.isVersion405 returns false,
						// right after the start request.
						if (!Machine.isVersion405(NotificationActivity.this)) {
							Machine.showUpdateDialog(NotificationActivity.this);
						}
					}
				}).setNegativeButton(cancel, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).setOnKeyListener(new OnKeyListener() {
					@Override
					public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
						if (keyCode == KeyEvent.KEYCODE_BACK) {
							finish();
						}
						return false;
					}
				}).show();
	}

	final void downloadGoLauncher() {
		// The checks run in order and the first true one wins. For example, if isGotoKOOZ is true
		// and mApkUrl is also set, gotoOZPID runs and the URL is ignored. With no attach info or
		// no URL, an empty string is passed.
		if (mAi != null && mAi.isGotoKTOllehMarket()) {
			ThemeUtils.gotoKTOllehMarket(this);
		} else if (mAi != null && mAi.isGotoKOOZ()) {
			ThemeUtils.gotoOZPID(this);
		} else if (mAi != null && mAi.isGotoKOTS()) {
			ThemeUtils.gotoKOTS(this);
		} else if (mAi != null && mAi.mApkUrl != null) {
			GoLauncherUtils.downloadGoLauncher(this, mAi.mApkUrl);
		} else {
			GoLauncherUtils.downloadGoLauncher(this, "");
		}
	}

	final void startGoLauncher(final String goLauncherPackageName, 
			final ComponentName componentName) {
		// Set before launching, so that if this activity is stopped while the launcher comes up,
		// onStop still sends the jump broadcast.
		mApplyTheme = true;
		// Read on the UI thread before starting, so onPostExecute knows whether the launcher was
		// already running.
		final boolean goLauncherRunning = GoLauncherUtils.isGoLauncherRunning(this);
		new AsyncTask<Void, Void, Boolean>() {

			@Override
			protected void onPreExecute() {
				String language = Locale.getDefault().getLanguage();
				String progressDialogInfo = language.equals("zh") ? "GO桌面EX启用中，请稍后" : 
					(language.equals("ko") ? "GO런처EX를 열고 있습니다. 잠시 기다려주십시오." : "Starting GO Launcher EX，please wait");
				mProgressDialog = ProgressDialog.show(NotificationActivity.this, null, 
						progressDialogInfo, true);
			};

			@Override
			protected Boolean doInBackground(Void... params) {
				// Any Throwable, errors included, turns into false, which onPostExecute reports
				// with a toast.
				try {
					GoLauncherUtils.startGoLauncher(NotificationActivity.this, goLauncherPackageName,
							componentName);
				} catch (Throwable e) {
					return false;
				}
				return true;
			}

			@Override
			protected void onPostExecute(Boolean result) {
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}

				// On failure the activity stays open and mApplyTheme stays true.
				if (!result) {
					String tip = "";
					String language = Locale.getDefault().getLanguage();
					if (language.equals("zh")) {
						tip = "GO桌面启用失败，请重新安装GO桌面";
					} else if (language.equals("ko")) {
						tip = "GO런처EX를 열 수 없습니다. 다시 설치해보십시오. ";
					} else {
						tip = "Start GO Launcher EX failed, please reinstall GO Launcher EX";
					}
					Toast.makeText(NotificationActivity.this, tip, Toast.LENGTH_LONG).show();
				} else {
					if (!goLauncherRunning) {
						// GO桌面之前没有运行时，先等待再跳转到主题详情页
						try {
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						ThemeUtils.sendJumpToThemeDetailPage(getBaseContext());
						finish();
					} else {
						ThemeUtils.sendJumpToThemeDetailPage(getBaseContext());
						finish();
					}

				}
			};
		}.execute();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if (mApplyTheme) {
			// Cleared before sending, so a later onStop without a new start does not send the
			// broadcast again.
			mApplyTheme = false;
			ThemeUtils.sendJumpToThemeDetailPage(this);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Both dialogs belong to this activity's window, so they are dismissed and released before
		// it is destroyed.
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
		if (mConfirmDialog != null) {
			mConfirmDialog.dismiss();
			mConfirmDialog = null;
		}
		super.onDestroy();
	}
}
