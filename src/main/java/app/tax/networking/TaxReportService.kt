/*
 * Declares two Retrofit GET calls for report data. Each takes the URL and headers per call, plus
 * two include[] values that are sent as repeated parameters.
 */
package app.tax.networking

import com.valdevel.data_tax_smartgov.networking.response.NonPbbReportResponse
import com.valdevel.data_tax_smartgov.networking.response.PbbRequestServiceResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query
import retrofit2.http.Url

public interface TaxReportService {
  /**
   * Non-2xx replies come back inside the Response wrapper instead of being thrown, so callers must
   * check isSuccessful.
   */
  @GET
  public suspend fun fetchNonPbbReport(
    @Url url: String,
    @HeaderMap headers: Map<String, String>,
    @Query("include[]") include: String,
    @Query("include[]") includes: String
  ): Response<NonPbbReportResponse>

  @GET
  public suspend fun fetchPbbRequest(
    @Url url: String,
    @HeaderMap headers: Map<String, String>,
    @Query("include[]") include: String,
    @Query("include[]") detail: String
  ): Response<PbbRequestServiceResponse>
}
