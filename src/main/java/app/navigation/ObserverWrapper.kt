/*
 * Lets a plain lambda act as an androidx Observer of Any?, so one class serves observers of any
 * value type.
 */
package app.navigation

import androidx.lifecycle.Observer

/**
 * LiveData observer that hands each value to [action]. The kind tells which screen set it up and
 * does not change the behaviour.
 */
class ObserverWrapper(
    private val kind: Int,
    private val action: (Any?) -> Unit
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        action(value)
    }
}
