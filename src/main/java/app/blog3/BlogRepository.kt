/*
 * Talks to the blog API: lists blogs and blog categories through a cache, creates and updates blog
 * posts as multipart requests, and answers three calls from other components through the
 * ServiceLocator and ApiRepository overrides. Both reads hand fetchWithCache an executeApi lambda
 * that calls fetchWithCacheAndroid. That function makes the Retrofit call, turns the response into
 * a Result2 with toResult, and saves successful data as JSON under the same key. Both writes build
 * text/plain parts and add the area id parsed from the SELECTED_AREA preference before running
 * inside execute. Each request takes its token from a stored preference, formatted by
 * StringUtils.formatToken.
 */
package app.blog3

import android.text.TextUtils
import app.blog.api.ApiService
import app.cache.CachedRepository
import app.cache.StringIds
import app.config2.PrefsUtil
import app.auth.ApiConfig
import api.ApiBaseUrls
import app.cache.CacheHelper
import app.cache.DomainMappable
import app.locator.ServiceLocator
import app.network.ApiRepository
import com.valdevel.data_utils.data.ApplicationModuleDao
import com.valdevel.data_utils.data.LocalGovtDao
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref
import com.valdevel.domain_utils.data.BlogCategoryDomainDao
import retrofit2.Response
import app.endpoints.ApiEndpoints
import app.errors.ErrorMessages
import app.firestore.HeaderFactory
import com.google.gson.reflect.TypeToken
import app.text.StringUtils
import com.valdevel.component_base_domain.HttpError
import com.valdevel.component_base_network.baseDao.BaseApiDao
import com.valdevel.component_base_network.baseDao.BaseErrorDao
import com.valdevel.component_base_network.baseDao.BaseErrorResponseDao
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.domain_utils.data.BlogDomainDao
import common.result.Failure
import common.result.Result2
import common.result.Success
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The only instance state is blogApi; everything else a call needs comes from preferences,
 * CacheHelper or ValdevelApp at the time of the call.
 */
class BlogRepository(val blogApi: ApiService) : CachedRepository(), ServiceLocator, ApiRepository, KoinComponent {
    companion object {
        /**
         * Turns an int into its decimal text, so 10 becomes "10", and passes it through the String
         * helper below to give a text/plain part.
         */
        private fun Int.toRequestBody(): RequestBody =
            "$this".toRequestBody()

        private fun String.toRequestBody(): RequestBody =
            toRequestBody("text/plain".toMediaTypeOrNull())

        /** A text part's value, as the list request sends it in its query. */
        private fun RequestBody.text(): String {
            // Copies the body's bytes into an in-memory buffer and reads them back as UTF-8, so a
            // part built from 3 gives "3" again.
            val buffer = okio.Buffer()
            writeTo(buffer)
            return buffer.readUtf8()
        }
    }

    /**
     * Fetches [endpoint] (the categories, or with [params] page, per_page and the optional
     * kabupatenKotaId the blog list) and stores a successful mapped result under [cacheKey], where
     * fetchWithCache reads it back.
     */
    private suspend fun fetchWithCacheAndroid(
        cacheKey: String,
        endpoint: String,
        token: String?,
        params: (() -> Map<String, RequestBody>)? = null
    ): Result2 {
        // The categories call passes an empty token here, while the blog list passes the formatted
        // or created token.
        val headers = HeaderFactory.createHeaders(token, true)
        // The branch depends only on whether params is null: null means the categories request,
        // and a builder means the blog list.
        val result = toResult(if (params == null) {
            blogApi.fetchBlogCategories(endpoint, headers)
        } else {
            val map = params()
            // With area 3 the filter is "blog.kabupatenKotaId|eq|3"; without that part the filter
            // sent is empty.
            val filter = map["kabupatenKotaId"]?.let { "blog.kabupatenKotaId|eq|" + it.text() } ?: ""
            // page and per_page are read back from their text parts and parsed as Int; getValue
            // throws if either key is missing, so the params builder must supply both.
            blogApi.fetchBlogs(endpoint, headers, map.getValue("page").text().toInt(),
                map.getValue("per_page").text().toInt(), "-createdAt", filter)
        })
        // Only a Success is cached, as Gson JSON of the mapped domain data; a Failure leaves any
        // entry already under cacheKey as it was.
        if (result is Success) {
            CacheHelper.saveCache(CacheHelper, cacheKey, ValdevelApp.gson.toJson(result.data))
        }
        return result
    }

