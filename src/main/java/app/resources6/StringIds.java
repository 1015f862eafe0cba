/*
 * Defines 1324 public static int fields whose values start at 2131951616 and rise by one per
 * declaration to 2131952939, so each name maps to exactly one number and a field's position in the
 * list fixes its value. Nothing in the class reads or writes these fields; other code refers to
 * them by name, as in StringIds.cancel. The fields are not final, so none is a compile-time
 * constant. Every reader goes through the field at run time, after the class's static initializer
 * has assigned all values in textual order.
 */
package app.resources6;

/**
 * The class is abstract and declares no constructor, so it cannot be created with new. Its
 * implicit constructor exists only for subclasses, and every field is static, so callers reach the
 * values through the class name rather than through an instance. The values live once per loaded
 * class, which means once per class loader, and are shared by all code that sees that class.
 */
public abstract class StringIds {

    /**
     * Sets the base of the sequence. Every later field equals 2131951616 plus the number of fields
     * declared before it. For example, the twentieth field, abc_searchview_description_clear, is
     * 2131951616 + 19 = 2131951635.
     */
    public static int abc_action_bar_home_description = 2131951616;

    /**
     * This value is exactly one above the field before it, and the whole list keeps that pattern.
     * The difference between any two values therefore equals the number of declarations from one
     * to the other. For example, 2131951618 - 2131951616 = 2 for the third field.
     */
    public static int abc_action_bar_up_description = 2131951617;

    /**
     * Each value is written out as a literal rather than computed from its position. Adding a
     * field above this one would therefore change no later value by itself. Keeping the
     * one-per-step pattern after such an insertion would mean rewriting every later literal by
     * hand.
     */
    public static int abc_action_menu_overflow_description = 2131951618;

    /**
     * Reading any field here, this one included, is a first active use of the class under Java
     * rules. That read runs the static initializer, which assigns all 1324 fields before the read
     * returns. Only code running inside that initializer could observe the int default of 0.
     */
    public static int abc_action_mode_done = 2131951619;

    /**
     * None of these fields is a constant expression because none is final. None can therefore
     * appear as a case label in a switch statement. Code that chooses among these ids has to
     * compare values with if and else instead.
     */
    public static int abc_activity_chooser_view_see_all = 2131951620;

    public static int abc_activitychooserview_choose_application = 2131951621;

    /**
     * abc_capital_off and abc_capital_on are adjacent, with values 2131951622 and 2131951623.
     * Swapping the two names in caller code still compiles, because both are plain ints, but it
     * hands over the other number.
     */
    public static int abc_capital_off = 2131951622;

    public static int abc_capital_on = 2131951623;

    /**
     * Starts a run of nine adjacent shortcut-label fields that ends at
     * abc_menu_sym_shortcut_label. Their values span 2131951624 through 2131951632, and 2131951632
     * - 2131951624 + 1 = 9, so a range test over that span matches only these nine.
     */
    public static int abc_menu_alt_shortcut_label = 2131951624;

    public static int abc_menu_ctrl_shortcut_label = 2131951625;

    public static int abc_menu_delete_shortcut_label = 2131951626;

    public static int abc_menu_enter_shortcut_label = 2131951627;

    public static int abc_menu_function_shortcut_label = 2131951628;

    public static int abc_menu_meta_shortcut_label = 2131951629;

    public static int abc_menu_shift_shortcut_label = 2131951630;

    public static int abc_menu_space_shortcut_label = 2131951631;

    public static int abc_menu_sym_shortcut_label = 2131951632;

    /**
     * This is the eighteenth field, at offset 17: 2131951616 + 17 = 2131951633.
     */
    public static int abc_prepend_shortcut_label = 2131951633;

    public static int abc_search_hint = 2131951634;

    public static int abc_searchview_description_clear = 2131951635;

    public static int abc_searchview_description_query = 2131951636;

    public static int abc_searchview_description_search = 2131951637;

    public static int abc_searchview_description_submit = 2131951638;

    public static int abc_searchview_description_voice = 2131951639;

    public static int abc_shareactionprovider_share_with = 2131951640;

    public static int abc_shareactionprovider_share_with_application = 2131951641;

    /**
     * This is the last of the fields that begin with abc_. The 27 prefixed fields cover 2131951616
     * through 2131951642, since 2131951642 - 2131951616 + 1 = 27.
     */
    public static int abc_toolbar_collapse_description = 2131951642;

    /**
     * The first field after that prefix run continues the count at offset 27 instead of
     * restarting. A change of prefix never resets the numbering anywhere in the class.
     */
    public static int abolish = 2131951643;

    /**
     * The following _desc field holds 2131951645. The two are independent ints, and nothing links
     * them except their adjacent values.
     */
    public static int account_not_register = 2131951644;

    public static int account_not_register_desc = 2131951645;

    public static int action_term_service = 2131951646;

    public static int active = 2131951647;

    public static int active_status = 2131951648;

    public static int activity = 2131951649;

    /**
     * This is the thirty-fifth field: 2131951616 + 34 = 2131951650. The name add is an ordinary
     * Java identifier, so unlike continue_ further down it needs no trailing underscore.
     */
    public static int add = 2131951650;

    public static int add_comment = 2131951651;

    public static int add_op_before_report_sptd = 2131951652;

    public static int add_other_tax_object = 2131951653;

    public static int add_tax_object = 2131951654;

    public static int add_tax_object_desc = 2131951655;

    public static int add_tax_object_success = 2131951656;

    public static int add_tax_object_success_desc = 2131951657;

    /**
     * At offset 42: 2131951616 + 42 = 2131951658.
     */
    public static int address = 2131951658;

    public static int admin = 2131951659;

    public static int admin_app_desc = 2131951660;

    public static int admin_fee = 2131951661;

    public static int admin_login = 2131951662;

    /**
     * At offset 47: 2131951616 + 47 = 2131951663.
     */
    public static int agustus = 2131951663;

    public static int air_tanah_report = 2131951664;

    public static int alert = 2131951665;

    public static int alert_reject_by_garrodor_desc = 2131951666;

    public static int alert_reject_or_disposition_desc = 2131951667;

    /**
     * all and all1 are separate fields with neighbouring values, 2131951668 and 2131951669.
     * Choosing the wrong one compiles without complaint, because the type system sees only two
     * ints.
     */
    public static int all = 2131951668;

    public static int all1 = 2131951669;

    public static int all_market = 2131951670;

    /**
     * Three fields share this stem: the bare name holds 2131951671, _pbb holds 2131951672 and
     * _with_periode holds 2131951673. Each suffix gives its own id rather than a variant of one
     * id.
     */
    public static int all_payment_is_paidoff = 2131951671;

    public static int all_payment_is_paidoff_pbb = 2131951672;

    public static int all_payment_is_paidoff_with_periode = 2131951673;

    public static int already_open_this_ticket = 2131951674;

    /**
     * This is the sixtieth field: 2131951616 + 59 = 2131951675.
     */
    public static int androidx_startup = 2131951675;

    /**
     * Like every field here, this one holds a number only, 2131951676. No text or other content is
     * stored in this class, so changing what the id refers to never requires editing this file
     * unless the number itself changes.
     */
    public static int app_name = 2131951676;

    public static int app_not_found = 2131951677;

    public static int app_version = 2131951678;

    public static int appbar_scrolling_view_behavior = 2131951679;

    public static int applicant = 2131951680;

    public static int applicant_date = 2131951681;

    public static int applicant_email = 2131951682;

    public static int applicant_email_desc = 2131951683;

    public static int applicant_form = 2131951684;

    public static int applicant_name = 2131951685;

    public static int applicant_npwp = 2131951686;

    public static int apply_job = 2131951687;

    /**
     * Six fields use the approve stem in a row: approve, approve_request, approve_request_failed,
     * approve_request_success, approved and approving. They hold 2131951688 through 2131951693,
     * one per name.
     */
    public static int approve = 2131951688;

    public static int approve_request = 2131951689;

    public static int approve_request_failed = 2131951690;

    public static int approve_request_success = 2131951691;

    public static int approved = 2131951692;

    public static int approving = 2131951693;

    /**
     * At offset 78: 2131951616 + 78 = 2131951694.
     */
    public static int april = 2131951694;

    public static int are_you_sure_data_is_correct = 2131951695;

    public static int are_you_sure_want_to_cancel_create_request = 2131951696;

    public static int area = 2131951697;

    public static int article = 2131951698;

    public static int ascending = 2131951699;

    public static int ask_forgot_password = 2131951700;

    public static int attach = 2131951701;

    public static int attach_doc = 2131951702;

    public static int attach_doc_guide_desc = 2131951703;

    public static int attach_doc_uncomplete = 2131951704;

    /**
     * This name and the next differ only in their last word, when_approve and when_disposition.
     * They hold 2131951705 and 2131951706, so callers must match the exact name.
     */
    public static int attachment_reject_or_revision_validation_when_approve = 2131951705;

    public static int attachment_reject_or_revision_validation_when_disposition = 2131951706;

    public static int audio_player = 2131951707;

    public static int available = 2131951708;

    public static int back = 2131951709;

    /**
     * This field and the five after it form a six-field run with matching endings. The run spans
     * 2131951710 through 2131951715, and 2131951715 - 2131951710 + 1 = 6.
     */
    public static int bankbali_inquiry = 2131951710;

    public static int bankbjb_inquiry = 2131951711;

    public static int bankkaltimtara_inquiry = 2131951712;

    public static int banklampung_inquiry = 2131951713;

    public static int bankriaukepri_inquiry = 2131951714;

    public static int banksulselbar_inquiry = 2131951715;

    /**
     * This is the hundred-and-first field: 2131951616 + 100 = 2131951716. It is a convenient
     * checkpoint when counting positions by hand.
     */
    public static int base = 2131951716;

    /**
     * Starts eleven adjacent fields with the bill stem, ending at bill_type. Their values run from
     * 2131951717 to 2131951727, and 2131951727 - 2131951717 + 1 = 11.
     */
    public static int bill = 2131951717;

    public static int bill_bphtb = 2131951718;

    public static int bill_detail = 2131951719;

    public static int bill_no = 2131951720;

    public static int bill_non_pbb_official = 2131951721;

    public static int bill_non_pbb_self = 2131951722;

    /**
     * bill_number holds 2131951723 and bill_number_hint, just below, holds 2131951724. They are
     * two ids, not one id with a variant.
     */
    public static int bill_number = 2131951723;

