/*
 * Holds a flat table of 1068 public static int fields, each binding a name to one number, with no
 * methods and no other state. The values rise strictly in declaration order, from 2131361792 at
 * the first field to 2131362986 at the last. So no two fields share a value as long as none is
 * reassigned. Callers read a field statically by name and compare the number with ==. Nothing ties
 * one field to another except this rising order, and because none of the fields is final, each is
 * mutable static state shared by every reader in the same class loader.
 */
package app.ids;

/**
 * Being abstract stops a direct new ViewIds() but still allows a subclass to be declared. There
 * are no abstract methods, so the keyword only blocks direct instantiation. A subclass would reach
 * these statics by simple name and get no copies of its own, since static fields belong to the
 * declaring class alone. The implicit public no-argument constructor remains and is what a
 * subclass constructor would call.
 */
public abstract class ViewIds {
    
        /**
         * ALT holds the smallest value in the table, 2131361792. Like every field here it is
         * public static but not final, so it is not a constant expression and cannot be a case
         * label in a switch; callers must test with if and ==. A class that reads it fetches the
         * current value at run time rather than carrying a copy of the number. Editing the number
         * here therefore reaches callers without rebuilding them, and an assignment anywhere at
         * run time changes what every later reader sees.
         */
        public static int ALT = 2131361792;
        
        public static int BOTTOM_END = 2131361793;
        
        public static int BOTTOM_START = 2131361794;
        
        public static int CTRL = 2131361795;
        
        /**
         * No field holds 2131361796. CTRL is 2131361795 and FUNCTION is 2131361797, so code that
         * walks the table by adding 1 to a value would reach a number that no name here carries.
         */
        public static int FUNCTION = 2131361797;
        
        public static int META = 2131361798;
        
        public static int NO_DEBUG = 2131361799;
        
        public static int SHIFT = 2131361800;
        
        public static int SHOW_ALL = 2131361801;
        
        public static int SHOW_PATH = 2131361802;
        
        public static int SHOW_PROGRESS = 2131361803;
        
        public static int SYM = 2131361804;
        
        public static int TOP_END = 2131361805;
        
        /**
         * TOP_START, at 2131361806, closes the run of fourteen upper-case names. They span 15
         * numbers, from 2131361792 to 2131361806, with one empty slot at 2131361796. TOP_START
         * minus ALT is therefore 14, not 13, even though TOP_START is the fourteenth name.
         */
        public static int TOP_START = 2131361806;
        
        /**
         * Upper-case names come before lower-case ones, which matches ordinal character order,
         * where 'Z' (90) sorts below 'a' (97). The next value, 2131361807, belongs to no field, so
         * accelerate is two above TOP_START.
         */
        public static int accelerate = 2131361808;
        
        public static int accessibility_action_clickable_span = 2131361809;
        
        /**
         * The accessibility_custom_action fields form an unbroken block of 32 values, from
         * 2131361810 to 2131361841. Their suffixes are ordered as text, not as numbers, so the
         * name after _1 is _10 at 2131361812. As a result, "value of _0 plus n" gives the field
         * for suffix n only when n is 0 or 1.
         */
        public static int accessibility_custom_action_0 = 2131361810;
        
        public static int accessibility_custom_action_1 = 2131361811;
        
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
         * Suffix _2 holds 2131361822, twelve above _0, and comes right after _19 at 2131361821.
         * Comparing "19" with "2" stops at the first character, where '1' sorts before '2'. Code
         * that builds these values from a suffix number must look each one up by name, not compute
         * it.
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
         * Suffix _3 holds 2131361833, one past _29 at 2131361832 and one below _30 at 2131361834.
         * This is the same text ordering that placed _2 after _19.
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
         * Suffix _9, at 2131361841, is the top of the block, and action0 follows at 2131361842.
         * The 32 accessibility_custom_action values therefore sit between
         * accessibility_action_clickable_span at 2131361809 and action0 with no empty slot.
         */
        public static int accessibility_custom_action_9 = 2131361841;
        
        public static int action0 = 2131361842;
        
        /**
         * actionDown sorts before action_bar because 'D' (68) is below '_' (95), so these
         * mixed-case names still follow ordinal order. From action0 at 2131361842 through actions
         * at 2131361863, every number is taken, 22 fields in 22 slots.
         */
        public static int actionDown = 2131361843;
        
        public static int actionDownUp = 2131361844;
        
        public static int actionUp = 2131361845;
        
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
        
        public static int add = 2131361866;
        
        public static int adjust_height = 2131361867;
        
        public static int adjust_width = 2131361868;
        
        public static int alertTitle = 2131361869;
        
        public static int aligned = 2131361870;
        
        public static int all = 2131361871;
        
        public static int allStates = 2131361872;
        
        public static int always = 2131361873;
        
        public static int amu_text = 2131361874;
        
        /**
         * animateToEnd is 2131361876, two above amu_text at 2131361874; no field holds 2131361875.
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
        
        public static int automatic = 2131361887;
        
        public static int barcode_scanner = 2131361888;
        
        /**
         * baseLoginLayout is 2131361890, so 2131361889 after barcode_scanner goes to no field. A
         * second empty slot, 2131361893, lies between baseline and beginning.
         */
        public static int baseLoginLayout = 2131361890;
        
        public static int baseToolbarLayout = 2131361891;
        
        public static int baseline = 2131361892;
        
        public static int beginning = 2131361894;
        
        public static int bestChoice = 2131361895;
        
        public static int blocking = 2131361896;
        
        public static int blogDetailFragment = 2131361897;
        
        public static int blogFragment = 2131361898;
        
        public static int bottom = 2131361899;
        
        public static int bounce = 2131361900;
        
        /**
         * btn_change is 2131361904, four above bounce at 2131361900. The three numbers 2131361901
         * to 2131361903 belong to no field, the widest hole so far.
         */
        public static int btn_change = 2131361904;
        
        public static int btn_delete = 2131361905;
        
        public static int btn_download = 2131361906;
        
        public static int btn_edit = 2131361907;
        
        public static int btn_empty_reload = 2131361908;
        
        public static int btn_gmail_register = 2131361909;
        
        public static int btn_login = 2131361910;
        
        public static int btn_login_email = 2131361911;
        
        public static int btn_pickup = 2131361912;
        
        public static int btn_pos = 2131361913;
        
        public static int btn_queue_cancel = 2131361914;
        
        public static int btn_rating = 2131361915;
        
        public static int btn_register = 2131361916;
        
        public static int btn_reject = 2131361917;
        
        public static int btn_reload = 2131361918;
        
        public static int btn_request = 2131361919;
        
        public static int btn_retake = 2131361920;
        
        public static int btn_save = 2131361921;
        
        public static int btn_search = 2131361922;
        
        public static int btn_send = 2131361923;
        
        public static int btn_send_otp = 2131361924;
        
        /**
         * btn_switch_camera is 2131361926, so the slot after btn_send_otp at 2131361924 is empty.
         * Because of that hole, btn_update, btn_update_attachment and btn_update_unsend_file
         * follow at 2131361927 to 2131361929.
         */
        public static int btn_switch_camera = 2131361926;
        
