/*
 * Binds an existing view to FragmentCreateRequestServicesBinding through its bind method, for use
 * as a (View) -> binding function.
 */
package app.valredex

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentCreateRequestServicesBinding

object ServicesBinderAlt : (View) -> FragmentCreateRequestServicesBinding {
    override fun invoke(view: View): FragmentCreateRequestServicesBinding {
        return FragmentCreateRequestServicesBinding.bind(view)
    }
}
