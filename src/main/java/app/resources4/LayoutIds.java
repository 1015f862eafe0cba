/*
 * Names int ids, one public static field each, for other code to read by field name; there are no
 * methods, and nothing here changes a value after its initialiser. Like IntegerIds it is an
 * abstract class of non-final fields, but its values share the upper half 0x7f0d. Fields are
 * sorted by name and their lower halves rise strictly in that order from 0x0000 to 0x00f8, so each
 * value is distinct, yet many values in that range belong to no field here.
 */
package app.resources4;

/**
 * Because the class is abstract, new LayoutIds() won't compile, and code reaches the ids only as
 * LayoutIds.name. A non-final field can't be a switch case label, so dispatch on these ids has to
 * compare them with if/else.
 */
public abstract class LayoutIds {

    /**
     * The first 28 fields, abc_action_bar_title_item through abc_tooltip, take every value from
     * 0x7f0d0000 to 0x7f0d001b with no gap, so within this run each field is exactly one above the
     * one before it.
     */
    public static int abc_action_bar_title_item = 0x7f0d0000;

    public static int abc_action_bar_up_container = 0x7f0d0001;

    public static int abc_action_menu_item_layout = 0x7f0d0002;

    public static int abc_action_menu_layout = 0x7f0d0003;

    public static int abc_action_mode_bar = 0x7f0d0004;

    public static int abc_action_mode_close_item_material = 0x7f0d0005;

    public static int abc_activity_chooser_view = 0x7f0d0006;

    public static int abc_activity_chooser_view_list_item = 0x7f0d0007;

    public static int abc_alert_dialog_button_bar_material = 0x7f0d0008;

    public static int abc_alert_dialog_material = 0x7f0d0009;

    public static int abc_alert_dialog_title_material = 0x7f0d000a;

    public static int abc_cascading_menu_item_layout = 0x7f0d000b;

    public static int abc_dialog_title_material = 0x7f0d000c;

    public static int abc_expanded_menu_layout = 0x7f0d000d;

    public static int abc_list_menu_item_checkbox = 0x7f0d000e;

    public static int abc_list_menu_item_icon = 0x7f0d000f;

    public static int abc_list_menu_item_layout = 0x7f0d0010;

    public static int abc_list_menu_item_radio = 0x7f0d0011;

    public static int abc_popup_menu_header_item_layout = 0x7f0d0012;

    public static int abc_popup_menu_item_layout = 0x7f0d0013;

    public static int abc_screen_content_include = 0x7f0d0014;

    public static int abc_screen_simple = 0x7f0d0015;

    public static int abc_screen_simple_overlay_action_mode = 0x7f0d0016;

    public static int abc_screen_toolbar = 0x7f0d0017;

    public static int abc_search_dropdown_item_icons_2line = 0x7f0d0018;

    public static int abc_search_view = 0x7f0d0019;

    public static int abc_select_dialog_material = 0x7f0d001a;

    public static int abc_tooltip = 0x7f0d001b;

    public static int activity_main = 0x7f0d001c;

    /**
     * activity_main holds 0x7f0d001c and this field holds 0x7f0d0022, so the five values
     * 0x7f0d001d to 0x7f0d0021 are named by no field here; adding one to an id does not reliably
     * give the next field's id.
     */
    public static int base_toolbar = 0x7f0d0022;

    public static int custom_dialog = 0x7f0d0023;

    public static int design_bottom_navigation_item = 0x7f0d0024;

    public static int design_bottom_sheet_dialog = 0x7f0d0025;

    public static int design_layout_snackbar = 0x7f0d0026;

    public static int design_layout_snackbar_include = 0x7f0d0027;

    public static int design_layout_tab_icon = 0x7f0d0028;

    public static int design_layout_tab_text = 0x7f0d0029;

    public static int design_menu_item_action_area = 0x7f0d002a;

    public static int design_navigation_item = 0x7f0d002b;

    public static int design_navigation_item_header = 0x7f0d002c;

    public static int design_navigation_item_separator = 0x7f0d002d;

    public static int design_navigation_item_subheader = 0x7f0d002e;

    public static int design_navigation_menu = 0x7f0d002f;

    public static int design_navigation_menu_item = 0x7f0d0030;

    public static int design_text_input_end_icon = 0x7f0d0031;

