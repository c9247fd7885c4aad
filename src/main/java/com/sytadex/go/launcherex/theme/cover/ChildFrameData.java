package com.sytadex.go.launcherex.theme.cover;

/** A bounce item's child animation (FrameData). */
public class ChildFrameData extends FrameData {
}
