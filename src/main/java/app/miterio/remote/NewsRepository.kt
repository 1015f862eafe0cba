package app.miterio.remote

import android.content.pm.PackageManager
import android.text.TextUtils
import app.cache.CachedRepository
import app.config2.PrefsUtil
import com.valdevel.core.ValdevelApp
import common.result.Result2
import l6.ApiService
import o6.DraftDao
import o7.UserApi
import ri.StringCompare

/**
 * Loads the regional feeds through the cache-aware fetch of [CachedRepository].
 */
class NewsRepository(
    val api: ApiService,
) : CachedRepository(), UserApi {

    /**
     * Resolved from Koin on first use only; synchronized so concurrent first calls get one
     * instance.
     */
    private val lazyService: Lazy<DraftDao> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<DraftDao>() }

    /**
     * Each fetch pairs a URL with a type token for reading cached JSON and a parser that fetches
     * and caches the same URL; both URLs must stay identical or cache reads and writes diverge.
     */
    suspend fun fetchCctv() = fetchWithCache(
        url = "https://data-feed.example/region/cctv.json",
        childType = CommonDaoListType().b,
        parser = CachingResponseParserLambda(this@NewsRepository, "https://data-feed.example/region/cctv.json"),
    )

    suspend fun fetchVillages() = fetchWithCache(
        url = "https://data-feed.example/region/desa.json",
        childType = DesaListType().b,
        parser = PriceResponseHandler(this@NewsRepository, "https://data-feed.example/region/desa.json"),
    )

    suspend fun fetchSocialService() = fetchWithCache(
        url = "https://data-feed.example/region/dinsos.json",
        childType = CommonDomainTypeToken().b,
        parser = CachedCommonFetch(this@NewsRepository, "https://data-feed.example/region/dinsos.json"),
    )

    suspend fun fetchHome(): Result2 {
        val homeUrl = "https://data-feed.example/region/home.json"
        // The last stored app version decides whether cached home data is still usable.
        val lastAppVersion = PrefsUtil.getDefaultPreference("LAST_APP_VERSION")
        var currentVersion: String? = null
        try {
            val packageInfo = ValdevelApp.application.packageManager.getPackageInfo(ValdevelApp.application.packageName, 0)
            // If the package lookup fails currentVersion stays null, which never equals a stored
            // version, so the home cache is dropped.
            currentVersion = packageInfo.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // nothing to do if version of app not found
        }
        // Entries whose keys contain the home URL are removed on first run or after an update,
        // forcing a fresh load.
        if (TextUtils.isEmpty(lastAppVersion) || !StringCompare.isEqual(currentVersion, lastAppVersion, false)) {
            // drop the cached home data when the stored version is missing or differs from the current one
            PrefsUtil.removePreferencesContaining(homeUrl)
        }
        return fetchWithCache(
            url = homeUrl,
            childType = ServiceDomainTypeToken().b,
            parser = VersionedServiceFetch(this@NewsRepository, homeUrl),
        )
    }

    /**
     * The token travels in the query string, so it is part of the cache key as well.
     */
    suspend fun fetchMarket() = fetchWithCache(
        url = "https://market-data.example/api/pasar?tokenApi=API_TOKEN_PLACEHOLDER",
        childType = MarketDomainTypeToken().b,
        parser = PlainMarketFetch(this@NewsRepository, "https://market-data.example/api/pasar?tokenApi=API_TOKEN_PLACEHOLDER"),
    )

    suspend fun fetchPosts() = fetchWithCache(
        url = "https://portal.example/api/basic/post/",
        childType = NewsListTypeToken().b,
        parser = NewsListLambda(this@NewsRepository, "https://portal.example/api/basic/post/"),
    )

    suspend fun fetchAppConfig() = fetchWithCache(
        url = "https://attendance.example/api/getApp",
        childType = SplashscreenTypeToken().b,
        parser = SplashscreenLambda(this@NewsRepository, "https://attendance.example/api/getApp"),
    )
}
