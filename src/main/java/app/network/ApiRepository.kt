/*
 * Declares the data-source calls as suspend functions, so callers need a coroutine; dispatchers
 * hands back the CoroutineContexts object the implementation provides.
 */
package app.network

import app.config2.CoroutineContexts
import java.lang.reflect.Type
import okhttp3.RequestBody

/**
 * The calls BlogServiceHolder makes on its data source for application modules and opening
 * hours. No repository in the tree provides them yet.
 */
interface ApiRepository {
    fun dispatchers(): CoroutineContexts

    /** Loads the modules at [cacheKey] and puts each into [cache]. */
    suspend fun loadApplicationModules(cacheKey: String, type: Type, token: String?, hideWhitelabel: Boolean,
                                       query: String, cache: HashMap<Any, Any>)

    /**
     * The request is passed in as a suspend lambda, so the implementation decides when, and
     * whether, it runs.
     */
    suspend fun safeApiCall(call: suspend () -> Any?): Any?

    suspend fun sendRequestBody(body: RequestBody): Any?
}
