/*
 * Builds the prices URL for one market and the current date, then hands it to the repository's
 * cache-aware fetch, with PriceResponseHandler making the network call. A non-empty successful
 * list is appended to the caller's shared list.
 */
package app.miterio.remote

import com.valdevel.domain_miterio.data.MiteRioCommodityItemDomainDao
import common.result.Result2
import common.result.Success
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Fetches today's prices for one market and appends them to [resultList] when the result is a
 * non-empty success.
 */
internal class TodayPricesLoader(
    private val marketCode: String,
    private val repository: NewsRepository,
    private val responseType: Type,
    private val resultList: ArrayList<MiteRioCommodityItemDomainDao>
) {

    suspend fun load(): Result2 {
        val time = Calendar.getInstance()
        // The device's current date is formatted as year, month and day joined by dashes, so each
        // market and day gets its own URL and cache key.
        val date = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale("id", "ID")
        ).format(time.time)
        val url = "https://prices.example/api/hargakomoditas?tokenApi=YOUR_API_TOKEN&pasar=$marketCode&tanggal=$date"

        val responseHandler = PriceResponseHandler(repository, url)

        // The same URL is both the cache key passed here and the key the handler saves its list
        // under.
        val result = repository.fetchWithCache(
            cacheKey = url,
            type = responseType,
            executeApi = responseHandler::handle
        )

        if (result is Success) {
            @Suppress("UNCHECKED_CAST")
            val data = result.data as List<MiteRioCommodityItemDomainDao>
            // The caller's list is changed in place, a Failure or an empty list leaves it
            // untouched, and the result is returned either way.
            if (data.isNotEmpty()) resultList.addAll(data)
        }

        return result
    }
}
