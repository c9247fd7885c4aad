package com.evrotia.goscreenlock.bigtheme.colorbox;

/**
 * String IDs use type byte 0x06. addcity_title_label is 0x7f060000 and toast_content is
 * 0x7f06010b, entry 267. Fields are listed by name, which differs from entry order here.
 */
public final class R$string {
    /**
     * Each value is an ID, not text. The text is fetched at run time through the resource lookup
     * and may differ with the device locale.
     */
    public static final int Dlg_DownloadData_title = 2131099826;
    public static final int Dlg_DownloadLocker_title = 2131099827;
    public static final int action_settings = 2131099785;
    public static final int add_city_successfully = 2131099689;
    public static final int add_city_summary = 2131099676;
    public static final int add_city_summary_locex = 2131099677;
    public static final int addcity_browse_city_label = 2131099670;
    public static final int addcity_gps_add_button = 2131099660;
    public static final int addcity_gps_cancel_button = 2131099661;
    public static final int addcity_gps_result_no = 2131099666;
    public static final int addcity_gps_result_ok = 2131099659;
    public static final int addcity_gps_server_no = 2131099678;
    public static final int addcity_popular_city_label = 2131099651;
    public static final int addcity_search_dialog_title = 2131099662;
    public static final int addcity_search_empty_lable = 2131099656;
    public static final int addcity_search_exampletext = 2131099650;
    public static final int addcity_search_input_default = 2131099649;
    public static final int addcity_search_no_network = 2131099665;
    public static final int addcity_search_result_label = 2131099657;
    public static final int addcity_search_server_error = 2131099664;
    public static final int addcity_search_tip_1 = 2131099653;
    public static final int addcity_search_tip_2 = 2131099654;
    public static final int addcity_search_tip_3 = 2131099655;
    public static final int addcity_search_tip_label = 2131099652;
    public static final int addcity_serach_dialog_content = 2131099663;
    public static final int addcity_title_curcity_label = 2131099658;
    public static final int addcity_title_label = 2131099648;
    public static final int alphabet_tip = 2131099683;
    /**
     * app_name is 0x7f0600c1, entry 193.
     */
    public static final int app_name = 2131099841;
    public static final int architecture = 2131099701;
    public static final int author = 2131099698;
    public static final int battery = 2131099716;
    public static final int beta_container_check_for_update = 2131099862;
    public static final int beta_container_tip = 2131099861;
    public static final int beta_container_title = 2131099860;
    public static final int bettery_circs_not_found = 2131099788;
    public static final int bluetooth_airplane_on_tips = 2131099790;
    public static final int bluetooth_internal_error = 2131099789;
    public static final int bluetooth_no_adapter = 2131099791;
    public static final int browse_by_loction = 2131099685;
    public static final int browse_locations_title = 2131099674;
    public static final int browser = 2131099734;
    public static final int bt_title = 2131099693;
    public static final int button_ok = 2131099667;
    public static final int button_open_white = 2131099795;
    public static final int calendar_default = 2131099776;
    public static final int calendar_end = 2131099780;
    public static final int calendar_name = 2131099777;
    public static final int calendar_place = 2131099778;
    public static final int calendar_start = 2131099779;
    public static final int camera_text = 2131099753;
    /**
     * cancel (0x7f06002f) and cancle (0x7f0600ff) are two separate strings, so editing the text of
     * one leaves the other unchanged.
     */
    public static final int cancel = 2131099695;
    public static final int cancle = 2131099903;
    public static final int cannot_connect_title = 2131099873;
    public static final int charging = 2131099715;
    public static final int choice_app_title = 2131099815;
    public static final int choose_apps_finish = 2131099814;
    public static final int cityexists = 2131099675;
    public static final int cm_cancel = 2131099820;
    public static final int cm_kill_finish = 2131099817;
    public static final int cm_killing = 2131099816;
    public static final int cm_ok = 2131099821;
    public static final int cm_show_again = 2131099822;
    public static final int cm_title = 2131099819;
    public static final int cm_window = 2131099818;
    public static final int cover_spirit_aircraft = 2131099854;
    public static final int cover_spirit_airship = 2131099855;
    public static final int cover_spirit_bird = 2131099886;
    public static final int cover_spirit_fairy = 2131099887;
    public static final int cover_spirit_fighter = 2131099857;
    public static final int cover_spirit_number = 2131099883;
    public static final int cover_spirit_snowflake = 2131099885;
    public static final int cover_spirit_type = 2131099884;
    public static final int cover_spirit_ufo = 2131099856;
    public static final int cover_spirit_usertext_enable_tip = 2131099858;
    public static final int cover_spirit_usertext_tip = 2131099859;
    public static final int cover_spirit_yellow_aircraft = 2131099853;
    public static final int crop_discard_text = 2131099773;
    public static final int crop_save_text = 2131099772;
    public static final int cunrrent_temperature = 2131099747;
    /**
     * day_of_week_long_sunday to day_of_week_long_saturday are consecutive at 0x7f060047 to
     * 0x7f06004d in week order, and the medium forms follow at 0x7f06004e to 0x7f060054. Since
     * Calendar.SUNDAY is 1, long_sunday + (day - 1) gives the right ID only while this run stays
     * unbroken.
     */
    public static final int day_of_week_long_friday = 2131099724;
    public static final int day_of_week_long_monday = 2131099720;
    public static final int day_of_week_long_saturday = 2131099725;
    public static final int day_of_week_long_sunday = 2131099719;
    public static final int day_of_week_long_thursday = 2131099723;
    public static final int day_of_week_long_tuesday = 2131099721;
    public static final int day_of_week_long_wednesday = 2131099722;
    public static final int day_of_week_medium_friday = 2131099731;
    public static final int day_of_week_medium_monday = 2131099727;
    public static final int day_of_week_medium_saturday = 2131099732;
    public static final int day_of_week_medium_sunday = 2131099726;
    public static final int day_of_week_medium_thursday = 2131099730;
    public static final int day_of_week_medium_tuesday = 2131099728;
    public static final int day_of_week_medium_wednesday = 2131099729;
    public static final int default_user_auth_title = 2131099881;
    public static final int dialogContent_install_goKeyboard = 2131099829;
    public static final int dialogContent_install_lock = 2131099828;
    public static final int dialog_content = 2131099912;
    public static final int dialog_message = 2131099696;
    public static final int dialog_message_big = 2131099831;
    public static final int dialog_no = 2131099914;
    public static final int dialog_ok = 2131099913;
    /**
     * dialog_title (0x7f060107), dialog_title_big (0x7f0600b6) and dialogtitle (0x7f0600c2) are
     * three distinct strings, as are dialog_ok (0x7f060109) and dialogok (0x7f0600c4).
     */
    public static final int dialog_title = 2131099911;
    public static final int dialog_title_big = 2131099830;
    public static final int dialogcancel = 2131099832;
    public static final int dialogcontent = 2131099843;
    public static final int dialogok = 2131099844;
    public static final int dialogtitle = 2131099842;
    public static final int discount_notification = 2131099891;
    public static final int discount_notification_content_title = 2131099890;
    public static final int discount_notification_title = 2131099889;
    public static final int discount_package_name = 2131099888;
    public static final int discount_promote_button = 2131099893;
    public static final int discount_promote_content = 2131099892;
    public static final int duration = 2131099717;
    public static final int effect_off = 2131099867;
    public static final int effect_on = 2131099866;
    public static final int effect_tip = 2131099868;
    public static final int email = 2131099699;
    public static final int err_out_of_memory = 2131099774;
    public static final int experience = 2131099738;
    public static final int finish = 2131099902;
    public static final int flashlight = 2131099787;
    public static final int gallery_text = 2131099754;
    public static final int golocker_paid_view_btn_install_paidlocker = 2131099835;
    public static final int golocker_paid_view_content = 2131099834;
    public static final int golocker_paid_view_title = 2131099833;
    public static final int gprs_func_sdk_tips = 2131099793;
    public static final int gprs_func_tips = 2131099792;
    public static final int gps_func_tips = 2131099794;
    public static final int hasMusic = 2131099705;
    public static final int hasSetting = 2131099707;
    public static final int hello = 2131099840;
    public static final int hello_world = 2131099786;
    public static final int hight_low = 2131099748;
    public static final int homepage = 2131099700;
    public static final int isGetJar = 2131099839;
    public static final int isapp = 2131099702;
    public static final int iscustombg = 2131099703;
    public static final int ispreview_theme = 2131099708;
    public static final int list_of_applications = 2131099901;
    public static final int locate_timeout = 2131099904;
    public static final int lock_internal_error = 2131099800;
    public static final int lock_internal_error_new_screen = 2131099798;
    public static final int lock_internal_error_remove_componentname = 2131099799;
    public static final int lock_screen_func_tips = 2131099797;
    public static final int lock_screen_tips = 2131099801;
    public static final int miss_call = 2131099760;
    public static final int miss_sms = 2131099761;
    public static final int more_setting_listview_item_textview_et = 2131099879;
    public static final int more_setting_listview_item_textview_jellyfish = 2131099880;
    public static final int more_setting_listview_item_textview_planet = 2131099877;
    public static final int more_setting_listview_item_textview_ufo = 2131099878;
    public static final int more_settings = 2131099850;
    public static final int network_excepiton = 2131099672;
    public static final int network_timeout = 2131099673;
    public static final int next = 2131099709;
    public static final int next_page = 2131099687;
    public static final int no_googlemarket_tip = 2131099836;
    public static final int no_more_results = 2131099686;
    public static final int no_result_list = 2131099669;
    public static final int no_wifi_ap_func_tips = 2131099809;
    public static final int none_try_search_again = 2131099679;
    public static final int not_connect_not_support = 2131099805;
    public static final int notification_content = 2131099739;
    public static final int ok = 2131099694;
    public static final int pay_for_dollar = 2131099870;
    public static final int pay_for_dollar_discount = 2131099871;
    public static final int pay_for_free = 2131099872;
    public static final int payment_prompt_ok = 2131099876;
    public static final int payment_prompt_str = 2131099875;
    public static final int payment_prompt_title = 2131099874;
    /**
     * phone here is 0x7f060055, a string. R$drawable.phone is 0x7f020171 and R$color.phone is
     * 0x7f080001.
     */
    public static final int phone = 2131099733;
    public static final int phone_text = 2131099751;
    public static final int pop_location = 2131099684;
    public static final int previous_page = 2131099688;
    public static final int prompt_open_camera_failed = 2131099796;
    public static final int push_go_launcherex = 2131099837;
    public static final int push_go_locker = 2131099838;
    public static final int reboot_tips = 2131099813;
    public static final int rebootdlatitle = 2131099811;
    public static final int rebootsure = 2131099812;
    public static final int recom_theme = 2131099851;
    public static final int reflush = 2131099736;
    public static final int restart_on_replaced = 2131099704;
    public static final int savingImage = 2131099775;
    public static final int sd_mass_tips = 2131099806;
    public static final int sdk_mass_func_tips = 2131099804;
    public static final int sdk_sd_in_mass = 2131099803;
    public static final int sdk_volume_func_tips = 2131099802;
    public static final int search_tip_title = 2131099668;
    public static final int server_begin_download = 2131099710;
    public static final int server_download_fail = 2131099712;
    public static final int server_download_file_name = 2131099714;
    public static final int server_download_finish = 2131099711;
    public static final int server_download_launcehr_file_name = 2131099740;
    public static final int server_downloading = 2131099713;
    public static final int server_error_result = 2131099671;
    public static final int settings = 2131099847;
    public static final int share = 2131099737;
    public static final int share_buton_text_pass = 2131099899;
    public static final int share_buton_text_share = 2131099898;
    public static final int share_container_text = 2131099896;
    public static final int share_container_title = 2131099894;
    public static final int share_content = 2131099897;
    public static final int share_content_title = 2131099895;
    public static final int share_theme = 2131099852;
    public static final int slideunlock = 2131099718;
    public static final int sms_text = 2131099752;
    public static final int sure = 2131099810;
    public static final int switch_effects = 2131099848;
    public static final int switch_more = 2131099849;
    public static final int theme_apply = 2131099765;
    public static final int theme_c = 2131099766;
    public static final int theme_f = 2131099767;
    public static final int theme_info = 2131099846;
    public static final int theme_name = 2131099697;
    public static final int theme_picture = 2131099769;
    public static final int theme_picture_bottom = 2131099771;
    public static final int theme_picture_top = 2131099770;
    public static final int theme_reset = 2131099763;
    public static final int theme_set = 2131099762;
    public static final int theme_tips = 2131099764;
    public static final int theme_title = 2131099845;
    public static final int theme_unknow = 2131099768;
    /**
     * time_am and time_pm are 0x7f06005d and 0x7f06005e.
     */
    public static final int time_am = 2131099741;
    public static final int time_pm = 2131099742;
    public static final int tip_first = 2131099680;
    public static final int tip_second = 2131099681;
    public static final int tip_third = 2131099682;
    public static final int title1 = 2131099690;
    public static final int title2 = 2131099691;
    public static final int title_hint = 2131099692;
    public static final int to_go_weather_content = 2131099825;
    public static final int to_go_weather_name = 2131099823;
    public static final int to_go_weather_title = 2131099824;
    public static final int toast_content = 2131099915;
    public static final int unlock = 2131099735;
    public static final int upgrade_container_title = 2131099863;
    public static final int upgrade_recommend_title = 2131099869;
    public static final int upgrade_show_demo = 2131099864;
    public static final int upgrade_to_full = 2131099865;
    public static final int user_auth_error = 2131099882;
    public static final int viva_camera = 2131099758;
    public static final int viva_gallery = 2131099759;
    public static final int viva_home = 2131099755;
    public static final int viva_message = 2131099757;
    public static final int viva_phone = 2131099756;
    public static final int weather_city = 2131099750;
    public static final int weather_city_auto = 2131099782;
    public static final int weather_city_info_tips = 2131099784;
    public static final int weather_city_setting = 2131099783;
    public static final int weather_city_tips = 2131099781;
    public static final int weather_cloudy = 2131099906;
    public static final int weather_fog = 2131099909;
    /**
     * weather_guanggao here is 0x7f0600fc, separate from the drawable 0x7f020200 and the view ID
     * 0x7f0b0014.
     */
    public static final int weather_guanggao = 2131099900;
    public static final int weather_language = 2131099706;
    public static final int weather_overcast = 2131099744;
    public static final int weather_rainy = 2131099908;
    public static final int weather_snow = 2131099910;
    public static final int weather_snowy = 2131099745;
    /**
     * weather_sunny, weather_cloudy, weather_thunder, weather_rainy, weather_fog and weather_snow
     * sit at 0x7f060101 to 0x7f060106 in that order. weather_unknow, weather_overcast,
     * weather_snowy and weather_thunderstorm at 0x7f06005f to 0x7f060062 are separate entries.
     */
    public static final int weather_sunny = 2131099905;
    public static final int weather_thunder = 2131099907;
    public static final int weather_thunderstorm = 2131099746;
    public static final int weather_type = 2131099749;
    public static final int weather_unknow = 2131099743;
    public static final int wifi_ap_func_tips = 2131099808;
    public static final int wifi_internal_error = 2131099807;
}