    public static int bill_number_hint = 2131951724;

    public static int bill_pbb = 2131951725;

    public static int bill_status = 2131951726;

    public static int bill_type = 2131951727;

    public static int birthplace_and_date = 2131951728;

    public static int block = 2131951729;

    public static int block_desc = 2131951730;

    public static int block_number = 2131951731;

    public static int block_tax_number_require = 2131951732;

    public static int blog = 2131951733;

    public static int blog_desc = 2131951734;

    public static int blog_not_found = 2131951735;

    /**
     * Three adjacent fields share the bobot_not_ stem and differ only in the comparison word. They
     * hold 2131951736, 2131951737 and 2131951738 in declaration order.
     */
    public static int bobot_not_equals_than = 2131951736;

    public static int bobot_not_greater_than = 2131951737;

    public static int bobot_not_less_than = 2131951738;

    /**
     * This name differs from the next field, bottomsheet, only by an underscore and a suffix. The
     * two hold distinct ids, 2131951739 and 2131951740.
     */
    public static int bottom_sheet_behavior = 2131951739;

    public static int bottomsheet = 2131951740;

    public static int bottomsheet_action_collapse = 2131951741;

    public static int bottomsheet_action_expand = 2131951742;

    public static int bottomsheet_action_expand_halfway = 2131951743;

    public static int bottomsheet_close = 2131951744;

    public static int bottomsheet_drag_handle_clicked = 2131951745;

    public static int bottomsheet_drag_handle_content_description = 2131951746;

    public static int bottomsheet_negative = 2131951747;

    public static int bottomsheet_next = 2131951748;

    public static int bphtb = 2131951749;

    public static int bphtb_detail = 2131951750;

    public static int bphtb_number = 2131951751;

    public static int building_area = 2131951752;

    public static int business_clasification = 2131951753;

    public static int business_phone = 2131951754;

    /**
     * calculate_error holds 2131951755 and calculate_result holds 2131951756. An off-by-one slip
     * in a hand-written number would silently turn one into the other.
     */
    public static int calculate_error = 2131951755;

    public static int calculate_result = 2131951756;

    public static int call = 2131951757;

    /**
     * Starts seven call_notification fields. They span 2131951758 through 2131951764, since
     * 2131951758 + 6 = 2131951764.
     */
    public static int call_notification_answer_action = 2131951758;

    public static int call_notification_answer_video_action = 2131951759;

    public static int call_notification_decline_action = 2131951760;

    public static int call_notification_hang_up_action = 2131951761;

    public static int call_notification_incoming_text = 2131951762;

    public static int call_notification_ongoing_text = 2131951763;

    public static int call_notification_screening_text = 2131951764;

    /**
     * The value 2131951765 follows straight on from the seven-field run above, because a change of
     * stem never leaves a gap.
     */
    public static int calling = 2131951765;

    public static int camera = 2131951766;

    public static int camera_expert_desc = 2131951767;

    public static int camera_max_item = 2131951768;

    public static int can_be_paid = 2131951769;

    public static int can_take_a_queue = 2131951770;

    public static int can_take_a_queue_for_other_day = 2131951771;

    /**
     * At offset 156: 2131951616 + 156 = 2131951772.
     */
    public static int cancel = 2131951772;

    public static int cancel_queue = 2131951773;

    public static int cancel_queue_question = 2131951774;

    public static int cancel_reject = 2131951775;

    public static int cancel_reject_question = 2131951776;

    public static int cancel_reject_success = 2131951777;

    public static int cancel_verification_question = 2131951778;

    public static int canceling_success = 2131951779;

    /**
     * Starts fourteen consecutive fields whose names begin with cant_. The last is
     * cant_user_app_because_rooted at 2131951793, and 2131951793 - 2131951780 + 1 = 14.
     */
    public static int cant_approve_because_initial_not_completed = 2131951780;

    public static int cant_approve_please_insert_ticket_number = 2131951781;

    public static int cant_choose_greater_than_now = 2131951782;

    public static int cant_delete_uploaded_document = 2131951783;

    public static int cant_take_a_queue = 2131951784;

    public static int cant_use_op_because_already_used_by_somebody = 2131951785;

    public static int cant_use_op_because_reject = 2131951786;

    public static int cant_use_op_because_unverif = 2131951787;

    public static int cant_user_app_because_dev_mode = 2131951788;

    public static int cant_user_app_because_emu_mode = 2131951789;

    public static int cant_user_app_because_fraud = 2131951790;

    public static int cant_user_app_because_old_ver = 2131951791;

    public static int cant_user_app_because_on_maintenance = 2131951792;

    public static int cant_user_app_because_rooted = 2131951793;

    /**
     * captcha holds 2131951794 and captcha_not_matched holds 2131951795. They are two separate
     * ids, so code showing one cannot derive the other except by adding one, which holds only
     * while both stay adjacent.
     */
    public static int captcha = 2131951794;

    public static int captcha_not_matched = 2131951795;

    public static int category = 2131951796;

    public static int cctv_bandung = 2131951797;

    public static int cctv_bandung_desc = 2131951798;

    public static int cctv_bandung_info = 2131951799;

    public static int chain_service_history = 2131951800;

    public static int change_local_gov = 2131951801;

    public static int change_status = 2131951802;

    public static int change_type = 2131951803;

    /**
     * Three character_counter fields hold 2131951804, 2131951805 and 2131951806. The middle name
     * contains overflowed and the last ends in pattern.
     */
    public static int character_counter_content_description = 2131951804;

    public static int character_counter_overflowed_content_description = 2131951805;

    public static int character_counter_pattern = 2131951806;

    /**
     * Starts six fields with the check_ stem, ending at check_your_ticket_status_info. They cover
     * 2131951807 through 2131951812.
     */
    public static int check_status = 2131951807;

    public static int check_ticket = 2131951808;

    public static int check_ticket_status = 2131951809;

    public static int check_your_ticket_status = 2131951810;

    public static int check_your_ticket_status_desc = 2131951811;

    public static int check_your_ticket_status_info = 2131951812;

    /**
     * Four checkin fields run from 2131951813 to 2131951816. checkin_service and
     * checkin_service_desc are the middle pair.
     */
    public static int checkin = 2131951813;

    public static int checkin_service = 2131951814;

    public static int checkin_service_desc = 2131951815;

    public static int checkin_success_desc = 2131951816;

    /**
     * Starts the choose run: twenty fields from 2131951817 to 2131951836. The first is at offset
     * 201, and 2131951616 + 201 = 2131951817.
     */
    public static int choose = 2131951817;

    public static int choose_all = 2131951818;

    public static int choose_bill_type = 2131951819;

    public static int choose_bill_year = 2131951820;

    public static int choose_date = 2131951821;

    public static int choose_division = 2131951822;

    public static int choose_forward_purpose = 2131951823;

    public static int choose_intended_officer = 2131951824;

    public static int choose_local_gov = 2131951825;

    public static int choose_local_gov_first = 2131951826;

    public static int choose_location = 2131951827;

    public static int choose_market = 2131951828;

    public static int choose_non_pbb_period = 2131951829;

    public static int choose_other_city = 2131951830;

    public static int choose_periode = 2131951831;

    public static int choose_service = 2131951832;

    public static int choose_service_category = 2131951833;

    public static int choose_session = 2131951834;

    public static int choose_web_hub = 2131951835;

    public static int choose_year = 2131951836;

    public static int fendador_motto = 2131951837;

    public static int fendador_service = 2131951838;

    /**
     * At offset 223: 2131951616 + 223 = 2131951839.
     */
    public static int city = 2131951839;

    public static int city_not_found = 2131951840;

    public static int clear_text_end_icon_content_description = 2131951841;

    public static int click_once_more_to_exit = 2131951842;

    public static int click_to_request_service = 2131951843;

    public static int clinic_bandung = 2131951844;

    public static int clinic_bandung_desc = 2131951845;

    public static int clinic_bandung_info = 2131951846;

    public static int clinic_bandung_info_1 = 2131951847;

    public static int close = 2131951848;

    public static int close_message = 2131951849;

    public static int closed_on_maintenance = 2131951850;

    /**
     * This mixed-case name is used exactly as written. Java identifiers are case-sensitive, so any
     * other casing would refer to an undeclared symbol and fail to compile.
     */
    public static int codeAppWL = 2131951851;

    public static int column = 2131951852;

    /**
     * This field gets no separate numbering and sits at offset 237 like any other: 2131951616 +
     * 237 = 2131951853.
     */
    public static int com_crashlytics_android_build_id = 2131951853;

    public static int coming_soon = 2131951854;

    public static int comment = 2131951855;

    public static int comment_is_empty = 2131951856;

    /**
     * Starts fifteen consecutive fields that share one long prefix. They cover 2131951857 through
     * 2131951871, since 2131951871 - 2131951857 + 1 = 15.
     */
    public static int common_google_play_services_enable_button = 2131951857;

    public static int common_google_play_services_enable_text = 2131951858;

    public static int common_google_play_services_enable_title = 2131951859;

    public static int common_google_play_services_install_button = 2131951860;

    public static int common_google_play_services_install_text = 2131951861;

    public static int common_google_play_services_install_title = 2131951862;

    /**
     * This is the seventh of those fifteen: 2131951857 + 6 = 2131951863.
     */
    public static int common_google_play_services_notification_channel_name = 2131951863;

    public static int common_google_play_services_notification_ticker = 2131951864;

    public static int common_google_play_services_unknown_issue = 2131951865;

    public static int common_google_play_services_unsupported_text = 2131951866;

    public static int common_google_play_services_update_button = 2131951867;

    public static int common_google_play_services_update_text = 2131951868;

    public static int common_google_play_services_update_title = 2131951869;

    public static int common_google_play_services_updating_text = 2131951870;

    public static int common_google_play_services_wear_update_text = 2131951871;

    public static int common_open_on_phone = 2131951872;

    public static int common_signin_button_text = 2131951873;

    public static int common_signin_button_text_long = 2131951874;

    /**
     * At offset 259: 2131951616 + 259 = 2131951875.
     */
    public static int companies = 2131951875;

    public static int complete_estimation = 2131951876;

    public static int congrats = 2131951877;

    public static int congrats_register_success = 2131951878;

    public static int connect_to_printer = 2131951879;

    public static int contact_us = 2131951880;

    public static int contains_file = 2131951881;

    public static int contains_file_unsend = 2131951882;

    public static int contains_location = 2131951883;

    public static int content_desc = 2131951884;

