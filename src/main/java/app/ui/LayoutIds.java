/*
 * Holds static copies of layout resource identifiers taken from R.layout, one field per layout, so
 * other classes can name layouts through this single type. Each value is an ID to pass to
 * inflation or content-setting calls, not a view or layout object. All values are assigned when
 * the class is initialized. The fields are not final, so reassigning one redirects every later
 * read of that field to a different layout.
 */
package app.ui;

/**
 * Abstract only so it cannot be created with new; it has no instance members.
 */
public abstract class LayoutIds {

  /**
   * Each field points at an R.layout constant, so removing or renaming a layout file removes that
   * constant, and the matching field stops compiling until it is removed or renamed along with the
   * file.
   */
  public static int abc_action_bar_title_item = R.layout.abc_action_bar_title_item;

  public static int abc_action_bar_up_container = R.layout.abc_action_bar_up_container;

  /**
   * Fields are kept in alphabetical order by name, which makes a missing entry easy to spot; a
   * second field with an existing name does not compile.
   */
  public static int abc_action_menu_item_layout = R.layout.abc_action_menu_item_layout;

  public static int abc_action_menu_layout = R.layout.abc_action_menu_layout;

  public static int abc_action_mode_bar = R.layout.abc_action_mode_bar;

  public static int abc_action_mode_close_item_material =
      R.layout.abc_action_mode_close_item_material;

  public static int abc_activity_chooser_view = R.layout.abc_activity_chooser_view;

  public static int abc_activity_chooser_view_list_item =
      R.layout.abc_activity_chooser_view_list_item;

  public static int abc_alert_dialog_button_bar_material =
      R.layout.abc_alert_dialog_button_bar_material;

  /**
   * The IDs are generated by the build and can change from one build to the next, so code should
   * keep reading these fields rather than store their numbers.
   */
  public static int abc_alert_dialog_material = R.layout.abc_alert_dialog_material;

  public static int abc_alert_dialog_title_material =
      R.layout.abc_alert_dialog_title_material;

  public static int abc_cascading_menu_item_layout =
      R.layout.abc_cascading_menu_item_layout;

  public static int abc_dialog_title_material = R.layout.abc_dialog_title_material;

  public static int abc_expanded_menu_layout = R.layout.abc_expanded_menu_layout;

  public static int abc_list_menu_item_checkbox = R.layout.abc_list_menu_item_checkbox;

  public static int abc_list_menu_item_icon = R.layout.abc_list_menu_item_icon;

  public static int abc_list_menu_item_layout = R.layout.abc_list_menu_item_layout;

  public static int abc_list_menu_item_radio = R.layout.abc_list_menu_item_radio;

  public static int abc_popup_menu_header_item_layout =
      R.layout.abc_popup_menu_header_item_layout;

  public static int abc_popup_menu_item_layout = R.layout.abc_popup_menu_item_layout;

  public static int abc_screen_content_include = R.layout.abc_screen_content_include;

  /**
   * The simple, overlay and toolbar screen layouts are three separate IDs; moving from one to
   * another means reading a different field, not changing a resource qualifier.
   */
  public static int abc_screen_simple = R.layout.abc_screen_simple;

  public static int abc_screen_simple_overlay_action_mode =
      R.layout.abc_screen_simple_overlay_action_mode;

  public static int abc_screen_toolbar = R.layout.abc_screen_toolbar;

  public static int abc_search_dropdown_item_icons_2line =
      R.layout.abc_search_dropdown_item_icons_2line;

  public static int abc_search_view = R.layout.abc_search_view;

  public static int abc_select_dialog_material = R.layout.abc_select_dialog_material;

  public static int abc_tooltip = R.layout.abc_tooltip;

  /**
   * base_toolbar, custom_dialog and the other unprefixed names that follow are plain IDs like the
   * rest; which screens inflate them is decided by their callers.
   */
  public static int base_toolbar = R.layout.base_toolbar;

  public static int custom_dialog = R.layout.custom_dialog;

  public static int design_bottom_navigation_item = R.layout.design_bottom_navigation_item;

  public static int design_bottom_sheet_dialog = R.layout.design_bottom_sheet_dialog;

  public static int design_layout_snackbar = R.layout.design_layout_snackbar;

  public static int design_layout_snackbar_include =
      R.layout.design_layout_snackbar_include;

