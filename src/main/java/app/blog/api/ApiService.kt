/*
 * Declares Retrofit suspend endpoints. Each call receives its full address through @Url and its
 * headers through @HeaderMap, so callers choose the endpoint and authentication per request. GET
 * calls carry paging, sorting, filtering and flag values as query parameters. The POST calls send
 * a RequestBody the caller has already encoded. The multipart calls send a map of form fields plus
 * an optional file part. Each result comes wrapped in a Retrofit Response, so callers read the
 * status code and body themselves.
 */
package app.blog.api

import com.valdevel.component_base_network.response.AnyReturnBooleanResponse
import com.valdevel.data_utils.networking.response.ApplicationModuleResponse
import com.valdevel.data_utils.networking.response.BlogCategoryResponse
import com.valdevel.data_utils.networking.response.BlogResponse
import com.valdevel.data_utils.networking.response.BlogsResponse
import com.valdevel.data_utils.networking.response.DradaNexResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    @GET
    suspend fun fetchBlogCategories(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Response<BlogCategoryResponse>

    @GET
    suspend fun fetchBlogs(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("sort[]") sort: String,
        @Query("filter[]") filter: String
    ): Response<BlogsResponse>

    /**
     * hideWhitelabel is written into the hideWL query parameter in its text form, true or false.
     */
    @GET
    suspend fun fetchApplicationModules(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("sort[]") sort: String,
        @Query("include[]") include: String,
        @Query("page[number]") page: Int,
        @Query("page[size]") pageSize: Int,
        @Query("hideWL") hideWhitelabel: Boolean
    ): Response<ApplicationModuleResponse>

    @GET
    suspend fun fetchOperationalHours(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Query("ticketcategoryid") ticketCategoryId: Int
    ): Response<DradaNexResponse>

    /** A JSON POST whose answer is read as AnyReturnBooleanResponse (BooleanRequestLambda). */
    @POST
    suspend fun postJson(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Response<AnyReturnBooleanResponse>

    /**
     * Despite its name, this call is sent as a POST, with the same parameters and result type as
     * postJson.
     */
    @POST
    suspend fun putBlogBody(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Response<AnyReturnBooleanResponse>

    @Multipart
    @POST
    suspend fun uploadBlog(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @PartMap fields: HashMap<String, RequestBody?>?,
        @Part filepatch: MultipartBody.Part?
    ): Response<BlogResponse?>

    /**
     * Takes the same parts as uploadBlog but is sent with PATCH; in both calls the response body
     * type is nullable.
     */
    @Multipart
    @PATCH
    suspend fun updateBlog(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @PartMap fields: HashMap<String, RequestBody?>?,
        @Part filepatch: MultipartBody.Part?
    ): Response<BlogResponse?>
}