        public static int btn_update = 2131361927;
        
        public static int btn_update_attachment = 2131361928;
        
        public static int btn_update_unsend_file = 2131361929;
        
        public static int buttonPanel = 2131361930;
        
        public static int callMeasure = 2131361932;
        
        public static int cameraExpertFragment = 2131361933;
        
        public static int cancel_action = 2131361934;
        
        public static int cancel_button = 2131361935;
        
        public static int carryVelocity = 2131361936;
        
        /**
         * center is 2131361939, three above carryVelocity at 2131361936. Both 2131361937 and
         * 2131361938 are held by no field.
         */
        public static int center = 2131361939;
        
        public static int centerCrop = 2131361940;
        
        public static int centerInside = 2131361941;
        
        public static int center_horizontal = 2131361942;
        
        public static int center_vertical = 2131361943;
        
        public static int cg_tag = 2131361944;
        
        public static int chain = 2131361945;
        
        public static int chain2 = 2131361946;
        
        public static int chainServicesFragment = 2131361947;
        
        public static int changePasswordFragment = 2131361949;
        
        public static int checkbox = 2131361950;
        
        public static int checked = 2131361951;
        
        public static int chronometer = 2131361952;
        
        public static int circle_center = 2131361953;
        
        public static int cl_fullscreen_incoming_call = 2131361954;
        
        public static int cl_incall = 2131361955;
        
        public static int cl_parent = 2131361956;
        
        public static int cl_parent_activity = 2131361957;
        
        public static int clear_text = 2131361958;
        
        public static int clip_horizontal = 2131361960;
        
        public static int clip_vertical = 2131361961;
        
        public static int clockwise = 2131361962;
        
        public static int closest = 2131361963;
        
        public static int collapseActionView = 2131361964;
        
        public static int commentNotFoundLayout = 2131361965;
        
        public static int companiesDetailFragment = 2131361966;
        
        public static int companyDetailFragment = 2131361967;
        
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
        
        public static int createBlogFragment = 2131361980;
        
        public static int createBogorRequestServicesFragment = 2131361981;
        
        /**
         * createValreDexRequestFragment breaks the text order of its neighbours: 'V' (86) sorts
         * after 'M' (77), so by name it would follow the createMyRequest entries. Its value,
         * 2131361982, still sits exactly between createBogorRequestServicesFragment at 2131361981
         * and createMyRequestActionFragment at 2131361983. The table keeps value order, not name
         * order.
         */
        public static int createValreDexRequestFragment = 2131361982;
        
        public static int createMyRequestActionFragment = 2131361983;
        
        public static int createMyRequestDraftFragment = 2131361984;
        
        public static int createMyRequestFragment = 2131361985;
        
        public static int createMyRequestTicketIdFragment = 2131361986;
        
        public static int createRequestServicesFragment = 2131361987;
        
        public static int currentState = 2131361988;
        
        public static int custom = 2131361989;
        
        public static int customPanel = 2131361990;
        
        public static int cut = 2131361992;
        
        /**
         * cv_detail_chain_ticket is 2131361993. The next field, cv_parent, is 2131361998, so the
         * four numbers 2131361994 to 2131361997 go unassigned.
         */
        public static int cv_detail_chain_ticket = 2131361993;
        
        /**
         * From cv_parent at 2131361998 to cv_single_service at 2131362001, the two numbers
         * 2131361999 and 2131362000 belong to no field. So only three of the nine numbers from
         * 2131361993 to 2131362001 have names.
         */
        public static int cv_parent = 2131361998;
        
        public static int cv_single_service = 2131362001;
        
        public static int cv_top = 2131362002;
        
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
        
        public static int detailMyRequestFragment = 2131362016;
        
        public static int detailPelayanan = 2131362017;
        
        public static int dfn_progress_fragment = 2131362018;
        
        public static int dialog_button = 2131362019;
        
        /**
         * disableHome is 2131362023, four above dialog_button at 2131362019, leaving 2131362020 to
         * 2131362022 empty.
         */
        public static int disableHome = 2131362023;
        
        /**
         * disjoint is 2131362027, so 2131362024 to 2131362026 are held by no field. Together with
         * the hole just above, six of the eight numbers from 2131362020 to 2131362027 have no
         * name.
         */
        public static int disjoint = 2131362027;
        
        public static int draftFragment = 2131362028;
        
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
        
        /**
         * escape is 2131362053, so 2131362051 and 2131362052 after end_padder at 2131362050 carry
         * no name.
         */
        public static int escape = 2131362053;
        
        public static int et_action_reason = 2131362054;
        
        public static int et_action_reject_reason = 2131362055;
        
        public static int et_article = 2131362056;
        
        public static int et_captcha = 2131362057;
        
        public static int et_otp = 2131362058;
        
        public static int et_search = 2131362059;
        
        public static int et_search_draft = 2131362060;
        
        public static int et_search_ticket = 2131362061;
        
        public static int et_tag = 2131362062;
        
        public static int et_ticket = 2131362063;
        
        public static int et_title = 2131362064;
        
        public static int et_value = 2131362065;
        
        /**
         * The exo_ names start at 2131362067, one past an empty 2131362066, and end with exo_vr at
         * 2131362116. That span is 50 numbers held by 49 fields, because one slot inside the run
         * is empty.
         */
        public static int exo_ad_overlay = 2131362067;
        
        public static int exo_artwork = 2131362068;
        
        public static int exo_audio_track = 2131362069;
        
        public static int exo_basic_controls = 2131362070;
        
        public static int exo_bottom_bar = 2131362071;
        
        public static int exo_buffering = 2131362072;
        
        public static int exo_center_controls = 2131362073;
        
        public static int exo_check = 2131362074;
        
        public static int exo_content_frame = 2131362075;
        
        public static int exo_controller = 2131362076;
        
        public static int exo_controller_placeholder = 2131362077;
        
        public static int exo_controls_background = 2131362078;
        
        public static int exo_duration = 2131362079;
        
        public static int exo_error_message = 2131362080;
        
        public static int exo_extra_controls = 2131362081;
        
        public static int exo_extra_controls_scroll_view = 2131362082;
        
        public static int exo_ffwd = 2131362083;
        
        public static int exo_ffwd_with_amount = 2131362084;
        
        public static int exo_fullscreen = 2131362085;
        
        public static int exo_icon = 2131362086;
        
        public static int exo_main_text = 2131362087;
        
        public static int exo_minimal_controls = 2131362088;
        
        public static int exo_minimal_fullscreen = 2131362089;
        
        public static int exo_next = 2131362090;
        
        public static int exo_overflow_hide = 2131362091;
        
        public static int exo_overflow_show = 2131362092;
        
        public static int exo_overlay = 2131362093;
        
        public static int exo_pause = 2131362094;
        
        public static int exo_play = 2131362095;
        
        public static int exo_play_pause = 2131362096;
        
        public static int exo_playback_speed = 2131362097;
        
        /**
         * The empty slot inside the exo_ run is 2131362098. exo_playback_speed is 2131362097 and
         * exo_position is 2131362099, so exo_position minus exo_playback_speed is 2, not 1.
         */
        public static int exo_position = 2131362099;
        
