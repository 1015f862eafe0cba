/*
 * Builds one fetchWithCache call per feed. Each call pairs a cache key equal to the request URL
 * with a Gson type token and a loader object bound back to this repository, whose api field the
 * loaders call. Two loaders are passed as suspend function objects and the others through
 * ::invoke. fetchHome first clears stored home entries when the app version has changed.
 * fetchFilteredCommodityList combines fetchMarket with per-market price loaders into one list.
 */
package app.miterio.remote

import android.content.pm.PackageManager
import android.text.TextUtils
import app.cache.CachedRepository
import app.config2.PrefsUtil
import com.valdevel.core.ValdevelApp
import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao
import com.valdevel.domain_miterio.data.MiteRioMarketDomainDao
import common.result.Result2
import common.result.Success
import l6.ApiService
import app.text.StringUtils

/**
 * Loads the regional feeds through the cache-aware fetch of [CachedRepository].
 */
class NewsRepository(
    val api: ApiService,
) : CachedRepository() {

    /**
     * The loader chosen decides how a fresh list is stored: this feed goes through saveCache,
     * while fetchVillages goes through saveWithExpiry.
     */
    suspend fun fetchCctv() = fetchWithCache(
        cacheKey = "https://data-feed.example/region/cctv.json",
        type = CommonDaoListType().type,
        executeApi = CachingResponseParserLambda(this@NewsRepository, "https://data-feed.example/region/cctv.json"),
    )

    suspend fun fetchVillages() = fetchWithCache(
        cacheKey = "https://data-feed.example/region/desa.json",
        type = DesaListType().type,
        executeApi = ExpiringResponseParserLambda(this@NewsRepository, "https://data-feed.example/region/desa.json"),
    )

    suspend fun fetchSocialService() = fetchWithCache(
        cacheKey = "https://data-feed.example/region/dinsos.json",
        type = CommonDomainTypeToken().type,
        executeApi = CachedCommonFetch(this@NewsRepository, "https://data-feed.example/region/dinsos.json")::invoke,
    )

    suspend fun fetchHome(): Result2 {
        val homeUrl = "https://data-feed.example/region/home.json"
        // The stored version is only read here; nothing in this method writes it.
        val lastAppVersion = PrefsUtil.getDefaultPreference("LAST_APP_VERSION")
        var currentVersion: String? = null
        // If the package lookup fails, currentVersion stays null and the comparison below runs
        // with that null.
        try {
            val packageInfo = ValdevelApp.application.packageManager.getPackageInfo(ValdevelApp.application.packageName, 0)
            currentVersion = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // nothing to do if version of app not found
        }
        // This removal must run before fetchWithCache so that stale entries keyed by the home URL
        // are gone before the cache is consulted.
        if (TextUtils.isEmpty(lastAppVersion) || !StringUtils.equals(currentVersion, lastAppVersion, false)) {
            // drop the cached home data when the stored version is missing or differs from the current one
            PrefsUtil.removePreferencesContaining(homeUrl)
        }
        return fetchWithCache(
            cacheKey = homeUrl,
            type = ServiceDomainTypeToken().type,
            executeApi = VersionedServiceFetch(this@NewsRepository, homeUrl)::invoke,
        )
    }

    suspend fun fetchMarket() = fetchWithCache(
        cacheKey = "https://market-data.example/api/pasar?tokenApi=API_TOKEN_PLACEHOLDER",
        type = MarketDomainTypeToken().type,
        executeApi = PlainMarketFetch(this@NewsRepository, "https://market-data.example/api/pasar?tokenApi=API_TOKEN_PLACEHOLDER")::invoke,
    )

    suspend fun fetchPosts() = fetchWithCache(
        cacheKey = "https://portal.example/api/basic/post/",
        type = NewsListTypeToken().type,
        executeApi = NewsListLambda(this@NewsRepository, "https://portal.example/api/basic/post/")::invoke,
    )

    suspend fun fetchAppConfig() = fetchWithCache(
        cacheKey = "https://attendance.example/api/getApp",
        type = SplashscreenTypeToken().type,
        executeApi = SplashscreenLambda(this@NewsRepository, "https://attendance.example/api/getApp")::invoke,
    )

    /**
     * Commodity prices of one market, by its id ("semua": every market of [fetchMarket]): today's,
     * or yesterday's for a market with none today. A failure is returned only when no price came.
     */
    suspend fun fetchFilteredCommodityList(market: String): Result2 {
        // "semua" expands to every market id from fetchMarket, turned into strings; a market
        // result that is not a Success is returned unchanged.
        val codes = if (market == "semua") {
            val markets = fetchMarket()
            if (markets !is Success) return markets
            (markets.data as List<MiteRioMarketDomainDao>).map { "${it.id}" }
        } else listOf(market)
        // One list is shared by every loader and is the list returned, so prices from all markets
        // accumulate in it.
        val list = ArrayList<MiteRioCommodityItemDomainDao>()
        var failure: Result2? = null
        for (code in codes) {
            val today = TodayPricesLoader(code, this, CommodityItemListType().type, list).load()
            // A non-empty today result skips yesterday's load; a failed or empty today result is
            // not remembered, only yesterday's outcome is.
            if (today is Success && (today.data as List<*>).isNotEmpty()) continue
            val yesterday = YesterdayPricesLoader(code, this, CommodityItemListType().type, list).load()
            // Only the last failing yesterday load is kept.
            if (yesterday !is Success) failure = yesterday
        }
        // With two markets, where the first yields nothing and its yesterday load fails while the
        // second yields today prices, the list is non-empty and Success is returned. An empty id
        // list returns Success with an empty list.
        return if (list.isEmpty() && failure != null) failure else Success(list)
    }
}
