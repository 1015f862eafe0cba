/*
 * Builds the OTP screen's view binding from an inflated root view by looking up each required
 * child by its ID and failing fast when one is absent. Every lookup casts to the expected widget
 * type and turns a missing view into a NullPointerException that names the resource. A layout that
 * drops or renames an ID therefore fails at bind time, not later when the view is used. Nine of
 * the found views are passed to FragmentOtpBinding in a fixed order, and the root itself must be a
 * RelativeLayout.
 */
package feature.user.otp

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.ids.ViewIds
import androidx.viewbinding.ViewBindings as ViewFinder
import com.valdevel.feature_user.databinding.FragmentOtpBinding

/**
 * Usable as a plain function from root view to binding, so it can be passed wherever a binder
 * lambda is expected.
 */
class OtpBinder : (View) -> FragmentOtpBinding {
    override fun invoke(view: View): FragmentOtpBinding {
        // The cast is to a nullable type, so a missing view yields null and reaches the throw. A
        // view of the wrong class fails the cast with ClassCastException instead.
        val btnSendOtp = ViewFinder.findChildViewById(view, ViewIds.btn_send_otp) as Button?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.btn_send_otp)}")
        val etOtp = ViewFinder.findChildViewById(view, ViewIds.et_otp) as EditText?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.et_otp)}")
        val ivCheckOtp = ViewFinder.findChildViewById(view, ViewIds.iv_check_otp) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.iv_check_otp)}")
        // Only checked for presence, not kept in the binding
        ViewFinder.findChildViewById(view, ViewIds.ll_form) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.ll_form)}")
        val llResend = ViewFinder.findChildViewById(view, ViewIds.ll_resend) as LinearLayout?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.ll_resend)}")
        val tvCountdown = ViewFinder.findChildViewById(view, ViewIds.tv_countdown) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.tv_countdown)}")
        // Only checked for presence, not kept in the binding
        ViewFinder.findChildViewById(view, ViewIds.tv_otp) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.tv_otp)}")
        val tvOtpEmail = ViewFinder.findChildViewById(view, ViewIds.tv_otp_email) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.tv_otp_email)}")
        val tvResendEmail = ViewFinder.findChildViewById(view, ViewIds.tv_resend_email) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.tv_resend_email)}")
        val tvResendWa = ViewFinder.findChildViewById(view, ViewIds.tv_resend_wa) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.tv_resend_wa)}")
        val tvSeparatedMethod = ViewFinder.findChildViewById(view, ViewIds.tv_separated_method) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(ViewIds.tv_separated_method)}")

        // The root view must be a RelativeLayout
        view as RelativeLayout

        // Arguments are positional and must keep the FragmentOtpBinding constructor's order.
        // Swapping two views of the same type would still compile.
        return FragmentOtpBinding(
            btnSendOtp,
            etOtp,
            ivCheckOtp,
            llResend,
            tvCountdown,
            tvOtpEmail,
            tvResendEmail,
            tvResendWa,
            tvSeparatedMethod
        )
    }
}
