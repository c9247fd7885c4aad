package com.sytadex.go.launcherex.theme.cover;

/** A layer that plays when the cover's effect asks (a long scroll); read as ActionData too. */
public class SimpleItemData extends ActionData {
}
