/*
 * Builds a FilterServicesBinding from an inflated root by looking up each child view by resource
 * id, failing on the first one that is missing. The scroll view and the root's type are checked,
 * but neither is passed into the binding.
 */
package app.garrodor.ui

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import androidx.core.widget.NestedScrollView
import app.resources3.ResourceIds
import ui.binding.FilterServicesBinding
import androidx.viewbinding.ViewBindings as ViewLookup

internal object FilterServicesBinder : (View) -> FilterServicesBinding {
    override fun invoke(root: View): FilterServicesBinding {
        // Finds a descendant of root by id. On a miss it throws NullPointerException carrying the
        // resource's full name, so binding stops before any later lookup runs.
        fun <T : View> required(id: Int): T =
            ViewLookup.findChildViewById<T>(root, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${root.resources.getResourceName(id)}"
                )

        val btnSearch = required<Button>(ResourceIds.btn_search)
        val llKelurahan = required<LinearLayout>(ResourceIds.ll_kelurahan)
        val llRt = required<LinearLayout>(ResourceIds.ll_rt)
        val llRw = required<LinearLayout>(ResourceIds.ll_rw)
        // Looked up only so that its absence fails binding; the view itself is discarded.
        required<NestedScrollView>(ResourceIds.nv_detail) // No need to assign
        val spKelurahan = required<Spinner>(ResourceIds.sp_kelurahan)
        val spOpd = required<Spinner>(ResourceIds.sp_opd)
        val spRt = required<Spinner>(ResourceIds.sp_rt)
        val spRw = required<Spinner>(ResourceIds.sp_rw)
        // The cast only checks the type: a root of any other class throws ClassCastException, and
        // only after every child lookup has succeeded.
        root as RelativeLayout // the root view must be a RelativeLayout

        return FilterServicesBinding(
            btnSearch = btnSearch,
            llKelurahan = llKelurahan,
            llRt = llRt,
            llRw = llRw,
            spKelurahan = spKelurahan,
            spOpd = spOpd,
            spRt = spRt,
            spRw = spRw,
        )
    }
}
