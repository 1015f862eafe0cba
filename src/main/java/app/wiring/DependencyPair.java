package app.wiring;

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
}
