package com.sytadex.go.launcherex.theme.cover.callback;

/** The launcher's callback for a cover; the cover calls nothing on it. */
public interface CoverCallback {
}
