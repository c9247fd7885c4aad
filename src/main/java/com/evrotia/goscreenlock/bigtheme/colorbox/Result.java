/*
 * Fields set by GoLauncherUtils.isGoLauncherExist, with defaults meaning not found.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox;

import android.content.ComponentName;

/**
 * What GoLauncherUtils.isGoLauncherExist found: whether GO Launcher is installed, its package
 * (null when unknown) and the activity that answers its MAIN action (null when none does).
 */
public class Result {
	public boolean isExist = false;
	public String packageName = null;
	public ComponentName componentName = null;
}
