/*
 * Holds 847 color resource ids as public static int fields on an abstract class, so callers write
 * ColorRes.some_name instead of a bare number. There are no methods; each field takes its value
 * from its own initializer when the class is initialized, and nothing is computed from another
 * field. The names are sorted in string order and the values rise with that order, from 2131099648
 * at the top to 2131100866 at the bottom. Because no field is final, none is a compile-time
 * constant, so each use reads the static field at run time and none can serve as a switch case
 * label.
 */
package app.resources4;

/* Color resource ids. */
public abstract class ColorRes {
    /**
     * Lowest value in the table. Every field below holds a larger value than the one above it, so
     * the range runs from 2131099648 to 2131100866. That is 1219 possible values, and 847 of them
     * are used here. In this opening run each next name is exactly one higher, so the light
     * variant on the next line is 2131099649.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static int abc_background_cache_hint_selector_material_light = 2131099649;
    public static int abc_btn_colored_borderless_text_material = 2131099650;
    public static int abc_btn_colored_text_material = 2131099651;
    /**
     * Each value is a literal and is not derived from the field's position. Moving or renaming a
     * line changes where it sorts but not the id it holds. A new entry needs a value that no field
     * here already uses.
     */
    public static int abc_color_highlight_material = 2131099652;
    public static int abc_decor_view_status_guard = 2131099653;
    /**
     * The guard pair shows the suffix rule used throughout: a bare name sorts before the same name
     * with a suffix. So abc_decor_view_status_guard (2131099653) comes just ahead of
     * abc_decor_view_status_guard_light (2131099654).
     */
    public static int abc_decor_view_status_guard_light = 2131099654;
    public static int abc_hint_foreground_material_dark = 2131099655;
    public static int abc_hint_foreground_material_light = 2131099656;
    public static int abc_primary_text_disable_only_material_dark = 2131099657;
    public static int abc_primary_text_disable_only_material_light = 2131099658;
    public static int abc_primary_text_material_dark = 2131099659;
    public static int abc_primary_text_material_light = 2131099660;
    /**
     * The same rule orders this group. The bare abc_search_url_text takes 2131099661, and its
     * _normal, _pressed and _selected forms follow at 2131099662, 2131099663 and 2131099664, in
     * letter order n < p < s.
     */
    public static int abc_search_url_text = 2131099661;
    public static int abc_search_url_text_normal = 2131099662;
    public static int abc_search_url_text_pressed = 2131099663;
    public static int abc_search_url_text_selected = 2131099664;
    public static int abc_secondary_text_material_dark = 2131099665;
    public static int abc_secondary_text_material_light = 2131099666;
    /**
     * The six tint names sort by their final word: btn_checkable, default, edittext, seek_thumb,
     * spinner, switch_track. They take 2131099667 through 2131099672 with no gap. The run closes
     * the abc group, whose last value is 2131099672.
     */
    public static int abc_tint_btn_checkable = 2131099667;
    public static int abc_tint_default = 2131099668;
    public static int abc_tint_edittext = 2131099669;
    public static int abc_tint_seek_thumb = 2131099670;
    public static int abc_tint_spinner = 2131099671;
    public static int abc_tint_switch_track = 2131099672;
    /**
     * In each dark/light pair the dark entry sorts first, because 'd' comes before 'l', and so it
     * holds the lower id. Here accent_material_dark is 2131099673 and accent_material_light is
     * 2131099674. The same ordering gives every _dark/_light pair below ids one apart, with dark
     * the lower.
     */
    public static int accent_material_dark = 2131099673;
    public static int accent_material_light = 2131099674;
    public static int androidx_core_ripple_material_light = 2131099675;
    public static int androidx_core_secondary_text_default_material_light = 2131099676;
    /**
     * Both background pairs keep that layout: background_floating_material_* (2131099677,
     * 2131099678) comes before background_material_* (2131099679, 2131099680), because "floating"
     * sorts before "material".
     */
    public static int background_floating_material_dark = 2131099677;
    public static int background_floating_material_light = 2131099678;
    public static int background_material_dark = 2131099679;
    public static int background_material_light = 2131099680;
    /**
     * black_5_20 sorts between black_5 and black_6 because black_5 is a prefix of it. As a result
     * black_5_20 holds 2131099686 and black_6 holds 2131099687, not 2131099686. The number in a
     * name therefore gives no fixed offset from black_1.
     */
    public static int black_1 = 2131099681;
    public static int black_2 = 2131099682;
    public static int black_3 = 2131099683;
    public static int black_4 = 2131099684;
    public static int black_5 = 2131099685;
    public static int black_5_20 = 2131099686;
    public static int black_6 = 2131099687;
    /**
     * Digits sort before letters, so the numbered black entries all come before black_transparent
     * (2131099688) and black_transparent_2 (2131099689). The suffixed _2 form follows its bare
     * name, as in the search group above.
     */
    public static int black_transparent = 2131099688;
    public static int black_transparent_2 = 2131099689;
    /**
     * The blue entries start at blue_0 rather than 1, so the numeral equals the offset from
     * blue_0: blue_0 is 2131099690 and blue_7 is 2131099697. blue_transparent follows at
     * 2131099698.
     */
    public static int blue_0 = 2131099690;
    public static int blue_1 = 2131099691;
    public static int blue_2 = 2131099692;
    public static int blue_3 = 2131099693;
    public static int blue_4 = 2131099694;
    public static int blue_5 = 2131099695;
    public static int blue_6 = 2131099696;
    public static int blue_7 = 2131099697;
    public static int blue_transparent = 2131099698;
    /**
     * bottom_navigation_color sorts after the blue entries ("bo" after "bl") and before the
     * bright_ group ("bo" before "br"), so it takes the single value 2131099699 between them.
     */
    public static int bottom_navigation_color = 2131099699;
    /**
     * The bright_foreground entries come in three dark/light pairs: disabled, inverse, then the
     * bare material form. "disabled" and "inverse" sort before "material", so
     * bright_foreground_material_dark is 2131099704, four above the disabled dark entry at
     * 2131099700.
     */
    public static int bright_foreground_disabled_material_dark = 2131099700;
    public static int bright_foreground_disabled_material_light = 2131099701;
    public static int bright_foreground_inverse_material_dark = 2131099702;
    public static int bright_foreground_inverse_material_light = 2131099703;
    public static int bright_foreground_material_dark = 2131099704;
    public static int bright_foreground_material_light = 2131099705;
    public static int button_material_dark = 2131099706;
    public static int button_material_light = 2131099707;
    /**
     * The answer and decline entries take 2131099708 and 2131099709 in letter order. The card view
     * entries follow, with the dark and light backgrounds ahead of the shadow colors.
     */
    public static int call_notification_answer_color = 2131099708;
    public static int call_notification_decline_color = 2131099709;
    public static int cardview_dark_background = 2131099710;
    public static int cardview_light_background = 2131099711;
    /**
     * The shadow pair sorts end before start ('e' before 's'), so cardview_shadow_end_color holds
     * the lower value, 2131099712. The order follows letters, not the order of the words' meaning.
     */
    public static int cardview_shadow_end_color = 2131099712;
    public static int cardview_shadow_start_color = 2131099713;
    /**
     * The bare common_google_signin_btn_text_dark (2131099714) comes before its four suffixed
     * forms: default, disabled, focused, pressed. The light set repeats that pattern five above,
     * so the light bare name is 2131099719. The tint entry ends the group at 2131099724.
     */
    public static int common_google_signin_btn_text_dark = 2131099714;
    public static int common_google_signin_btn_text_dark_default = 2131099715;
    public static int common_google_signin_btn_text_dark_disabled = 2131099716;
    public static int common_google_signin_btn_text_dark_focused = 2131099717;
    public static int common_google_signin_btn_text_dark_pressed = 2131099718;
    public static int common_google_signin_btn_text_light = 2131099719;
    public static int common_google_signin_btn_text_light_default = 2131099720;
    public static int common_google_signin_btn_text_light_disabled = 2131099721;
    public static int common_google_signin_btn_text_light_focused = 2131099722;
    public static int common_google_signin_btn_text_light_pressed = 2131099723;
    public static int common_google_signin_btn_tint = 2131099724;
    /**
     * "bot" sorts before "box" because 't' comes before 'x'. So
     * design_bottom_navigation_shadow_color holds 2131099725 and design_box_stroke_color holds
     * 2131099726.
     */
    public static int design_bottom_navigation_shadow_color = 2131099725;
    public static int design_box_stroke_color = 2131099726;
    /**
     * The design_dark_default block and the design_default block below each hold 13 entries with
     * the same suffixes in the same order. Each default entry is exactly 13 above its dark twin:
     * background is 2131099727 here and 2131099740 below, and error is 2131099728 against
     * 2131099741.
     */
    public static int design_dark_default_color_background = 2131099727;
    public static int design_dark_default_color_error = 2131099728;
    public static int design_dark_default_color_on_background = 2131099729;
    public static int design_dark_default_color_on_error = 2131099730;
    public static int design_dark_default_color_on_primary = 2131099731;
    public static int design_dark_default_color_on_secondary = 2131099732;
    public static int design_dark_default_color_on_surface = 2131099733;
    public static int design_dark_default_color_primary = 2131099734;
    /**
     * primary, primary_dark and primary_variant sort in that order because a bare name comes
     * before its suffixed forms and "dark" comes before "variant". Here that gives 2131099734,
     * 2131099735 and 2131099736.
     */
    public static int design_dark_default_color_primary_dark = 2131099735;
    public static int design_dark_default_color_primary_variant = 2131099736;
    public static int design_dark_default_color_secondary = 2131099737;
    public static int design_dark_default_color_secondary_variant = 2131099738;
    public static int design_dark_default_color_surface = 2131099739;
    /**
     * This is the first of the 13 design_default entries. Because "design_dark" sorts before
     * "design_default" ('a' before 'e'), the whole dark block comes first, and this block starts
     * at 2131099740.
     */
    public static int design_default_color_background = 2131099740;
    public static int design_default_color_error = 2131099741;
    public static int design_default_color_on_background = 2131099742;
    public static int design_default_color_on_error = 2131099743;
    public static int design_default_color_on_primary = 2131099744;
    public static int design_default_color_on_secondary = 2131099745;
    public static int design_default_color_on_surface = 2131099746;
    public static int design_default_color_primary = 2131099747;
    public static int design_default_color_primary_dark = 2131099748;
    public static int design_default_color_primary_variant = 2131099749;
    public static int design_default_color_secondary = 2131099750;
    public static int design_default_color_secondary_variant = 2131099751;
    public static int design_default_color_surface = 2131099752;
    /**
     * design_error sorts after every design_default entry ('e' after 'd') and before the fab
     * entries ('e' before 'f'). It takes 2131099753.
     */
    public static int design_error = 2131099753;
    /**
     * The three shadow entries are ordered end, mid, start, and the four stroke entries end_inner,
     * end_outer, top_inner, top_outer. That is letter order, not the order of any gradient they
     * may describe, so the ids run 2131099754 to 2131099760 in that sequence.
     */
    public static int design_fab_shadow_end_color = 2131099754;
    public static int design_fab_shadow_mid_color = 2131099755;
    public static int design_fab_shadow_start_color = 2131099756;
    public static int design_fab_stroke_end_inner_color = 2131099757;
    public static int design_fab_stroke_end_outer_color = 2131099758;
    public static int design_fab_stroke_top_inner_color = 2131099759;
    public static int design_fab_stroke_top_outer_color = 2131099760;
    public static int design_icon_tint = 2131099761;
    public static int design_snackbar_background_color = 2131099762;
    /**
     * The dim_foreground entries form two dark/light pairs, disabled first, at 2131099763 through
     * 2131099766. edittext_grey follows at 2131099767.
     */
    public static int dim_foreground_disabled_material_dark = 2131099763;
    public static int dim_foreground_disabled_material_light = 2131099764;
    public static int dim_foreground_material_dark = 2131099765;
    public static int dim_foreground_material_light = 2131099766;
    public static int edittext_grey = 2131099767;
    /**
     * The error_color pair holds 2131099768 and 2131099769. The next field is not one higher.
     */
    public static int error_color_material_dark = 2131099768;
    public static int error_color_material_light = 2131099769;
    /**
     * The value jumps by 9 here, from 2131099769 on the line above to 2131099778. Values
     * 2131099770 through 2131099777 are held by no field here, so code must not count rows to find
     * an id. Use the field by name.
     */
    public static int foreground_material_dark = 2131099778;
    public static int foreground_material_light = 2131099779;
    /**
     * This is another jump, by 2: foreground_material_light is 2131099779 and green_1 is
     * 2131099781, so 2131099780 is held by no field here. From green_1 through green_6 the step is
     * one again, ending at 2131099786.
     */
    public static int green_1 = 2131099781;
    public static int green_2 = 2131099782;
    public static int green_3 = 2131099783;
    public static int green_4 = 2131099784;
    public static int green_5 = 2131099785;
    public static int green_6 = 2131099786;
    /**
     * grey_1 through grey_5 run from 2131099787 to 2131099791. grey_transparent follows at
     * 2131099792 because digits sort before letters.
     */
    public static int grey_1 = 2131099787;
    public static int grey_2 = 2131099788;
    public static int grey_3 = 2131099789;
    public static int grey_4 = 2131099790;
    public static int grey_5 = 2131099791;
    public static int grey_transparent = 2131099792;
    /**
     * The highlighted_text pair takes 2131099793 and 2131099794, dark before light as elsewhere.
     */
    public static int highlighted_text_material_dark = 2131099793;
    public static int highlighted_text_material_light = 2131099794;
    /**
     * The m3_ group starts after a jump of 2, from 2131099794 to 2131099796. It runs in steps of
     * one until m3_tonal_button_ripple_color_selector at 2131100230, so position within this group
     * does give the offset: the nth m3_ entry is 2131099795 plus n.
     */
    public static int m3_appbar_overlay_color = 2131099796;
    public static int m3_assist_chip_icon_tint_color = 2131099797;
    public static int m3_assist_chip_stroke_color = 2131099798;
    public static int m3_bottom_sheet_drag_handle_color = 2131099799;
    public static int m3_button_background_color_selector = 2131099800;
    public static int m3_button_foreground_color_selector = 2131099801;
    public static int m3_button_outline_color_selector = 2131099802;
    /**
     * m3_button_ripple_color (2131099803) precedes m3_button_ripple_color_selector (2131099804) by
     * the prefix rule, while outline_color_selector sorts ahead of both ('o' before 'r').
     */
    public static int m3_button_ripple_color = 2131099803;
    public static int m3_button_ripple_color_selector = 2131099804;
    public static int m3_calendar_item_disabled_text = 2131099805;
    public static int m3_calendar_item_stroke_color = 2131099806;
    public static int m3_card_foreground_color = 2131099807;
    public static int m3_card_ripple_color = 2131099808;
    public static int m3_card_stroke_color = 2131099809;
    /**
     * button_icon_tint comes before button_tint because 'i' sorts before 't' at the point where
     * the two names differ. So the icon tint is 2131099810 and the plain tint is 2131099811.
     */
    public static int m3_checkbox_button_icon_tint = 2131099810;
    public static int m3_checkbox_button_tint = 2131099811;
    public static int m3_chip_assist_text_color = 2131099812;
    public static int m3_chip_background_color = 2131099813;
    public static int m3_chip_ripple_color = 2131099814;
    public static int m3_chip_stroke_color = 2131099815;
    public static int m3_chip_text_color = 2131099816;
    /**
     * These five m3_dark entries, 2131099817 to 2131099821, pair up with five m3_dynamic_dark
     * entries at 2131099824 to 2131099828. Each dynamic_dark twin is 7 higher, because two
     * m3_default entries sort between the two sets.
     */
    public static int m3_dark_default_color_primary_text = 2131099817;
    public static int m3_dark_default_color_secondary_text = 2131099818;
    public static int m3_dark_highlighted_text = 2131099819;
    public static int m3_dark_hint_foreground = 2131099820;
    public static int m3_dark_primary_text_disable_only = 2131099821;
    public static int m3_default_color_primary_text = 2131099822;
    public static int m3_default_color_secondary_text = 2131099823;
    /**
     * The m3_dynamic block mirrors the plain one above: five dark entries, two default entries,
     * then three more. m3_dynamic_dark_default_color_primary_text is 2131099824, 7 above its plain
     * twin at 2131099817.
     */
    public static int m3_dynamic_dark_default_color_primary_text = 2131099824;
    public static int m3_dynamic_dark_default_color_secondary_text = 2131099825;
    public static int m3_dynamic_dark_highlighted_text = 2131099826;
    public static int m3_dynamic_dark_hint_foreground = 2131099827;
    public static int m3_dynamic_dark_primary_text_disable_only = 2131099828;
    public static int m3_dynamic_default_color_primary_text = 2131099829;
    public static int m3_dynamic_default_color_secondary_text = 2131099830;
    public static int m3_dynamic_highlighted_text = 2131099831;
    public static int m3_dynamic_hint_foreground = 2131099832;
    public static int m3_dynamic_primary_text_disable_only = 2131099833;
    /**
     * "efab" sorts before "elevated" and before "fab", so m3_efab_ripple_color_selector
     * (2131099834) comes first. The two fab_efab selectors follow
     * m3_elevated_chip_background_color.
     */
    public static int m3_efab_ripple_color_selector = 2131099834;
    public static int m3_elevated_chip_background_color = 2131099835;
    public static int m3_fab_efab_background_color_selector = 2131099836;
    public static int m3_fab_efab_foreground_color_selector = 2131099837;
    public static int m3_fab_ripple_color_selector = 2131099838;
    public static int m3_filled_icon_button_container_color_selector = 2131099839;
    public static int m3_highlighted_text = 2131099840;
    public static int m3_hint_foreground = 2131099841;
    public static int m3_icon_button_icon_color_selector = 2131099842;
    /**
     * The navigation entries sort bar, item, rail. Within bar, "item_with_indicator" entries come
     * before "ripple". So the bar icon tint is 2131099843 and the rail ripple selector ends the
     * set at 2131099852.
     */
    public static int m3_navigation_bar_item_with_indicator_icon_tint = 2131099843;
    public static int m3_navigation_bar_item_with_indicator_label_tint = 2131099844;
    public static int m3_navigation_bar_ripple_color_selector = 2131099845;
    public static int m3_navigation_item_background_color = 2131099846;
    public static int m3_navigation_item_icon_tint = 2131099847;
    public static int m3_navigation_item_ripple_color = 2131099848;
    public static int m3_navigation_item_text_color = 2131099849;
    public static int m3_navigation_rail_item_with_indicator_icon_tint = 2131099850;
    public static int m3_navigation_rail_item_with_indicator_label_tint = 2131099851;
    public static int m3_navigation_rail_ripple_color_selector = 2131099852;
    public static int m3_popupmenu_overlay_color = 2131099853;
    public static int m3_primary_text_disable_only = 2131099854;
    public static int m3_radiobutton_button_tint = 2131099855;
    public static int m3_radiobutton_ripple_tint = 2131099856;
    /**
     * This is the first of the m3_ref_palette entries, which run from here to m3_ref_palette_white
     * at 2131100034. The sub-names sort black, dynamic_*, error, neutral, neutral_variant,
     * primary, secondary, tertiary, white, which is why black and white sit at opposite ends.
     */
    public static int m3_ref_palette_black = 2131099857;
    /**
     * The tone numbers sort as strings, not as numbers: neutral0, neutral10, neutral100, neutral12
     * and so on. So neutral100 (2131099860) sits between neutral10 (2131099859) and neutral12
     * (2131099861). neutral4 (2131099867) lands after neutral30 (2131099866) and before neutral40.
     * A larger tone does not mean a larger id.
     */
    public static int m3_ref_palette_dynamic_neutral0 = 2131099858;
    public static int m3_ref_palette_dynamic_neutral10 = 2131099859;
    public static int m3_ref_palette_dynamic_neutral100 = 2131099860;
    public static int m3_ref_palette_dynamic_neutral12 = 2131099861;
    public static int m3_ref_palette_dynamic_neutral17 = 2131099862;
    public static int m3_ref_palette_dynamic_neutral20 = 2131099863;
    public static int m3_ref_palette_dynamic_neutral22 = 2131099864;
    public static int m3_ref_palette_dynamic_neutral24 = 2131099865;
    public static int m3_ref_palette_dynamic_neutral30 = 2131099866;
    /**
     * neutral4 shows the string order at work. Its single digit sorts after every name starting
     * with "3", which puts it here at 2131099867, after neutral30.
     */
    public static int m3_ref_palette_dynamic_neutral4 = 2131099867;
    public static int m3_ref_palette_dynamic_neutral40 = 2131099868;
    public static int m3_ref_palette_dynamic_neutral50 = 2131099869;
    public static int m3_ref_palette_dynamic_neutral6 = 2131099870;
    public static int m3_ref_palette_dynamic_neutral60 = 2131099871;
    public static int m3_ref_palette_dynamic_neutral70 = 2131099872;
    public static int m3_ref_palette_dynamic_neutral80 = 2131099873;
    public static int m3_ref_palette_dynamic_neutral87 = 2131099874;
    public static int m3_ref_palette_dynamic_neutral90 = 2131099875;
    public static int m3_ref_palette_dynamic_neutral92 = 2131099876;
    public static int m3_ref_palette_dynamic_neutral94 = 2131099877;
    public static int m3_ref_palette_dynamic_neutral95 = 2131099878;
    public static int m3_ref_palette_dynamic_neutral96 = 2131099879;
    public static int m3_ref_palette_dynamic_neutral98 = 2131099880;
    public static int m3_ref_palette_dynamic_neutral99 = 2131099881;
    /**
     * This block has the same 24 tone suffixes as the dynamic neutral block, in the same order.
     * Each entry is exactly 24 above its neutral twin: neutral0 is 2131099858 and neutral_variant0
     * is 2131099882.
     */
    public static int m3_ref_palette_dynamic_neutral_variant0 = 2131099882;
    public static int m3_ref_palette_dynamic_neutral_variant10 = 2131099883;
    public static int m3_ref_palette_dynamic_neutral_variant100 = 2131099884;
    public static int m3_ref_palette_dynamic_neutral_variant12 = 2131099885;
    public static int m3_ref_palette_dynamic_neutral_variant17 = 2131099886;
    public static int m3_ref_palette_dynamic_neutral_variant20 = 2131099887;
    public static int m3_ref_palette_dynamic_neutral_variant22 = 2131099888;
    public static int m3_ref_palette_dynamic_neutral_variant24 = 2131099889;
    public static int m3_ref_palette_dynamic_neutral_variant30 = 2131099890;
    public static int m3_ref_palette_dynamic_neutral_variant4 = 2131099891;
    public static int m3_ref_palette_dynamic_neutral_variant40 = 2131099892;
    public static int m3_ref_palette_dynamic_neutral_variant50 = 2131099893;
    public static int m3_ref_palette_dynamic_neutral_variant6 = 2131099894;
    public static int m3_ref_palette_dynamic_neutral_variant60 = 2131099895;
    public static int m3_ref_palette_dynamic_neutral_variant70 = 2131099896;
    public static int m3_ref_palette_dynamic_neutral_variant80 = 2131099897;
    public static int m3_ref_palette_dynamic_neutral_variant87 = 2131099898;
    public static int m3_ref_palette_dynamic_neutral_variant90 = 2131099899;
    public static int m3_ref_palette_dynamic_neutral_variant92 = 2131099900;
    public static int m3_ref_palette_dynamic_neutral_variant94 = 2131099901;
    public static int m3_ref_palette_dynamic_neutral_variant95 = 2131099902;
    public static int m3_ref_palette_dynamic_neutral_variant96 = 2131099903;
    public static int m3_ref_palette_dynamic_neutral_variant98 = 2131099904;
    public static int m3_ref_palette_dynamic_neutral_variant99 = 2131099905;
    /**
     * The dynamic primary, secondary and tertiary blocks each hold 13 tones: 0, 10, 100, 20 up
     * through 90, then 95 and 99. Each block starts 13 above the last: primary0 is 2131099906,
     * secondary0 is 2131099919 and tertiary0 is 2131099932.
     */
    public static int m3_ref_palette_dynamic_primary0 = 2131099906;
    public static int m3_ref_palette_dynamic_primary10 = 2131099907;
    public static int m3_ref_palette_dynamic_primary100 = 2131099908;
    public static int m3_ref_palette_dynamic_primary20 = 2131099909;
    public static int m3_ref_palette_dynamic_primary30 = 2131099910;
    public static int m3_ref_palette_dynamic_primary40 = 2131099911;
    public static int m3_ref_palette_dynamic_primary50 = 2131099912;
    public static int m3_ref_palette_dynamic_primary60 = 2131099913;
    public static int m3_ref_palette_dynamic_primary70 = 2131099914;
    public static int m3_ref_palette_dynamic_primary80 = 2131099915;
    public static int m3_ref_palette_dynamic_primary90 = 2131099916;
    public static int m3_ref_palette_dynamic_primary95 = 2131099917;
    public static int m3_ref_palette_dynamic_primary99 = 2131099918;
    public static int m3_ref_palette_dynamic_secondary0 = 2131099919;
    public static int m3_ref_palette_dynamic_secondary10 = 2131099920;
    public static int m3_ref_palette_dynamic_secondary100 = 2131099921;
    public static int m3_ref_palette_dynamic_secondary20 = 2131099922;
    public static int m3_ref_palette_dynamic_secondary30 = 2131099923;
    public static int m3_ref_palette_dynamic_secondary40 = 2131099924;
    public static int m3_ref_palette_dynamic_secondary50 = 2131099925;
    public static int m3_ref_palette_dynamic_secondary60 = 2131099926;
    public static int m3_ref_palette_dynamic_secondary70 = 2131099927;
    public static int m3_ref_palette_dynamic_secondary80 = 2131099928;
    public static int m3_ref_palette_dynamic_secondary90 = 2131099929;
    public static int m3_ref_palette_dynamic_secondary95 = 2131099930;
    public static int m3_ref_palette_dynamic_secondary99 = 2131099931;
    public static int m3_ref_palette_dynamic_tertiary0 = 2131099932;
    public static int m3_ref_palette_dynamic_tertiary10 = 2131099933;
    public static int m3_ref_palette_dynamic_tertiary100 = 2131099934;
    public static int m3_ref_palette_dynamic_tertiary20 = 2131099935;
    public static int m3_ref_palette_dynamic_tertiary30 = 2131099936;
    public static int m3_ref_palette_dynamic_tertiary40 = 2131099937;
    public static int m3_ref_palette_dynamic_tertiary50 = 2131099938;
    public static int m3_ref_palette_dynamic_tertiary60 = 2131099939;
    public static int m3_ref_palette_dynamic_tertiary70 = 2131099940;
    public static int m3_ref_palette_dynamic_tertiary80 = 2131099941;
    public static int m3_ref_palette_dynamic_tertiary90 = 2131099942;
    public static int m3_ref_palette_dynamic_tertiary95 = 2131099943;
    public static int m3_ref_palette_dynamic_tertiary99 = 2131099944;
    /**
     * The error palette has the same 13 tones, from error0 at 2131099945 to error99 at 2131099957.
     * Because "error" sorts after "dynamic", these follow the dynamic tertiary block directly.
     */
    public static int m3_ref_palette_error0 = 2131099945;
    public static int m3_ref_palette_error10 = 2131099946;
    public static int m3_ref_palette_error100 = 2131099947;
    public static int m3_ref_palette_error20 = 2131099948;
    public static int m3_ref_palette_error30 = 2131099949;
    public static int m3_ref_palette_error40 = 2131099950;
    public static int m3_ref_palette_error50 = 2131099951;
    public static int m3_ref_palette_error60 = 2131099952;
    public static int m3_ref_palette_error70 = 2131099953;
    public static int m3_ref_palette_error80 = 2131099954;
    public static int m3_ref_palette_error90 = 2131099955;
    public static int m3_ref_palette_error95 = 2131099956;
    public static int m3_ref_palette_error99 = 2131099957;
    /**
     * The plain neutral block repeats the 24 tones of the dynamic neutral block, and each entry is
     * exactly 100 higher than its dynamic twin. neutral0 is 2131099958 against 2131099858, and
     * neutral99 is 2131099981 against 2131099881.
     */
    public static int m3_ref_palette_neutral0 = 2131099958;
    public static int m3_ref_palette_neutral10 = 2131099959;
    public static int m3_ref_palette_neutral100 = 2131099960;
    public static int m3_ref_palette_neutral12 = 2131099961;
    public static int m3_ref_palette_neutral17 = 2131099962;
    public static int m3_ref_palette_neutral20 = 2131099963;
    public static int m3_ref_palette_neutral22 = 2131099964;
    public static int m3_ref_palette_neutral24 = 2131099965;
    public static int m3_ref_palette_neutral30 = 2131099966;
    public static int m3_ref_palette_neutral4 = 2131099967;
    public static int m3_ref_palette_neutral40 = 2131099968;
    public static int m3_ref_palette_neutral50 = 2131099969;
    public static int m3_ref_palette_neutral6 = 2131099970;
    public static int m3_ref_palette_neutral60 = 2131099971;
    public static int m3_ref_palette_neutral70 = 2131099972;
    public static int m3_ref_palette_neutral80 = 2131099973;
    public static int m3_ref_palette_neutral87 = 2131099974;
    public static int m3_ref_palette_neutral90 = 2131099975;
    public static int m3_ref_palette_neutral92 = 2131099976;
    public static int m3_ref_palette_neutral94 = 2131099977;
    public static int m3_ref_palette_neutral95 = 2131099978;
    public static int m3_ref_palette_neutral96 = 2131099979;
    public static int m3_ref_palette_neutral98 = 2131099980;
    public static int m3_ref_palette_neutral99 = 2131099981;
    /**
     * Unlike the dynamic neutral variant block, this plain one holds only 13 tones, with no 12,
     * 17, 22, 24, 4, 6, 87, 92, 94, 96 or 98. So the fixed offset of 100 seen in the neutral pair
     * does not carry over between the two neutral_variant blocks.
     */
    public static int m3_ref_palette_neutral_variant0 = 2131099982;
    public static int m3_ref_palette_neutral_variant10 = 2131099983;
    public static int m3_ref_palette_neutral_variant100 = 2131099984;
    public static int m3_ref_palette_neutral_variant20 = 2131099985;
    public static int m3_ref_palette_neutral_variant30 = 2131099986;
    public static int m3_ref_palette_neutral_variant40 = 2131099987;
    public static int m3_ref_palette_neutral_variant50 = 2131099988;
    public static int m3_ref_palette_neutral_variant60 = 2131099989;
    public static int m3_ref_palette_neutral_variant70 = 2131099990;
    public static int m3_ref_palette_neutral_variant80 = 2131099991;
    public static int m3_ref_palette_neutral_variant90 = 2131099992;
    public static int m3_ref_palette_neutral_variant95 = 2131099993;
    public static int m3_ref_palette_neutral_variant99 = 2131099994;
    /**
     * The plain primary, secondary and tertiary blocks each hold the same 13 tones, starting at
     * 2131099995, 2131100008 and 2131100021. primary40 falls on 2131100000 only because of where
     * it sorts.
     */
    public static int m3_ref_palette_primary0 = 2131099995;
    public static int m3_ref_palette_primary10 = 2131099996;
    public static int m3_ref_palette_primary100 = 2131099997;
    public static int m3_ref_palette_primary20 = 2131099998;
    public static int m3_ref_palette_primary30 = 2131099999;
    public static int m3_ref_palette_primary40 = 2131100000;
    public static int m3_ref_palette_primary50 = 2131100001;
    public static int m3_ref_palette_primary60 = 2131100002;
    public static int m3_ref_palette_primary70 = 2131100003;
    public static int m3_ref_palette_primary80 = 2131100004;
    public static int m3_ref_palette_primary90 = 2131100005;
    public static int m3_ref_palette_primary95 = 2131100006;
    public static int m3_ref_palette_primary99 = 2131100007;
    public static int m3_ref_palette_secondary0 = 2131100008;
    public static int m3_ref_palette_secondary10 = 2131100009;
    public static int m3_ref_palette_secondary100 = 2131100010;
    public static int m3_ref_palette_secondary20 = 2131100011;
    public static int m3_ref_palette_secondary30 = 2131100012;
    public static int m3_ref_palette_secondary40 = 2131100013;
    public static int m3_ref_palette_secondary50 = 2131100014;
    public static int m3_ref_palette_secondary60 = 2131100015;
    public static int m3_ref_palette_secondary70 = 2131100016;
    public static int m3_ref_palette_secondary80 = 2131100017;
    public static int m3_ref_palette_secondary90 = 2131100018;
    public static int m3_ref_palette_secondary95 = 2131100019;
    public static int m3_ref_palette_secondary99 = 2131100020;
    public static int m3_ref_palette_tertiary0 = 2131100021;
    public static int m3_ref_palette_tertiary10 = 2131100022;
    public static int m3_ref_palette_tertiary100 = 2131100023;
    public static int m3_ref_palette_tertiary20 = 2131100024;
    public static int m3_ref_palette_tertiary30 = 2131100025;
    public static int m3_ref_palette_tertiary40 = 2131100026;
    public static int m3_ref_palette_tertiary50 = 2131100027;
    public static int m3_ref_palette_tertiary60 = 2131100028;
    public static int m3_ref_palette_tertiary70 = 2131100029;
    public static int m3_ref_palette_tertiary80 = 2131100030;
    public static int m3_ref_palette_tertiary90 = 2131100031;
    public static int m3_ref_palette_tertiary95 = 2131100032;
    public static int m3_ref_palette_tertiary99 = 2131100033;
    /**
     * m3_ref_palette_white closes the palette at 2131100034, since "white" sorts after "tertiary".
     * The selection control and slider entries follow in plain letter order.
     */
    public static int m3_ref_palette_white = 2131100034;
    public static int m3_selection_control_ripple_color_selector = 2131100035;
    public static int m3_simple_item_ripple_color = 2131100036;
    /**
     * Each slider entry with a _legacy suffix follows its bare form by the prefix rule, as with
     * active_track_color at 2131100037 and active_track_color_legacy at 2131100038.
     * halo_color_legacy (2131100039) has no bare twin, so the inactive pair comes right after it.
     */
    public static int m3_slider_active_track_color = 2131100037;
    public static int m3_slider_active_track_color_legacy = 2131100038;
    public static int m3_slider_halo_color_legacy = 2131100039;
    public static int m3_slider_inactive_track_color = 2131100040;
    public static int m3_slider_inactive_track_color_legacy = 2131100041;
    public static int m3_slider_thumb_color = 2131100042;
    public static int m3_slider_thumb_color_legacy = 2131100043;
    public static int m3_switch_thumb_tint = 2131100044;
    public static int m3_switch_track_tint = 2131100045;
    /**
     * The four full system color blocks, dark, dynamic_dark, dynamic_light and light, each hold 34
     * entries with matching suffixes. Across them, background is 2131100046, 2131100080,
     * 2131100114 and 2131100160. The last step is 46, not 34, because the 12 dynamic fixed entries
     * sort between dynamic_light and light.
     */
    public static int m3_sys_color_dark_background = 2131100046;
    public static int m3_sys_color_dark_error = 2131100047;
    public static int m3_sys_color_dark_error_container = 2131100048;
    /**
     * Within each 34-entry system block, the three inverse_ entries come after error_container and
     * before the on_ entries, because 'i' sorts before 'o'. Here that gives inverse_on_surface
     * 2131100049 and inverse_surface 2131100051.
     */
    public static int m3_sys_color_dark_inverse_on_surface = 2131100049;
    public static int m3_sys_color_dark_inverse_primary = 2131100050;
    public static int m3_sys_color_dark_inverse_surface = 2131100051;
    public static int m3_sys_color_dark_on_background = 2131100052;
    public static int m3_sys_color_dark_on_error = 2131100053;
    public static int m3_sys_color_dark_on_error_container = 2131100054;
    public static int m3_sys_color_dark_on_primary = 2131100055;
    public static int m3_sys_color_dark_on_primary_container = 2131100056;
    public static int m3_sys_color_dark_on_secondary = 2131100057;
    public static int m3_sys_color_dark_on_secondary_container = 2131100058;
    public static int m3_sys_color_dark_on_surface = 2131100059;
    public static int m3_sys_color_dark_on_surface_variant = 2131100060;
    public static int m3_sys_color_dark_on_tertiary = 2131100061;
    public static int m3_sys_color_dark_on_tertiary_container = 2131100062;
    public static int m3_sys_color_dark_outline = 2131100063;
    public static int m3_sys_color_dark_outline_variant = 2131100064;
    public static int m3_sys_color_dark_primary = 2131100065;
    public static int m3_sys_color_dark_primary_container = 2131100066;
    public static int m3_sys_color_dark_secondary = 2131100067;
    public static int m3_sys_color_dark_secondary_container = 2131100068;
    /**
     * The surface entries go bare, bright, container, then container_high, container_highest,
     * container_low and container_lowest, then dim and variant. The container forms sort by the
     * prefix rule and then by letter, so surface_container_high (2131100072) comes before
     * surface_container_low (2131100074).
     */
    public static int m3_sys_color_dark_surface = 2131100069;
    public static int m3_sys_color_dark_surface_bright = 2131100070;
    public static int m3_sys_color_dark_surface_container = 2131100071;
    public static int m3_sys_color_dark_surface_container_high = 2131100072;
    public static int m3_sys_color_dark_surface_container_highest = 2131100073;
    public static int m3_sys_color_dark_surface_container_low = 2131100074;
    public static int m3_sys_color_dark_surface_container_lowest = 2131100075;
    public static int m3_sys_color_dark_surface_dim = 2131100076;
    public static int m3_sys_color_dark_surface_variant = 2131100077;
    public static int m3_sys_color_dark_tertiary = 2131100078;
    public static int m3_sys_color_dark_tertiary_container = 2131100079;
    /**
     * This is the first of the 34 dynamic_dark entries. Its offset of 34 from
     * m3_sys_color_dark_background holds for every suffix: dark_tertiary_container is 2131100079
     * and dynamic_dark_tertiary_container is 2131100113.
     */
    public static int m3_sys_color_dynamic_dark_background = 2131100080;
    public static int m3_sys_color_dynamic_dark_error = 2131100081;
    public static int m3_sys_color_dynamic_dark_error_container = 2131100082;
    public static int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100083;
    public static int m3_sys_color_dynamic_dark_inverse_primary = 2131100084;
    public static int m3_sys_color_dynamic_dark_inverse_surface = 2131100085;
    public static int m3_sys_color_dynamic_dark_on_background = 2131100086;
    public static int m3_sys_color_dynamic_dark_on_error = 2131100087;
    public static int m3_sys_color_dynamic_dark_on_error_container = 2131100088;
    public static int m3_sys_color_dynamic_dark_on_primary = 2131100089;
    public static int m3_sys_color_dynamic_dark_on_primary_container = 2131100090;
    public static int m3_sys_color_dynamic_dark_on_secondary = 2131100091;
    public static int m3_sys_color_dynamic_dark_on_secondary_container = 2131100092;
    public static int m3_sys_color_dynamic_dark_on_surface = 2131100093;
    public static int m3_sys_color_dynamic_dark_on_surface_variant = 2131100094;
    public static int m3_sys_color_dynamic_dark_on_tertiary = 2131100095;
    public static int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100096;
    public static int m3_sys_color_dynamic_dark_outline = 2131100097;
    public static int m3_sys_color_dynamic_dark_outline_variant = 2131100098;
    public static int m3_sys_color_dynamic_dark_primary = 2131100099;
    public static int m3_sys_color_dynamic_dark_primary_container = 2131100100;
    public static int m3_sys_color_dynamic_dark_secondary = 2131100101;
    public static int m3_sys_color_dynamic_dark_secondary_container = 2131100102;
    public static int m3_sys_color_dynamic_dark_surface = 2131100103;
    public static int m3_sys_color_dynamic_dark_surface_bright = 2131100104;
    public static int m3_sys_color_dynamic_dark_surface_container = 2131100105;
    public static int m3_sys_color_dynamic_dark_surface_container_high = 2131100106;
    public static int m3_sys_color_dynamic_dark_surface_container_highest = 2131100107;
    public static int m3_sys_color_dynamic_dark_surface_container_low = 2131100108;
    public static int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100109;
    public static int m3_sys_color_dynamic_dark_surface_dim = 2131100110;
    public static int m3_sys_color_dynamic_dark_surface_variant = 2131100111;
    public static int m3_sys_color_dynamic_dark_tertiary = 2131100112;
    public static int m3_sys_color_dynamic_dark_tertiary_container = 2131100113;
    /**
     * The dynamic_light block starts at 2131100114, exactly 34 above dynamic_dark_background. It
     * keeps the same suffix order through dynamic_light_tertiary_container at 2131100147.
     */
    public static int m3_sys_color_dynamic_light_background = 2131100114;
    public static int m3_sys_color_dynamic_light_error = 2131100115;
    public static int m3_sys_color_dynamic_light_error_container = 2131100116;
    public static int m3_sys_color_dynamic_light_inverse_on_surface = 2131100117;
    public static int m3_sys_color_dynamic_light_inverse_primary = 2131100118;
    public static int m3_sys_color_dynamic_light_inverse_surface = 2131100119;
    public static int m3_sys_color_dynamic_light_on_background = 2131100120;
    public static int m3_sys_color_dynamic_light_on_error = 2131100121;
    public static int m3_sys_color_dynamic_light_on_error_container = 2131100122;
    public static int m3_sys_color_dynamic_light_on_primary = 2131100123;
    public static int m3_sys_color_dynamic_light_on_primary_container = 2131100124;
    public static int m3_sys_color_dynamic_light_on_secondary = 2131100125;
    public static int m3_sys_color_dynamic_light_on_secondary_container = 2131100126;
    public static int m3_sys_color_dynamic_light_on_surface = 2131100127;
    public static int m3_sys_color_dynamic_light_on_surface_variant = 2131100128;
    public static int m3_sys_color_dynamic_light_on_tertiary = 2131100129;
    public static int m3_sys_color_dynamic_light_on_tertiary_container = 2131100130;
    public static int m3_sys_color_dynamic_light_outline = 2131100131;
    public static int m3_sys_color_dynamic_light_outline_variant = 2131100132;
    public static int m3_sys_color_dynamic_light_primary = 2131100133;
    public static int m3_sys_color_dynamic_light_primary_container = 2131100134;
    public static int m3_sys_color_dynamic_light_secondary = 2131100135;
    public static int m3_sys_color_dynamic_light_secondary_container = 2131100136;
    public static int m3_sys_color_dynamic_light_surface = 2131100137;
    public static int m3_sys_color_dynamic_light_surface_bright = 2131100138;
    public static int m3_sys_color_dynamic_light_surface_container = 2131100139;
    public static int m3_sys_color_dynamic_light_surface_container_high = 2131100140;
    public static int m3_sys_color_dynamic_light_surface_container_highest = 2131100141;
    public static int m3_sys_color_dynamic_light_surface_container_low = 2131100142;
    public static int m3_sys_color_dynamic_light_surface_container_lowest = 2131100143;
    public static int m3_sys_color_dynamic_light_surface_dim = 2131100144;
    public static int m3_sys_color_dynamic_light_surface_variant = 2131100145;
    public static int m3_sys_color_dynamic_light_tertiary = 2131100146;
    public static int m3_sys_color_dynamic_light_tertiary_container = 2131100147;
    /**
     * The on_*_fixed entries sort before the *_fixed entries because 'o' comes before 'p', 's' and
     * 't'. So dynamic_on_primary_fixed is 2131100148, six below dynamic_primary_fixed at
     * 2131100154. Each *_fixed is followed by its _dim form.
     */
    public static int m3_sys_color_dynamic_on_primary_fixed = 2131100148;
    public static int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100149;
    public static int m3_sys_color_dynamic_on_secondary_fixed = 2131100150;
    public static int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100151;
    public static int m3_sys_color_dynamic_on_tertiary_fixed = 2131100152;
    public static int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100153;
    public static int m3_sys_color_dynamic_primary_fixed = 2131100154;
    public static int m3_sys_color_dynamic_primary_fixed_dim = 2131100155;
    public static int m3_sys_color_dynamic_secondary_fixed = 2131100156;
    public static int m3_sys_color_dynamic_secondary_fixed_dim = 2131100157;
    public static int m3_sys_color_dynamic_tertiary_fixed = 2131100158;
    public static int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100159;
    /**
     * The light block starts 46 above dynamic_light_background, because "m3_sys_color_dynamic_"
     * names all sort before "m3_sys_color_light". The 12 fixed entries above lie in that span.
     */
    public static int m3_sys_color_light_background = 2131100160;
    public static int m3_sys_color_light_error = 2131100161;
    public static int m3_sys_color_light_error_container = 2131100162;
    public static int m3_sys_color_light_inverse_on_surface = 2131100163;
    public static int m3_sys_color_light_inverse_primary = 2131100164;
    public static int m3_sys_color_light_inverse_surface = 2131100165;
    public static int m3_sys_color_light_on_background = 2131100166;
    public static int m3_sys_color_light_on_error = 2131100167;
    public static int m3_sys_color_light_on_error_container = 2131100168;
    public static int m3_sys_color_light_on_primary = 2131100169;
    public static int m3_sys_color_light_on_primary_container = 2131100170;
    public static int m3_sys_color_light_on_secondary = 2131100171;
    public static int m3_sys_color_light_on_secondary_container = 2131100172;
    public static int m3_sys_color_light_on_surface = 2131100173;
    public static int m3_sys_color_light_on_surface_variant = 2131100174;
    public static int m3_sys_color_light_on_tertiary = 2131100175;
    public static int m3_sys_color_light_on_tertiary_container = 2131100176;
    public static int m3_sys_color_light_outline = 2131100177;
    public static int m3_sys_color_light_outline_variant = 2131100178;
    public static int m3_sys_color_light_primary = 2131100179;
    public static int m3_sys_color_light_primary_container = 2131100180;
    public static int m3_sys_color_light_secondary = 2131100181;
    public static int m3_sys_color_light_secondary_container = 2131100182;
    public static int m3_sys_color_light_surface = 2131100183;
    public static int m3_sys_color_light_surface_bright = 2131100184;
    public static int m3_sys_color_light_surface_container = 2131100185;
    public static int m3_sys_color_light_surface_container_high = 2131100186;
    public static int m3_sys_color_light_surface_container_highest = 2131100187;
    public static int m3_sys_color_light_surface_container_low = 2131100188;
    public static int m3_sys_color_light_surface_container_lowest = 2131100189;
    public static int m3_sys_color_light_surface_dim = 2131100190;
    public static int m3_sys_color_light_surface_variant = 2131100191;
    public static int m3_sys_color_light_tertiary = 2131100192;
    public static int m3_sys_color_light_tertiary_container = 2131100193;
    /**
     * The non-dynamic fixed entries repeat the dynamic set's 12 suffixes and order. Each is
     * exactly 46 above its dynamic twin: dynamic_on_primary_fixed is 2131100148 and
     * on_primary_fixed is 2131100194.
     */
    public static int m3_sys_color_on_primary_fixed = 2131100194;
    public static int m3_sys_color_on_primary_fixed_variant = 2131100195;
    public static int m3_sys_color_on_secondary_fixed = 2131100196;
    public static int m3_sys_color_on_secondary_fixed_variant = 2131100197;
    public static int m3_sys_color_on_tertiary_fixed = 2131100198;
    public static int m3_sys_color_on_tertiary_fixed_variant = 2131100199;
    public static int m3_sys_color_primary_fixed = 2131100200;
    public static int m3_sys_color_primary_fixed_dim = 2131100201;
    public static int m3_sys_color_secondary_fixed = 2131100202;
    public static int m3_sys_color_secondary_fixed_dim = 2131100203;
    public static int m3_sys_color_tertiary_fixed = 2131100204;
    public static int m3_sys_color_tertiary_fixed_dim = 2131100205;
    /**
     * Each tabs entry with a _secondary suffix follows its bare name, so icon_color is 2131100206
     * and icon_color_secondary is 2131100207. The same holds for the ripple and text pairs.
     */
    public static int m3_tabs_icon_color = 2131100206;
    public static int m3_tabs_icon_color_secondary = 2131100207;
    public static int m3_tabs_ripple_color = 2131100208;
    public static int m3_tabs_ripple_color_secondary = 2131100209;
    public static int m3_tabs_text_color = 2131100210;
    public static int m3_tabs_text_color_secondary = 2131100211;
    /**
     * "text_button" sorts before "textfield" because '_' sorts before 'f'. So the three text
     * button selectors (2131100212–2131100214) precede the five textfield entries
     * (2131100215–2131100219).
     */
    public static int m3_text_button_background_color_selector = 2131100212;
    public static int m3_text_button_foreground_color_selector = 2131100213;
    public static int m3_text_button_ripple_color_selector = 2131100214;
    public static int m3_textfield_filled_background_color = 2131100215;
    public static int m3_textfield_indicator_text_color = 2131100216;
    public static int m3_textfield_input_text_color = 2131100217;
    public static int m3_textfield_label_color = 2131100218;
    public static int m3_textfield_stroke_color = 2131100219;
    /**
     * The timepicker entries sort button, clock, display, secondary, time_input. They hold
     * 2131100220 through 2131100229, and the tonal button ripple selector after them closes the
     * m3_ group at 2131100230.
     */
    public static int m3_timepicker_button_background_color = 2131100220;
    public static int m3_timepicker_button_ripple_color = 2131100221;
    public static int m3_timepicker_button_text_color = 2131100222;
    public static int m3_timepicker_clock_text_color = 2131100223;
    public static int m3_timepicker_display_background_color = 2131100224;
    public static int m3_timepicker_display_ripple_color = 2131100225;
    public static int m3_timepicker_display_text_color = 2131100226;
    public static int m3_timepicker_secondary_text_button_ripple_color = 2131100227;
    public static int m3_timepicker_secondary_text_button_text_color = 2131100228;
    public static int m3_timepicker_time_input_stroke_color = 2131100229;
    public static int m3_tonal_button_ripple_color_selector = 2131100230;
    /**
     * The blue_grey shades 800, 900 and 950 take 2131100231 to 2131100233. String order matches
     * numeric order here only because all three have three digits.
     */
    public static int material_blue_grey_800 = 2131100231;
    public static int material_blue_grey_900 = 2131100232;
    public static int material_blue_grey_950 = 2131100233;
    public static int material_cursor_color = 2131100234;
    public static int material_deep_teal_200 = 2131100235;
    public static int material_deep_teal_500 = 2131100236;
    public static int material_divider_color = 2131100237;
    /**
     * The eight dynamic_color entries form dark and light sets of four: error, error_container,
     * on_error, on_error_container. The light error entry is 2131100242, four above the dark one
     * at 2131100238.
     */
    public static int material_dynamic_color_dark_error = 2131100238;
    public static int material_dynamic_color_dark_error_container = 2131100239;
    public static int material_dynamic_color_dark_on_error = 2131100240;
    public static int material_dynamic_color_dark_on_error_container = 2131100241;
    public static int material_dynamic_color_light_error = 2131100242;
    public static int material_dynamic_color_light_error_container = 2131100243;
    public static int material_dynamic_color_light_on_error = 2131100244;
    public static int material_dynamic_color_light_on_error_container = 2131100245;
    /**
     * The five material_dynamic blocks, neutral, neutral_variant, primary, secondary and tertiary,
     * each hold the same 13 tones. Each block starts 13 above the one before: 2131100246,
     * 2131100259, 2131100272, 2131100285 and 2131100298.
     */
    public static int material_dynamic_neutral0 = 2131100246;
    public static int material_dynamic_neutral10 = 2131100247;
    public static int material_dynamic_neutral100 = 2131100248;
    public static int material_dynamic_neutral20 = 2131100249;
    public static int material_dynamic_neutral30 = 2131100250;
    public static int material_dynamic_neutral40 = 2131100251;
    public static int material_dynamic_neutral50 = 2131100252;
    public static int material_dynamic_neutral60 = 2131100253;
    public static int material_dynamic_neutral70 = 2131100254;
    public static int material_dynamic_neutral80 = 2131100255;
    public static int material_dynamic_neutral90 = 2131100256;
    public static int material_dynamic_neutral95 = 2131100257;
    public static int material_dynamic_neutral99 = 2131100258;
    public static int material_dynamic_neutral_variant0 = 2131100259;
    public static int material_dynamic_neutral_variant10 = 2131100260;
    public static int material_dynamic_neutral_variant100 = 2131100261;
    public static int material_dynamic_neutral_variant20 = 2131100262;
    public static int material_dynamic_neutral_variant30 = 2131100263;
    public static int material_dynamic_neutral_variant40 = 2131100264;
    public static int material_dynamic_neutral_variant50 = 2131100265;
    public static int material_dynamic_neutral_variant60 = 2131100266;
    public static int material_dynamic_neutral_variant70 = 2131100267;
    public static int material_dynamic_neutral_variant80 = 2131100268;
    public static int material_dynamic_neutral_variant90 = 2131100269;
    public static int material_dynamic_neutral_variant95 = 2131100270;
    public static int material_dynamic_neutral_variant99 = 2131100271;
    public static int material_dynamic_primary0 = 2131100272;
    public static int material_dynamic_primary10 = 2131100273;
    public static int material_dynamic_primary100 = 2131100274;
    public static int material_dynamic_primary20 = 2131100275;
    public static int material_dynamic_primary30 = 2131100276;
    public static int material_dynamic_primary40 = 2131100277;
    public static int material_dynamic_primary50 = 2131100278;
    public static int material_dynamic_primary60 = 2131100279;
    public static int material_dynamic_primary70 = 2131100280;
    public static int material_dynamic_primary80 = 2131100281;
    public static int material_dynamic_primary90 = 2131100282;
    public static int material_dynamic_primary95 = 2131100283;
    public static int material_dynamic_primary99 = 2131100284;
    public static int material_dynamic_secondary0 = 2131100285;
    public static int material_dynamic_secondary10 = 2131100286;
    public static int material_dynamic_secondary100 = 2131100287;
    public static int material_dynamic_secondary20 = 2131100288;
    public static int material_dynamic_secondary30 = 2131100289;
    public static int material_dynamic_secondary40 = 2131100290;
    public static int material_dynamic_secondary50 = 2131100291;
    public static int material_dynamic_secondary60 = 2131100292;
    public static int material_dynamic_secondary70 = 2131100293;
    public static int material_dynamic_secondary80 = 2131100294;
    public static int material_dynamic_secondary90 = 2131100295;
    public static int material_dynamic_secondary95 = 2131100296;
    public static int material_dynamic_secondary99 = 2131100297;
    public static int material_dynamic_tertiary0 = 2131100298;
    public static int material_dynamic_tertiary10 = 2131100299;
    public static int material_dynamic_tertiary100 = 2131100300;
    public static int material_dynamic_tertiary20 = 2131100301;
    public static int material_dynamic_tertiary30 = 2131100302;
    public static int material_dynamic_tertiary40 = 2131100303;
    public static int material_dynamic_tertiary50 = 2131100304;
    public static int material_dynamic_tertiary60 = 2131100305;
    public static int material_dynamic_tertiary70 = 2131100306;
    public static int material_dynamic_tertiary80 = 2131100307;
    public static int material_dynamic_tertiary90 = 2131100308;
    public static int material_dynamic_tertiary95 = 2131100309;
    public static int material_dynamic_tertiary99 = 2131100310;
    /**
     * String order puts grey_50 (2131100313) after grey_300 (2131100312) and before grey_600,
     * because '5' sorts after '3'. A shorter number does not sort first, so the ids do not follow
     * the shade numbers.
     */
    public static int material_grey_100 = 2131100311;
    public static int material_grey_300 = 2131100312;
    public static int material_grey_50 = 2131100313;
    public static int material_grey_600 = 2131100314;
    public static int material_grey_800 = 2131100315;
    public static int material_grey_850 = 2131100316;
    public static int material_grey_900 = 2131100317;
    /**
     * The four harmonized entries follow the material_grey set because "ha" sorts after "gr". They
     * take 2131100318 through 2131100321, with on_ forms after the bare ones.
     */
    public static int material_harmonized_color_error = 2131100318;
    public static int material_harmonized_color_error_container = 2131100319;
    public static int material_harmonized_color_on_error = 2131100320;
    public static int material_harmonized_color_on_error_container = 2131100321;
    /**
     * The on_background, on_primary and on_surface sets each hold disabled, emphasis_high_type and
     * emphasis_medium in that order. on_surface adds stroke as a fourth entry, at 2131100331.
     */
    public static int material_on_background_disabled = 2131100322;
    public static int material_on_background_emphasis_high_type = 2131100323;
    public static int material_on_background_emphasis_medium = 2131100324;
    public static int material_on_primary_disabled = 2131100325;
    public static int material_on_primary_emphasis_high_type = 2131100326;
    public static int material_on_primary_emphasis_medium = 2131100327;
    public static int material_on_surface_disabled = 2131100328;
    public static int material_on_surface_emphasis_high_type = 2131100329;
    public static int material_on_surface_emphasis_medium = 2131100330;
    public static int material_on_surface_stroke = 2131100331;
    /**
     * The double underscore in material_personalized__highlighted_text makes it sort before every
     * personalized_color entry, because '_' comes before 'c'. So it takes 2131100332, and its
     * _inverse form takes 2131100333.
     */
    public static int material_personalized__highlighted_text = 2131100332;
    public static int material_personalized__highlighted_text_inverse = 2131100333;
    public static int material_personalized_color_background = 2131100334;
    public static int material_personalized_color_control_activated = 2131100335;
    public static int material_personalized_color_control_highlight = 2131100336;
    public static int material_personalized_color_control_normal = 2131100337;
    public static int material_personalized_color_error = 2131100338;
    public static int material_personalized_color_error_container = 2131100339;
    public static int material_personalized_color_on_background = 2131100340;
    public static int material_personalized_color_on_error = 2131100341;
    public static int material_personalized_color_on_error_container = 2131100342;
    public static int material_personalized_color_on_primary = 2131100343;
    public static int material_personalized_color_on_primary_container = 2131100344;
    public static int material_personalized_color_on_secondary = 2131100345;
    public static int material_personalized_color_on_secondary_container = 2131100346;
    public static int material_personalized_color_on_surface = 2131100347;
    /**
     * on_surface_inverse sorts before on_surface_variant ('i' before 'v') and after the bare
     * on_surface. That gives 2131100347, 2131100348 and 2131100349 in turn.
     */
    public static int material_personalized_color_on_surface_inverse = 2131100348;
    public static int material_personalized_color_on_surface_variant = 2131100349;
    public static int material_personalized_color_on_tertiary = 2131100350;
    public static int material_personalized_color_on_tertiary_container = 2131100351;
    public static int material_personalized_color_outline = 2131100352;
    public static int material_personalized_color_outline_variant = 2131100353;
    public static int material_personalized_color_primary = 2131100354;
    public static int material_personalized_color_primary_container = 2131100355;
    public static int material_personalized_color_primary_inverse = 2131100356;
    /**
     * primary_text and primary_text_inverse come after primary_inverse, because "primary_i" sorts
     * before "primary_t". The three take 2131100356, 2131100357 and 2131100358.
     */
    public static int material_personalized_color_primary_text = 2131100357;
    public static int material_personalized_color_primary_text_inverse = 2131100358;
    public static int material_personalized_color_secondary = 2131100359;
    public static int material_personalized_color_secondary_container = 2131100360;
    public static int material_personalized_color_secondary_text = 2131100361;
    public static int material_personalized_color_secondary_text_inverse = 2131100362;
    public static int material_personalized_color_surface = 2131100363;
    public static int material_personalized_color_surface_bright = 2131100364;
    public static int material_personalized_color_surface_container = 2131100365;
    public static int material_personalized_color_surface_container_high = 2131100366;
    public static int material_personalized_color_surface_container_highest = 2131100367;
    public static int material_personalized_color_surface_container_low = 2131100368;
    public static int material_personalized_color_surface_container_lowest = 2131100369;
    public static int material_personalized_color_surface_dim = 2131100370;
    public static int material_personalized_color_surface_inverse = 2131100371;
    public static int material_personalized_color_surface_variant = 2131100372;
    public static int material_personalized_color_tertiary = 2131100373;
    public static int material_personalized_color_tertiary_container = 2131100374;
    /**
     * The text_ entries follow tertiary_container because "tex" sorts after "ter" ('x' after 'r').
     * The personalized_color block ends with them at 2131100379.
     */
    public static int material_personalized_color_text_hint_foreground_inverse = 2131100375;
    public static int material_personalized_color_text_primary_inverse = 2131100376;
    public static int material_personalized_color_text_primary_inverse_disable_only = 2131100377;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100378;
    public static int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100379;
    /**
     * The hint_foreground pair and the two text_disable_only entries sort after all
     * personalized_color names, because 'h' and 'p' come after 'c'. They hold 2131100380 through
     * 2131100383.
     */
    public static int material_personalized_hint_foreground = 2131100380;
    public static int material_personalized_hint_foreground_inverse = 2131100381;
    public static int material_personalized_primary_inverse_text_disable_only = 2131100382;
    public static int material_personalized_primary_text_disable_only = 2131100383;
    /**
     * The slider entries sort active_tick_marks, active_track, halo, inactive_tick_marks,
     * inactive_track, thumb. So the halo color falls between the active and inactive pairs, at
     * 2131100386.
     */
    public static int material_slider_active_tick_marks_color = 2131100384;
    public static int material_slider_active_track_color = 2131100385;
    public static int material_slider_halo_color = 2131100386;
    public static int material_slider_inactive_tick_marks_color = 2131100387;
    public static int material_slider_inactive_track_color = 2131100388;
    public static int material_slider_thumb_color = 2131100389;
    /**
     * The timepicker entries take 2131100390 through 2131100394. After them the mtrl_ group
     * begins, running in steps of one until mtrl_textinput_hovered_box_stroke_color at 2131100449.
     */
    public static int material_timepicker_button_background = 2131100390;
    public static int material_timepicker_button_stroke = 2131100391;
    public static int material_timepicker_clock_text_color = 2131100392;
    public static int material_timepicker_clockface = 2131100393;
    public static int material_timepicker_modebutton_tint = 2131100394;
    /**
     * "text_btn" sorts before "text_color" because 'b' comes before 'c'. So the text button
     * background and ripple (2131100398, 2131100399) come before text_color_disabled (2131100400).
     * transparent_bg_color follows at 2131100402.
     */
    public static int mtrl_btn_bg_color_selector = 2131100395;
    public static int mtrl_btn_ripple_color = 2131100396;
    public static int mtrl_btn_stroke_color_selector = 2131100397;
    public static int mtrl_btn_text_btn_bg_color_selector = 2131100398;
    public static int mtrl_btn_text_btn_ripple_color = 2131100399;
    public static int mtrl_btn_text_color_disabled = 2131100400;
    public static int mtrl_btn_text_color_selector = 2131100401;
    public static int mtrl_btn_transparent_bg_color = 2131100402;
    public static int mtrl_calendar_item_stroke_color = 2131100403;
    public static int mtrl_calendar_selected_range = 2131100404;
    public static int mtrl_card_view_foreground = 2131100405;
    public static int mtrl_card_view_ripple = 2131100406;
    public static int mtrl_chip_background_color = 2131100407;
    public static int mtrl_chip_close_icon_tint = 2131100408;
    public static int mtrl_chip_surface_color = 2131100409;
    public static int mtrl_chip_text_color = 2131100410;
    /**
     * "chip" sorts before "choice" because 'i' comes before 'o'. So the four mtrl_chip entries
     * (2131100407–2131100410) come ahead of the three choice_chip entries (2131100411–2131100413).
     */
    public static int mtrl_choice_chip_background_color = 2131100411;
    public static int mtrl_choice_chip_ripple_color = 2131100412;
    public static int mtrl_choice_chip_text_color = 2131100413;
    public static int mtrl_error = 2131100414;
    public static int mtrl_fab_bg_color_selector = 2131100415;
    public static int mtrl_fab_icon_text_color_selector = 2131100416;
    public static int mtrl_fab_ripple_color = 2131100417;
    public static int mtrl_filled_background_color = 2131100418;
    public static int mtrl_filled_icon_tint = 2131100419;
    public static int mtrl_filled_stroke_color = 2131100420;
    public static int mtrl_indicator_text_color = 2131100421;
    /**
     * Within navigation_bar, the colored entries sort before item_tint and ripple_color. So
     * mtrl_navigation_bar_colored_item_tint is 2131100422 and the plain
     * mtrl_navigation_bar_item_tint is 2131100424.
     */
    public static int mtrl_navigation_bar_colored_item_tint = 2131100422;
    public static int mtrl_navigation_bar_colored_ripple_color = 2131100423;
    public static int mtrl_navigation_bar_item_tint = 2131100424;
    public static int mtrl_navigation_bar_ripple_color = 2131100425;
    public static int mtrl_navigation_item_background_color = 2131100426;
    public static int mtrl_navigation_item_icon_tint = 2131100427;
    public static int mtrl_navigation_item_text_color = 2131100428;
    public static int mtrl_on_primary_text_btn_text_color_selector = 2131100429;
    public static int mtrl_on_surface_ripple_color = 2131100430;
    public static int mtrl_outlined_icon_tint = 2131100431;
    public static int mtrl_outlined_stroke_color = 2131100432;
    public static int mtrl_popupmenu_overlay_color = 2131100433;
    public static int mtrl_scrim_color = 2131100434;
    /**
     * The switch thumb_icon_tint sorts before thumb_tint, and track_decoration_tint before
     * track_tint, each because 'i' and 'd' come before 't'. That gives 2131100435 through
     * 2131100438.
     */
    public static int mtrl_switch_thumb_icon_tint = 2131100435;
    public static int mtrl_switch_thumb_tint = 2131100436;
    public static int mtrl_switch_track_decoration_tint = 2131100437;
    public static int mtrl_switch_track_tint = 2131100438;
    /**
     * icon_color_selector_colored follows icon_color_selector by the prefix rule, and
     * legacy_text_color_selector sorts between it and tabs_ripple_color. The ids run 2131100439 to
     * 2131100443.
     */
    public static int mtrl_tabs_colored_ripple_color = 2131100439;
    public static int mtrl_tabs_icon_color_selector = 2131100440;
    public static int mtrl_tabs_icon_color_selector_colored = 2131100441;
    public static int mtrl_tabs_legacy_text_color_selector = 2131100442;
    public static int mtrl_tabs_ripple_color = 2131100443;
    /**
     * The name text_btn_text_color_selector sorts before every textinput entry because '_' comes
     * before 'i'. So it holds 2131100444, and the five textinput entries follow at 2131100445 to
     * 2131100449.
     */
    public static int mtrl_text_btn_text_color_selector = 2131100444;
    public static int mtrl_textinput_default_box_stroke_color = 2131100445;
    public static int mtrl_textinput_disabled_color = 2131100446;
    public static int mtrl_textinput_filled_box_default_background_color = 2131100447;
    public static int mtrl_textinput_focused_box_stroke_color = 2131100448;
    public static int mtrl_textinput_hovered_box_stroke_color = 2131100449;
    /**
     * navi_1 (2131100450) is followed by the three notification entries (2131100451–2131100453) in
     * steps of one.
     */
    public static int navi_1 = 2131100450;
    public static int notification_action_color_filter = 2131100451;
    public static int notification_icon_bg_color = 2131100452;
    public static int notification_material_background_media_default_color = 2131100453;
    /**
     * orange_1 is 2131100454. The next field, primary_1, is 2131100472, a jump of 18, so no id
     * between them is held by any field here.
     */
    public static int orange_1 = 2131100454;
    /**
     * primary_1 through primary_6 run from 2131100472 to 2131100477. The primary_dark_material,
     * primary_material and primary_text entries follow because digits sort before letters.
     */
    public static int primary_1 = 2131100472;
    public static int primary_2 = 2131100473;
    public static int primary_3 = 2131100474;
    public static int primary_4 = 2131100475;
    public static int primary_5 = 2131100476;
    public static int primary_6 = 2131100477;
    public static int primary_dark_material_dark = 2131100478;
    public static int primary_dark_material_light = 2131100479;
    public static int primary_material_dark = 2131100480;
    public static int primary_material_light = 2131100481;
    /**
     * The primary_text entries form two dark/light pairs, default before disabled. They hold
     * 2131100482 through 2131100485.
     */
    public static int primary_text_default_material_dark = 2131100482;
    public static int primary_text_default_material_light = 2131100483;
    public static int primary_text_disabled_material_dark = 2131100484;
    public static int primary_text_disabled_material_light = 2131100485;
    /**
     * Only odd numbers appear in these names, yet the ids are consecutive: purple_1 is 2131100486,
     * purple_3 is 2131100487 and purple_5 is 2131100488. A name's number gives no offset from
     * purple_1.
     */
    public static int purple_1 = 2131100486;
    public static int purple_3 = 2131100487;
    public static int purple_5 = 2131100488;
    /**
     * This is the largest jump in the table, 344, from purple_5 at 2131100488 to red_1 at
     * 2131100832. red_1 through red_5 then step by one to 2131100836, and red_transparent follows
     * at 2131100837.
     */
    public static int red_1 = 2131100832;
    public static int red_2 = 2131100833;
    public static int red_3 = 2131100834;
    public static int red_4 = 2131100835;
    public static int red_5 = 2131100836;
    public static int red_transparent = 2131100837;
    /**
     * The ripple and secondary_text entries keep the dark-before-light pairing. secondary_text
     * default comes before disabled, so the group holds 2131100838 through 2131100843.
     */
    public static int ripple_material_dark = 2131100838;
    public static int ripple_material_light = 2131100839;
    public static int secondary_text_default_material_dark = 2131100840;
    public static int secondary_text_default_material_light = 2131100841;
    public static int secondary_text_disabled_material_dark = 2131100842;
    public static int secondary_text_disabled_material_light = 2131100843;
    /**
     * The switch_thumb entries form three dark/light pairs, disabled, bare material and normal,
     * ordered by letter ('d' before 'm' before 'n'). They hold 2131100844 through 2131100849.
     */
    public static int switch_thumb_disabled_material_dark = 2131100844;
    public static int switch_thumb_disabled_material_light = 2131100845;
    public static int switch_thumb_material_dark = 2131100846;
    public static int switch_thumb_material_light = 2131100847;
    public static int switch_thumb_normal_material_dark = 2131100848;
    public static int switch_thumb_normal_material_light = 2131100849;
    public static int tooltip_background_dark = 2131100850;
    public static int tooltip_background_light = 2131100851;
    /**
     * transparent is 2131100854, a jump of 3 from tooltip_background_light at 2131100851. It sorts
     * after the tooltip pair because "tr" comes after "to".
     */
    public static int transparent = 2131100854;
    public static int white_1 = 2131100855;
    public static int white_2 = 2131100856;
    public static int white_3 = 2131100857;
    public static int white_4 = 2131100858;
    /**
     * white_transparant sorts after white_1 through white_4 because digits sort before letters. It
     * takes 2131100859, directly after white_4 at 2131100858.
     */
    public static int white_transparant = 2131100859;
    public static int yellow_1 = 2131100860;
    public static int yellow_2 = 2131100861;
    public static int yellow_3 = 2131100862;
    public static int yellow_4 = 2131100863;
    public static int yellow_5 = 2131100864;
    public static int yellow_6 = 2131100865;
    /**
     * This is the highest value in the table, 2131100866, which leaves 16382781 below
     * Integer.MAX_VALUE (2147483647). Every field therefore holds a positive int, and adding more
     * than 16382781 to this id would overflow.
     */
    public static int yellow_transparent = 2131100866;
}
