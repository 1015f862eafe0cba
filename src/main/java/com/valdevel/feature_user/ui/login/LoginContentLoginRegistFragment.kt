/*
 * Supplies the plain login layout to BaseLoginFragment, which binds all the views and listeners.
 * This subclass only names the layout, returns its binding, and routes Up navigation through
 * checkOrInvoke with a NavigateUpAction.
 */
package com.valdevel.feature_user.ui.login

import app.navigation.NavigateUpAction
import app.resources4.LayoutIds
import app.state.ViewBindingDelegate
import app.login.flow.FragmentLoginLayoutBinder
import ui.binding2.FragmentLoginLayoutBinding

open class LoginContentLoginRegistFragment : BaseLoginFragment() {

    override fun initArguments() {
        //No Action
    }

    private val binding: FragmentLoginLayoutBinding by ViewBindingDelegate(FragmentLoginLayoutBinder.bindingFactory)

    override fun navigateUp() {
        checkOrInvoke(NavigateUpAction(this))
    }

    override fun loginLayoutBinding(): FragmentLoginLayoutBinding {
        return binding
    }

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_login_layout
    }

    override fun setupViews() {
        //No Action
    }

    override fun onResume() {
        super.onResume()
        // Requests a new layout pass of the root each time the screen resumes.
        binding.root.requestLayout()
    }
}
