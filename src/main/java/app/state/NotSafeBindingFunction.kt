/*
 * Builds a FragmentNotSafeForRunBinding from an inflated view, failing fast when the tv_desc child
 * is absent.
 */
package app.state

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.valdevel.component_base_feature.databinding.FragmentNotSafeForRunBinding
import androidx.viewbinding.ViewBindings
import app.resources3.ResourceIds as FeatureViewIds

/**
 * Binds a view to [FragmentNotSafeForRunBinding].
 */
object NotSafeBindingFunction : (View) -> FragmentNotSafeForRunBinding {
    override fun invoke(view: View): FragmentNotSafeForRunBinding {
        val id = FeatureViewIds.tv_desc
        // Searches the view's descendants and returns null when none carries the id.
        var v = ViewBindings.findChildViewById(view, id) as TextView?
        if (v == null) {
            // The resource name of the id makes the missing view identifiable in the message.
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        }
        // The root view must be a LinearLayout
        view as LinearLayout
        return FragmentNotSafeForRunBinding(v)
    }
}
