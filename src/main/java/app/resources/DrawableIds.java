/*
 * Holds named int values for drawables as public static non-final fields of an abstract class,
 * read by name. Values rise strictly in declaration order with several jumps, so each value must
 * be read from its field rather than computed from a neighbour. No field is final, so none is a
 * constant expression. That means they cannot be used as switch case labels, reads are not inlined
 * by the compiler, and an assignment anywhere changes what later readers get.
 */
package app.resources;

/**
 * The class is abstract and declares no constructor, so it cannot be instantiated directly. Its
 * members are all static fields and are reached through the class name.
 */
public abstract class DrawableIds {
    /**
     * This is the first and lowest value. From here through
     * abc_spinner_textfield_background_material, each field is exactly one more than the previous
     * one, so 2131230730 plus 62 gives 2131230792.
     */
    public static int abc_ab_share_pack_mtrl_alpha = 2131230730;
    public static int abc_action_bar_item_background_material = 2131230731;
    public static int abc_btn_borderless_material = 2131230732;
    public static int abc_btn_check_material = 2131230733;
    public static int abc_btn_check_material_anim = 2131230734;
    public static int abc_btn_check_to_on_mtrl_000 = 2131230735;
    public static int abc_btn_check_to_on_mtrl_015 = 2131230736;
    public static int abc_btn_colored_material = 2131230737;
    public static int abc_btn_default_mtrl_shape = 2131230738;
    public static int abc_btn_radio_material = 2131230739;
    public static int abc_btn_radio_material_anim = 2131230740;
    public static int abc_btn_radio_to_on_mtrl_000 = 2131230741;
    public static int abc_btn_radio_to_on_mtrl_015 = 2131230742;
    public static int abc_btn_switch_to_on_mtrl_00001 = 2131230743;
    public static int abc_btn_switch_to_on_mtrl_00012 = 2131230744;
    public static int abc_cab_background_internal_bg = 2131230745;
    public static int abc_cab_background_top_material = 2131230746;
    public static int abc_cab_background_top_mtrl_alpha = 2131230747;
    public static int abc_control_background_material = 2131230748;
    public static int abc_dialog_material_background = 2131230749;
    public static int abc_edit_text_material = 2131230750;
    public static int abc_ic_ab_back_material = 2131230751;
    public static int abc_ic_arrow_drop_right_black_24dp = 2131230752;
    public static int abc_ic_clear_material = 2131230753;
    public static int abc_ic_commit_search_api_mtrl_alpha = 2131230754;
    public static int abc_ic_go_search_api_material = 2131230755;
    public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230756;
    public static int abc_ic_menu_cut_mtrl_alpha = 2131230757;
    public static int abc_ic_menu_overflow_material = 2131230758;
    public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230759;
    public static int abc_ic_menu_selectall_mtrl_alpha = 2131230760;
    public static int abc_ic_menu_share_mtrl_alpha = 2131230761;
    public static int abc_ic_search_api_material = 2131230762;
    public static int abc_ic_voice_search_api_material = 2131230763;
    public static int abc_item_background_holo_dark = 2131230764;
    public static int abc_item_background_holo_light = 2131230765;
    public static int abc_list_divider_material = 2131230766;
    public static int abc_list_divider_mtrl_alpha = 2131230767;
    public static int abc_list_focused_holo = 2131230768;
    public static int abc_list_longpressed_holo = 2131230769;
    public static int abc_list_pressed_holo_dark = 2131230770;
    public static int abc_list_pressed_holo_light = 2131230771;
    public static int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static int abc_list_selector_background_transition_holo_light = 2131230773;
    public static int abc_list_selector_disabled_holo_dark = 2131230774;
    public static int abc_list_selector_disabled_holo_light = 2131230775;
    public static int abc_list_selector_holo_dark = 2131230776;
    public static int abc_list_selector_holo_light = 2131230777;
    public static int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static int abc_popup_background_mtrl_mult = 2131230779;
    public static int abc_ratingbar_indicator_material = 2131230780;
    public static int abc_ratingbar_material = 2131230781;
    public static int abc_ratingbar_small_material = 2131230782;
    public static int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static int abc_seekbar_thumb_material = 2131230788;
    public static int abc_seekbar_tick_mark_material = 2131230789;
    public static int abc_seekbar_track_material = 2131230790;
    public static int abc_spinner_mtrl_am_alpha = 2131230791;
    public static int abc_spinner_textfield_background_material = 2131230792;
    /**
     * The value jumps by 3, from 2131230792 to 2131230795, so position arithmetic begun at the
     * first field is off by 2 from here on.
     */
    public static int abc_switch_thumb_material = 2131230795;
    public static int abc_switch_track_mtrl_alpha = 2131230796;
    public static int abc_tab_indicator_material = 2131230797;
    public static int abc_tab_indicator_mtrl_alpha = 2131230798;
    public static int abc_text_cursor_material = 2131230799;
    /**
     * Another jump, from 2131230799 to 2131230803, a step of 4. The next five fields then continue
     * one apart up to abc_vector_test at 2131230808.
     */
    public static int abc_textfield_activated_mtrl_alpha = 2131230803;
    public static int abc_textfield_default_mtrl_alpha = 2131230804;
    public static int abc_textfield_search_activated_mtrl_alpha = 2131230805;
    public static int abc_textfield_search_default_mtrl_alpha = 2131230806;
    public static int abc_textfield_search_material = 2131230807;
    public static int abc_vector_test = 2131230808;
    /**
     * The two password fields sit 35 above abc_vector_test (2131230808 to 2131230843) and are
     * consecutive with each other.
     */
    public static int avd_hide_password = 2131230843;
    public static int avd_show_password = 2131230844;
    /**
     * The value steps by 38, from 2131230844 to 2131230882. The eight btn_ fields then run
     * consecutively up to 2131230889.
     */
    public static int btn_checkbox_checked_mtrl = 2131230882;
    public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230883;
    public static int btn_checkbox_unchecked_mtrl = 2131230884;
    public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230885;
    public static int btn_radio_off_mtrl = 2131230886;
    public static int btn_radio_off_to_on_mtrl_animation = 2131230887;
    public static int btn_radio_on_mtrl = 2131230888;
    public static int btn_radio_on_to_off_mtrl_animation = 2131230889;
    /**
     * This is the largest jump so far: 2131230889 to 2131231044, a step of 155. It is followed by
     * five consecutive design_ values ending at 2131231048.
     */
    public static int design_fab_background = 2131231044;
    public static int design_ic_visibility = 2131231045;
    public static int design_ic_visibility_off = 2131231046;
    public static int design_password_eye = 2131231047;
    public static int design_snackbar_background = 2131231048;
    /**
     * From here the values are sparser. 2131231048 to 2131231206 is a step of 158, and the next
     * field steps by a further 8.
     */
    public static int ic_clock_black_24dp = 2131231206;
    public static int ic_keyboard_black_24dp = 2131231214;
    /**
     * The value steps by 4 from the keyboard field, then three chip values run consecutively to
     * 2131231220. ic_mtrl_checked_circle at 2131231222 then skips one number.
     */
    public static int ic_m3_chip_check = 2131231218;
    public static int ic_m3_chip_checked_circle = 2131231219;
    public static int ic_m3_chip_close = 2131231220;
    public static int ic_mtrl_checked_circle = 2131231222;
    public static int ic_mtrl_chip_checked_black = 2131231223;
    public static int ic_mtrl_chip_checked_circle = 2131231224;
    public static int ic_mtrl_chip_close_circle = 2131231225;
    /**
     * The value steps by 16 from 2131231225. A run of 18 consecutive values starts here, from
     * 2131231241 through material_ic_menu_arrow_up_black_24dp at 2131231258.
     */
    public static int m3_appbar_background = 2131231241;
    public static int m3_popupmenu_background_overlay = 2131231242;
    public static int m3_radiobutton_ripple = 2131231243;
    public static int m3_selection_control_ripple = 2131231244;
    public static int m3_tabs_background = 2131231245;
    public static int m3_tabs_line_indicator = 2131231246;
    public static int m3_tabs_rounded_line_indicator = 2131231247;
    public static int m3_tabs_transparent_background = 2131231248;
    public static int material_cursor_drawable = 2131231249;
    public static int material_ic_calendar_black_24dp = 2131231250;
    public static int material_ic_clear_black_24dp = 2131231251;
    public static int material_ic_edit_black_24dp = 2131231252;
    public static int material_ic_keyboard_arrow_left_black_24dp = 2131231253;
    public static int material_ic_keyboard_arrow_next_black_24dp = 2131231254;
    public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231255;
    public static int material_ic_keyboard_arrow_right_black_24dp = 2131231256;
    public static int material_ic_menu_arrow_down_black_24dp = 2131231257;
    public static int material_ic_menu_arrow_up_black_24dp = 2131231258;
    /**
     * The value steps by 77, from 2131231258 to 2131231335. Ten consecutive mtrl_ values follow,
     * ending at 2131231344.
     */
    public static int mtrl_dialog_background = 2131231335;
    public static int mtrl_dropdown_arrow = 2131231336;
    public static int mtrl_ic_arrow_drop_down = 2131231337;
    public static int mtrl_ic_arrow_drop_up = 2131231338;
    public static int mtrl_ic_cancel = 2131231339;
    public static int mtrl_ic_error = 2131231340;
    public static int mtrl_navigation_bar_item_background = 2131231341;
    public static int mtrl_popupmenu_background = 2131231342;
    public static int mtrl_popupmenu_background_overlay = 2131231343;
    public static int mtrl_tabs_default_indicator = 2131231344;
    /**
     * navigation_empty_icon stands alone at 2131231358, which is 14 above the previous field and 4
     * below the next.
     */
    public static int navigation_empty_icon = 2131231358;
    /**
     * Eight notification values run consecutively from 2131231362 to 2131231369. The run then
     * breaks at 2131231371, skipping one number, and continues one apart to 2131231374.
     */
    public static int notification_action_background = 2131231362;
    public static int notification_bg = 2131231363;
    public static int notification_bg_low = 2131231364;
    public static int notification_bg_low_normal = 2131231365;
    public static int notification_bg_low_pressed = 2131231366;
    public static int notification_bg_normal = 2131231367;
    public static int notification_bg_normal_pressed = 2131231368;
    public static int notification_icon_background = 2131231369;
    public static int notification_template_icon_bg = 2131231371;
    public static int notification_template_icon_low_bg = 2131231372;
    public static int notification_tile_bg = 2131231373;
    public static int notify_panel_notification_icon_bg = 2131231374;
    /**
     * The value steps by 5, from 2131231374 to 2131231379. A further step of 3 leads to the two
     * tooltip fields at 2131231382 and 2131231383, which is the highest value in the class.
     */
    public static int test_custom_background = 2131231379;
    public static int tooltip_frame_dark = 2131231382;
    public static int tooltip_frame_light = 2131231383;
}
