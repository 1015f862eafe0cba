/*
 * Function object that binds a view to TaskDetailBinding; the companion holds one shared instance
 * for callers to reuse.
 */
package app.detail.lambdas

import android.view.View
import ui.binding.TaskDetailBinding

/**
 * Function reference to [TaskDetailBinding.bind].
 */
class DetailMyRequestBindingRef : (View) -> TaskDetailBinding {
    override fun invoke(view: View): TaskDetailBinding = TaskDetailBinding.bind(view)

    companion object {
        @JvmField val instance = DetailMyRequestBindingRef()
    }
}
