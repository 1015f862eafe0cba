package app.wiring;

/**
 * The account use case the login, OTP, registration and profile view models take; DependencyPair
 * is its one implementation.
 */
public interface UserRepository {
}
