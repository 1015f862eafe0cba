/*
 * Declares a Retrofit service whose suspend calls each take a full URL through @Url and per-call
 * headers through @HeaderMap, so callers choose endpoint and headers on every request. Two GETs
 * fetch dropdown and area form definitions; two POSTs send a raw RequestBody.
 */
package app.formbuilder.network

import com.valdevel.data_form_builder.networking.response.AreaFormBuilderResponse
import com.valdevel.data_form_builder.networking.response.DropdownBuilderResponse
import co.id.valdevel.data_garrodor.networking.response.PrivaRaResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface FormBuilderApi {
    /**
     * Returning Response rather than the body means a non-2xx status arrives as a value to check,
     * not as a thrown exception.
     */
    @GET
    suspend fun fetchDropdownBuilder(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Response<DropdownBuilderResponse>

    @GET
    suspend fun fetchAreaFormBuilder(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Response<AreaFormBuilderResponse>

    /** Posts filled forms (formbuilder/forms/results-bulk). */
    @POST
    suspend fun postResults(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Response<ResponseBody>

    /** Queries a data source (formbuilder/forms/query) with the privaRa filter body. */
    @POST
    suspend fun queryForms(
        @Url url: String,
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): Response<PrivaRaResponse>
}
