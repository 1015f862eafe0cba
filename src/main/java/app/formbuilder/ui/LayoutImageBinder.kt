/*
 * Wraps renderer.loadImage as a function of the layout. counter.element is read when the function
 * is invoked, so later changes to the shared counter are seen.
 */
package app.formbuilder.ui

import android.widget.ImageView
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref

class LayoutImageBinder(
    private val renderer: FormElementRenderer,
    private val imageView: ImageView,
    private val label: String,
    private val counter: Ref.IntRef
) : Function1<LinearLayout, Unit> {
    override fun invoke(p1: LinearLayout) {
        renderer.loadImage(imageView, p1, label, counter.element)
    }
}
