/*
 * Keeps a flat table of named int values as public static fields that callers read straight
 * through the class name, with no methods, no instances and no state beyond the fields themselves.
 * From the first field to the last the values rise strictly, so no two fields share a number. They
 * rise in the same order in which the field names sort by character code, so names and values pair
 * one to one in both directions. Because the fields are not final, each read returns whatever the
 * field holds at that moment, and any code may overwrite one.
 */
package app.resources2;

/**
 * Declared abstract yet with no abstract members, so the only effect is that a direct new
 * DrawableIds() does not compile. A subclass could still be instantiated, but every field is
 * static, so such an instance carries no copy of its own and any read through it reaches the same
 * 377 fields.
 */
public abstract class DrawableIds {

   /**
    * None of these fields is final, so none is a compile-time constant. They cannot serve as case
    * labels in a switch statement, and a caller's read is a real field access at run time rather
    * than a number copied into the caller. An assignment anywhere to one of them changes the value
    * for every later reader, and copying another field's number into it would break the one-to-one
    * pairing.
    */
   public static int abc_ab_share_pack_mtrl_alpha = 2131230830;
   /**
    * From abc_ab_share_pack_mtrl_alpha above through abc_vector_test, the 79 values climb by
    * exactly 1 each, from 2131230830 to 2131230908, with no number skipped. A new name sorting
    * anywhere inside this run has no free value left unless its neighbours are renumbered.
    */
   public static int abc_action_bar_item_background_material = 2131230831;
   public static int abc_btn_borderless_material = 2131230832;
   public static int abc_btn_check_material = 2131230833;
   /**
    * abc_btn_check_material sorts before abc_btn_check_material_anim because a name that is a
    * prefix of another comes first, and the values follow suit: 2131230833 then 2131230834.
    */
   public static int abc_btn_check_material_anim = 2131230834;
   public static int abc_btn_check_to_on_mtrl_000 = 2131230835;
   public static int abc_btn_check_to_on_mtrl_015 = 2131230836;
   public static int abc_btn_colored_material = 2131230837;
   public static int abc_btn_default_mtrl_shape = 2131230838;
   public static int abc_btn_radio_material = 2131230839;
   public static int abc_btn_radio_material_anim = 2131230840;
   public static int abc_btn_radio_to_on_mtrl_000 = 2131230841;
   public static int abc_btn_radio_to_on_mtrl_015 = 2131230842;
   public static int abc_btn_switch_to_on_mtrl_00001 = 2131230843;
   public static int abc_btn_switch_to_on_mtrl_00012 = 2131230844;
   public static int abc_cab_background_internal_bg = 2131230845;
   public static int abc_cab_background_top_material = 2131230846;
   public static int abc_cab_background_top_mtrl_alpha = 2131230847;
   public static int abc_control_background_material = 2131230848;
   public static int abc_dialog_material_background = 2131230849;
   public static int abc_edit_text_material = 2131230850;
   public static int abc_ic_ab_back_material = 2131230851;
   public static int abc_ic_arrow_drop_right_black_24dp = 2131230852;
   public static int abc_ic_clear_material = 2131230853;
   public static int abc_ic_commit_search_api_mtrl_alpha = 2131230854;
   public static int abc_ic_go_search_api_material = 2131230855;
   public static int abc_ic_menu_copy_mtrl_am_alpha = 2131230856;
   public static int abc_ic_menu_cut_mtrl_alpha = 2131230857;
   public static int abc_ic_menu_overflow_material = 2131230858;
   public static int abc_ic_menu_paste_mtrl_am_alpha = 2131230859;
   public static int abc_ic_menu_selectall_mtrl_alpha = 2131230860;
   public static int abc_ic_menu_share_mtrl_alpha = 2131230861;
   public static int abc_ic_search_api_material = 2131230862;
   public static int abc_ic_voice_search_api_material = 2131230863;
   public static int abc_item_background_holo_dark = 2131230864;
   public static int abc_item_background_holo_light = 2131230865;
   public static int abc_list_divider_material = 2131230866;
   public static int abc_list_divider_mtrl_alpha = 2131230867;
   public static int abc_list_focused_holo = 2131230868;
   public static int abc_list_longpressed_holo = 2131230869;
   public static int abc_list_pressed_holo_dark = 2131230870;
   public static int abc_list_pressed_holo_light = 2131230871;
   public static int abc_list_selector_background_transition_holo_dark = 2131230872;
   public static int abc_list_selector_background_transition_holo_light = 2131230873;
   public static int abc_list_selector_disabled_holo_dark = 2131230874;
   public static int abc_list_selector_disabled_holo_light = 2131230875;
   public static int abc_list_selector_holo_dark = 2131230876;
   public static int abc_list_selector_holo_light = 2131230877;
   public static int abc_menu_hardkey_panel_mtrl_mult = 2131230878;
   public static int abc_popup_background_mtrl_mult = 2131230879;
   public static int abc_ratingbar_indicator_material = 2131230880;
   public static int abc_ratingbar_material = 2131230881;
   public static int abc_ratingbar_small_material = 2131230882;
   public static int abc_scrubber_control_off_mtrl_alpha = 2131230883;
   public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131230884;
   public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131230885;
   public static int abc_scrubber_primary_mtrl_alpha = 2131230886;
   public static int abc_scrubber_track_mtrl_alpha = 2131230887;
   public static int abc_seekbar_thumb_material = 2131230888;
   public static int abc_seekbar_tick_mark_material = 2131230889;
   public static int abc_seekbar_track_material = 2131230890;
   public static int abc_spinner_mtrl_am_alpha = 2131230891;
   public static int abc_spinner_textfield_background_material = 2131230892;
   public static int abc_star_black_48dp = 2131230893;
   public static int abc_star_half_black_48dp = 2131230894;
   public static int abc_switch_thumb_material = 2131230895;
   public static int abc_switch_track_mtrl_alpha = 2131230896;
   public static int abc_tab_indicator_material = 2131230897;
   public static int abc_tab_indicator_mtrl_alpha = 2131230898;
   public static int abc_text_cursor_material = 2131230899;
   public static int abc_text_select_handle_left_mtrl = 2131230900;
   public static int abc_text_select_handle_middle_mtrl = 2131230901;
   public static int abc_text_select_handle_right_mtrl = 2131230902;
   public static int abc_textfield_activated_mtrl_alpha = 2131230903;
   public static int abc_textfield_default_mtrl_alpha = 2131230904;
   public static int abc_textfield_search_activated_mtrl_alpha = 2131230905;
   public static int abc_textfield_search_default_mtrl_alpha = 2131230906;
   public static int abc_textfield_search_material = 2131230907;
   public static int abc_vector_test = 2131230908;
   /**
    * The numbers 2131230909 and 2131230910 belong to no field in this class, so a value-to-name
    * lookup over this table finds nothing for them. From here the 37 values up to
    * edittext_otp_grey at 2131230947 run without a gap.
    */
   public static int avd_hide_password = 2131230911;
   public static int avd_show_password = 2131230912;
   public static int baseline_info_24 = 2131230913;
   public static int btn_checkbox_checked_mtrl = 2131230914;
   public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230915;
   public static int btn_checkbox_unchecked_mtrl = 2131230916;
   public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230917;
   public static int btn_radio_off_mtrl = 2131230918;
   public static int btn_radio_off_to_on_mtrl_animation = 2131230919;
   public static int btn_radio_on_mtrl = 2131230920;
   public static int btn_radio_on_to_off_mtrl_animation = 2131230921;
   /**
    * The common_ fields take the 19 consecutive values 2131230922 to 2131230940. Inside them every
    * name containing _icon_ sorts before every name containing _text_, so the icon group holds
    * 2131230923 to 2131230931 and the text group 2131230932 to 2131230940.
    */
   public static int common_full_open_on_phone = 2131230922;
   public static int common_google_signin_btn_icon_dark = 2131230923;
   public static int common_google_signin_btn_icon_dark_focused = 2131230924;
   public static int common_google_signin_btn_icon_dark_normal = 2131230925;
   public static int common_google_signin_btn_icon_dark_normal_background = 2131230926;
   public static int common_google_signin_btn_icon_disabled = 2131230927;
   public static int common_google_signin_btn_icon_light = 2131230928;
   public static int common_google_signin_btn_icon_light_focused = 2131230929;
   public static int common_google_signin_btn_icon_light_normal = 2131230930;
   public static int common_google_signin_btn_icon_light_normal_background = 2131230931;
   public static int common_google_signin_btn_text_dark = 2131230932;
   public static int common_google_signin_btn_text_dark_focused = 2131230933;
   public static int common_google_signin_btn_text_dark_normal = 2131230934;
   public static int common_google_signin_btn_text_dark_normal_background = 2131230935;
   public static int common_google_signin_btn_text_disabled = 2131230936;
   public static int common_google_signin_btn_text_light = 2131230937;
   public static int common_google_signin_btn_text_light_focused = 2131230938;
   public static int common_google_signin_btn_text_light_normal = 2131230939;
   public static int common_google_signin_btn_text_light_normal_background = 2131230940;
   public static int custom_navigation_background = 2131230941;
   public static int design_fab_background = 2131230942;
   public static int design_ic_visibility = 2131230943;
   public static int design_ic_visibility_off = 2131230944;
   public static int design_password_eye = 2131230945;
   public static int design_snackbar_background = 2131230946;
   public static int edittext_otp_grey = 2131230947;
   /**
    * After edittext_otp_grey at 2131230947 the next value here is 2131231027, so the 79 numbers
    * from 2131230948 to 2131231026 belong to no field, the widest gap in the table.
    */
   public static int googleg_disabled_color_18 = 2131231027;
   public static int googleg_standard_color_18 = 2131231028;
   public static int ic_add = 2131231029;
   public static int ic_add_circle = 2131231030;
   public static int ic_add_queue = 2131231031;
   public static int ic_add_square = 2131231032;
   public static int ic_app = 2131231033;
   public static int ic_app_text = 2131231034;
   public static int ic_app_text_png = 2131231035;
   public static int ic_arrow_back_black_24 = 2131231036;
   public static int ic_arrow_down = 2131231037;
   public static int ic_arrow_download = 2131231038;
   public static int ic_asterisk_symbol = 2131231039;
   public static int ic_back = 2131231040;
   /**
    * ic_back holds 2131231040 and ic_calculator 2131231042, leaving 2131231041 as the only free
    * value between them. A field whose name sorts between the two can keep values ascending in
    * name order only by taking that number.
    */
   public static int ic_calculator = 2131231042;
   public static int ic_calendar = 2131231043;
   public static int ic_calendar_fill = 2131231044;
   public static int ic_call_answer = 2131231045;
   public static int ic_call_answer_low = 2131231046;
   public static int ic_call_answer_video = 2131231047;
   public static int ic_call_answer_video_low = 2131231048;
   public static int ic_call_decline = 2131231049;
   public static int ic_call_decline_low = 2131231050;
   public static int ic_check_box = 2131231053;
   public static int ic_check_box_outline = 2131231054;
   public static int ic_check_circle = 2131231055;
   public static int ic_clear_black_24 = 2131231056;
   public static int ic_clock_black_24dp = 2131231057;
   public static int ic_close = 2131231058;
   public static int ic_close_circle = 2131231059;
   public static int ic_close_circle_red = 2131231061;
   public static int ic_close_grey = 2131231062;
   public static int ic_delete = 2131231065;
   public static int ic_doc = 2131231066;
   public static int ic_document = 2131231067;
   public static int ic_download = 2131231069;
   public static int ic_email = 2131231070;
   public static int ic_exit_red = 2131231071;
   public static int ic_faq = 2131231072;
   public static int ic_feature_not_found = 2131231073;
   public static int ic_feedback = 2131231074;
   public static int ic_filter = 2131231075;
   public static int ic_flip = 2131231076;
   /**
    * Three values, 2131231077 to 2131231079, are unused between ic_flip and ic_govt, while the 16
    * fields from ic_govt through ic_home_esppt run without a gap from 2131231080 to 2131231095.
    */
   public static int ic_govt = 2131231080;
   public static int ic_history = 2131231081;
   public static int ic_home_bphtb_bill = 2131231082;
   public static int ic_home_contact_email = 2131231083;
   public static int ic_home_contact_phone = 2131231084;
   public static int ic_home_contact_wa = 2131231085;
   public static int ic_home_create_ticket = 2131231086;
   public static int ic_home_daily_assurance = 2131231087;
   public static int ic_home_daily_data = 2131231088;
   public static int ic_home_daily_game = 2131231089;
   public static int ic_home_daily_inet = 2131231090;
   public static int ic_home_daily_pam = 2131231091;
   public static int ic_home_daily_pln = 2131231092;
   public static int ic_home_daily_pulse = 2131231093;
   public static int ic_home_draft = 2131231094;
   public static int ic_home_esppt = 2131231095;
   public static int ic_home_favorite = 2131231097;
   public static int ic_home_history = 2131231098;
   public static int ic_home_inbox = 2131231099;
   public static int ic_home_info = 2131231100;
   public static int ic_home_more = 2131231101;
   public static int ic_home_nonpbb_bill = 2131231102;
   public static int ic_home_notif_nonpbb = 2131231104;
   public static int ic_home_op_manj = 2131231105;
   public static int ic_home_outbox = 2131231106;
   public static int ic_home_pbb_bill = 2131231107;
   public static int ic_home_pbb_services = 2131231108;
   public static int ic_home_regist_airtanah = 2131231109;
   public static int ic_home_regist_hotel = 2131231110;
   public static int ic_home_regist_karaoke = 2131231111;
   public static int ic_home_regist_mineral = 2131231112;
   public static int ic_home_regist_parkin = 2131231113;
   public static int ic_home_regist_penerangan = 2131231114;
   public static int ic_home_regist_reklame = 2131231115;
   public static int ic_home_regist_resto = 2131231116;
   public static int ic_home_regist_spa = 2131231117;
   public static int ic_home_regist_walet = 2131231118;
   /**
    * ic_home_regist_walet precedes ic_home_report_sptpd because regist and report first differ at
    * their third letters, where g sorts before p. That is why 2131231118 sits just below
    * 2131231119.
    */
   public static int ic_home_report_sptpd = 2131231119;
   public static int ic_home_reprimand = 2131231120;
   public static int ic_home_service = 2131231121;
   public static int ic_home_tax_map = 2131231122;
   public static int ic_home_verif_op = 2131231124;
   public static int ic_home_verif_ppat = 2131231125;
   public static int ic_inbox_select = 2131231127;
   public static int ic_inbox_unselect = 2131231128;
   public static int ic_info = 2131231129;
   public static int ic_key_pass = 2131231130;
   /**
    * ic_key_pass comes before ic_keyboard_black_24dp because, after the shared ic_key prefix, the
    * underscore (code 95) sorts below the letter b (code 98).
    */
   public static int ic_keyboard_black_24dp = 2131231131;
   public static int ic_location = 2131231134;
   public static int ic_lock = 2131231135;
   public static int ic_m3_chip_check = 2131231136;
   public static int ic_m3_chip_checked_circle = 2131231137;
   public static int ic_m3_chip_close = 2131231138;
   /**
    * Three unused values, 2131231139 to 2131231141, separate ic_m3_chip_close from
    * ic_menu_payment. The digit 3 sorts before the letter e, which is why every ic_m3_ name comes
    * ahead of every ic_menu_ name.
    */
   public static int ic_menu_payment = 2131231142;
   public static int ic_menu_service = 2131231143;
   public static int ic_menu_tax = 2131231144;
   public static int ic_mtrl_checked_circle = 2131231147;
   public static int ic_mtrl_chip_checked_black = 2131231148;
   public static int ic_mtrl_chip_checked_circle = 2131231149;
   public static int ic_mtrl_chip_close_circle = 2131231150;
   public static int ic_my_request = 2131231151;
   public static int ic_notif = 2131231152;
   public static int ic_pay_bill = 2131231153;
   public static int ic_phone = 2131231154;
   public static int ic_privacy = 2131231156;
   public static int ic_refresh = 2131231157;
   public static int ic_refresh_primary = 2131231158;
   public static int ic_scan = 2131231159;
   public static int ic_search = 2131231160;
   public static int ic_search_black_24 = 2131231161;
   public static int ic_share_24 = 2131231162;
   public static int ic_share_white = 2131231163;
   public static int ic_task = 2131231164;
   public static int ic_term = 2131231165;
   public static int ic_time_circle = 2131231166;
   public static int ic_upload = 2131231167;
   public static int ic_user = 2131231168;
   public static int ic_vcall = 2131231170;
   public static int ic_visibility = 2131231171;
   public static int ic_visibility_off_24 = 2131231172;
   public static int img_action_broken = 2131231173;
   public static int img_action_empty = 2131231174;
   public static int img_action_failed = 2131231175;
   public static int img_action_find_location = 2131231176;
   public static int img_action_no_connection = 2131231177;
   /**
    * img_action_no_connection precedes img_action_not_found because, after the shared no, the
    * underscore at code 95 sorts below t at code 116.
    */
   public static int img_action_not_found = 2131231178;
   public static int img_action_restricted = 2131231179;
   public static int img_action_success = 2131231180;
   public static int img_action_waiting = 2131231181;
   /**
    * The img_ fields from here to img_picture are sparse. The values 2131231183, 2131231185 and
    * 2131231191 leave gaps of 1 and 5 unused numbers, and the step to 2131231209 skips 17 more, so
    * neighbouring names here do not imply neighbouring values.
    */
   public static int img_camera = 2131231183;
   public static int img_default_header = 2131231185;
   public static int img_folder = 2131231191;
   public static int img_picture = 2131231209;
   public static int img_toolbar_lite_green = 2131231213;
   public static int img_toolbar_lite_grey = 2131231214;
   public static int img_toolbar_lite_transparent = 2131231215;
   /**
    * indeterminate_static follows the img_ names because im sorts before in. The four numbers
    * 2131231216 to 2131231219 are unused before its 2131231220.
    */
   public static int indeterminate_static = 2131231220;
   /**
    * Every m3_ name comes before every material_ name because the digit 3 (code 51) sorts below
    * the letter a (code 97). The m3_ fields fill 2131231221 to 2131231231 with no gap.
    */
   public static int m3_avd_hide_password = 2131231221;
   public static int m3_avd_show_password = 2131231222;
   public static int m3_bottom_sheet_drag_handle = 2131231223;
   public static int m3_password_eye = 2131231224;
   public static int m3_popupmenu_background_overlay = 2131231225;
   public static int m3_radiobutton_ripple = 2131231226;
   public static int m3_selection_control_ripple = 2131231227;
   public static int m3_tabs_background = 2131231228;
   public static int m3_tabs_line_indicator = 2131231229;
   public static int m3_tabs_rounded_line_indicator = 2131231230;
   public static int m3_tabs_transparent_background = 2131231231;
   /**
    * From material_cursor_drawable through notify_panel_notification_icon_bg, the 61 fields hold
    * 2131231235 to 2131231295 one after another, the longest unbroken run after the one that opens
    * the class.
    */
   public static int material_cursor_drawable = 2131231235;
   public static int material_ic_calendar_black_24dp = 2131231236;
   public static int material_ic_clear_black_24dp = 2131231237;
   public static int material_ic_edit_black_24dp = 2131231238;
   public static int material_ic_keyboard_arrow_left_black_24dp = 2131231239;
   public static int material_ic_keyboard_arrow_next_black_24dp = 2131231240;
   public static int material_ic_keyboard_arrow_previous_black_24dp = 2131231241;
   public static int material_ic_keyboard_arrow_right_black_24dp = 2131231242;
   public static int material_ic_menu_arrow_down_black_24dp = 2131231243;
   public static int material_ic_menu_arrow_up_black_24dp = 2131231244;
   public static int mtrl_bottomsheet_drag_handle = 2131231245;
   public static int mtrl_checkbox_button = 2131231246;
   public static int mtrl_checkbox_button_checked_unchecked = 2131231247;
   public static int mtrl_checkbox_button_icon = 2131231248;
   public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131231249;
   public static int mtrl_checkbox_button_icon_checked_unchecked = 2131231250;
   public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131231251;
   public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231252;
   public static int mtrl_checkbox_button_icon_unchecked_checked = 2131231253;
   public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231254;
   public static int mtrl_checkbox_button_unchecked_checked = 2131231255;
   public static int mtrl_dialog_background = 2131231256;
   public static int mtrl_dropdown_arrow = 2131231257;
   public static int mtrl_ic_arrow_drop_down = 2131231258;
   public static int mtrl_ic_arrow_drop_up = 2131231259;
   public static int mtrl_ic_cancel = 2131231260;
   public static int mtrl_ic_check_mark = 2131231261;
   public static int mtrl_ic_checkbox_checked = 2131231262;
   public static int mtrl_ic_checkbox_unchecked = 2131231263;
   public static int mtrl_ic_error = 2131231264;
   public static int mtrl_ic_indeterminate = 2131231265;
   public static int mtrl_navigation_bar_item_background = 2131231266;
   public static int mtrl_popupmenu_background = 2131231267;
   public static int mtrl_popupmenu_background_overlay = 2131231268;
   public static int mtrl_switch_thumb = 2131231269;
   public static int mtrl_switch_thumb_checked = 2131231270;
   public static int mtrl_switch_thumb_checked_pressed = 2131231271;
   public static int mtrl_switch_thumb_checked_unchecked = 2131231272;
   /**
    * The pairing follows whole-name order, not any grouping by state.
    * mtrl_switch_thumb_checked_unchecked at 2131231272 sits directly below this field at
    * 2131231273, because checked sorts before pressed.
    */
   public static int mtrl_switch_thumb_pressed = 2131231273;
   public static int mtrl_switch_thumb_pressed_checked = 2131231274;
   public static int mtrl_switch_thumb_pressed_unchecked = 2131231275;
   public static int mtrl_switch_thumb_unchecked = 2131231276;
   public static int mtrl_switch_thumb_unchecked_checked = 2131231277;
   public static int mtrl_switch_thumb_unchecked_pressed = 2131231278;
   public static int mtrl_switch_track = 2131231279;
   public static int mtrl_switch_track_decoration = 2131231280;
   public static int mtrl_tabs_default_indicator = 2131231281;
   public static int navigation_empty_icon = 2131231282;
   public static int notification_action_background = 2131231283;
   public static int notification_bg = 2131231284;
   public static int notification_bg_low = 2131231285;
   public static int notification_bg_low_normal = 2131231286;
   public static int notification_bg_low_pressed = 2131231287;
   public static int notification_bg_normal = 2131231288;
   public static int notification_bg_normal_pressed = 2131231289;
   public static int notification_icon_background = 2131231290;
   public static int notification_oversize_large_icon_bg = 2131231291;
   public static int notification_template_icon_bg = 2131231292;
   public static int notification_template_icon_low_bg = 2131231293;
   public static int notification_tile_bg = 2131231294;
   public static int notify_panel_notification_icon_bg = 2131231295;
   /**
    * Eight values, 2131231296 to 2131231303, are unused between notify_panel_notification_icon_bg
    * and shape_circle_primary_4.
    */
   public static int shape_circle_primary_4 = 2131231304;
   public static int shape_circle_red_1 = 2131231305;
   public static int shape_circle_transparent_1 = 2131231306;
   public static int shape_circle_white_1 = 2131231307;
   public static int shape_circle_yellow_1 = 2131231308;
   public static int shape_line_dash_grey_3 = 2131231309;
   /**
    * shape_rounded_24_green_6 precedes every shape_rounded_48_ name because 2 sorts before 4. The
    * four values 2131231310 to 2131231313 lie unused after shape_line_dash_grey_3.
    */
   public static int shape_rounded_24_green_6 = 2131231314;
   public static int shape_rounded_24_white_1 = 2131231315;
   public static int shape_rounded_48_blue_1 = 2131231316;
   public static int shape_rounded_48_gradient_primary1_3 = 2131231317;
   public static int shape_rounded_48_gradient_primary1_3_shadow = 2131231318;
   public static int shape_rounded_48_green_1 = 2131231319;
   public static int shape_rounded_48_green_5 = 2131231320;
   public static int shape_rounded_48_green_5_shadow = 2131231321;
   public static int shape_rounded_48_primary_1 = 2131231322;
   public static int shape_rounded_48_red_1 = 2131231323;
   public static int shape_rounded_48_white_1 = 2131231324;
   public static int shape_rounded_48_white_1_stroke_primary_1 = 2131231325;
   public static int shape_rounded_48_white_1_stroke_primary_1_shadow = 2131231326;
   /**
    * The single unused value 2131231327 lies just above
    * shape_rounded_48_white_1_stroke_primary_1_shadow. From here the 27 values up to 2131231354
    * follow one another with no gap.
    */
   public static int shape_rounded_48_white_1_stroke_red_1 = 2131231328;
   public static int shape_rounded_48_white_1_stroke_shadow = 2131231329;
   public static int shape_rounded_48_yellow_1 = 2131231330;
   /**
    * Every shape_rounded_48_ name comes before shape_rounded_4_grey_3 because, after the shared 4,
    * the digit 8 (code 56) sorts below the underscore (code 95). The values follow, so 2131231330
    * precedes 2131231331.
    */
   public static int shape_rounded_4_grey_3 = 2131231331;
   public static int shape_rounded_4_grey_3_stroke_primary_1 = 2131231332;
   public static int shape_rounded_4_white_1_stroke_grey_3 = 2131231333;
   public static int shape_rounded_4_white_1_stroke_primary_1 = 2131231334;
   /**
    * The shape_rounded_4dp_ names come after the shape_rounded_4_ names because the underscore at
    * code 95 sorts below d at code 100.
    */
   public static int shape_rounded_4dp_grey_2_gradient = 2131231335;
   public static int shape_rounded_4dp_primary_2_gradient = 2131231336;
   public static int shape_rounded_8_blue_5 = 2131231337;
   public static int shape_rounded_8_green_1 = 2131231338;
   public static int shape_rounded_8_green_5 = 2131231339;
   public static int shape_rounded_8_grey_1_stroke_primary_1 = 2131231340;
   public static int shape_rounded_8_grey_1_stroke_red_1 = 2131231341;
   public static int shape_rounded_8_grey_5 = 2131231342;
   public static int shape_rounded_8_grey_5_stroke_red_1 = 2131231343;
   public static int shape_rounded_8_left_bottom_white_1 = 2131231344;
   public static int shape_rounded_8_transparent_dash_primary_3 = 2131231345;
   public static int shape_rounded_8_white_1 = 2131231346;
   public static int shape_rounded_8_white_1_shadow = 2131231347;
   public static int shape_rounded_8_white_1_stroke_grey_3_shadow = 2131231348;
   public static int shape_rounded_8_white_4 = 2131231349;
   public static int shape_rounded_8_yellow_1_shadow = 2131231350;
   /**
    * shape_rounded_right_top_white follows every shape_rounded_8_ name because a digit sorts below
    * any lowercase letter.
    */
   public static int shape_rounded_right_top_white = 2131231351;
   public static int shape_square = 2131231352;
   public static int shape_topleft_24_topright_24_white_1 = 2131231353;
   public static int shape_white_shadow_top = 2131231354;
   /**
    * Three values, 2131231355 to 2131231357, are unused before test_level_drawable, the last gap
    * in the table.
    */
   public static int test_level_drawable = 2131231358;
   public static int tooltip_frame_dark = 2131231359;
   /**
    * tooltip_frame_light holds the largest value, 2131231360. The table therefore spans 531
    * numbers from 2131230830 while declaring 377 fields, so 154 numbers in that span have no
    * field. The largest value is 16252287 below Integer.MAX_VALUE, so adding up to that amount to
    * any field here stays within an int.
    */
   public static int tooltip_frame_light = 2131231360;
}
