/*
 * Declares a Retrofit GET for tax objects whose URL, headers and filters are supplied per call; a
 * relative URL resolves against the base URL.
 */
package app.tax.networking

import com.valdevel.data_tax_smartgov.networking.response.TaxObjectsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

interface TaxObjectsService {

  /**
   * The three filter[] arguments are sent as repeated filter[] query parameters in argument order.
   */
  @GET
  public suspend fun fetchTaxObjects(
    @Url url: String,
    @HeaderMap headers: Map<String, String>,
    @Query("filter[]") filter: String,
    @Query("filter[]") kabkot: String,
    @Query("filter[]") filterActive: String,
    @Query("page[size]") pageSize: Int
  ): Response<TaxObjectsResponse>
}
