/*
 * Turns login view states into fragment UI reactions and works both as a LiveData Observer and as
 * a plain function. caseIndex picks the handler and the receiver type: 0 handles a login result on
 * a BaseLoginFragment, 1 handles an OTP send result on the same fragment type, and any other value
 * handles a password login on a LoginWithPasswordFragment. Each handler shows the banner on
 * loading and hides it on the other handled states. It hands retry callbacks built from
 * LoginFragmentAction or LoginFragmentAction2 to the error and no-internet sheets. A successful
 * login reads the stored area to choose between area selection and home.
 */
package app.login.flow

import android.net.Uri
import android.text.TextUtils
import app.config2.PrefsUtil
import app.resources4.StringResources
import app.resources4.DrawableIds
import app.state.EmptyState
import app.state.ErrorEvent
import app.state.LoadingState
import app.state.ValueHolder
import app.state.BaseActionHolder as ViewState
import com.valdevel.core.ValdevelApp
import com.valdevel.core.utils.LocalGovtDomainDao
import com.valdevel.feature_user.ui.login.BaseLoginFragment
import com.valdevel.feature_user.ui.login.LoginWithPasswordFragment
import app.text.StringUtils2

class LoginStateObserver(
    private val receiver: Any,
    val caseIndex: Int,
) : Function1<ViewState?, Unit>, androidx.lifecycle.Observer<Any?> {

    /**
     * The Observer entry point casts its untyped value to the view state, so a value of any other
     * type throws ClassCastException instead of being ignored.
     */
    override fun onChanged(value: Any?) = invoke(value as ViewState?)

    override operator fun invoke(p1: ViewState?): Unit = handleViewState(
        state = p1
    )

    private fun handleViewState(state: ViewState?): Unit {
        // Stays null unless a stored area parses, which decides the post-login destination in the
        // login branches.
        var local: LocalGovtDomainDao? = null
        when (caseIndex) {
            0 -> {
                // The receiver must be a BaseLoginFragment for this case, otherwise the cast
                // throws.
                val fragment = receiver as BaseLoginFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                    return
                }
                // A null state, or one of no handled type, falls through every check below and is
                // ignored.
                if (state !is ValueHolder<*>) {
                    if (state is ErrorEvent) {
                        fragment.hideBanner()
                        // A missing throwable or message, a non-matching message or an exception
                        // while checking leaves this block and falls through to the generic error
                        // message below.
                        run errorHandled@{
                            try {
                                val error = state.throwable ?: return@errorHandled
                                val message = error.message ?: return@errorHandled
                                if (!StringUtils2.matches(
                                        message,
                                        "Silahkan verifikasi dengan OTP terlebih dahulu",
                                        true
                                    )
                                ) {
                                    return@errorHandled
                                }
                            } catch (e: Exception) {
                                return@errorHandled
                            }
                            // An account still awaiting OTP verification goes to the OTP flow instead of an error.
                            run {
                                try {
                                    // An exception from sendOtp is swallowed, and the error
                                    // message is not shown either.
                                    fragment.sendOtp()
                                    return
                                } catch (e: Exception) {
                                    return
                                }
                            }
                        }
                        fragment.showThrowableMessage(
                            error = state.throwable
                        )
                        return
                    }
                    if (state is EmptyState) {
                        fragment.hideBanner()
                        // Code 4 makes the retry button call attemptLogin again.
                        val action2 = LoginFragmentAction(
                            fragment,
                            4
                        )
                        fragment.showNoInternetSheet(
                            action = action2
                        )
                        return
                    }
                    return
                }
                fragment.hideBanner()
                // Set before reading the value, so it changes even when login returns false.
                fragment.pendingAction = BaseLoginFragment.STATE_OTHER
                // The payload must be a Boolean; any other value type throws ClassCastException.
                val data = (state.value as Boolean)
                if (data) {
                    // Example: an empty or missing SELECTED_AREA, or one that fails to parse as
                    // LocalGovtDomainDao, leaves local null and sends the user to area selection;
                    // a parsable one sends them home.
                    val prefName = PrefsUtil.getPreference("SELECTED_AREA")
                    if (!TextUtils.isEmpty(
                            prefName
                        )
                    ) {
                        try {
                            // A parse error is swallowed, so a corrupt stored area behaves like
                            // none.
                            local = ValdevelApp.gson.fromJson(prefName, LocalGovtDomainDao::class.java) as? LocalGovtDomainDao
                        } catch (e: Exception) {
                        }
                    }
                    if (local == null) {
                        fragment.navigateToUri(
                            uri = Uri.parse(
                                fragment.getString(StringResources.feature_selected_main_location)
                            ),
                            storePage = true
                        )
                    } else {
                        fragment.navigateToUri(
                            uri = Uri.parse(
                                fragment.getString(StringResources.feature_home)
                            ),
                            storePage = true
                        )
                    }
                } else {
                    val btnAction = null as (() -> Unit)?
                    val action = LoginFragmentAction(
                        fragment,
                        3
                    )
                    // A false result shows the fragment's error message with no text of its own
                    // and a retry bound to code 3, which calls attemptLogin.
                    fragment.showErrorMessage(
                        message = null,
                        action = action
                    )
                }
                return
            }

            1 -> {
                // Same receiver type as case 0, but this branch handles the result of sending an
                // OTP.
                val fragment = receiver as BaseLoginFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                    return
                }
                if (state !is ValueHolder<*>) {
                    if (state is ErrorEvent) {
                        fragment.hideBanner()
                        val errorEvent = state
                        val action2 = LoginFragmentAction(
                            fragment,
                            1
                        )
                        // Retrying this error resends the OTP through code 1.
                        fragment.showThrowableError(
                            error = errorEvent.throwable,
                            action = action2
                        )
                        return
                    }
                    if (state is EmptyState) {
                        fragment.hideBanner()
                        // Code 2 also resends the OTP from the no-internet sheet.
                        val action2 = LoginFragmentAction(
                            fragment,
                            2
                        )
                        fragment.showNoInternetSheet(
                            action = action2
                        )
                        return
                    }
                    return
                }
                // The payload is never read here: any ValueHolder counts as a sent OTP.
                fragment.hideBanner()
                fragment.canSendOtp = true
                fragment.pendingAction = BaseLoginFragment.STATE_READY
                val desc =
                    fragment.getString(StringResources.please_verif_otp_first)
                val nextLabel =
                    fragment.getString(StringResources.next)
                val action =
                    LoginFragmentAction(fragment, 0)
                // The sheet's next button runs code 0, which hides loading and navigates to the
                // OTP screen.
                fragment.showErrorSheetWithAction(
                    imageId = DrawableIds.img_action_success,
                    headingText = fragment.getString(
                        StringResources.register_success
                    ),
                    messageText = desc,
                    actionLabel = nextLabel,
                    action = action
                )
                return
            }

            else -> {
                // Any caseIndex other than 0 and 1 lands here and needs a
                // LoginWithPasswordFragment receiver, or the cast throws.
                val fragment = receiver as LoginWithPasswordFragment
                if (state is LoadingState) {
                    fragment.showBanner()
                    return
                }
                if (state !is ValueHolder<*>) {
                    if (state is ErrorEvent) {
                        fragment.hideBanner()
                        // Unlike case 0, every error here goes straight to the message, with no
                        // OTP redirect.
                        fragment.showThrowableMessage(
                            error = state.throwable
                        )
                        return
                    }
                    if (state is EmptyState) {
                        fragment.hideBanner()
                        // Retry callbacks in this branch come from LoginFragmentAction2: code 1 on
                        // no internet and code 0 after a false login result.
                        val action2 = LoginFragmentAction2(1, fragment)
                        fragment.showNoInternetSheet(
                            action = action2
                        )
                        return
                    }
                    return
                }
                // Unlike case 0, pendingAction is left untouched here.
                fragment.hideBanner()
                // Same Boolean cast and area lookup as case 0, writing into the shared local.
                val data2 = (state.value as Boolean)
                if (data2) {
                    val prefName2 =
                        PrefsUtil.getPreference("SELECTED_AREA")
                    if (!TextUtils.isEmpty(
                            prefName2
                        )
                    ) {
                        try {
                            local = ValdevelApp.gson.fromJson(prefName2, LocalGovtDomainDao::class.java) as? LocalGovtDomainDao
                        } catch (e: Exception) {
                        }
                    }
                    if (local == null) {
                        fragment.navigateToUri(
                            uri = Uri.parse(
                                fragment.getString(StringResources.feature_selected_main_location)
                            ),
                            storePage = true
                        )
                    } else {
                        fragment.navigateToUri(
                            uri = Uri.parse(
                                fragment.getString(StringResources.feature_home)
                            ),
                            storePage = true
                        )
                    }
                } else {
                    val btnAction = null as (() -> Unit)?
                    val action = LoginFragmentAction2(0, fragment)
                    fragment.showErrorMessage(
                        message = null,
                        action = action
                    )
                }
                return
            }
        }
    }
}
