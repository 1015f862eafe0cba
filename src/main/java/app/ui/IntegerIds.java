/*
 * Holds static copies of integer resource identifiers taken from R.integer, one field per
 * resource, so other classes can name them through this type. Each field stores an identifier, not
 * the configured number. Callers resolve it through Resources.getInteger, as the page indicator
 * decoration does before scaling the result with DensityUtils.toPixels. The values are assigned
 * once when the class is initialized, and because the fields are not final they keep whatever was
 * last assigned.
 */
package app.ui;

/**
 * Declared abstract so it cannot be created with new; it has no instance state and only groups the
 * static identifiers.
 */
public abstract class IntegerIds {

  /**
   * Identifiers are generated by the build and can differ between builds, so these numbers should
   * not be saved to storage and read back later; keep referring to the field instead.
   */
  public static int abc_config_activityDefaultDur = R.integer.abc_config_activityDefaultDur;

  public static int abc_config_activityShortDur = R.integer.abc_config_activityShortDur;

  public static int app_bar_elevation_anim_duration = R.integer.app_bar_elevation_anim_duration;

  public static int bottom_sheet_slide_duration = R.integer.bottom_sheet_slide_duration;

  public static int cancel_button_image_alpha = R.integer.cancel_button_image_alpha;

  public static int config_tooltipAnimTime = R.integer.config_tooltipAnimTime;

  public static int design_snackbar_text_max_lines =
      R.integer.design_snackbar_text_max_lines;

  public static int design_tab_indicator_anim_duration_ms =
      R.integer.design_tab_indicator_anim_duration_ms;

  /**
   * Like every field here, this holds the resource ID rather than the number itself; using the
   * field directly as a version or count yields the generated identifier, not the configured
   * value.
   */
  public static int google_play_services_version = R.integer.google_play_services_version;

  public static int hide_password_duration = R.integer.hide_password_duration;

  /**
   * The numbered names are used as they stand. The decoration resolves integer_2, integer_4,
   * integer_20 and integer_40 with getInteger and passes each result through
   * DensityUtils.toPixels, so changing those resource values changes the indicator's dot spacing,
   * dot radius, bottom offset and selected gap.
   */
  public static int integer_1 = R.integer.integer_1;

  public static int integer_12 = R.integer.integer_12;

  public static int integer_120 = R.integer.integer_120;

  public static int integer_16 = R.integer.integer_16;

  public static int integer_2 = R.integer.integer_2;

  public static int integer_20 = R.integer.integer_20;

  public static int integer_24 = R.integer.integer_24;

  public static int integer_32 = R.integer.integer_32;

  public static int integer_36 = R.integer.integer_36;

  public static int integer_4 = R.integer.integer_4;

  public static int integer_40 = R.integer.integer_40;

  public static int integer_48 = R.integer.integer_48;

  public static int integer_56 = R.integer.integer_56;

  public static int integer_8 = R.integer.integer_8;

  /**
   * Resolve with getInteger before using this as a limit; comparing a count against the field
   * compares it against the identifier.
   */
  public static int m3_badge_max_number = R.integer.m3_badge_max_number;

  public static int m3_btn_anim_delay_ms = R.integer.m3_btn_anim_delay_ms;

  public static int m3_btn_anim_duration_ms = R.integer.m3_btn_anim_duration_ms;

  public static int m3_card_anim_delay_ms = R.integer.m3_card_anim_delay_ms;

  public static int m3_card_anim_duration_ms = R.integer.m3_card_anim_duration_ms;

  public static int m3_chip_anim_duration = R.integer.m3_chip_anim_duration;

  public static int m3_sys_motion_duration_extra_long1 =
      R.integer.m3_sys_motion_duration_extra_long1;

  public static int m3_sys_motion_duration_extra_long2 =
      R.integer.m3_sys_motion_duration_extra_long2;

  public static int m3_sys_motion_duration_extra_long3 =
      R.integer.m3_sys_motion_duration_extra_long3;

  public static int m3_sys_motion_duration_extra_long4 =
      R.integer.m3_sys_motion_duration_extra_long4;

  public static int m3_sys_motion_duration_long1 = R.integer.m3_sys_motion_duration_long1;

  public static int m3_sys_motion_duration_long2 = R.integer.m3_sys_motion_duration_long2;

  public static int m3_sys_motion_duration_long3 = R.integer.m3_sys_motion_duration_long3;

  public static int m3_sys_motion_duration_long4 = R.integer.m3_sys_motion_duration_long4;

  public static int m3_sys_motion_duration_medium1 = R.integer.m3_sys_motion_duration_medium1;

  public static int m3_sys_motion_duration_medium2 = R.integer.m3_sys_motion_duration_medium2;

  public static int m3_sys_motion_duration_medium3 = R.integer.m3_sys_motion_duration_medium3;

  public static int m3_sys_motion_duration_medium4 = R.integer.m3_sys_motion_duration_medium4;

  public static int m3_sys_motion_duration_short1 = R.integer.m3_sys_motion_duration_short1;

  public static int m3_sys_motion_duration_short2 = R.integer.m3_sys_motion_duration_short2;

  public static int m3_sys_motion_duration_short3 = R.integer.m3_sys_motion_duration_short3;

  public static int m3_sys_motion_duration_short4 = R.integer.m3_sys_motion_duration_short4;

