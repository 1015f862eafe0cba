/*
 * Turns a Retrofit Response into a sealed result, so callers branch with a when over two cases
 * instead of checking status codes.
 */
package app.regions

import okhttp3.ResponseBody
import retrofit2.Response

/** A call's outcome for RegionRepository: the body of a successful response, or the failed response. */
sealed class NetworkResult<out T> {
    /**
     * body can be null even on a 2xx, because Retrofit gives no body for 204 and 205 responses.
     */
    class Success<T>(val body: T?) : NetworkResult<T>()

    /**
     * Nothing plus out variance lets one GenericError stand for a NetworkResult of any T.
     */
    class GenericError(val error: Failed?) : NetworkResult<Nothing>()

    /** A failed response: its error body, status message and code. */
    class Failed(private val response: Response<*>) {
        /**
         * An OkHttp ResponseBody can be consumed only once, so read errorBody() a single time.
         */
        fun errorBody(): ResponseBody? = response.errorBody()
        val message: String get() = response.message()
        val code: Int get() = response.code()
    }
}

/** Sorts [response] into [NetworkResult.Success] (a 2xx) or [NetworkResult.GenericError]. */
fun <T> handleNetworkRequest(response: Response<T>): NetworkResult<T> =
    if (response.isSuccessful) NetworkResult.Success(response.body()) else NetworkResult.GenericError(NetworkResult.Failed(response))
