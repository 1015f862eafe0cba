/*
 * No-argument action that sends the custom home fragment to one of three feature screens by URI.
 * invoke only forwards to perform, which reads the URI string from the application's resources by
 * kind and calls fragment.navigateToUri with true. Kind 0 opens my requests, kind 1 favourites,
 * and any other kind drafts.
 */
package app.home.click

import android.net.Uri
import app.resources6.StringIds
import com.valdevel.core.ValdevelApp
import id.fendador.miterio.ui.home.CustomHomeFragment

class HomeNavigationAction(
    val fragment: CustomHomeFragment,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                perform()
                return
            }
            1 -> {
                perform()
                return
            }
            else -> {
                perform()
                return
            }
        }
    }

    fun perform() {
        when (kind) {
            0 -> {
                // Throws if ValdevelApp.application is null, before any navigation.
                val uri = Uri.parse(ValdevelApp.application!!.getString(StringIds.feature_garrodor_my_request))
                // The second argument is true for every kind.
                fragment.navigateToUri(uri, true)
                return
            }
            1 -> {
                // The same non-null requirement on ValdevelApp.application holds here and for
                // drafts.
                val uri = Uri.parse(ValdevelApp.application!!.getString(StringIds.feature_favorite))
                fragment.navigateToUri(uri, true)
                return
            }
            else -> {
                // Any kind other than 0 or 1, including negative values, lands here and opens
                // drafts.
                val uri = Uri.parse(ValdevelApp.application!!.getString(StringIds.feature_draft))
                fragment.navigateToUri(uri, true)
                return
            }
        }
    }
}
