package app.tax.networking

import com.valdevel.data_tax_smartgov.networking.response.TaxObjectsResponse
import tk.y0_2
import vk.f_2
import vk.j_2
import vk.t_2
import vk.y_2

/**
 * Each call passes its full URL through the URL parameter, so Retrofit's base URL is not used for
 * these requests.
 */
interface TaxObjectsService {

  /**
   * The three "filter[]" values are sent as repeated query parameters with the same name, in
   * parameter order.
   */
  @f_2
  public suspend fun fetchTaxObjects(
    @y_2 url: String,
    @j_2 headers: Map<String, String>,
    @t_2("filter[]") filter: String,
    @t_2("filter[]") kabkot: String,
    @t_2("filter[]") filterActive: String,
    @t_2("page[size]") pageSize: Int
  ): y0_2<TaxObjectsResponse>
}
