/*
 * Navigates to a draft by formatting the draft id into a string resource. The result is parsed as
 * a URI and passed to the fragment's NavController.
 */
package app.draft

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.resources5.StringResources
import com.valdevel.core.ValdevelApp

object DraftNavigation {
    @JvmStatic
    fun openDraft(
        fragment: Fragment?,
        id: Long
    ) {
        // When the fragment is null, the call does nothing.
        fragment?.let {
            val uri = Uri.parse(
                ValdevelApp.application.getString(
                    StringResources.feature_garrodor_draft, id
                )
            )
            return it.findNavController().navigate(uri)
        }
    }
}