    /**
     * The trailing underscore is required because continue is a reserved word in Java and cannot
     * name a field. The id is 2131951616 + 269 = 2131951885.
     */
    public static int continue_ = 2131951885;

    public static int continue_process = 2131951886;

    public static int copy = 2131951887;

    public static int copyright = 2131951888;

    public static int countdown = 2131951889;

    public static int counter_desc = 2131951890;

    public static int counter_service = 2131951891;

    public static int create_blog = 2131951892;

    public static int create_chain_service = 2131951893;

    public static int create_request = 2131951894;

    public static int create_request_service = 2131951895;

    public static int creator = 2131951896;

    public static int criticism_and_suggestions = 2131951897;

    public static int daily_services = 2131951898;

    public static int data_send_success = 2131951899;

    public static int data_was_send_but_file_failed = 2131951900;

    public static int default_barcode_title = 2131951901;

    public static int default_spinner = 2131951902;

    public static int default_web_client_id = 2131951903;

    public static int define_zxingandroidembedded = 2131951904;

    /**
     * Starts seven fields with the delete stem. They run from 2131951905 to 2131951911 and end at
     * delete_draft_question.
     */
    public static int delete = 2131951905;

    public static int delete_attachment = 2131951906;

    public static int delete_comment = 2131951907;

    public static int delete_data_failed = 2131951908;

    public static int delete_data_question = 2131951909;

    public static int delete_data_success = 2131951910;

    public static int delete_draft_question = 2131951911;

    public static int descending = 2131951912;

    public static int description = 2131951913;

    /**
     * At offset 298: 2131951616 + 298 = 2131951914.
     */
    public static int desember = 2131951914;

    public static int dest_title = 2131951915;

    public static int detail_request_service = 2131951916;

    public static int detail_service = 2131951917;

    public static int dinsos_bandung = 2131951918;

    public static int dinsos_bandung_desc = 2131951919;

    public static int dinsos_bandung_info = 2131951920;

    /**
     * Six fields use the disposition stem in a row: disposition, disposition_history,
     * disposition_history_is_empty, disposition_purpose, disposition_request and dispositioning.
     * They hold 2131951921 through 2131951926.
     */
    public static int disposition = 2131951921;

    public static int disposition_history = 2131951922;

    public static int disposition_history_is_empty = 2131951923;

    public static int disposition_purpose = 2131951924;

    public static int disposition_request = 2131951925;

    public static int dispositioning = 2131951926;

    public static int division = 2131951927;

    public static int do_reject = 2131951928;

    public static int document = 2131951929;

    public static int document_desc = 2131951930;

    public static int done = 2131951931;

    /**
     * Starts twelve fields with the download stem, ending at downloading. They run from 2131951932
     * to 2131951943, and 2131951943 - 2131951932 + 1 = 12.
     */
    public static int download = 2131951932;

    public static int download_complete = 2131951933;

    public static int download_esppt = 2131951934;

    public static int download_esppt_failed = 2131951935;

    public static int download_failed = 2131951936;

    public static int download_file = 2131951937;

    public static int download_for_view_file = 2131951938;

    public static int download_qris = 2131951939;

    public static int download_sspd_failed = 2131951940;

    public static int download_started = 2131951941;

    public static int download_template = 2131951942;

    public static int downloading = 2131951943;

    public static int draft = 2131951944;

    public static int draft_desc = 2131951945;

    public static int due_date = 2131951946;

    public static int due_date_payment_desc = 2131951947;

    public static int edit = 2131951948;

    public static int edit_profile = 2131951949;

    public static int email = 2131951950;

    public static int email_disclaimer = 2131951951;

    public static int email_has_been_registered = 2131951952;

    public static int email_has_been_registered_desc = 2131951953;

    public static int email_hint = 2131951954;

    public static int email_not_found = 2131951955;

    public static int email_not_found_on_device = 2131951956;

    /**
     * Despite the name, the value 2131951957 is not zero. Every value in the class is positive and
     * far above zero, so none equals the int default 0 held by an unassigned int field or a fresh
     * int array slot.
     */
    public static int empty = 2131951957;

    public static int enter = 2131951958;

    public static int error_a11y_label = 2131951959;

    public static int error_icon_content_description = 2131951960;

    /**
     * Starts twenty consecutive error_message fields. They cover 2131951961 through 2131951980,
     * and 2131951961 + 19 = 2131951980.
     */
    public static int error_message_auth_failed = 2131951961;

    public static int error_message_cant_access = 2131951962;

    public static int error_message_connection_error = 2131951963;

    public static int error_message_connection_error_desc = 2131951964;

    public static int error_message_data_is_empty = 2131951965;

    public static int error_message_data_not_found = 2131951966;

    public static int error_message_duplicate_data = 2131951967;

    public static int error_message_no_internet = 2131951968;

    public static int error_message_not_found = 2131951969;

    public static int error_message_not_yet_login = 2131951970;

    public static int error_message_officer_failed_auth = 2131951971;

    public static int error_message_otp_failed = 2131951972;

    public static int error_message_public_failed_auth = 2131951973;

    public static int error_message_server_maintenance = 2131951974;

    public static int error_message_session_expired = 2131951975;

    public static int error_message_something_went_wrong = 2131951976;

    /**
     * This name extends the one above with _please_try_again. The two hold 2131951976 and
     * 2131951977, so a shorter name is never a prefix match for a longer one; each name is its own
     * id.
     */
    public static int error_message_something_went_wrong_please_try_again = 2131951977;

    public static int error_message_superwa_failed = 2131951978;

    public static int error_message_superwa_number_not_found = 2131951979;

    public static int error_message_ticket_restricted = 2131951980;

    public static int estimation = 2131951981;

    public static int exit = 2131951982;

    /**
     * Starts a run of 53 fields with a shared prefix. They span 2131951983 through 2131952035,
     * since 2131952035 - 2131951983 + 1 = 53.
     */
    public static int exo_controls_cc_disabled_description = 2131951983;

    public static int exo_controls_cc_enabled_description = 2131951984;

    public static int exo_controls_custom_playback_speed = 2131951985;

    public static int exo_controls_fastforward_description = 2131951986;

    public static int exo_controls_fullscreen_enter_description = 2131951987;

    public static int exo_controls_fullscreen_exit_description = 2131951988;

    public static int exo_controls_hide = 2131951989;

    public static int exo_controls_next_description = 2131951990;

    public static int exo_controls_overflow_hide_description = 2131951991;

    public static int exo_controls_overflow_show_description = 2131951992;

    public static int exo_controls_pause_description = 2131951993;

    public static int exo_controls_play_description = 2131951994;

    public static int exo_controls_playback_speed = 2131951995;

    public static int exo_controls_previous_description = 2131951996;

    public static int exo_controls_repeat_all_description = 2131951997;

    public static int exo_controls_repeat_off_description = 2131951998;

    public static int exo_controls_repeat_one_description = 2131951999;

    public static int exo_controls_rewind_description = 2131952000;

    public static int exo_controls_seek_bar_description = 2131952001;

    public static int exo_controls_settings_description = 2131952002;

    public static int exo_controls_show = 2131952003;

    public static int exo_controls_shuffle_off_description = 2131952004;

    public static int exo_controls_shuffle_on_description = 2131952005;

    public static int exo_controls_stop_description = 2131952006;

    /**
     * At offset 391: 2131951616 + 391 = 2131952007. The word placeholder in the name has no effect
     * on the value.
     */
    public static int exo_controls_time_placeholder = 2131952007;

    public static int exo_controls_vr_description = 2131952008;

    public static int exo_download_completed = 2131952009;

    public static int exo_download_description = 2131952010;

    public static int exo_download_downloading = 2131952011;

    public static int exo_download_failed = 2131952012;

    public static int exo_download_notification_channel_name = 2131952013;

    public static int exo_download_paused = 2131952014;

    public static int exo_download_paused_for_network = 2131952015;

    public static int exo_download_paused_for_wifi = 2131952016;

    public static int exo_download_removing = 2131952017;

    public static int exo_item_list = 2131952018;

    public static int exo_track_bitrate = 2131952019;

    public static int exo_track_mono = 2131952020;

    public static int exo_track_resolution = 2131952021;

    public static int exo_track_role_alternate = 2131952022;

    public static int exo_track_role_closed_captions = 2131952023;

    public static int exo_track_role_commentary = 2131952024;

    public static int exo_track_role_supplementary = 2131952025;

    public static int exo_track_selection_auto = 2131952026;

    public static int exo_track_selection_none = 2131952027;

    public static int exo_track_selection_title_audio = 2131952028;

    public static int exo_track_selection_title_text = 2131952029;

    public static int exo_track_selection_title_video = 2131952030;

    public static int exo_track_stereo = 2131952031;

    public static int exo_track_surround = 2131952032;

    public static int exo_track_surround_5_point_1 = 2131952033;

    public static int exo_track_surround_7_point_1 = 2131952034;

    public static int exo_track_unknown = 2131952035;

    /**
     * The first field after the 53-field run keeps counting, at offset 420: 2131951616 + 420 =
     * 2131952036.
     */
    public static int explanation = 2131952036;

    public static int exposed_dropdown_menu_content_description = 2131952037;

    public static int fab_transformation_scrim_behavior = 2131952038;

    public static int fab_transformation_sheet_behavior = 2131952039;

    /**
     * At offset 424: 2131951616 + 424 = 2131952040.
     */
    public static int failed = 2131952040;

    public static int faq = 2131952041;

    public static int favorite = 2131952042;

    public static int favorite_desc = 2131952043;

    public static int fcm_fallback_notification_channel_label = 2131952044;

    /**
     * Starts the largest run in the class: 114 consecutive fields whose names begin with feature_.
     * They span 2131952045 through 2131952158, and 2131952158 - 2131952045 + 1 = 114.
     */
    public static int feature_miterio_cctv = 2131952045;

    public static int feature_miterio_clinic = 2131952046;

    public static int feature_miterio_dinsos_cekbansos = 2131952047;

    public static int feature_miterio_dukcapil = 2131952048;

    public static int feature_miterio_intro = 2131952049;

    public static int feature_miterio_market = 2131952050;

    public static int feature_miterio_news_detail = 2131952051;

    public static int feature_miterio_search_ticket = 2131952052;

    public static int feature_miterio_village = 2131952053;

    public static int feature_miterio_webhubs_detail = 2131952054;

    public static int feature_bankbali_invoice = 2131952055;

    public static int feature_bankbjb_invoice = 2131952056;

