/*
 * A switch handler whose state, broadcast and cleanup calls do nothing; it only reports type 8.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

class MtkGprsHandler implements ISwitcherable {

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
		return 8;
	}
}
