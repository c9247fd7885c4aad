package com.evrotia.goscreenlock.bigtheme.colorbox;

/**
 * Raw resource IDs use type byte 0x05. balloon_1 is 0x7f050000 and wp_weather_bg is 0x7f05007a,
 * entry 122, with the 123 fields in name order and no gaps.
 */
public final class R$raw {
    public static final int balloon_1 = 2131034112;
    public static final int balloon_2 = 2131034113;
    public static final int balloon_3 = 2131034114;
    public static final int balloons_1 = 2131034115;
    public static final int balloons_2 = 2131034116;
    public static final int balloons_3 = 2131034117;
    public static final int balloons_4 = 2131034118;
    public static final int cake = 2131034119;
    public static final int cancel_light = 2131034120;
    public static final int cancel_normal = 2131034121;
    public static final int candy_ball = 2131034122;
    public static final int candy_ball_2 = 2131034123;
    public static final int candy_plank = 2131034124;
    public static final int candy_stick = 2131034125;
    public static final int cloud_behind_left = 2131034126;
    public static final int cloud_behind_right = 2131034127;
    public static final int cloud_front_left = 2131034128;
    public static final int cloud_front_right = 2131034129;
    public static final int cloud_move_1 = 2131034130;
    public static final int cloud_move_2 = 2131034131;
    public static final int cloud_move_3 = 2131034132;
    /**
     * controller_move1 to controller_move8 are 0x7f050015 to 0x7f05001c. controller_side_left1 to
     * 8 follow at 0x7f05001d to 0x7f050024 and controller_side_right1 to 8 at 0x7f050025 to
     * 0x7f05002c. Each run stays unbroken only while no raw file name sorts inside it.
     */
    public static final int controller_move1 = 2131034133;
    public static final int controller_move2 = 2131034134;
    public static final int controller_move3 = 2131034135;
    public static final int controller_move4 = 2131034136;
    public static final int controller_move5 = 2131034137;
    public static final int controller_move6 = 2131034138;
    public static final int controller_move7 = 2131034139;
    public static final int controller_move8 = 2131034140;
    public static final int controller_side_left1 = 2131034141;
    public static final int controller_side_left2 = 2131034142;
    public static final int controller_side_left3 = 2131034143;
    public static final int controller_side_left4 = 2131034144;
    public static final int controller_side_left5 = 2131034145;
    public static final int controller_side_left6 = 2131034146;
    public static final int controller_side_left7 = 2131034147;
    public static final int controller_side_left8 = 2131034148;
    public static final int controller_side_right1 = 2131034149;
    public static final int controller_side_right2 = 2131034150;
    public static final int controller_side_right3 = 2131034151;
    public static final int controller_side_right4 = 2131034152;
    public static final int controller_side_right5 = 2131034153;
    public static final int controller_side_right6 = 2131034154;
    public static final int controller_side_right7 = 2131034155;
    public static final int controller_side_right8 = 2131034156;
    public static final int cookie = 2131034157;
    /**
     * default_wallpaper here is 0x7f05002e, a raw entry read as a stream. It is distinct from
     * R$drawable.default_wallpaper at 0x7f020088.
     */
    public static final int default_wallpaper = 2131034158;
    public static final int desk = 2131034159;
    public static final int dialog_bg = 2131034160;
    public static final int download_light = 2131034161;
    public static final int download_normal = 2131034162;
    public static final int finger_cookie = 2131034163;
    public static final int finger_cookie_2 = 2131034164;
    public static final int go_city = 2131034165;
    public static final int hug_heart_1 = 2131034166;
    public static final int hug_heart_2 = 2131034167;
    public static final int ice_cream = 2131034168;
    public static final int kiss_1 = 2131034169;
    public static final int kiss_2 = 2131034170;
    public static final int kiss_3 = 2131034171;
    public static final int loop = 2131034172;
    public static final int moon = 2131034173;
    public static final int move_1 = 2131034174;
    public static final int move_2 = 2131034175;
    public static final int move_3 = 2131034176;
    public static final int move_4 = 2131034177;
    public static final int move_5 = 2131034178;
    public static final int new_app = 2131034179;
    public static final int rainbow = 2131034180;
    public static final int rose_1 = 2131034181;
    public static final int rose_2 = 2131034182;
    public static final int rose_3 = 2131034183;
    public static final int rose_4 = 2131034184;
    public static final int rose_5 = 2131034185;
    public static final int rose_6 = 2131034186;
    public static final int rose_7 = 2131034187;
    public static final int say_hi_1 = 2131034188;
    public static final int say_hi_2 = 2131034189;
    public static final int say_hi_3 = 2131034190;
    public static final int shoot_1 = 2131034191;
    public static final int shoot_2 = 2131034192;
    public static final int shoot_3 = 2131034193;
    public static final int shoot_4 = 2131034194;
    public static final int shoot_5 = 2131034195;
    public static final int shoot_6 = 2131034196;
    public static final int temp_c = 2131034197;
    public static final int temp_f = 2131034198;
    public static final int uid = 2131034199;
    /**
     * The weather_ raw entries span 0x7f050058 (weather_clound) to 0x7f05005f (weather_thunder).
     * weather_rain here is 0x7f05005c, not the drawable 0x7f020204.
     */
    public static final int weather_clound = 2131034200;
    public static final int weather_default = 2131034201;
    public static final int weather_fog = 2131034202;
    public static final int weather_go_city = 2131034203;
    public static final int weather_rain = 2131034204;
    public static final int weather_snow = 2131034205;
    public static final int weather_sunny = 2131034206;
    public static final int weather_thunder = 2131034207;
    /**
     * The wp_ entries run from 0x7f050060 (wp_calendar_bg) to 0x7f05007a (wp_weather_bg).
     * wp_message_bg here is 0x7f050073, separate from the drawable of that name.
     */
    public static final int wp_calendar_bg = 2131034208;
    public static final int wp_camera = 2131034209;
    public static final int wp_camera_bg = 2131034210;
    public static final int wp_contact_bg = 2131034211;
    public static final int wp_contacts = 2131034212;
    public static final int wp_controller = 2131034213;
    public static final int wp_controoler_bg = 2131034214;
    public static final int wp_facebook = 2131034215;
    public static final int wp_facebook_bg = 2131034216;
    public static final int wp_gallery = 2131034217;
    public static final int wp_gallery_bg = 2131034218;
    public static final int wp_home = 2131034219;
    public static final int wp_home_bg = 2131034220;
    public static final int wp_mail = 2131034221;
    public static final int wp_mail_bg = 2131034222;
    public static final int wp_map_bg = 2131034223;
    public static final int wp_maps = 2131034224;
    public static final int wp_market = 2131034225;
    public static final int wp_market_bg = 2131034226;
    public static final int wp_message_bg = 2131034227;
    public static final int wp_messaging = 2131034228;
    public static final int wp_music = 2131034229;
    public static final int wp_music_bg = 2131034230;
    public static final int wp_phone = 2131034231;
    public static final int wp_phone_bg = 2131034232;
    public static final int wp_time_bg = 2131034233;
    public static final int wp_weather_bg = 2131034234;
}
