/*
 * Builds a FragmentActivityBinding from an inflated root view. It looks up the list RecyclerView
 * and three status TextViews by id and throws a NullPointerException naming the first one that is
 * missing. It then casts the root to LinearLayout and wraps only the RecyclerView in the binding.
 */
package app.binding

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentActivityBinding
import app.ids.ViewIds
import androidx.viewbinding.ViewBindings as ErrorMessages

// Function reference to FragmentActivityBinding.bind(View).
object ActivityBindingFunction : Function1<View, FragmentActivityBinding> {
    override fun invoke(view: View): FragmentActivityBinding {
        // Each lookup stores its id here through also, so the error message names whichever lookup
        // failed.
        var id: Int
        val rvListKartuData = ErrorMessages.findChildViewById(
            view, ViewIds.rv_list_kartu_data.also { id = it }
        ) as RecyclerView?
        if (rvListKartuData == null
            || (ErrorMessages.findChildViewById(
                view, ViewIds.tv_transaction_failed.also { id = it }
            ) as TextView?) == null
        ) {
            // Because of short-circuiting, the failed-text lookup runs only when the list was
            // found, and id still names the view that came back null.
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id)
                )
            )
        }
        if ((ErrorMessages.findChildViewById(
                view, ViewIds.tv_transaction_process.also { id = it }
            ) as TextView?) == null
        ) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id)
                )
            )
        }
        if ((ErrorMessages.findChildViewById(
                view, ViewIds.tv_transaction_success.also { id = it }
            ) as TextView?) == null
        ) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(id)
                )
            )
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException before the
        // binding is built.
        view as LinearLayout
        return FragmentActivityBinding(
            rvListKartuData
        )
    }
}
