package com.evrotia.goscreenlock.bigtheme.colorbox;

/**
 * Style IDs use type byte 0x09, from MyDialog at 0x7f090000 to dialog at 0x7f090003.
 */
public final class R$style {
    public static final int AppTheme = 2131296257;
    public static final int MyDialog = 2131296256;
    public static final int dialog = 2131296259;
    public static final int shareDialog = 2131296258;
}
