package wrappers;

import api.AreaApi;

/**
 * Holds an AreaApi for callers of WithMeteranCreator; this class adds no behaviour of its own.
 */
public final class WithoutMeteranCreator implements WithMeteranCreator {
    public final AreaApi areaApi;

    public WithoutMeteranCreator(AreaApi areaApi) {
        this.areaApi = areaApi;
    }
}
