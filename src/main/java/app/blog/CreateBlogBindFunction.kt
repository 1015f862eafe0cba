/*
 * Converts an already inflated view into a FormScreenBinding by calling FormScreenBinding.bind.
 */
package app.blog

import android.view.View
import app.ui.binding2.FormScreenBinding

object CreateBlogBindFunction : Function1<View, FormScreenBinding> {
    override fun invoke(view: View): FormScreenBinding = FormScreenBinding.bind(view)
}
