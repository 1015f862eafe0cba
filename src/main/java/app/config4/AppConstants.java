package app.config4;

import api.ApiBaseUrls;

/**
 * Loading this class runs ApiBaseUrls.initialize(), so touching any constant here first triggers
 * that setup.
 */
public abstract class AppConstants {

    public static final int VALUE_NINE = 9;
    public static final int VALUE_TEN = 10;
    public static final int VALUE_ELEVEN = 11;
    public static final int VALUE_TWELVE = 12;
    public static final String PADDED_NINE = "09";
    public static final int ENABLED = 1;
    public static final int UNSET = -1;

    static {
        ApiBaseUrls.initialize();
        ApiBaseUrls.initialize();
        ApiBaseUrls.initialize();
    }
}
