/*
 * Builds a FragmentFavoriteBinding from an inflated root view by looking up its child views one at
 * a time in a fixed order. Each lookup depends on the one before it succeeding. The root view is
 * also required to be a LinearLayout. The first view that cannot be found stops the build, and the
 * method throws with that view's resource name.
 */
package app.favorite

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources3.ResourceIds
import binding.EmptyLayoutBinding
import com.valdevel.feature_smartgov_lite.databinding.FragmentFavoriteBinding
import androidx.viewbinding.ViewBindings

/**
 * The object is a function from View to binding, so it can be passed anywhere such a factory
 * lambda is expected.
 */
object FavoriteBindingFactory : (View) -> FragmentFavoriteBinding {
    override fun invoke(view: View): FragmentFavoriteBinding {
        // Holds the id that was looked up last, so a missing view can be reported by name
        var id = ResourceIds.ll_content
        // The content layout is only checked for presence; it is not stored in the resulting
        // binding.
        if (ViewBindings.findChildViewById(view, id) as LinearLayout? != null) {
            // This cast throws ClassCastException, not the NullPointerException below, when the
            // root is not a LinearLayout.
            view as LinearLayout
            id = ResourceIds.requestNotFoundLayout
            val requestNotFoundView = ViewBindings.findChildViewById<View>(view, id)
            if (requestNotFoundView != null) {
                // The empty-state child is wrapped in its own EmptyLayoutBinding, so its inner
                // views are resolved by that binding's bind call.
                val requestNotFoundBinding = EmptyLayoutBinding.bind(requestNotFoundView)
                id = ResourceIds.rv_favorite
                val recyclerView = ViewBindings.findChildViewById(view, id) as RecyclerView?
                if (recyclerView != null) {
                    id = ResourceIds.sr_refresh
                    val refreshLayout = ViewBindings.findChildViewById(view, id) as SwipeRefreshLayout?
                    if (refreshLayout != null) {
                        return FragmentFavoriteBinding(requestNotFoundBinding, recyclerView, refreshLayout)
                    }
                }
            }
        }
        // For example, if the list is found but the refresh layout is not, id is sr_refresh here
        // and the message names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