  public static int design_layout_tab_icon = R.layout.design_layout_tab_icon;

  public static int design_layout_tab_text = R.layout.design_layout_tab_text;

  public static int design_menu_item_action_area = R.layout.design_menu_item_action_area;

  public static int design_navigation_item = R.layout.design_navigation_item;

  public static int design_navigation_item_header = R.layout.design_navigation_item_header;

  public static int design_navigation_item_separator =
      R.layout.design_navigation_item_separator;

  public static int design_navigation_item_subheader =
      R.layout.design_navigation_item_subheader;

  public static int design_navigation_menu = R.layout.design_navigation_menu;

  public static int design_navigation_menu_item = R.layout.design_navigation_menu_item;

  public static int design_text_input_end_icon = R.layout.design_text_input_end_icon;

  public static int design_text_input_start_icon = R.layout.design_text_input_start_icon;

  public static int dialog_fragment = R.layout.dialog_fragment;

  public static int ime_base_split_test_activity =
      R.layout.ime_base_split_test_activity;

  public static int ime_secondary_split_test_activity =
      R.layout.ime_secondary_split_test_activity;

  public static int item_spinner = R.layout.item_spinner;

  public static int layout_view_media = R.layout.layout_view_media;

  public static int loading_fragment = R.layout.loading_fragment;

  /**
   * The dialog, its actions and its title are three separate IDs here and for the mtrl_ set below;
   * a caller that moves from one set to the other has to change all three references.
   */
  public static int m3_alert_dialog = R.layout.m3_alert_dialog;

  public static int m3_alert_dialog_actions = R.layout.m3_alert_dialog_actions;

  public static int m3_alert_dialog_title = R.layout.m3_alert_dialog_title;

  public static int m3_auto_complete_simple_item = R.layout.m3_auto_complete_simple_item;

  public static int m3_side_sheet_dialog = R.layout.m3_side_sheet_dialog;

  public static int material_chip_input_combo = R.layout.material_chip_input_combo;

  public static int material_clock_display = R.layout.material_clock_display;

  public static int material_clock_display_divider =
      R.layout.material_clock_display_divider;

  public static int material_clock_period_toggle = R.layout.material_clock_period_toggle;

  /**
   * This landscape variant has its own field and therefore its own ID, so configuration qualifiers
   * do not choose it in place of material_clock_period_toggle; a caller must pick it explicitly.
   */
  public static int material_clock_period_toggle_land =
      R.layout.material_clock_period_toggle_land;

  public static int material_clockface_textview = R.layout.material_clockface_textview;

  public static int material_clockface_view = R.layout.material_clockface_view;

  public static int material_radial_view_group = R.layout.material_radial_view_group;

  public static int material_textinput_timepicker =
      R.layout.material_textinput_timepicker;

  public static int material_time_chip = R.layout.material_time_chip;

  public static int material_time_input = R.layout.material_time_input;

  public static int material_timepicker = R.layout.material_timepicker;

  public static int material_timepicker_dialog = R.layout.material_timepicker_dialog;

  public static int material_timepicker_textinput_display =
      R.layout.material_timepicker_textinput_display;

  public static int mtrl_alert_dialog = R.layout.mtrl_alert_dialog;

  public static int mtrl_alert_dialog_actions = R.layout.mtrl_alert_dialog_actions;

  public static int mtrl_alert_dialog_title = R.layout.mtrl_alert_dialog_title;

  public static int mtrl_alert_select_dialog_item =
      R.layout.mtrl_alert_select_dialog_item;

  public static int mtrl_alert_select_dialog_multichoice =
      R.layout.mtrl_alert_select_dialog_multichoice;

  public static int mtrl_alert_select_dialog_singlechoice =
      R.layout.mtrl_alert_select_dialog_singlechoice;

  public static int mtrl_auto_complete_simple_item =
      R.layout.mtrl_auto_complete_simple_item;

  /**
   * The day, month and year calendar layouts are each independent IDs; this class records no
   * relation between them, so any nesting or ordering is defined outside it.
   */
  public static int mtrl_calendar_day = R.layout.mtrl_calendar_day;

  public static int mtrl_calendar_day_of_week = R.layout.mtrl_calendar_day_of_week;