        public static int exo_prev = 2131362100;
        
        public static int exo_progress = 2131362101;
        
        public static int exo_progress_placeholder = 2131362102;
        
        public static int exo_repeat_toggle = 2131362103;
        
        public static int exo_rew = 2131362104;
        
        public static int exo_rew_with_amount = 2131362105;
        
        public static int exo_settings = 2131362106;
        
        public static int exo_settings_listview = 2131362107;
        
        public static int exo_shuffle = 2131362108;
        
        public static int exo_shutter = 2131362109;
        
        public static int exo_sub_text = 2131362110;
        
        public static int exo_subtitle = 2131362111;
        
        public static int exo_subtitles = 2131362112;
        
        public static int exo_text = 2131362113;
        
        public static int exo_time = 2131362114;
        
        public static int exo_track_selection_view = 2131362115;
        
        public static int exo_vr = 2131362116;
        
        public static int expand_activities_button = 2131362117;
        
        public static int expanded_menu = 2131362118;
        
        public static int fab_bottom = 2131362119;
        
        public static int fade = 2131362120;
        
        public static int faqFragment = 2131362121;
        
        public static int favoriteFragment = 2131362122;
        
        public static int fileViewerFragment = 2131362123;
        
        public static int fill = 2131362124;
        
        public static int fill_horizontal = 2131362125;
        
        public static int fill_vertical = 2131362126;
        
        public static int filled = 2131362127;
        
        public static int filterService = 2131362128;
        
        public static int fit = 2131362129;
        
        public static int fitCenter = 2131362130;
        
        public static int fitEnd = 2131362131;
        
        public static int fitStart = 2131362132;
        
        /**
         * fitXY is 2131362134 and follows fitStart at 2131362132, since 'X' (88) sorts after 'S'
         * (83). The number 2131362133 between them belongs to no field.
         */
        public static int fitXY = 2131362134;
        
        public static int fixed = 2131362135;
        
        public static int fixed_height = 2131362136;
        
        public static int fixed_width = 2131362137;
        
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
        
        /**
         * ghost_view is 2131362150, so 2131362148 and 2131362149 after fullscreen_header at
         * 2131362147 are held by no field.
         */
        public static int ghost_view = 2131362150;
        
        public static int ghost_view_holder = 2131362151;
        
        public static int glide_custom_view_target_tag = 2131362152;
        
        /**
         * gone is 2131362153. The next field, groupDetailFragment, is 2131362156, which leaves
         * 2131362154 and 2131362155 empty.
         */
        public static int gone = 2131362153;
        
        public static int groupDetailFragment = 2131362156;
        
        public static int groupFormFragment = 2131362157;
        
        public static int group_divider = 2131362158;
        
        /**
         * hardware is 2131362161, so 2131362159 and 2131362160 after group_divider at 2131362158
         * carry no name.
         */
        public static int hardware = 2131362161;
        
        public static int header_title = 2131362162;
        
        public static int hide_ime_id = 2131362163;
        
        public static int home = 2131362165;
        
        public static int homeAsUp = 2131362166;
        
        public static int honorRequest = 2131362168;
        
        public static int horizontal_only = 2131362169;
        
        public static int hybrid = 2131362170;
        
        public static int ic_queue = 2131362171;
        
        public static int icon = 2131362172;
        
        public static int icon_group = 2131362173;
        
        public static int icon_only = 2131362174;
        
        public static int ifRoom = 2131362175;
        
        public static int ignore = 2131362176;
        
        public static int ignoreRequest = 2131362177;
        
        public static int il_captcha = 2131362178;
        
        public static int image = 2131362179;
        
        public static int imgBack = 2131362180;
        
        public static int imgFront = 2131362181;
        
        public static int immediateStop = 2131362182;
        
        public static int inboxFragment = 2131362183;
        
        public static int included = 2131362184;
        
        public static int indeterminate = 2131362185;
        
        public static int info = 2131362186;
        
        public static int installation_progress = 2131362187;
        
        /**
         * invisible is 2131362189, one slot past installation_progress at 2131362187; 2131362188
         * is held by no field.
         */
        public static int invisible = 2131362189;
        
        public static int inward = 2131362190;
        
        public static int is_pooling_container_tag = 2131362191;
        
        public static int italic = 2131362192;
        
        public static int item_touch_helper_previous_elevation = 2131362193;
        
        public static int iv_add = 2131362194;
        
        public static int iv_attachment = 2131362195;
        
        public static int iv_attachment_name = 2131362196;
        
        public static int iv_back = 2131362197;
        
        /**
         * iv_blog is 2131362199, so 2131362198 after iv_back at 2131362197 has no name.
         */
        public static int iv_blog = 2131362199;
        
        public static int iv_bottom = 2131362200;
        
        public static int iv_bottom_sheet = 2131362201;
        
        public static int iv_bottom_sheet_cancel = 2131362202;
        
        public static int iv_check_otp = 2131362203;
        
        public static int iv_clear_filter = 2131362204;
        
        public static int iv_close = 2131362205;
        
        public static int iv_custom_toolbar_back = 2131362206;
        
        public static int iv_data = 2131362207;
        
        public static int iv_email = 2131362208;
        
        public static int iv_empty = 2131362209;
        
        public static int iv_filter_service = 2131362211;
        
        public static int iv_foto = 2131362212;
        
        public static int iv_google = 2131362213;
        
        public static int iv_header = 2131362214;
        
        public static int iv_home = 2131362215;
        
        public static int iv_home_image = 2131362216;
        
        public static int iv_image = 2131362218;
        
        public static int iv_inbox_unread = 2131362219;
        
        public static int iv_info = 2131362220;
        
        /**
         * iv_isread is 2131362223, three above iv_info at 2131362220, leaving 2131362221 and
         * 2131362222 empty.
         */
        public static int iv_isread = 2131362223;
        
        /**
         * iv_kabkot_logo is 2131362225, so 2131362224 goes to no field. In this stretch of iv_
         * names, holes recur every few values, so neighbouring names are often not one apart.
         */
        public static int iv_kabkot_logo = 2131362225;
        
        public static int iv_logo = 2131362226;
        
        public static int iv_more = 2131362227;
        
        public static int iv_news = 2131362228;
        
        public static int iv_notif = 2131362229;
        
        public static int iv_notif_new = 2131362230;
        
        public static int iv_pass = 2131362231;
        
        public static int iv_pick_media_camera = 2131362232;
        
        public static int iv_powered_by = 2131362233;
        
        public static int iv_prev_service_detail = 2131362234;
        
        public static int iv_queue_qr = 2131362235;
        
        public static int iv_reload = 2131362237;
        
        public static int iv_search_result = 2131362238;
        
        public static int iv_service = 2131362239;
        
        public static int iv_splash = 2131362240;
        
        public static int iv_sponsor = 2131362241;
        
        public static int iv_step = 2131362243;
        
        public static int iv_task_not_found = 2131362244;
        
        public static int iv_top = 2131362246;
        
        public static int iv_upload = 2131362248;
        
        public static int iv_viewer = 2131362250;
        
