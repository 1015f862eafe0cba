/*
 * Function object that wraps FragmentRegistrationBinding.bind for any inflated registration view.
 */
package registration

import android.view.View
import com.valdevel.feature_user.databinding.FragmentRegistrationBinding

object RegistrationBindingFunction : (View) -> FragmentRegistrationBinding {
    override fun invoke(p1: View) = FragmentRegistrationBinding.bind(p1)
}
