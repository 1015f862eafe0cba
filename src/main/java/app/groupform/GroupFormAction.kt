/*
 * Acts as a no-argument action bound to a fragment and a mode. Mode 0 starts the camera. Any other
 * mode switches the screen into editing: it refreshes the options menu, hides the view-mode
 * panels, labels the submit button and builds the form.
 */
package app.groupform

import android.view.View
import app.formbuilder.ui.FormWidgetUtils
import app.resources3.StringResources
import com.valdevel.component_base_feature.BaseAppActivity
import com.valdevel.feature_garrodor.ui.group.GroupFormFragment

class GroupFormAction(
    private val fragment: GroupFormFragment,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> fragment.launchCamera()
            else -> {
                if (fragment.activity is BaseAppActivity) {
                    (fragment.activity as BaseAppActivity).invalidateOptionsMenu()
                }
                fragment.binding.apply {
                    viewModeLayout.visibility = View.GONE
                    viewModeInfo.visibility = View.GONE
                    viewModeActions.visibility = View.GONE
                    // A passData equal to constantMinusOne marks a new entry, so the button reads
                    // add. Any other value makes it read update.
                    btnSubmit.text = if (fragment.passData == FormWidgetUtils.constantMinusOne) {
                        fragment.getString(StringResources.add)
                    } else {
                        fragment.getString(StringResources.update)
                    }
                }
                fragment.setupForm()
            }
        }
    }
}
