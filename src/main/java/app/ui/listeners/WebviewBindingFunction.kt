/*
 * Wraps WebScreenBinding.bind as a singleton (View) -> WebScreenBinding function, usable wherever
 * such a function is expected.
 */
package app.ui.listeners

import android.view.View
import app.ui.binding2.WebScreenBinding

object WebviewBindingFunction : (View) -> WebScreenBinding {
    override fun invoke(view: View): WebScreenBinding {
        return WebScreenBinding.bind(view)
    }
}
