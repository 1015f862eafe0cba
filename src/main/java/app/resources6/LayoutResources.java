/*
 * Maps names to int IDs in the same way as the other resource tables of this package: one abstract
 * class of public static int fields and no methods. The values share the upper half 0x7f0d, which
 * sets this table apart from the 0x7f0b and 0x7f10 tables beside it. The lower half rises by one
 * per field from 0x0000 to 0x00fa, giving 251 distinct IDs. Names fall into prefix groups such as
 * abc_, fragment_, item_, mtrl_ and notification_, each of which holds a contiguous run of
 * numbers.
 */
package app.resources6;

/**
 * Abstract with no constructor shown, so the class only groups the fields; since none is final, a
 * caller reads whatever value a field holds at that moment, and the fields cannot serve as switch
 * case labels.
 */
public abstract class LayoutResources {
  /**
   * Start of the abc_ run, 28 fields from 0x7f0d0000 to 0x7f0d001b. The index of any field here is
   * its low half, so abc_search_view at 0x7f0d0019 is field 25 counting from zero.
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

  /**
   * activity_main follows the abc_ run at 0x7f0d001c, one past abc_tooltip at 0x7f0d001b, showing
   * how the count carries across name groups without a gap.
   */
  public static int activity_main = 0x7f0d001c;

  public static int alert_highlight_blog = 0x7f0d001d;

  public static int amu_info_window = 0x7f0d001e;

  public static int amu_text_bubble = 0x7f0d001f;

  public static int amu_webview = 0x7f0d0020;

  public static int barcode_scanner_activity = 0x7f0d0021;

  public static int base_toolbar = 0x7f0d0022;

  public static int custom_dialog = 0x7f0d0023;

  /**
   * The design_ run spans 15 fields, 0x7f0d0024 to 0x7f0d0032; design_layout_snackbar here and
   * mtrl_layout_snackbar further down are different fields with different IDs, 0x7f0d0026 and
   * 0x7f0d00ce.
   */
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
   * The exo_ run covers 11 fields from 0x7f0d0035 to 0x7f0d003f, ending just before the fragment_
   * run starts at 0x7f0d0040.
   */
  public static int exo_list_divider = 0x7f0d0035;

  public static int exo_player_control_view = 0x7f0d0036;

  public static int exo_player_view = 0x7f0d0037;

  public static int exo_styled_player_control_ffwd_button = 0x7f0d0038;

  public static int exo_styled_player_control_rewind_button = 0x7f0d0039;

  public static int exo_styled_player_control_view = 0x7f0d003a;

  public static int exo_styled_player_view = 0x7f0d003b;

  public static int exo_styled_settings_list = 0x7f0d003c;

  public static int exo_styled_settings_list_item = 0x7f0d003d;

  public static int exo_styled_sub_settings_list_item = 0x7f0d003e;

  public static int exo_track_selection_dialog = 0x7f0d003f;

  /**
   * The fragment_ run is the largest group, 46 fields from 0x7f0d0040 to 0x7f0d006d. Its values
   * depend only on position, so moving one entry within the run while keeping the one-step count
   * would change the IDs of every field between the old and new spots.
   */
  public static int fragment_activity = 0x7f0d0040;

  public static int fragment_blog = 0x7f0d0041;

  public static int fragment_bogor_create_request_services = 0x7f0d0042;

  public static int fragment_camera_expert = 0x7f0d0043;

  public static int fragment_cctv = 0x7f0d0044;

  public static int fragment_change_password = 0x7f0d0045;

  public static int fragment_clinic = 0x7f0d0046;

  public static int fragment_content_public_search = 0x7f0d0047;

  public static int fragment_create_blog = 0x7f0d0048;

  /**
   * fragment_create_myrequest, fragment_detail_myrequest and fragment_myrequest share a word but
   * are spread over the run at 0x7f0d0049, 0x7f0d004c and 0x7f0d005f, since the count follows
   * field order rather than meaning.
   */
  public static int fragment_create_myrequest = 0x7f0d0049;

  public static int fragment_create_request_area = 0x7f0d004a;

  public static int fragment_create_request_services = 0x7f0d004b;

  public static int fragment_detail_myrequest = 0x7f0d004c;

  public static int fragment_dinsos = 0x7f0d004d;

  public static int fragment_draft = 0x7f0d004e;

  public static int fragment_dukcapil_create_request_services = 0x7f0d004f;

  public static int fragment_favorite = 0x7f0d0050;

  public static int fragment_fileviewer = 0x7f0d0051;

  public static int fragment_filter_services = 0x7f0d0052;

  public static int fragment_forgot_password = 0x7f0d0053;

  public static int fragment_group_detail = 0x7f0d0054;

  public static int fragment_home = 0x7f0d0055;

