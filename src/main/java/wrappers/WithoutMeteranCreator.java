package wrappers;

import area.AreaApi;

/**
 * Holds an AreaApi for callers of ExternalDataRepository; this class adds no behaviour of its own.
 */
public final class WithoutMeteranCreator implements ExternalDataRepository {
    public final AreaApi areaApi;

    public WithoutMeteranCreator(AreaApi areaApi) {
        this.areaApi = areaApi;
    }
}
