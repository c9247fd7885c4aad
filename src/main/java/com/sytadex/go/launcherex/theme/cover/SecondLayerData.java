package com.sytadex.go.launcherex.theme.cover;

/** The cover's layer in front of its items (LayerData). */
public class SecondLayerData extends LayerData {
}
