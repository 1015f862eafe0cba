/*
 * Hosts the shared login views inside a larger layout. loginLayoutBinding hands BaseLoginFragment
 * the nested loginLayout binding, so the base class caches and wires those views; after that,
 * onNotSafe shows the primary view and hides the secondary one. On start it shows a light toolbar
 * with no title and, on Android 13 or newer, asks for the notification permission.
 */
package com.valdevel.feature_user.ui.login

import android.os.Build
import android.view.View
import app.files.PermissionHelper
import app.resources4.LayoutIds
import app.state.ViewBindingDelegate
import com.valdevel.component_base_feature.BaseActivity
import ui.binding2.FragmentLoginLayoutBinding
import ui.binding2.FragmentLoginOnlyBinding

open class LoginOnlyFragment : BaseLoginFragment() {

    private val binding: FragmentLoginOnlyBinding by ViewBindingDelegate(FragmentLoginOnlyBinding::bind)

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_login_only
    }

    override fun initArguments() {
        //No action
    }

    override fun onNotSafe() {
        super.onNotSafe()
        fullBinding().loginLayout.primaryView.visibility = View.VISIBLE
        fullBinding().loginLayout.secondaryView.visibility = View.GONE
    }

    override fun loginLayoutBinding(): FragmentLoginLayoutBinding {
        return fullBinding().loginLayout
    }

    fun fullBinding(): FragmentLoginOnlyBinding {
        return binding
    }

    override fun setupViews() {
        //No Action
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        fullBinding().root.requestLayout()
    }

    override fun onStart() {
        super.onStart()

        showToolbar(null, null, BaseActivity.MODE_LIGHT, 0f, true)
        // Notification permission is a runtime permission only from API 33 (TIRAMISU), so older
        // versions skip the request; PermissionHelper receives the list and 136.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionsHelper = PermissionHelper(context)
            val permissions = listOf(
                "notification"
            )
            permissionsHelper.requestMissingPermissions(this, permissions, 136)
        }
    }

}
