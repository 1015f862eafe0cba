/*
 * Builds a FragmentPrivaraFilterBinding from an already inflated root view by finding child views
 * by id and passing the button, the empty-state container and the recycler view to the binding
 * constructor.
 */
package app.detail.lambdas

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.ResourceIds
import com.valdevel.feature_smartgov_lite.databinding.FragmentPrivaraFilterBinding

object PrivaraFilterBindingFactory : (View) -> FragmentPrivaraFilterBinding {
    override fun invoke(root: View): FragmentPrivaraFilterBinding {
        // Each lookup that returns null throws NullPointerException naming the resource, such as
        // "Missing required view with ID: <package>:id/btn_search", because getResourceName
        // returns the package:type/entry form.
        val btnSearch = root.findViewById<Button>(ResourceIds.btn_search)
            ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(ResourceIds.btn_search))
        val ivEmpty = root.findViewById<ImageView>(ResourceIds.iv_empty)
            ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(ResourceIds.iv_empty))
        val llEmpty = root.findViewById<LinearLayout>(ResourceIds.ll_empty)
            ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(ResourceIds.ll_empty))
        // The root itself serves as the background layout. A root that is not a RelativeLayout
        // throws ClassCastException before the remaining lookups run.
        val rlBackground = root as RelativeLayout
        val rvFilter = root.findViewById<RecyclerView>(ResourceIds.rv_filter)
            ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(ResourceIds.rv_filter))
        val tvEmptyDetail = root.findViewById<TextView>(ResourceIds.tv_empty_detail)
            ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(ResourceIds.tv_empty_detail))
        val tvEmptyTitle = root.findViewById<TextView>(ResourceIds.tv_empty_title)
            ?: throw NullPointerException("Missing required view with ID: " +
                    root.resources.getResourceName(ResourceIds.tv_empty_title))
        // The constructor takes the button, the empty-state LinearLayout and the RecyclerView, in
        // that order.
        return FragmentPrivaraFilterBinding(btnSearch, llEmpty, rvFilter)
    }
}
