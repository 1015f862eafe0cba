/*
 * Maps 847 names to distinct int values, so other code can refer to each number by a field name
 * instead of a literal. Every value begins with 0x7f06. The values rise in the same order as the
 * field names sort as text, from 0x7f060000 to 0x7f0604c2, with a few ranges skipped. The class
 * declares no methods, so its only state is these public static fields. None of them is final, so
 * a reader gets whatever value the field holds at run time, and any code can reassign one.
 */
package app.resources8;

/**
 * Being abstract, the class cannot be created with new ColorIds(). Java still gives it an implicit
 * public no-argument constructor, so a subclass can be declared, and a static field read through
 * that subclass's name resolves to the same field here. Reading any field, for example
 * ColorIds.transparent, first initializes this class, which runs all 847 initializers in
 * declaration order. Because no field is final, none is a constant expression. None can therefore
 * serve as a switch case label or an annotation element value, and code that branches on one has
 * to compare with == instead.
 */
public abstract class ColorIds {
  /**
   * The abc_ prefixed fields run without a break from 0x7f060000 to 0x7f060018, 25 values. Within
   * this group each name ending in _dark is followed directly by the same name ending in _light,
   * one higher: here 0x7f060000, then 0x7f060001.
   */
  public static int abc_background_cache_hint_selector_material_dark = 0x7f060000;

  public static int abc_background_cache_hint_selector_material_light = 0x7f060001;

  public static int abc_btn_colored_borderless_text_material = 0x7f060002;

  public static int abc_btn_colored_text_material = 0x7f060003;

  public static int abc_color_highlight_material = 0x7f060004;

  /**
   * A name sorts ahead of any longer name it begins, so the bare abc_decor_view_status_guard takes
   * 0x7f060005 and its _light form takes 0x7f060006. No _dark partner exists for this pair.
   */
  public static int abc_decor_view_status_guard = 0x7f060005;

  public static int abc_decor_view_status_guard_light = 0x7f060006;

  public static int abc_hint_foreground_material_dark = 0x7f060007;

  public static int abc_hint_foreground_material_light = 0x7f060008;

  public static int abc_primary_text_disable_only_material_dark = 0x7f060009;

  public static int abc_primary_text_disable_only_material_light = 0x7f06000a;

  public static int abc_primary_text_material_dark = 0x7f06000b;

  public static int abc_primary_text_material_light = 0x7f06000c;

  /**
   * Four abc_search_url_text fields occupy 0x7f06000d to 0x7f060010: the bare name first, then
   * _normal, _pressed and _selected in text order, each one more than the last.
   */
  public static int abc_search_url_text = 0x7f06000d;

  public static int abc_search_url_text_normal = 0x7f06000e;

  public static int abc_search_url_text_pressed = 0x7f06000f;

  public static int abc_search_url_text_selected = 0x7f060010;

  public static int abc_secondary_text_material_dark = 0x7f060011;

  public static int abc_secondary_text_material_light = 0x7f060012;

  /**
   * Six abc_tint_ fields, 0x7f060013 through 0x7f060018, close the abc_ run. The next name,
   * accent_material_dark, continues at 0x7f060019 with no gap, because the numbering follows name
   * order, not prefix.
   */
  public static int abc_tint_btn_checkable = 0x7f060013;

  public static int abc_tint_default = 0x7f060014;

  public static int abc_tint_edittext = 0x7f060015;

  public static int abc_tint_seek_thumb = 0x7f060016;

  public static int abc_tint_spinner = 0x7f060017;

  public static int abc_tint_switch_track = 0x7f060018;

  public static int accent_material_dark = 0x7f060019;

  public static int accent_material_light = 0x7f06001a;

  /**
   * The two androidx_core_ fields sit at 0x7f06001b and 0x7f06001c. Both end in _light, and
   * neither has a _dark partner in this class.
   */
  public static int androidx_core_ripple_material_light = 0x7f06001b;

  public static int androidx_core_secondary_text_default_material_light = 0x7f06001c;

  /**
   * Four background_ fields, 0x7f06001d to 0x7f060020. The floating pair comes before the plain
   * material pair because 'f' sorts before 'm'.
   */
  public static int background_floating_material_dark = 0x7f06001d;

  public static int background_floating_material_light = 0x7f06001e;

  public static int background_material_dark = 0x7f06001f;

  public static int background_material_light = 0x7f060020;

  /**
   * Nine black_ fields fill 0x7f060021 to 0x7f060029. Names sort as text, so black_5_20
   * (0x7f060026) falls between black_5 (0x7f060025) and black_6 (0x7f060027), and both transparent
   * names come after black_6. A number in the name is therefore not the offset from black_1.
   */
  public static int black_1 = 0x7f060021;

  public static int black_2 = 0x7f060022;

  public static int black_3 = 0x7f060023;

  public static int black_4 = 0x7f060024;

  public static int black_5 = 0x7f060025;

  public static int black_5_20 = 0x7f060026;

  public static int black_6 = 0x7f060027;

  public static int black_transparent = 0x7f060028;

  public static int black_transparent_2 = 0x7f060029;

  /**
   * The blue_ set starts at blue_0 rather than blue_1 and holds nine fields, 0x7f06002a through
   * 0x7f060032. blue_transparent comes last because letters sort after digits.
   */
  public static int blue_0 = 0x7f06002a;

  public static int blue_1 = 0x7f06002b;

  public static int blue_2 = 0x7f06002c;

  public static int blue_3 = 0x7f06002d;

  public static int blue_4 = 0x7f06002e;

  public static int blue_5 = 0x7f06002f;

  public static int blue_6 = 0x7f060030;

  public static int blue_7 = 0x7f060031;

  public static int blue_transparent = 0x7f060032;

  /**
   * bottom_navigation_color is a single field at 0x7f060033, between the blue_ and bright_ runs.
   */
  public static int bottom_navigation_color = 0x7f060033;

  /**
   * The six bright_foreground_ fields run 0x7f060034 to 0x7f060039 as three _dark/_light pairs,
   * ordered disabled, inverse, then material by the word after foreground.
   */
  public static int bright_foreground_disabled_material_dark = 0x7f060034;

  public static int bright_foreground_disabled_material_light = 0x7f060035;

  public static int bright_foreground_inverse_material_dark = 0x7f060036;

  public static int bright_foreground_inverse_material_light = 0x7f060037;

  public static int bright_foreground_material_dark = 0x7f060038;

  public static int bright_foreground_material_light = 0x7f060039;

  public static int button_material_dark = 0x7f06003a;

  public static int button_material_light = 0x7f06003b;

  /**
   * The call_notification_ pair sits at 0x7f06003c and 0x7f06003d; answer sorts before decline.
   */
  public static int call_notification_answer_color = 0x7f06003c;

  public static int call_notification_decline_color = 0x7f06003d;

  /**
   * Four cardview_ fields, 0x7f06003e to 0x7f060041. The two background names precede the two
   * shadow names, and shadow_end sorts before shadow_start.
   */
  public static int cardview_dark_background = 0x7f06003e;

  public static int cardview_light_background = 0x7f06003f;

  public static int cardview_shadow_end_color = 0x7f060040;

  public static int cardview_shadow_start_color = 0x7f060041;

  /**
   * Eleven common_ fields span 0x7f060042 to 0x7f06004c: a _dark base name followed by its
   * _default, _disabled, _focused and _pressed forms, the same five for _light, then a lone _tint.
   * Unlike earlier pairs, the _light base (0x7f060047) is five past the _dark base (0x7f060042),
   * because the four suffixed _dark names sort between them.
   */
  public static int common_google_signin_btn_text_dark = 0x7f060042;

  public static int common_google_signin_btn_text_dark_default = 0x7f060043;

  public static int common_google_signin_btn_text_dark_disabled = 0x7f060044;

  public static int common_google_signin_btn_text_dark_focused = 0x7f060045;

  public static int common_google_signin_btn_text_dark_pressed = 0x7f060046;

  public static int common_google_signin_btn_text_light = 0x7f060047;

  public static int common_google_signin_btn_text_light_default = 0x7f060048;

  public static int common_google_signin_btn_text_light_disabled = 0x7f060049;

  public static int common_google_signin_btn_text_light_focused = 0x7f06004a;

  public static int common_google_signin_btn_text_light_pressed = 0x7f06004b;

  public static int common_google_signin_btn_tint = 0x7f06004c;

  /**
   * The design_ names run unbroken from 0x7f06004d to 0x7f060072, 38 fields in all.
   */
  public static int design_bottom_navigation_shadow_color = 0x7f06004d;

  public static int design_box_stroke_color = 0x7f06004e;

  /**
   * Thirteen design_dark_default_color_ fields (0x7f06004f to 0x7f06005b) are matched name for
   * name by thirteen design_default_color_ fields (0x7f06005c to 0x7f060068) in the same suffix
   * order. Each pair therefore differs by 0xd: design_dark_default_color_primary is 0x7f060056 and
   * design_default_color_primary is 0x7f060063.
   */
  public static int design_dark_default_color_background = 0x7f06004f;

  public static int design_dark_default_color_error = 0x7f060050;

  public static int design_dark_default_color_on_background = 0x7f060051;

  public static int design_dark_default_color_on_error = 0x7f060052;

  public static int design_dark_default_color_on_primary = 0x7f060053;

  public static int design_dark_default_color_on_secondary = 0x7f060054;

  public static int design_dark_default_color_on_surface = 0x7f060055;

  public static int design_dark_default_color_primary = 0x7f060056;

  public static int design_dark_default_color_primary_dark = 0x7f060057;

  public static int design_dark_default_color_primary_variant = 0x7f060058;

  public static int design_dark_default_color_secondary = 0x7f060059;

  public static int design_dark_default_color_secondary_variant = 0x7f06005a;

  public static int design_dark_default_color_surface = 0x7f06005b;

  public static int design_default_color_background = 0x7f06005c;

  public static int design_default_color_error = 0x7f06005d;

