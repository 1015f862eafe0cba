/*
 * Handles clicks for several unrelated views with one listener class, choosing the action by an
 * integer type fixed at construction. The three untyped slots first, second and third are cast
 * differently by each branch, so the objects given to the constructor must be in the order that
 * branch expects or onClick throws a ClassCastException. The branches remove a filter after
 * confirmation, open date or time pickers for form elements, link an element to the one before it,
 * show an element on a map, and bind an element to a form.
 */
package app.detail.lambdas

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.files.DateUtils
import app.formbuilder.ui.FormElementRenderer
import app.formbuilder.ui.MapController
import com.valdevel.domain_form_builder.data.ElementDomainDao
import com.valdevel.domain_form_builder.data.FormBuilderDomainDao
import com.valdevel.feature_garrodor.ui.detail.PrivaRaInformationFilterFragment
import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.Ref
import java.util.ArrayList

 class FilterClickListener : View.OnClickListener {
     /**
      * Selects the branch in onClick; 0 to 4 have their own branches and every other value falls
      * through to the binding branch.
      */
     val type: Int
     val first: Any?
     val second: Any?
     val third: Any?

    constructor(editText: EditText, elementModel: ElementDomainDao, mapsInformationFragment: PrivaRaInformationFilterFragment) {
        this.first = elementModel
        this.second = mapsInformationFragment
        this.third = editText
        this.type = 1
    }

    /**
     * The caller must pass view, context and position in the order the branch for t casts them.
     */
    constructor(view: Any?, context: Any?, position: Any?, t: Int) {
        this.first = view
        this.second = context
        this.third = position
        this.type = t
    }

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val position = first as Int?
                val fragment = second as PrivaRaInformationFilterFragment
                val dialogConfirm = third as AlertDialog
                // Remove the chosen filter, refresh the list and close the confirmation dialog
                if (position != null && fragment.binding.recyclerView.adapter != null) {
                    fragment.filterList.removeAt(position)
                    fragment.showRules()
                    dialogConfirm.dismiss()
                }
            }
            1 -> {
                val elementModel = first as ElementDomainDao
                val editText = third as EditText
                val fragment = second as PrivaRaInformationFilterFragment
                if (elementModel.type == 7) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // The picker opens at the date already typed in the field, or at the current
                    // time when the field is empty.
                    val selectedTime = if (!TextUtils.isEmpty(editText.text))
                        DateUtils.parseDateToMillis(editText.text.toString())!!
                    else
                        currentTimeMillis
                    DateUtils.showDatePicker(fragment.context, editText, selectedTime)
                } else if (elementModel.type == 8) {
                    DateUtils.showTimePicker(fragment.context, editText)
                }
            }
            2 -> {
                val field = first as ElementDomainDao
                val editText = second as EditText
                val renderer = third as FormElementRenderer
                val context = renderer.context
                if (field.type == 7) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Same as branch 1, except that the context comes from the renderer rather
                    // than from a fragment.
                    DateUtils.showDatePicker(
                        context, editText,
                        if (!TextUtils.isEmpty(editText.text)) DateUtils.parseDateToMillis(editText.text.toString())!!
                        else currentTimeMillis
                    )
                } else if (field.type == 8) {
                    DateUtils.showTimePicker(context, editText)
                }
            }
            3 -> {
                val selectedElement = first as Ref.ObjectRef<ElementDomainDao>
                val elementDataModels = second as ArrayList<ElementDomainDao>
                val renderer = third as FormElementRenderer
                // Elements with exactly one option are left alone. For example, a selected element
                // with orderId 5 is linked to the last element with orderId 4, or to null if there
                // is none.
                if (selectedElement.element.options.size != 1) {
                    // Last element whose order comes right before the selected one
                    val previousOrderId = selectedElement.element.orderId - 1
                    val previousElement = elementDataModels.lastOrNull { it.orderId == previousOrderId }
                    val current = selectedElement.element
                    renderer.updateElement(current)
                    renderer.onElementLinked(previousElement, current)
                }
            }
            4 -> {
                val mapController = first as MapController
                val googleMap = second as GoogleMap
                val model = third as ElementDomainDao
                mapController.showElementOnMap(googleMap, model)
            }
            else -> {
                val context = first as FormElementRenderer
                val elementDataModel = second as ElementDomainDao
                val dao = third as FormBuilderDomainDao
                context.onBind(elementDataModel, dao)
            }
        }
    }
}
