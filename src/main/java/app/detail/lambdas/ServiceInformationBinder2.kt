/*
 * Binds an already inflated view to FragmentServiceInformationBinding and can be used wherever a
 * (View) -> binding function is expected.
 */
package app.detail.lambdas

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentServiceInformationBinding

object ServiceInformationBinder2 : Function1<View, FragmentServiceInformationBinding> {
    override fun invoke(view: View): FragmentServiceInformationBinding {
        return FragmentServiceInformationBinding.bind(view)
    }
}