  public static int design_default_color_on_background = 0x7f06005e;

  public static int design_default_color_on_error = 0x7f06005f;

  public static int design_default_color_on_primary = 0x7f060060;

  public static int design_default_color_on_secondary = 0x7f060061;

  public static int design_default_color_on_surface = 0x7f060062;

  public static int design_default_color_primary = 0x7f060063;

  public static int design_default_color_primary_dark = 0x7f060064;

  public static int design_default_color_primary_variant = 0x7f060065;

  public static int design_default_color_secondary = 0x7f060066;

  public static int design_default_color_secondary_variant = 0x7f060067;

  public static int design_default_color_surface = 0x7f060068;

  /**
   * design_error (0x7f060069) sorts before the seven design_fab_ fields (0x7f06006a to
   * 0x7f060070). Within those, shadow_end precedes shadow_mid and shadow_start, and stroke_end
   * precedes stroke_top.
   */
  public static int design_error = 0x7f060069;

  public static int design_fab_shadow_end_color = 0x7f06006a;

  public static int design_fab_shadow_mid_color = 0x7f06006b;

  public static int design_fab_shadow_start_color = 0x7f06006c;

  public static int design_fab_stroke_end_inner_color = 0x7f06006d;

  public static int design_fab_stroke_end_outer_color = 0x7f06006e;

  public static int design_fab_stroke_top_inner_color = 0x7f06006f;

  public static int design_fab_stroke_top_outer_color = 0x7f060070;

  public static int design_icon_tint = 0x7f060071;

  public static int design_snackbar_background_color = 0x7f060072;

  /**
   * Four dim_foreground_ fields, 0x7f060073 to 0x7f060076, as a disabled pair followed by a plain
   * pair.
   */
  public static int dim_foreground_disabled_material_dark = 0x7f060073;

  public static int dim_foreground_disabled_material_light = 0x7f060074;

  public static int dim_foreground_material_dark = 0x7f060075;

  public static int dim_foreground_material_light = 0x7f060076;

  /**
   * edittext_grey is a single field at 0x7f060077.
   */
  public static int edittext_grey = 0x7f060077;

  /**
   * error_color_material_dark and _light take 0x7f060078 and 0x7f060079. The next field,
   * foreground_material_dark, is 0x7f060082, so the eight values 0x7f06007a to 0x7f060081 belong
   * to no field in this class.
   */
  public static int error_color_material_dark = 0x7f060078;

  public static int error_color_material_light = 0x7f060079;

  public static int foreground_material_dark = 0x7f060082;

  /**
   * foreground_material_light is 0x7f060083 and green_1 is 0x7f060085, so 0x7f060084 is also left
   * without a field.
   */
  public static int foreground_material_light = 0x7f060083;

  /**
   * Six green_ fields, green_1 to green_6, at 0x7f060085 through 0x7f06008a.
   */
  public static int green_1 = 0x7f060085;

  public static int green_2 = 0x7f060086;

  public static int green_3 = 0x7f060087;

  public static int green_4 = 0x7f060088;

  public static int green_5 = 0x7f060089;

  public static int green_6 = 0x7f06008a;

  /**
   * grey_1 to grey_5 and grey_transparent take 0x7f06008b through 0x7f060090, continuing straight
   * on from green_6.
   */
  public static int grey_1 = 0x7f06008b;

  public static int grey_2 = 0x7f06008c;

  public static int grey_3 = 0x7f06008d;

  public static int grey_4 = 0x7f06008e;

  public static int grey_5 = 0x7f06008f;

  public static int grey_transparent = 0x7f060090;

  /**
   * The highlighted_text_material pair is at 0x7f060091 and 0x7f060092. The m3_ run that follows
   * opens at 0x7f060094, leaving 0x7f060093 with no field.
   */
  public static int highlighted_text_material_dark = 0x7f060091;

  public static int highlighted_text_material_light = 0x7f060092;

  /**
   * The m3_ prefixed fields extend from 0x7f060094 to 0x7f060246 with no further gap, 435 fields
   * in all.
   */
  public static int m3_appbar_overlay_color = 0x7f060094;

  public static int m3_assist_chip_icon_tint_color = 0x7f060095;

  public static int m3_assist_chip_stroke_color = 0x7f060096;

  public static int m3_bottom_sheet_drag_handle_color = 0x7f060097;

  /**
   * Among the m3_button_ names, m3_button_ripple_color (0x7f06009b) precedes
   * m3_button_ripple_color_selector (0x7f06009c), because a name sorts ahead of any longer name it
   * begins.
   */
  public static int m3_button_background_color_selector = 0x7f060098;

  public static int m3_button_foreground_color_selector = 0x7f060099;

  public static int m3_button_outline_color_selector = 0x7f06009a;

  public static int m3_button_ripple_color = 0x7f06009b;

  public static int m3_button_ripple_color_selector = 0x7f06009c;

  public static int m3_calendar_item_disabled_text = 0x7f06009d;

  public static int m3_calendar_item_stroke_color = 0x7f06009e;

  public static int m3_card_foreground_color = 0x7f06009f;

  public static int m3_card_ripple_color = 0x7f0600a0;

  public static int m3_card_stroke_color = 0x7f0600a1;

  /**
   * The checkbox, chip and later component names follow one another in plain text order. For
   * example, m3_chip_assist_text_color (0x7f0600a4) comes before m3_chip_background_color
   * (0x7f0600a5).
   */
  public static int m3_checkbox_button_icon_tint = 0x7f0600a2;

  public static int m3_checkbox_button_tint = 0x7f0600a3;

  public static int m3_chip_assist_text_color = 0x7f0600a4;

  public static int m3_chip_background_color = 0x7f0600a5;

  public static int m3_chip_ripple_color = 0x7f0600a6;

  public static int m3_chip_stroke_color = 0x7f0600a7;

  public static int m3_chip_text_color = 0x7f0600a8;

  /**
   * Five m3_dark_ fields (0x7f0600a9 to 0x7f0600ad) and five m3_dynamic_dark_ fields (0x7f0600b0
   * to 0x7f0600b4) use matching suffixes seven apart: m3_dark_highlighted_text is 0x7f0600ab and
   * m3_dynamic_dark_highlighted_text is 0x7f0600b2. The two m3_default_ fields at 0x7f0600ae and
   * 0x7f0600af sit between them because 'dark' < 'default' < 'dynamic'.
   */
  public static int m3_dark_default_color_primary_text = 0x7f0600a9;

  public static int m3_dark_default_color_secondary_text = 0x7f0600aa;

  public static int m3_dark_highlighted_text = 0x7f0600ab;

  public static int m3_dark_hint_foreground = 0x7f0600ac;

  public static int m3_dark_primary_text_disable_only = 0x7f0600ad;

  public static int m3_default_color_primary_text = 0x7f0600ae;

  public static int m3_default_color_secondary_text = 0x7f0600af;

  public static int m3_dynamic_dark_default_color_primary_text = 0x7f0600b0;

  public static int m3_dynamic_dark_default_color_secondary_text = 0x7f0600b1;

  public static int m3_dynamic_dark_highlighted_text = 0x7f0600b2;

  public static int m3_dynamic_dark_hint_foreground = 0x7f0600b3;

  public static int m3_dynamic_dark_primary_text_disable_only = 0x7f0600b4;

  /**
   * m3_dynamic_ without dark repeats the same five suffixes at 0x7f0600b5 to 0x7f0600b9. Their
   * plain m3_ counterparts are scattered by text order: m3_default_color_primary_text at
   * 0x7f0600ae, m3_highlighted_text at 0x7f0600c0, m3_hint_foreground at 0x7f0600c1 and
   * m3_primary_text_disable_only at 0x7f0600ce.
   */
  public static int m3_dynamic_default_color_primary_text = 0x7f0600b5;

  public static int m3_dynamic_default_color_secondary_text = 0x7f0600b6;

  public static int m3_dynamic_highlighted_text = 0x7f0600b7;

  public static int m3_dynamic_hint_foreground = 0x7f0600b8;

  public static int m3_dynamic_primary_text_disable_only = 0x7f0600b9;

  public static int m3_efab_ripple_color_selector = 0x7f0600ba;

  public static int m3_elevated_chip_background_color = 0x7f0600bb;

  public static int m3_fab_efab_background_color_selector = 0x7f0600bc;

  public static int m3_fab_efab_foreground_color_selector = 0x7f0600bd;

  public static int m3_fab_ripple_color_selector = 0x7f0600be;

  public static int m3_filled_icon_button_container_color_selector = 0x7f0600bf;

  public static int m3_highlighted_text = 0x7f0600c0;

  public static int m3_hint_foreground = 0x7f0600c1;

  public static int m3_icon_button_icon_color_selector = 0x7f0600c2;

  /**
   * The navigation names group by the word after m3_navigation_: bar at 0x7f0600c3 to 0x7f0600c5,
   * item at 0x7f0600c6 to 0x7f0600c9, and rail at 0x7f0600ca to 0x7f0600cc.
   */
  public static int m3_navigation_bar_item_with_indicator_icon_tint = 0x7f0600c3;

  public static int m3_navigation_bar_item_with_indicator_label_tint = 0x7f0600c4;

  public static int m3_navigation_bar_ripple_color_selector = 0x7f0600c5;

  public static int m3_navigation_item_background_color = 0x7f0600c6;

  public static int m3_navigation_item_icon_tint = 0x7f0600c7;

  public static int m3_navigation_item_ripple_color = 0x7f0600c8;

  public static int m3_navigation_item_text_color = 0x7f0600c9;

  public static int m3_navigation_rail_item_with_indicator_icon_tint = 0x7f0600ca;

  public static int m3_navigation_rail_item_with_indicator_label_tint = 0x7f0600cb;

  public static int m3_navigation_rail_ripple_color_selector = 0x7f0600cc;

  public static int m3_popupmenu_overlay_color = 0x7f0600cd;

  public static int m3_primary_text_disable_only = 0x7f0600ce;