  public static int fragment_home_custom = 0x7f0d0056;

  public static int fragment_inbox = 0x7f0d0057;

  public static int fragment_intro = 0x7f0d0058;

  public static int fragment_local_govt = 0x7f0d0059;

  /**
   * fragment_login, fragment_login_layout, fragment_login_only and fragment_login_with_password
   * share a stem but are four distinct IDs, 0x7f0d005a through 0x7f0d005d; a caller must pick the
   * exact field, as no value is shared.
   */
  public static int fragment_login = 0x7f0d005a;

  public static int fragment_login_layout = 0x7f0d005b;

  public static int fragment_login_only = 0x7f0d005c;

  public static int fragment_login_with_password = 0x7f0d005d;

  public static int fragment_market = 0x7f0d005e;

  public static int fragment_myrequest = 0x7f0d005f;

  public static int fragment_not_safe_for_run = 0x7f0d0060;

  public static int fragment_notification = 0x7f0d0061;

  public static int fragment_otp = 0x7f0d0062;

  public static int fragment_profile = 0x7f0d0063;

  public static int fragment_registration = 0x7f0d0064;

  public static int fragment_search_ticket = 0x7f0d0065;

  public static int fragment_service_information = 0x7f0d0066;

  public static int fragment_splash = 0x7f0d0067;

  public static int fragment_sumber_data = 0x7f0d0068;

  public static int fragment_sumber_data_detail = 0x7f0d0069;

  public static int fragment_privara_filter = 0x7f0d006a;

  public static int fragment_update_profile = 0x7f0d006b;

  public static int fragment_village = 0x7f0d006c;

  public static int fragment_webview = 0x7f0d006d;

  public static int ime_base_split_test_activity = 0x7f0d006e;

  public static int ime_secondary_split_test_activity = 0x7f0d006f;

  /**
   * The item_ run holds 43 fields, 0x7f0d0070 to 0x7f0d009a, directly after the two ime_ fields at
   * 0x7f0d006e and 0x7f0d006f; item_blog and item_blog_horizontal, for instance, are neighbours at
   * 0x7f0d0074 and 0x7f0d0075.
   */
  public static int item_activity = 0x7f0d0070;

  public static int item_attach = 0x7f0d0071;

  public static int item_attach_editable = 0x7f0d0072;

  public static int item_attach_image = 0x7f0d0073;

  public static int item_blog = 0x7f0d0074;

  public static int item_blog_horizontal = 0x7f0d0075;

  public static int item_camera_expert = 0x7f0d0076;

  public static int item_chain_history = 0x7f0d0077;

  public static int item_comment = 0x7f0d0078;

  public static int item_draft = 0x7f0d0079;

  public static int item_dukcapil_service_adapter = 0x7f0d007a;

  public static int item_favorite = 0x7f0d007b;

  public static int item_filter = 0x7f0d007c;

  public static int item_group = 0x7f0d007d;

  public static int item_group_information = 0x7f0d007e;

  public static int item_highlight_blog = 0x7f0d007f;

  public static int item_history = 0x7f0d0080;

  public static int item_home = 0x7f0d0081;

  public static int item_home_recycler = 0x7f0d0082;

  public static int item_home_service = 0x7f0d0083;

  public static int item_inbox = 0x7f0d0084;

  public static int item_info = 0x7f0d0085;

  public static int item_intro = 0x7f0d0086;

  public static int item_valredex = 0x7f0d0087;

  public static int item_local_govt = 0x7f0d0088;

  public static int item_marketprice = 0x7f0d0089;

  public static int item_marketprice_horizontal = 0x7f0d008a;

  public static int item_mini_draft = 0x7f0d008b;

  public static int item_multi_status = 0x7f0d008c;

  public static int item_news = 0x7f0d008d;

  public static int item_notif = 0x7f0d008e;

  public static int item_operational_hour = 0x7f0d008f;

  public static int item_queue_day = 0x7f0d0090;

  /**
   * item_queue_day and item_queue_session take 0x7f0d0090 and 0x7f0d0091, while layout_queue
   * further down has 0x7f0d00a5; the three are independent values.
   */
  public static int item_queue_session = 0x7f0d0091;

  public static int item_services = 0x7f0d0092;

  public static int item_simple_web = 0x7f0d0093;

  public static int item_spinner = 0x7f0d0094;

  public static int item_status = 0x7f0d0095;

  public static int item_sumber_data = 0x7f0d0096;

  public static int item_privara_filter = 0x7f0d0097;

  public static int item_task = 0x7f0d0098;

  public static int item_village = 0x7f0d0099;

  public static int item_webhub = 0x7f0d009a;