    public static int feature_bankbjb_invoice_qris = 2131952057;

    public static int feature_bankjateng_qris = 2131952058;

    public static int feature_bankkaltimtara_invoice = 2131952059;

    public static int feature_banklampung_invoice = 2131952060;

    public static int feature_bankriaukepri_invoice = 2131952061;

    public static int feature_banksulselbar_invoice = 2131952062;

    public static int feature_camera_expert = 2131952063;

    public static int feature_draft = 2131952064;

    public static int feature_favorite = 2131952065;

    public static int feature_fileviewer = 2131952066;

    public static int feature_home = 2131952067;

    public static int feature_valredex = 2131952068;

    public static int feature_valredex_companies = 2131952069;

    public static int feature_valredex_company_detail = 2131952070;

    public static int feature_valredex_create = 2131952071;

    public static int feature_garrodor_anjungan = 2131952072;

    public static int feature_garrodor_anjungan_services = 2131952073;

    public static int feature_garrodor_bogor_create_request_services = 2131952074;

    public static int feature_garrodor_bogor_create_request_services_custom_title = 2131952075;

    public static int feature_garrodor_chain_services = 2131952076;

    public static int feature_garrodor_create = 2131952077;

    public static int feature_garrodor_create_request_services = 2131952078;

    public static int feature_garrodor_create_request_services_custom_title = 2131952079;

    public static int feature_garrodor_create_snapstruk = 2131952080;

    public static int feature_garrodor_detail = 2131952081;

    public static int feature_garrodor_draft = 2131952082;

    public static int feature_garrodor_draft_snapstruk = 2131952083;

    public static int feature_garrodor_filter_service = 2131952084;

    public static int feature_garrodor_group_detail = 2131952085;

    public static int feature_garrodor_group_form = 2131952086;

    public static int feature_garrodor_list_information = 2131952087;

    public static int feature_garrodor_map_information = 2131952088;

    public static int feature_garrodor_maplist_information = 2131952089;

    public static int feature_garrodor_my_notif = 2131952090;

    public static int feature_garrodor_my_request = 2131952091;

    public static int feature_nagari_invoice = 2131952092;

    /**
     * This field sits inside the feature_ run and follows the same one-per-step rule: 2131952045 +
     * 48 = 2131952093. Its _desc partner just below holds 2131952094.
     */
    public static int feature_not_available = 2131952093;

    public static int feature_not_available_desc = 2131952094;

    public static int feature_not_safe_for_run = 2131952095;

    public static int feature_search_ticket = 2131952096;

    public static int feature_selected_main_location = 2131952097;

    public static int feature_signin = 2131952098;

    public static int feature_sumber_data = 2131952099;

    public static int feature_sumber_data_detail = 2131952100;

    public static int feature_sumber_data_detail_edit = 2131952101;

    public static int feature_sumber_data_information_filter = 2131952102;

    public static int feature_privara_list_information = 2131952103;

    public static int feature_privara_map_information = 2131952104;

    public static int feature_privara_maplist_information = 2131952105;

    public static int feature_tax_management_nonpbb = 2131952106;

    public static int feature_tax_manual_payment = 2131952107;

    public static int feature_tax_map = 2131952108;

    public static int feature_tax_object_detail_taxobject_non_pbb = 2131952109;

    public static int feature_tax_object_detail_taxobject_pbb = 2131952110;

    public static int feature_tax_object_search_taxobject = 2131952111;

    public static int feature_tax_object_search_taxobject_non_pbb = 2131952112;

    /**
     * At offset 497 from the base: 2131951616 + 497 = 2131952113.
     */
    public static int feature_tax_payment_method = 2131952113;

    public static int feature_tax_payment_sspd_tax_inquiry = 2131952114;

    public static int feature_tax_payment_tax_payment = 2131952115;

    public static int feature_tax_payment_tax_payment_gov = 2131952116;

    public static int feature_tax_payment_tax_payment_inquiry = 2131952117;

    public static int feature_tax_payment_tax_payment_inquiry_gov = 2131952118;

    public static int feature_tax_payment_tax_payment_invoice = 2131952119;

    public static int feature_tax_payment_tax_payment_recap_inquiry = 2131952120;

    public static int feature_tax_services_air_tanah_report = 2131952121;

    public static int feature_tax_services_air_tanah_report_draft = 2131952122;

    public static int feature_tax_services_home_pbb_service = 2131952123;

    public static int feature_tax_services_mblb_report = 2131952124;

    public static int feature_tax_services_mblb_report_draft = 2131952125;

    public static int feature_tax_services_non_pbb_reminder = 2131952126;

    public static int feature_tax_services_non_pbb_reminder_detail = 2131952127;

    public static int feature_tax_services_pbb_service = 2131952128;

    public static int feature_tax_services_pbb_service_detail = 2131952129;

    public static int feature_tax_services_pbb_service_draft = 2131952130;

    public static int feature_tax_services_pbb_service_draft_gov = 2131952131;

    public static int feature_tax_services_pbb_service_gov = 2131952132;

    public static int feature_tax_services_pbb_sppt = 2131952133;

    public static int feature_tax_services_tax_pre_report = 2131952134;

    public static int feature_tax_services_tax_report = 2131952135;

    public static int feature_tax_services_tax_report_draft = 2131952136;

    public static int feature_tax_services_tax_report_send_nopd = 2131952137;

    public static int feature_tax_services_tax_report_verification = 2131952138;

    public static int feature_tax_utils_blog = 2131952139;

    public static int feature_tax_utils_blog_admin = 2131952140;

    public static int feature_tax_utils_blog_detail = 2131952141;

    public static int feature_tax_utils_create_blog = 2131952142;

    public static int feature_tax_utils_faq = 2131952143;

    public static int feature_tax_utils_local_goverment = 2131952144;

    public static int feature_tax_utils_term_and_condition = 2131952145;

    public static int feature_tax_utils_update_blog = 2131952146;

    public static int feature_user_account = 2131952147;

    public static int feature_user_activity = 2131952148;

    public static int feature_user_change_password = 2131952149;

    public static int feature_user_forgot_password = 2131952150;

    public static int feature_user_gmail_register = 2131952151;

    public static int feature_user_inbox = 2131952152;

    public static int feature_user_login = 2131952153;

    public static int feature_user_login_with_password = 2131952154;

    public static int feature_user_otp = 2131952155;

    public static int feature_user_register = 2131952156;

    public static int feature_user_update = 2131952157;

    /**
     * This is the last field of the feature_ run: 2131952045 + 113 = 2131952158.
     */
    public static int feature_webview_detail = 2131952158;

    /**
     * At offset 543: 2131951616 + 543 = 2131952159.
     */
    public static int februari = 2131952159;

    public static int file = 2131952160;

    public static int file_not_found = 2131952161;

    /**
     * At offset 546: 2131951616 + 546 = 2131952162.
     */
    public static int file_to_big = 2131952162;

    public static int fill_bphtb_number = 2131952163;

    public static int fill_local_tax_number = 2131952164;

    public static int fill_skpd_number = 2131952165;

    public static int fill_tax_number = 2131952166;

    public static int filter = 2131952167;

    public static int filter_not_found_add_from_top_corner = 2131952168;

    public static int filter_services = 2131952169;

    /**
     * Holds only the int 2131952170. Reading it is a plain static field load, with no network or
     * file access.
     */
    public static int firebase_database_url = 2131952170;

    public static int for_recall_otp = 2131952171;

    public static int for_view_you_must_download_this_file = 2131952172;

    public static int for_you = 2131952173;

    public static int for_you_desc = 2131952174;

    public static int forgot_password = 2131952175;

    public static int forgot_password_desc = 2131952176;

    public static int forgot_password_success = 2131952177;

    public static int forgot_password_success_desc = 2131952178;

    public static int form = 2131952179;

    public static int forward_by = 2131952180;

    public static int forward_to = 2131952181;

    public static int friday = 2131952182;

    public static int full_name = 2131952183;

    public static int full_name_hint = 2131952184;

    public static int full_name_with_title = 2131952185;

    public static int full_quota = 2131952186;

    /**
     * Mixed-case name, like codeAppWL above. It must be spelled with this exact casing, and its id
     * is 2131952187.
     */
    public static int gcm_defaultSenderId = 2131952187;

    public static int gender = 2131952188;

    public static int go_to_location = 2131952189;

    /**
     * Only an integer id, 2131952190, is stored here. No key material appears anywhere in this
     * class.
     */
    public static int google_api_key = 2131952190;

    /**
     * This field and the next two run 2131952191, 2131952192 and 2131952193. Like the field above,
     * each holds only a number.
     */
    public static int google_app_id = 2131952191;

    public static int google_crash_reporting_api_key = 2131952192;

    public static int google_storage_bucket = 2131952193;

    public static int goto_detail = 2131952194;

    public static int gov = 2131952195;

    public static int gov_services = 2131952196;

    public static int hello = 2131952197;

    public static int hide_bottom_view_on_scroll_behavior = 2131952198;

    public static int history = 2131952199;

    public static int holiday = 2131952200;

    public static int home = 2131952201;

    public static int how_to_pay = 2131952202;

    public static int i_paid = 2131952203;

    public static int icon_content_description = 2131952204;

    /**
     * image_ratio_23 and image_ratio_34 hold 2131952205 and 2131952206. The digits in the names
     * play no part in the values.
     */
    public static int image_ratio_23 = 2131952205;

    public static int image_ratio_34 = 2131952206;

    /**
     * in_process here, inprogresss, onprocess and onprogress are four separate fields. They hold
     * 2131952207, 2131952218, 2131952483 and 2131952484, so names that read alike do not share an
     * id.
     */
    public static int in_process = 2131952207;

    public static int inactive_ppat = 2131952208;

    public static int inbox = 2131952209;

    public static int incoming_call = 2131952210;

    public static int incoming_service = 2131952211;

    public static int incompatible_format = 2131952212;

    public static int info = 2131952213;

    public static int info_ticket = 2131952214;

    public static int info_ticket_desc = 2131952215;

    public static int initial = 2131952216;

    public static int initialed = 2131952217;

    public static int inprogresss = 2131952218;

    public static int input_block = 2131952219;

    public static int input_kecamatan = 2131952220;

    public static int input_kelurahan = 2131952221;

    public static int input_nik = 2131952222;

    public static int input_nik_for_download_esppt = 2131952223;

    public static int input_nop = 2131952224;

    public static int input_nopd = 2131952225;