  public static int m3_radiobutton_button_tint = 0x7f0600cf;

  public static int m3_radiobutton_ripple_tint = 0x7f0600d0;

  /**
   * m3_ref_palette_black (0x7f0600d1) and m3_ref_palette_white (0x7f060182) bracket the 176
   * numbered m3_ref_palette_ fields. Among the words after the prefix, black sorts first and white
   * sorts last.
   */
  public static int m3_ref_palette_black = 0x7f0600d1;

  /**
   * The 24 m3_ref_palette_dynamic_neutral fields run 0x7f0600d2 to 0x7f0600e9. Their number
   * suffixes are ordered as text, not as numbers: neutral100 (0x7f0600d4) comes right after
   * neutral10 (0x7f0600d3) and before neutral12 (0x7f0600d5). Locating an id from its suffix
   * therefore means counting positions in this list, not using numeric rank.
   */
  public static int m3_ref_palette_dynamic_neutral0 = 0x7f0600d2;

  public static int m3_ref_palette_dynamic_neutral10 = 0x7f0600d3;

  public static int m3_ref_palette_dynamic_neutral100 = 0x7f0600d4;

  public static int m3_ref_palette_dynamic_neutral12 = 0x7f0600d5;

  public static int m3_ref_palette_dynamic_neutral17 = 0x7f0600d6;

  public static int m3_ref_palette_dynamic_neutral20 = 0x7f0600d7;

  public static int m3_ref_palette_dynamic_neutral22 = 0x7f0600d8;

  public static int m3_ref_palette_dynamic_neutral24 = 0x7f0600d9;

  public static int m3_ref_palette_dynamic_neutral30 = 0x7f0600da;

  /**
   * For the same text ordering, neutral4 is 0x7f0600db, between neutral30 and neutral40, with '4'
   * sorting before '40' as a shorter prefix. Likewise neutral6 (0x7f0600de) lies between neutral50
   * and neutral60.
   */
  public static int m3_ref_palette_dynamic_neutral4 = 0x7f0600db;

  public static int m3_ref_palette_dynamic_neutral40 = 0x7f0600dc;

  public static int m3_ref_palette_dynamic_neutral50 = 0x7f0600dd;

  public static int m3_ref_palette_dynamic_neutral6 = 0x7f0600de;

  public static int m3_ref_palette_dynamic_neutral60 = 0x7f0600df;

  public static int m3_ref_palette_dynamic_neutral70 = 0x7f0600e0;

  public static int m3_ref_palette_dynamic_neutral80 = 0x7f0600e1;

  public static int m3_ref_palette_dynamic_neutral87 = 0x7f0600e2;

  public static int m3_ref_palette_dynamic_neutral90 = 0x7f0600e3;

  public static int m3_ref_palette_dynamic_neutral92 = 0x7f0600e4;

  public static int m3_ref_palette_dynamic_neutral94 = 0x7f0600e5;

  public static int m3_ref_palette_dynamic_neutral95 = 0x7f0600e6;

  public static int m3_ref_palette_dynamic_neutral96 = 0x7f0600e7;

  public static int m3_ref_palette_dynamic_neutral98 = 0x7f0600e8;

  public static int m3_ref_palette_dynamic_neutral99 = 0x7f0600e9;

  /**
   * Every dynamic_neutral_variant name sorts after dynamic_neutral99, because '_' is above any
   * digit. The set repeats all 24 suffixes in the same order at 0x7f0600ea to 0x7f060101, so each
   * is exactly 0x18 above its dynamic_neutral partner: neutral0 is 0x7f0600d2 and neutral_variant0
   * is 0x7f0600ea.
   */
  public static int m3_ref_palette_dynamic_neutral_variant0 = 0x7f0600ea;

  public static int m3_ref_palette_dynamic_neutral_variant10 = 0x7f0600eb;

  public static int m3_ref_palette_dynamic_neutral_variant100 = 0x7f0600ec;

  public static int m3_ref_palette_dynamic_neutral_variant12 = 0x7f0600ed;

  public static int m3_ref_palette_dynamic_neutral_variant17 = 0x7f0600ee;

  public static int m3_ref_palette_dynamic_neutral_variant20 = 0x7f0600ef;

  public static int m3_ref_palette_dynamic_neutral_variant22 = 0x7f0600f0;

  public static int m3_ref_palette_dynamic_neutral_variant24 = 0x7f0600f1;

  public static int m3_ref_palette_dynamic_neutral_variant30 = 0x7f0600f2;

  public static int m3_ref_palette_dynamic_neutral_variant4 = 0x7f0600f3;

  public static int m3_ref_palette_dynamic_neutral_variant40 = 0x7f0600f4;

  public static int m3_ref_palette_dynamic_neutral_variant50 = 0x7f0600f5;

  public static int m3_ref_palette_dynamic_neutral_variant6 = 0x7f0600f6;

  public static int m3_ref_palette_dynamic_neutral_variant60 = 0x7f0600f7;

  public static int m3_ref_palette_dynamic_neutral_variant70 = 0x7f0600f8;

  public static int m3_ref_palette_dynamic_neutral_variant80 = 0x7f0600f9;

  public static int m3_ref_palette_dynamic_neutral_variant87 = 0x7f0600fa;

  public static int m3_ref_palette_dynamic_neutral_variant90 = 0x7f0600fb;

  public static int m3_ref_palette_dynamic_neutral_variant92 = 0x7f0600fc;

  public static int m3_ref_palette_dynamic_neutral_variant94 = 0x7f0600fd;

  public static int m3_ref_palette_dynamic_neutral_variant95 = 0x7f0600fe;

  public static int m3_ref_palette_dynamic_neutral_variant96 = 0x7f0600ff;

  public static int m3_ref_palette_dynamic_neutral_variant98 = 0x7f060100;

  public static int m3_ref_palette_dynamic_neutral_variant99 = 0x7f060101;

  /**
   * The dynamic primary, secondary and tertiary sets have 13 suffixes each: 0, 10, 100, 20 through
   * 90, 95 and 99. They follow one another at a stride of 13, so dynamic_primary40 is 0x7f060107,
   * dynamic_secondary40 is 0x7f060114 and dynamic_tertiary40 is 0x7f060121.
   */
  public static int m3_ref_palette_dynamic_primary0 = 0x7f060102;

  public static int m3_ref_palette_dynamic_primary10 = 0x7f060103;

  public static int m3_ref_palette_dynamic_primary100 = 0x7f060104;

  public static int m3_ref_palette_dynamic_primary20 = 0x7f060105;

  public static int m3_ref_palette_dynamic_primary30 = 0x7f060106;

  public static int m3_ref_palette_dynamic_primary40 = 0x7f060107;

  public static int m3_ref_palette_dynamic_primary50 = 0x7f060108;

  public static int m3_ref_palette_dynamic_primary60 = 0x7f060109;

  public static int m3_ref_palette_dynamic_primary70 = 0x7f06010a;

  public static int m3_ref_palette_dynamic_primary80 = 0x7f06010b;

  public static int m3_ref_palette_dynamic_primary90 = 0x7f06010c;

  public static int m3_ref_palette_dynamic_primary95 = 0x7f06010d;

  public static int m3_ref_palette_dynamic_primary99 = 0x7f06010e;

  public static int m3_ref_palette_dynamic_secondary0 = 0x7f06010f;

  public static int m3_ref_palette_dynamic_secondary10 = 0x7f060110;

  public static int m3_ref_palette_dynamic_secondary100 = 0x7f060111;

  public static int m3_ref_palette_dynamic_secondary20 = 0x7f060112;

  public static int m3_ref_palette_dynamic_secondary30 = 0x7f060113;

  public static int m3_ref_palette_dynamic_secondary40 = 0x7f060114;

  public static int m3_ref_palette_dynamic_secondary50 = 0x7f060115;

  public static int m3_ref_palette_dynamic_secondary60 = 0x7f060116;

  public static int m3_ref_palette_dynamic_secondary70 = 0x7f060117;

  public static int m3_ref_palette_dynamic_secondary80 = 0x7f060118;

  public static int m3_ref_palette_dynamic_secondary90 = 0x7f060119;

  public static int m3_ref_palette_dynamic_secondary95 = 0x7f06011a;

  public static int m3_ref_palette_dynamic_secondary99 = 0x7f06011b;

  public static int m3_ref_palette_dynamic_tertiary0 = 0x7f06011c;

  public static int m3_ref_palette_dynamic_tertiary10 = 0x7f06011d;

  public static int m3_ref_palette_dynamic_tertiary100 = 0x7f06011e;

  public static int m3_ref_palette_dynamic_tertiary20 = 0x7f06011f;

  public static int m3_ref_palette_dynamic_tertiary30 = 0x7f060120;

  public static int m3_ref_palette_dynamic_tertiary40 = 0x7f060121;

  public static int m3_ref_palette_dynamic_tertiary50 = 0x7f060122;

  public static int m3_ref_palette_dynamic_tertiary60 = 0x7f060123;

  public static int m3_ref_palette_dynamic_tertiary70 = 0x7f060124;

  public static int m3_ref_palette_dynamic_tertiary80 = 0x7f060125;

  public static int m3_ref_palette_dynamic_tertiary90 = 0x7f060126;

  public static int m3_ref_palette_dynamic_tertiary95 = 0x7f060127;

  public static int m3_ref_palette_dynamic_tertiary99 = 0x7f060128;

  /**
   * m3_ref_palette_error has the same 13 suffixes at 0x7f060129 to 0x7f060135. There is no dynamic
   * error set here, so error sorts directly after dynamic_tertiary99 at 0x7f060128.
   */
  public static int m3_ref_palette_error0 = 0x7f060129;

  public static int m3_ref_palette_error10 = 0x7f06012a;

  public static int m3_ref_palette_error100 = 0x7f06012b;

  public static int m3_ref_palette_error20 = 0x7f06012c;

  public static int m3_ref_palette_error30 = 0x7f06012d;

