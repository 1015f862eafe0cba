/*
 * Keeps the base OTP screen, but swaps in its own header image on each start.
 */
package id.fendador.miterio.ui

import com.valdevel.feature_user.ui.otp.OtpFragment
import app.resources6.DrawableIds

class CustomOTPFragment : OtpFragment() {

    override fun onStart() {
        super.onStart()
        val image = DrawableIds.img_check_otp
        binding.headerImage.setImageResource(image)
    }
}
