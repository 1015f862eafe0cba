/*
 * Builds a FragmentLoginOnlyBinding from an inflated root view. It finds the required children by
 * ID, binds the nested login layout through FragmentLoginLayoutBinding, and wraps the root, the
 * nested binding and the logo image together. Each lookup fails fast with a NullPointerException
 * that carries the resource name of the missing ID, so a layout change shows which view is gone.
 */
package app.login.flow

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import app.ids.ViewIds
import com.valdevel.feature_user.databinding.FragmentLoginLayoutBinding
import com.valdevel.feature_user.databinding.FragmentLoginOnlyBinding
import androidx.viewbinding.ViewBindings as ErrorMessages

class FragmentLoginOnlyBinder() : Function1<View, FragmentLoginOnlyBinding> {

    override operator fun invoke(view: View): FragmentLoginOnlyBinding {
        var i = ViewIds.baseLoginLayout
        val view1: View? = ErrorMessages.findChildViewById(view, i)
        if (view1 == null) {
            val name: String = view.resources.getResourceName(ViewIds.baseLoginLayout)
            throw NullPointerException("Missing required view with ID: ".plus(name))
        }
        val baseLoginLayout: FragmentLoginLayoutBinding = FragmentLoginLayoutBinding.bind(
            view1
        )
        i = ViewIds.iv_logo
        // A view found under this ID that is not an ImageView throws ClassCastException here
        // rather than the missing-view error.
        val imageView: ImageView = ErrorMessages.findChildViewById(
            view,
            i
        ) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            ))
        i = ViewIds.nv_login
        val nestedScrollView: NestedScrollView? = ErrorMessages.findChildViewById(
            view,
            i
        ) as NestedScrollView?
        if (nestedScrollView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    i
                )
            ))
        }
        // The root itself must be a LinearLayout, or this cast throws.
        return FragmentLoginOnlyBinding(
            view as LinearLayout,
            baseLoginLayout,
            imageView
        )
    }
    companion object {
        val bindingFactory: Function1<View, FragmentLoginOnlyBinding> = FragmentLoginOnlyBinder()
    }
}
