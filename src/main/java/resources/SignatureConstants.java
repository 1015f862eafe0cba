/*
 * Holds 606 named int values in one abstract class with no methods, for other code to read by
 * name. Each field is public, static and not final, so all readers share one slot per name, any
 * code may reassign it, and the compiler does not inline the values into callers. Names are
 * declared in ASCII order, with uppercase before lowercase and digits compared as characters. The
 * assigned values rise strictly with that order, so no two fields share a value. Values skip
 * numbers freely: the first is 2131361793 and the last 2131362967, a span of 1175 values of which
 * 606 are used.
 */
package resources;

/**
 * Declared abstract with no abstract methods, so new SignatureConstants() will not compile, yet
 * the implicit public no-argument constructor still lets a subclass be created. A subclass gets no
 * copies of these fields: SubType.add and SignatureConstants.add name the same static slot, so a
 * write through either is seen through both.
 */
public abstract class SignatureConstants {
  /**
   * BOTTOM_END holds the smallest value, 2131361793. Because no field here is a constant variable,
   * the first read or write of any of them triggers class initialization, which runs all 606
   * assignments top to bottom exactly once before that access completes.
   */
  public static int BOTTOM_END = 2131361793;

  /**
   * BOTTOM_START sorts after BOTTOM_END because E precedes S, and takes the next value,
   * 2131361794. All uppercase names come first in the file because uppercase letters have lower
   * character codes than lowercase ones.
   */
  public static int BOTTOM_START = 2131361794;

  /**
   * NO_DEBUG jumps from 2131361794 to 2131361799, leaving four unused values between them. Code
   * must not derive one field from a neighbour by adding one, nor treat the range as a dense array
   * index, since holes like this recur throughout.
   */
  public static int NO_DEBUG = 2131361799;

  public static int SHOW_ALL = 2131361801;

  public static int SHOW_PATH = 2131361802;

  public static int SHOW_PROGRESS = 2131361803;

  /**
   * TOP_END and TOP_START, like the BOTTOM pair, differ by exactly one, with END first because E
   * sorts before S. The pairing exists only in the spelling. Nothing in the class ties the two
   * together, so reassigning one leaves the other unchanged.
   */
  public static int TOP_END = 2131361805;

  public static int TOP_START = 2131361806;

  /**
   * accelerate is the first lowercase name. It follows TOP_START after a gap of one unused value
   * (2131361806 to 2131361808), because lowercase a has a higher character code than any uppercase
   * letter.
   */
  public static int accelerate = 2131361808;

  public static int accessibility_action_clickable_span = 2131361809;

  /**
   * The accessibility_custom_action fields take the 32 contiguous values 2131361810 through
   * 2131361841, one per suffix from 0 to 31. They are assigned in string order of the whole name,
   * not in numeric order of the suffix.
   */
  public static int accessibility_custom_action_0 = 2131361810;

  public static int accessibility_custom_action_1 = 2131361811;

  /**
   * _10 follows _1 because a name sorts before any longer name it prefixes, and it precedes _2
   * because the character 1 sorts before 2. So it gets 2131361812, one above _1 at 2131361811, not
   * ten above _0.
   */
  public static int accessibility_custom_action_10 = 2131361812;

  public static int accessibility_custom_action_11 = 2131361813;

  public static int accessibility_custom_action_12 = 2131361814;

  public static int accessibility_custom_action_13 = 2131361815;

  public static int accessibility_custom_action_14 = 2131361816;

  public static int accessibility_custom_action_15 = 2131361817;

  public static int accessibility_custom_action_16 = 2131361818;

  public static int accessibility_custom_action_17 = 2131361819;

  public static int accessibility_custom_action_18 = 2131361820;

  public static int accessibility_custom_action_19 = 2131361821;

  /**
   * _2 lands at 2131361822, after all ten of _10 to _19. Computing a value as the _0 value plus
   * the suffix would give 2131361812 for suffix 2, but that is the value of _10, so each suffix
   * has to be matched to its field by name.
   */
  public static int accessibility_custom_action_2 = 2131361822;

  public static int accessibility_custom_action_20 = 2131361823;

  public static int accessibility_custom_action_21 = 2131361824;

  public static int accessibility_custom_action_22 = 2131361825;

  public static int accessibility_custom_action_23 = 2131361826;

  public static int accessibility_custom_action_24 = 2131361827;

  public static int accessibility_custom_action_25 = 2131361828;

  public static int accessibility_custom_action_26 = 2131361829;

  public static int accessibility_custom_action_27 = 2131361830;

  public static int accessibility_custom_action_28 = 2131361831;