  public static int m3_ref_palette_error40 = 0x7f06012e;

  public static int m3_ref_palette_error50 = 0x7f06012f;

  public static int m3_ref_palette_error60 = 0x7f060130;

  public static int m3_ref_palette_error70 = 0x7f060131;

  public static int m3_ref_palette_error80 = 0x7f060132;

  public static int m3_ref_palette_error90 = 0x7f060133;

  public static int m3_ref_palette_error95 = 0x7f060134;

  public static int m3_ref_palette_error99 = 0x7f060135;

  /**
   * m3_ref_palette_neutral uses the same 24 suffixes as dynamic_neutral, offset by 0x64: neutral0
   * is 0x7f060136 against 0x7f0600d2, and neutral99 is 0x7f06014d against 0x7f0600e9.
   */
  public static int m3_ref_palette_neutral0 = 0x7f060136;

  public static int m3_ref_palette_neutral10 = 0x7f060137;

  public static int m3_ref_palette_neutral100 = 0x7f060138;

  public static int m3_ref_palette_neutral12 = 0x7f060139;

  public static int m3_ref_palette_neutral17 = 0x7f06013a;

  public static int m3_ref_palette_neutral20 = 0x7f06013b;

  public static int m3_ref_palette_neutral22 = 0x7f06013c;

  public static int m3_ref_palette_neutral24 = 0x7f06013d;

  public static int m3_ref_palette_neutral30 = 0x7f06013e;

  public static int m3_ref_palette_neutral4 = 0x7f06013f;

  public static int m3_ref_palette_neutral40 = 0x7f060140;

  public static int m3_ref_palette_neutral50 = 0x7f060141;

  public static int m3_ref_palette_neutral6 = 0x7f060142;

  public static int m3_ref_palette_neutral60 = 0x7f060143;

  public static int m3_ref_palette_neutral70 = 0x7f060144;

  public static int m3_ref_palette_neutral80 = 0x7f060145;

  public static int m3_ref_palette_neutral87 = 0x7f060146;

  public static int m3_ref_palette_neutral90 = 0x7f060147;

  public static int m3_ref_palette_neutral92 = 0x7f060148;

  public static int m3_ref_palette_neutral94 = 0x7f060149;

  public static int m3_ref_palette_neutral95 = 0x7f06014a;

  public static int m3_ref_palette_neutral96 = 0x7f06014b;

  public static int m3_ref_palette_neutral98 = 0x7f06014c;

  public static int m3_ref_palette_neutral99 = 0x7f06014d;

  /**
   * m3_ref_palette_neutral_variant has only the 13 shorter suffixes (0x7f06014e to 0x7f06015a),
   * whereas dynamic_neutral_variant has 24. So no neutral_variant field exists here for 12, 17,
   * 22, 24, 4, 6, 87, 92, 94, 96 or 98, and the fixed offset seen for neutral does not hold for
   * these.
   */
  public static int m3_ref_palette_neutral_variant0 = 0x7f06014e;

  public static int m3_ref_palette_neutral_variant10 = 0x7f06014f;

  public static int m3_ref_palette_neutral_variant100 = 0x7f060150;

  public static int m3_ref_palette_neutral_variant20 = 0x7f060151;

  public static int m3_ref_palette_neutral_variant30 = 0x7f060152;

  public static int m3_ref_palette_neutral_variant40 = 0x7f060153;

  public static int m3_ref_palette_neutral_variant50 = 0x7f060154;

  public static int m3_ref_palette_neutral_variant60 = 0x7f060155;

  public static int m3_ref_palette_neutral_variant70 = 0x7f060156;

  public static int m3_ref_palette_neutral_variant80 = 0x7f060157;

  public static int m3_ref_palette_neutral_variant90 = 0x7f060158;

  public static int m3_ref_palette_neutral_variant95 = 0x7f060159;

  public static int m3_ref_palette_neutral_variant99 = 0x7f06015a;

  /**
   * primary, secondary and tertiary under m3_ref_palette_ take 13 ids each at a stride of 13, from
   * 0x7f06015b to 0x7f060181. For example, primary0 is 0x7f06015b, secondary0 is 0x7f060168 and
   * tertiary0 is 0x7f060175.
   */
  public static int m3_ref_palette_primary0 = 0x7f06015b;

  public static int m3_ref_palette_primary10 = 0x7f06015c;

  public static int m3_ref_palette_primary100 = 0x7f06015d;

  public static int m3_ref_palette_primary20 = 0x7f06015e;

  public static int m3_ref_palette_primary30 = 0x7f06015f;

  public static int m3_ref_palette_primary40 = 0x7f060160;

  public static int m3_ref_palette_primary50 = 0x7f060161;

  public static int m3_ref_palette_primary60 = 0x7f060162;

  public static int m3_ref_palette_primary70 = 0x7f060163;

  public static int m3_ref_palette_primary80 = 0x7f060164;

  public static int m3_ref_palette_primary90 = 0x7f060165;

  public static int m3_ref_palette_primary95 = 0x7f060166;

  public static int m3_ref_palette_primary99 = 0x7f060167;

  public static int m3_ref_palette_secondary0 = 0x7f060168;

  public static int m3_ref_palette_secondary10 = 0x7f060169;

  public static int m3_ref_palette_secondary100 = 0x7f06016a;

  public static int m3_ref_palette_secondary20 = 0x7f06016b;

  public static int m3_ref_palette_secondary30 = 0x7f06016c;

  public static int m3_ref_palette_secondary40 = 0x7f06016d;

  public static int m3_ref_palette_secondary50 = 0x7f06016e;

  public static int m3_ref_palette_secondary60 = 0x7f06016f;

  public static int m3_ref_palette_secondary70 = 0x7f060170;

  public static int m3_ref_palette_secondary80 = 0x7f060171;

  public static int m3_ref_palette_secondary90 = 0x7f060172;

  public static int m3_ref_palette_secondary95 = 0x7f060173;

  public static int m3_ref_palette_secondary99 = 0x7f060174;

  public static int m3_ref_palette_tertiary0 = 0x7f060175;

  public static int m3_ref_palette_tertiary10 = 0x7f060176;

  public static int m3_ref_palette_tertiary100 = 0x7f060177;

  public static int m3_ref_palette_tertiary20 = 0x7f060178;

  public static int m3_ref_palette_tertiary30 = 0x7f060179;

  public static int m3_ref_palette_tertiary40 = 0x7f06017a;

  public static int m3_ref_palette_tertiary50 = 0x7f06017b;

  public static int m3_ref_palette_tertiary60 = 0x7f06017c;

  public static int m3_ref_palette_tertiary70 = 0x7f06017d;

  public static int m3_ref_palette_tertiary80 = 0x7f06017e;

  public static int m3_ref_palette_tertiary90 = 0x7f06017f;

  public static int m3_ref_palette_tertiary95 = 0x7f060180;

  public static int m3_ref_palette_tertiary99 = 0x7f060181;

  /**
   * white closes the palette at 0x7f060182. m3_selection_control_ripple_color_selector continues
   * at 0x7f060183 with no gap.
   */
  public static int m3_ref_palette_white = 0x7f060182;

  public static int m3_selection_control_ripple_color_selector = 0x7f060183;

  public static int m3_simple_item_ripple_color = 0x7f060184;

  /**
   * Each slider name with _legacy directly follows its base name: m3_slider_active_track_color
   * (0x7f060185) is followed by m3_slider_active_track_color_legacy (0x7f060186).
   * m3_slider_halo_color_legacy (0x7f060187) has no base form in this class.
   */
  public static int m3_slider_active_track_color = 0x7f060185;

  public static int m3_slider_active_track_color_legacy = 0x7f060186;

  public static int m3_slider_halo_color_legacy = 0x7f060187;

  public static int m3_slider_inactive_track_color = 0x7f060188;

  public static int m3_slider_inactive_track_color_legacy = 0x7f060189;

  public static int m3_slider_thumb_color = 0x7f06018a;

  public static int m3_slider_thumb_color_legacy = 0x7f06018b;

  /**
   * The two m3_switch_ fields, thumb then track, are 0x7f06018c and 0x7f06018d, just before the
   * m3_sys_color_ run.
   */
  public static int m3_switch_thumb_tint = 0x7f06018c;

  public static int m3_switch_track_tint = 0x7f06018d;

  /**
   * The 34 m3_sys_color_dark_ fields span 0x7f06018e to 0x7f0601af. The same 34 suffixes recur in
   * the same order for m3_sys_color_dynamic_dark_ (0x7f0601b0 to 0x7f0601d1),
   * m3_sys_color_dynamic_light_ (0x7f0601d2 to 0x7f0601f3) and m3_sys_color_light_ (0x7f060200 to
   * 0x7f060221).
   */
  public static int m3_sys_color_dark_background = 0x7f06018e;

  public static int m3_sys_color_dark_error = 0x7f06018f;

  public static int m3_sys_color_dark_error_container = 0x7f060190;

  public static int m3_sys_color_dark_inverse_on_surface = 0x7f060191;

  public static int m3_sys_color_dark_inverse_primary = 0x7f060192;

  public static int m3_sys_color_dark_inverse_surface = 0x7f060193;

  public static int m3_sys_color_dark_on_background = 0x7f060194;

  public static int m3_sys_color_dark_on_error = 0x7f060195;

  public static int m3_sys_color_dark_on_error_container = 0x7f060196;

  public static int m3_sys_color_dark_on_primary = 0x7f060197;

  public static int m3_sys_color_dark_on_primary_container = 0x7f060198;

  public static int m3_sys_color_dark_on_secondary = 0x7f060199;

  public static int m3_sys_color_dark_on_secondary_container = 0x7f06019a;

  public static int m3_sys_color_dark_on_surface = 0x7f06019b;

  public static int m3_sys_color_dark_on_surface_variant = 0x7f06019c;

  public static int m3_sys_color_dark_on_tertiary = 0x7f06019d;

  public static int m3_sys_color_dark_on_tertiary_container = 0x7f06019e;

