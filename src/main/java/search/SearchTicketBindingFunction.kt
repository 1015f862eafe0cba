/*
 * Builds a FragmentSearchTicketBinding from an inflated search-ticket view by looking up each
 * required child by id and failing fast when one is absent. The root view itself must be a
 * NestedScrollView. Each lookup first stores its id in a shared variable, so missingView can name
 * the resource that was not found.
 */
package search

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.resources6.ViewIds
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import id.fendador.miterio.databinding.FragmentSearchTicketBinding

/**
 * Function reference to [FragmentSearchTicketBinding.bind]; throws when a
 * required view is missing from the layout.
 */
object SearchTicketBindingFunction : Function1<View, FragmentSearchTicketBinding> {
    override fun invoke(view: View): FragmentSearchTicketBinding {
        // Holds the id of the lookup in progress, so a failure reports the right resource name.
        var id : Int

        id =  ViewIds.btn_search
        // The lookup searches the descendants of the view; a child of the wrong type makes the
        // nullable cast throw ClassCastException instead of reaching missingView.
        val btnSearch = ViewBindings.findChildViewById<View>(view, id) as Button? ?: missingView(view, id)
        id =  ViewIds.et_captcha
        val etCaptcha = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText? ?: missingView(view, id)
        id =  ViewIds.et_ticket
        val etTicket = ViewBindings.findChildViewById<View>(view, id) as TextInputEditText? ?: missingView(view, id)
        id =  ViewIds.il_captcha
        val ilCaptcha = ViewBindings.findChildViewById<View>(view, id) as TextInputLayout? ?: missingView(view, id)
        id =  ViewIds.iv_reload
        val ivReload = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: missingView(view, id)
        id =  ViewIds.ll_header
        val llHeader = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: missingView(view, id)
        id =  ViewIds.ll_header_info
        val llHeaderInfo = ViewBindings.findChildViewById<View>(view, id) as LinearLayout? ?: missingView(view, id)
        // The root is cast rather than looked up, so a layout with any other root type throws
        // here.
        val root = view as NestedScrollView
        id =  ViewIds.tv_captcha
        val tvCaptcha = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: missingView(view, id)
        // Arguments are passed positionally, so their order must match the binding's constructor.
        return FragmentSearchTicketBinding(btnSearch, etCaptcha, etTicket, ilCaptcha, ivReload, root, tvCaptcha)
    }

    /**
     * Returning Nothing lets each elvis expression above type its result as a non-null view.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        // getResourceName yields the full package:type/entry name, which makes the missing id
        // readable in the crash message.
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

}