  public static int accessibility_custom_action_29 = 2131361832;

  /**
   * _3 at 2131361833 sits between _29 and _30 for the same reason. A loop over suffixes 0 to 31
   * must pair each suffix with its field explicitly, because the values do not follow suffix
   * order.
   */
  public static int accessibility_custom_action_3 = 2131361833;

  public static int accessibility_custom_action_30 = 2131361834;

  public static int accessibility_custom_action_31 = 2131361835;

  public static int accessibility_custom_action_4 = 2131361836;

  public static int accessibility_custom_action_5 = 2131361837;

  public static int accessibility_custom_action_6 = 2131361838;

  public static int accessibility_custom_action_7 = 2131361839;

  public static int accessibility_custom_action_8 = 2131361840;

  /**
   * _9 closes the run at 2131361841, the last of the 32 values. action0 then takes 2131361842 with
   * no gap.
   */
  public static int accessibility_custom_action_9 = 2131361841;

  /**
   * action0 precedes actionDown because the digit 0 (code 48) sorts before uppercase D (code 68).
   * actionUp precedes action_bar because uppercase U (code 85) sorts before the underscore (code
   * 95).
   */
  public static int action0 = 2131361842;

  public static int actionDown = 2131361843;

  public static int actionDownUp = 2131361844;

  public static int actionUp = 2131361845;

  /**
   * These fields are neither final nor volatile. A reassignment made on one thread is therefore
   * not guaranteed to be visible to another thread without some other synchronization, and a
   * reader that has already copied the int keeps the old value.
   */
  public static int action_bar = 2131361846;

  public static int action_bar_activity_content = 2131361847;

  public static int action_bar_container = 2131361848;

  public static int action_bar_root = 2131361849;

  public static int action_bar_spinner = 2131361850;

  public static int action_bar_subtitle = 2131361851;

  public static int action_bar_title = 2131361852;

  public static int action_container = 2131361853;

  public static int action_context_bar = 2131361854;

  public static int action_divider = 2131361855;

  public static int action_image = 2131361856;

  public static int action_menu_divider = 2131361857;

  public static int action_menu_presenter = 2131361858;

  public static int action_mode_bar = 2131361859;

  public static int action_mode_bar_stub = 2131361860;

  public static int action_mode_close_button = 2131361861;

  public static int action_text = 2131361862;

  public static int actions = 2131361863;

  public static int activityFragment = 2131361864;

  public static int activity_chooser_view_content = 2131361865;

  /**
   * A switch case label needs a constant expression, and a static field that is not final is not
   * one. So add and its siblings can only be compared with == or if chains, never used as case
   * labels.
   */
  public static int add = 2131361866;

  public static int adjust_height = 2131361867;

  public static int adjust_width = 2131361868;

  public static int alertTitle = 2131361869;

  public static int aligned = 2131361870;

  public static int all = 2131361871;

  public static int allStates = 2131361872;

  /**
   * animateToEnd jumps from allStates at 2131361872 to 2131361876. Gaps like this say nothing
   * about how far apart two names are alphabetically.
   */
  public static int animateToEnd = 2131361876;

  public static int animateToStart = 2131361877;

  public static int antiClockwise = 2131361878;

  public static int anticipate = 2131361879;

  public static int arc = 2131361880;

  public static int asConfigured = 2131361881;

  public static int async = 2131361882;

  public static int auto = 2131361883;

  public static int autoComplete = 2131361884;

  public static int autoCompleteToEnd = 2131361885;

  public static int autoCompleteToStart = 2131361886;

  public static int baseLoginLayout = 2131361890;

  public static int baseToolbarLayout = 2131361891;

  public static int baseline = 2131361892;

  public static int bestChoice = 2131361895;

  public static int blocking = 2131361896;

  /**
   * bottom is a separate field from BOTTOM_END and BOTTOM_START, with its own value of 2131361899.
   * Java names are case-sensitive, and because lowercase sorts after uppercase, this one is
   * declared 89 fields after BOTTOM_END.
   */
  public static int bottom = 2131361899;

  public static int bounce = 2131361900;

  /**
   * The btn_ group spans 2131361904 to 2131361927 with holes; for example, btn_login_email is
   * 2131361911 and btn_register is 2131361916. Members sharing a prefix are grouped in order but
   * are not contiguous in value.
   */
  public static int btn_change = 2131361904;

  public static int btn_delete = 2131361905;

  public static int btn_download = 2131361906;

  public static int btn_empty_reload = 2131361908;

  public static int btn_gmail_register = 2131361909;

  public static int btn_login = 2131361910;

  public static int btn_login_email = 2131361911;

