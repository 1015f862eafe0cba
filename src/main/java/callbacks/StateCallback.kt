/*
 * For kind 7 the fragment is cast to the filter screen, and its handler observes the view model's
 * state with the screen as lifecycle owner. The load then runs with 1, the area id and two nulls.
 * Other kinds do nothing.
 */
package callbacks

import app.garrodor.ui.FilterServicesEventHandler
import app.garrodor.ui.FilterServicesLoadCoroutine
import com.valdevel.feature_garrodor.ui.create.filter.FilterServicesFragment

/**
 * The first load of a screen once its profile state is known; kind 7 is the service filter,
 * which loads the area's top level of OPDs.
 */
class StateCallback(private val fragment: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> {
                val filter = fragment as FilterServicesFragment
                val model = filter.viewModel
                model.state.observe(filter, FilterServicesEventHandler(filter))
                model.launchSafe(FilterServicesLoadCoroutine(model, 1, model.kabupatenKotaId, null, null))
            }
        }
    }
}
