/*
 * Builds a FragmentUpdateProfileBinding from an inflated view by looking up the update button and
 * both text fields by ID. When a lookup finds nothing, it throws a NullPointerException that names
 * the missing resource.
 */
package app.profile

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings as ErrorMessages
import app.ids.ViewIds
import com.valdevel.feature_user.databinding.FragmentUpdateProfileBinding

object UpdateProfileBindingFactory : (View) -> FragmentUpdateProfileBinding {
    override fun invoke(view: View): FragmentUpdateProfileBinding {
        // Because of the nullable cast, a view of another type under this ID throws
        // ClassCastException instead of the missing-view error.
        val btnUpdate: Button =
            ErrorMessages.findChildViewById(view, ViewIds.btn_update) as Button? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.btn_update)))
        val tvFullName: EditText =
            ErrorMessages.findChildViewById(view, ViewIds.tv_full_name) as EditText? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.tv_full_name)))
        val tvPhoneNumber: EditText =
            ErrorMessages.findChildViewById(view, ViewIds.tv_phone_number) as EditText? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.tv_phone_number)))
        // The root itself must be a RelativeLayout, or this cast throws.
        return FragmentUpdateProfileBinding(
            rootView = view as RelativeLayout,
            btnUpdate = btnUpdate,
            tvFullName = tvFullName,
            tvPhoneNumber = tvPhoneNumber,
        )
    }
}
