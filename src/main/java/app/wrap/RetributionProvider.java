package app.wrap;

import app.config.ConfigRepository;

/**
 * Only holds the config repository it is given and has no methods of its own.
 */
public final class RetributionProvider implements DraftRepository {
  public final ConfigRepository source;

  public RetributionProvider(ConfigRepository configRepository) {
    this.source = configRepository;
  }
}
