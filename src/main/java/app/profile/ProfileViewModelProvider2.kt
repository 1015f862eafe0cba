package app.profile

import androidx.lifecycle.ViewModelStoreOwner
import app.firestore.HeaderFactory
import com.valdevel.feature_user.ui.profile.ProfileViewModel
import app.params.b_2

class ProfileViewModelProvider2(
    private val storeOwner: ViewModelStoreOwner,
    private val qualifier: pk.a_2,
    private val parametersProvider: () -> b_2,
) : (() -> ProfileViewModel) {
    /**
     * Looks up or creates the view model in the owner's store, so repeated calls on the same owner
     * share one instance.
     */
    override fun invoke(): ProfileViewModel =
        HeaderFactory.resolveViewModel(storeOwner, qualifier, ProfileViewModel::class, parametersProvider)
}