  public static int btn_register = 2131361916;

  public static int btn_retake = 2131361920;

  public static int btn_save = 2131361921;

  public static int btn_send_otp = 2131361924;

  public static int btn_update = 2131361927;

  public static int buttonPanel = 2131361930;

  public static int callMeasure = 2131361932;

  public static int cameraExpertFragment = 2131361933;

  public static int cancel_action = 2131361934;

  public static int cancel_button = 2131361935;

  public static int carryVelocity = 2131361936;

  public static int center = 2131361939;

  public static int centerCrop = 2131361940;

  public static int centerInside = 2131361941;

  public static int center_horizontal = 2131361942;

  public static int center_vertical = 2131361943;

  /**
   * chain and chain2 take the adjacent values 2131361945 and 2131361946. A name sorts before any
   * longer name that begins with it, so chain comes first.
   */
  public static int chain = 2131361945;

  public static int chain2 = 2131361946;

  public static int changePasswordFragment = 2131361949;

  public static int checkbox = 2131361950;

  public static int checked = 2131361951;

  public static int chronometer = 2131361952;

  public static int circle_center = 2131361953;

  public static int cl_parent_activity = 2131361957;

  public static int clear_text = 2131361958;

  public static int clip_horizontal = 2131361960;

  public static int clip_vertical = 2131361961;

  /**
   * clockwise, antiClockwise and counterclockwise each hold a different value (2131361962,
   * 2131361878 and 2131361978). A test for one direction has to name the exact field it means.
   */
  public static int clockwise = 2131361962;

  public static int closest = 2131361963;

  public static int compress = 2131361968;

  public static int confirm_button = 2131361969;

  public static int constraint = 2131361970;

  public static int container = 2131361971;

  public static int content = 2131361972;

  public static int contentPanel = 2131361973;

  public static int contiguous = 2131361974;

  public static int continuousVelocity = 2131361975;

  public static int coordinator = 2131361976;

  public static int cos = 2131361977;

  public static int counterclockwise = 2131361978;

  public static int cradle = 2131361979;

  public static int currentState = 2131361988;

  public static int custom = 2131361989;

  public static int customPanel = 2131361990;

  public static int cut = 2131361992;

  /**
   * dark at 2131362003 follows cut at 2131361992, leaving ten values unused between them.
   */
  public static int dark = 2131362003;

  public static int date_picker_actions = 2131362004;

  public static int decelerate = 2131362005;

  public static int decelerateAndComplete = 2131362006;

  public static int decor_content_parent = 2131362007;

  public static int default_activity_button = 2131362008;

  public static int deltaRelative = 2131362009;

  public static int design_bottom_sheet = 2131362011;

  public static int design_menu_item_action_area = 2131362012;

  public static int design_menu_item_action_area_stub = 2131362013;

  public static int design_menu_item_text = 2131362014;

  public static int design_navigation_view = 2131362015;

  public static int dfn_progress_fragment = 2131362018;

  public static int dialog_button = 2131362019;

  public static int disjoint = 2131362027;

  public static int dragAnticlockwise = 2131362029;

  public static int dragClockwise = 2131362030;

  public static int dragDown = 2131362031;

  public static int dragEnd = 2131362032;

  public static int dragLeft = 2131362033;

  public static int dragRight = 2131362034;

  public static int dragStart = 2131362035;

  public static int dragUp = 2131362036;

  public static int dropdown_menu = 2131362037;

  public static int easeIn = 2131362039;

  public static int easeInOut = 2131362040;

  public static int easeOut = 2131362041;

  public static int east = 2131362042;

  public static int edge = 2131362043;

  public static int edit_query = 2131362044;

  public static int edit_text_id = 2131362045;

  public static int elastic = 2131362046;

  public static int embed = 2131362047;

  public static int end = 2131362048;

  public static int endToStart = 2131362049;

  public static int end_padder = 2131362050;

  public static int escape = 2131362053;

  /**
   * et_otp is 2131362058, and the next field, expand_activities_button, is 2131362117. That gap of
   * 59 is the widest between any two neighbouring fields in the file.
   */
  public static int et_otp = 2131362058;

  public static int expand_activities_button = 2131362117;

  public static int expanded_menu = 2131362118;

  public static int fab_bottom = 2131362119;

  public static int fade = 2131362120;

  public static int fill = 2131362124;

  public static int fill_horizontal = 2131362125;

  public static int fill_vertical = 2131362126;

  public static int filled = 2131362127;

  public static int fitCenter = 2131362130;

  public static int fitEnd = 2131362131;

  public static int fitStart = 2131362132;

  public static int fitXY = 2131362134;