  public static int m3_sys_color_dark_outline = 0x7f06019f;

  public static int m3_sys_color_dark_outline_variant = 0x7f0601a0;

  public static int m3_sys_color_dark_primary = 0x7f0601a1;

  public static int m3_sys_color_dark_primary_container = 0x7f0601a2;

  public static int m3_sys_color_dark_secondary = 0x7f0601a3;

  public static int m3_sys_color_dark_secondary_container = 0x7f0601a4;

  /**
   * Within each 34-field set, the surface names follow text order: surface, surface_bright, the
   * five surface_container names, then surface_dim and surface_variant. For dark, surface is
   * 0x7f0601a5 and surface_variant is 0x7f0601ad.
   */
  public static int m3_sys_color_dark_surface = 0x7f0601a5;

  public static int m3_sys_color_dark_surface_bright = 0x7f0601a6;

  public static int m3_sys_color_dark_surface_container = 0x7f0601a7;

  public static int m3_sys_color_dark_surface_container_high = 0x7f0601a8;

  public static int m3_sys_color_dark_surface_container_highest = 0x7f0601a9;

  public static int m3_sys_color_dark_surface_container_low = 0x7f0601aa;

  public static int m3_sys_color_dark_surface_container_lowest = 0x7f0601ab;

  public static int m3_sys_color_dark_surface_dim = 0x7f0601ac;

  public static int m3_sys_color_dark_surface_variant = 0x7f0601ad;

  public static int m3_sys_color_dark_tertiary = 0x7f0601ae;

  public static int m3_sys_color_dark_tertiary_container = 0x7f0601af;

  /**
   * The dynamic_dark set sits one 34-field block after the dark set, so each suffix is 0x22
   * higher: m3_sys_color_dark_primary is 0x7f0601a1 and m3_sys_color_dynamic_dark_primary is
   * 0x7f0601c3.
   */
  public static int m3_sys_color_dynamic_dark_background = 0x7f0601b0;

  public static int m3_sys_color_dynamic_dark_error = 0x7f0601b1;

  public static int m3_sys_color_dynamic_dark_error_container = 0x7f0601b2;

  public static int m3_sys_color_dynamic_dark_inverse_on_surface = 0x7f0601b3;

  public static int m3_sys_color_dynamic_dark_inverse_primary = 0x7f0601b4;

  public static int m3_sys_color_dynamic_dark_inverse_surface = 0x7f0601b5;

  public static int m3_sys_color_dynamic_dark_on_background = 0x7f0601b6;

  public static int m3_sys_color_dynamic_dark_on_error = 0x7f0601b7;

  public static int m3_sys_color_dynamic_dark_on_error_container = 0x7f0601b8;

  public static int m3_sys_color_dynamic_dark_on_primary = 0x7f0601b9;

  public static int m3_sys_color_dynamic_dark_on_primary_container = 0x7f0601ba;

  public static int m3_sys_color_dynamic_dark_on_secondary = 0x7f0601bb;

  public static int m3_sys_color_dynamic_dark_on_secondary_container = 0x7f0601bc;

  public static int m3_sys_color_dynamic_dark_on_surface = 0x7f0601bd;

  public static int m3_sys_color_dynamic_dark_on_surface_variant = 0x7f0601be;

  public static int m3_sys_color_dynamic_dark_on_tertiary = 0x7f0601bf;

  public static int m3_sys_color_dynamic_dark_on_tertiary_container = 0x7f0601c0;

  public static int m3_sys_color_dynamic_dark_outline = 0x7f0601c1;

  public static int m3_sys_color_dynamic_dark_outline_variant = 0x7f0601c2;

  public static int m3_sys_color_dynamic_dark_primary = 0x7f0601c3;

  public static int m3_sys_color_dynamic_dark_primary_container = 0x7f0601c4;

  public static int m3_sys_color_dynamic_dark_secondary = 0x7f0601c5;

  public static int m3_sys_color_dynamic_dark_secondary_container = 0x7f0601c6;

  public static int m3_sys_color_dynamic_dark_surface = 0x7f0601c7;

  public static int m3_sys_color_dynamic_dark_surface_bright = 0x7f0601c8;

  public static int m3_sys_color_dynamic_dark_surface_container = 0x7f0601c9;

  public static int m3_sys_color_dynamic_dark_surface_container_high = 0x7f0601ca;

  public static int m3_sys_color_dynamic_dark_surface_container_highest = 0x7f0601cb;

  public static int m3_sys_color_dynamic_dark_surface_container_low = 0x7f0601cc;

  public static int m3_sys_color_dynamic_dark_surface_container_lowest = 0x7f0601cd;

  public static int m3_sys_color_dynamic_dark_surface_dim = 0x7f0601ce;

  public static int m3_sys_color_dynamic_dark_surface_variant = 0x7f0601cf;

  public static int m3_sys_color_dynamic_dark_tertiary = 0x7f0601d0;

  public static int m3_sys_color_dynamic_dark_tertiary_container = 0x7f0601d1;

  /**
   * dynamic_light follows dynamic_dark at the same stride of 0x22: dynamic_dark_primary is
   * 0x7f0601c3 and dynamic_light_primary is 0x7f0601e5.
   */
  public static int m3_sys_color_dynamic_light_background = 0x7f0601d2;

  public static int m3_sys_color_dynamic_light_error = 0x7f0601d3;

  public static int m3_sys_color_dynamic_light_error_container = 0x7f0601d4;

  public static int m3_sys_color_dynamic_light_inverse_on_surface = 0x7f0601d5;

  public static int m3_sys_color_dynamic_light_inverse_primary = 0x7f0601d6;

  public static int m3_sys_color_dynamic_light_inverse_surface = 0x7f0601d7;

  public static int m3_sys_color_dynamic_light_on_background = 0x7f0601d8;

  public static int m3_sys_color_dynamic_light_on_error = 0x7f0601d9;

  public static int m3_sys_color_dynamic_light_on_error_container = 0x7f0601da;

  public static int m3_sys_color_dynamic_light_on_primary = 0x7f0601db;

  public static int m3_sys_color_dynamic_light_on_primary_container = 0x7f0601dc;

  public static int m3_sys_color_dynamic_light_on_secondary = 0x7f0601dd;

  public static int m3_sys_color_dynamic_light_on_secondary_container = 0x7f0601de;

  public static int m3_sys_color_dynamic_light_on_surface = 0x7f0601df;

  public static int m3_sys_color_dynamic_light_on_surface_variant = 0x7f0601e0;

  public static int m3_sys_color_dynamic_light_on_tertiary = 0x7f0601e1;

  public static int m3_sys_color_dynamic_light_on_tertiary_container = 0x7f0601e2;

  public static int m3_sys_color_dynamic_light_outline = 0x7f0601e3;

  public static int m3_sys_color_dynamic_light_outline_variant = 0x7f0601e4;

  public static int m3_sys_color_dynamic_light_primary = 0x7f0601e5;

  public static int m3_sys_color_dynamic_light_primary_container = 0x7f0601e6;

  public static int m3_sys_color_dynamic_light_secondary = 0x7f0601e7;

  public static int m3_sys_color_dynamic_light_secondary_container = 0x7f0601e8;

  public static int m3_sys_color_dynamic_light_surface = 0x7f0601e9;

  public static int m3_sys_color_dynamic_light_surface_bright = 0x7f0601ea;

  public static int m3_sys_color_dynamic_light_surface_container = 0x7f0601eb;

  public static int m3_sys_color_dynamic_light_surface_container_high = 0x7f0601ec;

  public static int m3_sys_color_dynamic_light_surface_container_highest = 0x7f0601ed;

  public static int m3_sys_color_dynamic_light_surface_container_low = 0x7f0601ee;

  public static int m3_sys_color_dynamic_light_surface_container_lowest = 0x7f0601ef;

  public static int m3_sys_color_dynamic_light_surface_dim = 0x7f0601f0;

  public static int m3_sys_color_dynamic_light_surface_variant = 0x7f0601f1;

  public static int m3_sys_color_dynamic_light_tertiary = 0x7f0601f2;

  public static int m3_sys_color_dynamic_light_tertiary_container = 0x7f0601f3;

  /**
   * Twelve m3_sys_color_dynamic_ names without dark or light (0x7f0601f4 to 0x7f0601ff) follow
   * dynamic_light, because 'on_', 'primary_', 'secondary_' and 'tertiary_' all sort after
   * 'light_'.
   */
  public static int m3_sys_color_dynamic_on_primary_fixed = 0x7f0601f4;

  public static int m3_sys_color_dynamic_on_primary_fixed_variant = 0x7f0601f5;

  public static int m3_sys_color_dynamic_on_secondary_fixed = 0x7f0601f6;

  public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 0x7f0601f7;

  public static int m3_sys_color_dynamic_on_tertiary_fixed = 0x7f0601f8;

  public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 0x7f0601f9;

  public static int m3_sys_color_dynamic_primary_fixed = 0x7f0601fa;

  public static int m3_sys_color_dynamic_primary_fixed_dim = 0x7f0601fb;

  public static int m3_sys_color_dynamic_secondary_fixed = 0x7f0601fc;

  public static int m3_sys_color_dynamic_secondary_fixed_dim = 0x7f0601fd;

  public static int m3_sys_color_dynamic_tertiary_fixed = 0x7f0601fe;

  public static int m3_sys_color_dynamic_tertiary_fixed_dim = 0x7f0601ff;

  /**
   * m3_sys_color_light_ starts at 0x7f060200, right after those twelve. Its stride from
   * dynamic_light is therefore 34 + 12 = 46 (0x2e): dynamic_light_primary 0x7f0601e5 plus 0x2e
   * gives light_primary 0x7f060213. The light set sorts after the dynamic sets, while the dark set
   * sorts before them, because 'd' < 'dy' < 'l'.
   */
  public static int m3_sys_color_light_background = 0x7f060200;

  public static int m3_sys_color_light_error = 0x7f060201;

