/*
 * Gives 225 names an int id each, with values rising line by line from 2131558400 to 2131558650.
 * That span holds 251 values, so 26 of them belong to no field in this class, and an id minus the
 * base is not the field's position in the list. The class is abstract and every member is static,
 * so callers read the ids by class name. No field is final, so none is a compile-time constant:
 * the compiler does not inline them, they cannot be switch case labels, and any assignment
 * elsewhere changes what later readers see.
 */
package app.resources3;

public abstract class LayoutIds {

    /**
     * The list starts at the base 2131558400 and adds one per line with no holes through
     * fragment_camera_expert, whose 2131558467 is 67 above the base as the 68th field.
     */
    public static int abc_action_bar_title_item = 2131558400;
    public static int abc_action_bar_up_container = 2131558401;
    public static int abc_action_menu_item_layout = 2131558402;
    public static int abc_action_menu_layout = 2131558403;
    public static int abc_action_mode_bar = 2131558404;
    public static int abc_action_mode_close_item_material = 2131558405;
    public static int abc_activity_chooser_view = 2131558406;
    public static int abc_activity_chooser_view_list_item = 2131558407;
    public static int abc_alert_dialog_button_bar_material = 2131558408;
    public static int abc_alert_dialog_material = 2131558409;
    public static int abc_alert_dialog_title_material = 2131558410;
    public static int abc_cascading_menu_item_layout = 2131558411;
    public static int abc_dialog_title_material = 2131558412;
    public static int abc_expanded_menu_layout = 2131558413;
    public static int abc_list_menu_item_checkbox = 2131558414;
    public static int abc_list_menu_item_icon = 2131558415;
    public static int abc_list_menu_item_layout = 2131558416;
    public static int abc_list_menu_item_radio = 2131558417;
    public static int abc_popup_menu_header_item_layout = 2131558418;
    public static int abc_popup_menu_item_layout = 2131558419;
    public static int abc_screen_content_include = 2131558420;
    public static int abc_screen_simple = 2131558421;
    public static int abc_screen_simple_overlay_action_mode = 2131558422;
    public static int abc_screen_toolbar = 2131558423;
    public static int abc_search_dropdown_item_icons_2line = 2131558424;
    public static int abc_search_view = 2131558425;
    public static int abc_select_dialog_material = 2131558426;
    public static int abc_tooltip = 2131558427;
    /**
     * activity_main is the 29th field and sits 28 above the base at 2131558428, the same offset
     * its position predicts.
     */
    public static int activity_main = 2131558428;
    public static int alert_highlight_blog = 2131558429;
    public static int amu_info_window = 2131558430;
    public static int amu_text_bubble = 2131558431;
    public static int amu_webview = 2131558432;
    public static int barcode_scanner_activity = 2131558433;
    public static int base_toolbar = 2131558434;
    public static int custom_dialog = 2131558435;
    public static int design_bottom_navigation_item = 2131558436;
    public static int design_bottom_sheet_dialog = 2131558437;
    public static int design_layout_snackbar = 2131558438;
    public static int design_layout_snackbar_include = 2131558439;
    public static int design_layout_tab_icon = 2131558440;
    public static int design_layout_tab_text = 2131558441;
    public static int design_menu_item_action_area = 2131558442;
    public static int design_navigation_item = 2131558443;
    public static int design_navigation_item_header = 2131558444;
    public static int design_navigation_item_separator = 2131558445;
    public static int design_navigation_item_subheader = 2131558446;
    public static int design_navigation_menu = 2131558447;
    public static int design_navigation_menu_item = 2131558448;
    public static int design_text_input_end_icon = 2131558449;
    public static int design_text_input_start_icon = 2131558450;
    public static int dialog_fragment = 2131558451;
    public static int dynamic_feature_install_fragment = 2131558452;
    public static int exo_list_divider = 2131558453;
    public static int exo_player_control_view = 2131558454;
    public static int exo_player_view = 2131558455;
    public static int exo_styled_player_control_ffwd_button = 2131558456;
    public static int exo_styled_player_control_rewind_button = 2131558457;
    public static int exo_styled_player_control_view = 2131558458;
    public static int exo_styled_player_view = 2131558459;
    public static int exo_styled_settings_list = 2131558460;
    public static int exo_styled_settings_list_item = 2131558461;
    public static int exo_styled_sub_settings_list_item = 2131558462;
    public static int exo_track_selection_dialog = 2131558463;
    public static int fragment_activity = 2131558464;
    public static int fragment_blog = 2131558465;
    public static int fragment_bogor_create_request_services = 2131558466;
    public static int fragment_camera_expert = 2131558467;
    /**
     * fragment_change_password takes 2131558469, stepping over 2131558468. As the 69th field its
     * position predicts an offset of 68, but it is 69 above the base, and each later skip widens
     * that difference.
     */
    public static int fragment_change_password = 2131558469;
    /**
     * A second skip follows at once: 2131558470 belongs to no field, so
     * fragment_content_public_search lands on 2131558471, two past the previous id.
     */
    public static int fragment_content_public_search = 2131558471;
    public static int fragment_create_blog = 2131558472;
    public static int fragment_create_myrequest = 2131558473;
    public static int fragment_create_request_area = 2131558474;
    public static int fragment_create_request_services = 2131558475;
    public static int fragment_detail_myrequest = 2131558476;
    /**
     * fragment_draft at 2131558478 and fragment_favorite at 2131558480 each step over one value,
     * leaving 2131558477 and 2131558479 with no name in this class.
     */
    public static int fragment_draft = 2131558478;
    public static int fragment_favorite = 2131558480;
    public static int fragment_fileviewer = 2131558481;
    public static int fragment_filter_services = 2131558482;
    public static int fragment_forgot_password = 2131558483;
    public static int fragment_group_detail = 2131558484;
    /**
     * fragment_inbox steps three, from fragment_group_detail's 2131558484 to 2131558487, the
     * largest step among the fragment_ entries; fragment_local_govt then steps two more to
     * 2131558489.
     */
    public static int fragment_inbox = 2131558487;
    public static int fragment_local_govt = 2131558489;
    public static int fragment_login_layout = 2131558491;
    public static int fragment_login_only = 2131558492;
    public static int fragment_login_with_password = 2131558493;
    public static int fragment_myrequest = 2131558495;
    public static int fragment_not_safe_for_run = 2131558496;
    public static int fragment_notification = 2131558497;
    public static int fragment_otp = 2131558498;
    public static int fragment_profile = 2131558499;
    /**
     * fragment_service_information (2131558502) and fragment_sumber_data (2131558504) each step
     * two, so 2131558501 and 2131558503 match no field.
     */
    public static int fragment_registration = 2131558500;
    public static int fragment_service_information = 2131558502;
    public static int fragment_sumber_data = 2131558504;
    public static int fragment_sumber_data_detail = 2131558505;
    /**
     * fragment_privara_filter comes after fragment_sumber_data_detail even though its name sorts
     * before it. Ids go by line order, 2131558505 then 2131558506, so the alphabetical order of
     * names does not predict which id is larger.
     */
    public static int fragment_privara_filter = 2131558506;
    public static int fragment_update_profile = 2131558507;
    /**
     * fragment_webview, at 2131558509, is two past fragment_update_profile, and the ime_ entries
     * that follow return to steps of one.
     */
    public static int fragment_webview = 2131558509;
    public static int ime_base_split_test_activity = 2131558510;
    public static int ime_secondary_split_test_activity = 2131558511;
    public static int item_activity = 2131558512;
    public static int item_attach = 2131558513;
    public static int item_attach_editable = 2131558514;
    public static int item_attach_image = 2131558515;
    public static int item_blog = 2131558516;
    public static int item_blog_horizontal = 2131558517;
    public static int item_camera_expert = 2131558518;
    public static int item_chain_history = 2131558519;
    public static int item_comment = 2131558520;
    public static int item_draft = 2131558521;
    /**
     * item_favorite at 2131558523 steps two past item_draft's 2131558521, so 2131558522 matches no
     * name in this class.
     */
    public static int item_favorite = 2131558523;
    public static int item_filter = 2131558524;
    public static int item_group = 2131558525;
    public static int item_group_information = 2131558526;
    public static int item_highlight_blog = 2131558527;
    public static int item_history = 2131558528;
    public static int item_home = 2131558529;
    /**
     * item_inbox jumps three, from item_home's 2131558529 to 2131558532, and item_valredex jumps
     * three again, to 2131558535.
     */
    public static int item_inbox = 2131558532;
    /**
     * item_valredex precedes item_local_govt (2131558536) even though its name sorts after it,
     * another case where line order, not name order, sets the id.
     */
    public static int item_valredex = 2131558535;
    public static int item_local_govt = 2131558536;
    /**
     * item_mini_draft at 2131558539 steps three past item_local_govt, and item_notif at 2131558542
     * steps two past item_multi_status.
     */
    public static int item_mini_draft = 2131558539;
    public static int item_multi_status = 2131558540;
    public static int item_notif = 2131558542;
    public static int item_operational_hour = 2131558543;
    public static int item_queue_day = 2131558544;
    public static int item_queue_session = 2131558545;
    public static int item_services = 2131558546;
    /**
     * item_spinner at 2131558548 steps two past item_services at 2131558546.
     */
    public static int item_spinner = 2131558548;
    public static int item_status = 2131558549;
    public static int item_sumber_data = 2131558550;
    public static int item_privara_filter = 2131558551;
    public static int item_task = 2131558552;
    /**
     * layout_comment_not_found at 2131558555 is three past item_task's 2131558552 and opens the
     * layout_ entries.
     */
    public static int layout_comment_not_found = 2131558555;
    public static int layout_empty = 2131558556;
    public static int layout_filter_privara = 2131558557;
    public static int layout_history = 2131558558;
    /**
     * layout_multi_status makes the widest step in the class, four from layout_history's
     * 2131558558 to 2131558562. As the 137th field it is 162 above the base where its position
     * predicts 136, so by this line the difference is 26, equal to all the skipped values. From
     * this line to the end the ids rise by exactly one, with 89 lines covering 2131558562 through
     * 2131558650.
     */
    public static int layout_multi_status = 2131558562;
    public static int layout_operational_hour = 2131558563;
    public static int layout_public_search_result = 2131558564;
    public static int layout_queue = 2131558565;
    public static int layout_videocall = 2131558566;
    public static int layout_view_media = 2131558567;
    public static int loading_fragment = 2131558568;
    /**
     * m3_alert_dialog (2131558569) and mtrl_alert_dialog (2131558589) are separate fields with
     * separate ids; because the values only rise, no two names in this class share an id, however
     * alike the names are.
     */
    public static int m3_alert_dialog = 2131558569;
    public static int m3_alert_dialog_actions = 2131558570;
    public static int m3_alert_dialog_title = 2131558571;
    public static int m3_auto_complete_simple_item = 2131558572;
    public static int m3_side_sheet_dialog = 2131558573;
    public static int map_layout = 2131558574;
    public static int material_chip_input_combo = 2131558575;
    public static int material_clock_display = 2131558576;
    public static int material_clock_display_divider = 2131558577;
    public static int material_clock_period_toggle = 2131558578;
    public static int material_clock_period_toggle_land = 2131558579;
    public static int material_clockface_textview = 2131558580;
    public static int material_clockface_view = 2131558581;
    public static int material_radial_view_group = 2131558582;
    public static int material_textinput_timepicker = 2131558583;
    public static int material_time_chip = 2131558584;
    public static int material_time_input = 2131558585;
    public static int material_timepicker = 2131558586;
    public static int material_timepicker_dialog = 2131558587;
    public static int material_timepicker_textinput_display = 2131558588;
    public static int mtrl_alert_dialog = 2131558589;
    public static int mtrl_alert_dialog_actions = 2131558590;
    public static int mtrl_alert_dialog_title = 2131558591;
    public static int mtrl_alert_select_dialog_item = 2131558592;
    public static int mtrl_alert_select_dialog_multichoice = 2131558593;
    public static int mtrl_alert_select_dialog_singlechoice = 2131558594;
    public static int mtrl_auto_complete_simple_item = 2131558595;
    public static int mtrl_calendar_day = 2131558596;
    public static int mtrl_calendar_day_of_week = 2131558597;
    public static int mtrl_calendar_days_of_week = 2131558598;
    public static int mtrl_calendar_horizontal = 2131558599;
    public static int mtrl_calendar_month = 2131558600;
    public static int mtrl_calendar_month_labeled = 2131558601;
    public static int mtrl_calendar_month_navigation = 2131558602;
    public static int mtrl_calendar_months = 2131558603;
    public static int mtrl_calendar_vertical = 2131558604;
    public static int mtrl_calendar_year = 2131558605;
    public static int mtrl_layout_snackbar = 2131558606;
    public static int mtrl_layout_snackbar_include = 2131558607;
    public static int mtrl_navigation_rail_item = 2131558608;
    public static int mtrl_picker_actions = 2131558609;
    public static int mtrl_picker_dialog = 2131558610;
    public static int mtrl_picker_fullscreen = 2131558611;
    public static int mtrl_picker_header_dialog = 2131558612;
    public static int mtrl_picker_header_fullscreen = 2131558613;
    public static int mtrl_picker_header_selection_text = 2131558614;
    public static int mtrl_picker_header_title_text = 2131558615;
    public static int mtrl_picker_header_toggle = 2131558616;
    public static int mtrl_picker_text_input_date = 2131558617;
    public static int mtrl_picker_text_input_date_range = 2131558618;
    public static int mtrl_search_bar = 2131558619;
    public static int mtrl_search_view = 2131558620;
    public static int notif_alert_info_layout = 2131558621;
    public static int notification_action = 2131558622;
    public static int notification_action_tombstone = 2131558623;
    public static int notification_media_action = 2131558624;
    public static int notification_media_cancel_action = 2131558625;
    public static int notification_template_big_media = 2131558626;
    public static int notification_template_big_media_custom = 2131558627;
    public static int notification_template_big_media_narrow = 2131558628;
    public static int notification_template_big_media_narrow_custom = 2131558629;
    public static int notification_template_custom_big = 2131558630;
    public static int notification_template_icon_group = 2131558631;
    public static int notification_template_lines_media = 2131558632;
    public static int notification_template_media = 2131558633;
    public static int notification_template_media_custom = 2131558634;
    public static int notification_template_part_chronometer = 2131558635;
    public static int notification_template_part_time = 2131558636;
    /**
     * The places_autocomplete_ entries take the eight consecutive ids 2131558637 through
     * 2131558644; code that needs one of them must name its field, since nothing here groups them.
     */
    public static int places_autocomplete_activity = 2131558637;
    public static int places_autocomplete_fragment = 2131558638;
    public static int places_autocomplete_impl_error = 2131558639;
    public static int places_autocomplete_impl_fragment_fullscreen = 2131558640;
    public static int places_autocomplete_impl_fragment_overlay = 2131558641;
    public static int places_autocomplete_impl_powered_by_google = 2131558642;
    public static int places_autocomplete_impl_search_bar = 2131558643;
    public static int places_autocomplete_prediction = 2131558644;
    public static int select_dialog_item_material = 2131558645;
    public static int select_dialog_multichoice_material = 2131558646;
    public static int select_dialog_singlechoice_material = 2131558647;
    public static int support_simple_spinner_dropdown_item = 2131558648;
    public static int zxing_barcode_scanner = 2131558649;
    /**
     * zxing_capture closes the table at 2131558650, 250 above the base. Of the 251 values from the
     * base to here, 225 are held by fields in this class and 26 by none.
     */
    public static int zxing_capture = 2131558650;
}