  public static int fixed = 2131362135;

  public static int flip = 2131362138;

  public static int floating = 2131362139;

  public static int forever = 2131362140;

  public static int forgotPasswordFragment = 2131362141;

  public static int forgotPasswordPassDataFragment = 2131362142;

  public static int fr_holder = 2131362143;

  public static int fragment_container_view_tag = 2131362144;

  public static int frameAlert = 2131362145;

  public static int frost = 2131362146;

  public static int fullscreen_header = 2131362147;

  public static int ghost_view = 2131362150;

  public static int ghost_view_holder = 2131362151;

  public static int glide_custom_view_target_tag = 2131362152;

  /**
   * gone (2131362153), invisible (2131362189) and visible (2131362937) fall in that numeric order
   * only because of their spelling. Comparing these values with < or > carries no meaning beyond
   * alphabetical order.
   */
  public static int gone = 2131362153;

  public static int group_divider = 2131362158;

  public static int header_title = 2131362162;

  public static int hide_ime_id = 2131362163;

  public static int home = 2131362165;

  public static int honorRequest = 2131362168;

  public static int horizontal_only = 2131362169;

  public static int icon = 2131362172;

  public static int icon_group = 2131362173;

  public static int icon_only = 2131362174;

  public static int ignore = 2131362176;

  public static int ignoreRequest = 2131362177;

  public static int image = 2131362179;

  /**
   * imgBack and imgFront sit one apart, at 2131362180 and 2131362181, and imgBack comes first only
   * because B precedes F.
   */
  public static int imgBack = 2131362180;

  public static int imgFront = 2131362181;

  public static int immediateStop = 2131362182;

  public static int inboxFragment = 2131362183;

  public static int included = 2131362184;

  public static int indeterminate = 2131362185;

  public static int info = 2131362186;

  public static int installation_progress = 2131362187;

  public static int invisible = 2131362189;

  public static int inward = 2131362190;

  public static int italic = 2131362192;

  public static int item_touch_helper_previous_elevation = 2131362193;

  public static int iv_add = 2131362194;

  public static int iv_bottom_sheet = 2131362201;

  public static int iv_bottom_sheet_cancel = 2131362202;

  public static int iv_check_otp = 2131362203;

  public static int iv_close = 2131362205;

  public static int iv_custom_toolbar_back = 2131362206;

  public static int iv_email = 2131362208;

  public static int iv_empty = 2131362209;

  public static int iv_foto = 2131362212;

  public static int iv_google = 2131362213;

  public static int iv_inbox_unread = 2131362219;

  public static int iv_logo = 2131362226;

  public static int iv_pass = 2131362231;

  public static int iv_pick_media_camera = 2131362232;

  public static int iv_powered_by = 2131362233;

  /**
   * iv_viewer, at 2131362250, follows iv_powered_by at 2131362233, so even fields with the same
   * prefix can sit sixteen unused values apart.
   */
  public static int iv_viewer = 2131362250;

  public static int jumpToEnd = 2131362254;

  public static int jumpToStart = 2131362255;

  public static int labeled = 2131362256;

  public static int layout = 2131362257;

  public static int left = 2131362259;

  public static int leftToRight = 2131362260;

  public static int legacy = 2131362261;

  public static int light = 2131362262;

  /**
   * line1 and line3 take the adjacent values 2131362263 and 2131362264. The digit in a name does
   * not set the value, so line3 is only one above line1.
   */
  public static int line1 = 2131362263;

  public static int line3 = 2131362264;

  public static int linear = 2131362265;

  public static int listMode = 2131362267;

  public static int list_item = 2131362268;

  public static int ll_bottom_sheet = 2131362280;

  public static int ll_bottom_sheet_additional = 2131362281;

  public static int ll_bottom_sheet_void = 2131362282;

  public static int ll_custom_toolbar = 2131362293;

  public static int ll_empty = 2131362301;

  public static int ll_empty_viewer = 2131362304;

  public static int ll_faq = 2131362305;

  public static int ll_feedback = 2131362307;

  public static int ll_form = 2131362312;

  public static int ll_logout = 2131362324;

  public static int ll_main_toolbar = 2131362325;

  public static int ll_my_request = 2131362328;

  public static int ll_parent = 2131362331;

  public static int ll_password = 2131362333;

  public static int ll_pick_media = 2131362334;

  public static int ll_pick_media_camera = 2131362335;

  public static int ll_pick_media_file = 2131362336;

  public static int ll_privacy = 2131362339;

  public static int ll_profile = 2131362340;

  public static int ll_resend = 2131362345;

  public static int ll_reset_password = 2131362346;

