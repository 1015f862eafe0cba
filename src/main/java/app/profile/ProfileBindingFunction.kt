/*
 * Exposes FragmentProfileBinding.bind as one shared function object from View to binding.
 */
package app.profile

import android.view.View
import com.valdevel.feature_user.databinding.FragmentProfileBinding

object ProfileBindingFunction : (View) -> FragmentProfileBinding {
    override fun invoke(p1: View): FragmentProfileBinding = FragmentProfileBinding.bind(p1)
}
