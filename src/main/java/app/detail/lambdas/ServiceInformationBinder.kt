package app.detail.lambdas

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentServiceInformationBinding

/**
 * Binds an already inflated view to its generated binding class.
 */
internal object ServiceInformationBinder : (View) -> Any? {
    override fun invoke(view: View): Any? {
        return FragmentServiceInformationBinding.bind(view)
    }
}
