/*
 * Shows the user profile screen. Each onStart turns on the options menu, sets the toolbar title
 * and status bar, and fetches the profile again, so the data is refreshed every time the screen is
 * shown. onFirstStart wires the seven navigation and action buttons to their listeners, each given
 * the button and this fragment. onNotSafe shows the change-password row. The options menu has one
 * always-visible item whose custom view shows the app version.
 */
package com.valdevel.feature_user.ui.profile

import android.content.pm.PackageManager
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.state.ViewBindingDelegate
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_user.R
import com.valdevel.feature_user.databinding.FragmentProfileBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.profile.ProfileChangePasswordClickListener
import app.profile.ProfileFaqClickListener
import app.profile.ProfileFetcher
import app.profile.ProfileFormClickListener
import app.profile.ProfileLogoutClickListener
import app.profile.ProfileMyRequestClickListener
import app.profile.ProfileStateHandler
import app.profile.ProfileTermsClickListener
import app.profile.ProfileUpdateClickListener
import app.ui.DensityUtils
import basefeature.R as BaseR

class ProfileFragment : BaseAppFragment() {

    val binding by ViewBindingDelegate(FragmentProfileBinding::bind)

    val profileViewModel: ProfileViewModel by viewModel()

    override fun getLayoutId(): Int =
        R.layout.fragment_profile

    override fun initArguments() = Unit

    override fun setupViews() = Unit

    fun loadProfile() {
        // Kind 0 marks this handler as the profile-load one; it is attached before ProfileFetcher
        // is launched so the result event has a receiver.
        profileViewModel.profileResult.observe(this, ProfileStateHandler(this, 0))
        profileViewModel.launchSafe(ProfileFetcher(null, profileViewModel))
    }

    override fun onNotSafe() {
        binding.changePasswordDivider.isVisible = true
        binding.changePasswordButton.isVisible = true
    }

    override fun onStart() {
        super.onStart()
        // Menu items are requested on each start, so onCreateOptionsMenu builds the version label
        // again.
        setHasOptionsMenu(true)
        showToolbar(getString(R.string.profile), null, 0)
        setTitleRes(BaseActivity.STATUS_BAR_LIGHT)
        loadProfile()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val context = requireContext()
        // If the package lookup fails, the version becomes empty and the label shows just "V".
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (_: PackageManager.NameNotFoundException) {
            ""
        }
        val title = "V$versionName"

        val titleText = TextView(requireContext())
        titleText.text = title
        // The integer resources are converted to pixels: 24 is used for the label's horizontal
        // padding, 16 for the layout's, and 4 for the vertical padding of both.
        val horizontalPadding =
            DensityUtils.toPx(ValdevelApp.application.resources.getInteger(R.integer.integer_24))
        val layoutPadding =
            DensityUtils.toPx(ValdevelApp.application.resources.getInteger(R.integer.integer_16))
        val verticalPadding =
            DensityUtils.toPx(ValdevelApp.application.resources.getInteger(R.integer.integer_4))
        titleText.setPadding(
            horizontalPadding,
            verticalPadding,
            horizontalPadding,
            verticalPadding
        )
        titleText.setTextColor(ContextCompat.getColor(requireContext(), BaseR.color.white_1))
        val linearLayout = LinearLayout(requireContext())
        linearLayout.orientation = LinearLayout.VERTICAL
        linearLayout.addView(titleText)
        linearLayout.setPadding(layoutPadding, verticalPadding, layoutPadding, verticalPadding)

        // The version string is the item title, the padded label is its action view, and
        // SHOW_AS_ACTION_ALWAYS keeps it in the toolbar instead of the overflow menu.
        menu.add(title)
            .setActionView(linearLayout)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    /**
     * Each listener gets the button and this fragment; what each one does is defined in its own
     * class.
     */
    override fun onFirstStart() {
        val updateProfileButton = binding.updateProfileButton
        updateProfileButton.setOnClickListener(ProfileUpdateClickListener(updateProfileButton, this))
        val myRequestButton = binding.myRequestButton
        myRequestButton.setOnClickListener(ProfileMyRequestClickListener(myRequestButton, this))
        val termsButton = binding.termsButton
        termsButton.setOnClickListener(ProfileTermsClickListener(termsButton, this))
        val changePasswordButton = binding.changePasswordButton
        changePasswordButton.setOnClickListener(ProfileChangePasswordClickListener(changePasswordButton, this))
        val faqButton = binding.faqButton
        faqButton.setOnClickListener(ProfileFaqClickListener(faqButton, this))
        val formButton = binding.formButton
        formButton.setOnClickListener(ProfileFormClickListener(formButton, this))
        val logoutButton = binding.logoutButton
        logoutButton.setOnClickListener(ProfileLogoutClickListener(logoutButton, this))
    }

    companion object
}
