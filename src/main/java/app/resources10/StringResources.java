/*
 * Declares named int values, one public static field each, grouped by name prefix. Values rise
 * strictly from the first field to the last, so no two fields share a value. The fields are not
 * final, so they are not compile-time constants: they cannot serve as switch case labels, and any
 * code can reassign them.
 */
package app.resources10;

public abstract class StringResources {
  /**
   * The 27 abc_ fields here run one apart, from 2131951616 to 2131951642.
   */
  public static int abc_action_bar_home_description = 2131951616;

  public static int abc_action_bar_up_description = 2131951617;

  public static int abc_action_menu_overflow_description = 2131951618;

  public static int abc_action_mode_done = 2131951619;

  public static int abc_activity_chooser_view_see_all = 2131951620;

  public static int abc_activitychooserview_choose_application = 2131951621;

  public static int abc_capital_off = 2131951622;

  public static int abc_capital_on = 2131951623;

  public static int abc_menu_alt_shortcut_label = 2131951624;

  public static int abc_menu_ctrl_shortcut_label = 2131951625;

  public static int abc_menu_delete_shortcut_label = 2131951626;

  public static int abc_menu_enter_shortcut_label = 2131951627;

  public static int abc_menu_function_shortcut_label = 2131951628;

  public static int abc_menu_meta_shortcut_label = 2131951629;

  public static int abc_menu_shift_shortcut_label = 2131951630;

  public static int abc_menu_space_shortcut_label = 2131951631;

  public static int abc_menu_sym_shortcut_label = 2131951632;

  public static int abc_prepend_shortcut_label = 2131951633;

  public static int abc_search_hint = 2131951634;

  public static int abc_searchview_description_clear = 2131951635;

  public static int abc_searchview_description_query = 2131951636;

  public static int abc_searchview_description_search = 2131951637;

  public static int abc_searchview_description_submit = 2131951638;

  public static int abc_searchview_description_voice = 2131951639;

  public static int abc_shareactionprovider_share_with = 2131951640;

  public static int abc_shareactionprovider_share_with_application = 2131951641;

  public static int abc_toolbar_collapse_description = 2131951642;

  /**
   * Values jump after the abc_ run: this one is 38 above the previous field.
   */
  public static int applicant = 2131951680;

  public static int available = 2131951708;

  /**
   * The six _inquiry fields form one consecutive run, 2131951710 to 2131951715.
   */
  public static int bankbali_inquiry = 2131951710;

  public static int bankbjb_inquiry = 2131951711;

  public static int bankkaltimtara_inquiry = 2131951712;

  public static int banklampung_inquiry = 2131951713;

  public static int bankriaukepri_inquiry = 2131951714;

  public static int banksulselbar_inquiry = 2131951715;

  /**
   * Seven call_notification_ fields, consecutive from 2131951758 to 2131951764.
   */
  public static int call_notification_answer_action = 2131951758;

  public static int call_notification_answer_video_action = 2131951759;

  public static int call_notification_decline_action = 2131951760;

  public static int call_notification_hang_up_action = 2131951761;

  public static int call_notification_incoming_text = 2131951762;

  public static int call_notification_ongoing_text = 2131951763;

  public static int call_notification_screening_text = 2131951764;

  /**
   * The queue fields split into two runs: 2131951770 to 2131951771, then 2131951784 to 2131951787.
   */
  public static int can_take_a_queue = 2131951770;

  public static int can_take_a_queue_for_other_day = 2131951771;

  public static int cant_take_a_queue = 2131951784;

  public static int cant_use_op_because_already_used_by_somebody = 2131951785;

  public static int cant_use_op_because_reject = 2131951786;

  public static int cant_use_op_because_unverif = 2131951787;

  public static int closed_on_maintenance = 2131951850;

  public static int codeAppWL = 2131951851;

  /**
   * From here through common_signin_button_text_long the 18 values run one apart, 2131951857 to
   * 2131951874.
   */
  public static int common_google_play_services_enable_button = 2131951857;

  public static int common_google_play_services_enable_text = 2131951858;

  public static int common_google_play_services_enable_title = 2131951859;

  public static int common_google_play_services_install_button = 2131951860;

  public static int common_google_play_services_install_text = 2131951861;

  public static int common_google_play_services_install_title = 2131951862;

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

  public static int contains_file = 2131951881;

  public static int contains_file_unsend = 2131951882;

  public static int contains_location = 2131951883;

  public static int data_was_send_but_file_failed = 2131951900;

  /**
   * The 20 error_message_ fields run one apart, 2131951961 to 2131951980.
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

  public static int error_message_something_went_wrong_please_try_again = 2131951977;

  public static int error_message_superwa_failed = 2131951978;

  public static int error_message_superwa_number_not_found = 2131951979;

  public static int error_message_ticket_restricted = 2131951980;

  /**
   * This value sits 11 below the first feature_ field at 2131952055.
   */
  public static int fcm_fallback_notification_channel_label = 2131952044;

  /**
   * The feature_ fields from here to feature_nagari_invoice run one apart, 2131952055 to
   * 2131952092.
   */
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
   * The feature_ sequence resumes 3 higher at 2131952095 and then runs one apart to
   * feature_webview_detail at 2131952158.
   */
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

  public static int feature_webview_detail = 2131952158;

  /**
   * From here to please_try_again the values keep rising but with uneven gaps between neighbours.
   */
  public static int file_not_found = 2131952161;

  public static int in_process = 2131952207;

  public static int installer_app = 2131952232;

  public static int installer_smartgov_lite = 2131952233;

  public static int internal = 2131952239;

  public static int maps_api_key = 2131952320;

  public static int me = 2131952354;

  public static int nagari_inquiry = 2131952431;

  public static int officer = 2131952472;

  public static int op_has_been_verified = 2131952485;

  public static int operation_hour_detail = 2131952490;

  /**
   * The four operational_hour_ fields run one apart, 2131952492 to 2131952495, two above
   * operation_hour_detail.
   */
  public static int operational_hour_closed = 2131952492;

  public static int operational_hour_closed_one_week = 2131952493;

  public static int operational_hour_open_all_day = 2131952494;

  public static int operational_hour_open_all_week = 2131952495;

  public static int please_login_with_username_and_password = 2131952580;

  public static int please_try_again = 2131952594;

  public static int public_ = 2131952618;

  public static int search_menu_title = 2131952719;

  public static int send_file_failed = 2131952746;

  /**
   * The 16 fields with this prefix run one apart, 2131952773 to 2131952788.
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

  public static int sppt = 2131952794;

  public static int status_bar_notification_info_overflow = 2131952803;

  /**
   * Highest value in the class; a field added after it keeps the ascending order only with a
   * larger value.
   */
  public static int try_again = 2131952870;
}
