/*
 * Adapts FragmentCreateMyrequestBinding.bind into a function from the fragment's root View to its
 * binding.
 */
package app.garrodor

import android.view.View
import com.valdevel.feature_smartgov_lite.databinding.FragmentCreateMyrequestBinding

object CreateMyRequestBinder : (View) -> FragmentCreateMyrequestBinding {
    override fun invoke(p1: View): FragmentCreateMyrequestBinding {
        return FragmentCreateMyrequestBinding.bind(p1)
    }
}
