/*
 * Caches one binding and checks it against the fragment's current root view on every read.
 */
package app.state

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Fragment property delegate, used as `by ViewBindingDelegate(XBinding::bind)`: binds the
 * fragment's requireView() on first read and binds again once the fragment has a new view.
 */
class ViewBindingDelegate<T : ViewBinding>(private val bind: (View) -> T) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val view = thisRef.requireView()
        val current = binding
        // The identity check fails after the view is recreated, so bind runs again. Reading before
        // the view exists or after it is destroyed throws from requireView.
        if (current != null && current.root === view) return current
        return bind(view).also { binding = it }
    }
}
