/*
 * Binds an already inflated view to FragmentCreateRequestServicesBinding, for use wherever a
 * (View) -> binding function is expected.
 */
package app.valredex

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentCreateRequestServicesBinding

object ServicesBinder : (View) -> FragmentCreateRequestServicesBinding {
    override fun invoke(view: View): FragmentCreateRequestServicesBinding {
        return FragmentCreateRequestServicesBinding.bind(view)
    }
}
