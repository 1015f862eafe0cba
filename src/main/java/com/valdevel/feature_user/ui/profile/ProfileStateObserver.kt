/*
 * Hooks action to every profile result and also runs it once at call time, so the screen is filled
 * even before any result arrives.
 */
package com.valdevel.feature_user.ui.profile

import androidx.lifecycle.LifecycleOwner

/**
 * Runs [action] now for the screen [owner] and again on each profile result of [viewModel], so
 * the screen's user-bound data follows the signed-in profile.
 */
fun ProfileFragment.Companion.observeState(owner: LifecycleOwner, viewModel: ProfileViewModel, action: () -> Unit) {
    viewModel.profileResult.observe(owner) { action() }
    action()
}
