/*
 * Holds the context the theme code was started with, its application context and the view the
 * launcher gives, all in static fields, so code without a context of its own can reach them. init
 * must run before getContext, getFallbackContext or getInstance return anything but null. The
 * anchor view stays null until setAnchorView.
 */
package com.sytadex.go.launcherex.theme.cover;

import android.content.Context;
import android.provider.Settings;
import android.view.View;

/** The context this theme's code runs in, kept by whoever starts it first. */
public class AppContext {
	private static Context sContext;
	private static Context sFallbackContext;
	private static View sAnchorView;
	/** While set, CoverController's next release keeps its theme state receiver registered. */
	public static boolean skipUnregister;

	/**
	 * A later call replaces both contexts.
	 */
	public static void init(Context context) {
		sContext = context;
		sFallbackContext = context.getApplicationContext();
	}

	public static Context getContext() {
		return sContext;
	}

	/** The application context of the one given to init, which outlives it. */
	public static Context getFallbackContext() {
		return sFallbackContext;
	}

	/** The context the cover's tiles start apps and show toasts with: the application's. */
	public static Context getInstance() {
		// Returns the same context as getFallbackContext.
		return sFallbackContext;
	}

	/** The setting that the cover's settings tile applies: the phone's settings screen. */
	public static String getSettingKey() {
		return Settings.ACTION_SETTINGS;
	}

	/** The launcher hands in the view that the cover's settings popup hangs from. */
	public static void setAnchorView(View view) {
		sAnchorView = view;
	}

	public static View getAnchorView() {
		return sAnchorView;
	}
}
