/*
 * Builds a FragmentDraftBinding from an inflated view by finding five required children in order.
 * These are the search EditText, the content and empty-state LinearLayouts, the RecyclerView and
 * the SwipeRefreshLayout. `id` is updated before each lookup, so the thrown exception names the
 * first child that is absent. The root view itself is cast to LinearLayout partway through and
 * passed to the binding as its first argument.
 */
package app.draft

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources3.ResourceIds as IdRes
import com.valdevel.feature_common.databinding.FragmentDraftBinding
import androidx.viewbinding.ViewBindings

object DraftBindingFunction : Function1<View, FragmentDraftBinding> {

    override fun invoke(view: View): FragmentDraftBinding {
        // Id of the view looked up last, reported when it is missing
        var id = IdRes.et_search_draft
        val searchView = ViewBindings.findChildViewById(view, id) as EditText?
        if (searchView != null) {
            id = IdRes.ll_content
            val ll_content = ViewBindings.findChildViewById(view, id) as LinearLayout?
            if (ll_content != null) {
                id = IdRes.ll_draft_empty
                val ll_draft_empty = ViewBindings.findChildViewById(view, id) as LinearLayout?
                if (ll_draft_empty != null) {
                    // The cast runs only after the first three lookups succeed. A root that is not
                    // a LinearLayout throws ClassCastException rather than the missing-view
                    // exception.
                    val rootView = view as LinearLayout
                    id = IdRes.rv_draft
                    val rv_draft = ViewBindings.findChildViewById(view, id) as RecyclerView?
                    if (rv_draft != null) {
                        id = IdRes.sr_refresh
                        val sr_refresh = ViewBindings.findChildViewById(view, id) as SwipeRefreshLayout?
                        if (sr_refresh != null) {
                            // The arguments follow the binding's constructor order: root, search
                            // field, empty-state layout, list, then refresh layout.
                            return FragmentDraftBinding(
                                rootView,
                                searchView,
                                ll_draft_empty,
                                rv_draft,
                                sr_refresh
                            )
                        }
                    }
                }
            }
        }
        // id holds the lookup that returned null. For example, when only the refresh layout is
        // absent, the message names sr_refresh.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    id
                )
            )
        )
    }

}