        /**
         * valreDex sits outside text order: by its first letter it would follow every iv_ and
         * jumpTo name. Its value, 2131362253, still rises from iv_viewer at 2131362250 and sits
         * just below jumpToEnd at 2131362254. 2131362251 and 2131362252 carry no name.
         */
        public static int valreDex = 2131362253;
        
        public static int jumpToEnd = 2131362254;
        
        public static int jumpToStart = 2131362255;
        
        public static int labeled = 2131362256;
        
        public static int layout = 2131362257;
        
        public static int layout_empty = 2131362258;
        
        public static int left = 2131362259;
        
        public static int leftToRight = 2131362260;
        
        public static int legacy = 2131362261;
        
        public static int light = 2131362262;
        
        public static int line1 = 2131362263;
        
        public static int line3 = 2131362264;
        
        public static int linear = 2131362265;
        
        public static int listInformationFragment = 2131362266;
        
        public static int listMode = 2131362267;
        
        public static int list_item = 2131362268;
        
        public static int ll_action = 2131362269;
        
        public static int ll_action_form = 2131362270;
        
        public static int ll_action_payment = 2131362271;
        
        public static int ll_action_service = 2131362272;
        
        public static int ll_action_service_single = 2131362273;
        
        public static int ll_action_tax = 2131362274;
        
        public static int ll_attach = 2131362275;
        
        public static int ll_attach_file = 2131362276;
        
        public static int ll_blog_not_found = 2131362277;
        
        /**
         * ll_bottom_sheet is 2131362280, three above ll_blog_not_found at 2131362277, so
         * 2131362278 and 2131362279 are held by no field.
         */
        public static int ll_bottom_sheet = 2131362280;
        
        public static int ll_bottom_sheet_additional = 2131362281;
        
        public static int ll_bottom_sheet_void = 2131362282;
        
        public static int ll_category = 2131362283;
        
        /**
         * ll_comment is 2131362286, so 2131362284 and 2131362285 after ll_category at 2131362283
         * have no name.
         */
        public static int ll_comment = 2131362286;
        
        public static int ll_comment_counter = 2131362287;
        
        public static int ll_common = 2131362288;
        
        public static int ll_contact = 2131362289;
        
        public static int ll_content = 2131362290;
        
        public static int ll_create_form_builder = 2131362291;
        
        public static int ll_custom_home = 2131362292;
        
        public static int ll_custom_toolbar = 2131362293;
        
        public static int ll_daily_services = 2131362294;
        
        public static int ll_detail = 2131362296;
        
        public static int ll_download_template = 2131362298;
        
        public static int ll_draft = 2131362299;
        
        public static int ll_draft_empty = 2131362300;
        
        public static int ll_empty = 2131362301;
        
        public static int ll_empty_disposition_history = 2131362302;
        
        public static int ll_empty_status_detail = 2131362303;
        
        public static int ll_empty_viewer = 2131362304;
        
        public static int ll_faq = 2131362305;
        
        public static int ll_favorite = 2131362306;
        
        public static int ll_feedback = 2131362307;
        
        public static int ll_filestatus = 2131362308;
        
        public static int ll_filestatus_reason = 2131362309;
        
        public static int ll_filter = 2131362310;
        
        /**
         * ll_form is 2131362312, one slot past ll_filter at 2131362310; 2131362311 is empty.
         */
        public static int ll_form = 2131362312;
        
        public static int ll_form_builder = 2131362313;
        
        public static int ll_gov_services = 2131362314;
        
        public static int ll_header = 2131362315;
        
        /**
         * ll_info is 2131362318, so 2131362316 and 2131362317 after ll_header at 2131362315 belong
         * to no field.
         */
        public static int ll_info = 2131362318;
        
        public static int ll_item_attach = 2131362319;
        
        public static int ll_kabkot = 2131362320;
        
        public static int ll_kelurahan = 2131362321;
        
        public static int ll_list_comment = 2131362322;
        
        public static int ll_loading = 2131362323;
        
        public static int ll_logout = 2131362324;
        
        public static int ll_main_toolbar = 2131362325;
        
        /**
         * ll_my_request is 2131362328, three above ll_main_toolbar at 2131362325, leaving
         * 2131362326 and 2131362327 empty.
         */
        public static int ll_my_request = 2131362328;
        
        public static int ll_news = 2131362329;
        
        public static int ll_no_connection = 2131362330;
        
        public static int ll_parent = 2131362331;
        
        public static int ll_parent_file = 2131362332;
        
        public static int ll_password = 2131362333;
        
        public static int ll_pick_media = 2131362334;
        
        public static int ll_pick_media_camera = 2131362335;
        
        public static int ll_pick_media_file = 2131362336;
        
        public static int ll_prev_service_detail = 2131362337;
        
        public static int ll_prev_service_detail_title = 2131362338;
        
        public static int ll_privacy = 2131362339;
        
        public static int ll_profile = 2131362340;
        
        public static int ll_queue = 2131362341;
        
        public static int ll_queue_form = 2131362342;
        
        public static int ll_rating = 2131362344;
        
        public static int ll_resend = 2131362345;
        
        public static int ll_reset_password = 2131362346;
        
        public static int ll_rt = 2131362347;
        
        public static int ll_rw = 2131362348;
        
        public static int ll_service = 2131362349;
        
        public static int ll_single_services = 2131362351;
        
        public static int ll_status = 2131362353;
        
        public static int ll_status_and_date = 2131362354;
        
        public static int ll_task_not_found = 2131362355;
        
        public static int ll_tax_services = 2131362356;
        
        public static int ll_toolbar_transparent = 2131362357;
        
        public static int ll_top_action = 2131362358;
        
        public static int ll_wizard_under_toolbar = 2131362360;
        
        public static int localGovFragment = 2131362361;
        
        /**
         * loginFragment is 2131362363, two above localGovFragment at 2131362361; no field holds
         * 2131362362.
         */
        public static int loginFragment = 2131362363;
        
        public static int loginWithPasswordDataFragment = 2131362364;
        
        public static int loginWithPasswordFragment = 2131362365;
        
        public static int lottie_layer_name = 2131362366;
        
        public static int lv_loading = 2131362368;
        
        public static int m3_side_sheet = 2131362369;
        
        public static int mapInformationFragment = 2131362370;
        
        public static int mapListInformationFragment = 2131362371;
        
        public static int marquee = 2131362373;
        
        public static int masked = 2131362374;
        
        public static int match_constraint = 2131362375;
        
        public static int match_parent = 2131362376;
        
        /**
         * The material_ names run without a break from 2131362377 to 2131362396, twenty fields in
         * twenty numbers. Within this block, adding 1 to one value always gives the next name
         * listed.
         */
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
        
        /**
         * The mtrl_ names, from mtrl_anchor_parent at 2131362410 to mtrl_view_tag_bottom_padding
         * at 2131362432, fill 23 consecutive numbers with no empty slot.
         */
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
        
        public static int myNotificationFragment = 2131362434;
        
        public static int myRequestFragment = 2131362435;
        
        public static int nav_controller_view_tag = 2131362436;
        
        public static int nav_host_fragment_container = 2131362437;
        