  public static int m3_sys_color_light_error_container = 0x7f060202;

  public static int m3_sys_color_light_inverse_on_surface = 0x7f060203;

  public static int m3_sys_color_light_inverse_primary = 0x7f060204;

  public static int m3_sys_color_light_inverse_surface = 0x7f060205;

  public static int m3_sys_color_light_on_background = 0x7f060206;

  public static int m3_sys_color_light_on_error = 0x7f060207;

  public static int m3_sys_color_light_on_error_container = 0x7f060208;

  public static int m3_sys_color_light_on_primary = 0x7f060209;

  public static int m3_sys_color_light_on_primary_container = 0x7f06020a;

  public static int m3_sys_color_light_on_secondary = 0x7f06020b;

  public static int m3_sys_color_light_on_secondary_container = 0x7f06020c;

  public static int m3_sys_color_light_on_surface = 0x7f06020d;

  public static int m3_sys_color_light_on_surface_variant = 0x7f06020e;

  public static int m3_sys_color_light_on_tertiary = 0x7f06020f;

  public static int m3_sys_color_light_on_tertiary_container = 0x7f060210;

  public static int m3_sys_color_light_outline = 0x7f060211;

  public static int m3_sys_color_light_outline_variant = 0x7f060212;

  public static int m3_sys_color_light_primary = 0x7f060213;

  public static int m3_sys_color_light_primary_container = 0x7f060214;

  public static int m3_sys_color_light_secondary = 0x7f060215;

  public static int m3_sys_color_light_secondary_container = 0x7f060216;

  public static int m3_sys_color_light_surface = 0x7f060217;

  public static int m3_sys_color_light_surface_bright = 0x7f060218;

  public static int m3_sys_color_light_surface_container = 0x7f060219;

  public static int m3_sys_color_light_surface_container_high = 0x7f06021a;

  public static int m3_sys_color_light_surface_container_highest = 0x7f06021b;

  public static int m3_sys_color_light_surface_container_low = 0x7f06021c;

  public static int m3_sys_color_light_surface_container_lowest = 0x7f06021d;

  public static int m3_sys_color_light_surface_dim = 0x7f06021e;

  public static int m3_sys_color_light_surface_variant = 0x7f06021f;

  public static int m3_sys_color_light_tertiary = 0x7f060220;

  public static int m3_sys_color_light_tertiary_container = 0x7f060221;

  /**
   * The twelve non-dynamic names ending in fixed, fixed_dim or fixed_variant (0x7f060222 to
   * 0x7f06022d) keep the same order as the dynamic twelve and lie 0x2e above them. For example,
   * m3_sys_color_dynamic_primary_fixed is 0x7f0601fa and m3_sys_color_primary_fixed is 0x7f060228.
   */
  public static int m3_sys_color_on_primary_fixed = 0x7f060222;

  public static int m3_sys_color_on_primary_fixed_variant = 0x7f060223;

  public static int m3_sys_color_on_secondary_fixed = 0x7f060224;

  public static int m3_sys_color_on_secondary_fixed_variant = 0x7f060225;

  public static int m3_sys_color_on_tertiary_fixed = 0x7f060226;

  public static int m3_sys_color_on_tertiary_fixed_variant = 0x7f060227;

  public static int m3_sys_color_primary_fixed = 0x7f060228;

  public static int m3_sys_color_primary_fixed_dim = 0x7f060229;

  public static int m3_sys_color_secondary_fixed = 0x7f06022a;

  public static int m3_sys_color_secondary_fixed_dim = 0x7f06022b;

  public static int m3_sys_color_tertiary_fixed = 0x7f06022c;

  public static int m3_sys_color_tertiary_fixed_dim = 0x7f06022d;

  /**
   * Each m3_tabs_ name is followed by its _secondary form, one higher. For example,
   * m3_tabs_icon_color is 0x7f06022e and m3_tabs_icon_color_secondary is 0x7f06022f.
   */
  public static int m3_tabs_icon_color = 0x7f06022e;

  public static int m3_tabs_icon_color_secondary = 0x7f06022f;

  public static int m3_tabs_ripple_color = 0x7f060230;

  public static int m3_tabs_ripple_color_secondary = 0x7f060231;

  public static int m3_tabs_text_color = 0x7f060232;

  public static int m3_tabs_text_color_secondary = 0x7f060233;

  public static int m3_text_button_background_color_selector = 0x7f060234;

  public static int m3_text_button_foreground_color_selector = 0x7f060235;

  public static int m3_text_button_ripple_color_selector = 0x7f060236;

  /**
   * Five m3_textfield_ fields, 0x7f060237 to 0x7f06023b, in the order filled, indicator, input,
   * label and stroke.
   */
  public static int m3_textfield_filled_background_color = 0x7f060237;

  public static int m3_textfield_indicator_text_color = 0x7f060238;

  public static int m3_textfield_input_text_color = 0x7f060239;

  public static int m3_textfield_label_color = 0x7f06023a;

  public static int m3_textfield_stroke_color = 0x7f06023b;

  /**
   * Ten m3_timepicker_ fields, 0x7f06023c to 0x7f060245, grouped button, clock, display, secondary
   * and time by text order.
   */
  public static int m3_timepicker_button_background_color = 0x7f06023c;

  public static int m3_timepicker_button_ripple_color = 0x7f06023d;

  public static int m3_timepicker_button_text_color = 0x7f06023e;

  public static int m3_timepicker_clock_text_color = 0x7f06023f;

  public static int m3_timepicker_display_background_color = 0x7f060240;

  public static int m3_timepicker_display_ripple_color = 0x7f060241;

  public static int m3_timepicker_display_text_color = 0x7f060242;

  public static int m3_timepicker_secondary_text_button_ripple_color = 0x7f060243;

  public static int m3_timepicker_secondary_text_button_text_color = 0x7f060244;

  public static int m3_timepicker_time_input_stroke_color = 0x7f060245;

  /**
   * m3_tonal_button_ripple_color_selector at 0x7f060246 is the last m3_ field;
   * material_blue_grey_800 takes the next value.
   */
  public static int m3_tonal_button_ripple_color_selector = 0x7f060246;

  /**
   * The material_ prefixed fields run from 0x7f060247 to 0x7f0602ea with no gap, 164 fields in
   * all.
   */
  public static int material_blue_grey_800 = 0x7f060247;

  public static int material_blue_grey_900 = 0x7f060248;

  public static int material_blue_grey_950 = 0x7f060249;

  public static int material_cursor_color = 0x7f06024a;

  public static int material_deep_teal_200 = 0x7f06024b;

  public static int material_deep_teal_500 = 0x7f06024c;

  public static int material_divider_color = 0x7f06024d;

  /**
   * Eight material_dynamic_color_ fields hold dark and then light forms of the same four error
   * suffixes, 0x7f06024e to 0x7f060255, so each light field is four above its dark partner.
   */
  public static int material_dynamic_color_dark_error = 0x7f06024e;

  public static int material_dynamic_color_dark_error_container = 0x7f06024f;

  public static int material_dynamic_color_dark_on_error = 0x7f060250;

  public static int material_dynamic_color_dark_on_error_container = 0x7f060251;

  public static int material_dynamic_color_light_error = 0x7f060252;

  public static int material_dynamic_color_light_error_container = 0x7f060253;

  public static int material_dynamic_color_light_on_error = 0x7f060254;

  public static int material_dynamic_color_light_on_error_container = 0x7f060255;

  /**
   * Five 13-field sets with the suffixes 0, 10, 100, 20 through 90, 95 and 99 follow back to back
   * from 0x7f060256 to 0x7f060296: material_dynamic_neutral, neutral_variant, primary, secondary
   * and tertiary. Unlike m3_ref_palette_dynamic_neutral, the neutral set here has only 13 members,
   * so names such as material_dynamic_neutral12 do not exist.
   */
  public static int material_dynamic_neutral0 = 0x7f060256;

  public static int material_dynamic_neutral10 = 0x7f060257;

  public static int material_dynamic_neutral100 = 0x7f060258;

  public static int material_dynamic_neutral20 = 0x7f060259;

  public static int material_dynamic_neutral30 = 0x7f06025a;

  public static int material_dynamic_neutral40 = 0x7f06025b;

  public static int material_dynamic_neutral50 = 0x7f06025c;

  public static int material_dynamic_neutral60 = 0x7f06025d;

  public static int material_dynamic_neutral70 = 0x7f06025e;

  public static int material_dynamic_neutral80 = 0x7f06025f;

  public static int material_dynamic_neutral90 = 0x7f060260;

  public static int material_dynamic_neutral95 = 0x7f060261;

  public static int material_dynamic_neutral99 = 0x7f060262;

  public static int material_dynamic_neutral_variant0 = 0x7f060263;

  public static int material_dynamic_neutral_variant10 = 0x7f060264;

  public static int material_dynamic_neutral_variant100 = 0x7f060265;

  public static int material_dynamic_neutral_variant20 = 0x7f060266;

  public static int material_dynamic_neutral_variant30 = 0x7f060267;

  public static int material_dynamic_neutral_variant40 = 0x7f060268;

  public static int material_dynamic_neutral_variant50 = 0x7f060269;

  public static int material_dynamic_neutral_variant60 = 0x7f06026a;

  public static int material_dynamic_neutral_variant70 = 0x7f06026b;

  public static int material_dynamic_neutral_variant80 = 0x7f06026c;

  public static int material_dynamic_neutral_variant90 = 0x7f06026d;

  public static int material_dynamic_neutral_variant95 = 0x7f06026e;

  public static int material_dynamic_neutral_variant99 = 0x7f06026f;

  public static int material_dynamic_primary0 = 0x7f060270;

  public static int material_dynamic_primary10 = 0x7f060271;

  public static int material_dynamic_primary100 = 0x7f060272;

  public static int material_dynamic_primary20 = 0x7f060273;

  public static int material_dynamic_primary30 = 0x7f060274;

  public static int material_dynamic_primary40 = 0x7f060275;

