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
    /** A non-PBB tax report (user-pelaporan) not yet verified. */
    public static final int STATUS_UNVERIFIED = 0;
    /** The tax type of PBB (jenisPajak 1), left out of the non-PBB tax-object lists. */
    public static final int EXCLUDED_JENIS_PAJAK = 1;
    /** A ticket's jenisLayanan when it is a queue booking (the category's JenisPendaftaranLayanan 1). */
    public static final int QUEUE_SERVICE_TYPE = 1;
    /** A ticket's categoryType when its service has follow-up ("chain") services. */
    public static final int CHAIN_CATEGORY_TYPE = 1;
    /** A ticket's isRead once its owner has opened it. */
    public static final int READ_STATUS = 1;

    static {
        ApiBaseUrls.initialize();
        ApiBaseUrls.initialize();
        ApiBaseUrls.initialize();
    }
}
