package com.valdevel.component_base_feature

import android.os.Handler
import android.os.Looper
import app.state.ViewBindingDelegate
import com.valdevel.component_base_feature.databinding.FragmentNotSafeForRunBinding

class NotSafeForRunFragment : BaseAppFragment() {

    private val binding: FragmentNotSafeForRunBinding by ViewBindingDelegate(FragmentNotSafeForRunBinding::bind)

    private var reasonCode: Int = -1

    override fun navigateUp() {
        exitApp()
    }

    override fun getLayoutId(): Int = R.layout.fragment_not_safe_for_run

    override fun initArguments() {
        reasonCode = requireArguments().getInt(getString(R.string.pass_id), -1)
    }

    override fun setupViews() {

    }

    override fun onNotSafe() {
        when (reasonCode) {
            1 -> {
                binding.messageText.text = requireContext().getString(R.string.cant_user_app_because_rooted)
            }
            2 -> {
                binding.messageText.text = requireContext().getString(R.string.cant_user_app_because_dev_mode)
            }
            3 -> {
                binding.messageText.text = requireContext().getString(R.string.cant_user_app_because_emu_mode)
            }
            4 -> {
                binding.messageText.text = requireContext().getString(R.string.cant_user_app_because_fraud)
            }
            5 -> {
                binding.messageText.text = requireContext().getString(R.string.cant_user_app_because_old_ver)
            }
            6 -> {
                binding.messageText.text = requireContext().getString(R.string.cant_user_app_because_on_maintenance)
            }
        }

        // Delay automatically exit from this page after 10s
        Handler(Looper.getMainLooper()).postDelayed({
            exitApp()
        }, 10000)
    }

    override val checkSecurity: Boolean
        get() = false // No check security

    override fun onStart() {
        super.onStart()

        showToolbar("", null, BaseActivity.DEFAULT_ICON)
    }
}
