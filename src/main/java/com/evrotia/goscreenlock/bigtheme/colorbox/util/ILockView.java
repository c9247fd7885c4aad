/*
 * Declares five lifecycle callbacks that a lock view implements.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.util;

public interface ILockView {

	public void onStart();

	public void onStop();

	public void onPause();

	public void onResume();

	public void onDestroy();

}
