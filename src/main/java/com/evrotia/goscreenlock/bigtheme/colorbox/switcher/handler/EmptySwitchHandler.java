/*
 * Switch handler that does nothing and reports switch type -1.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

public class EmptySwitchHandler implements ISwitcherable{
	
	private static final String TAG = "EmptySwitchHandler";


	@Override
	public void switchState() {

	}

	@Override
	public void broadCastState() {

	}

	@Override
	public void cleanUp() {
	}

	@Override
	public int getSwitchType() {
		return -1;
	}
}
