/*
 * Bundles a required ViewModelStore with an optional ViewModelStoreOwner that defaults to null.
 */
package app.args

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelArgs(
    val handle: ViewModelStore,
    val extras: ViewModelStoreOwner? = null,
) {
    companion object
}