  public static int material_dynamic_primary50 = 0x7f060276;

  public static int material_dynamic_primary60 = 0x7f060277;

  public static int material_dynamic_primary70 = 0x7f060278;

  public static int material_dynamic_primary80 = 0x7f060279;

  public static int material_dynamic_primary90 = 0x7f06027a;

  public static int material_dynamic_primary95 = 0x7f06027b;

  public static int material_dynamic_primary99 = 0x7f06027c;

  public static int material_dynamic_secondary0 = 0x7f06027d;

  public static int material_dynamic_secondary10 = 0x7f06027e;

  public static int material_dynamic_secondary100 = 0x7f06027f;

  public static int material_dynamic_secondary20 = 0x7f060280;

  public static int material_dynamic_secondary30 = 0x7f060281;

  public static int material_dynamic_secondary40 = 0x7f060282;

  public static int material_dynamic_secondary50 = 0x7f060283;

  public static int material_dynamic_secondary60 = 0x7f060284;

  public static int material_dynamic_secondary70 = 0x7f060285;

  public static int material_dynamic_secondary80 = 0x7f060286;

  public static int material_dynamic_secondary90 = 0x7f060287;

  public static int material_dynamic_secondary95 = 0x7f060288;

  public static int material_dynamic_secondary99 = 0x7f060289;

  public static int material_dynamic_tertiary0 = 0x7f06028a;

  public static int material_dynamic_tertiary10 = 0x7f06028b;

  public static int material_dynamic_tertiary100 = 0x7f06028c;

  public static int material_dynamic_tertiary20 = 0x7f06028d;

  public static int material_dynamic_tertiary30 = 0x7f06028e;

  public static int material_dynamic_tertiary40 = 0x7f06028f;

  public static int material_dynamic_tertiary50 = 0x7f060290;

  public static int material_dynamic_tertiary60 = 0x7f060291;

  public static int material_dynamic_tertiary70 = 0x7f060292;

  public static int material_dynamic_tertiary80 = 0x7f060293;

  public static int material_dynamic_tertiary90 = 0x7f060294;

  public static int material_dynamic_tertiary95 = 0x7f060295;

  public static int material_dynamic_tertiary99 = 0x7f060296;

  /**
   * The material_grey_ suffixes sort as text: 100 (0x7f060297), 300, then 50 (0x7f060299), 600,
   * 800, 850 and 900.
   */
  public static int material_grey_100 = 0x7f060297;

  public static int material_grey_300 = 0x7f060298;

  public static int material_grey_50 = 0x7f060299;

  public static int material_grey_600 = 0x7f06029a;

  public static int material_grey_800 = 0x7f06029b;

  public static int material_grey_850 = 0x7f06029c;

  public static int material_grey_900 = 0x7f06029d;

  /**
   * Four material_harmonized_color_ fields, 0x7f06029e to 0x7f0602a1, using the same four error
   * suffixes as the material_dynamic_color_ groups.
   */
  public static int material_harmonized_color_error = 0x7f06029e;

  public static int material_harmonized_color_error_container = 0x7f06029f;

  public static int material_harmonized_color_on_error = 0x7f0602a0;

  public static int material_harmonized_color_on_error_container = 0x7f0602a1;

  /**
   * The material_on_ groups for background, primary and surface each have disabled,
   * emphasis_high_type and emphasis_medium, at 0x7f0602a2 to 0x7f0602aa.
   * material_on_surface_stroke (0x7f0602ab) has no counterpart in the other two groups.
   */
  public static int material_on_background_disabled = 0x7f0602a2;

  public static int material_on_background_emphasis_high_type = 0x7f0602a3;

  public static int material_on_background_emphasis_medium = 0x7f0602a4;

  public static int material_on_primary_disabled = 0x7f0602a5;

  public static int material_on_primary_emphasis_high_type = 0x7f0602a6;

  public static int material_on_primary_emphasis_medium = 0x7f0602a7;

  public static int material_on_surface_disabled = 0x7f0602a8;

  public static int material_on_surface_emphasis_high_type = 0x7f0602a9;

  public static int material_on_surface_emphasis_medium = 0x7f0602aa;

  public static int material_on_surface_stroke = 0x7f0602ab;

  /**
   * The 52 material_personalized fields span 0x7f0602ac to 0x7f0602df. The two names with a double
   * underscore come first, because '_' sorts before the 'c' of color.
   */
  public static int material_personalized__highlighted_text = 0x7f0602ac;

  public static int material_personalized__highlighted_text_inverse = 0x7f0602ad;

  public static int material_personalized_color_background = 0x7f0602ae;

  public static int material_personalized_color_control_activated = 0x7f0602af;

  public static int material_personalized_color_control_highlight = 0x7f0602b0;

  public static int material_personalized_color_control_normal = 0x7f0602b1;

  public static int material_personalized_color_error = 0x7f0602b2;

  public static int material_personalized_color_error_container = 0x7f0602b3;

  public static int material_personalized_color_on_background = 0x7f0602b4;

  public static int material_personalized_color_on_error = 0x7f0602b5;

  public static int material_personalized_color_on_error_container = 0x7f0602b6;

  public static int material_personalized_color_on_primary = 0x7f0602b7;

  public static int material_personalized_color_on_primary_container = 0x7f0602b8;

  public static int material_personalized_color_on_secondary = 0x7f0602b9;

  public static int material_personalized_color_on_secondary_container = 0x7f0602ba;

  public static int material_personalized_color_on_surface = 0x7f0602bb;

  public static int material_personalized_color_on_surface_inverse = 0x7f0602bc;

  public static int material_personalized_color_on_surface_variant = 0x7f0602bd;

  public static int material_personalized_color_on_tertiary = 0x7f0602be;

  public static int material_personalized_color_on_tertiary_container = 0x7f0602bf;

  public static int material_personalized_color_outline = 0x7f0602c0;

  public static int material_personalized_color_outline_variant = 0x7f0602c1;

  public static int material_personalized_color_primary = 0x7f0602c2;

  public static int material_personalized_color_primary_container = 0x7f0602c3;

  public static int material_personalized_color_primary_inverse = 0x7f0602c4;

  /**
   * primary_text and primary_text_inverse follow primary_inverse, because 'i' sorts before 't'.
   * Likewise, secondary_text follows secondary_container.
   */
  public static int material_personalized_color_primary_text = 0x7f0602c5;

  public static int material_personalized_color_primary_text_inverse = 0x7f0602c6;

  public static int material_personalized_color_secondary = 0x7f0602c7;

  public static int material_personalized_color_secondary_container = 0x7f0602c8;

  public static int material_personalized_color_secondary_text = 0x7f0602c9;

  public static int material_personalized_color_secondary_text_inverse = 0x7f0602ca;

  public static int material_personalized_color_surface = 0x7f0602cb;

  public static int material_personalized_color_surface_bright = 0x7f0602cc;

  public static int material_personalized_color_surface_container = 0x7f0602cd;

  public static int material_personalized_color_surface_container_high = 0x7f0602ce;

  public static int material_personalized_color_surface_container_highest = 0x7f0602cf;

  public static int material_personalized_color_surface_container_low = 0x7f0602d0;

  public static int material_personalized_color_surface_container_lowest = 0x7f0602d1;

  public static int material_personalized_color_surface_dim = 0x7f0602d2;

  public static int material_personalized_color_surface_inverse = 0x7f0602d3;

  public static int material_personalized_color_surface_variant = 0x7f0602d4;

  public static int material_personalized_color_tertiary = 0x7f0602d5;

  public static int material_personalized_color_tertiary_container = 0x7f0602d6;

  /**
   * The text_ names come after tertiary_container because 'x' sorts after 'r', and each longer
   * form follows the name it extends.
   */
  public static int material_personalized_color_text_hint_foreground_inverse = 0x7f0602d7;

  public static int material_personalized_color_text_primary_inverse = 0x7f0602d8;

  public static int material_personalized_color_text_primary_inverse_disable_only = 0x7f0602d9;

  public static int material_personalized_color_text_secondary_and_tertiary_inverse = 0x7f0602da;

  public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 0x7f0602db;

  /**
   * The last four personalized names drop the color_ word: hint_foreground,
   * hint_foreground_inverse, primary_inverse_text_disable_only and primary_text_disable_only, at
   * 0x7f0602dc to 0x7f0602df.
   */
  public static int material_personalized_hint_foreground = 0x7f0602dc;

  public static int material_personalized_hint_foreground_inverse = 0x7f0602dd;

  public static int material_personalized_primary_inverse_text_disable_only = 0x7f0602de;

  public static int material_personalized_primary_text_disable_only = 0x7f0602df;

  /**
   * Six material_slider_ fields, 0x7f0602e0 to 0x7f0602e5, ordered active tick marks, active
   * track, halo, inactive tick marks, inactive track and thumb.
   */
  public static int material_slider_active_tick_marks_color = 0x7f0602e0;

  public static int material_slider_active_track_color = 0x7f0602e1;

  public static int material_slider_halo_color = 0x7f0602e2;

  public static int material_slider_inactive_tick_marks_color = 0x7f0602e3;

  public static int material_slider_inactive_track_color = 0x7f0602e4;

  public static int material_slider_thumb_color = 0x7f0602e5;

  /**
   * Five material_timepicker_ fields end the material_ run at 0x7f0602ea.
   */
  public static int material_timepicker_button_background = 0x7f0602e6;

  public static int material_timepicker_button_stroke = 0x7f0602e7;

  public static int material_timepicker_clock_text_color = 0x7f0602e8;

  public static int material_timepicker_clockface = 0x7f0602e9;

  public static int material_timepicker_modebutton_tint = 0x7f0602ea;

  /**
   * The mtrl_ fields continue at 0x7f0602eb and end at 0x7f060321, 55 in all with no gap.
   */
  public static int mtrl_btn_bg_color_selector = 0x7f0602eb;

  public static int mtrl_btn_ripple_color = 0x7f0602ec;