    public static int design_text_input_start_icon = 0x7f0d0032;

    public static int dialog_fragment = 0x7f0d0033;

    public static int dynamic_feature_install_fragment = 0x7f0d0034;

    /**
     * The fragment_ fields are spread out: fragment_activity at 0x7f0d0040, fragment_camera_expert
     * at 0x7f0d0043, fragment_change_password at 0x7f0d0045, and on up to fragment_update_profile
     * at 0x7f0d006b. Their order still follows their names, so sorting them by value gives the
     * same order as sorting them by name.
     */
    public static int fragment_activity = 0x7f0d0040;

    public static int fragment_camera_expert = 0x7f0d0043;

    public static int fragment_change_password = 0x7f0d0045;

    public static int fragment_forgot_password = 0x7f0d0053;

    public static int fragment_inbox = 0x7f0d0057;

    public static int fragment_login_layout = 0x7f0d005b;

    public static int fragment_login_only = 0x7f0d005c;

    public static int fragment_login_with_password = 0x7f0d005d;

    public static int fragment_not_safe_for_run = 0x7f0d0060;

    public static int fragment_otp = 0x7f0d0062;

    public static int fragment_profile = 0x7f0d0063;

    public static int fragment_registration = 0x7f0d0064;

    public static int fragment_update_profile = 0x7f0d006b;

    public static int ime_base_split_test_activity = 0x7f0d006e;

    public static int ime_secondary_split_test_activity = 0x7f0d006f;

    /**
     * The four item_ ids sit at 0x7f0d0070, 0x7f0d0076, 0x7f0d0084 and 0x7f0d0094, with unnamed
     * values between each pair, so one can't be reached from another by arithmetic.
     */
    public static int item_activity = 0x7f0d0070;

    public static int item_camera_expert = 0x7f0d0076;

    public static int item_inbox = 0x7f0d0084;

    public static int item_spinner = 0x7f0d0094;

    public static int layout_empty = 0x7f0d009c;

    public static int layout_view_media = 0x7f0d00a7;

    public static int loading_fragment = 0x7f0d00a8;

    /**
     * m3_alert_dialog, m3_alert_dialog_actions and m3_alert_dialog_title at 0x7f0d00a9 to
     * 0x7f0d00ab share their suffixes with mtrl_alert_dialog, mtrl_alert_dialog_actions and
     * mtrl_alert_dialog_title at 0x7f0d00bd to 0x7f0d00bf. The two groups are separate ids, so
     * changing a prefix in a caller changes the int it passes.
     */
    public static int m3_alert_dialog = 0x7f0d00a9;

    public static int m3_alert_dialog_actions = 0x7f0d00aa;

    public static int m3_alert_dialog_title = 0x7f0d00ab;

    public static int m3_auto_complete_simple_item = 0x7f0d00ac;

    public static int m3_side_sheet_dialog = 0x7f0d00ad;

    /**
     * The value 0x7f0d00ae, between m3_side_sheet_dialog and this field, is held by no field in
     * this class.
     */
    public static int material_chip_input_combo = 0x7f0d00af;

    public static int material_clock_display = 0x7f0d00b0;

    public static int material_clock_display_divider = 0x7f0d00b1;

    public static int material_clock_period_toggle = 0x7f0d00b2;

    public static int material_clock_period_toggle_land = 0x7f0d00b3;

    public static int material_clockface_textview = 0x7f0d00b4;

    public static int material_clockface_view = 0x7f0d00b5;

    public static int material_radial_view_group = 0x7f0d00b6;

    public static int material_textinput_timepicker = 0x7f0d00b7;

    public static int material_time_chip = 0x7f0d00b8;

    public static int material_time_input = 0x7f0d00b9;

    public static int material_timepicker = 0x7f0d00ba;

    public static int material_timepicker_dialog = 0x7f0d00bb;

    public static int material_timepicker_textinput_display = 0x7f0d00bc;

    public static int mtrl_alert_dialog = 0x7f0d00bd;

    public static int mtrl_alert_dialog_actions = 0x7f0d00be;

    public static int mtrl_alert_dialog_title = 0x7f0d00bf;

    public static int mtrl_alert_select_dialog_item = 0x7f0d00c0;

    public static int mtrl_alert_select_dialog_multichoice = 0x7f0d00c1;

