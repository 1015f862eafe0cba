/*
 * Turns a fragment's root view into its generated binding, for use wherever a (View) -> binding
 * function is expected.
 */
package app.garrodor.navigation

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentCreateRequestServicesBinding

object CreateRequestServicesBinder : (View) -> FragmentCreateRequestServicesBinding {
    override fun invoke(view: View): FragmentCreateRequestServicesBinding = FragmentCreateRequestServicesBinding.bind(view)
}
