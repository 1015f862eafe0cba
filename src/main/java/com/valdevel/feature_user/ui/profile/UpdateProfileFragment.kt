/*
 * Lets the user edit their name and phone number. setupViews attaches UpdateProfileObserver to
 * profileResult, onNotSafe starts a ProfileFetcher to fill the form, and the save button hands off
 * to UpdateProfileClickListener. submitProfile checks both fields and only then launches
 * PhoneNumberUpdater.
 */
package com.valdevel.feature_user.ui.profile

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import app.state.ViewBindingDelegate
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_user.R
import com.valdevel.feature_user.databinding.FragmentUpdateProfileBinding
import org.koin.android.ext.android.inject
import app.profile.PhoneNumberUpdater
import app.profile.ProfileFetcher
import app.profile.ProfileStateHandler
import app.profile.UpdateProfileClickListener
import app.profile.UpdateProfileObserver

class UpdateProfileFragment : BaseAppFragment() {

    val binding by ViewBindingDelegate(FragmentUpdateProfileBinding::bind)

    val profileViewModel: ProfileViewModel by inject()

    override fun getLayoutId(): Int =
        R.layout.fragment_update_profile

    override fun initArguments() = Unit

    override fun setupViews() {
        profileViewModel.profileResult.observe(this, UpdateProfileObserver(this))
    }

    override fun onNotSafe() {
        profileViewModel.launchSafe(ProfileFetcher(null, profileViewModel))
    }

    override fun onStart() {
        super.onStart()
        showToolbar(getString(R.string.update_profile), null, 0)
    }

    override fun onFirstStart() {
        val saveButton = binding.saveButton
        saveButton.setOnClickListener(UpdateProfileClickListener(saveButton, this))

    }

    fun submitProfile() {
        val requiredMessage = getString(R.string.mandatory)
        val filled: Boolean

        // Errors are cleared first so that a fixed field stops showing its old message.
        binding.nameInput.error = null
        filled = if (TextUtils.isEmpty(binding.nameInput.text)) {
            binding.nameInput.error = requiredMessage
            false
        } else {
            true
        }

        binding.phoneInput.error = null
        // The phone number is checked even when the name is empty, so both errors can show at
        // once.
        if (TextUtils.isEmpty(binding.phoneInput.text)) {
            binding.phoneInput.error = requiredMessage
        } else {
            // Fewer than five characters, as in "1234", or text that
            // PhoneNumberUtils.isGlobalPhoneNumber rejects gets the minimum-digit error.
            if (binding.phoneInput.text.length < 5 || !PhoneNumberUtils.isGlobalPhoneNumber(
                    binding.phoneInput.text.toString()
                )
            ) {
                binding.phoneInput.error = getString(R.string.phone_number_min_five_digit)
            } else if (filled) {
                val name = binding.nameInput.text.toString()
                val phoneNumber = binding.phoneInput.text.toString()
                // Kind 2 marks this handler for update results; the update is sent only when the
                // name is filled and the phone number is valid.
                profileViewModel.updateResult.observe(this, ProfileStateHandler(this, 2))
                val coroutine =
                    PhoneNumberUpdater(
                        profileViewModel,
                        phoneNumber,
                        name
                    )
                profileViewModel.launchSafe { coroutine.update() }
            }
        }
    }
}
