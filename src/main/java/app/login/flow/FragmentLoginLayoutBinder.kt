/*
 * Wraps FragmentLoginLayoutBinding.bind as a reusable View-to-binding function, with one shared
 * instance kept in the companion for callers.
 */
package app.login.flow

import android.view.View
import ui.binding2.FragmentLoginLayoutBinding

class FragmentLoginLayoutBinder() : Function1<View, FragmentLoginLayoutBinding> {

    override operator fun invoke(p1: View): FragmentLoginLayoutBinding = FragmentLoginLayoutBinding.bind(
        p1
    )
    companion object {
        val bindingFactory: Function1<View, FragmentLoginLayoutBinding> = FragmentLoginLayoutBinder()
    }
}