        public static int navigation_bar_item_active_indicator_view = 2131362438;
        
        public static int navigation_bar_item_icon_container = 2131362439;
        
        public static int navigation_bar_item_icon_view = 2131362440;
        
        public static int navigation_bar_item_labels_group = 2131362441;
        
        public static int navigation_bar_item_large_label_view = 2131362442;
        
        public static int navigation_bar_item_small_label_view = 2131362443;
        
        public static int navigation_base = 2131362444;
        
        public static int navigation_common = 2131362445;
        
        public static int navigation_feature_installer = 2131362446;
        
        public static int navigation_feature_tax_util = 2131362447;
        
        public static int navigation_feature_user = 2131362448;
        
        public static int navigation_feature_vcall = 2131362449;
        
        public static int navigation_header_container = 2131362450;
        
        /**
         * navigation_smartgov_lite is 2131362452, so 2131362451 after navigation_header_container
         * at 2131362450 carries no name.
         */
        public static int navigation_smartgov_lite = 2131362452;
        
        public static int never = 2131362453;
        
        public static int neverCompleteToEnd = 2131362454;
        
        public static int neverCompleteToStart = 2131362455;
        
        /**
         * noState is 2131362458, three above neverCompleteToStart at 2131362455. Both 2131362456
         * and 2131362457 belong to no field.
         */
        public static int noState = 2131362458;
        
        public static int none = 2131362459;
        
        public static int normal = 2131362460;
        
        public static int north = 2131362461;
        
        public static int notSafeForRunFragment = 2131362462;
        
        public static int notification_background = 2131362463;
        
        public static int notification_main_column = 2131362464;
        
        public static int notification_main_column_container = 2131362465;
        
        public static int nv_detail = 2131362466;
        
        public static int nv_detail_creator = 2131362467;
        
        public static int nv_home_content = 2131362468;
        
        public static int nv_login = 2131362469;
        
        /**
         * off is 2131362471, so 2131362470 after nv_login at 2131362469 is empty.
         */
        public static int off = 2131362471;
        
        public static int on = 2131362472;
        
        /**
         * The open_search_ names begin at 2131362475, leaving 2131362473 and 2131362474 after on
         * at 2131362472 empty. The block then runs unbroken for 14 fields, ending at 2131362488.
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
         * pb_loading is 2131362503, so 2131362502 after pathRelative at 2131362501 is held by no
         * field.
         */
        public static int pb_loading = 2131362503;
        
        public static int pb_loading_comment = 2131362504;
        
        /**
         * pb_viewer is 2131362507, three above pb_loading_comment at 2131362504. Neither
         * 2131362505 nor 2131362506 has a name, and percent then skips 2131362508 as well.
         */
        public static int pb_viewer = 2131362507;
        
        public static int percent = 2131362509;
        
        public static int pin = 2131362510;
        
        /**
         * The places_autocomplete_ names fill 18 consecutive numbers, 2131362511 to 2131362528,
         * with no gaps.
         */
        public static int places_autocomplete_back_button = 2131362511;
        
        public static int places_autocomplete_clear_button = 2131362512;
        
        public static int places_autocomplete_content = 2131362513;
        
        public static int places_autocomplete_error_message = 2131362514;
        
        public static int places_autocomplete_list = 2131362515;
        
        public static int places_autocomplete_powered_by_google = 2131362516;
        
        public static int places_autocomplete_powered_by_google_separator = 2131362517;
        
        public static int places_autocomplete_prediction_primary_text = 2131362518;
        
        public static int places_autocomplete_prediction_secondary_text = 2131362519;
        
        public static int places_autocomplete_progress = 2131362520;
        
        public static int places_autocomplete_sad_cloud = 2131362521;
        
        public static int places_autocomplete_search_bar = 2131362522;
        
        public static int places_autocomplete_search_bar_container = 2131362523;
        
        public static int places_autocomplete_search_bar_separator = 2131362524;
        
        public static int places_autocomplete_search_button = 2131362525;
        
        public static int places_autocomplete_search_input = 2131362526;
        
        public static int places_autocomplete_try_again = 2131362527;
        
        public static int places_autocomplete_try_again_progress = 2131362528;
        
        public static int pooling_container_listener_holder_tag = 2131362529;
        
        public static int position = 2131362530;
        
        public static int postLayout = 2131362531;
        
        public static int pressed = 2131362532;
        
        public static int profileFragment = 2131362533;
        
        public static int progress_action = 2131362534;
        
        public static int progress_circular = 2131362535;
        
        public static int progress_horizontal = 2131362536;
        
        public static int progress_icon = 2131362537;
        
        public static int progress_title = 2131362538;
        
        public static int publicSearchTicketOnlyFragment = 2131362539;
        
        public static int radio = 2131362540;
        
        /**
         * rectangles is 2131362542, so 2131362541 after radio at 2131362540 is empty.
         */
        public static int rectangles = 2131362542;
        
        public static int registerFragment = 2131362543;
        
        public static int registerGmailFragment = 2131362544;
        
        public static int registerWithIdFragment = 2131362545;
        
        public static int registerWithIdGmailFragment = 2131362546;
        
        public static int report_drawn = 2131362547;
        
        public static int requestNotFoundLayout = 2131362548;
        
        public static int restart = 2131362549;
        
        public static int reverse = 2131362550;
        
        public static int reverseSawtooth = 2131362551;
        
        public static int right = 2131362552;
        
        public static int rightToLeft = 2131362553;
        
        public static int right_icon = 2131362554;
        
        public static int right_side = 2131362555;
        
        public static int rlLoading = 2131362556;
        
        public static int rl_add_tag = 2131362557;
        
        public static int rl_barcode_back = 2131362558;
        
        public static int rl_bottom_navigation = 2131362559;
        
        public static int rl_content = 2131362560;
        
        public static int rl_content_parent = 2131362561;
        
        public static int rl_foto = 2131362562;
        
        public static int rl_header = 2131362563;
        
        public static int rl_home_default = 2131362564;
        
        public static int rl_icon = 2131362565;
        
        public static int rl_loading = 2131362566;
        
        public static int rl_main_fragment = 2131362567;
        
        public static int rl_notif = 2131362568;
        
        /**
         * rl_parent is 2131362570, one slot past rl_notif at 2131362568; 2131362569 goes to no
         * field.
         */
        public static int rl_parent = 2131362570;
        
        public static int rl_parent_activity = 2131362571;
        
        public static int rl_scanner = 2131362572;
        
        public static int rl_sp_action = 2131362573;
        
        public static int rl_status = 2131362574;
        
        public static int rl_title = 2131362575;
        
        public static int rl_toolbar_base = 2131362576;
        
        /**
         * rounded is 2131362578, so 2131362577 after rl_toolbar_base at 2131362576 carries no
         * name.
         */
        public static int rounded = 2131362578;
        
        public static int row_index_key = 2131362579;
        
        /**
         * rv_action_attach is 2131362581, so 2131362580 after row_index_key at 2131362579 is
         * empty.
         */
        public static int rv_action_attach = 2131362581;
        
        public static int rv_attach = 2131362582;
        
