/*
 * Converts an already inflated view into a FormScreenBinding through the generated bind call.
 */
package app.blog

import android.view.View
import app.ui.binding2.FormScreenBinding

object UpdateBlogBindFunction : Function1<View, FormScreenBinding> {
    override fun invoke(view: View): FormScreenBinding = FormScreenBinding.bind(view)
}
