/*
 * Builds a FragmentForgotPasswordBinding from an inflated view by looking up three required
 * children in a fixed order: the email button, the image view and the email EditText. Before each
 * search the code stores that child's id in `id`. If any lookup finds nothing, the exception names
 * the child that failed.
 */
package app.auth2

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import app.ids.ViewIds
import com.valdevel.feature_user.databinding.FragmentForgotPasswordBinding
import androidx.viewbinding.ViewBindings as ViewLookup

object ForgotPasswordBindingFunction : Function1<View, FragmentForgotPasswordBinding> {

    override fun invoke(view: View): FragmentForgotPasswordBinding {
        // Id of the view looked up last, reported when it is missing
        var id = ViewIds.btn_login_email
        val btnLoginEmail = ViewLookup.findChildViewById(view, id) as Button?
        if (btnLoginEmail != null) {
            id = ViewIds.iv_google
            val ivGoogle = ViewLookup.findChildViewById(view, id) as ImageView?
            if (ivGoogle != null) {
                id = ViewIds.tv_email
                val tvEmail = ViewLookup.findChildViewById(view, id) as EditText?
                if (tvEmail != null) {
                    val rootView = view as ScrollView
                    return FragmentForgotPasswordBinding(btnLoginEmail, ivGoogle, tvEmail)
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the button and image are found
        // but the EditText is not, id still holds tv_email.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        )
    }
}
