package com.sytadex.go.launcherex.theme.cover;

import android.content.Context;

/** The context this theme's code runs in, kept by whoever starts it first. */
public class AppContext {
	private static Context sContext;
	private static Context sFallbackContext;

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
}