  public static int mtrl_btn_stroke_color_selector = 0x7f0602ed;

  public static int mtrl_btn_text_btn_bg_color_selector = 0x7f0602ee;

  public static int mtrl_btn_text_btn_ripple_color = 0x7f0602ef;

  public static int mtrl_btn_text_color_disabled = 0x7f0602f0;

  public static int mtrl_btn_text_color_selector = 0x7f0602f1;

  public static int mtrl_btn_transparent_bg_color = 0x7f0602f2;

  public static int mtrl_calendar_item_stroke_color = 0x7f0602f3;

  public static int mtrl_calendar_selected_range = 0x7f0602f4;

  public static int mtrl_card_view_foreground = 0x7f0602f5;

  public static int mtrl_card_view_ripple = 0x7f0602f6;

  public static int mtrl_chip_background_color = 0x7f0602f7;

  public static int mtrl_chip_close_icon_tint = 0x7f0602f8;

  public static int mtrl_chip_surface_color = 0x7f0602f9;

  public static int mtrl_chip_text_color = 0x7f0602fa;

  /**
   * The three mtrl_choice_chip_ names follow the four mtrl_chip_ names, because 'h' sorts after
   * 'c'.
   */
  public static int mtrl_choice_chip_background_color = 0x7f0602fb;

  public static int mtrl_choice_chip_ripple_color = 0x7f0602fc;

  public static int mtrl_choice_chip_text_color = 0x7f0602fd;

  public static int mtrl_error = 0x7f0602fe;

  public static int mtrl_fab_bg_color_selector = 0x7f0602ff;

  public static int mtrl_fab_icon_text_color_selector = 0x7f060300;

  public static int mtrl_fab_ripple_color = 0x7f060301;

  public static int mtrl_filled_background_color = 0x7f060302;

  public static int mtrl_filled_icon_tint = 0x7f060303;

  public static int mtrl_filled_stroke_color = 0x7f060304;

  public static int mtrl_indicator_text_color = 0x7f060305;

  /**
   * Within mtrl_navigation_bar_, the colored forms precede the plain ones: colored_item_tint
   * (0x7f060306) comes before item_tint (0x7f060308).
   */
  public static int mtrl_navigation_bar_colored_item_tint = 0x7f060306;

  public static int mtrl_navigation_bar_colored_ripple_color = 0x7f060307;

  public static int mtrl_navigation_bar_item_tint = 0x7f060308;

  public static int mtrl_navigation_bar_ripple_color = 0x7f060309;

  public static int mtrl_navigation_item_background_color = 0x7f06030a;

  public static int mtrl_navigation_item_icon_tint = 0x7f06030b;

  public static int mtrl_navigation_item_text_color = 0x7f06030c;

  public static int mtrl_on_primary_text_btn_text_color_selector = 0x7f06030d;

  public static int mtrl_on_surface_ripple_color = 0x7f06030e;

  public static int mtrl_outlined_icon_tint = 0x7f06030f;

  public static int mtrl_outlined_stroke_color = 0x7f060310;

  public static int mtrl_popupmenu_overlay_color = 0x7f060311;

  public static int mtrl_scrim_color = 0x7f060312;

  /**
   * Four mtrl_switch_ fields, 0x7f060313 to 0x7f060316. thumb_icon_tint precedes thumb_tint, and
   * track_decoration_tint precedes track_tint.
   */
  public static int mtrl_switch_thumb_icon_tint = 0x7f060313;

  public static int mtrl_switch_thumb_tint = 0x7f060314;

  public static int mtrl_switch_track_decoration_tint = 0x7f060315;

  public static int mtrl_switch_track_tint = 0x7f060316;

  /**
   * mtrl_tabs_icon_color_selector_colored (0x7f060319) directly follows
   * mtrl_tabs_icon_color_selector (0x7f060318) as its longer form.
   */
  public static int mtrl_tabs_colored_ripple_color = 0x7f060317;

  public static int mtrl_tabs_icon_color_selector = 0x7f060318;

  public static int mtrl_tabs_icon_color_selector_colored = 0x7f060319;

  public static int mtrl_tabs_legacy_text_color_selector = 0x7f06031a;

  public static int mtrl_tabs_ripple_color = 0x7f06031b;

  public static int mtrl_text_btn_text_color_selector = 0x7f06031c;

  /**
   * Five mtrl_textinput_ fields close the mtrl_ run at 0x7f060321.
   */
  public static int mtrl_textinput_default_box_stroke_color = 0x7f06031d;

  public static int mtrl_textinput_disabled_color = 0x7f06031e;

  public static int mtrl_textinput_filled_box_default_background_color = 0x7f06031f;

  public static int mtrl_textinput_focused_box_stroke_color = 0x7f060320;

  public static int mtrl_textinput_hovered_box_stroke_color = 0x7f060321;

  /**
   * navi_1 takes 0x7f060322, directly after the last mtrl_ field.
   */
  public static int navi_1 = 0x7f060322;

  /**
   * Three notification_ fields, 0x7f060323 to 0x7f060325.
   */
  public static int notification_action_color_filter = 0x7f060323;

  public static int notification_icon_bg_color = 0x7f060324;

  public static int notification_material_background_media_default_color = 0x7f060325;

  /**
   * orange_1 is 0x7f060326 and primary_1 is 0x7f060338, so the 17 values 0x7f060327 to 0x7f060337
   * have no field in this class.
   */
  public static int orange_1 = 0x7f060326;

  /**
   * primary_1 to primary_6 occupy 0x7f060338 to 0x7f06033d. They come before the primary_dark_,
   * primary_material_ and primary_text_ pairs because digits sort before letters.
   */
  public static int primary_1 = 0x7f060338;

  public static int primary_2 = 0x7f060339;

  public static int primary_3 = 0x7f06033a;

  public static int primary_4 = 0x7f06033b;

  public static int primary_5 = 0x7f06033c;

  public static int primary_6 = 0x7f06033d;

  public static int primary_dark_material_dark = 0x7f06033e;

  public static int primary_dark_material_light = 0x7f06033f;

  public static int primary_material_dark = 0x7f060340;

  public static int primary_material_light = 0x7f060341;

  public static int primary_text_default_material_dark = 0x7f060342;

  public static int primary_text_default_material_light = 0x7f060343;

  public static int primary_text_disabled_material_dark = 0x7f060344;

  public static int primary_text_disabled_material_light = 0x7f060345;

  /**
   * purple_ has only the suffixes 1, 3 and 5, yet its values are consecutive, 0x7f060346 to
   * 0x7f060348. The suffix therefore does not give the offset: purple_5 is purple_1 plus 2.
   */
  public static int purple_1 = 0x7f060346;

  public static int purple_3 = 0x7f060347;

  public static int purple_5 = 0x7f060348;

  /**
   * red_1 is 0x7f0604a0, 0x158 past purple_5 at 0x7f060348, so the 343 values 0x7f060349 to
   * 0x7f06049f belong to no field in this class.
   */
  public static int red_1 = 0x7f0604a0;

  public static int red_2 = 0x7f0604a1;

  public static int red_3 = 0x7f0604a2;

  public static int red_4 = 0x7f0604a3;

  public static int red_5 = 0x7f0604a4;

  public static int red_transparent = 0x7f0604a5;

  /**
   * The ripple_material_ pair at 0x7f0604a6 and 0x7f0604a7 continues directly from
   * red_transparent.
   */
  public static int ripple_material_dark = 0x7f0604a6;

  public static int ripple_material_light = 0x7f0604a7;

  /**
   * Four secondary_text_ fields, 0x7f0604a8 to 0x7f0604ab, as a default pair followed by a
   * disabled pair.
   */
  public static int secondary_text_default_material_dark = 0x7f0604a8;

  public static int secondary_text_default_material_light = 0x7f0604a9;

  public static int secondary_text_disabled_material_dark = 0x7f0604aa;

  public static int secondary_text_disabled_material_light = 0x7f0604ab;

  /**
   * Six switch_thumb_ fields, 0x7f0604ac to 0x7f0604b1, as three _dark/_light pairs: disabled,
   * plain material and normal.
   */
  public static int switch_thumb_disabled_material_dark = 0x7f0604ac;

  public static int switch_thumb_disabled_material_light = 0x7f0604ad;

  public static int switch_thumb_material_dark = 0x7f0604ae;

  public static int switch_thumb_material_light = 0x7f0604af;

  public static int switch_thumb_normal_material_dark = 0x7f0604b0;

  public static int switch_thumb_normal_material_light = 0x7f0604b1;

  /**
   * tooltip_background_dark and _light take 0x7f0604b2 and 0x7f0604b3. transparent follows at
   * 0x7f0604b6, leaving 0x7f0604b4 and 0x7f0604b5 without a field.
   */
  public static int tooltip_background_dark = 0x7f0604b2;

  public static int tooltip_background_light = 0x7f0604b3;

  /**
   * transparent carries no other word, so it sorts between the tooltip_ and white_ names.
   */
  public static int transparent = 0x7f0604b6;

  /**
   * white_1 to white_4 and white_transparant run from 0x7f0604b7 to 0x7f0604bb.
   */
  public static int white_1 = 0x7f0604b7;

  public static int white_2 = 0x7f0604b8;

  public static int white_3 = 0x7f0604b9;

  public static int white_4 = 0x7f0604ba;

  public static int white_transparant = 0x7f0604bb;

  /**
   * yellow_1 to yellow_6 and yellow_transparent end the class at 0x7f0604bc to 0x7f0604c2.
   * 0x7f0604c2 is the highest value held by any field here.
   */
  public static int yellow_1 = 0x7f0604bc;

  public static int yellow_2 = 0x7f0604bd;

  public static int yellow_3 = 0x7f0604be;

  public static int yellow_4 = 0x7f0604bf;

  public static int yellow_5 = 0x7f0604c0;

  public static int yellow_6 = 0x7f0604c1;

  public static int yellow_transparent = 0x7f0604c2;
}
