/*
 * The redraw requests a cover item can make, whole or for one rectangle, now or after a delay.
 */
package com.sytadex.go.launcherex.theme.middle.ui;

/** How a cover item asks its host to draw it again: at once or after delay ms, whole or a part. */
public interface Refresher {
	void refresh();

	void refresh(int x, int y, int w, int h);

	void refreshDelay(long delay);

	void refreshDelay(long delay, int x, int y, int w, int h);
}
