package com.evrotia.goscreenlock.bigtheme.colorbox;

/**
 * Array IDs use type byte 0x07. wallpaperlist is 0x7f070000, entry 0, and
 * notification_full_sms_array is 0x7f07000c, entry 12, so the 13 fields cover entries 0 to 12.
 */
public final class R$array {
    public static final int abbmouth_array = 2131165191;
    public static final int abbweek_array = 2131165193;
    public static final int backgroundlist = 2131165185;
    public static final int dock_backgroundlist = 2131165186;
    public static final int hot_location = 2131165189;
    public static final int list_title = 2131165187;
    public static final int mouth_array = 2131165190;
    public static final int notification_default_sms_array = 2131165195;
    public static final int notification_full_sms_array = 2131165196;
    public static final int notifiction_dialers_array = 2131165194;
    public static final int package_files = 2131165188;
    public static final int wallpaperlist = 2131165184;
    public static final int week_array = 2131165192;
}
