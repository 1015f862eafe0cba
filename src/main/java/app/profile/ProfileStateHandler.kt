/*
 * Handles view states for the profile screens, with the int kind selecting the behaviour. Kind 0
 * fills the profile fields of a ProfileFragment. Kind 1 reacts to logout on a ProfileFragment. Any
 * other kind handles the profile update on an UpdateProfileFragment. It can be used as a plain
 * function or as a LiveData Observer, and both routes end in handleViewState. owner must match the
 * fragment type for its kind, or the cast throws.
 */
package app.profile

import android.text.TextUtils
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import app.state.BaseActionHolder as ViewState
import com.valdevel.domain_user.data.UserDomainDao
import com.valdevel.feature_user.R
import com.valdevel.feature_user.ui.profile.ProfileFragment
import com.valdevel.feature_user.ui.profile.UpdateProfileFragment
import java.util.Locale

class ProfileStateHandler(private val owner: Any, private val kind: Int) : (ViewState) -> Unit, androidx.lifecycle.Observer<Any?> {
    override fun invoke(state: ViewState) = handleViewState(state)

    /**
     * Values posted to the observed LiveData must be ViewState instances, or this cast fails.
     */
    override fun onChanged(value: Any?) = invoke(value as ViewState)

    private fun handleViewState(it: ViewState) {
        when (kind) {
            // handleUserState
            0 -> {
                val fragment = owner as ProfileFragment
                when (it) {
                    is LoadingState -> fragment.showBanner()
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        // Only ValueHolder carries data here. Its value is read as the user record
                        // shown on the profile screen.
                        val data: UserDomainDao? = it.value as UserDomainDao
                        fragment.binding.tvFullName.text = data?.fullName
                        if (!TextUtils.isEmpty(data?.fullName)) {
                            // The initial is the first character of the full name, uppercased in
                            // the default locale: "budi santoso" shows "B". The empty check skips
                            // this when the name is null or empty.
                            fragment.binding.tvInitial.text = data?.fullName?.substring(0, 1)?.uppercase(
                                Locale.getDefault())
                        }
                        fragment.binding.tvEmail.text = data?.email
                        // The phone comes from the profile entry named "noTelp", shown with a
                        // leading plus: "628123" becomes "+628123". Without that entry, the phone
                        // view keeps its previous text.
                        data?.profiles?.find { it.name == "noTelp" }?.let { profile ->
                            fragment.binding.tvPhoneNumber.text = "+".plus(profile.actualValue)
                        }
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        // Retrying reloads the profile, which feeds this handler again.
                        fragment.showThrowableError(it.throwable) {fragment.loadProfile()}
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.showNoInternetSheet{ fragment.loadProfile()}
                    }
                }
            }
            // handleLogout
            1 -> {
                val fragment = owner as ProfileFragment
                // Success, error and no-connection all end the same way: hide the banner and open
                // the URI from the installer_app string. Only loading differs.
                when (it) {
                    is LoadingState -> fragment.showBanner()
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        fragment.tryOpenUri(fragment.getString(com.valdevel.component_base_feature.R.string.installer_app))
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        fragment.tryOpenUri(fragment.getString(com.valdevel.component_base_feature.R.string.installer_app))
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.tryOpenUri(fragment.getString(com.valdevel.component_base_feature.R.string.installer_app))
                    }
                }
            }
            // handleUpdateProfileState
            else -> {
                val fragment = owner as UpdateProfileFragment
                when (it) {
                    is LoadingState -> fragment.showBanner()
                    is ValueHolder<*> -> {
                        fragment.hideBanner()
                        // The message joins the update_profile and success strings with one space.
                        // The screen then closes through navigateUp.
                        fragment.showSuccessSheet(
                            headingText = fragment.getString(R.string.congrats),
                            messageText = fragment.getString(
                                R.string.update_profile
                            ).plus(" ").plus(fragment.getString(R.string.success))
                        )
                        fragment.navigateUp()
                    }
                    is ErrorEvent -> {
                        fragment.hideBanner()
                        // Both retry paths resubmit the profile form.
                        fragment.showThrowableError(it.throwable) { fragment.submitProfile() }
                    }
                    is EmptyState -> {
                        fragment.hideBanner()
                        fragment.showNoInternetSheet { fragment.submitProfile() }
                    }
                }
            }
        }
    }
}
