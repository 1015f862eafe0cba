/*
 * Shows the login screen as a two-tab pager, with one tab to log in or create an account and one
 * to check status. On newer Android it also asks for the notification permission. The view model
 * is injected through Koin and is told when the view is destroyed, before the base class tears it
 * down.
 */
package id.fendador.feature_installer.ui.login

import android.os.Build
import com.valdevel.component_base_feature.BaseAppFragment
import com.valdevel.feature_user.ui.login.LoginViewModel
import com.google.android.material.tabs.TabLayoutMediator
import id.fendador.feature_installer.databinding.FragmentLoginBinding
import app.files.PermissionHelper
import app.resources4.StringResources as FeatureIds
import app.ids.LayoutIds
import app.login.GroupAdapter
import app.state.ViewBindingDelegate
import org.koin.android.ext.android.inject

open class LoginFragment : BaseAppFragment() {
    val viewModel: LoginViewModel by inject()
    val viewBindingDelegate = ViewBindingDelegate(FragmentLoginBinding::bind)
    val binding by viewBindingDelegate


    override fun getLayoutId() = LayoutIds.fragment_login

    override fun initArguments() {

    }


    override fun setupViews() {

    }


    /**
     * Going up happens only through checkOrInvoke, which decides whether super.navigateUp runs.
     */
    override fun navigateUp() {
        checkOrInvoke {
            super.navigateUp()
        }
    }

    override fun onDestroyView() {
        // Runs before the base teardown in super.onDestroyView.
        viewModel.onDestroyView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The adapter is recreated on every onStart, and turning off state saving keeps the pager
        // from restoring saved state into the new adapter.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter =
            GroupAdapter(childFragmentManager, lifecycle)
        // Titles are indexed by pager position, so their order must match the adapter's pages: 0
        // is login, 1 is the status check.
        val titles = arrayOf(
            getString(FeatureIds.login_or_create),
            getString(FeatureIds.check_status)
        )
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager
        ) { tab, position ->
            tab.text = titles[position]
        }.attach()

        // Android 13+ needs a runtime permission for notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            PermissionHelper(context).requestMissingPermissions(
                this,
                listOf(*arrayOf("notification")),
                136
            )
        }


    }
}