    public static int input_skpd = 2131952226;

    public static int input_ticket_desc = 2131952227;

    public static int insert = 2131952228;

    public static int insert_your_data = 2131952229;

    public static int installation_cancelled = 2131952230;

    public static int installation_failed = 2131952231;

    public static int installer_app = 2131952232;

    public static int installer_smartgov_lite = 2131952233;

    public static int installing_module = 2131952234;

    public static int instansi = 2131952235;

    public static int intended = 2131952236;

    public static int intended_division = 2131952237;

    public static int intended_officer = 2131952238;

    public static int internal = 2131952239;

    public static int item_view_role_description = 2131952240;

    /**
     * At offset 625: 2131951616 + 625 = 2131952241.
     */
    public static int januari = 2131952241;

    public static int valredex = 2131952242;

    public static int juli = 2131952243;

    public static int juni = 2131952244;

    public static int kabupaten = 2131952245;

    public static int kecamatan = 2131952246;

    public static int kelurahan = 2131952247;

    public static int kode_meteran = 2131952248;

    public static int kota = 2131952249;

    public static int landscape = 2131952250;

    public static int last_op_status = 2131952251;

    public static int last_request = 2131952252;

    public static int last_request_desc = 2131952253;

    public static int latitude = 2131952254;

    public static int lets_be_first_for_comment = 2131952255;

    public static int lets_follow = 2131952256;

    public static int lets_manage_tax_object = 2131952257;

    public static int lets_use_tax_mobile_service = 2131952258;

    /**
     * Starts a nine-field run with a shared prefix. It spans 2131952259 through 2131952267, since
     * 2131952259 + 8 = 2131952267.
     */
    public static int library_zxingandroidembedded_author = 2131952259;

    /**
     * The camel-case tail authorWebsite must be written exactly as shown. This field holds
     * 2131952260, one above its neighbour.
     */
    public static int library_zxingandroidembedded_authorWebsite = 2131952260;

    public static int library_zxingandroidembedded_isOpenSource = 2131952261;

    public static int library_zxingandroidembedded_libraryDescription = 2131952262;

    public static int library_zxingandroidembedded_libraryName = 2131952263;

    public static int library_zxingandroidembedded_libraryVersion = 2131952264;

    public static int library_zxingandroidembedded_libraryWebsite = 2131952265;

    public static int library_zxingandroidembedded_licenseId = 2131952266;

    public static int library_zxingandroidembedded_repositoryLink = 2131952267;

    public static int list_of_my_task = 2131952268;

    public static int list_of_request_service = 2131952269;

    public static int local_gov = 2131952270;

    public static int local_gov_not_found = 2131952271;

    public static int local_gov_not_found_desc = 2131952272;

    public static int local_tax_number = 2131952273;

    public static int location_data_is_empty = 2131952274;

    public static int location_exist = 2131952275;

    public static int location_not_found_please_wait = 2131952276;

    /**
     * This is the midpoint of the class: 661 fields come before it and 662 after, for 661 + 1 +
     * 662 = 1324. Nine logic_ fields begin here and cover 2131952277 through 2131952285.
     */
    public static int logic_containts = 2131952277;

    public static int logic_empty = 2131952278;

    public static int logic_equal_to = 2131952279;

    public static int logic_less_than = 2131952280;

    public static int logic_less_than_equal_to = 2131952281;

    public static int logic_more_than = 2131952282;

    public static int logic_more_than_equal_to = 2131952283;

    public static int logic_not_empty = 2131952284;

    public static int logic_not_equal_to = 2131952285;

    /**
     * Starts seven fields with the login stem. They run from 2131952286 to 2131952292 and end at
     * login_with_password.
     */
    public static int login = 2131952286;

    public static int login_now = 2131952287;

    public static int login_or_create = 2131952288;

    public static int login_via_email = 2131952289;

    public static int login_via_whatsapp = 2131952290;

    public static int login_with_google = 2131952291;

    public static int login_with_password = 2131952292;

    /**
     * At offset 677: 2131951616 + 677 = 2131952293.
     */
    public static int logout = 2131952293;

    public static int logout_message = 2131952294;

    public static int garrodor = 2131952295;

    public static int longitude = 2131952296;

    public static int look = 2131952297;

    /**
     * Starts sixteen fields with the m3_ prefix. They span 2131952298 through 2131952313, and
     * 2131952313 - 2131952298 + 1 = 16.
     */
    public static int m3_exceed_max_badge_text_suffix = 2131952298;

    public static int m3_ref_typeface_brand_medium = 2131952299;

    public static int m3_ref_typeface_brand_regular = 2131952300;

    public static int m3_ref_typeface_plain_medium = 2131952301;

    public static int m3_ref_typeface_plain_regular = 2131952302;

    public static int m3_sys_motion_easing_emphasized = 2131952303;

    public static int m3_sys_motion_easing_emphasized_accelerate = 2131952304;

    public static int m3_sys_motion_easing_emphasized_decelerate = 2131952305;

    /**
     * At offset 690: 2131951616 + 690 = 2131952306. The path_data suffix does not change how the
     * value is set.
     */
    public static int m3_sys_motion_easing_emphasized_path_data = 2131952306;

    public static int m3_sys_motion_easing_legacy = 2131952307;

    public static int m3_sys_motion_easing_legacy_accelerate = 2131952308;

    public static int m3_sys_motion_easing_legacy_decelerate = 2131952309;

    public static int m3_sys_motion_easing_linear = 2131952310;

    public static int m3_sys_motion_easing_standard = 2131952311;

    public static int m3_sys_motion_easing_standard_accelerate = 2131952312;

    public static int m3_sys_motion_easing_standard_decelerate = 2131952313;

    public static int main_tax = 2131952314;

    public static int make_sure_officer_code_is_correct = 2131952315;

    public static int manage = 2131952316;

    public static int mandatory = 2131952317;

    public static int mandatory_field_must_be_filled = 2131952318;

    public static int mandatory_field_must_be_filled_with_estimation = 2131952319;

    public static int maps_api_key = 2131952320;

    public static int maret = 2131952321;

    public static int marital_status = 2131952322;

    public static int market = 2131952323;

    public static int market_info = 2131952324;

    public static int market_info_desc = 2131952325;

    public static int market_info_desc_with_date = 2131952326;

    public static int market_info_detail = 2131952327;

    public static int market_info_detail_desc = 2131952328;

    /**
     * Starts twenty-two fields with the material_ prefix. They span 2131952329 through 2131952350,
     * since 2131952329 + 21 = 2131952350.
     */
    public static int material_clock_display_divider = 2131952329;

    public static int material_clock_toggle_content_description = 2131952330;

    public static int material_hour_24h_suffix = 2131952331;

    public static int material_hour_selection = 2131952332;

    public static int material_hour_suffix = 2131952333;

    public static int material_minute_selection = 2131952334;

    public static int material_minute_suffix = 2131952335;

    public static int material_motion_easing_accelerated = 2131952336;

    public static int material_motion_easing_decelerated = 2131952337;

    public static int material_motion_easing_emphasized = 2131952338;

    public static int material_motion_easing_linear = 2131952339;

    public static int material_motion_easing_standard = 2131952340;

    public static int material_slider_range_end = 2131952341;

    public static int material_slider_range_start = 2131952342;

    public static int material_slider_value = 2131952343;

    public static int material_timepicker_am = 2131952344;

    public static int material_timepicker_clock_mode_description = 2131952345;

    public static int material_timepicker_hour = 2131952346;

    public static int material_timepicker_minute = 2131952347;

    public static int material_timepicker_pm = 2131952348;

    public static int material_timepicker_select_time = 2131952349;

    public static int material_timepicker_text_input_mode_description = 2131952350;

    public static int maximum_accumulation_item_alert = 2131952351;

    public static int maximum_bobot = 2131952352;

    public static int maximum_group_item_alert = 2131952353;

    public static int me = 2131952354;

    public static int mei = 2131952355;

    public static int merchant = 2131952356;

    public static int meteran = 2131952357;

    public static int missed_call = 2131952358;

    public static int monday = 2131952359;

    public static int month = 2131952360;

    public static int month_hint = 2131952361;

    public static int more = 2131952362;

    public static int mpp = 2131952363;

    /**
     * Starts a 62-field run with the mtrl_ prefix. It covers 2131952364 through 2131952425, and
     * 2131952425 - 2131952364 + 1 = 62.
     */
    public static int mtrl_badge_numberless_content_description = 2131952364;

    public static int mtrl_checkbox_button_icon_path_checked = 2131952365;

    public static int mtrl_checkbox_button_icon_path_group_name = 2131952366;

    public static int mtrl_checkbox_button_icon_path_indeterminate = 2131952367;

    public static int mtrl_checkbox_button_icon_path_name = 2131952368;

    public static int mtrl_checkbox_button_path_checked = 2131952369;

    public static int mtrl_checkbox_button_path_group_name = 2131952370;

    public static int mtrl_checkbox_button_path_name = 2131952371;

    public static int mtrl_checkbox_button_path_unchecked = 2131952372;

    public static int mtrl_checkbox_state_description_checked = 2131952373;

    public static int mtrl_checkbox_state_description_indeterminate = 2131952374;

    public static int mtrl_checkbox_state_description_unchecked = 2131952375;

    public static int mtrl_chip_close_icon_content_description = 2131952376;

    public static int mtrl_exceed_max_badge_number_content_description = 2131952377;

    public static int mtrl_exceed_max_badge_number_suffix = 2131952378;

    public static int mtrl_picker_a11y_next_month = 2131952379;

    public static int mtrl_picker_a11y_prev_month = 2131952380;

    public static int mtrl_picker_announce_current_range_selection = 2131952381;

    public static int mtrl_picker_announce_current_selection = 2131952382;

    public static int mtrl_picker_announce_current_selection_none = 2131952383;

    public static int mtrl_picker_cancel = 2131952384;

    public static int mtrl_picker_confirm = 2131952385;

    public static int mtrl_picker_date_header_selected = 2131952386;

    public static int mtrl_picker_date_header_title = 2131952387;

    public static int mtrl_picker_date_header_unselected = 2131952388;

    public static int mtrl_picker_day_of_week_column_header = 2131952389;

    public static int mtrl_picker_end_date_description = 2131952390;

    public static int mtrl_picker_invalid_format = 2131952391;

    public static int mtrl_picker_invalid_format_example = 2131952392;

