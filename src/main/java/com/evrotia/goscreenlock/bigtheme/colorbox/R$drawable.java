package com.evrotia.goscreenlock.bigtheme.colorbox;

/**
 * Drawable IDs have the form 0x7f02EEEE. 0x7f is the application package byte, 0x02 the drawable
 * type and EEEE the 16-bit entry. For example, 2130837504 is 0x7f020000, entry 0.
 */
public final class R$drawable {
    /**
     * Each value is a compile-time constant, so javac copies the number into every class that
     * reads it, including switch case labels. After the resource table changes, classes built
     * against the old numbers keep the old IDs until they are rebuilt.
     */
    public static final int add_china_city_search_btn = 2130837504;
    public static final int add_city_line = 2130837505;
    public static final int add_ctiy_label = 2130837506;
    public static final int addcity_list_item_more = 2130837507;
    public static final int addcity_search_input_bg = 2130837508;
    /**
     * Each value must equal the entry of the same name in the resource table packaged with the
     * app. Changing a number here alone makes a lookup land on a different drawable or on none.
     */
    public static final int allapp = 2130837509;
    public static final int allapp_current_focuse = 2130837510;
    public static final int allapp_selected = 2130837511;
    public static final int anydo = 2130837512;
    public static final int app_beauty_icon = 2130837513;
    public static final int app_draw_top_bg_var = 2130837514;
    public static final int app_logo_icon = 2130837515;
    public static final int app_proapp_icon = 2130837516;
    public static final int app_proapp_icon_light = 2130837517;
    public static final int app_sidebar_icon = 2130837518;
    public static final int appfunc_app_update = 2130837519;
    public static final int appfunc_folder_close_up = 2130837520;
    public static final int appfunc_folder_open = 2130837521;
    public static final int appfunc_folderback = 2130837522;
    public static final int appfunc_home_clear = 2130837523;
    public static final int appfunc_home_clear_light = 2130837524;
    public static final int appfunc_home_deliver_line_h = 2130837525;
    public static final int appfunc_home_deliver_line_v = 2130837526;
    public static final int appfunc_home_menu = 2130837527;
    public static final int appfunc_home_menu_light = 2130837528;
    public static final int appfunc_home_my_apps = 2130837529;
    public static final int appfunc_home_my_apps_light = 2130837530;
    public static final int appfunc_home_runing_clear = 2130837531;
    public static final int appfunc_home_runing_clear_ligh = 2130837532;
    public static final int appfunc_home_runing_lock_list = 2130837533;
    public static final int appfunc_home_runing_lock_list_light = 2130837534;
    public static final int appfunc_home_search = 2130837535;
    public static final int appfunc_home_search_light = 2130837536;
    public static final int appfunc_media_choose_bg_h = 2130837537;
    public static final int appfunc_media_choose_bg_v = 2130837538;
    public static final int appfunc_mediamanagement_switch_button_app = 2130837539;
    public static final int appfunc_mediamanagement_switch_button_app_light = 2130837540;
    public static final int appfunc_mediamanagement_switch_button_gallery = 2130837541;
    public static final int appfunc_mediamanagement_switch_button_gallery_light = 2130837542;
    public static final int appfunc_mediamanagement_switch_button_music = 2130837543;
    public static final int appfunc_mediamanagement_switch_button_music_light = 2130837544;
    public static final int appfunc_mediamanagement_switch_button_video = 2130837545;
    public static final int appfunc_mediamanagement_switch_button_video_light = 2130837546;
    public static final int appfunc_mediamanagement_switch_menu_app = 2130837547;
    public static final int appfunc_mediamanagement_switch_menu_app_light = 2130837548;
    public static final int appfunc_mediamanagement_switch_menu_bg = 2130837549;
    public static final int appfunc_mediamanagement_switch_menu_bg_h = 2130837550;
    public static final int appfunc_mediamanagement_switch_menu_gallery = 2130837551;
    public static final int appfunc_mediamanagement_switch_menu_gallery_light = 2130837552;
    public static final int appfunc_mediamanagement_switch_menu_music = 2130837553;
    public static final int appfunc_mediamanagement_switch_menu_music_light = 2130837554;
    public static final int appfunc_mediamanagement_switch_menu_video = 2130837555;
    public static final int appfunc_mediamanagement_switch_menu_video_light = 2130837556;
    public static final int appfunc_memory_bg = 2130837557;
    public static final int appfunc_memory_high = 2130837558;
    public static final int appfunc_memory_low = 2130837559;
    public static final int appfunc_memory_middle = 2130837560;
    public static final int appfunc_menu_bg_v = 2130837561;
    public static final int appfunc_menu_item_selector = 2130837562;
    public static final int appfunc_menu_line = 2130837563;
    public static final int appfunc_movetodesk = 2130837564;
    public static final int appfunc_recent_nodata_bg = 2130837565;
    public static final int appfunc_rename = 2130837566;
    public static final int appfunc_screennow = 2130837567;
    public static final int appfunc_screenother = 2130837568;
    public static final int appfunc_switch_button_search = 2130837569;
    public static final int appfunc_switch_button_search_light = 2130837570;
    public static final int appfunc_switch_menu_search = 2130837571;
    public static final int appfunc_switch_menu_search_light = 2130837572;
    public static final int appfunc_tab_current_v = 2130837573;
    public static final int appfunc_tab_focused_v = 2130837574;
    public static final int appfunchome = 2130837575;
    public static final int appfunchome_selected = 2130837576;
    public static final int application_focused_background = 2130837577;
    public static final int application_pressed_background = 2130837578;
    /**
     * The 540 drawable fields run without gaps from entry 0 to entry 539 in the character order of
     * their names. Inserting one new drawable shifts every later entry by one.
     */
    public static final int back = 2130837579;
    /**
     * back2_01 to back2_08 are 0x7f02004c to 0x7f020053. They are consecutive only because of name
     * order, so stepping from one to the next by adding 1 breaks once a drawable whose name sorts
     * between them is added.
     */
    public static final int back2_01 = 2130837580;
    public static final int back2_02 = 2130837581;
    public static final int back2_03 = 2130837582;
    public static final int back2_04 = 2130837583;
    public static final int back2_05 = 2130837584;
    public static final int back2_06 = 2130837585;
    public static final int back2_07 = 2130837586;
    public static final int back2_08 = 2130837587;
    public static final int back_button_selected = 2130837588;
    public static final int back_button_selector = 2130837589;
    public static final int back_button_unselected = 2130837590;
    public static final int back_selected = 2130837591;
    public static final int beta_check_update_selected = 2130837592;
    public static final int beta_check_update_unselected = 2130837593;
    public static final int beta_container_bg = 2130837594;
    public static final int beta_preview = 2130837595;
    public static final int bg = 2130837596;
    public static final int bg_white = 2130837597;
    /**
     * browser here is 0x7f02005e; R$string.browser is 0x7f060056. The two share a name but not a
     * type.
     */
    public static final int browser = 2130837598;
    public static final int bt_select = 2130837599;
    public static final int btn_search = 2130837600;
    public static final int btn_search_click = 2130837601;
    public static final int btn_search_normal = 2130837602;
    public static final int btn_white = 2130837603;
    public static final int btn_white_click = 2130837604;
    public static final int btn_white_normal = 2130837605;
    public static final int button_default = 2130837606;
    public static final int button_press = 2130837607;
    public static final int calculator = 2130837608;
    public static final int calendar = 2130837609;
    public static final int calendar_bg = 2130837610;
    public static final int calendar_today = 2130837611;
    public static final int call_tips_icon = 2130837612;
    /**
     * camera is 0x7f02006d, entry 109. R$color.camera is 0x7f080003 and is a different resource.
     */
    public static final int camera = 2130837613;
    public static final int camera_crop_height = 2130837614;
    public static final int camera_crop_width = 2130837615;
    public static final int check_for_update_selector = 2130837616;
    public static final int clearhistory = 2130837617;
    public static final int clearhistory_selected = 2130837618;
    public static final int clock = 2130837619;
    public static final int closerunning = 2130837620;
    public static final int closerunning_selected = 2130837621;
    public static final int common_app_icon = 2130837622;
    public static final int contacts = 2130837623;
    public static final int cover_alarm = 2130837624;
    public static final int cover_bg = 2130837625;
    public static final int cover_caculate = 2130837626;
    public static final int cover_camera = 2130837627;
    public static final int cover_color_sel = 2130837628;
    public static final int cover_flight = 2130837629;
    public static final int cover_setting = 2130837630;
    public static final int cover_touch = 2130837631;
    public static final int d_add = 2130837632;
    public static final int d_browser = 2130837633;
    public static final int d_contacts = 2130837634;
    public static final int d_del = 2130837635;
    public static final int d_home = 2130837636;
    public static final int d_messaging = 2130837637;
    public static final int d_phone = 2130837638;
    public static final int date_bg = 2130837639;
    /**
     * default_wallpaper here is 0x7f020088, entry 136. R$raw.default_wallpaper is 0x7f05002e; both
     * can exist because the type byte differs.
     */
    public static final int default_wallpaper = 2130837640;
    /**
     * Names sort by character, so default_wallpaper10_thumb (entry 137) comes before
     * default_wallpaper2_thumb (entry 138). default_wallpaper_thumb comes last at entry 146,
     * because '_' sorts after the digits.
     */
    public static final int default_wallpaper10_thumb = 2130837641;
    public static final int default_wallpaper2_thumb = 2130837642;
    public static final int default_wallpaper3_thumb = 2130837643;
    public static final int default_wallpaper4_thumb = 2130837644;
    public static final int default_wallpaper5_thumb = 2130837645;
    public static final int default_wallpaper6_thumb = 2130837646;
    public static final int default_wallpaper7_thumb = 2130837647;
    public static final int default_wallpaper8_thumb = 2130837648;
    public static final int default_wallpaper9_thumb = 2130837649;
    public static final int default_wallpaper_thumb = 2130837650;
    public static final int defaulttheme_cm_bg = 2130837651;
    public static final int defaulttheme_cm_content_tips = 2130837652;
    public static final int defaulttheme_cm_content_tips_choose = 2130837653;
    public static final int defaulttheme_cm_head = 2130837654;
    public static final int defaulttheme_cm_line = 2130837655;
    public static final int defaulttheme_cm_logo = 2130837656;
    public static final int defaulttheme_cm_selector = 2130837657;
    public static final int defaulttheme_cm_touch = 2130837658;
    public static final int del = 2130837659;
    public static final int delete = 2130837660;
    public static final int delimiter_bg = 2130837661;
    public static final int demo_selected = 2130837662;
    public static final int demo_show_selector = 2130837663;
    public static final int demo_unselected = 2130837664;
    /**
     * dialog_bg here is 0x7f0200a1, while R$raw.dialog_bg is 0x7f050030. A drawable lookup needs
     * this one; the raw one is read as a stream.
     */
    public static final int dialog_bg = 2130837665;
    public static final int dialog_checkbox = 2130837666;
    public static final int dialog_checkbox_selected = 2130837667;
    public static final int dialog_checkbox_selector = 2130837668;
    public static final int discount = 2130837669;
    /**
     * discount_bg here is 0x7f0200a6 and R$color.discount_bg is 0x7f08003b. Passing the color ID
     * where a drawable is meant yields the color resource, not this image.
     */
    public static final int discount_bg = 2130837670;
    public static final int discount_button = 2130837671;
    public static final int discount_button_press = 2130837672;
    public static final int discount_button_selector = 2130837673;
    public static final int discount_icon = 2130837674;
    public static final int discount_theme_icon = 2130837675;
    public static final int discount_tip_1 = 2130837676;
    public static final int discount_tip_2 = 2130837677;
    public static final int discount_tip_icon = 2130837678;
    public static final int dock = 2130837679;
    public static final int dock_browser = 2130837680;
    public static final int dock_contacts = 2130837681;
    public static final int dock_messaging = 2130837682;
    public static final int dock_phone = 2130837683;
    public static final int dock_thumb = 2130837684;
    public static final int dotted_line = 2130837685;
    public static final int download_keyboard_seletor = 2130837686;
    public static final int download_selected = 2130837687;
    public static final int download_selector = 2130837688;
    public static final int download_unselected = 2130837689;
    public static final int downloads = 2130837690;
    public static final int dropbox = 2130837691;
    public static final int earth = 2130837692;
    public static final int email = 2130837693;
    public static final int es = 2130837694;
    public static final int event_title_icon = 2130837695;
    public static final int events_bg = 2130837696;
    public static final int evernote = 2130837697;
    public static final int facebook = 2130837698;
    public static final int feedback_button2 = 2130837699;
    public static final int feedback_button2_click = 2130837700;
    public static final int feedback_button2_unusable = 2130837701;
    public static final int flashplayer = 2130837702;
    public static final int fmradio = 2130837703;
    public static final int folder_add = 2130837704;
    public static final int folder_add_light = 2130837705;
    public static final int folder_back = 2130837706;
    public static final int folder_close_light = 2130837707;
    public static final int folder_close_up = 2130837708;
    public static final int folder_open = 2130837709;
    public static final int folder_short_btn = 2130837710;
    public static final int folder_short_btn_light = 2130837711;
    public static final int folderback = 2130837712;
    public static final int folderclose = 2130837713;
    public static final int folderopenback = 2130837714;
    public static final int forecast_article_drag_vertical = 2130837715;
    public static final int free_get_jar_selected = 2130837716;
    public static final int free_get_jar_selector = 2130837717;
    public static final int free_get_jar_unselected = 2130837718;
    public static final int funbg = 2130837719;
    public static final int funbg_thumb = 2130837720;
    /**
     * gallery is 0x7f0200d9, entry 217, and is separate from R$color.gallery at 0x7f080004.
     */
    public static final int gallery = 2130837721;
    public static final int get_jar_icon = 2130837722;
    public static final int glmenu_bg = 2130837723;
    public static final int glmenu_item_line = 2130837724;
    public static final int glmenu_message_news = 2130837725;
    public static final int glmenu_select_topline = 2130837726;
    public static final int glmenu_unselect_topline = 2130837727;
    public static final int gmail = 2130837728;
    public static final int go_weather_icon = 2130837729;
    public static final int golauncherex = 2130837730;
    public static final int golocker = 2130837731;
    public static final int golocker_bt_select = 2130837732;
    public static final int golocker_button_default = 2130837733;
    public static final int golocker_button_press = 2130837734;
    public static final int golocker_head = 2130837735;
    public static final int golocker_icon = 2130837736;
    public static final int golocker_page_current = 2130837737;
    public static final int golocker_page_default = 2130837738;
    public static final int golocker_paid_icon = 2130837739;
    /**
     * golocker_preview_1 to golocker_preview_3 are 0x7f0200ec to 0x7f0200ee. They stay adjacent
     * only while no drawable name sorts between them.
     */
    public static final int golocker_preview_1 = 2130837740;
    public static final int golocker_preview_2 = 2130837741;
    public static final int golocker_preview_3 = 2130837742;
    public static final int golocker_pro = 2130837743;
    public static final int golocker_pro_pressed = 2130837744;
    public static final int golocker_theme_bg = 2130837745;
    public static final int google_conversation = 2130837746;
    public static final int google_plus = 2130837747;
    public static final int googlebook = 2130837748;
    public static final int googlesearch = 2130837749;
    public static final int gosmspro = 2130837750;
    public static final int gps_btn = 2130837751;
    public static final int gps_btn_click = 2130837752;
    public static final int gps_btn_normal = 2130837753;
    public static final int gtalk = 2130837754;
    public static final int guide_layout_preview_bg = 2130837755;
    public static final int guide_round = 2130837756;
    public static final int gw_weather_feedback_button2_bg = 2130837757;
    public static final int history = 2130837758;
    public static final int history_current_focuse = 2130837759;
    public static final int history_selected = 2130837760;
    public static final int home_icon = 2130837761;
    public static final int homebg = 2130837762;
    public static final int honor_unlock_home = 2130837763;
    public static final int huddle = 2130837764;
    public static final int ic_action_search = 2130837765;
    public static final int ic_launcher = 2130837766;
    public static final int icon = 2130837767;
    /**
     * iconback is 0x7f020108, and iconback1 to iconback8 follow at 0x7f020109 to 0x7f020110
     * (entries 265 to 272).
     */
    public static final int iconback = 2130837768;
    public static final int iconback1 = 2130837769;
    public static final int iconback2 = 2130837770;
    public static final int iconback3 = 2130837771;
    public static final int iconback4 = 2130837772;
    public static final int iconback5 = 2130837773;
    public static final int iconback6 = 2130837774;
    public static final int iconback7 = 2130837775;
    public static final int iconback8 = 2130837776;
    public static final int iconmask = 2130837777;
    public static final int iconupon = 2130837778;
    public static final int instagram = 2130837779;
    public static final int kill = 2130837780;
    public static final int kill_light = 2130837781;
    public static final int killall = 2130837782;
    public static final int killall_selected = 2130837783;
    public static final int lab_rab_empty_bg = 2130837784;
    public static final int latitude = 2130837785;
    public static final int launcher_logo = 2130837786;
    public static final int layout_preview_bg = 2130837787;
    public static final int left_bottom_mark = 2130837788;
    public static final int line = 2130837789;
    public static final int list_selector_background_pressed = 2130837790;
    public static final int local = 2130837791;
    public static final int locker_download_normal = 2130837792;
    public static final int locker_download_press = 2130837793;
    public static final int locker_preview_bg = 2130837794;
    public static final int luckypatcher = 2130837795;
    public static final int main_menu_restart = 2130837796;
    public static final int maps = 2130837797;
    public static final int market = 2130837798;
    public static final int menu_background = 2130837799;
    public static final int menu_clean_screen = 2130837800;
    public static final int menu_lock_list = 2130837801;
    public static final int menu_null = 2130837802;
    public static final int menu_selected = 2130837803;
    public static final int menu_setting = 2130837804;
    public static final int menuitem_add = 2130837805;
    public static final int menuitem_appcenter = 2130837806;
    public static final int menuitem_desklock = 2130837807;
    public static final int menuitem_deskunlock = 2130837808;
    public static final int menuitem_effect = 2130837809;
    public static final int menuitem_fb = 2130837810;
    public static final int menuitem_gamezone = 2130837811;
    public static final int menuitem_gobackup = 2130837812;
    public static final int menuitem_gohandbook = 2130837813;
    public static final int menuitem_golocker = 2130837814;
    public static final int menuitem_gostore = 2130837815;
    public static final int menuitem_gowidget = 2130837816;
    public static final int menuitem_grade = 2130837817;
    public static final int menuitem_hideapp = 2130837818;
    public static final int menuitem_language = 2130837819;
    public static final int menuitem_language_light = 2130837820;
    public static final int menuitem_like_us = 2130837821;
    public static final int menuitem_like_us_light = 2130837822;
    public static final int menuitem_locklist = 2130837823;
    public static final int menuitem_media_management_plugin = 2130837824;
    public static final int menuitem_message = 2130837825;
    public static final int menuitem_newfolder = 2130837826;
    public static final int menuitem_notification = 2130837827;
    public static final int menuitem_notificationbar = 2130837828;
    public static final int menuitem_pad = 2130837829;
    public static final int menuitem_plugin = 2130837830;
    public static final int menuitem_preference = 2130837831;
    public static final int menuitem_preference_desk = 2130837832;
    public static final int menuitem_restart = 2130837833;
    public static final int menuitem_screenedit = 2130837834;
    public static final int menuitem_screenedit_light = 2130837835;
    public static final int menuitem_share = 2130837836;
    public static final int menuitem_sort = 2130837837;
    public static final int menuitem_syssetting = 2130837838;
    public static final int menuitem_theme = 2130837839;
    public static final int menuitem_update = 2130837840;
    public static final int menuitem_wallpaper = 2130837841;
    public static final int message_bg = 2130837842;
    public static final int message_tips_icon = 2130837843;
    public static final int messaging = 2130837844;
    public static final int messenger = 2130837845;
    public static final int moboplayer = 2130837846;
    public static final int more_bg = 2130837847;
    public static final int more_setting_bg = 2130837848;
    public static final int more_setting_item_selector = 2130837849;
    public static final int more_setting_top_bg = 2130837850;
    public static final int music = 2130837851;
    public static final int music_bg = 2130837852;
    public static final int music_icon = 2130837853;
    public static final int mytheme_button_bg_selector = 2130837854;
    public static final int navigation = 2130837855;
    public static final int new_install_app = 2130837856;
    public static final int none = 2130837857;
    public static final int note_bg = 2130837858;
    public static final int opera = 2130837859;
    public static final int operamini = 2130837860;
    /**
     * p1 to p4 are 0x7f020165 to 0x7f020168.
     */
    public static final int p1 = 2130837861;
    public static final int p2 = 2130837862;
    public static final int p3 = 2130837863;
    public static final int p4 = 2130837864;
    public static final int page_current = 2130837865;
    public static final int page_default = 2130837866;
    public static final int pay_for_buttom_selected = 2130837867;
    public static final int pay_for_buttom_selector = 2130837868;
    public static final int pay_for_buttom_unselected = 2130837869;
    public static final int pay_for_switch_bg = 2130837870;
    public static final int pay_for_switch_item_selector = 2130837871;
    public static final int pay_unenable = 2130837872;
    /**
     * phone here is 0x7f020171, R$color.phone is 0x7f080001 and R$string.phone is 0x7f060055.
     * These are three IDs of three types.
     */
    public static final int phone = 2130837873;
    public static final int phone_avai_default = 2130837874;
    public static final int phone_avai_mask = 2130837875;
    public static final int phone_bg = 2130837876;
    public static final int picplz = 2130837877;
    public static final int preview_addscreen = 2130837878;
    public static final int preview_addscreen_focus = 2130837879;
    public static final int preview_bg = 2130837880;
    public static final int preview_border = 2130837881;
    public static final int preview_border_current = 2130837882;
    public static final int preview_border_focus = 2130837883;
    public static final int preview_del_btn = 2130837884;
    public static final int preview_del_btn_focus = 2130837885;
    public static final int preview_deletescreen = 2130837886;
    public static final int preview_home_btn = 2130837887;
    public static final int preview_home_btn_focus = 2130837888;
    public static final int promanage_close_light = 2130837889;
    public static final int promanage_close_normal = 2130837890;
    public static final int promanage_lock_icon = 2130837891;
    public static final int pulse = 2130837892;
    public static final int qq = 2130837893;
    public static final int rec_download_selected = 2130837894;
    public static final int rec_download_selector = 2130837895;
    public static final int rec_download_unselected = 2130837896;
    public static final int recommend_ios_big = 2130837897;
    public static final int recommend_ios_s = 2130837898;
    public static final int right_top_mark = 2130837899;
    public static final int run = 2130837900;
    public static final int run_current_focuse = 2130837901;
    public static final int run_selected = 2130837902;
    /**
     * save_down here is 0x7f02018f; R$color.save_down is 0x7f080029.
     */
    public static final int save_down = 2130837903;
    public static final int save_selected = 2130837904;
    public static final int save_up = 2130837905;
    /**
     * screen_preview_1 to screen_preview_3 are 0x7f020192 to 0x7f020194.
     */
    public static final int screen_preview_1 = 2130837906;
    public static final int screen_preview_2 = 2130837907;
    public static final int screen_preview_3 = 2130837908;
    public static final int screennow = 2130837909;
    public static final int screenother = 2130837910;
    public static final int setting_bg = 2130837911;
    public static final int setting_icon = 2130837912;
    public static final int setting_item_light = 2130837913;
    public static final int setting_line = 2130837914;
    public static final int setting_radio_button = 2130837915;
    public static final int setting_radio_button_select = 2130837916;
    public static final int setting_radio_button_unselect = 2130837917;
    public static final int setting_selector = 2130837918;
    public static final int settings = 2130837919;
    public static final int shared_facebook_selected = 2130837920;
    public static final int shared_facebook_selector = 2130837921;
    public static final int shared_facebook_unselected = 2130837922;
    public static final int shortcut_light_iconbg = 2130837923;
    public static final int show_demo_icon_selected = 2130837924;
    public static final int show_demo_icon_selector = 2130837925;
    public static final int show_demo_icon_unable = 2130837926;
    public static final int show_demo_icon_unselected = 2130837927;
    public static final int simtoolkit = 2130837928;
    public static final int skype = 2130837929;
    public static final int snapshot_menu_icon = 2130837930;
    public static final int soundrecorder = 2130837931;
    /**
     * state_start here is 0x7f0201ac, a drawable. R$id.state_start is 0x7f0b006f, a view ID, and
     * the two are not interchangeable.
     */
    public static final int state_start = 2130837932;
    public static final int superuser = 2130837933;
    public static final int switch_button_selector = 2130837934;
    public static final int switch_off = 2130837935;
    public static final int switch_on = 2130837936;
    public static final int switch_selected = 2130837937;
    public static final int switch_shared_facebook_selected = 2130837938;
    public static final int switch_shared_facebook_selector = 2130837939;
    public static final int switch_shared_facebook_unselected = 2130837940;
    public static final int switch_unselected = 2130837941;
    public static final int tab_v = 2130837942;
    public static final int tabbackground = 2130837943;
    public static final int tabbg = 2130837944;
    public static final int tabfocused_v = 2130837945;
    public static final int tablight_v = 2130837946;
    public static final int theme_bg = 2130837947;
    public static final int theme_set_apply = 2130837948;
    public static final int theme_set_apply_button_bg_selector = 2130837949;
    public static final int theme_set_apply_light = 2130837950;
    public static final int theme_set_chosestore_bg = 2130837951;
    public static final int theme_set_chosestore_top = 2130837952;
    public static final int theme_set_divider = 2130837953;
    public static final int theme_set_list_light = 2130837954;
    public static final int theme_set_listview_bg_selector = 2130837955;
    public static final int theme_set_mytheme_button_bg_selector = 2130837956;
    public static final int theme_set_mytheme_button_pic_bg = 2130837957;
    public static final int theme_set_mytheme_button_pic_bg_light = 2130837958;
    public static final int theme_set_theme_button_set = 2130837959;
    /**
     * themepreview is 0x7f0201c8, and themepreview1 to themepreview5 follow at 0x7f0201c9 to
     * 0x7f0201cd.
     */
    public static final int themepreview = 2130837960;
    public static final int themepreview1 = 2130837961;
    public static final int themepreview2 = 2130837962;
    public static final int themepreview3 = 2130837963;
    public static final int themepreview4 = 2130837964;
    public static final int themepreview5 = 2130837965;
    public static final int titaniumbackup = 2130837966;
    public static final int top = 2130837967;
    public static final int transparent_background = 2130837968;
    public static final int trash_bg_hover = 2130837969;
    public static final int trash_bg_normal = 2130837970;
    public static final int tray_handle_normal = 2130837971;
    public static final int twitter = 2130837972;
    public static final int upgrade_button_selected = 2130837973;
    public static final int upgrade_button_selector = 2130837974;
    public static final int upgrade_button_unselected = 2130837975;
    public static final int upgrade_container_bg = 2130837976;
    public static final int upgrade_effect_eanble = 2130837977;
    public static final int upgrade_effect_uneanble = 2130837978;
    public static final int upgrade_indicator_selected = 2130837979;
    public static final int upgrade_indicator_unselected = 2130837980;
    /**
     * upgrade_preview0 to upgrade_preview2 are 0x7f0201dd to 0x7f0201df.
     */
    public static final int upgrade_preview0 = 2130837981;
    public static final int upgrade_preview1 = 2130837982;
    public static final int upgrade_preview2 = 2130837983;
    public static final int upgrade_preview_container_bg = 2130837984;
    public static final int videoplayer = 2130837985;
    public static final int voicesearch = 2130837986;
    /**
     * weather_add_china_city_search_btn is 0x7f0201e3, entry 483, separate from
     * add_china_city_search_btn at 0x7f020000. Replacing the image behind one does not change the
     * other; the same holds for each weather_ twin below.
     */
    public static final int weather_add_china_city_search_btn = 2130837987;
    public static final int weather_add_city_line = 2130837988;
    public static final int weather_add_ctiy_label = 2130837989;
    public static final int weather_addcity_list_item_more = 2130837990;
    public static final int weather_addcity_search_input_bg = 2130837991;
    public static final int weather_back = 2130837992;
    public static final int weather_bg = 2130837993;
    public static final int weather_bg_white = 2130837994;
    public static final int weather_btn_search = 2130837995;
    public static final int weather_btn_search_click = 2130837996;
    public static final int weather_btn_search_normal = 2130837997;
    public static final int weather_btn_white = 2130837998;
    public static final int weather_btn_white_click = 2130837999;
    public static final int weather_btn_white_normal = 2130838000;
    public static final int weather_cloudy = 2130838001;
    public static final int weather_cloudy_mini = 2130838002;
    public static final int weather_delete = 2130838003;
    public static final int weather_dialog_bg = 2130838004;
    public static final int weather_dialog_checkbox = 2130838005;
    public static final int weather_dialog_checkbox_selected = 2130838006;
    public static final int weather_dialog_checkbox_selector = 2130838007;
    public static final int weather_dotted_line = 2130838008;
    public static final int weather_feedback_button2 = 2130838009;
    public static final int weather_feedback_button2_click = 2130838010;
    public static final int weather_feedback_button2_unusable = 2130838011;
    public static final int weather_forecast_article_drag_vertical = 2130838012;
    public static final int weather_gps_btn = 2130838013;
    public static final int weather_gps_btn_click = 2130838014;
    public static final int weather_gps_btn_normal = 2130838015;
    /**
     * weather_guanggao here is 0x7f020200. R$id.weather_guanggao is 0x7f0b0014 and
     * R$string.weather_guanggao is 0x7f0600fc.
     */
    public static final int weather_guanggao = 2130838016;
    public static final int weather_gw_weather_feedback_button2_bg = 2130838017;
    public static final int weather_over = 2130838018;
    public static final int weather_over_mini = 2130838019;
    /**
     * weather_rain here is 0x7f020204, while R$raw.weather_rain is 0x7f05005c.
     */
    public static final int weather_rain = 2130838020;
    public static final int weather_rain_mini = 2130838021;
    public static final int weather_setting_item_light = 2130838022;
    public static final int weather_setting_light = 2130838023;
    public static final int weather_setting_line = 2130838024;
    public static final int weather_setting_radio_button = 2130838025;
    public static final int weather_setting_radio_button_select = 2130838026;
    public static final int weather_setting_radio_button_unselect = 2130838027;
    public static final int weather_setting_selector = 2130838028;
    public static final int weather_share_weather_top_bar_bg = 2130838029;
    public static final int weather_snow = 2130838030;
    public static final int weather_snow_mini = 2130838031;
    public static final int weather_sunney = 2130838032;
    public static final int weather_sunney_mini = 2130838033;
    public static final int weather_thunder = 2130838034;
    public static final int weather_thunder_mini = 2130838035;
    public static final int weather_transparent_background = 2130838036;
    public static final int weibo = 2130838037;
    public static final int weixin = 2130838038;
    public static final int whatsapp = 2130838039;
    /**
     * wp_message_bg here is 0x7f020218; R$raw.wp_message_bg is 0x7f050073.
     */
    public static final int wp_message_bg = 2130838040;
    public static final int xda = 2130838041;
    public static final int youtube = 2130838042;
    /**
     * zedge is the last entry, 0x7f02021b = 2130838043. With package byte 0x7f every ID stays
     * below Integer.MAX_VALUE (2147483647), so IDs are positive ints. Each type can hold at most
     * 65536 entries.
     */
    public static final int zedge = 2130838043;
}
