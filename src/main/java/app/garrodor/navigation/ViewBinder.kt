/*
 * Builds the view binding for the Bogor create-request services layout from an inflated root. Ten
 * child views are looked up by resource id in a fixed order. The first one missing stops the
 * binding with a NullPointerException whose message carries that id's resource name. All ten must
 * exist, including the two containers and the scroll view. The binding is then built from the
 * button, the three spinners and the three text views.
 */
package app.garrodor.navigation

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.valdevel.feature_smartgov_lite.databinding.FragmentBogorCreateRequestServicesBinding
import app.resources3.ResourceIds
import androidx.viewbinding.ViewBindings

/** Binds the Bogor create-request-services layout, failing with the missing view's resource name. */
object ViewBinder : Function1<View, FragmentBogorCreateRequestServicesBinding> {

    override fun invoke(view: View): FragmentBogorCreateRequestServicesBinding {
        // findChildViewById searches the view's children for the id. The nullable cast gives null
        // when nothing matches, while a view of another type makes the cast throw
        // ClassCastException instead.
        val btnRequest = ViewBindings.findChildViewById(view, ResourceIds.btn_request) as Button?
        if (btnRequest == null) {
            // getResourceName gives the full package:type/entry name, so the message names the id
            // rather than its raw number.
            val name = view.resources.getResourceName(ResourceIds.btn_request)
            throw NullPointerException("Missing required view with ID: " + name)
        }
        // The checks run in declaration order, so with both ll_kelurahan and sp_service missing,
        // the error names ll_kelurahan.
        val llKelurahan = ViewBindings.findChildViewById(view, ResourceIds.ll_kelurahan) as LinearLayout?
        if (llKelurahan == null) {
            val name = view.resources.getResourceName(ResourceIds.ll_kelurahan)
            throw NullPointerException("Missing required view with ID: " + name)
        }
        val llService = ViewBindings.findChildViewById(view, ResourceIds.ll_service) as LinearLayout?
        if (llService == null) {
            val name = view.resources.getResourceName(ResourceIds.ll_service)
            throw NullPointerException("Missing required view with ID: " + name)
        }
        val nvDetail = ViewBindings.findChildViewById(view, ResourceIds.nv_detail) as NestedScrollView?
        if (nvDetail == null) {
            val name = view.resources.getResourceName(ResourceIds.nv_detail)
            throw NullPointerException("Missing required view with ID: " + name)
        }
        val spKecamatan = ViewBindings.findChildViewById(view, ResourceIds.sp_kecamatan) as Spinner?
        if (spKecamatan == null) {
            val name = view.resources.getResourceName(ResourceIds.sp_kecamatan)
            throw NullPointerException("Missing required view with ID: " + name)
        }
        val spKelurahan = ViewBindings.findChildViewById(view, ResourceIds.sp_kelurahan) as Spinner?
        if (spKelurahan == null) {
            val name = view.resources.getResourceName(ResourceIds.sp_kelurahan)
            throw NullPointerException("Missing required view with ID: " + name)
        }
        val spService = ViewBindings.findChildViewById(view, ResourceIds.sp_service) as Spinner?
        if (spService == null) {
            val name = view.resources.getResourceName(ResourceIds.sp_service)
            throw NullPointerException("Missing required view with ID: " + name)
        }
        val tvKecamatan = ViewBindings.findChildViewById(view, ResourceIds.tv_kecamatan) as TextView?
        if (tvKecamatan == null) {
            val name = view.resources.getResourceName(ResourceIds.tv_kecamatan)
            throw NullPointerException("Missing required view with ID: " + name)
        }
        val tvKelurahan = ViewBindings.findChildViewById(view, ResourceIds.tv_kelurahan) as TextView?
        if (tvKelurahan == null) {
            val name = view.resources.getResourceName(ResourceIds.tv_kelurahan)
            throw NullPointerException("Missing required view with ID: " + name)
        }
        val tvService = ViewBindings.findChildViewById(view, ResourceIds.tv_service) as TextView?
        if (tvService == null) {
            val name = view.resources.getResourceName(ResourceIds.tv_service)
            throw NullPointerException("Missing required view with ID: " + name)
        }
        // The root must be a LinearLayout.
        view as LinearLayout
        // Reached only after all ten lookups and the root cast succeed, so no binding is ever
        // built from a partial layout. The spinner and text view arguments go in kecamatan,
        // kelurahan, service order.
        return FragmentBogorCreateRequestServicesBinding(
            btnRequest,
            spKecamatan,
            spKelurahan,
            spService,
            tvKecamatan,
            tvKelurahan,
            tvService,
        )
    }
}
