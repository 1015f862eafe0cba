/*
 * Listens to the Bogor screen's service spinner and changes nothing but the error text of
 * tvService.
 */
package app.garrodor.navigation

import android.view.View
import android.widget.AdapterView
import com.valdevel.feature_garrodor.ui.create.services.BogorCreateRequestServicesFragment

/**
 * The service spinner of the Bogor screen (kind 2): a real choice clears the field's "mandatory"
 * mark, as the area spinners' listener does for theirs.
 */
class BogorServiceSelectListener(private val fragment: BogorCreateRequestServicesFragment, private val kind: Int) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the spinner's prompt entry, so picking it leaves any error in place.
        // Position 1 or later sets the error to null.
        if (position > 0) fragment.binding.tvService.error = null
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
