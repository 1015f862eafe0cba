/*
 * Turns an inflated view into a FragmentCreateRequestServicesBinding through bind, for use as a
 * (View) -> binding function.
 */
package app.valredex

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentCreateRequestServicesBinding

object ServicesBinderCopy : (View) -> FragmentCreateRequestServicesBinding {
    override fun invoke(view: View): FragmentCreateRequestServicesBinding {
        return FragmentCreateRequestServicesBinding.bind(view)
    }
}
