/*
 * Holds a flat table of int identifiers, one public static final field per named dimension entry,
 * with no methods and no state beyond the constants. Most fields get a hex literal inline and so
 * are compile-time constants that javac copies into every class that reads them. A smaller set are
 * blank finals whose values are assigned only in the static initializer at the end, so code that
 * reads them fetches them at run time, which triggers initialization of this class. Every value
 * begins with 0x7f07, and the low halves rise in declaration order, so a field's position in the
 * file matches its rank.
 */
package b.a;

/**
 * Final and made only of static members, so it serves purely as a namespace for the constants; it
 * declares no constructor, so the compiler supplies a public no-argument one.
 */
public final class DimenIds {
  /**
   * Lowest value in the abc-prefixed run. That run covers 0x7f070295 through 0x7f0702e2 with no
   * holes once the blank finals assigned below are counted; for example 0x7f07029e and 0x7f07029f
   * fill the space between 0x7f07029d and 0x7f0702a0.
   */
  public static final int abc_action_bar_content_inset_material = 0x7f070295;
  public static final int abc_action_bar_content_inset_with_nav = 0x7f070296;
  public static final int abc_action_bar_default_height_material = 0x7f070297;
  public static final int abc_action_bar_default_padding_end_material = 0x7f070298;
  public static final int abc_action_bar_default_padding_start_material = 0x7f070299;
  public static final int abc_action_bar_elevation_material = 0x7f07029a;
  public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07029b;
  public static final int abc_action_bar_overflow_padding_end_material = 0x7f07029c;
  public static final int abc_action_bar_overflow_padding_start_material = 0x7f07029d;
  /**
   * Blank final: with no initializer here, the compiler demands exactly one assignment in the
   * static block, so deleting that assignment or adding a second one fails compilation. Because it
   * is not a constant expression, it cannot be used as a switch case label, unlike the inline
   * fields around it.
   */
  public static final int abc_action_bar_stacked_max_height;
  public static final int abc_action_bar_stacked_tab_max_width;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0702a0;
  public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702a1;
  public static final int abc_action_button_min_height_material = 0x7f0702a2;
  public static final int abc_action_button_min_width_material = 0x7f0702a3;
  public static final int abc_action_button_min_width_overflow_material = 0x7f0702a4;
  public static final int abc_alert_dialog_button_bar_height = 0x7f0702a5;
  public static final int abc_alert_dialog_button_dimen = 0x7f0702a6;
  public static final int abc_button_inset_horizontal_material = 0x7f0702a7;
  public static final int abc_button_inset_vertical_material = 0x7f0702a8;
  public static final int abc_button_padding_horizontal_material = 0x7f0702a9;
  public static final int abc_button_padding_vertical_material = 0x7f0702aa;
  /**
   * Another blank pair, taking 0x7f0702ab and 0x7f0702ac between the button padding values and the
   * control corner value.
   */
  public static final int abc_cascading_menus_min_smallest_width;
  public static final int abc_config_prefDialogWidth;
  public static final int abc_control_corner_material = 0x7f0702ad;
  public static final int abc_control_inset_material = 0x7f0702ae;
  public static final int abc_control_padding_material = 0x7f0702af;
  public static final int abc_dialog_corner_radius_material = 0x7f0702b0;
  public static final int abc_dialog_fixed_height_major = 0x7f0702b1;
  public static final int abc_dialog_fixed_height_minor = 0x7f0702b2;
  public static final int abc_dialog_fixed_width_major = 0x7f0702b3;
  public static final int abc_dialog_fixed_width_minor = 0x7f0702b4;
  public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702b5;
  public static final int abc_dialog_list_padding_top_no_title = 0x7f0702b6;
  public static final int abc_dialog_min_width_major = 0x7f0702b7;
  public static final int abc_dialog_min_width_minor = 0x7f0702b8;
  public static final int abc_dialog_padding_material = 0x7f0702b9;
  public static final int abc_dialog_padding_top_material = 0x7f0702ba;
  public static final int abc_dialog_title_divider_material = 0x7f0702bb;
  public static final int abc_disabled_alpha_material_dark = 0x7f0702bc;
  public static final int abc_disabled_alpha_material_light = 0x7f0702bd;
  /**
   * Blank pair at 0x7f0702be and 0x7f0702bf; the right-padding neighbour keeps its inline literal,
   * so the three dropdown fields mix both forms while keeping consecutive values.
   */
  public static final int abc_dropdownitem_icon_width;
  public static final int abc_dropdownitem_text_padding_left;
  public static final int abc_dropdownitem_text_padding_right = 0x7f0702c0;
  public static final int abc_edit_text_inset_bottom_material = 0x7f0702c1;
  public static final int abc_edit_text_inset_horizontal_material = 0x7f0702c2;
  public static final int abc_edit_text_inset_top_material = 0x7f0702c3;
  public static final int abc_floating_window_z = 0x7f0702c4;
  public static final int abc_list_item_height_large_material = 0x7f0702c5;
  public static final int abc_list_item_height_material = 0x7f0702c6;
  public static final int abc_list_item_height_small_material = 0x7f0702c7;
  public static final int abc_list_item_padding_horizontal_material = 0x7f0702c8;
  public static final int abc_panel_menu_list_width = 0x7f0702c9;
  public static final int abc_progress_bar_height_material = 0x7f0702ca;
  /**
   * Blank pair at 0x7f0702cb and 0x7f0702cc, sitting between the progress bar height and the
   * seekbar track background height.
   */
  public static final int abc_search_view_preferred_height;
  public static final int abc_search_view_preferred_width;
  public static final int abc_seekbar_track_background_height_material = 0x7f0702cd;
  public static final int abc_seekbar_track_progress_height_material = 0x7f0702ce;
  public static final int abc_select_dialog_padding_start_material = 0x7f0702cf;
  public static final int abc_switch_padding = 0x7f0702d0;
  public static final int abc_text_size_body_1_material = 0x7f0702d1;
  public static final int abc_text_size_body_2_material = 0x7f0702d2;
  public static final int abc_text_size_button_material = 0x7f0702d3;
  public static final int abc_text_size_caption_material = 0x7f0702d4;
  public static final int abc_text_size_display_1_material = 0x7f0702d5;
  public static final int abc_text_size_display_2_material = 0x7f0702d6;
  public static final int abc_text_size_display_3_material = 0x7f0702d7;
  public static final int abc_text_size_display_4_material = 0x7f0702d8;
  public static final int abc_text_size_headline_material = 0x7f0702d9;
  public static final int abc_text_size_large_material = 0x7f0702da;
  public static final int abc_text_size_medium_material = 0x7f0702db;
  public static final int abc_text_size_menu_header_material = 0x7f0702dc;
  public static final int abc_text_size_menu_material = 0x7f0702dd;
  public static final int abc_text_size_small_material = 0x7f0702de;
  public static final int abc_text_size_subhead_material = 0x7f0702df;
  public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702e0;
  public static final int abc_text_size_title_material = 0x7f0702e1;
  public static final int abc_text_size_title_material_toolbar = 0x7f0702e2;
  /**
   * The values jump here from 0x7f0702e2 to 0x7f0702f0. No field in this class holds anything in
   * between, so a lookup by number in that span matches nothing here.
   */
  public static final int compat_button_inset_horizontal_material = 0x7f0702f0;
  public static final int compat_button_inset_vertical_material = 0x7f0702f1;
  public static final int compat_button_padding_horizontal_material = 0x7f0702f2;
  public static final int compat_button_padding_vertical_material = 0x7f0702f3;
  public static final int compat_control_corner_material = 0x7f0702f4;
  public static final int compat_notification_large_icon_max_height = 0x7f0702f5;
  public static final int compat_notification_large_icon_max_width = 0x7f0702f6;
  /**
   * Another jump, from 0x7f0702f6 to 0x7f070330. Each alpha group that follows lists dark before
   * light, and the two values differ by one, such as 0x7f070330 and 0x7f070331.
   */
  public static final int disabled_alpha_material_dark = 0x7f070330;
  public static final int disabled_alpha_material_light = 0x7f070331;
  public static final int highlight_alpha_material_colored = 0x7f070335;
  public static final int highlight_alpha_material_dark = 0x7f070336;
  public static final int highlight_alpha_material_light = 0x7f070337;
  public static final int hint_alpha_material_dark = 0x7f070338;
  public static final int hint_alpha_material_light = 0x7f070339;
  public static final int hint_pressed_alpha_material_dark = 0x7f07033a;
  public static final int hint_pressed_alpha_material_light = 0x7f07033b;
  /**
   * The notification run is contiguous from 0x7f070371 to 0x7f07037f: fifteen inline values with
   * no blank finals among them.
   */
  public static final int notification_action_icon_size = 0x7f070371;
  public static final int notification_action_text_size = 0x7f070372;
  public static final int notification_big_circle_margin = 0x7f070373;
  public static final int notification_content_margin_start = 0x7f070374;
  public static final int notification_large_icon_height = 0x7f070375;
  public static final int notification_large_icon_width = 0x7f070376;
  public static final int notification_main_column_padding_top = 0x7f070377;
  public static final int notification_media_narrow_margin = 0x7f070378;
  public static final int notification_right_icon_size = 0x7f070379;
  public static final int notification_right_side_padding_top = 0x7f07037a;
  public static final int notification_small_icon_background_padding = 0x7f07037b;
  public static final int notification_small_icon_size_as_large = 0x7f07037c;
  public static final int notification_subtext_size = 0x7f07037d;
  public static final int notification_top_pad = 0x7f07037e;
  public static final int notification_top_pad_large_text = 0x7f07037f;
  /**
   * The tooltip run spans 0x7f0703aa to 0x7f0703b1 and mixes both forms, four inline fields and
   * four blank finals, with each blank one assigned in the static block.
   */
  public static final int tooltip_corner_radius = 0x7f0703aa;
  public static final int tooltip_horizontal_padding = 0x7f0703ab;
  public static final int tooltip_margin = 0x7f0703ac;
  public static final int tooltip_precise_anchor_extra_offset;
  public static final int tooltip_precise_anchor_threshold;
  public static final int tooltip_vertical_padding = 0x7f0703af;
  public static final int tooltip_y_offset_non_touch;
  public static final int tooltip_y_offset_touch;

