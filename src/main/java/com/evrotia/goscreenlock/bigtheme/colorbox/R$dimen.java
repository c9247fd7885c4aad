package com.evrotia.goscreenlock.bigtheme.colorbox;

/**
 * Dimension IDs use type byte 0x0a. padding_small is 0x7f0a0000 and folder_edit_top_bottom_hight
 * is 0x7f0a0039, so the 58 fields fill entries 0 to 57 with no gaps.
 */
public final class R$dimen {
    public static final int add_city_search_margin_bottom = 2131361811;
    public static final int add_city_search_margin_top = 2131361810;
    public static final int atatar_max_height = 2131361834;
    public static final int avatar_leftmargin = 2131361838;
    public static final int avatar_pading = 2131361837;
    public static final int beta_container_heitgh = 2131361796;
    public static final int beta_container_width = 2131361795;
    public static final int choice_item_bg_height = 2131361848;
    public static final int choice_item_height = 2131361847;
    public static final int choose_app_grid_height = 2131361845;
    public static final int choose_app_grid_width = 2131361846;
    public static final int dialog_button_height = 2131361820;
    public static final int dialog_button_padding_bottom = 2131361816;
    public static final int dialog_button_padding_horizontal = 2131361815;
    public static final int dialog_button_padding_top = 2131361817;
    public static final int dialog_list_item_height = 2131361814;
    public static final int dialog_message_padding = 2131361821;
    public static final int dialog_padding = 2131361819;
    public static final int dialog_text_size = 2131361813;
    public static final int dialog_title_height = 2131361818;
    public static final int dialog_title_text_size = 2131361812;
    public static final int download_button_height = 2131361825;
    public static final int download_button_marginBottom = 2131361824;
    public static final int download_button_text_size = 2131361826;
    public static final int folder_edit_top_bottom_hight = 2131361849;
    public static final int locker_messages = 2131361835;
    public static final int locker_messages_other = 2131361836;
    public static final int locker_setting_item_padding_left = 2131361841;
    public static final int locker_setting_item_padding_right = 2131361844;
    public static final int locker_setting_item_title_text_default_size = 2131361842;
    public static final int locker_setting_title_text_default_size = 2131361843;
    public static final int locker_setting_view_padding = 2131361840;
    public static final int more_setting_listview_checkbox_height = 2131361806;
    public static final int more_setting_listview_checkbox_width = 2131361805;
    public static final int more_setting_listview_item_height = 2131361804;
    public static final int more_setting_listview_item_text_size = 2131361807;
    public static final int padding_large = 2131361794;
    public static final int padding_medium = 2131361793;
    public static final int padding_small = 2131361792;
    public static final int picture_devide = 2131361839;
    public static final int setting_multi_choice_left_margin = 2131361802;
    public static final int setting_multi_choice_right_margin = 2131361803;
    public static final int setting_padding_left = 2131361822;
    public static final int setting_padding_right = 2131361823;
    public static final int show_demo_preview_height = 2131361809;
    public static final int show_demo_preview_width = 2131361808;
    public static final int switch_container_height = 2131361800;
    public static final int switch_container_height_default = 2131361801;
    public static final int switch_container_width = 2131361799;
    /**
     * time_ap_size, time_date_size and time_size are 0x7f0a0024, 0x7f0a0025 and 0x7f0a0023. Fields
     * are listed by name, which is not entry order here.
     */
    public static final int time_ap_size = 2131361828;
    public static final int time_date_size = 2131361829;
    public static final int time_left_margin = 2131361833;
    /**
     * The value 2131361827 (0x7f0a0023) is an ID, not a size. The dimension must be fetched
     * through the resource lookup using it.
     */
    public static final int time_size = 2131361827;
    public static final int upgrade_container_height = 2131361798;
    public static final int upgrade_container_width = 2131361797;
    public static final int weather_curr_size = 2131361830;
    public static final int weather_high_low_size = 2131361832;
    public static final int weather_type_size = 2131361831;
}