    /** A body with data becomes Success of its domain model; anything else a Failure with the body's message or the default one. */
    private fun toResult(response: Response<out BaseApiDao<*>?>): Result2 {
        // Retrofit gives no parsed body for non-2xx responses, so those always fall through to the
        // Failure branch with the default message.
        val body = response.body()
        if (response.isSuccessful && body?.data != null) {
            // A success body must implement DomainMappable or the cast throws; a null mapping
            // becomes an empty ArrayList.
            return Success((body as DomainMappable).mapToDomainModel() ?: ArrayList<Any>())
        }
        val message = body?.message
        // An empty or missing message is replaced by the default text, and the HTTP status code is
        // kept on the HttpError.
        return Failure(HttpError(Throwable(if (TextUtils.isEmpty(message)) ErrorMessages.defaultMessage() else message),
            response.code()))
    }

    suspend fun fetchBlogList(
        page: Int,
        perPage: Int,
        kabupatenKotaId: Int,
        isRefresh: Boolean
    ): Result2 {
        // A refresh removes every preference whose key contains the blog URL; the cache keys built
        // below all begin with that URL.
        val url = ApiEndpoints.getBlogUrl()
        if (isRefresh) {
            PrefsUtil.removePreferencesContaining(url)
        }
        // The key separates area, page and size, for example "<url>_3_2_10" for area 3,
        // page 2, 10 per page.
        val cacheKey = "${url}_${kabupatenKotaId}_${page}_${perPage}"

        // The anonymous TypeToken subclass keeps the full generic type List<BlogDomainDao> at
        // runtime, so fetchWithCache can decode the cached JSON into that list type.
        val typeToken = object : TypeToken<List<BlogDomainDao>>() {}

        // A missing or empty stored token, or one that formats to empty, falls back to
        // ApiConfig.createToken().
        val token = PrefsUtil.getPreference("5v4629NQhg")
        var formattedToken =
            if (TextUtils.isEmpty(token)) null else StringUtils.formatToken(token, false)
        if (TextUtils.isEmpty(formattedToken)) {
            formattedToken = ApiConfig.createToken()
        }

        // executeApi only defers the network call; fetchWithCache decides whether it runs.
        return fetchWithCache(
            cacheKey = cacheKey,
            type = typeToken.type,
            executeApi = { ->
                fetchWithCacheAndroid(
                    cacheKey,
                    url,
                    formattedToken,
                ) { ->
                    if (kabupatenKotaId != 0) {
                        // Area 0 means no area: the map then has no kabupatenKotaId key, so the
                        // request goes out with an empty filter. For example, page 1 and perPage
                        // 10 send only those two parts.
                        mutableMapOf<String, RequestBody>(
                            "page" to page.toRequestBody(),
                            "per_page" to perPage.toRequestBody(),
                            "kabupatenKotaId" to kabupatenKotaId.toRequestBody()
                        )
                    } else {
                        mutableMapOf<String, RequestBody>(
                            "page" to page.toRequestBody(),
                            "per_page" to perPage.toRequestBody()
                        )
                    }
                }
            }
        )
    }

    suspend fun fetchBlogCategories(): Result2 {
        val url = ApiEndpoints.getBlogCategoryUrl()
        val typeToken = object : TypeToken<List<BlogCategoryDomainDao>>() {}
        // Every "-" in the category URL becomes "_" in the key; the category list has no paging or
        // area, so one key covers it.
        val cacheKey = url.replace("-", "_")

        // No params are given, so fetchWithCacheAndroid takes the categories branch.
        return fetchWithCache(
            cacheKey = cacheKey,
            type = typeToken.type,
            executeApi = { ->
                fetchWithCacheAndroid(
                    cacheKey = cacheKey,
                    endpoint = url,
                    token = "",
                )
            }
        )
    }

