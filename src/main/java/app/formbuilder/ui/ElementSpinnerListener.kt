/*
 * Handles selection in one level of a chain of dependent dropdowns ordered by orderId. A real
 * choice clears the dropdowns of the following levels. It then marks the next level as loading and
 * asks the controller to link the current element to it. Position 0 counts as no choice.
 */
package app.formbuilder.ui

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.valdevel.domain_form_builder.data.ElementDomainDao
import kotlin.jvm.internal.Ref

internal class ElementSpinnerListener(
    private val spinner: Spinner,
    private val errorView: TextView?,
    private val daoRef: Ref.ObjectRef<ElementDomainDao>,
    private val elementList: ArrayList<ElementDomainDao>,
    private val renderer: FormController,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // With no items in the adapter, it returns at once and any shown error stays.
        if (spinner.adapter.isEmpty) return
        try {
            errorView?.error = null
        } catch (_: Exception) {
        }

        val currentDao = daoRef.element!!
        val nextOrderId = currentDao.orderId + 1
        // For example, orderId 1 clears levels 2 to 4, and orderId 2 clears levels 3 and 4.
        // OrderId 3 gives next level 4, so nothing is cleared.
        if (nextOrderId < 4 && position > 0) {
            // Empty the dropdowns of all following levels
            for (orderId in nextOrderId..4) {
                val childDao = elementList.findLast { it.orderId == orderId }
                // Levels that are missing or have a single option are left untouched.
                if (childDao == null || childDao.options.size == 1) {
                    continue
                }

                val childSpinner = renderer.container.findViewWithTag<Spinner?>(FormWidgetUtils.viewKey(childDao))
                if (childSpinner == null) continue

                childSpinner.adapter = ArrayAdapter(
                    renderer.context,
                    android.R.layout.simple_spinner_dropdown_item,
                    arrayOf<String>(),
                )
            }
        }

        // Position 0 stops here with only the error cleared.
        if (position <= 0) return

        val nextDao = elementList.findLast { it.orderId == nextOrderId } ?: return
        // If either level has a single option, no loading state or link request follows.
        if (nextDao.options.size == 1 || currentDao.options.size == 1) return

        renderer.setElementLoading(nextDao, true)
        renderer.onElementLinked(currentDao, nextDao)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
