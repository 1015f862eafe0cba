package app.tax.networking

import com.valdevel.data_tax_smartgov.networking.response.NonPbbReportResponse
import com.valdevel.data_tax_smartgov.networking.response.PbbRequestServiceResponse
import tk.y0_2
import vk.f_2
import vk.j_2
import vk.t_2
import vk.y_2

/**
 * Both calls take an absolute URL and caller-supplied headers, bypassing the configured base URL.
 */
public interface TaxReportService {
  /**
   * The two "include[]" arguments become two repeated query parameters, ordered as declared.
   */
  @f_2
  public suspend fun fetchNonPbbReport(
    @y_2 url: String,
    @j_2 headers: Map<String, String>,
    @t_2("include[]") include: String,
    @t_2("include[]") includes: String
  ): y0_2<NonPbbReportResponse>

  /**
   * Same shape as the call above; only the second include value and the response type differ.
   */
  @f_2
  public suspend fun fetchPbbRequest(
    @y_2 url: String,
    @j_2 headers: Map<String, String>,
    @t_2("include[]") include: String,
    @t_2("include[]") detail: String
  ): y0_2<PbbRequestServiceResponse>
}