    /**
     * At offset 777: 2131951616 + 777 = 2131952393.
     */
    public static int mtrl_picker_invalid_format_use = 2131952393;

    public static int mtrl_picker_invalid_range = 2131952394;

    public static int mtrl_picker_navigate_to_current_year_description = 2131952395;

    public static int mtrl_picker_navigate_to_year_description = 2131952396;

    public static int mtrl_picker_out_of_range = 2131952397;

    public static int mtrl_picker_range_header_only_end_selected = 2131952398;

    public static int mtrl_picker_range_header_only_start_selected = 2131952399;

    public static int mtrl_picker_range_header_selected = 2131952400;

    public static int mtrl_picker_range_header_title = 2131952401;

    public static int mtrl_picker_range_header_unselected = 2131952402;

    public static int mtrl_picker_save = 2131952403;

    public static int mtrl_picker_start_date_description = 2131952404;

    public static int mtrl_picker_text_input_date_hint = 2131952405;

    public static int mtrl_picker_text_input_date_range_end_hint = 2131952406;

    public static int mtrl_picker_text_input_date_range_start_hint = 2131952407;

    public static int mtrl_picker_text_input_day_abbr = 2131952408;

    public static int mtrl_picker_text_input_month_abbr = 2131952409;

    public static int mtrl_picker_text_input_year_abbr = 2131952410;

    public static int mtrl_picker_today_description = 2131952411;

    public static int mtrl_picker_toggle_to_calendar_input_mode = 2131952412;

    public static int mtrl_picker_toggle_to_day_selection = 2131952413;

    public static int mtrl_picker_toggle_to_text_input_mode = 2131952414;

    public static int mtrl_picker_toggle_to_year_selection = 2131952415;

    public static int mtrl_switch_thumb_group_name = 2131952416;

    public static int mtrl_switch_thumb_path_checked = 2131952417;

    public static int mtrl_switch_thumb_path_morphing = 2131952418;

    public static int mtrl_switch_thumb_path_name = 2131952419;

    public static int mtrl_switch_thumb_path_pressed = 2131952420;

    public static int mtrl_switch_thumb_path_unchecked = 2131952421;

    public static int mtrl_switch_track_decoration_path = 2131952422;

    public static int mtrl_switch_track_path = 2131952423;

    public static int mtrl_timepicker_cancel = 2131952424;

    /**
     * This is the last of the 62 mtrl_ fields: 2131952364 + 61 = 2131952425.
     */
    public static int mtrl_timepicker_confirm = 2131952425;

    /**
     * The numbering carries straight on after the mtrl_ run: 2131952425 + 1 = 2131952426.
     */
    public static int must_contain_digit = 2131952426;

    public static int must_pay = 2131952427;

    public static int my_request = 2131952428;

    public static int my_request_service_desc = 2131952429;

    public static int my_tax_object_is_empty = 2131952430;

    public static int nagari_inquiry = 2131952431;

    public static int name = 2131952432;

    /**
     * The two nav_app_bar fields hold 2131952433 and 2131952434 and differ only in their middle
     * words.
     */
    public static int nav_app_bar_navigate_up_description = 2131952433;

    public static int nav_app_bar_open_drawer_description = 2131952434;

    /**
     * The trailing underscore is required because new is a reserved word in Java. The id is
     * 2131951616 + 819 = 2131952435.
     */
    public static int new_ = 2131952435;

    public static int new_comment = 2131952436;

    public static int new_register = 2131952437;

    public static int new_register_gmail = 2131952438;

    public static int new_task_not_found = 2131952439;

    public static int next = 2131952440;

    /**
     * Starts four fields with the nik stem, ending at nik_npwpd_invalid. They hold 2131952441
     * through 2131952444.
     */
    public static int nik = 2131952441;

    public static int nik_invalid = 2131952442;

    public static int nik_nop = 2131952443;

    public static int nik_npwpd_invalid = 2131952444;

    public static int nip = 2131952445;

    public static int nip_or_email = 2131952446;

    public static int no = 2131952447;

    public static int no_app_available = 2131952448;

    public static int no_attachments = 2131952449;

    public static int nop = 2131952450;

    public static int nop_npwpd = 2131952451;

    public static int nopd = 2131952452;

    public static int not_have_account = 2131952453;

    public static int not_one_of_the_above = 2131952454;

    public static int not_pay = 2131952455;

    public static int not_yet_agree_term_service = 2131952456;

    /**
     * This field holds 2131952457, while notyet, declared a little later, holds 2131952465. They
     * are unrelated ids despite similar wording.
     */
    public static int not_yet_paid = 2131952457;

    public static int not_yet_reporting = 2131952458;

    public static int note = 2131952459;

    public static int note_hint = 2131952460;

    public static int notif = 2131952461;

    public static int notification = 2131952462;

    public static int notification_broadcast_receiver = 2131952463;

    public static int notification_guide = 2131952464;

    public static int notyet = 2131952465;

    public static int november = 2131952466;

    public static int now_and_before = 2131952467;

    public static int now_and_before_pbb = 2131952468;

    public static int npwp = 2131952469;

    public static int npwpd = 2131952470;

    public static int npwpd_desc = 2131952471;

    public static int officer = 2131952472;

    public static int officer_code = 2131952473;

    public static int officer_form = 2131952474;

    public static int officer_position = 2131952475;

    public static int offline = 2131952476;

    /**
     * At offset 861: 2131951616 + 861 = 2131952477.
     */
    public static int ok = 2131952477;

    public static int oktober = 2131952478;

    public static int oncall = 2131952479;

    public static int one_more_step = 2131952480;

    public static int online = 2131952481;

    public static int only_my_task = 2131952482;

    public static int onprocess = 2131952483;

    public static int onprogress = 2131952484;

    /**
     * op_has_been_verified holds 2131952485 and op_registered_already holds 2131952486.
     */
    public static int op_has_been_verified = 2131952485;

    public static int op_registered_already = 2131952486;

    public static int opd = 2131952487;

    public static int open_file_with = 2131952488;

    public static int operation = 2131952489;

    public static int operation_hour_detail = 2131952490;

    /**
     * Starts five operational_hour fields. They run from 2131952491 to 2131952495 and end at
     * operational_hour_open_all_week.
     */
    public static int operational_hour = 2131952491;

    public static int operational_hour_closed = 2131952492;

    public static int operational_hour_closed_one_week = 2131952493;

    public static int operational_hour_open_all_day = 2131952494;

    public static int operational_hour_open_all_week = 2131952495;

    public static int or = 2131952496;

    public static int organization = 2131952497;

    public static int other_ = 2131952498;

    public static int other_blog = 2131952499;

    public static int other_tax_services = 2131952500;

    public static int otm = 2131952501;

    /**
     * Starts four otp_has_been_sent fields, covering 2131952502 through 2131952505. Only the
     * suffix distinguishes them.
     */
    public static int otp_has_been_sent = 2131952502;

    public static int otp_has_been_sent_desc = 2131952503;

    public static int otp_has_been_sent_desc_email = 2131952504;

    public static int otp_has_been_sent_desc_wa = 2131952505;

    public static int paid = 2131952506;

    public static int paid_off = 2131952507;

    /**
     * Starts ten fields with the pass stem, from pass through pass_ticket_id. They cover
     * 2131952508 through 2131952517, since 2131952508 + 9 = 2131952517. passphrase, just after,
     * continues at 2131952518.
     */
    public static int pass = 2131952508;

    public static int pass_action = 2131952509;

    public static int pass_data = 2131952510;

    public static int pass_draft_id = 2131952511;

    public static int pass_form_id = 2131952512;

    public static int pass_id = 2131952513;

    public static int pass_officer_data = 2131952514;

    public static int pass_parent = 2131952515;

    public static int pass_parent_id = 2131952516;

    public static int pass_ticket_id = 2131952517;

    public static int passphrase = 2131952518;

    /**
     * Starts six password fields, ending at password_validation_min_character. They hold
     * 2131952519 through 2131952524.
     */
    public static int password = 2131952519;

    public static int password_confirmation = 2131952520;

    public static int password_confirmation_validation = 2131952521;

    public static int password_toggle_content_description = 2131952522;

    public static int password_validation = 2131952523;

    public static int password_validation_min_character = 2131952524;

    /**
     * Four path_password fields hold 2131952525 through 2131952528.
     */
    public static int path_password_eye = 2131952525;

    public static int path_password_eye_mask_strike_through = 2131952526;

    public static int path_password_eye_mask_visible = 2131952527;

    public static int path_password_strike_through = 2131952528;

    public static int pay = 2131952529;

    public static int pay_bill_guide_desc = 2131952530;

    public static int pay_tax_bill = 2131952531;

    public static int payment = 2131952532;

    public static int payment_detail = 2131952533;

    public static int payment_expired = 2131952534;

    public static int payment_option = 2131952535;

    public static int payment_process = 2131952536;

    /**
     * At offset 921: 2131951616 + 921 = 2131952537.
     */
    public static int payments_not_found = 2131952537;

    public static int pbb_services = 2131952538;

    public static int pbb_services_guide_desc = 2131952539;

    public static int pbb_tax_number_require = 2131952540;

    public static int penalty = 2131952541;

    public static int penalty_fee = 2131952542;

    public static int periode = 2131952543;

    public static int phone = 2131952544;

    public static int phone_number = 2131952545;

    /**
     * This name differs from phone_number only by a trailing underscore. The two are separate
     * fields with ids 2131952546 and 2131952545, so dropping the underscore silently picks the
     * other id.
     */
    public static int phone_number_ = 2131952546;

    public static int phone_number_disclaimer = 2131952547;

    public static int phone_number_hint = 2131952548;

    public static int phone_number_min_five_digit = 2131952549;

    public static int phone_number_or_handphone = 2131952550;

    public static int pick_media = 2131952551;

    public static int pickup = 2131952552;

    public static int picture = 2131952553;

    /**
     * Starts eight places_ fields, covering 2131952554 through 2131952561.
     */
    public static int places_autocomplete_clear_button = 2131952554;

    public static int places_autocomplete_label = 2131952555;

    public static int places_autocomplete_no_results_for_query = 2131952556;

    public static int places_autocomplete_search_hint = 2131952557;

    public static int places_cancel = 2131952558;

    public static int places_powered_by_google = 2131952559;

    public static int places_search_error = 2131952560;

    public static int places_try_again = 2131952561;

    public static int playstore_rating = 2131952562;

    public static int playstore_rating_desc = 2131952563;