  static {
    // Runs once, when the class is initialized, and assigns each of the twelve blank finals
    // declared above. Each value fills the gap its declared neighbours leave, so here 0x7f07029e
    // follows 0x7f07029d and precedes 0x7f0702a0. Reordering these statements changes no value,
    // but any new blank field needs its own line here.
    abc_action_bar_stacked_max_height = 0x7f07029e;
    abc_action_bar_stacked_tab_max_width = 0x7f07029f;
    abc_cascading_menus_min_smallest_width = 0x7f0702ab;
    abc_config_prefDialogWidth = 0x7f0702ac;
    abc_dropdownitem_icon_width = 0x7f0702be;
    abc_dropdownitem_text_padding_left = 0x7f0702bf;
    // Pair 0x7f0702cb and 0x7f0702cc, completing the abc run between 0x7f0702ca and 0x7f0702cd.
    abc_search_view_preferred_height = 0x7f0702cb;
    abc_search_view_preferred_width = 0x7f0702cc;
    // The last four assignments split into two pairs: 0x7f0703ad and 0x7f0703ae sit before the
    // inline vertical padding 0x7f0703af, and 0x7f0703b0 and 0x7f0703b1 follow it as the highest
    // values in the class.
    tooltip_precise_anchor_extra_offset = 0x7f0703ad;
    tooltip_precise_anchor_threshold = 0x7f0703ae;
    tooltip_y_offset_non_touch = 0x7f0703b0;
    tooltip_y_offset_touch = 0x7f0703b1;
  }
}
