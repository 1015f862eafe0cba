package app.wiring;

import app.api.MembershipUserSync;
import app.api.UserApiService;
import app.repository.DataSource;
import app.repository.PlayerRepository;

/**
 * Pairs a repository with a data source; both references are fixed at construction.
 */
public final class DependencyPair implements UserRepository {

    public final PlayerRepository primary;

    public final DataSource secondary;

    public DependencyPair(PlayerRepository primary, DataSource secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    /** The data source as the user API (what the OTP coroutines call). */
    public UserApiService getUserApiService() {
        return (UserApiService) secondary;
    }

    /** The repository as the membership sync (current user, WA OTP type). */
    public MembershipUserSync getMembershipUserSync() {
        return (MembershipUserSync) primary;
    }
}
