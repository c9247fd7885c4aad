package com.evrotia.goscreenlock.bigtheme.colorbox;

/**
 * Color IDs use type byte 0x08 under package byte 0x7f. unlock is 0x7f080000 and
 * weather_tips_text_selector is 0x7f08003d, entry 61. The int is an ID; the color itself is read
 * through the resource lookup.
 */
public final class R$color {
    public static final int alert_gray = 2131230756;
    public static final int alert_white = 2131230755;
    public static final int back_down = 2131230763;
    public static final int back_up = 2131230762;
    public static final int billing_blue = 2131230752;
    public static final int billing_gray = 2131230753;
    public static final int billing_orange = 2131230754;
    public static final int btn_text_off = 2131230776;
    public static final int btn_text_on = 2131230777;
    /**
     * camera here is 0x7f080003, while R$drawable.camera is 0x7f02006d. The name is the same but
     * the type byte differs, so an ID from one class cannot stand in for the other.
     */
    public static final int camera = 2131230723;
    public static final int city_preview_del_color = 2131230743;
    public static final int desk_setting_bg_color = 2131230759;
    public static final int dialog_black = 2131230774;
    public static final int dialog_blue = 2131230772;
    public static final int dialog_cover = 2131230775;
    public static final int dialog_title = 2131230773;
    public static final int dialog_white = 2131230771;
    /**
     * discount_bg, gallery, phone, save_down and several other names also exist as drawables or
     * strings. Always take the field from the class that matches the lookup being made.
     */
    public static final int discount_bg = 2131230779;
    public static final int discount_tip = 2131230778;
    public static final int feed_back_background = 2131230728;
    public static final int feedback_context_text_color = 2131230729;
    public static final int feedback_radio_bg_color = 2131230730;
    public static final int forecast_tab_text_off = 2131230740;
    public static final int forecast_tab_text_on = 2131230739;
    public static final int gallery = 2131230724;
    public static final int launcher_text = 2131230744;
    public static final int light_blue = 2131230751;
    public static final int light_gray = 2131230750;
    public static final int list_other_background = 2131230738;
    public static final int list_today_background = 2131230737;
    public static final int more_setting_item_selected = 2131230766;
    public static final int more_setting_item_unselected = 2131230767;
    public static final int nav_title_normal = 2131230748;
    public static final int nav_title_select = 2131230747;
    public static final int nav_title_shadow = 2131230749;
    public static final int other_font = 2131230726;
    public static final int pay_for_switch_item_selected = 2131230768;
    public static final int pay_for_switch_item_unselected = 2131230769;
    public static final int phone = 2131230721;
    public static final int save_down = 2131230761;
    public static final int save_up = 2131230760;
    public static final int seperator_line = 2131230725;
    public static final int setting_item = 2131230733;
    public static final int setting_item_disable = 2131230734;
    public static final int setting_item_failed = 2131230736;
    public static final int setting_item_summary = 2131230735;
    public static final int setting_multi_choice_bottom_color = 2131230765;
    public static final int setting_multi_choice_top_color = 2131230764;
    public static final int setting_panel = 2131230732;
    public static final int setting_title = 2131230731;
    public static final int share_activity_bg = 2131230770;
    public static final int share_weather_gray = 2131230758;
    public static final int sms = 2131230722;
    public static final int time = 2131230727;
    public static final int tips_text_selector = 2131230780;
    public static final int today_text_color = 2131230745;
    public static final int txtShadow_preview = 2131230741;
    public static final int txt_preview = 2131230742;
    public static final int unlock = 2131230720;
    public static final int warn_text_color = 2131230746;
    /**
     * tips_text_selector is entry 60 and this field is entry 61. They are separate resources, so
     * changing one leaves the other as it was.
     */
    public static final int weather_tips_text_selector = 2131230781;
    public static final int wind_speed_orange = 2131230757;
}
