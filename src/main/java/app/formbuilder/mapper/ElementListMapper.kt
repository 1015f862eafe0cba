/*
 * Wraps each inner row list in a fresh ElementDao whose elements field holds that row, appending
 * one container per row to output in order.
 */
package app.formbuilder.mapper

import com.valdevel.data_form_builder.data.ElementDao

internal class ElementListMapper (
    val rows: ArrayList<ArrayList<ElementDao>>,
    val output: ArrayList<ElementDao>
) {

    fun map() {

        for (row in rows) {
            val container = ElementDao()
            container.elements = row
            output.add(container)
        }
    }
}
