package id.fendador.miterio.ui

import android.net.Uri
import com.valdevel.component_base_feature.BaseActivity
import com.valdevel.core.ValdevelApp
import com.valdevel.feature_user.ui.login.LoginOnlyFragment
import app.resources6.ColorRes
import app.resources6.DrawableIds
import app.resources6.StringIds
import androidx.core.content.ContextCompat
import java.util.Calendar

class CustomLoginFragment : LoginOnlyFragment() {

    override fun navigateUp() {
        // Up navigation opens the home screen by its URI instead of returning to the previous
        // screen.
        navigateToUri(Uri.parse(getString(StringIds.feature_home)), true)
    }

    override fun onStart() {
        super.onStart()
        detachToolbarRule()
        showToolbar(
            title = null,
            subtitle = null,
            iconRes = BaseActivity.MODE_TRANSPARENT_DARK,
            elevation = 0f,
            centered = true
        )

        val image = DrawableIds.img_default_login
        fullBinding().headerImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), image))

        try {
            fullBinding().loginLayout.buttonLayout.setBackgroundResource(DrawableIds.shape_rounded_10_tosca)
            fullBinding().loginLayout.containerLayout.setBackgroundResource(DrawableIds.shape_rounded_10_tosca)
            fullBinding().loginLayout.containerLayout.backgroundTintList =
                ContextCompat.getColorStateList(ValdevelApp.application, ColorRes.green_0)
            fullBinding().loginLayout.socialLayout.setBackgroundResource(DrawableIds.shape_rounded_10_white_stroke_1_grey)

            val right_text = Calendar.getInstance().get(Calendar.YEAR).toString() + ""
            fullBinding().loginLayout.copyrightText.text = getString(StringIds.copyright, right_text)
        } catch (e: Exception) {
            // Nothing
        }
    }
}
