/*
 * Turns an inflated change-password root view into a FragmentChangePasswordBinding by looking up
 * each required child by id, in order, and failing fast on the first one missing.
 */
package app.ui.binding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import com.valdevel.feature_user.R
import com.valdevel.feature_user.databinding.FragmentChangePasswordBinding
import com.google.android.material.textfield.TextInputEditText
import androidx.viewbinding.ViewBindings as ViewLookup

// Binds the change-password layout; throws when a required view is missing.
class ChangePasswordBinder : Function1<View, FragmentChangePasswordBinding> {
    override fun invoke(p1: View): FragmentChangePasswordBinding {
        // The thrown message names the missing id through getResourceName, so the first absent
        // view in this sequence decides the error.
        val __found = ViewLookup.findChildViewById(p1, R.id.btn_change) as Button?
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(R.id.btn_change)))
        val __found1 = ViewLookup.findChildViewById(p1, R.id.ll_password) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(R.id.ll_password)))
        val __found2 = ViewLookup.findChildViewById(p1, R.id.tv_password) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(R.id.tv_password)))
        val __found3 = ViewLookup.findChildViewById(p1, R.id.tv_password_confirmation) as TextInputEditText?
            ?: throw NullPointerException("Missing required view with ID: ".plus(p1.resources.getResourceName(R.id.tv_password_confirmation)))
        // This cast throws ClassCastException unless the layout's root is a ScrollView.
        p1 as ScrollView
        return FragmentChangePasswordBinding(__found, __found2, __found3)
    }
}
