/*
 * Turns each dropdown item into an option with status 1 and appends it in response order; a null
 * data list adds nothing.
 */
package app.form.mapper

import com.valdevel.data_form_builder.networking.response.DropdownBuilderResponse
import com.valdevel.domain_form_builder.data.OptionDomainDao

class DropdownOptionsLoader(
    private val response: DropdownBuilderResponse,
    private val options: ArrayList<OptionDomainDao>
) {
    fun load() {
        for (i in 0 until (response.data?.size ?: 0)) {
            response.data!![i].let { item ->
                val option = OptionDomainDao()
                // optionId stays -1 when value is null or not an integer: "12" gives 12, but "a"
                // gives -1.
                var id = -1
                item.value?.let {
                    try {
                        id = it.toInt()
                    } catch (_: Exception) { }
                }

                option.optionId = id
                // A null value or text is written as null in this string.
                option.value = "${item.value};${item.text}"
                option.text = item.text
                option.orderNumber = i
                option.status = 1

                options.add(option)
            }
        }
    }
}
