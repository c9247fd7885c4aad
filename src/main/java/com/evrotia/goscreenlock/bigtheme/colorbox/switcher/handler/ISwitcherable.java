/*
 * Handlers report through broadcasts rather than return values. getSwitchType gives the factory
 * type that the handler was built for.
 */
package com.evrotia.goscreenlock.bigtheme.colorbox.switcher.handler;

/**
 * A quick switch: toggles one system setting and broadcasts its state (BroadcastBean actions).
 */
public interface ISwitcherable {
	void switchState();

	void broadCastState();

	/** Unregisters what the handler registered when it was built. */
	void cleanUp();

	int getSwitchType();
}
