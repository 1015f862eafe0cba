/*
 * Turns each area item in the response into an option and appends it to the given list in response
 * order; a null data list adds nothing.
 */
package app.form.mapper

import com.valdevel.data_form_builder.networking.response.AreaFormBuilderResponse
import com.valdevel.domain_form_builder.data.OptionDomainDao
import app.text.StringUtils

class AreaOptionsLoader(
    private val response: AreaFormBuilderResponse,
    private val options: ArrayList<OptionDomainDao>
) {
    fun load() {
        for (i in 0 until (response.data?.size ?: 0)) {
            response.data!![i].let { item ->
                val option = OptionDomainDao()
                option.optionId = item.id
                var text = item.name

                // The value joins id, code and name with semicolons; for example, id 7, code A1
                // and name X give 7;A1;X.
                option.value = "${item.id};${item.code};${item.name}"
                // Areas under a province are labelled as regency (type 1) or city
                if (item.provinsiId > 0) {
                    text = if (item.type == 1) {
                        StringUtils.concat("Kabupaten ", text)
                    } else {
                        StringUtils.concat("Kota ", text)
                    }
                }

                option.text = text
                // orderNumber is the item's position in the response, starting at 0.
                option.orderNumber = i
                option.status = item.status
                options.add(option)
            }
        }
    }
}