    public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d00c2;

    public static int mtrl_auto_complete_simple_item = 0x7f0d00c3;

    /**
     * The ten mtrl_calendar_ fields fill 0x7f0d00c4 to 0x7f0d00cd without a gap, and the ten
     * mtrl_picker_ fields below fill 0x7f0d00d1 to 0x7f0d00da the same way.
     */
    public static int mtrl_calendar_day = 0x7f0d00c4;

    public static int mtrl_calendar_day_of_week = 0x7f0d00c5;

    public static int mtrl_calendar_days_of_week = 0x7f0d00c6;

    public static int mtrl_calendar_horizontal = 0x7f0d00c7;

    public static int mtrl_calendar_month = 0x7f0d00c8;

    public static int mtrl_calendar_month_labeled = 0x7f0d00c9;

    public static int mtrl_calendar_month_navigation = 0x7f0d00ca;

    public static int mtrl_calendar_months = 0x7f0d00cb;

    public static int mtrl_calendar_vertical = 0x7f0d00cc;

    public static int mtrl_calendar_year = 0x7f0d00cd;

    public static int mtrl_layout_snackbar = 0x7f0d00ce;

    public static int mtrl_layout_snackbar_include = 0x7f0d00cf;

    public static int mtrl_navigation_rail_item = 0x7f0d00d0;

    public static int mtrl_picker_actions = 0x7f0d00d1;

    public static int mtrl_picker_dialog = 0x7f0d00d2;

    public static int mtrl_picker_fullscreen = 0x7f0d00d3;

    public static int mtrl_picker_header_dialog = 0x7f0d00d4;

    public static int mtrl_picker_header_fullscreen = 0x7f0d00d5;

    public static int mtrl_picker_header_selection_text = 0x7f0d00d6;

    public static int mtrl_picker_header_title_text = 0x7f0d00d7;

    public static int mtrl_picker_header_toggle = 0x7f0d00d8;

    public static int mtrl_picker_text_input_date = 0x7f0d00d9;

    public static int mtrl_picker_text_input_date_range = 0x7f0d00da;

    public static int mtrl_search_bar = 0x7f0d00db;

    public static int mtrl_search_view = 0x7f0d00dc;

    /**
     * Between mtrl_search_view at 0x7f0d00dc and this field at 0x7f0d00de, the value 0x7f0d00dd
     * belongs to no field here.
     */
    public static int notification_action = 0x7f0d00de;

    public static int notification_action_tombstone = 0x7f0d00df;

    public static int notification_media_action = 0x7f0d00e0;

    public static int notification_media_cancel_action = 0x7f0d00e1;

    /**
     * The notification_ fields run unbroken from notification_action at 0x7f0d00de to
     * notification_template_part_time at 0x7f0d00ec, fifteen values in all.
     */
    public static int notification_template_big_media = 0x7f0d00e2;

    public static int notification_template_big_media_custom = 0x7f0d00e3;

    public static int notification_template_big_media_narrow = 0x7f0d00e4;

    public static int notification_template_big_media_narrow_custom = 0x7f0d00e5;

    public static int notification_template_custom_big = 0x7f0d00e6;

    public static int notification_template_icon_group = 0x7f0d00e7;

    public static int notification_template_lines_media = 0x7f0d00e8;

    public static int notification_template_media = 0x7f0d00e9;

    public static int notification_template_media_custom = 0x7f0d00ea;

    public static int notification_template_part_chronometer = 0x7f0d00eb;

    public static int notification_template_part_time = 0x7f0d00ec;

    /**
     * The sequence jumps from 0x7f0d00ec to 0x7f0d00f5, leaving 0x7f0d00ed to 0x7f0d00f4 unnamed
     * here.
     */
    public static int select_dialog_item_material = 0x7f0d00f5;

    public static int select_dialog_multichoice_material = 0x7f0d00f6;

    public static int select_dialog_singlechoice_material = 0x7f0d00f7;

    /**
     * This is the last and highest value in the class. Because of the gaps above, an int between
     * 0x7f0d0000 and 0x7f0d00f8 can still match no field, so a range check alone doesn't prove an
     * int is one of these ids.
     */
    public static int support_simple_spinner_dropdown_item = 0x7f0d00f8;

}
