/*
 * Builds the auth and membership endpoint strings once, when the class initializes, by appending
 * fixed paths to the base URL from ApiBaseUrls; the alias fields below reuse those same strings.
 */
package app.auth;

import api.ApiBaseUrls;

public abstract class ApiConstants {
    /**
     * Every value is fixed when the class loads, so a later change to what ApiBaseUrls returns is
     * not reflected in these fields.
     */
    public static final String forgotPasswordUrl = ApiBaseUrls.getBaseUrl().concat("membership/forgot-password/request-change");
    public static final String loginUrl = ApiBaseUrls.getBaseUrl().concat("auth/login");
    public static final String otpLoginUrl = ApiBaseUrls.getBaseUrl().concat("auth/otp/login");
    public static final String otpRequestUrl = ApiBaseUrls.getBaseUrl().concat("auth/otp/request/");
    public static final String refreshTokenUrl = ApiBaseUrls.getBaseUrl().concat("auth/refresh-token");
    public static final String registerOtpUrl = ApiBaseUrls.getBaseUrl().concat("membership/register-otp");
    public static final String registerUrl = ApiBaseUrls.getBaseUrl().concat("membership/register");
    /** The same URLs under the other names callers use. */
    public static final String loginPath = loginUrl;
    /**
     * loginPath and the four aliases that follow all equal loginUrl, so changing the login path
     * changes every one of them at once.
     */
    public static final String URL = loginUrl;
    public static final String VEU = loginUrl;
    public static final String AUTH_TOKEN = loginUrl;
    public static final String checkNumberPath = loginUrl;
    public static final String registerPath = registerOtpUrl;
    public static final String statusPath = forgotPasswordUrl;
    /** The OTP request base; the user identifier is appended. */
    public static final String baseApiUrl = otpRequestUrl;
    /**
     * The base URL alone, with no path appended; apiUrl repeats it.
     */
    public static final String baseUrl = ApiBaseUrls.getBaseUrl();
    public static final String apiUrl = baseUrl;
}