    /**
     * Starts thirty-seven consecutive fields with the please_ stem. They span 2131952564 through
     * 2131952600, and 2131952600 - 2131952564 + 1 = 37.
     */
    public static int please_active_permission = 2131952564;

    public static int please_agree_term_service = 2131952565;

    public static int please_allow_camera_permission_for_access_this_services = 2131952566;

    public static int please_allow_location_permission_for_access_this_services = 2131952567;

    public static int please_change_file_before = 2131952568;

    public static int please_check_operational_hour = 2131952569;

    public static int please_check_queue_operational_hour = 2131952570;

    public static int please_choose_local_gov = 2131952571;

    public static int please_choose_local_gov_for_start = 2131952572;

    public static int please_choose_location = 2131952573;

    public static int please_choose_queue_first = 2131952574;

    public static int please_choose_service = 2131952575;

    public static int please_choose_task_on_home = 2131952576;

    public static int please_complete_otp = 2131952577;

    public static int please_complete_profile = 2131952578;

    public static int please_fill_mandatory = 2131952579;

    public static int please_login_with_username_and_password = 2131952580;

    public static int please_put_your_email = 2131952581;

    /**
     * At offset 966: 2131951616 + 966 = 2131952582.
     */
    public static int please_put_your_ticket_number = 2131952582;

    public static int please_report_sptpd = 2131952583;

    public static int please_scan_to_anjungan = 2131952584;

    public static int please_scan_to_anjungan_1 = 2131952585;

    public static int please_scan_to_anjungan_2 = 2131952586;

    public static int please_scan_to_anjungan_3 = 2131952587;

    public static int please_scan_to_anjungan_4 = 2131952588;

    public static int please_select_data_first = 2131952589;

    public static int please_select_division_first = 2131952590;

    public static int please_select_image = 2131952591;

    public static int please_select_service_category = 2131952592;

    public static int please_select_status = 2131952593;

    public static int please_try_again = 2131952594;

    public static int please_update_your_google_play_service = 2131952595;

    public static int please_use_real_email = 2131952596;

    public static int please_use_regist_with_gmail = 2131952597;

    public static int please_verif_otp_first = 2131952598;

    public static int please_wait = 2131952599;

    /**
     * This is the last please_ field: 2131952564 + 36 = 2131952600.
     */
    public static int please_wait_for_the_services = 2131952600;

    public static int popular_service = 2131952601;

    public static int portrait = 2131952602;

    public static int powered_by_fendador = 2131952603;

    public static int prev_service = 2131952604;

    public static int prime_news = 2131952605;

    public static int prime_news_desc = 2131952606;

    public static int principal_paid = 2131952607;

    public static int print_review = 2131952608;

    public static int print_review_failed = 2131952609;

    public static int process = 2131952610;

    public static int procuration_attachment = 2131952611;

    public static int profile = 2131952612;

    public static int profile_guide = 2131952613;

    public static int profile_guide_desc = 2131952614;

    public static int progress = 2131952615;

    public static int project_id = 2131952616;

    public static int provinsi = 2131952617;

    /**
     * The trailing underscore is required because public is a reserved word in Java. The value is
     * 2131951616 + 1002 = 2131952618.
     */
    public static int public_ = 2131952618;

    public static int public_app_name = 2131952619;

    public static int public_app_website = 2131952620;

    public static int public_check_ticket_desc = 2131952621;

    public static int public_or_external = 2131952622;

    public static int publish = 2131952623;

    public static int purpose = 2131952624;

    public static int put_comment = 2131952625;

    public static int put_description = 2131952626;

    public static int put_reason = 2131952627;

    public static int put_reference_number = 2131952628;

    public static int qris_already_paid_but_not_update = 2131952629;

    public static int qris_payment = 2131952630;

    public static int question_due_date_payment_desc = 2131952631;

    /**
     * Starts nine fields with the queue_ stem, ending at queue_service_desc. They hold 2131952632
     * through 2131952640.
     */
    public static int queue_cancel = 2131952632;

    public static int queue_do_cancel = 2131952633;

    public static int queue_do_checkin = 2131952634;

    public static int queue_do_process = 2131952635;

    public static int queue_do_reject = 2131952636;

    public static int queue_number = 2131952637;

    public static int queue_operational_hour = 2131952638;

    public static int queue_service = 2131952639;

    public static int queue_service_desc = 2131952640;

    public static int quota_available = 2131952641;

    public static int radio_kadanga = 2131952642;

    public static int radio_kadanga_desc = 2131952643;

    /**
     * At offset 1028: 2131951616 + 1028 = 2131952644.
     */
    public static int reason = 2131952644;

    public static int recheck_status = 2131952645;

    public static int recreate = 2131952646;

    public static int recreate_service = 2131952647;

    public static int reference_number = 2131952648;

    public static int reference_number_note = 2131952649;

    public static int refresh = 2131952650;

    public static int register = 2131952651;

    public static int register_failed = 2131952652;

    public static int register_success = 2131952653;

    public static int register_success_desc = 2131952654;

    public static int register_with_google = 2131952655;

    public static int reject = 2131952656;

    public static int reject_reason = 2131952657;

    public static int reject_request = 2131952658;

    public static int rejected = 2131952659;

    public static int rejecting = 2131952660;

    public static int religion = 2131952661;

    public static int reminder_nonpbb = 2131952662;

    /**
     * Starts fourteen fields with the report stem, from report through report_tax_success_desc.
     * They span 2131952663 through 2131952676.
     */
    public static int report = 2131952663;

    public static int report_period = 2131952664;

    public static int report_sptpd_now = 2131952665;

    public static int report_sptpd_question = 2131952666;

    public static int report_sptpd_special = 2131952667;

    public static int report_sptpd_verification = 2131952668;

    public static int report_sptpd_verification_not_reported_sptpd = 2131952669;

    public static int report_sptpd_verification_process = 2131952670;

    public static int report_sptpd_verification_process_on_smartgov = 2131952671;

    /**
     * This name extends the one above with _this_period. The two hold 2131952671 and 2131952672,
     * so each suffix marks a separate id.
     */
    public static int report_sptpd_verification_process_on_smartgov_this_period = 2131952672;

    public static int report_sptpd_verification_send_back = 2131952673;

    public static int report_sptpd_verification_w_note = 2131952674;

    public static int report_tax_success = 2131952675;

    public static int report_tax_success_desc = 2131952676;

    public static int reporting_data = 2131952677;

    public static int reporting_data_desc = 2131952678;

    public static int request = 2131952679;

    public static int request_manage_tax_object = 2131952680;

    public static int request_now = 2131952681;

    public static int request_service = 2131952682;

    public static int request_service_is_empty = 2131952683;

    public static int request_service_not_found = 2131952684;

    public static int request_service_success = 2131952685;

    /**
     * resend holds 2131952686 and resend_otp_via holds 2131952687.
     */
    public static int resend = 2131952686;

    public static int resend_otp_via = 2131952687;

    public static int reset_password = 2131952688;

    public static int responbility = 2131952689;

    public static int respond = 2131952690;

    public static int retake = 2131952691;

    public static int retrieve_data = 2131952692;

    public static int retrieve_data_failed = 2131952693;

    public static int retry = 2131952694;

    public static int return_process = 2131952695;

    public static int reverification = 2131952696;

    public static int revisi_draft = 2131952697;

    public static int revision = 2131952698;

    public static int revision_applicant_form = 2131952699;

    public static int revision_result = 2131952700;

    public static int rt = 2131952701;

    public static int rw = 2131952702;

    public static int saturday = 2131952703;

    /**
     * Starts six save fields, from save through save_qrcode, holding 2131952704 through
     * 2131952709.
     */
    public static int save = 2131952704;

    public static int save_as_a_draft = 2131952705;

    public static int save_as_a_draft_question = 2131952706;

    public static int save_location = 2131952707;

    public static int save_officer_form = 2131952708;

    public static int save_qrcode = 2131952709;

    public static int saved_to_dcim = 2131952710;

    public static int saved_to_folder = 2131952711;

    public static int scan_bill = 2131952712;

    public static int scan_qris_for_pay = 2131952713;

    /**
     * Starts eighteen fields with the search stem, ending at search_village. They cover 2131952714
     * through 2131952731, and 2131952731 - 2131952714 + 1 = 18.
     */
    public static int search = 2131952714;

    public static int search_bill = 2131952715;

    public static int search_by_nop_nopd_category = 2131952716;

    public static int search_local_gov = 2131952717;

    public static int search_location = 2131952718;

    public static int search_menu_title = 2131952719;

    public static int search_month = 2131952720;

    public static int search_nopd = 2131952721;

    public static int search_nopd_by_npwpd_guide = 2131952722;

    public static int search_nopd_npwpd_name = 2131952723;

    public static int search_object = 2131952724;

    public static int search_officer = 2131952725;

    public static int search_service = 2131952726;

    public static int search_this_area = 2131952727;

    public static int search_ticket = 2131952728;

    public static int search_ticket_with_scan_qrcode = 2131952729;

    public static int search_unpaid_bill = 2131952730;

    public static int search_village = 2131952731;

    public static int searchbar_scrolling_view_behavior = 2131952732;

    public static int searching = 2131952733;

    public static int searchview_clear_text_content_description = 2131952734;

    public static int searchview_navigation_content_description = 2131952735;

    public static int see_unpaid_bill = 2131952736;

    public static int select_local_gov = 2131952737;

    public static int selection_none = 2131952738;

    public static int self = 2131952739;

    public static int self_service = 2131952740;

    public static int self_service_desc = 2131952741;

    /**
     * Starts eleven send fields, ending at sending_prev. They cover 2131952742 through 2131952752.
     */
    public static int send = 2131952742;

    public static int send_as_a_draft_question = 2131952743;

    public static int send_data = 2131952744;

    public static int send_draft = 2131952745;

    public static int send_file_failed = 2131952746;

    public static int send_request = 2131952747;

    public static int send_success = 2131952748;

    public static int send_unsend_file = 2131952749;

    public static int send_unsend_file_info = 2131952750;

    public static int sending_next = 2131952751;

    public static int sending_prev = 2131952752;

    public static int september = 2131952753;

    /**
     * Starts nine service fields, ending at service_number. They cover 2131952754 through
     * 2131952762.
     */
    public static int service = 2131952754;

    public static int service_category = 2131952755;

    public static int service_charge = 2131952756;

    public static int service_desc = 2131952757;

    public static int service_fee = 2131952758;

    public static int service_finish = 2131952759;

