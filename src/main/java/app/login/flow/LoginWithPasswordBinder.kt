/*
 * Builds a FragmentLoginWithPasswordBinding by looking up eight child views of the root in a fixed
 * order. The first lookup that finds nothing ends the run block early. Control then falls through
 * to an exception that names the missing id. The binding is returned only when all eight views
 * exist.
 */
package app.login.flow

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.ids.ViewIds
import com.valdevel.feature_user.databinding.FragmentLoginWithPasswordBinding
import com.google.android.material.textfield.TextInputEditText

internal object LoginWithPasswordBinder {
    fun bind(root: View): FragmentLoginWithPasswordBinding {
        // Tracks the id being looked up so a missing view can be named in the error.
        var id = ViewIds.btn_gmail_register
        // return@run leaves only this lambda, not bind, so any missing view reaches the throw
        // below. A full match returns from bind directly.
        run {
            val btnGmailRegister = ViewBindings.findChildViewById<Button>(root, id) ?: return@run
            id = ViewIds.btn_login_email
            val btnLoginEmail = ViewBindings.findChildViewById<Button>(root, id) ?: return@run
            id = ViewIds.btn_register
            val btnRegister = ViewBindings.findChildViewById<Button>(root, id) ?: return@run
            id = ViewIds.iv_google
            val ivGoogle = ViewBindings.findChildViewById<ImageView>(root, id) ?: return@run
            id = ViewIds.tv_email
            val tvEmail = ViewBindings.findChildViewById<EditText>(root, id) ?: return@run
            id = ViewIds.tv_forgot_password
            val tvForgotPassword = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            id = ViewIds.tv_password
            val tvPassword = ViewBindings.findChildViewById<TextInputEditText>(root, id) ?: return@run
            id = ViewIds.tv_term_service
            val tvTermService = ViewBindings.findChildViewById<TextView>(root, id) ?: return@run
            // Throws ClassCastException when root is not a ScrollView, before the binding is
            // built.
            root as ScrollView
            return FragmentLoginWithPasswordBinding(
                btnGmailRegister,
                btnLoginEmail,
                btnRegister,
                ivGoogle,
                tvEmail,
                tvForgotPassword,
                tvPassword,
                tvTermService
            )
        }
        // Reached only after a null lookup. id still holds that lookup's id, so getResourceName
        // names the missing view.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
