/*
 * Holds the account and OTP endpoint URLs plus the preference and config keys the OTP screens
 * share. Both URLs are concatenated from ApiBaseUrls.getBaseUrl() during static initialisation. A
 * base-URL preference changed after this class has loaded therefore never reaches these two
 * strings, unlike callers that ask ApiBaseUrls on each request.
 */
package app.auth;

import java.util.UUID;

import api.ApiBaseUrls;

/**
 * Account endpoints and the keys and codes of the OTP flow. URLs are fixed once at class load,
 * like ApiConstants.
 */
public abstract class ApiConfig {
    /** The signed-in user's own record. */
    public static final String currentUserUrl = ApiBaseUrls.getBaseUrl().concat("membership/users/me");
    /** The WhatsApp OTP type and its description. */
    public static final String otpUrl = ApiBaseUrls.getBaseUrl().concat("auth/otp/type");

    /** Default-preference keys of the stored WhatsApp OTP type and description. */
    public static final String waOtpTypeKey = "WA_OTP_TYPE";
    public static final String waOtpDescKey = "WA_OTP_DESC";

    /** OTP type whose code goes out as a link (the WhatsApp-link flow). */
    public static final int OTP_TYPE_SMS = 1;

    /** Config keys and kinds of the OTP resend chance: a number of tries or a waiting time. */
    public static final String KEY_OTP_CHANCE_COUNT = "OTP_CHANCE_COUNT";
    public static final String KEY_OTP_TIME_CHANCE = "OTP_TIME_CHANCE";
    public static final int CHANCE_TYPE_COUNT = 1;
    public static final int CHANCE_TYPE_TIME = 2;

    /** A generated token for requests made without a stored session token. */
    public static String createToken() {
        // Each call returns a new random UUID string, so repeated calls give different tokens
        // rather than one shared value.
        return UUID.randomUUID().toString();
    }

    /**
     * Same as createToken: a fresh UUID every call, not a stored or cached default.
     */
    public static String defaultToken() {
        return createToken();
    }
}