    /**
     * Tags are joined by two spaces, so ["news", "city"] is sent as "news  city". Unlike
     * updateBlog, createBlog leaves the spaces inside each tag and always uploads the cover file.
     */
    suspend fun createBlog(
        blogCategoryId: Int,
        title: String,
        content: String,
        tags: ArrayList<String>,
        status: Int,
        cover: String

    ): Result2 {
        // Define request body map
        val requestBodyMap: HashMap<String, RequestBody> = hashMapOf(
            "blogCategoryId" to blogCategoryId.toRequestBody(),
            "title" to title.toRequestBody(),
            "content" to content.toRequestBody(),
            "tags" to tags.joinToString("\u0020\u0020").toRequestBody(),
            "status" to status.toRequestBody()
        )

        // Missing, empty or unparsable SELECTED_AREA JSON gives null here.
        val areaGovt =
            PrefsUtil.getPreference("SELECTED_AREA")?.let { areaGovt ->
                if (areaGovt.isNotEmpty()) {
                    try {
                        ValdevelApp.gson.fromJson(areaGovt, LocalGovtDomainDao::class.java)
                    } catch (_: Exception) {
                        null
                    }
                } else
                    null
            }
        // A null area makes !! throw a NullPointerException, so an area must be stored before this
        // is called.
        requestBodyMap.put("kabupatenKotaId", areaGovt!!.kabupatenKotaId.toRequestBody())


        // cover is taken as a local file path. The part is named "file" and carries the file's own
        // name, and the file is read only when the request body is written.
        val filePart = File(cover).let { file->
            MultipartBody.Part.createFormData(
                "file", file.name,
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
        }



       // The token here is formatted without the emptiness check that the list uses. Both branches
       // return the result unchanged.
       return when (val result = execute {
                toResult(blogApi.uploadBlog(ApiEndpoints.getBlogUrl(),
                    HeaderFactory.createHeaders(StringUtils.formatToken(PrefsUtil.getPreference("5v4629NQhg"), false)),
                    HashMap<String, RequestBody?>(requestBodyMap),
                    filePart))
            }) {
            is Success -> {
                val blog = result.data
                result
            }
            else -> result
        }
    }

    suspend fun updateBlog(
        blogId: Int,
        blogCategoryId: Int,
        title: String,
        content: String,
        tags: ArrayList<String>,
        status: Int,
        cover: String

    ): Result2 {
        // Define request body map
        val requestBodyMap: HashMap<String, RequestBody> = hashMapOf(
            "blogCategoryId" to blogCategoryId.toRequestBody(),
            "title" to title.toRequestBody(),
            "content" to content.toRequestBody()
        )
        // Spaces inside each tag are replaced with dashes
        val formattedTags = ArrayList<String>()
        // runBlocking blocks the calling thread until the loop is done. For example, "home garden"
        // becomes "home-garden" before the tags are joined by two spaces.
        runBlocking {
            tags.forEach { tag -> formattedTags.add(tag.replace(" ", "-")) }
        }
        requestBodyMap.put("tags", formattedTags.joinToString("\u0020\u0020").toRequestBody())
        requestBodyMap.put("status", status.toRequestBody())

        val areaGovt =
            PrefsUtil.getPreference("SELECTED_AREA")?.let { areaGovt ->
                if (areaGovt.isNotEmpty()) {
                    try {
                        ValdevelApp.gson.fromJson(areaGovt, LocalGovtDomainDao::class.java)
                    } catch (_: Exception) {
                        null
                    }
                } else
                    null
            }
        // Same rule as in createBlog: without a parsable stored area, the !! throws before any
        // request is made.
        requestBodyMap.put("kabupatenKotaId", areaGovt!!.kabupatenKotaId.toRequestBody())

        // A cover that already points at the API is not uploaded again
        var filePart: MultipartBody.Part? = null
        val coverBaseUrl = ApiBaseUrls.getBaseUrl()
        // A cover string that contains the base URL anywhere counts as already uploaded; filePart
        // then stays null and goes to updateBlog as filepatch.
        if (!cover.contains(coverBaseUrl)) {
            val file = File(cover)
            filePart = MultipartBody.Part.createFormData(
                "file", file.name,
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
        }


        val result = execute {
                val baseUrl = ApiBaseUrls.getBaseUrl()
                // The URL is built directly, so blogId 42 gives "<base URL>taxpayer/blog/id/42".
                val url = "${baseUrl}taxpayer/blog/id/$blogId"
                val token = PrefsUtil.getPreference("5v4629NQhg")
                val formattedToken = if (TextUtils.isEmpty(token)) null else
                    StringUtils.formatToken(token, false)
                // This request sits outside the try below, so exceptions it throws pass straight
                // to execute.
                val response = blogApi.updateBlog(
                    url = url,
                    headers = HeaderFactory.createHeaders(formattedToken),
                    fields = HashMap<String, RequestBody?>(requestBodyMap),
                    filepatch = filePart)
                try {
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null) {
                            try {
                                // The body is round-tripped through Gson into a plain BaseApiDao
                                // so that data, message and errors can be read in a generic way.
                                val dao = ValdevelApp.gson.fromJson(
                                    ValdevelApp.gson.toJson(body),
                                    BaseApiDao::class.java
                                )
                                if (dao != null) {
                                    if (dao.data != null) {
                                        val message = dao.message
                                        // && binds tighter than ||, so a message containing
                                        // ".java" fails even when it is empty or has no
                                        // ".exception". Either marker turns a response that has
                                        // data into the default failure.
                                        if (!TextUtils.isEmpty(message) && "$message".contains(".exception", true)
                                            || "$message".contains(".java", true)
                                        ) {
                                            return@execute Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                                        }
                                        val blog = body.mapToDomainModel()
                                        // Removes the cached blog-list entries so the next list
                                        // fetch goes back to the API. If the mapping returns null,
                                        // the !! throws, and the catch below turns that into the
                                        // default failure.
                                        PrefsUtil.removePreferencesContaining(ApiEndpoints.getBlogUrl())
                                        return@execute Success(body.mapToDomainModel()!!)
                                    }
                                    // This is reached with no data but a message. Technical text
                                    // becomes the default message, and a case-sensitive "Super
                                    // WhatsApp" match picks a string resource, the not-found one
                                    // when "number not valid" also appears.
                                    if (!TextUtils.isEmpty(dao.message)) {
                                        var message = "" + dao.message
                                        if (message.contains(".exception", true) || message.contains(".java", true)) {
                                            message = ErrorMessages.defaultMessage()
                                        }
                                        if (message.contains("Super WhatsApp", false)) {
                                            message = if (message.contains("number not valid", false)) {
                                                ValdevelApp.application.getString(StringIds.error_message_superwa_number_not_found)
                                            } else {
                                                ValdevelApp.application.getString(StringIds.error_message_superwa_failed)
                                            }
                                        }
                                        return@execute Failure(HttpError(Throwable(message)))
                                    }
                                    // Only non-null error messages are kept, so errors "a" and "b"
                                    // give "a, b"; an empty list gives an empty message.
                                    if (dao.errors != null) {
                                        val messages = ArrayList<String>()
                                        for (error in dao.errors!!) {
                                            val errorMessage = error.message
                                            if (errorMessage != null) {
                                                messages.add(errorMessage)
                                            }
                                        }
                                        return@execute Failure(HttpError(Throwable(messages.joinToString(", "))))
                                    }
                                    return@execute Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                                }
                                return@execute Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                            } catch (e: Exception) {
                                return@execute Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
                            }
                        }
                    }
                    // A successful response with a null body skips this branch and ends with the
                    // default failure at the bottom.
                    if (!response.isSuccessful && response.errorBody() != null) {
                        val error = HttpError(Throwable(response.message()), response.code())
                        // On 401 the legacy keys are migrated before the default preferences are
                        // cleared, and the caller gets the session-expired text instead of the
                        // server's message.
                        if (error.errorCode == 401) {
                            PrefsUtil.migrateLegacyKeys()
                            PrefsUtil.clearDefaultPreferences()
                            return@execute Failure(HttpError(Throwable(ErrorMessages.sessionExpiredMessage())))
                        }
                        var message: String? = ErrorMessages.defaultMessage()
                        try {
                            // The HttpError itself is serialized and read as BaseErrorResponseDao,
                            // so detailMessage holds response.message(). Any parse error keeps the
                            // default message.
                            val dao = ValdevelApp.gson.fromJson(
                                ValdevelApp.gson.toJson(error),
                                BaseErrorResponseDao::class.java
                            )
                            if (dao.throwable != null && !TextUtils.isEmpty(dao.throwable!!.detailMessage)) {
                                message = dao.throwable!!.detailMessage
                                if (TextUtils.isEmpty(message) || "$message".contains(".exception", true)
                                    || "$message".contains(".java", true)
                                ) {
                                    message = ErrorMessages.defaultMessage()
                                }
                            }
                        } catch (_: Exception) {
                        }
                        return@execute Failure(HttpError(Throwable(message)))
                    }
                } catch (e: Exception) {
                    // Messages that mention ".exception" or ".java" are replaced by the default
                    // message; any other message, even null, is passed on as it is.
                    val message = e.message
                    val errorMessage =
                        if (StringUtils.contains(message, ".exception", true) || StringUtils.contains(message, ".java", true))
                            ErrorMessages.defaultMessage()
                        else message
                    return@execute Failure(HttpError(Throwable(errorMessage)))
                }
                // This is reached only when a non-successful response has no error body.
                Failure(HttpError(Throwable(ErrorMessages.defaultMessage())))
            }
        return when (result) {
            is Success -> {
                val blog = result.data
                result
            }
            else -> result
        }
    }



