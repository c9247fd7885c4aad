package com.sytadex.go.launcherex.theme.cover;

/** Frames an item plays besides its own (FrameData). */
public class FrameItemData extends FrameData {
}
