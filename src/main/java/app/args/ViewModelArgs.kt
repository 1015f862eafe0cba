package app.args

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner as KoinScope

/**
 * extras defaults to null, so only the handle is required.
 */
class ViewModelArgs(
    val handle: ViewModelStore,
    val extras: KoinScope? = null,
) {
    companion object
}
