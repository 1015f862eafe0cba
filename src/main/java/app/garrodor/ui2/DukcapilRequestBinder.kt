/*
 * Builds the view binding for the Dukcapil create-request layout by looking up each required child
 * by id in a fixed order and failing fast on the first one that is absent. The id being checked is
 * kept in one variable so its resource name can be reported. Once all lookups succeed, the root is
 * cast to LinearLayout and the found views are handed to the binding constructor.
 */
package app.garrodor.ui2

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import id.fendador.miterio.databinding.FragmentDukcapilCreateRequestServicesBinding
import app.resources6.ViewIds
import androidx.viewbinding.ViewBindings

/**
 * Binds the views of the Dukcapil create-request layout.
 * Throws a [NullPointerException] naming the first required view that is missing.
 */
    fun bind(view: View): FragmentDukcapilCreateRequestServicesBinding {
        // Holds the id under check; each step reassigns it before the lookup so the message names
        // the view that was actually missing.
        var requiredId = 0

        requiredId = ViewIds.btn_request
        // A null result means no descendant carries this id and leads to the exception below; a
        // view of another type instead fails the cast with ClassCastException.
        val btnRequest = ViewBindings.findChildViewById(view, requiredId) as Button?
        if (btnRequest == null) { val name = view.resources.getResourceName(requiredId); throw NullPointerException("Missing required view with ID: $name") }

        requiredId = ViewIds.ll_service
        val llService = ViewBindings.findChildViewById(view, requiredId) as LinearLayout?
        if (llService == null) { val name = view.resources.getResourceName(requiredId); throw NullPointerException("Missing required view with ID: $name") }

        requiredId = ViewIds.nv_detail
        val nvDetail = ViewBindings.findChildViewById(view, requiredId) as NestedScrollView?
        if (nvDetail == null) { val name = view.resources.getResourceName(requiredId); throw NullPointerException("Missing required view with ID: $name") }

        // The view with id rl_operational_hour is typed as LinearLayout and becomes the binding's
        // rlDradaNex, the container that the state observer later adds operational hour views to.
        requiredId = ViewIds.rl_operational_hour
        val rlDradaNex = ViewBindings.findChildViewById(view, requiredId) as LinearLayout?
        if (rlDradaNex == null) { val name = view.resources.getResourceName(requiredId); throw NullPointerException("Missing required view with ID: $name") }

        requiredId = ViewIds.sp_kecamatan
        val spKecamatan = ViewBindings.findChildViewById(view, requiredId) as Spinner?
        if (spKecamatan == null) { val name = view.resources.getResourceName(requiredId); throw NullPointerException("Missing required view with ID: $name") }

        requiredId = ViewIds.sp_service
        val spService = ViewBindings.findChildViewById(view, requiredId) as Spinner?
        if (spService == null) { val name = view.resources.getResourceName(requiredId); throw NullPointerException("Missing required view with ID: $name") }

        requiredId = ViewIds.tv_kecamatan
        val tvKecamatan = ViewBindings.findChildViewById(view, requiredId) as TextView?
        if (tvKecamatan == null) { val name = view.resources.getResourceName(requiredId); throw NullPointerException("Missing required view with ID: $name") }

        requiredId = ViewIds.tv_service
        val tvService = ViewBindings.findChildViewById(view, requiredId) as TextView?
        if (tvService == null) { val name = view.resources.getResourceName(requiredId); throw NullPointerException("Missing required view with ID: $name") }

        requiredId = ViewIds.tv_service_closed
        val tvServiceClosed = ViewBindings.findChildViewById(view, requiredId) as TextView?
        if (tvServiceClosed == null) { val name = view.resources.getResourceName(requiredId); throw NullPointerException("Missing required view with ID: $name") }

        // This is the last of ten lookups; the root cast is reached only when all of them succeed.
        requiredId = ViewIds.tv_service_desc
        val tvServiceDesc = ViewBindings.findChildViewById(view, requiredId) as TextView?
        if (tvServiceDesc == null) { val name = view.resources.getResourceName(requiredId); throw NullPointerException("Missing required view with ID: $name") }

        // The root view must be a LinearLayout
        view as LinearLayout

        // Eight views are passed by position, so this order must match the binding constructor;
        // swapping the two spinners would still compile but mix them up.
        return FragmentDukcapilCreateRequestServicesBinding(
            btnRequest, rlDradaNex, spKecamatan, spService,
            tvKecamatan, tvService, tvServiceClosed, tvServiceDesc
        )
    }
