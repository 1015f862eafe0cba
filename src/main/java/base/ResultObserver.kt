/*
 * Runs the action first and clears the key afterwards, using the saved state of whichever back
 * stack entry is current when the value arrives; if the action throws, the key stays.
 */
package base

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.valdevel.component_base_feature.BaseAppFragment

/**
 * Delivers a result that a later screen left under [key] in this entry's saved state, then
 * removes it so the same result is handled once.
 */
class ResultObserver(
    private val action: (Any) -> Unit,
    private val fragment: BaseAppFragment,
    private val key: String
) : Observer<Any> {

    override fun onChanged(value: Any) {
        action(value)
        fragment.findNavController().currentBackStackEntry?.savedStateHandle?.remove<Any>(key)
    }
}