  /**
   * Despite the name, this is an integer resource like the others, so it is read with getInteger
   * and not as a string or path resource.
   */
  public static int m3_sys_motion_path = R.integer.m3_sys_motion_path;

  /**
   * The corner_family IDs are separate resources, and nothing in this class relates them to each
   * other or to the size-named resources.
   */
  public static int m3_sys_shape_corner_extra_large_corner_family =
      R.integer.m3_sys_shape_corner_extra_large_corner_family;

  public static int m3_sys_shape_corner_extra_small_corner_family =
      R.integer.m3_sys_shape_corner_extra_small_corner_family;

  public static int m3_sys_shape_corner_full_corner_family =
      R.integer.m3_sys_shape_corner_full_corner_family;

  public static int m3_sys_shape_corner_large_corner_family =
      R.integer.m3_sys_shape_corner_large_corner_family;

  public static int m3_sys_shape_corner_medium_corner_family =
      R.integer.m3_sys_shape_corner_medium_corner_family;

  public static int m3_sys_shape_corner_small_corner_family =
      R.integer.m3_sys_shape_corner_small_corner_family;

  public static int material_motion_duration_long_1 = R.integer.material_motion_duration_long_1;

  public static int material_motion_duration_long_2 = R.integer.material_motion_duration_long_2;

  public static int material_motion_duration_medium_1 =
      R.integer.material_motion_duration_medium_1;

  public static int material_motion_duration_medium_2 =
      R.integer.material_motion_duration_medium_2;

  public static int material_motion_duration_short_1 = R.integer.material_motion_duration_short_1;

  public static int material_motion_duration_short_2 = R.integer.material_motion_duration_short_2;

  public static int material_motion_path = R.integer.material_motion_path;

  public static int mtrl_badge_max_character_count = R.integer.mtrl_badge_max_character_count;

  public static int mtrl_btn_anim_delay_ms = R.integer.mtrl_btn_anim_delay_ms;

  public static int mtrl_btn_anim_duration_ms = R.integer.mtrl_btn_anim_duration_ms;

  public static int mtrl_calendar_header_orientation = R.integer.mtrl_calendar_header_orientation;

  public static int mtrl_calendar_selection_text_lines =
      R.integer.mtrl_calendar_selection_text_lines;

  public static int mtrl_calendar_year_selector_span =
      R.integer.mtrl_calendar_year_selector_span;

  public static int mtrl_card_anim_delay_ms = R.integer.mtrl_card_anim_delay_ms;

  public static int mtrl_card_anim_duration_ms = R.integer.mtrl_card_anim_duration_ms;

  public static int mtrl_chip_anim_duration = R.integer.mtrl_chip_anim_duration;

  public static int mtrl_switch_thumb_motion_duration =
      R.integer.mtrl_switch_thumb_motion_duration;

  public static int mtrl_switch_thumb_post_morphing_duration =
      R.integer.mtrl_switch_thumb_post_morphing_duration;

  public static int mtrl_switch_thumb_pre_morphing_duration =
      R.integer.mtrl_switch_thumb_pre_morphing_duration;

  public static int mtrl_switch_thumb_pressed_duration =
      R.integer.mtrl_switch_thumb_pressed_duration;

  public static int mtrl_switch_thumb_viewport_center_coordinate =
      R.integer.mtrl_switch_thumb_viewport_center_coordinate;

  public static int mtrl_switch_thumb_viewport_size =
      R.integer.mtrl_switch_thumb_viewport_size;

  public static int mtrl_switch_track_viewport_height =
      R.integer.mtrl_switch_track_viewport_height;

  public static int mtrl_switch_track_viewport_width =
      R.integer.mtrl_switch_track_viewport_width;

  public static int mtrl_tab_indicator_anim_duration_ms =
      R.integer.mtrl_tab_indicator_anim_duration_ms;

  /**
   * These three are resource IDs too, not the platform's View.GONE, View.INVISIBLE and
   * View.VISIBLE constants, so any use as a visibility needs the getInteger result, never the
   * field value.
   */
  public static int mtrl_view_gone = R.integer.mtrl_view_gone;

  public static int mtrl_view_invisible = R.integer.mtrl_view_invisible;

  public static int mtrl_view_visible = R.integer.mtrl_view_visible;

  /**
   * The app-specific names that follow are used as they stand; what they mean is set by the
   * resource values and by the code that reads them, not by this class.
   */
  public static int multipleAppKabKotId = R.integer.multipleAppKabKotId;

  /**
   * Whoever reads the resolved number decides its unit; this field only locates the resource.
   */
  public static int network_request_timeout = R.integer.network_request_timeout;

  public static int show_password_duration = R.integer.show_password_duration;

  /**
   * Each _dev field is a distinct resource from its plain counterpart; this class does not choose
   * between them, so the caller decides which one to read.
   */
  public static int singleAppKabKotId = R.integer.singleAppKabKotId;

  public static int singleAppKabKotId_dev = R.integer.singleAppKabKotId_dev;

  public static int singleOPDId = R.integer.singleOPDId;

  public static int singleOPDId_dev = R.integer.singleOPDId_dev;

  public static int status_bar_notification_info_maxnum =
      R.integer.status_bar_notification_info_maxnum;
}
