package com.evrotia.goscreenlock.bigtheme.colorbox;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