  public static int ll_toolbar_transparent = 2131362357;

  public static int ll_wizard_under_toolbar = 2131362360;

  public static int loginWithPasswordDataFragment = 2131362364;

  public static int loginWithPasswordFragment = 2131362365;

  public static int m3_side_sheet = 2131362369;

  /**
   * From marquee at 2131362373 to multiply at 2131362433 the values run without a single gap, 61
   * fields in a row. A gap-free stretch can occur, but it is not the rule for the file.
   */
  public static int marquee = 2131362373;

  public static int masked = 2131362374;

  public static int match_constraint = 2131362375;

  public static int match_parent = 2131362376;

  public static int material_clock_display = 2131362377;

  public static int material_clock_display_and_toggle = 2131362378;

  public static int material_clock_face = 2131362379;

  public static int material_clock_hand = 2131362380;

  public static int material_clock_level = 2131362381;

  public static int material_clock_period_am_button = 2131362382;

  public static int material_clock_period_pm_button = 2131362383;

  public static int material_clock_period_toggle = 2131362384;

  public static int material_hour_text_input = 2131362385;

  public static int material_hour_tv = 2131362386;

  public static int material_label = 2131362387;

  public static int material_minute_text_input = 2131362388;

  public static int material_minute_tv = 2131362389;

  public static int material_textinput_timepicker = 2131362390;

  public static int material_timepicker_cancel_button = 2131362391;

  public static int material_timepicker_container = 2131362392;

  public static int material_timepicker_mode_button = 2131362393;

  public static int material_timepicker_ok_button = 2131362394;

  public static int material_timepicker_view = 2131362395;

  public static int material_value_index = 2131362396;

  public static int matrix = 2131362397;

  public static int media_actions = 2131362398;

  public static int media_controller_compat_view_tag = 2131362399;

  public static int message = 2131362400;

  public static int middle = 2131362401;

  public static int mini = 2131362402;

  public static int month_grid = 2131362403;

  public static int month_navigation_bar = 2131362404;

  public static int month_navigation_fragment_toggle = 2131362405;

  public static int month_navigation_next = 2131362406;

  public static int month_navigation_previous = 2131362407;

  public static int month_title = 2131362408;

  public static int motion_base = 2131362409;

  public static int mtrl_anchor_parent = 2131362410;

  public static int mtrl_calendar_day_selector_frame = 2131362411;

  public static int mtrl_calendar_days_of_week = 2131362412;

  public static int mtrl_calendar_frame = 2131362413;

  public static int mtrl_calendar_main_pane = 2131362414;

  public static int mtrl_calendar_months = 2131362415;

  public static int mtrl_calendar_selection_frame = 2131362416;

  public static int mtrl_calendar_text_input_frame = 2131362417;

  public static int mtrl_calendar_year_selector_frame = 2131362418;

  public static int mtrl_card_checked_layer_id = 2131362419;

  public static int mtrl_child_content_container = 2131362420;

  public static int mtrl_internal_children_alpha_tag = 2131362421;

  public static int mtrl_motion_snapshot_view = 2131362422;

  public static int mtrl_picker_fullscreen = 2131362423;

  public static int mtrl_picker_header = 2131362424;

  public static int mtrl_picker_header_selection_text = 2131362425;

  public static int mtrl_picker_header_title_and_selection = 2131362426;

  public static int mtrl_picker_header_toggle = 2131362427;

  public static int mtrl_picker_text_input_date = 2131362428;

  public static int mtrl_picker_text_input_range_end = 2131362429;

  public static int mtrl_picker_text_input_range_start = 2131362430;

  public static int mtrl_picker_title_text = 2131362431;

  public static int mtrl_view_tag_bottom_padding = 2131362432;

  public static int multiply = 2131362433;

  public static int nav_controller_view_tag = 2131362436;

  public static int nav_host_fragment_container = 2131362437;

  public static int navigation_bar_item_active_indicator_view = 2131362438;

  public static int navigation_bar_item_icon_container = 2131362439;

  public static int navigation_bar_item_icon_view = 2131362440;

  public static int navigation_bar_item_labels_group = 2131362441;

  public static int navigation_bar_item_large_label_view = 2131362442;

  public static int navigation_bar_item_small_label_view = 2131362443;

  public static int navigation_base = 2131362444;

  public static int navigation_feature_user = 2131362448;

  public static int navigation_header_container = 2131362450;

  public static int neverCompleteToEnd = 2131362454;

  public static int neverCompleteToStart = 2131362455;

  public static int noState = 2131362458;

  public static int none = 2131362459;

  public static int normal = 2131362460;

  public static int north = 2131362461;