    public static int service_is_currently_closed = 2131952760;

    public static int service_is_expired = 2131952761;

    public static int service_number = 2131952762;

    public static int set_ticket_number_and_forward = 2131952763;

    public static int share = 2131952764;

    public static int side_sheet_accessibility_pane_title = 2131952765;

    public static int side_sheet_behavior = 2131952766;

    public static int signature = 2131952767;

    public static int signature_bsre = 2131952768;

    public static int single_payment_is_paidoff = 2131952769;

    public static int sk_date = 2131952770;

    public static int sk_number = 2131952771;

    public static int skpd_number = 2131952772;

    /**
     * Starts sixteen consecutive fields that share one long prefix. They span 2131952773 through
     * 2131952788, since 2131952773 + 15 = 2131952788.
     */
    public static int smartgov_lite_gov_feature_home = 2131952773;

    public static int smartgov_lite_gov_feature_inbox = 2131952774;

    public static int smartgov_lite_gov_feature_login = 2131952775;

    public static int smartgov_lite_gov_feature_notif = 2131952776;

    public static int smartgov_lite_gov_feature_outbox = 2131952777;

    public static int smartgov_lite_gov_feature_profile = 2131952778;

    public static int smartgov_lite_gov_feature_service_request_create = 2131952779;

    public static int smartgov_lite_gov_feature_service_request_create_chain = 2131952780;

    public static int smartgov_lite_gov_feature_service_request_create_draft = 2131952781;

    public static int smartgov_lite_gov_feature_service_request_detail = 2131952782;

    public static int smartgov_lite_gov_feature_verifopwp = 2131952783;

    public static int smartgov_lite_gov_feature_verifopwp_detail = 2131952784;

    public static int smartgov_lite_gov_feature_verippat = 2131952785;

    public static int smartgov_lite_gov_feature_verippat_detail = 2131952786;

    public static int smartgov_lite_gov_officer = 2131952787;

    public static int smartgov_lite_gov_search_ticket = 2131952788;

    public static int socmed = 2131952789;

    public static int socmed_desc = 2131952790;

    public static int sorry = 2131952791;

    public static int sorry_cant_access_this_app = 2131952792;

    public static int sort = 2131952793;

    /**
     * At offset 1178: 2131951616 + 1178 = 2131952794.
     */
    public static int sppt = 2131952794;

    public static int sppt_wp_name = 2131952795;

    public static int sptpd_report = 2131952796;

    public static int sptpd_report_detail = 2131952797;

    public static int sptpd_report_guide_desc = 2131952798;

    public static int sptpd_report_period = 2131952799;

    public static int square_meter = 2131952800;

    public static int start = 2131952801;

    public static int status = 2131952802;

    public static int status_bar_notification_info_overflow = 2131952803;

    public static int status_changed_successfully = 2131952804;

    public static int submit = 2131952805;

    public static int submit_now = 2131952806;

    public static int success = 2131952807;

    public static int suggest_to_access_app = 2131952808;

    public static int sunday = 2131952809;

    public static int support_document = 2131952810;

    public static int surface_area = 2131952811;

    public static int survey = 2131952812;

    public static int tag = 2131952813;

    public static int take = 2131952814;

    public static int take_a_picture_first = 2131952815;

    public static int take_request_ticket = 2131952816;

    public static int take_ticket_success = 2131952817;

    public static int taking = 2131952818;

    public static int task = 2131952819;

    public static int task_of_request_service_desc = 2131952820;

    /**
     * Starts twenty-two fields with the tax_ stem, from tax_bill through tax_year. They span
     * 2131952821 through 2131952842.
     */
    public static int tax_bill = 2131952821;

    public static int tax_management = 2131952822;

    public static int tax_map = 2131952823;

    public static int tax_number = 2131952824;

    public static int tax_number_hint = 2131952825;

    public static int tax_number_not_found = 2131952826;

    public static int tax_number_not_found_desc = 2131952827;

    public static int tax_object = 2131952828;

    public static int tax_object_address = 2131952829;

    public static int tax_object_detail = 2131952830;

    public static int tax_object_is_not_available = 2131952831;

    public static int tax_object_management = 2131952832;

    /**
     * This name differs from the field above only by its trailing underscore. The ids are
     * 2131952833 here and 2131952832 there, so dropping the underscore silently picks the other
     * id.
     */
    public static int tax_object_management_ = 2131952833;

    public static int tax_object_name = 2131952834;

    public static int tax_object_payment = 2131952835;

    public static int tax_object_verification = 2131952836;

    public static int tax_report = 2131952837;

    public static int tax_service = 2131952838;

    public static int tax_service_desc = 2131952839;

    public static int tax_services = 2131952840;

    public static int tax_type = 2131952841;

    public static int tax_year = 2131952842;

    public static int taxation = 2131952843;

    public static int template = 2131952844;

    public static int term = 2131952845;

    public static int term_and_condition = 2131952846;

    /**
     * These three fields differ only in their last word and hold 2131952847, 2131952848 and
     * 2131952849 in declaration order. Code that picks one of them by some condition has to name
     * each field explicitly.
     */
    public static int term_and_condition_url_demo = 2131952847;

    public static int term_and_condition_url_prod = 2131952848;

    public static int term_and_condition_url_test = 2131952849;

    public static int term_service = 2131952850;

    public static int term_service_wo_login = 2131952851;

    public static int thankyou = 2131952852;

    /**
     * At offset 1237: 2131951616 + 1237 = 2131952853. The x in the name has no effect on the
     * value.
     */
    public static int there_are_x_data_exist = 2131952853;

    public static int thursday = 2131952854;

    public static int ticket_number = 2131952855;

    public static int ticket_number_invalid = 2131952856;

    public static int ticket_number_invalid_desc = 2131952857;

    public static int ticket_number_not_found = 2131952858;

    public static int title = 2131952859;

    public static int today_waiting_list_desc = 2131952860;

    public static int total_all_bill = 2131952861;

    public static int total_bill = 2131952862;

    public static int total_income = 2131952863;

    public static int total_income_guide_desc = 2131952864;

    public static int total_payment = 2131952865;

    public static int transaction = 2131952866;

    public static int transaction_failed = 2131952867;

    public static int transaction_success = 2131952868;

    public static int transaction_term_service = 2131952869;

    public static int try_again = 2131952870;

    public static int tuesday = 2131952871;

    public static int unactive = 2131952872;

    public static int unconnect_to_printer = 2131952873;

    public static int under_construction = 2131952874;

    public static int under_construction_desc = 2131952875;

    /**
     * Starts four unpaid fields, ending at unpaid_detail. They hold 2131952876 through 2131952879.
     */
    public static int unpaid_bill = 2131952876;

    public static int unpaid_bill_desc = 2131952877;

    public static int unpaid_bill_not_found = 2131952878;

    public static int unpaid_detail = 2131952879;

    public static int unprocessed = 2131952880;

    public static int unpublish = 2131952881;

    public static int unpublish_question = 2131952882;

    public static int unreport = 2131952883;

    public static int unsupported_format_only_for_docs_or_image = 2131952884;

    public static int unsupported_format_only_for_pdf_or_image = 2131952885;

    public static int unverified = 2131952886;

    /**
     * This name extends unverified, above, with _ppat. The ids are 2131952887 and 2131952886, so
     * the two cannot be interchanged.
     */
    public static int unverified_ppat = 2131952887;

    public static int update = 2131952888;

    public static int update_attachment = 2131952889;

    public static int update_blog = 2131952890;

    public static int update_profile = 2131952891;

    public static int updating = 2131952892;

    public static int upload_fix_file = 2131952893;

    public static int validation = 2131952894;

    public static int value = 2131952895;

    public static int vcall_broadcast_receiver = 2131952896;

    /**
     * Starts nine fields with the verification stem, ending at verification_with_note_2. They
     * cover 2131952897 through 2131952905.
     */
    public static int verification = 2131952897;

    public static int verification_nonpbb = 2131952898;

    public static int verification_now = 2131952899;

    public static int verification_ppat = 2131952900;

    public static int verification_status = 2131952901;

    public static int verification_success_desc = 2131952902;

    public static int verification_user_ppat = 2131952903;

    public static int verification_with_note_1 = 2131952904;

    public static int verification_with_note_2 = 2131952905;

    public static int verified = 2131952906;

    public static int video_call = 2131952907;

    public static int village = 2131952908;

    public static int village_desc = 2131952909;

    public static int wait = 2131952910;

    public static int waiting_list_desc = 2131952911;

    public static int want_to_quit_from_this_video = 2131952912;

    public static int web_hub = 2131952913;

    public static int web_hub_desc = 2131952914;

    public static int web_hub_info = 2131952915;

    public static int wednesday = 2131952916;

    public static int welcome = 2131952917;

    public static int whatsapp = 2131952918;

    public static int work_area = 2131952919;

    /**
     * Starts five fields with the wrong_ stem, ending at wrong_image_ratio. They cover 2131952920
     * through 2131952924. wrong_file_format_type1 and wrong_file_format_type2 are separate ids.
     */
    public static int wrong_file_format_type1 = 2131952920;

    public static int wrong_file_format_type2 = 2131952921;

    public static int wrong_format_email = 2131952922;

    public static int wrong_image_orientation = 2131952923;

    public static int wrong_image_ratio = 2131952924;

    public static int year = 2131952925;

    public static int year_hint = 2131952926;

    /**
     * At offset 1311: 2131951616 + 1311 = 2131952927.
     */
    public static int yes = 2131952927;

    public static int yet = 2131952928;

    public static int you_have_unsending_draft = 2131952929;

    public static int you_must_download_for_view = 2131952930;

    public static int you_not_allow_to_report_sptpd = 2131952931;

    public static int you_still_choose_local_gov = 2131952932;

    public static int your_local_goverment_not_support_smartgov = 2131952933;

    public static int your_queue_information = 2131952934;

    public static int zoom_image_instruction = 2131952935;

    /**
     * Starts the final four-field run, covering 2131952936 through 2131952939.
     */
    public static int zxing_app_name = 2131952936;

    public static int zxing_button_ok = 2131952937;

    public static int zxing_msg_camera_framework_bug = 2131952938;

    /**
     * This is the last field, at offset 1323: 2131951616 + 1323 = 2131952939. That is 15530708
     * below Integer.MAX_VALUE, 2147483647, so no value in the class comes near int overflow, and
     * all values stay positive.
     */
    public static int zxing_msg_default_status = 2131952939;
}
