/*
 * Exposes the two text-size ids as static fields.
 */
package app.state;

/**
 * Dimension resource ids of the app's text sizes.
 */
public abstract class FontDimens {
    public static int font_small = R.dimen.font_small;
    public static int font_medium = R.dimen.font_medium;
}
