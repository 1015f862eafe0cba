/*
 * A cached repository that also serves as a TaxObjectService and exposes one lazily built value,
 * whose AuthCacheProvider initializer receives this module.
 */
package app.fileviewer.di;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import app.cache.CachedRepository;
import app.tax.networking.ReportConfigService;
import app.tax.service.TaxObjectService;
import app.cache.AuthCacheProvider;

public final class FileViewerModule extends CachedRepository implements TaxObjectService {
    /**
     * SYNCHRONIZED mode makes concurrent first reads share one initialization.
     */
    public final Lazy viewModel = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AuthCacheProvider(this, null, null));

    public FileViewerModule(ReportConfigService reportConfigService) {
    }
}
