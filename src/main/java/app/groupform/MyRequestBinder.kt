/*
 * Acts as a function object that binds an already inflated view to its create-my-request view
 * binding.
 */
package app.groupform

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentCreateMyrequestBinding

object MyRequestBinder : (View) -> FragmentCreateMyrequestBinding {
    override fun invoke(view: View): FragmentCreateMyrequestBinding {
        return FragmentCreateMyrequestBinding.bind(view)
    }
}
