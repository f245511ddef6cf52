/*
 * Holds named int values as static fields of an abstract class, read by name. The fields are
 * public and not final, so any code can reassign them, and every reader sees the latest assignment
 * rather than a copy fixed at compile time.
 */
package app.resources;

public abstract class AnimatorIds {
    /**
     * Values rise strictly in declaration order and no two fields share a value, so each value
     * maps back to at most one name in this class.
     */
    public static int design_appbar_state_list_animator = 2130837505;
    public static int design_fab_hide_motion_spec = 2130837506;
    public static int design_fab_show_motion_spec = 2130837507;
    /**
     * The value jumps by 7 from the previous field (2130837507 to 2130837514). Values are
     * therefore not consecutive across the class and cannot be computed from a field's position.
     */
    public static int linear_indeterminate_line1_head_interpolator = 2130837514;
    public static int linear_indeterminate_line1_tail_interpolator = 2130837515;
    public static int linear_indeterminate_line2_head_interpolator = 2130837516;
    public static int linear_indeterminate_line2_tail_interpolator = 2130837517;
    public static int m3_btn_elevated_btn_state_list_anim = 2130837518;
    public static int m3_btn_state_list_anim = 2130837519;
    public static int m3_card_elevated_state_list_anim = 2130837520;
    public static int m3_card_state_list_anim = 2130837521;
    public static int m3_chip_state_list_anim = 2130837522;
    public static int m3_elevated_chip_state_list_anim = 2130837523;
    public static int mtrl_btn_state_list_anim = 2130837524;
    public static int mtrl_btn_unelevated_state_list_anim = 2130837525;
    public static int mtrl_card_state_list_anim = 2130837526;
    public static int mtrl_chip_state_list_anim = 2130837527;
    public static int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837528;
    public static int mtrl_extended_fab_change_size_expand_motion_spec = 2130837529;
    public static int mtrl_extended_fab_hide_motion_spec = 2130837530;
    public static int mtrl_extended_fab_show_motion_spec = 2130837531;
    public static int mtrl_extended_fab_state_list_animator = 2130837532;
    public static int mtrl_fab_hide_motion_spec = 2130837533;
    public static int mtrl_fab_show_motion_spec = 2130837534;
    public static int mtrl_fab_transformation_sheet_collapse_spec = 2130837535;
    public static int mtrl_fab_transformation_sheet_expand_spec = 2130837536;

}
