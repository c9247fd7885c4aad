package com.sytadex.go.launcherex.theme.cover;

/** The cover's scene behind everything (LayerData). */
public class MainLayerData extends LayerData {
}
