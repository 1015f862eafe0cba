package app.args

import androidx.lifecycle.s1_2
import androidx.lifecycle.ViewModelStoreOwner as KoinScope

/**
 * extras defaults to null, so only the handle is required.
 */
class ViewModelArgs(
    val handle: s1_2,
    val extras: KoinScope? = null,
) {
    companion object
}
