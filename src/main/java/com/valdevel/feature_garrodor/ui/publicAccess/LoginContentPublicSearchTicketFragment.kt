/*
 * Runs the public ticket search screen. The user types a ticket number and copies a captcha made
 * on the device. validateAndSearch checks both fields, sets an error on every field that fails,
 * and starts a search only when both pass and the device is online. Before the search starts, the
 * captcha is regenerated and searchState is observed through TicketStateHandler. loadTicket then
 * runs inside launchSafe. Buttons are wired once in onFirstStart, and a new captcha also appears
 * in onNotSafe.
 */
package com.valdevel.feature_garrodor.ui.publicAccess

import android.text.TextUtils
import com.valdevel.component_base_feature.BaseAppFragment
import app.state.ViewBindingDelegate
import com.valdevel.feature_smartgov_lite.databinding.FragmentContentPublicSearchBinding
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.random.Random
import kotlin.reflect.KProperty
import app.files.NetworkUtils
import app.publicsearch.EmptyAction
import app.publicsearch.loadTicket
import app.state.BaseActionHolder
import app.publicsearch.PublicSearchBindFunction
import app.publicsearch.PublicSearchTicketAction
import app.publicsearch.SearchTicketClickListener
import app.publicsearch.SearchTicketRefreshListener
import app.publicsearch.TicketStateHandler
import app.publicsearch.ViewModelFactoryLambda
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.ids.StringResources

open class LoginContentPublicSearchTicketFragment : BaseAppFragment() {
    companion object {
        val bindingProperties: kotlin.Array<KProperty<*>> =
            arrayOf(
                PropertyReference1Impl(
                    LoginContentPublicSearchTicketFragment::class.java,
                    "binding",
                    "getBinding()Lcom/valdevel/feature_smartgov_lite/databinding/FragmentContentPublicSearchBinding;",
                    0,
                ),
            )

        /**
         * The two flags are checked separately, so both fields get their errors in one pass
         * instead of stopping at the first failure.
         */
        fun validateAndSearch(activity: LoginContentPublicSearchTicketFragment) {
            val error = activity.getString(StringResources.mandatory)
            var kondisi1 = true
            var kondisi2 = true
            // An empty number shows the mandatory error. A number with 1 to 21 characters shows
            // the invalid error and also opens an error sheet. 22 or more characters passes.
            if (TextUtils.isEmpty(activity.getBinding().ticketNumberEdit.text)) {
                activity.getBinding().ticketNumberEdit.error = error
                kondisi1 = false
            } else if (activity.getBinding().ticketNumberEdit.text.length < 22
            ) {
                kondisi1 = false
                activity.getBinding().ticketNumberEdit.error =
                    activity.getString(StringResources.ticket_number_invalid)
                activity.showErrorSheet(
                    DrawableRes.img_action_failed,
                    activity.getString(StringResources.ticket_number_invalid),
                    activity.getString(StringResources.ticket_number_invalid_desc),
                    null,
                    EmptyAction.secondaryInstance
                )
            }
            // The captcha error is reset before the checks, so a mistake from an earlier attempt
            // is removed once the input matches.
            activity.getBinding().captchaLayout.error = null
            if (TextUtils.isEmpty(activity.getBinding().captchaEdit.text)) {
                kondisi2 = false
                activity.getBinding().captchaLayout.error = error
            } else if (!activity.getBinding().captchaText.text.toString().equals(
                    activity.getBinding().captchaEdit.text.toString(),
                    ignoreCase = false
                )
            ) {
                kondisi2 = false
                activity.getBinding().captchaLayout.error =
                    activity.getString(StringResources.captcha_not_matched)
            }

            if (kondisi1 && kondisi2) {
                if (NetworkUtils.isOnline(activity.context)) {
                    // A new captcha is made before the request starts, so the accepted code cannot
                    // be sent a second time.
                    activity.generateCaptcha()
                    val viewModel = activity.viewModel
                    // Search results reach TicketStateHandler through this observer, which is tied
                    // to the fragment's lifecycle.
                    viewModel.value.searchState.observe(activity) { TicketStateHandler(activity)(it as BaseActionHolder) }
                    val viewModel1 = viewModel.value
                    val ticketNumber = activity.getBinding().ticketNumberEdit.text.toString()
                    viewModel1.launchSafe { viewModel1.loadTicket(ticketNumber) }
                } else {
                    // When offline, nothing is launched. The no-internet sheet is shown with a
                    // PublicSearchTicketAction handler.
                    activity.showNoInternetSheet(PublicSearchTicketAction(activity, 2))
                }}
        }
    }

    val viewModel: Lazy<PublicSearchTicketViewModel> =
        lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            ViewModelFactoryLambda(this, null, null)
        )
    /**
     * Read by navigateUp. While false, Up navigation goes to checkOrInvoke instead of the normal
     * back step.
     */
    var isUiReady: Boolean = false
    var isTunnelToolbar: Boolean = false
    val viewBindingDelegate: ViewBindingDelegate<FragmentContentPublicSearchBinding> =
        ViewBindingDelegate(
            PublicSearchBindFunction.instance
        )

    override fun getLayoutId(): Int {
        return LayoutIds.fragment_content_public_search
    }

    override fun navigateUp() {
        if (!isUiReady) {
            checkOrInvoke(PublicSearchTicketAction(this, 0))
            return
        }
        super.navigateUp()
    }

    override fun initArguments() {
    }

    override fun onResume() {
        super.onResume()
        // Asks the root layout to measure and lay out again on every return to the screen.
        getBinding().rootLayout.requestLayout()
    }

    override fun onNotSafe() {
        generateCaptcha()
    }

    fun getBinding(): FragmentContentPublicSearchBinding {
        val property = bindingProperties[0]
        return viewBindingDelegate.getValue(this, property)
    }

    // Shows a new 6-character alphanumeric captcha and clears the input
    fun generateCaptcha() {
        // Six characters are drawn independently from 62 (26 upper-case, 26 lower-case, 10
        // digits), so characters can repeat. That gives 62^6 = 56,800,235,584 possible codes.
        getBinding().captchaText.text = (('A'..'Z') + ('a'..'z') + ('0'..'9'))
            .let { chars -> (1..6).map { chars.random(Random.Default) } }.joinToString("")
        getBinding().captchaEdit.error = null
        // Clears what the user typed, so the old input cannot match the new code.
        getBinding().captchaEdit.text = null
    }

    override fun onFirstStart() {
        // Each listener gets both the button and this fragment.
        getBinding().refreshCaptchaButton.setOnClickListener(
            SearchTicketRefreshListener(
                getBinding().refreshCaptchaButton,
                this
            )
        )
        getBinding().searchButton.setOnClickListener(
            SearchTicketClickListener(getBinding().searchButton, this)
        )
    }

    override fun setupViews() {
    }

    override fun onDestroyView() {
        viewModel.value
        super.onDestroyView()
    }
}