    /**
     * Fetches the application modules from [cacheKey] (FetchModulesAndCacheLambda, grouped by
     * region filtered by [query]) and puts each area built from them into [cache] under its id.
     */
    override suspend fun loadApplicationModules(cacheKey: String, type: Type, token: String?, hideWhitelabel: Boolean,
                                                query: String, cache: HashMap<Any, Any>) {
        // The token is wrapped in a Ref.ObjectRef holder so FetchModulesAndCacheLambda receives it
        // as an object reference rather than a plain String.
        val tokenRef = Ref.ObjectRef<String>()
        tokenRef.element = token
        val localGovtMap = HashMap<LocalGovtDao, ArrayList<ApplicationModuleDao>>()
        // runBlocking blocks this coroutine's thread until the lambda finishes. localGovtMap goes
        // first to this lambda and then to the second one.
        runBlocking(block = FetchModulesAndCacheLambda(this@BlogRepository, cacheKey, type, tokenRef, hideWhitelabel, query, localGovtMap))
        val areas = ArrayList<LocalGovtDomainDao?>()
        // The second lambda gets the same localGovtMap and fills areas, which is read only after
        // both blocking calls return.
        runBlocking(block = BuildLocalGovtDomainLambda(localGovtMap, areas))
        // Null entries are skipped, and an area whose id is already in cache replaces the earlier
        // value.
        for (area in areas) {
            if (area != null) cache[area.id] = area
        }
    }

    /** Runs [call] through execute (network check, IO context). */
    override suspend fun safeApiCall(call: suspend () -> Any?): Any? = execute { call() as Result2 }

    /** Posts [body] (the opening-hours query) to the service-schedule endpoint. */
    override suspend fun sendRequestBody(body: RequestBody): Any? {
        // An empty stored token is sent as null. The response goes through toResult, so a success
        // carries the body's mapped domain model.
        val token = PrefsUtil.getPreference("5v4629NQhg")
        return toResult(blogApi.putBlogBody(ApiBaseUrls.getBaseUrl() + ApiEndpoints.serviceScheduleUrlPath,
            HeaderFactory.createHeaders(if (TextUtils.isEmpty(token)) null else StringUtils.formatToken(token, false), true), body))
    }
}
