package app.repository

/**
 * The account data source (UserApiService): login, OTP, registration and password calls.
 */
interface DataSource