        public static int rv_blog = 2131362583;
        
        /**
         * rv_comment is 2131362585, two above rv_blog at 2131362583; 2131362584 is held by no
         * field.
         */
        public static int rv_comment = 2131362585;
        
        public static int rv_contact = 2131362586;
        
        public static int rv_daily_service = 2131362587;
        
        public static int rv_disposition_history = 2131362588;
        
        public static int rv_document = 2131362589;
        
        public static int rv_draft = 2131362590;
        
        public static int rv_favorite = 2131362591;
        
        public static int rv_filter = 2131362592;
        
        public static int rv_gov_service = 2131362593;
        
        public static int rv_img = 2131362594;
        
        public static int rv_line = 2131362595;
        
        public static int rv_list_inbox = 2131362596;
        
        public static int rv_list_kartu_data = 2131362597;
        
        public static int rv_local_gov = 2131362598;
        
        /**
         * rv_more_blog is 2131362600, so 2131362599 after rv_local_gov at 2131362598 carries no
         * name.
         */
        public static int rv_more_blog = 2131362600;
        
        public static int rv_more_draft = 2131362601;
        
        public static int rv_more_request = 2131362602;
        
        public static int rv_operational_hour = 2131362603;
        
        public static int rv_queue_day = 2131362604;
        
        public static int rv_queue_session = 2131362605;
        
        /**
         * rv_services is 2131362607, so 2131362606 after rv_queue_session at 2131362605 is empty.
         */
        public static int rv_services = 2131362607;
        
        public static int rv_status_detail = 2131362608;
        
        public static int rv_task = 2131362609;
        
        public static int rv_tax_service = 2131362610;
        
        public static int satellite = 2131362611;
        
        public static int save_non_transition_alpha = 2131362612;
        
        public static int save_overlay_view = 2131362613;
        
        public static int sawtooth = 2131362614;
        
        public static int scale = 2131362615;
        
        public static int screen = 2131362616;
        
        /**
         * scrollIndicatorDown is 2131362618, so 2131362617 after screen at 2131362616 belongs to
         * no field.
         */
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
        
        public static int selectMainLocalGovFragment = 2131362632;
        
        public static int select_dialog_listview = 2131362633;
        
        public static int selected = 2131362634;
        
        public static int selection_type = 2131362635;
        
        public static int sharedValueSet = 2131362636;
        
        public static int sharedValueUnset = 2131362637;
        
        public static int shortcut = 2131362638;
        
        public static int showCustom = 2131362639;
        
        public static int showHome = 2131362640;
        
        public static int showTitle = 2131362641;
        
        public static int sin = 2131362642;
        
        /**
         * skipped is 2131362644, so the slot 2131362643 after sin at 2131362642 has no name.
         */
        public static int skipped = 2131362644;
        
        public static int slide = 2131362645;
        
        public static int sliding_pane_detail_container = 2131362646;
        
        public static int sliding_pane_layout = 2131362647;
        
        public static int snackbar_action = 2131362648;
        
        public static int snackbar_text = 2131362649;
        
        /**
         * software is 2131362652, three above snackbar_text at 2131362649, leaving 2131362650 and
         * 2131362651 empty.
         */
        public static int software = 2131362652;
        
        public static int south = 2131362653;
        
        public static int sp_action = 2131362654;
        
        public static int sp_category = 2131362655;
        
        public static int sp_element = 2131362656;
        
        public static int sp_kecamatan = 2131362657;
        
        public static int sp_kelurahan = 2131362658;
        
        /**
         * sp_opd is 2131362661, three above sp_kelurahan at 2131362658. Neither 2131362659 nor
         * 2131362660 has a name.
         */
        public static int sp_opd = 2131362661;
        
        public static int sp_operation = 2131362662;
        
        public static int sp_rt = 2131362663;
        
        public static int sp_rw = 2131362664;
        
        public static int sp_service = 2131362665;
        
        public static int spacer = 2131362666;
        
        public static int special_effects_controller_view_tag = 2131362667;
        
        public static int spherical_gl_surface_view = 2131362668;
        
        /**
         * spline is 2131362670, so 2131362669 after spherical_gl_surface_view at 2131362668 is
         * empty.
         */
        public static int spline = 2131362670;
        
        public static int split_action_bar = 2131362671;
        
        public static int spread = 2131362672;
        
        public static int spread_inside = 2131362673;
        
        public static int spring = 2131362674;
        
        public static int square = 2131362675;
        
        public static int sr_blog = 2131362676;
        
        public static int sr_refresh = 2131362677;
        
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
        
        /**
         * The six privaRa names break text order: 'p' sorts before 's', yet they come after
         * submit_area. Their values, 2131362693 to 2131362698, rise by one from submit_area at
         * 2131362692. After them, 2131362699 is empty, and surface_view is 2131362700.
         */
        public static int privaRaDetailFragment = 2131362693;
        
        public static int privaRaFragment = 2131362694;
        
        public static int privaRaInformationFilterFragment = 2131362695;
        
        public static int privaRaListInformationFragment = 2131362696;
        
        public static int privaRaMapInformationFragment = 2131362697;
        
        public static int privaRaMapListInformationFragment = 2131362698;
        
        public static int surface_view = 2131362700;
        
        public static int sw_status = 2131362701;
        
        public static int tabMode = 2131362702;
        
        /**
         * The tag_ names fill 13 consecutive numbers, 2131362703 to 2131362715, with no empty
         * slot.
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
        
        public static int termConditionFragment = 2131362716;
        
        public static int terrain = 2131362717;
        
        public static int text = 2131362718;
        
        public static int text2 = 2131362719;
        
        /**
         * textSpacerNoButtons is 2131362721, so 2131362720 after text2 at 2131362719 carries no
         * name.
         */
        public static int textSpacerNoButtons = 2131362721;
        
        public static int textSpacerNoTitle = 2131362722;
        
        /**
         * text_input_end_icon is 2131362725, three above textSpacerNoTitle at 2131362722. Both
         * 2131362723 and 2131362724 are held by no field.
         */
        public static int text_input_end_icon = 2131362725;
        
        public static int text_input_error_icon = 2131362726;
        
        public static int text_input_start_icon = 2131362727;
        
        public static int textinput_counter = 2131362728;
        
        public static int textinput_error = 2131362729;
        
        public static int textinput_helper_text = 2131362730;
        
        public static int textinput_placeholder = 2131362731;
        
        public static int textinput_prefix_text = 2131362732;
        
        public static int textinput_suffix_text = 2131362733;
        
        public static int texture_view = 2131362734;
        
        public static int time = 2131362735;
        
        public static int title = 2131362736;
        
        public static int titleDividerNoCustom = 2131362737;
        
        public static int title_template = 2131362738;
        
        public static int tl_content = 2131362739;
        
        /**
         * tl_news is 2131362741, two above tl_content at 2131362739. toolbar_base then jumps to
         * 2131362743, so 2131362740 and 2131362742 both lack a name.
         */
        public static int tl_news = 2131362741;
        
        public static int toolbar_base = 2131362743;
        
        public static int top = 2131362744;
        
        public static int topPanel = 2131362745;
        
