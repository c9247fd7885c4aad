/*
 * Base for a cover's controller: the launcher sets templateId, and subclasses supply one animation
 * step in moving and their teardown in cleanUp. Items match the template only on an exact scene
 * number.
 */
package com.sytadex.go.launcherex.theme.middle.ui;

/**
 * What the launcher drives on a theme's cover: it sets the template it shows, and moves the
 * cover on a step each frame.
 */
public abstract class BaseController {
	/** The launcher's template (scene) the cover is shown in. */
	public int templateId;

	/** Whether an item made for the given scene belongs to the template shown. */
	public boolean isSceneMatched(int scene) {
		return scene == templateId;
	}

	/** One step of the cover's animation. */
	public abstract void moving();

	/** As Animatable: one step is one moving(). */
	public void update() {
		moving();
	}

	public abstract void cleanUp();
}
