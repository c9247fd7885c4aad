package com.evrotia.goscreenlock.bigtheme.colorbox;

public final class R {
}
