/*
 * Declares a final class whose only members are named static final int values in four groups by
 * name prefix; it has no methods or mutable state, so callers only read the fields.
 */
package app.res2;

public final class DimenIds {

    /**
     * Fields given a constant-expression initializer are compile-time constants, so the compiler
     * copies their values into the code that reads them; changing one means recompiling every
     * reader.
     */
    public static final int compat_button_inset_horizontal_material  = 0x7f0702f0;
    public static final int compat_button_inset_vertical_material    = 0x7f0702f1;
    public static final int compat_button_padding_horizontal_material = 0x7f0702f2;
    public static final int compat_button_padding_vertical_material  = 0x7f0702f3;
    public static final int compat_control_corner_material           = 0x7f0702f4;
    public static final int compat_notification_large_icon_max_height = 0x7f0702f5;
    public static final int compat_notification_large_icon_max_width = 0x7f0702f6;
    /**
     * These three are blank finals with no initializer here, so they are not compile-time
     * constants: they cannot serve as switch case labels or annotation values, and reading one
     * first initializes this class.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    /**
     * Within each group the values rise by one in declaration order, and no two fields share a
     * value.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f07033e;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f07033f;
    public static final int item_touch_helper_swipe_escape_velocity  = 0x7f070340;
    public static final int notification_action_icon_size            = 0x7f070371;
    public static final int notification_action_text_size            = 0x7f070372;
    public static final int notification_big_circle_margin           = 0x7f070373;
    public static final int notification_content_margin_start        = 0x7f070374;
    public static final int notification_large_icon_height           = 0x7f070375;
    public static final int notification_large_icon_width            = 0x7f070376;
    public static final int notification_main_column_padding_top     = 0x7f070377;
    public static final int notification_media_narrow_margin         = 0x7f070378;
    public static final int notification_right_icon_size             = 0x7f070379;
    public static final int notification_right_side_padding_top      = 0x7f07037a;
    public static final int notification_small_icon_background_padding = 0x7f07037b;
    public static final int notification_small_icon_size_as_large    = 0x7f07037c;
    public static final int notification_subtext_size                = 0x7f07037d;
    public static final int notification_top_pad                     = 0x7f07037e;
    public static final int notification_top_pad_large_text          = 0x7f07037f;

    static {
        // The static block runs once, at class initialization, and must assign each blank final
        // exactly once, or compilation fails.
        fastscroll_default_thickness = 0x7f070332;
        fastscroll_margin = 0x7f070333;
        fastscroll_minimum_range = 0x7f070334;
    }
}
