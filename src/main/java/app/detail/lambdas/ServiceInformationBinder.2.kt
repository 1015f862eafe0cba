package app.detail.lambdas

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentServiceInformationBinding

/**
 * Stateless binder, so one shared instance serves every view.
 */
object ServiceInformationBinder : (View) -> FragmentServiceInformationBinding {
    override fun invoke(view: View): FragmentServiceInformationBinding = FragmentServiceInformationBinding.bind(view)
}