  public static int mtrl_calendar_days_of_week = R.layout.mtrl_calendar_days_of_week;

  public static int mtrl_calendar_horizontal = R.layout.mtrl_calendar_horizontal;

  public static int mtrl_calendar_month = R.layout.mtrl_calendar_month;

  public static int mtrl_calendar_month_labeled = R.layout.mtrl_calendar_month_labeled;

  public static int mtrl_calendar_month_navigation =
      R.layout.mtrl_calendar_month_navigation;

  public static int mtrl_calendar_months = R.layout.mtrl_calendar_months;

  public static int mtrl_calendar_vertical = R.layout.mtrl_calendar_vertical;

  public static int mtrl_calendar_year = R.layout.mtrl_calendar_year;

  public static int mtrl_layout_snackbar = R.layout.mtrl_layout_snackbar;

  public static int mtrl_layout_snackbar_include = R.layout.mtrl_layout_snackbar_include;

  public static int mtrl_navigation_rail_item = R.layout.mtrl_navigation_rail_item;

  /**
   * The picker pieces (actions, dialog, fullscreen, headers, text inputs) are listed one per
   * field; replacing one of them affects only the callers that read that specific field.
   */
  public static int mtrl_picker_actions = R.layout.mtrl_picker_actions;

  public static int mtrl_picker_dialog = R.layout.mtrl_picker_dialog;

  public static int mtrl_picker_fullscreen = R.layout.mtrl_picker_fullscreen;

  public static int mtrl_picker_header_dialog = R.layout.mtrl_picker_header_dialog;

  public static int mtrl_picker_header_fullscreen = R.layout.mtrl_picker_header_fullscreen;

  public static int mtrl_picker_header_selection_text =
      R.layout.mtrl_picker_header_selection_text;

  public static int mtrl_picker_header_title_text = R.layout.mtrl_picker_header_title_text;

  public static int mtrl_picker_header_toggle = R.layout.mtrl_picker_header_toggle;

  public static int mtrl_picker_text_input_date = R.layout.mtrl_picker_text_input_date;

  public static int mtrl_picker_text_input_date_range =
      R.layout.mtrl_picker_text_input_date_range;

  public static int mtrl_search_bar = R.layout.mtrl_search_bar;

  public static int mtrl_search_view = R.layout.mtrl_search_view;

  /**
   * Notification layouts are referenced by ID in the same way; a reassignment of one of these
   * fields takes effect only for notifications built after it.
   */
  public static int notification_action = R.layout.notification_action;

  public static int notification_action_tombstone = R.layout.notification_action_tombstone;

  public static int notification_media_action = R.layout.notification_media_action;

  public static int notification_media_cancel_action =
      R.layout.notification_media_cancel_action;

  public static int notification_template_big_media =
      R.layout.notification_template_big_media;

  public static int notification_template_big_media_custom =
      R.layout.notification_template_big_media_custom;

  public static int notification_template_big_media_narrow =
      R.layout.notification_template_big_media_narrow;

  public static int notification_template_big_media_narrow_custom =
      R.layout.notification_template_big_media_narrow_custom;

  public static int notification_template_custom_big =
      R.layout.notification_template_custom_big;

  public static int notification_template_icon_group =
      R.layout.notification_template_icon_group;

  public static int notification_template_lines_media =
      R.layout.notification_template_lines_media;

  public static int notification_template_media = R.layout.notification_template_media;

  public static int notification_template_media_custom =
      R.layout.notification_template_media_custom;

  public static int notification_template_part_chronometer =
      R.layout.notification_template_part_chronometer;

  public static int notification_template_part_time =
      R.layout.notification_template_part_time;

  /**
   * Item, multichoice and singlechoice rows are three separate IDs; nothing here ties them to a
   * selection mode, so the caller must pass the row that matches its list's choice mode.
   */
  public static int select_dialog_item_material = R.layout.select_dialog_item_material;

  public static int select_dialog_multichoice_material =
      R.layout.select_dialog_multichoice_material;

  public static int select_dialog_singlechoice_material =
      R.layout.select_dialog_singlechoice_material;

  /**
   * Class initialization runs every assignment above, so the first read of any field in this class
   * sets all of them at once.
   */
  public static int support_simple_spinner_dropdown_item =
      R.layout.support_simple_spinner_dropdown_item;
}