        public static int touch_outside = 2131362746;
        
        /**
         * transition_clip is 2131362749, so 2131362747 and 2131362748 after touch_outside at
         * 2131362746 belong to no field.
         */
        public static int transition_clip = 2131362749;
        
        public static int transition_current_scene = 2131362750;
        
        public static int transition_image_transform = 2131362751;
        
        public static int transition_layout_save = 2131362752;
        
        public static int transition_pause_alpha = 2131362753;
        
        public static int transition_position = 2131362754;
        
        public static int transition_scene_layoutid_cache = 2131362755;
        
        public static int transition_transform = 2131362756;
        
        public static int triangle = 2131362757;
        
        /**
         * The tv_ names run from this field, at 2131362758, to tv_waiting_list at 2131362920. That
         * span has 163 numbers but only 147 fields, so 16 numbers inside it are empty. Within this
         * block, the distance between two values says nothing reliable about how many names lie
         * between them.
         */
        public static int tv_action = 2131362758;
        
        public static int tv_action_download_file = 2131362759;
        
        public static int tv_action_info = 2131362760;
        
        public static int tv_action_reason = 2131362761;
        
        public static int tv_action_reject_reason = 2131362762;
        
        public static int tv_action_send = 2131362763;
        
        public static int tv_action_type = 2131362764;
        
        public static int tv_activity_action = 2131362765;
        
        public static int tv_activity_bill = 2131362766;
        
        public static int tv_activity_object = 2131362767;
        
        public static int tv_activity_status = 2131362768;
        
        public static int tv_add_comment = 2131362769;
        
        public static int tv_answer = 2131362770;
        
        public static int tv_applicant = 2131362771;
        
        public static int tv_applicant_date = 2131362772;
        
        public static int tv_applicant_name = 2131362773;
        
        public static int tv_applicant_title = 2131362774;
        
        public static int tv_article = 2131362775;
        
        public static int tv_attach = 2131362776;
        
        public static int tv_attachment = 2131362777;
        
        public static int tv_barcode_subtitle = 2131362778;
        
        public static int tv_barcode_title = 2131362779;
        
        public static int tv_blog_date = 2131362780;
        
        public static int tv_blog_title = 2131362781;
        
        /**
         * tv_bottom_sheet_detail is 2131362783, so 2131362782 after tv_blog_title at 2131362781 is
         * the first empty slot in the tv_ run.
         */
        public static int tv_bottom_sheet_detail = 2131362783;
        
        public static int tv_bottom_sheet_text_action_negative = 2131362784;
        
        public static int tv_bottom_sheet_text_action_positive = 2131362785;
        
        public static int tv_bottom_sheet_title = 2131362786;
        
        public static int tv_calling = 2131362787;
        
        public static int tv_cancel = 2131362788;
        
        public static int tv_captcha = 2131362789;
        
        public static int tv_category = 2131362790;
        
        public static int tv_chain_history = 2131362791;
        
        public static int tv_chain_service = 2131362792;
        
        public static int tv_comment = 2131362793;
        
        public static int tv_copyright = 2131362794;
        
        public static int tv_countdown = 2131362795;
        
        public static int tv_custom_toolbar_subtitle = 2131362796;
        
        public static int tv_custom_toolbar_title = 2131362797;
        
        public static int tv_date = 2131362798;
        
        public static int tv_datetime = 2131362799;
        
        public static int tv_day = 2131362800;
        
        public static int tv_delete = 2131362801;
        
        /**
         * tv_desc is 2131362803, two above tv_delete at 2131362801; 2131362802 carries no name.
         */
        public static int tv_desc = 2131362803;
        
        public static int tv_description = 2131362804;
        
        public static int tv_description_title = 2131362805;
        
        public static int tv_disposition_history = 2131362806;
        
        public static int tv_edit_kabkot = 2131362807;
        
        public static int tv_element = 2131362808;
        
        public static int tv_email = 2131362809;
        
        public static int tv_email_title = 2131362810;
        
        public static int tv_empty_detail = 2131362811;
        
        public static int tv_empty_title = 2131362812;
        
        public static int tv_estimation = 2131362813;
        
        public static int tv_expired = 2131362814;
        
        public static int tv_file_hint = 2131362815;
        
        public static int tv_file_name = 2131362816;
        
        public static int tv_file_type = 2131362817;
        
        public static int tv_filestatus = 2131362818;
        
        public static int tv_filestatus_reason = 2131362819;
        
        public static int tv_filter = 2131362820;
        
        public static int tv_forgot_password = 2131362821;
        
        public static int tv_full_name = 2131362822;
        
        public static int tv_header = 2131362823;
        
        public static int tv_header_date = 2131362824;
        
        public static int tv_header_status = 2131362825;
        
        public static int tv_header_title = 2131362826;
        
        public static int tv_hide_content_info = 2131362827;
        
        public static int tv_history = 2131362828;
        
        public static int tv_home = 2131362829;
        
        public static int tv_hour = 2131362830;
        
        public static int tv_inbox_date_time = 2131362831;
        
        public static int tv_inbox_desc = 2131362832;
        
        public static int tv_inbox_title = 2131362833;
        
        public static int tv_incomingcall_info = 2131362834;
        
        public static int tv_info = 2131362835;
        
        public static int tv_initial = 2131362836;
        
        /**
         * tv_job is 2131362839, three above tv_initial at 2131362836, leaving 2131362837 and
         * 2131362838 empty.
         */
        public static int tv_job = 2131362839;
        
        public static int tv_kabkot_name = 2131362840;
        
        public static int tv_kecamatan = 2131362841;
        
        public static int tv_kelurahan = 2131362842;
        
        public static int tv_loading = 2131362843;
        
        public static int tv_local_gov_service_pbb = 2131362844;
        
        public static int tv_logic = 2131362845;
        
        public static int tv_login = 2131362846;
        
        public static int tv_login_desc = 2131362847;
        
        public static int tv_login_title = 2131362848;
        
        /**
         * tv_month is 2131362851, so 2131362849 and 2131362850 after tv_login_title at 2131362848
         * are held by no field.
         */
        public static int tv_month = 2131362851;
        
        public static int tv_more = 2131362852;
        
        /**
         * tv_name is 2131362857, five above tv_more at 2131362852. The four numbers 2131362853 to
         * 2131362856 have no name, the widest gap in the tv_ run.
         */
        public static int tv_name = 2131362857;
        
        public static int tv_new_comment = 2131362858;
        
        /**
         * tv_next is 2131362862, four above tv_new_comment at 2131362858, so 2131362859 to
         * 2131362861 are empty.
         */
        public static int tv_next = 2131362862;
        
        public static int tv_no = 2131362863;
        
        public static int tv_officer_division = 2131362864;
        
        public static int tv_officer_job = 2131362865;
        
        public static int tv_opd = 2131362866;
        
        public static int tv_operation = 2131362867;
        
        public static int tv_operational_hour = 2131362868;
        
        public static int tv_otp = 2131362869;
        
        public static int tv_otp_email = 2131362870;
        
        public static int tv_password = 2131362871;
        
        public static int tv_password_confirmation = 2131362872;
        
