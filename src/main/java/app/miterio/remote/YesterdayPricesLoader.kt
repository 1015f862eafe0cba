/*
 * Builds the prices URL for one market and the previous calendar day, then fetches it through the
 * repository's cache-aware fetch, with YesterdayPriceResponseHandler making the network call. A
 * non-empty successful list is appended to the caller's shared list, and the result is returned
 * either way.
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
 * Fetches *yesterday's* prices for one market and appends them to [resultList] when the result is
 * a non-empty success. Same as [TodayPricesLoader] except for the date.
 */
internal class YesterdayPricesLoader(
    private val marketCode: String,
    private val repository: NewsRepository,
    private val responseType: Type,
    private val resultList: ArrayList<MiteRioCommodityItemDomainDao>
) {

    suspend fun load(): Result2 {
        val time = Calendar.getInstance()
        // Calendar.add carries across month and year boundaries, so on the first of a month the
        // date becomes the last day of the previous month.
        time.add(Calendar.DAY_OF_MONTH, -1)
        val date = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale("id", "ID")
        ).format(time.time)
        val url = "https://prices.example/api/hargakomoditas?tokenApi=YOUR_API_TOKEN&pasar=$marketCode&tanggal=$date"

        // The URL, including yesterday's date, is both the request the handler sends and the key
        // it caches the list under.
        val responseHandler = YesterdayPriceResponseHandler(repository, url)

        // The same URL is passed as the cache key, so it matches the entry the handler saves.
        val result = repository.fetchWithCache(
            cacheKey = url,
            type = responseType,
            executeApi = responseHandler::handle
        )

        if (result is Success) {
            @Suppress("UNCHECKED_CAST")
            val data = result.data as List<MiteRioCommodityItemDomainDao>
            // The caller's list is changed in place, and a Failure or an empty list leaves it
            // unchanged.
            if (data.isNotEmpty()) resultList.addAll(data)
        }

        return result
    }
}
