/*
 * Turns an inflated clinic fragment view into a ClinicFragmentBinding and serves as a one-argument
 * function, so it can be passed wherever a View-to-binding mapper is expected. invoke first
 * confirms that two header views are present, then casts the root to NestedScrollView, binds the
 * wv_parent child through WebScreenBinding and wraps both in the result. If any required view is
 * absent, it throws a NullPointerException that names the view's resource.
 */
package app.clinic.binding

import android.view.View
import androidx.core.widget.NestedScrollView
import app.databinding.ClinicFragmentBinding
import app.resources6.ViewIds
import app.ui.binding2.WebScreenBinding
import androidx.viewbinding.ViewBindings as ErrorMessages
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

object ClinicBindingFunction :
    FunctionReferenceImpl(1, ClinicFragmentBinding::class.java, "bind",
        "bind(Landroid/view/View;)Lid/fendador/miterio/databinding/FragmentClinicBinding;",             0),
    Function1<View, ClinicFragmentBinding> {

    override fun invoke(p1: View): ClinicFragmentBinding {
        // The two header checks only test that the views exist; the binding does not keep them.
        if(ErrorMessages.findChildViewById(p1, ViewIds.ll_header) == null) {
            val missingId = ViewIds.ll_header
            val resourceName = p1.resources.getResourceName(missingId)
            throw java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName))
        }
        if(ErrorMessages.findChildViewById(p1, ViewIds.ll_header_info) == null) {
            val missingId2 = ViewIds.ll_header_info
            val resourceName2 = p1.resources.getResourceName(missingId2)
            throw java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName2))
        } else {
            // The cast throws ClassCastException if the root passed in is not a NestedScrollView.
            val rootView = p1 as NestedScrollView
            val webParentView = ErrorMessages.findChildViewById(p1, ViewIds.wv_parent)
            if(webParentView != null) {
                val webParentBinding = WebScreenBinding.bind(webParentView)
                return ClinicFragmentBinding(rootView, webParentBinding)
            } else {
                val missingId3 = ViewIds.wv_parent
                val resourceName3 = p1.resources.getResourceName(missingId3)
                throw java.lang.NullPointerException("Missing required view with ID: ".concat(resourceName3))
            }
        }
    }
}
