package app.detail.lambdas

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentServiceInformationBinding

/**
 * Binds an already inflated view to its generated binding class.
 * Stateless binder, so one shared instance serves every view.
 */
object ServiceInformationBinder : (View) -> FragmentServiceInformationBinding {
    override fun invoke(view: View): FragmentServiceInformationBinding {
        return FragmentServiceInformationBinding.bind(view)
    }
}
