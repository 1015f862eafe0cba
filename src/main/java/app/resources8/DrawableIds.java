/*
 * Supplies a fixed table of named int values: 383 public static fields, each given a distinct
 * hexadecimal value by its own initializer, with no methods, constructors or instances. Other code
 * reads the values by class and field name. The language's only ordering rule applies: the first
 * such read triggers class initialization, which runs the initializers top to bottom before the
 * value is returned. Going down the listing, each value is larger than the one above it, from
 * 0x7f08006e to 0x7f080280, with unused numbers in between. Because no field is final, any class
 * can reassign one, and later reads in that thread see the new number rather than the initializer.
 */
package app.resources8;

/**
 * Declared abstract with no abstract members and no explicit constructor, so new DrawableIds()
 * does not compile while a subclass is still allowed. A subclass gets no copies: static fields
 * belong to this class alone, and a read through a subclass name still reaches these same fields
 * and initializes only this class.
 */
public abstract class DrawableIds {
	/**
	 * This is the lowest value in the class. It and the 78 fields after it, through
	 * abc_vector_test, hold the unbroken run 0x7f08006e to 0x7f0800bc (0xbc minus 0x6e is 78
	 * steps, so 79 values). Since this field and every other one lacks final, none is a
	 * compile-time constant. The compiler does not copy the number into callers, so each read
	 * fetches the field's current value at run time. The field also cannot appear as a case label
	 * in a switch, so callers matching against it need if/else chains or a map built at run time.
	 */
	public static int abc_ab_share_pack_mtrl_alpha = 0x7f08006e;
	public static int abc_action_bar_item_background_material = 0x7f08006f;
	public static int abc_btn_borderless_material = 0x7f080070;
	public static int abc_btn_check_material = 0x7f080071;
	public static int abc_btn_check_material_anim = 0x7f080072;
	public static int abc_btn_check_to_on_mtrl_000 = 0x7f080073;
	public static int abc_btn_check_to_on_mtrl_015 = 0x7f080074;
	public static int abc_btn_colored_material = 0x7f080075;
	public static int abc_btn_default_mtrl_shape = 0x7f080076;
	public static int abc_btn_radio_material = 0x7f080077;
	public static int abc_btn_radio_material_anim = 0x7f080078;
	public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080079;
	public static int abc_btn_radio_to_on_mtrl_015 = 0x7f08007a;
	public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f08007b;
	public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f08007c;
	public static int abc_cab_background_internal_bg = 0x7f08007d;
	public static int abc_cab_background_top_material = 0x7f08007e;
	public static int abc_cab_background_top_mtrl_alpha = 0x7f08007f;
	public static int abc_control_background_material = 0x7f080080;
	public static int abc_dialog_material_background = 0x7f080081;
	public static int abc_edit_text_material = 0x7f080082;
	public static int abc_ic_ab_back_material = 0x7f080083;
	public static int abc_ic_arrow_drop_right_black_24dp = 0x7f080084;
	public static int abc_ic_clear_material = 0x7f080085;
	public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080086;
	public static int abc_ic_go_search_api_material = 0x7f080087;
	public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080088;
	public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080089;
	public static int abc_ic_menu_overflow_material = 0x7f08008a;
	public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08008b;
	public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f08008c;
	public static int abc_ic_menu_share_mtrl_alpha = 0x7f08008d;
	public static int abc_ic_search_api_material = 0x7f08008e;
	public static int abc_ic_voice_search_api_material = 0x7f08008f;
	public static int abc_item_background_holo_dark = 0x7f080090;
	public static int abc_item_background_holo_light = 0x7f080091;
	public static int abc_list_divider_material = 0x7f080092;
	public static int abc_list_divider_mtrl_alpha = 0x7f080093;
	public static int abc_list_focused_holo = 0x7f080094;
	public static int abc_list_longpressed_holo = 0x7f080095;
	public static int abc_list_pressed_holo_dark = 0x7f080096;
	public static int abc_list_pressed_holo_light = 0x7f080097;
	public static int abc_list_selector_background_transition_holo_dark = 0x7f080098;
	public static int abc_list_selector_background_transition_holo_light = 0x7f080099;
	public static int abc_list_selector_disabled_holo_dark = 0x7f08009a;
	public static int abc_list_selector_disabled_holo_light = 0x7f08009b;
	public static int abc_list_selector_holo_dark = 0x7f08009c;
	public static int abc_list_selector_holo_light = 0x7f08009d;
	public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f08009e;
	public static int abc_popup_background_mtrl_mult = 0x7f08009f;
	public static int abc_ratingbar_indicator_material = 0x7f0800a0;
	public static int abc_ratingbar_material = 0x7f0800a1;
	public static int abc_ratingbar_small_material = 0x7f0800a2;
	public static int abc_scrubber_control_off_mtrl_alpha = 0x7f0800a3;
	public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800a4;
	public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800a5;
	public static int abc_scrubber_primary_mtrl_alpha = 0x7f0800a6;
	public static int abc_scrubber_track_mtrl_alpha = 0x7f0800a7;
	public static int abc_seekbar_thumb_material = 0x7f0800a8;
	public static int abc_seekbar_tick_mark_material = 0x7f0800a9;
	public static int abc_seekbar_track_material = 0x7f0800aa;
	public static int abc_spinner_mtrl_am_alpha = 0x7f0800ab;
	public static int abc_spinner_textfield_background_material = 0x7f0800ac;
	public static int abc_star_black_48dp = 0x7f0800ad;
	public static int abc_star_half_black_48dp = 0x7f0800ae;
	public static int abc_switch_thumb_material = 0x7f0800af;
	public static int abc_switch_track_mtrl_alpha = 0x7f0800b0;
	public static int abc_tab_indicator_material = 0x7f0800b1;
	public static int abc_tab_indicator_mtrl_alpha = 0x7f0800b2;
	public static int abc_text_cursor_material = 0x7f0800b3;
	public static int abc_text_select_handle_left_mtrl = 0x7f0800b4;
	public static int abc_text_select_handle_middle_mtrl = 0x7f0800b5;
	public static int abc_text_select_handle_right_mtrl = 0x7f0800b6;
	public static int abc_textfield_activated_mtrl_alpha = 0x7f0800b7;
	public static int abc_textfield_default_mtrl_alpha = 0x7f0800b8;
	public static int abc_textfield_search_activated_mtrl_alpha = 0x7f0800b9;
	public static int abc_textfield_search_default_mtrl_alpha = 0x7f0800ba;
	public static int abc_textfield_search_material = 0x7f0800bb;
	/**
	 * A gap follows. This field is 0x7f0800bc and the next holds 0x7f0800bf, so 0x7f0800bd and
	 * 0x7f0800be belong to no field here. Code that finds a neighbouring entry by adding 1 to a
	 * value would land on one of those unused numbers rather than on the next field.
	 */
	public static int abc_vector_test = 0x7f0800bc;
	public static int avd_hide_password = 0x7f0800bf;
	public static int avd_show_password = 0x7f0800c0;
	public static int baseline_info_24 = 0x7f0800c1;
	public static int btn_checkbox_checked_mtrl = 0x7f0800c2;
	public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800c3;
	public static int btn_checkbox_unchecked_mtrl = 0x7f0800c4;
	public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800c5;
	public static int btn_radio_off_mtrl = 0x7f0800c6;
	public static int btn_radio_off_to_on_mtrl_animation = 0x7f0800c7;
	public static int btn_radio_on_mtrl = 0x7f0800c8;
	public static int btn_radio_on_to_off_mtrl_animation = 0x7f0800c9;
	public static int common_full_open_on_phone = 0x7f0800ca;
	/**
	 * The eighteen fields starting here and ending nine lines below the midpoint of the run take
	 * consecutive values 0x7f0800cb through 0x7f0800dc (0xdc minus 0xcb is 17, plus one). Within
	 * this run only, subtracting 0x7f0800cb yields a position from 0 to 17 that matches the order
	 * of the lines.
	 */
	public static int common_google_signin_btn_icon_dark = 0x7f0800cb;
	public static int common_google_signin_btn_icon_dark_focused = 0x7f0800cc;
	public static int common_google_signin_btn_icon_dark_normal = 0x7f0800cd;
	public static int common_google_signin_btn_icon_dark_normal_background = 0x7f0800ce;
	public static int common_google_signin_btn_icon_disabled = 0x7f0800cf;
	public static int common_google_signin_btn_icon_light = 0x7f0800d0;
	public static int common_google_signin_btn_icon_light_focused = 0x7f0800d1;
	public static int common_google_signin_btn_icon_light_normal = 0x7f0800d2;
	public static int common_google_signin_btn_icon_light_normal_background = 0x7f0800d3;
	public static int common_google_signin_btn_text_dark = 0x7f0800d4;
	public static int common_google_signin_btn_text_dark_focused = 0x7f0800d5;
	public static int common_google_signin_btn_text_dark_normal = 0x7f0800d6;
	public static int common_google_signin_btn_text_dark_normal_background = 0x7f0800d7;
	public static int common_google_signin_btn_text_disabled = 0x7f0800d8;
	public static int common_google_signin_btn_text_light = 0x7f0800d9;
	public static int common_google_signin_btn_text_light_focused = 0x7f0800da;
	public static int common_google_signin_btn_text_light_normal = 0x7f0800db;
	public static int common_google_signin_btn_text_light_normal_background = 0x7f0800dc;
	public static int custom_navigation_background = 0x7f0800dd;
	public static int design_fab_background = 0x7f0800de;
	public static int design_ic_visibility = 0x7f0800df;
	public static int design_ic_visibility_off = 0x7f0800e0;
	public static int design_password_eye = 0x7f0800e1;
	public static int design_snackbar_background = 0x7f0800e2;
	/**
	 * The largest gap in the class comes next. From 0x7f0800e3 here to 0x7f080133 below is 0x50,
	 * or 80, so the 79 numbers in between have no field. Across the whole class the 383 fields
	 * spread over 531 possible values (0x280 minus 0x6e is 530, plus one). A plain array indexed
	 * by value minus 0x7f08006e would therefore need 531 slots, 148 of them empty.
	 */
	public static int edittext_otp_grey = 0x7f0800e3;
	public static int googleg_disabled_color_18 = 0x7f080133;
	public static int googleg_standard_color_18 = 0x7f080134;
	/**
	 * Nothing in the class maps a value back to its name. A caller holding only an int has to
	 * compare it with fields one by one, or scan DrawableIds.class.getFields(), which lists these
	 * public fields in no guaranteed order. Sorting that result by value restores the order seen
	 * here.
	 */
	public static int ic_add = 0x7f080135;
	public static int ic_add_circle = 0x7f080136;
	public static int ic_add_queue = 0x7f080137;
	public static int ic_add_square = 0x7f080138;
	public static int ic_app = 0x7f080139;
	public static int ic_app_text = 0x7f08013a;
	public static int ic_app_text_png = 0x7f08013b;
	public static int ic_arrow_back_black_24 = 0x7f08013c;
	public static int ic_arrow_down = 0x7f08013d;
	public static int ic_arrow_download = 0x7f08013e;
	public static int ic_asterisk_symbol = 0x7f08013f;
	/**
	 * The next field skips one number: this is 0x7f080140 and ic_calculator is 0x7f080142, leaving
	 * 0x7f080141 unused. Several short gaps of this kind follow through the ic_ entries, for
	 * example 0x7f08014b and 0x7f08014c after ic_call_decline_low.
	 */
	public static int ic_back = 0x7f080140;
	public static int ic_calculator = 0x7f080142;
	public static int ic_calendar = 0x7f080143;
	public static int ic_calendar_fill = 0x7f080144;
	public static int ic_call_answer = 0x7f080145;
	public static int ic_call_answer_low = 0x7f080146;
	public static int ic_call_answer_video = 0x7f080147;
	public static int ic_call_answer_video_low = 0x7f080148;
	public static int ic_call_decline = 0x7f080149;
	public static int ic_call_decline_low = 0x7f08014a;
	public static int ic_check_box = 0x7f08014d;
	public static int ic_check_box_outline = 0x7f08014e;
	public static int ic_check_circle = 0x7f08014f;
	public static int ic_clear_black_24 = 0x7f080150;
	public static int ic_clock_black_24dp = 0x7f080151;
	public static int ic_close = 0x7f080152;
	public static int ic_close_circle = 0x7f080153;
	public static int ic_close_circle_grey = 0x7f080154;
	public static int ic_close_circle_red = 0x7f080155;
	public static int ic_close_grey = 0x7f080156;
	public static int ic_delete = 0x7f080159;
	public static int ic_doc = 0x7f08015a;
	public static int ic_document = 0x7f08015b;
	public static int ic_download = 0x7f08015d;
	public static int ic_email = 0x7f08015e;
	public static int ic_exit_red = 0x7f08015f;
	public static int ic_faq = 0x7f080160;
	public static int ic_feature_not_found = 0x7f080161;
	public static int ic_feedback = 0x7f080162;
	public static int ic_filter = 0x7f080163;
	/**
	 * Five numbers, 0x7f080164 through 0x7f080168 exclusive, lie between ic_filter above and this
	 * field, so ic_filter plus 5 is 0x7f080168 and lands here rather than on an unused value.
	 */
	public static int ic_govt = 0x7f080168;
	public static int ic_history = 0x7f080169;
	public static int ic_home_bphtb_bill = 0x7f08016a;
	public static int ic_home_contact_email = 0x7f08016b;
	public static int ic_home_contact_phone = 0x7f08016c;
	public static int ic_home_contact_wa = 0x7f08016d;
	public static int ic_home_create_ticket = 0x7f08016e;
	public static int ic_home_daily_assurance = 0x7f08016f;
	public static int ic_home_daily_data = 0x7f080170;
	public static int ic_home_daily_game = 0x7f080171;
	public static int ic_home_daily_inet = 0x7f080172;
	public static int ic_home_daily_pam = 0x7f080173;
	public static int ic_home_daily_pln = 0x7f080174;
	public static int ic_home_daily_pulse = 0x7f080175;
	public static int ic_home_draft = 0x7f080176;
	public static int ic_home_esppt = 0x7f080177;
	public static int ic_home_favorite = 0x7f080179;
	public static int ic_home_history = 0x7f08017a;
	public static int ic_home_inbox = 0x7f08017b;
	public static int ic_home_info = 0x7f08017c;
	public static int ic_home_more = 0x7f08017d;
	public static int ic_home_nonpbb_bill = 0x7f08017e;
	public static int ic_home_notif_nonpbb = 0x7f080180;
	public static int ic_home_op_manj = 0x7f080181;
	public static int ic_home_outbox = 0x7f080182;
	public static int ic_home_pbb_bill = 0x7f080183;
	public static int ic_home_pbb_services = 0x7f080184;
	public static int ic_home_regist_airtanah = 0x7f080185;
	public static int ic_home_regist_hotel = 0x7f080186;
	public static int ic_home_regist_karaoke = 0x7f080187;
	public static int ic_home_regist_mineral = 0x7f080188;
	public static int ic_home_regist_parkin = 0x7f080189;
	public static int ic_home_regist_penerangan = 0x7f08018a;
	public static int ic_home_regist_reklame = 0x7f08018b;
	public static int ic_home_regist_resto = 0x7f08018c;
	public static int ic_home_regist_spa = 0x7f08018d;
	public static int ic_home_regist_walet = 0x7f08018e;
	public static int ic_home_report_sptpd = 0x7f08018f;
	public static int ic_home_reprimand = 0x7f080190;
	public static int ic_home_service = 0x7f080191;
	public static int ic_home_tax_map = 0x7f080192;
	public static int ic_home_verif_op = 0x7f080194;
	public static int ic_home_verif_ppat = 0x7f080195;
	public static int ic_inbox_select = 0x7f080197;
	public static int ic_inbox_unselect = 0x7f080198;
	public static int ic_info = 0x7f080199;
	public static int ic_key_pass = 0x7f08019a;
	public static int ic_keyboard_black_24dp = 0x7f08019b;
	public static int ic_location = 0x7f08019e;
	public static int ic_lock = 0x7f08019f;
	public static int ic_m3_chip_check = 0x7f0801a0;
	public static int ic_m3_chip_checked_circle = 0x7f0801a1;
	public static int ic_m3_chip_close = 0x7f0801a2;
	public static int ic_menu_payment = 0x7f0801a6;
	public static int ic_menu_service = 0x7f0801a7;
	public static int ic_menu_tax = 0x7f0801a8;
	public static int ic_mtrl_checked_circle = 0x7f0801ab;
	public static int ic_mtrl_chip_checked_black = 0x7f0801ac;
	public static int ic_mtrl_chip_checked_circle = 0x7f0801ad;
	public static int ic_mtrl_chip_close_circle = 0x7f0801ae;
	public static int ic_my_request = 0x7f0801af;
	public static int ic_notif = 0x7f0801b0;
	public static int ic_pay_bill = 0x7f0801b1;
	public static int ic_phone = 0x7f0801b2;
	public static int ic_privacy = 0x7f0801b4;
	public static int ic_refresh = 0x7f0801b5;
	public static int ic_refresh_primary = 0x7f0801b6;
	public static int ic_scan = 0x7f0801b7;
	public static int ic_search = 0x7f0801b8;
	public static int ic_search_black_24 = 0x7f0801b9;
	public static int ic_share_24 = 0x7f0801ba;
	public static int ic_share_white = 0x7f0801bb;
	public static int ic_task = 0x7f0801bc;
	public static int ic_term = 0x7f0801bd;
	public static int ic_time_circle = 0x7f0801be;
	public static int ic_upload = 0x7f0801bf;
	public static int ic_user = 0x7f0801c0;
	public static int ic_visibility = 0x7f0801c3;
	public static int ic_visibility_off_24 = 0x7f0801c4;
	/**
	 * Assigning a new number to one of these fields does not reorder or re-check the others. If
	 * the new value equals another field's value, two names then share it, and a reverse lookup by
	 * scanning can return either name depending on scan order.
	 */
	public static int img_action_broken = 0x7f0801c5;
	public static int img_action_empty = 0x7f0801c6;
	public static int img_action_failed = 0x7f0801c7;
	public static int img_action_find_location = 0x7f0801c8;
	public static int img_action_no_connection = 0x7f0801c9;
	public static int img_action_not_found = 0x7f0801ca;
	public static int img_action_restricted = 0x7f0801cb;
	public static int img_action_success = 0x7f0801cc;
	public static int img_action_waiting = 0x7f0801cd;
	public static int img_add_dash = 0x7f0801ce;
	public static int img_camera = 0x7f0801cf;
	/**
	 * Between this field (0x7f0801d1) and img_local_gov (0x7f0801e5), only img_folder (0x7f0801d7)
	 * appears. The two gaps leave 5 plus 13, or 18, unused numbers. Neighbours in this block are
	 * therefore several steps apart rather than one.
	 */
	public static int img_default_header = 0x7f0801d1;
	public static int img_folder = 0x7f0801d7;
	public static int img_local_gov = 0x7f0801e5;
	public static int img_picture = 0x7f0801e9;
	public static int img_toolbar_lite_green = 0x7f0801ed;
	public static int img_toolbar_lite_grey = 0x7f0801ee;
	public static int img_toolbar_lite_transparent = 0x7f0801ef;
	public static int img_welcome = 0x7f0801f2;
	/**
	 * Each initializer is a literal and none reads another field. The textual order in which class
	 * initialization runs them therefore has no effect on the resulting values, and fields can be
	 * moved within the class without changing any number.
	 */
	public static int indeterminate_static = 0x7f0801f4;
	public static int m3_avd_hide_password = 0x7f0801f5;
	public static int m3_avd_show_password = 0x7f0801f6;
	public static int m3_bottom_sheet_drag_handle = 0x7f0801f7;
	public static int m3_password_eye = 0x7f0801f8;
	public static int m3_popupmenu_background_overlay = 0x7f0801f9;
	public static int m3_radiobutton_ripple = 0x7f0801fa;
	public static int m3_selection_control_ripple = 0x7f0801fb;
	public static int m3_tabs_background = 0x7f0801fc;
	public static int m3_tabs_line_indicator = 0x7f0801fd;
	public static int m3_tabs_rounded_line_indicator = 0x7f0801fe;
	/**
	 * Three numbers, 0x7f080200 to 0x7f080202, separate this value (0x7f0801ff) from the next
	 * field's 0x7f080203.
	 */
	public static int m3_tabs_transparent_background = 0x7f0801ff;
	/**
	 * From here down to notify_panel_notification_icon_bg, 61 fields hold the unbroken run
	 * 0x7f080203 to 0x7f08023f (0x3c is 60 steps, so 61 values). All values in the class share the
	 * upper 16 bits 0x7f08 and differ only in the lower 16 bits, which run from 0x006e to 0x0280.
	 * A value stored as its low half (value & 0xffff) is restored exactly by OR-ing it with
	 * 0x7f080000. For this field, 0x0203 | 0x7f080000 gives 0x7f080203.
	 */
	public static int material_cursor_drawable = 0x7f080203;
	public static int material_ic_calendar_black_24dp = 0x7f080204;
	public static int material_ic_clear_black_24dp = 0x7f080205;
	public static int material_ic_edit_black_24dp = 0x7f080206;
	public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080207;
	public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080208;
	public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080209;
	public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f08020a;
	public static int material_ic_menu_arrow_down_black_24dp = 0x7f08020b;
	public static int material_ic_menu_arrow_up_black_24dp = 0x7f08020c;
	public static int mtrl_bottomsheet_drag_handle = 0x7f08020d;
	public static int mtrl_checkbox_button = 0x7f08020e;
	public static int mtrl_checkbox_button_checked_unchecked = 0x7f08020f;
	public static int mtrl_checkbox_button_icon = 0x7f080210;
	public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f080211;
	public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f080212;
	public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f080213;
	public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f080214;
	public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f080215;
	public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f080216;
	public static int mtrl_checkbox_button_unchecked_checked = 0x7f080217;
	public static int mtrl_dialog_background = 0x7f080218;
	public static int mtrl_dropdown_arrow = 0x7f080219;
	public static int mtrl_ic_arrow_drop_down = 0x7f08021a;
	public static int mtrl_ic_arrow_drop_up = 0x7f08021b;
	public static int mtrl_ic_cancel = 0x7f08021c;
	public static int mtrl_ic_check_mark = 0x7f08021d;
	public static int mtrl_ic_checkbox_checked = 0x7f08021e;
	public static int mtrl_ic_checkbox_unchecked = 0x7f08021f;
	public static int mtrl_ic_error = 0x7f080220;
	public static int mtrl_ic_indeterminate = 0x7f080221;
	public static int mtrl_navigation_bar_item_background = 0x7f080222;
	public static int mtrl_popupmenu_background = 0x7f080223;
	public static int mtrl_popupmenu_background_overlay = 0x7f080224;
	public static int mtrl_switch_thumb = 0x7f080225;
	public static int mtrl_switch_thumb_checked = 0x7f080226;
	public static int mtrl_switch_thumb_checked_pressed = 0x7f080227;
	public static int mtrl_switch_thumb_checked_unchecked = 0x7f080228;
	public static int mtrl_switch_thumb_pressed = 0x7f080229;
	public static int mtrl_switch_thumb_pressed_checked = 0x7f08022a;
	public static int mtrl_switch_thumb_pressed_unchecked = 0x7f08022b;
	public static int mtrl_switch_thumb_unchecked = 0x7f08022c;
	public static int mtrl_switch_thumb_unchecked_checked = 0x7f08022d;
	public static int mtrl_switch_thumb_unchecked_pressed = 0x7f08022e;
	public static int mtrl_switch_track = 0x7f08022f;
	public static int mtrl_switch_track_decoration = 0x7f080230;
	public static int mtrl_tabs_default_indicator = 0x7f080231;
	public static int navigation_empty_icon = 0x7f080232;
	public static int notification_action_background = 0x7f080233;
	public static int notification_bg = 0x7f080234;
	public static int notification_bg_low = 0x7f080235;
	public static int notification_bg_low_normal = 0x7f080236;
	public static int notification_bg_low_pressed = 0x7f080237;
	public static int notification_bg_normal = 0x7f080238;
	public static int notification_bg_normal_pressed = 0x7f080239;
	public static int notification_icon_background = 0x7f08023a;
	public static int notification_oversize_large_icon_bg = 0x7f08023b;
	public static int notification_template_icon_bg = 0x7f08023c;
	public static int notification_template_icon_low_bg = 0x7f08023d;
	public static int notification_tile_bg = 0x7f08023e;
	/**
	 * The run ends here at 0x7f08023f. The next field starts at 0x7f080247, so the seven numbers
	 * 0x7f080240 through 0x7f080246 have no field.
	 */
	public static int notify_panel_notification_icon_bg = 0x7f08023f;
	public static int shape_circle_gradient_radial_green = 0x7f080247;
	public static int shape_circle_primary_4 = 0x7f080248;
	public static int shape_circle_red_1 = 0x7f080249;
	public static int shape_circle_transparent_1 = 0x7f08024a;
	public static int shape_circle_white_1 = 0x7f08024b;
	public static int shape_circle_yellow_1 = 0x7f08024c;
	/**
	 * Four numbers, 0x7f08024e through 0x7f080251, lie unused between this value (0x7f08024d) and
	 * the next field's 0x7f080252.
	 */
	public static int shape_line_dash_grey_3 = 0x7f08024d;
	public static int shape_rounded_24_green_6 = 0x7f080252;
	public static int shape_rounded_24_white_1 = 0x7f080253;
	public static int shape_rounded_48_blue_1 = 0x7f080254;
	public static int shape_rounded_48_gradient_primary1_3 = 0x7f080255;
	public static int shape_rounded_48_gradient_primary1_3_shadow = 0x7f080256;
	public static int shape_rounded_48_green_1 = 0x7f080257;
	public static int shape_rounded_48_green_5 = 0x7f080258;
	public static int shape_rounded_48_green_5_shadow = 0x7f080259;
	public static int shape_rounded_48_primary_1 = 0x7f08025a;
	public static int shape_rounded_48_red_1 = 0x7f08025b;
	public static int shape_rounded_48_white_1 = 0x7f08025c;
	public static int shape_rounded_48_white_1_stroke_primary_1 = 0x7f08025d;
	public static int shape_rounded_48_white_1_stroke_primary_1_shadow = 0x7f08025e;
	/**
	 * This field takes 0x7f080260, skipping 0x7f08025f after the previous field's 0x7f08025e. It
	 * opens the final unbroken run of 33 fields, ending at 0x7f080280 on the last line (0x20 is 32
	 * steps, so 33 values).
	 */
	public static int shape_rounded_48_white_1_stroke_red_1 = 0x7f080260;
	public static int shape_rounded_48_white_1_stroke_shadow = 0x7f080261;
	public static int shape_rounded_48_yellow_1 = 0x7f080262;
	public static int shape_rounded_4_grey_3 = 0x7f080263;
	public static int shape_rounded_4_grey_3_stroke_primary_1 = 0x7f080264;
	public static int shape_rounded_4_white_1_stroke_grey_3 = 0x7f080265;
	public static int shape_rounded_4_white_1_stroke_primary_1 = 0x7f080266;
	public static int shape_rounded_4dp_grey_2_gradient = 0x7f080267;
	public static int shape_rounded_4dp_primary_2_gradient = 0x7f080268;
	public static int shape_rounded_8_blue_5 = 0x7f080269;
	public static int shape_rounded_8_green_1 = 0x7f08026a;
	public static int shape_rounded_8_green_5 = 0x7f08026b;
	public static int shape_rounded_8_grey_1_stroke_primary_1 = 0x7f08026c;
	public static int shape_rounded_8_grey_1_stroke_red_1 = 0x7f08026d;
	public static int shape_rounded_8_grey_5 = 0x7f08026e;
	public static int shape_rounded_8_grey_5_stroke_red_1 = 0x7f08026f;
	public static int shape_rounded_8_left_bottom_white_1 = 0x7f080270;
	public static int shape_rounded_8_transparent_dash_primary_3 = 0x7f080271;
	public static int shape_rounded_8_white_1 = 0x7f080272;
	public static int shape_rounded_8_white_1_shadow = 0x7f080273;
	public static int shape_rounded_8_white_1_stroke_grey_3_shadow = 0x7f080274;
	public static int shape_rounded_8_white_4 = 0x7f080275;
	public static int shape_rounded_8_yellow_1_shadow = 0x7f080276;
	public static int shape_rounded_right_top_white = 0x7f080277;
	public static int shape_square = 0x7f080278;
	public static int shape_topleft_24_topright_24_white_1 = 0x7f080279;
	public static int shape_white_shadow_top = 0x7f08027a;
	public static int tab_default_dot = 0x7f08027b;
	public static int tab_selected_dot = 0x7f08027c;
	public static int tab_selector = 0x7f08027d;
	public static int test_level_drawable = 0x7f08027e;
	public static int tooltip_frame_dark = 0x7f08027f;
	/**
	 * This is the highest value in the class. Every value here is below 0x80000000, so each is a
	 * positive int, and signed comparison or sorting keeps the same order as the listing.
	 * Subtracting the lowest value, 0x7f08006e, from this one gives 0x212, or 530, so no
	 * difference between two fields in this class can overflow an int.
	 */
	public static int tooltip_frame_light = 0x7f080280;
}
