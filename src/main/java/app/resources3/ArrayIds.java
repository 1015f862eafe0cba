/*
 * Maps fifteen names to int ids that run in steps of one, with no gaps, from 2130903040 to
 * 2130903054; the class is abstract and callers read the static fields by class name.
 */
package app.resources3;

public abstract class ArrayIds {

    /**
     * Each _dev or _prod name has its own id, distinct from its unsuffixed base, so a caller picks
     * a variant by reading a different field rather than deriving it.
     */
    public static int com_google_android_gms_fonts_certs = 2130903040;
    public static int com_google_android_gms_fonts_certs_dev = 2130903041;
    public static int com_google_android_gms_fonts_certs_prod = 2130903042;
    public static int comment_type = 2130903043;
    public static int create_service_request = 2130903044;
    public static int creator = 2130903045;
    public static int disposable_email = 2130903046;
    public static int exo_controls_playback_speeds = 2130903047;
    public static int file_inspect_action = 2130903048;
    public static int filterKabKotId = 2130903049;
    public static int filterKabKotId_dev = 2130903050;
    public static int filterProvinceId = 2130903051;
    public static int filterProvinceId_dev = 2130903052;
    public static int month = 2130903053;
    public static int preloaded_fonts = 2130903054;
}
