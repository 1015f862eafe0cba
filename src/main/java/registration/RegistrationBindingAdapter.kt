package registration

import android.view.View
import binding.FragmentRegistrationBinding

object RegistrationBindingAdapter : (View) -> FragmentRegistrationBinding {
    /**
     * Adapts FragmentRegistrationBinding.bind to a function type so it can be passed around as a
     * value.
     */
    override fun invoke(p1: View) = FragmentRegistrationBinding.bind(p1)
}
