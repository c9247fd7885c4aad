package com.evrotia.goscreenlock.bigtheme.colorbox.smstool;

/**
 * UnreadHelper's callback, under the name PhoneBoxView gives it. It is called on the main thread.
 */
public interface UnreadHelper$QueryCallBack {

	public void smsDone();

	/** A query started by UnreadHelper.startQueryPhone has finished. */
	public void phoneDone();
}