  public static int notSafeForRunFragment = 2131362462;

  public static int notification_background = 2131362463;

  public static int notification_main_column = 2131362464;

  public static int notification_main_column_container = 2131362465;

  public static int nv_login = 2131362469;

  /**
   * off, at 2131362471, precedes on, at 2131362472, because f sorts before n. Neither value is 0
   * or 1, so a check for on has to compare against this field rather than treat the value as a
   * boolean.
   */
  public static int off = 2131362471;

  public static int on = 2131362472;

  /**
   * The open_search_view fields, together with otpFragment through pathRelative, form an unbroken
   * run from 2131362475 to 2131362501. The contiguity follows from the names sorting next to each
   * other, not from any grouping in the code.
   */
  public static int open_search_bar_text_view = 2131362475;

  public static int open_search_view_background = 2131362476;

  public static int open_search_view_clear_button = 2131362477;

  public static int open_search_view_content_container = 2131362478;

  public static int open_search_view_divider = 2131362479;

  public static int open_search_view_dummy_toolbar = 2131362480;

  public static int open_search_view_edit_text = 2131362481;

  public static int open_search_view_header_container = 2131362482;

  public static int open_search_view_root = 2131362483;

  public static int open_search_view_scrim = 2131362484;

  public static int open_search_view_search_prefix = 2131362485;

  public static int open_search_view_status_bar_spacer = 2131362486;

  public static int open_search_view_toolbar = 2131362487;

  public static int open_search_view_toolbar_container = 2131362488;

  public static int otpFragment = 2131362489;

  public static int outline = 2131362490;

  public static int outward = 2131362491;

  public static int overshoot = 2131362492;

  public static int packed = 2131362493;

  public static int parallax = 2131362494;

  public static int parent = 2131362495;

  public static int parentPanel = 2131362496;

  public static int parentRelative = 2131362497;

  public static int parent_matrix = 2131362498;

  public static int password_toggle = 2131362499;

  public static int path = 2131362500;

  public static int pathRelative = 2131362501;

  /**
   * pb_loading is 2131362503 and pb_viewer is 2131362507. The two pb_ fields are neighbours in
   * declaration but three values apart.
   */
  public static int pb_loading = 2131362503;

  public static int pb_viewer = 2131362507;

  public static int percent = 2131362509;

  public static int pin = 2131362510;

  /**
   * position, at 2131362530, follows pin at 2131362510, a gap of twenty. This is one of the larger
   * jumps in the lowercase section.
   */
  public static int position = 2131362530;

  public static int postLayout = 2131362531;

  public static int pressed = 2131362532;

  public static int profileFragment = 2131362533;

  public static int progress_action = 2131362534;

  public static int progress_circular = 2131362535;

  public static int progress_horizontal = 2131362536;

  public static int progress_icon = 2131362537;

  public static int progress_title = 2131362538;

  public static int radio = 2131362540;

  public static int rectangles = 2131362542;

  public static int registerFragment = 2131362543;

  public static int registerGmailFragment = 2131362544;

  public static int registerWithIdFragment = 2131362545;

  public static int registerWithIdGmailFragment = 2131362546;

  public static int report_drawn = 2131362547;

  public static int reverseSawtooth = 2131362551;

  public static int right = 2131362552;

  public static int rightToLeft = 2131362553;

  public static int right_icon = 2131362554;

  public static int right_side = 2131362555;

  /**
   * rlLoading and rl_loading are separate fields, with values 2131362556 and 2131362566. rlLoading
   * sorts first because uppercase L (code 76) precedes the underscore (code 95).
   */
  public static int rlLoading = 2131362556;

  public static int rl_bottom_navigation = 2131362559;

  public static int rl_content = 2131362560;

  public static int rl_foto = 2131362562;

  public static int rl_loading = 2131362566;

  public static int rl_main_fragment = 2131362567;

  public static int rl_parent_activity = 2131362571;

  public static int rl_toolbar_base = 2131362576;

  public static int rounded = 2131362578;

  public static int row_index_key = 2131362579;

  public static int rv_img = 2131362594;

  public static int rv_list_inbox = 2131362596;

  public static int rv_list_kartu_data = 2131362597;

  /**
   * save_non_transition_alpha, at 2131362612, follows rv_list_kartu_data at 2131362597, skipping
   * fourteen values. The ascending order holds across the s prefix as elsewhere.
   */
  public static int save_non_transition_alpha = 2131362612;

  public static int save_overlay_view = 2131362613;

  public static int sawtooth = 2131362614;

  public static int scale = 2131362615;

  public static int screen = 2131362616;

  public static int scrollIndicatorDown = 2131362618;

