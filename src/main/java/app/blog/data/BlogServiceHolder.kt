/*
 * Serves module lists, operational-hour requests and usage counts by casting the injected
 * ServiceLocator to ApiRepository or BlogRepository for each call. getApplicationModules takes a
 * token from preferences or creates one, then lets the repository fill a map on the IO dispatcher.
 * It then sorts the collected values and wraps them as ServiceLocator.Result, or returns
 * ServiceLocator.failed() when the map is empty. The other two methods build JSON bodies, where
 * some keys appear only when a value is set, and post them.
 */
package app.blog.data

import android.text.TextUtils
import app.auth.ApiConfig
import app.blog3.ApplicationModuleListType
import app.blog3.BlogRepository
import app.blog3.BooleanRequestLambda
import app.config2.PrefsUtil
import app.text.StringUtils
import app.endpoints.ApiEndpoints
import app.locator.ServiceLocator
import app.network.ApiRepository
import repository.OperationalHourRepository
import app.util.comparator.ModuleOrderComparator
import java.util.Collections
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class BlogServiceHolder(
    val dataSource: ServiceLocator
) : OperationalHourRepository {

    /**
     * When clearCache is true, every preference whose key contains the APPLICATION_MODULES key is
     * removed before loading.
     */
    override suspend fun getApplicationModules(clearCache: Boolean, query: String, hideWhitelabel: Boolean): Any? {
        val repository = dataSource as ApiRepository
        val cacheKey = ApiEndpoints.APPLICATION_MODULES
        val type = ApplicationModuleListType().type
        // A new map is created for each call; loadApplicationModules receives it, and the module
        // values are read from it afterwards.
        val cache = HashMap<Any, Any>()
        if (clearCache) {
            PrefsUtil.removePreferencesContaining(cacheKey)
        }
        val storedToken = PrefsUtil.getPreference("5v4629NQhg")
        // An empty stored preference yields a null token, which the fallback below then replaces
        // with a created one.
        var token = if (TextUtils.isEmpty(storedToken)) {
            null
        } else {
            StringUtils.decodeValue(storedToken, false)
        }

        // Fallback: Generate new token if none exists
        if (TextUtils.isEmpty(token)) {
            token = ApiConfig.createToken()
        }
        // withContext suspends until loadApplicationModules returns, so cache is filled
        // before its values are read below.
        withContext(repository.dispatchers().io()) {
            repository.loadApplicationModules(cacheKey, type, token, hideWhitelabel, query, cache)
        }

        val listEntity = ArrayList<Any>()
        runBlocking {
            listEntity.addAll(cache.values)
        }

        // An empty map gives ServiceLocator.failed() rather than a Result holding an empty list.
        return if (listEntity.size == 0) {
            withContext(repository.dispatchers().io()) {
                ServiceLocator.failed()
            }
        } else {
            val comparator = ModuleOrderComparator()
            // Sorting is skipped for a single element; ModuleOrderComparator alone decides the
            // order of two or more.
            if (listEntity.size > 1) {
                Collections.sort(listEntity, comparator)
            }
            withContext(repository.dispatchers().io()) {
                ServiceLocator.Result(listEntity)
            }
        }
    }

    /**
     * kabKotId is always sent. opdKabKotId and ticketCategoryId are sent only when above zero, and
     * codeSG only when non-null. So (7, 0, 5, null) posts {"kabKotId":7,"ticketCategoryId":5}.
     */
    override suspend fun requestOperationalHours(kabKotId: Int, opdKabKotId: Int, ticketCategoryId: Int, codeSG: String?): Any? {
        val repository = dataSource as ApiRepository
        val json = JSONObject()
        json.put("kabKotId", kabKotId)

        if (opdKabKotId > 0) {
            json.put("opdKabKotId", opdKabKotId)
        }
        if (ticketCategoryId > 0) {
            json.put("ticketCategoryId", ticketCategoryId)
        }
        if (null != codeSG) {
            json.put("codeSG", codeSG)
        }
        val body = json.toString().toRequestBody("application/json".toMediaType())
        // The result is whatever safeApiCall returns for the sendRequestBody call it wraps.
        return repository.safeApiCall {
            repository.sendRequestBody(body)
        }
    }

    /**
     * Counts one use of a service: the area, agency and category ids (and the action when given)
     * are posted to the ticket-category history by BooleanRequestLambda.
     */
    override suspend fun updateCounter(parentId: Int, id: Int, data: Int, action: String?): Any? {
        val json = JSONObject()
        json.put("kabKotId", parentId)
        json.put("opdKabKotId", id)
        json.put("ticketCategoryId", data)
        // Unlike in requestOperationalHours, the three ids are always sent, even when zero; only
        // action is optional.
        if (null != action) {
            json.put("action", action)
        }
        // The BooleanRequestLambda is built and invoked at once, and its result is returned
        // unchanged.
        return BooleanRequestLambda(dataSource as BlogRepository, json.toString().toRequestBody("application/json".toMediaType()))()
    }
}
