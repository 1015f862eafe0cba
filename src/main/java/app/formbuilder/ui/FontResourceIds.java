/*
 * Holds six public static, non-final int fields named after fonts, which any code can read or
 * reassign at runtime.
 */
package app.formbuilder.ui;

public abstract class FontResourceIds {
    public static int nunito = 2131296256;
    public static int nunito_bold = 2131296257;
    public static int poppins_bold = 2131296258;
    public static int poppins_medium = 2131296259;
    public static int poppins_semibold = 2131296260;
    public static int roboto_medium_numbers = 2131296261;
}
