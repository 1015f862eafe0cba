package app.auth;

import api.ApiBaseUrls;

/**
 * URLs are fixed once at class load. The base must end with a separator because paths are appended
 * directly.
 */
public abstract class ApiConstants {
    public static final String forgotPasswordUrl = ApiBaseUrls.getBaseUrl().concat("membership/forgot-password/request-change");
    public static final String loginUrl = ApiBaseUrls.getBaseUrl().concat("auth/login");
    public static final String otpLoginUrl = ApiBaseUrls.getBaseUrl().concat("auth/otp/login");
    /**
     * Unlike the others, this one ends with a slash.
     */
    public static final String otpRequestUrl = ApiBaseUrls.getBaseUrl().concat("auth/otp/request/");
    public static final String refreshTokenUrl = ApiBaseUrls.getBaseUrl().concat("auth/refresh-token");
    public static final String registerOtpUrl = ApiBaseUrls.getBaseUrl().concat("membership/register-otp");
    public static final String registerUrl = ApiBaseUrls.getBaseUrl().concat("membership/register");
}
