/*
 * A Glide target that puts the loaded drawable on the fragment's splash background view. The
 * transition is ignored, so the image appears at once.
 */
package viewmodel

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import id.fendador.feature_installer.ui.splash.SplashFragment

/**
 * Puts the splash image loaded by Glide behind the splash screen; on a failed load the default
 * background stays.
 */
class SplashImageTarget(private val fragment: SplashFragment) : CustomTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        // binding is read when the load finishes, so it must still be set at that moment.
        fragment.binding.splashBackground.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
