/*
 * DraftRepository implementation that only stores the DraftFavoriteRepository it is given.
 */
package app.wrap;

import draft.data.DraftFavoriteRepository;

public final class RetributionProvider implements DraftRepository {
  public final DraftFavoriteRepository source;

  public RetributionProvider(DraftFavoriteRepository configRepository) {
    this.source = configRepository;
  }
}
