/*
 * Reads the controller flag from SettingsStore and reports it to the callback. The sync path
 * answers at once on the calling thread; the async path reads on a new thread and posts the answer
 * to the main looper. Nothing is reported when AppContext has no context.
 */
package com.sytadex.go.launcherex.theme.db;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sytadex.go.launcherex.theme.cover.AppContext;

/**
 * Asks whether the controller is on, as the settings keep it (off until the theme's purchase
 * turned it on), and answers through the callback on the main thread: off it when async.
 */
public class StateQueryTask {
	private final boolean mAsync;
	private final StateCallback mCallback;

	public StateQueryTask(boolean async, StateCallback callback) {
		mAsync = async;
		mCallback = callback;
	}

	public void query() {
		final Context context = AppContext.getContext();
		if (context == null) {
			return;
		}
		if (!mAsync) {
			mCallback.onSettingChanged(SettingsStore.getInstance(context).isControllerEnabled());
			return;
		}
		// Made on the caller's thread but bound to the main looper, so the async answer reaches
		// the main thread whoever calls query.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread("StateQueryTask") {
			@Override
			public void run() {
				final boolean on = SettingsStore.getInstance(context).isControllerEnabled();
				main.post(new Runnable() {
					public void run() {
						mCallback.onSettingChanged(on);
					}
				});
			}
		}.start();
	}
}
