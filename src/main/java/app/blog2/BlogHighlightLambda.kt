/*
 * Handles a page chosen in the blog highlight dialog. For kind 0 it records the highlight
 * preference, dismisses the dialog and navigates the fragment to the post's detail URI. The fields
 * are untyped and cast inside invoke, so they must hold an AlertDialog, a Context and a Fragment
 * in that order.
 */
package app.blog2

import android.content.Context
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.config2.PrefsUtil
import app.endpoints.ApiEndpoints
import app.resources8.StringIds
import app.state.NavigationHelper
import com.valdevel.component_base_feature.BaseFragment
import com.valdevel.domain_utils.data.BlogDomainDao

/**
 * Two-argument callback of the blog highlight dialog (kind 0; the form builder's branch is
 * app.formbuilder.ui.FormEditLambda); the captured references are held in fields.
 */
class BlogHighlightLambda(
    val target: Any,
    val context: Any,
    val fragment: Any,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        // Any kind other than 0 does nothing.
        when (kind) {
            0 -> {
                (first as Number).toInt()
                val data = second as BlogDomainDao
                val dialog = target as AlertDialog
                val context = context as Context
                val fragment = fragment as Fragment

                // Storing the key as its own value makes it non-empty, so
                // BlogHighlightHelper.showHighlightDialog returns early from then on.
                PrefsUtil.putPreference(ApiEndpoints.showBlogHighlightKey, ApiEndpoints.showBlogHighlightKey)
                dialog.dismiss()
                // The title is URI-encoded before it goes into the formatted detail string, so
                // spaces or slashes in it cannot break the URI.
                val uri = Uri.parse(context.getString(StringIds.feature_tax_utils_blog_detail, data.id, Uri.encode(data.title)))
                NavigationHelper.navigateToUri(NavigationHelper, fragment, uri)
            }
        }
    }
}