        public static int tv_perusahaan = 2131362873;
        
        public static int tv_phone_number = 2131362874;
        
        public static int tv_pick_media_camera = 2131362875;
        
        public static int tv_pick_media_close = 2131362876;
        
        public static int tv_powered_by = 2131362877;
        
        /**
         * tv_queue_cancel_info is 2131362879, so 2131362878 after tv_powered_by at 2131362877
         * carries no name.
         */
        public static int tv_queue_cancel_info = 2131362879;
        
        public static int tv_queue_date = 2131362880;
        
        public static int tv_queue_download = 2131362881;
        
        public static int tv_queue_download_info = 2131362882;
        
        public static int tv_queue_number = 2131362883;
        
        public static int tv_queue_service_type = 2131362884;
        
        public static int tv_queue_session = 2131362885;
        
        public static int tv_recreate_service = 2131362886;
        
        public static int tv_resend_email = 2131362887;
        
        public static int tv_resend_wa = 2131362888;
        
        public static int tv_search_result_desc = 2131362889;
        
        public static int tv_select = 2131362890;
        
        public static int tv_separated_method = 2131362891;
        
        public static int tv_service = 2131362892;
        
        /**
         * tv_service_desc is 2131362894 and tv_service_localgov is 2131362896. The slots
         * 2131362893 and 2131362895 on either side are empty, which completes the 16 missing
         * numbers of the tv_ run.
         */
        public static int tv_service_desc = 2131362894;
        
        public static int tv_service_localgov = 2131362896;
        
        public static int tv_service_type = 2131362897;
        
        public static int tv_session = 2131362898;
        
        public static int tv_slash = 2131362899;
        
        public static int tv_status = 2131362900;
        
        public static int tv_status_detail = 2131362901;
        
        public static int tv_status_name = 2131362902;
        
        public static int tv_tag = 2131362903;
        
        public static int tv_task_not_found_subtitle = 2131362904;
        
        public static int tv_task_not_found_title = 2131362905;
        
        public static int tv_task_number = 2131362906;
        
        public static int tv_tax_service_status = 2131362907;
        
        public static int tv_term_service = 2131362908;
        
        public static int tv_ticket_number = 2131362909;
        
        public static int tv_title = 2131362910;
        
        public static int tv_transaction_date = 2131362911;
        
        public static int tv_transaction_failed = 2131362912;
        
        public static int tv_transaction_number = 2131362913;
        
        public static int tv_transaction_process = 2131362914;
        
        public static int tv_transaction_success = 2131362915;
        
        public static int tv_type = 2131362916;
        
        public static int tv_unsent = 2131362917;
        
        public static int tv_update_unsend_file = 2131362918;
        
        public static int tv_value = 2131362919;
        
        public static int tv_waiting_list = 2131362920;
        
        public static int unchecked = 2131362921;
        
        public static int uniform = 2131362922;
        
        public static int unlabeled = 2131362923;
        
        public static int up = 2131362924;
        
        public static int updateBlogFragment = 2131362925;
        
        public static int updateProfileFragment = 2131362926;
        
        public static int useLogo = 2131362927;
        
        public static int v_line = 2131362928;
        
        public static int vertical_only = 2131362929;
        
        public static int video_decoder_gl_surface_view = 2131362930;
        
        public static int view_offset_helper = 2131362931;
        
        public static int view_transition = 2131362932;
        
        public static int view_tree_lifecycle_owner = 2131362933;
        
        public static int view_tree_on_back_pressed_dispatcher_owner = 2131362934;
        
        public static int view_tree_saved_state_registry_owner = 2131362935;
        
        public static int view_tree_view_model_store_owner = 2131362936;
        
        public static int visible = 2131362937;
        
        public static int visible_removing_fragment_view_tag = 2131362938;
        
        public static int vp_content = 2131362939;
        
        /**
         * vp_news is 2131362941, two above vp_content at 2131362939; 2131362940 belongs to no
         * field.
         */
        public static int vp_news = 2131362941;
        
        public static int vw_comment = 2131362942;
        
        /**
         * vw_queue_cancel_info is 2131362944, so 2131362943 after vw_comment at 2131362942 is
         * empty.
         */
        public static int vw_queue_cancel_info = 2131362944;
        
        public static int vw_reset_password = 2131362945;
        
        public static int vw_sent_status = 2131362946;
        
        public static int vw_status = 2131362947;
        
        /**
         * webview is 2131362949, so 2131362948 after vw_status at 2131362947 carries no name.
         */
        public static int webview = 2131362949;
        
        public static int webviewDetailFragment = 2131362950;
        
        public static int west = 2131362951;
        
        public static int when_playing = 2131362952;
        
        public static int wide = 2131362953;
        
        public static int window = 2131362954;
        
        public static int withText = 2131362955;
        
        public static int with_icon = 2131362956;
        
        public static int withinBounds = 2131362957;
        
        public static int wrap = 2131362958;
        
        public static int wrap_content = 2131362959;
        
        public static int wrap_content_constrained = 2131362960;
        
        public static int wv_jitsi = 2131362961;
        
        /**
         * wv_viewer is 2131362964, three above wv_jitsi at 2131362961, leaving 2131362962 and
         * 2131362963 empty.
         */
        public static int wv_viewer = 2131362964;
        
        public static int wv_widget = 2131362965;
        
        public static int x_left = 2131362966;
        
        public static int x_right = 2131362967;
        
        public static int zoom = 2131362968;
        
        /**
         * The zxing_ names fill 13 consecutive numbers, 2131362969 to 2131362981, with no empty
         * slot.
         */
        public static int zxing_back_button = 2131362969;
        
        public static int zxing_barcode_scanner = 2131362970;
        
        public static int zxing_barcode_surface = 2131362971;
        
        public static int zxing_camera_closed = 2131362972;
        
        public static int zxing_camera_error = 2131362973;
        
        public static int zxing_decode = 2131362974;
        
        public static int zxing_decode_failed = 2131362975;
        
        public static int zxing_decode_succeeded = 2131362976;
        
        public static int zxing_possible_result_points = 2131362977;
        
        public static int zxing_preview_failed = 2131362978;
        
        public static int zxing_prewiew_size_ready = 2131362979;
        
        public static int zxing_status_view = 2131362980;
        
        public static int zxing_viewfinder_view = 2131362981;
        
        /**
         * From here the last five names leave text order, since btn_action would sort among the
         * earlier btn_ names. Their values still continue from 2131362981 by one each, up to
         * 2131362986. A field added after them must take a value above 2131362986 to keep the
         * table strictly rising and every value distinct.
         */
        public static int btn_action = 2131362982;
        
        public static int btn_menu = 2131362983;
        
        public static int error_container = 2131362984;
        
        public static int fl_hospital = 2131362985;
        
        /**
         * mention_container holds the largest value, 2131362986, which is 16,120,661 below
         * Integer.MAX_VALUE (2147483647), so every value is a positive int. The table spans 1195
         * numbers, from 2131361792 to 2131362986. Its 1068 fields take all but 127 of them, so a
         * value chosen at random from that range may match no name.
         */
        public static int mention_container = 2131362986;
    }
