/*
 * Copies an element's options into new OptionDomainDao objects appended to output, keeping input
 * order.
 */
package app.formbuilder.mapper

import com.valdevel.data_form_builder.data.ElementDao
import com.valdevel.domain_form_builder.data.OptionDomainDao

internal class ElementOptionsMapper(
    val element: ElementDao,
    val output: ArrayList<OptionDomainDao>
) {

    fun map() {

        for (dao in element.options) {

            // Only status 1 options pass; any other status, such as 0, is dropped, so output may
            // gain fewer entries or none.
            if (dao.status == 1) {
                val option = OptionDomainDao()
                option.optionId = dao.optionId
                option.value = dao.value
                option.text = dao.text
                option.orderNumber = dao.orderNumber
                option.status = dao.status
                option.indeksTerintegrasi = dao.indeksTerintegrasi
                option.nilai = dao.nilai
                output.add(option)
            }
        }
    }
}
