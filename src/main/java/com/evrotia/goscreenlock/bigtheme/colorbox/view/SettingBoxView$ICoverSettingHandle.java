package com.evrotia.goscreenlock.bigtheme.colorbox.view;

/**
 * 设置框滑动事件监听
 *
 */
public interface SettingBoxView$ICoverSettingHandle {
	/**
	 * Called from SettingBoxView.setSild each time the base setSild returns true.
	 */
	public void ligthUp();
}