  public static int scrollIndicatorUp = 2131362619;

  public static int scrollView = 2131362620;

  public static int scrollable = 2131362621;

  public static int search_badge = 2131362622;

  public static int search_bar = 2131362623;

  public static int search_button = 2131362624;

  public static int search_close_btn = 2131362625;

  public static int search_edit_frame = 2131362626;

  public static int search_go_btn = 2131362627;

  public static int search_mag_icon = 2131362628;

  public static int search_plate = 2131362629;

  public static int search_src_text = 2131362630;

  public static int search_voice_btn = 2131362631;

  public static int select_dialog_listview = 2131362633;

  public static int selected = 2131362634;

  /**
   * Every value here is far above 127, so two Integer objects boxed from the same field are not
   * guaranteed to be the same object under the default Integer cache. Boxed values must be
   * compared with equals or after unboxing, not with ==.
   */
  public static int selection_type = 2131362635;

  public static int sharedValueSet = 2131362636;

  public static int sharedValueUnset = 2131362637;

  public static int shortcut = 2131362638;

  public static int sin = 2131362642;

  public static int skipped = 2131362644;

  public static int slide = 2131362645;

  public static int sliding_pane_detail_container = 2131362646;

  public static int sliding_pane_layout = 2131362647;

  public static int snackbar_action = 2131362648;

  public static int snackbar_text = 2131362649;

  public static int south = 2131362653;

  public static int spacer = 2131362666;

  public static int special_effects_controller_view_tag = 2131362667;

  public static int spline = 2131362670;

  public static int split_action_bar = 2131362671;

  public static int spread = 2131362672;

  public static int spread_inside = 2131362673;

  public static int spring = 2131362674;

  public static int square = 2131362675;

  public static int src_atop = 2131362678;

  public static int src_in = 2131362679;

  public static int src_over = 2131362680;

  public static int standard = 2131362681;

  public static int start = 2131362682;

  public static int startHorizontal = 2131362683;

  public static int startToEnd = 2131362684;

  public static int startVertical = 2131362685;

  public static int staticLayout = 2131362686;

  public static int staticPostLayout = 2131362687;

  public static int status_bar_latest_event_content = 2131362688;

  public static int stop = 2131362689;

  public static int stretch = 2131362690;

  public static int submenuarrow = 2131362691;

  public static int submit_area = 2131362692;

  public static int tabMode = 2131362702;

  /**
   * The tag_ fields run without gaps from 2131362703 to 2131362715. Class.getFields returns public
   * fields without any promised order, so this ascending order holds in source but cannot be
   * assumed when the fields are listed reflectively.
   */
  public static int tag_accessibility_actions = 2131362703;

  public static int tag_accessibility_clickable_spans = 2131362704;

  public static int tag_accessibility_heading = 2131362705;

  public static int tag_accessibility_pane_title = 2131362706;

  public static int tag_on_apply_window_listener = 2131362707;

  public static int tag_on_receive_content_listener = 2131362708;

  public static int tag_on_receive_content_mime_types = 2131362709;

  public static int tag_screen_reader_focusable = 2131362710;

  public static int tag_state_description = 2131362711;

  public static int tag_transition_group = 2131362712;

  public static int tag_unhandled_key_event_manager = 2131362713;

  public static int tag_unhandled_key_listeners = 2131362714;

  public static int tag_window_insets_animation_callback = 2131362715;

  /**
   * text and text2 are adjacent at 2131362718 and 2131362719. textSpacerNoButtons then jumps to
   * 2131362721, leaving one value unused.
   */
  public static int text = 2131362718;

  public static int text2 = 2131362719;

  public static int textSpacerNoButtons = 2131362721;

  public static int textSpacerNoTitle = 2131362722;

  public static int text_input_end_icon = 2131362725;

  public static int text_input_error_icon = 2131362726;

  public static int text_input_start_icon = 2131362727;

  public static int textinput_counter = 2131362728;

  public static int textinput_error = 2131362729;

  public static int textinput_helper_text = 2131362730;

  public static int textinput_placeholder = 2131362731;

  public static int textinput_prefix_text = 2131362732;

  public static int textinput_suffix_text = 2131362733;

  public static int time = 2131362735;

  public static int title = 2131362736;

  public static int titleDividerNoCustom = 2131362737;

  public static int title_template = 2131362738;

  public static int toolbar_base = 2131362743;

  public static int top = 2131362744;

  public static int topPanel = 2131362745;

  public static int touch_outside = 2131362746;

  public static int transition_clip = 2131362749;

  public static int transition_current_scene = 2131362750;