  /**
   * The layout_ run, 13 fields from 0x7f0d009b to 0x7f0d00a7, sits between the last item_ field
   * and loading_fragment at 0x7f0d00a8.
   */
  public static int layout_comment_not_found = 0x7f0d009b;

  public static int layout_empty = 0x7f0d009c;

  public static int layout_filter_privara = 0x7f0d009d;

  public static int layout_history = 0x7f0d009e;

  public static int layout_home_content = 0x7f0d009f;

  public static int layout_home_content_top = 0x7f0d00a0;

  public static int layout_home_header = 0x7f0d00a1;

  public static int layout_multi_status = 0x7f0d00a2;

  public static int layout_operational_hour = 0x7f0d00a3;

  public static int layout_public_search_result = 0x7f0d00a4;

  public static int layout_queue = 0x7f0d00a5;

  public static int layout_videocall = 0x7f0d00a6;

  public static int layout_view_media = 0x7f0d00a7;

  public static int loading_fragment = 0x7f0d00a8;

  /**
   * m3_alert_dialog at 0x7f0d00a9 and mtrl_alert_dialog at 0x7f0d00bd have parallel names but
   * unrelated values; the m3_ run has five fields, 0x7f0d00a9 to 0x7f0d00ad.
   */
  public static int m3_alert_dialog = 0x7f0d00a9;

  public static int m3_alert_dialog_actions = 0x7f0d00aa;

  public static int m3_alert_dialog_title = 0x7f0d00ab;

  public static int m3_auto_complete_simple_item = 0x7f0d00ac;

  public static int m3_side_sheet_dialog = 0x7f0d00ad;

  public static int map_layout = 0x7f0d00ae;

  /**
   * The material_ run spans 14 fields, 0x7f0d00af to 0x7f0d00bc, ending right before the mtrl_
   * run.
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

  /**
   * The mtrl_ run is 32 fields, 0x7f0d00bd to 0x7f0d00dc; within it the calendar names (0x7f0d00c4
   * to 0x7f0d00cd) and the picker names (0x7f0d00d1 to 0x7f0d00da) each form their own consecutive
   * sub-run.
   */
  public static int mtrl_alert_dialog = 0x7f0d00bd;

  public static int mtrl_alert_dialog_actions = 0x7f0d00be;

  public static int mtrl_alert_dialog_title = 0x7f0d00bf;

  public static int mtrl_alert_select_dialog_item = 0x7f0d00c0;

  public static int mtrl_alert_select_dialog_multichoice = 0x7f0d00c1;

  public static int mtrl_alert_select_dialog_singlechoice = 0x7f0d00c2;

  public static int mtrl_auto_complete_simple_item = 0x7f0d00c3;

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
   * notif_alert_info_layout at 0x7f0d00dd is not part of the notification_ run that follows; that
   * run has 15 fields from 0x7f0d00de to 0x7f0d00ec.
   */
  public static int notif_alert_info_layout = 0x7f0d00dd;

  public static int notification_action = 0x7f0d00de;

  public static int notification_action_tombstone = 0x7f0d00df;

  public static int notification_media_action = 0x7f0d00e0;

  public static int notification_media_cancel_action = 0x7f0d00e1;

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
   * The places_ run covers eight fields, 0x7f0d00ed to 0x7f0d00f4, followed by three
   * select_dialog_ fields up to 0x7f0d00f7.
   */
  public static int places_autocomplete_activity = 0x7f0d00ed;

  public static int places_autocomplete_fragment = 0x7f0d00ee;

  public static int places_autocomplete_impl_error = 0x7f0d00ef;

  public static int places_autocomplete_impl_fragment_fullscreen = 0x7f0d00f0;

  public static int places_autocomplete_impl_fragment_overlay = 0x7f0d00f1;

  public static int places_autocomplete_impl_powered_by_google = 0x7f0d00f2;

  public static int places_autocomplete_impl_search_bar = 0x7f0d00f3;

  public static int places_autocomplete_prediction = 0x7f0d00f4;

  public static int select_dialog_item_material = 0x7f0d00f5;

  public static int select_dialog_multichoice_material = 0x7f0d00f6;

  public static int select_dialog_singlechoice_material = 0x7f0d00f7;

  /**
   * support_simple_spinner_dropdown_item, at 0x7f0d00f8, is a separate ID from item_spinner at
   * 0x7f0d0094 despite the shared word.
   */
  public static int support_simple_spinner_dropdown_item = 0x7f0d00f8;

  public static int zxing_barcode_scanner = 0x7f0d00f9;

  /**
   * The final field: its low half 0x00fa is 250, so counting from zero the class ends at 251 IDs,
   * and a field appended below would take 0x7f0d00fb to keep the one-step pattern.
   */
  public static int zxing_capture = 0x7f0d00fa;
}