  public static int transition_image_transform = 2131362751;

  public static int transition_layout_save = 2131362752;

  public static int transition_pause_alpha = 2131362753;

  public static int transition_position = 2131362754;

  public static int transition_scene_layoutid_cache = 2131362755;

  public static int transition_transform = 2131362756;

  public static int triangle = 2131362757;

  public static int tv_action_info = 2131362760;

  public static int tv_activity_action = 2131362765;

  public static int tv_activity_bill = 2131362766;

  public static int tv_activity_object = 2131362767;

  public static int tv_activity_status = 2131362768;

  /**
   * The tv_ group runs from 2131362760 to 2131362916 with frequent gaps. For example,
   * tv_activity_status is 2131362768 and tv_bottom_sheet_detail is 2131362783, so positions inside
   * a prefix group cannot be computed.
   */
  public static int tv_bottom_sheet_detail = 2131362783;

  public static int tv_bottom_sheet_text_action_negative = 2131362784;

  public static int tv_bottom_sheet_text_action_positive = 2131362785;

  public static int tv_bottom_sheet_title = 2131362786;

  public static int tv_countdown = 2131362795;

  public static int tv_custom_toolbar_subtitle = 2131362796;

  public static int tv_custom_toolbar_title = 2131362797;

  public static int tv_desc = 2131362803;

  public static int tv_email = 2131362809;

  public static int tv_email_title = 2131362810;

  public static int tv_empty_detail = 2131362811;

  public static int tv_empty_title = 2131362812;

  public static int tv_forgot_password = 2131362821;

  public static int tv_full_name = 2131362822;

  public static int tv_inbox_date_time = 2131362831;

  public static int tv_inbox_desc = 2131362832;

  public static int tv_inbox_title = 2131362833;

  public static int tv_initial = 2131362836;

  public static int tv_login = 2131362846;

  public static int tv_login_desc = 2131362847;

  public static int tv_login_title = 2131362848;

  public static int tv_otp = 2131362869;

  public static int tv_otp_email = 2131362870;

  public static int tv_password = 2131362871;

  public static int tv_password_confirmation = 2131362872;

  public static int tv_phone_number = 2131362874;

  public static int tv_pick_media_camera = 2131362875;

  public static int tv_pick_media_close = 2131362876;

  public static int tv_powered_by = 2131362877;

  public static int tv_resend_email = 2131362887;

  public static int tv_resend_wa = 2131362888;

  public static int tv_separated_method = 2131362891;

  public static int tv_term_service = 2131362908;

  public static int tv_transaction_date = 2131362911;

  public static int tv_transaction_failed = 2131362912;

  public static int tv_transaction_number = 2131362913;

  public static int tv_transaction_process = 2131362914;

  public static int tv_transaction_success = 2131362915;

  public static int tv_type = 2131362916;

  /**
   * unchecked, at 2131362921, is 970 above checked at 2131361951. Paired names have no fixed
   * offset, so neither value can be derived from the other.
   */
  public static int unchecked = 2131362921;

  public static int uniform = 2131362922;

  public static int unlabeled = 2131362923;

  public static int up = 2131362924;

  public static int updateProfileFragment = 2131362926;

  public static int vertical_only = 2131362929;

  public static int view_offset_helper = 2131362931;

  public static int view_transition = 2131362932;

  public static int view_tree_lifecycle_owner = 2131362933;

  public static int view_tree_on_back_pressed_dispatcher_owner = 2131362934;

  public static int view_tree_saved_state_registry_owner = 2131362935;

  public static int view_tree_view_model_store_owner = 2131362936;

  public static int visible = 2131362937;

  public static int visible_removing_fragment_view_tag = 2131362938;

  public static int vw_reset_password = 2131362945;

  public static int west = 2131362951;

  public static int wide = 2131362953;

  public static int with_icon = 2131362956;

  public static int withinBounds = 2131362957;

  public static int wrap = 2131362958;

  public static int wrap_content = 2131362959;

  public static int wrap_content_constrained = 2131362960;

  /**
   * wv_viewer, at 2131362964, is the last w name. The x_ names follow after one unused value,
   * keeping the ascending order to the end of the file.
   */
  public static int wv_viewer = 2131362964;

  /**
   * x_left and x_right close the file at 2131362966 and 2131362967, with left first because l
   * sorts before r.
   */
  public static int x_left = 2131362966;

  /**
   * x_right holds the largest value, 2131362967, which is 16120680 below Integer.MAX_VALUE of
   * 2147483647. Every value is positive, but adding more than that margin to x_right overflows int
   * silently and wraps to a negative number.
   */
  public static int x_right = 2131362967;
}
