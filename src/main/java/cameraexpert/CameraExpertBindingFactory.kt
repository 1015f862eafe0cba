/*
 * Holds one shared function that binds an already inflated view to its binding; it inflates
 * nothing itself.
 */
package cameraexpert

import android.view.View
import com.valdevel.component_base_feature.databinding.FragmentCameraExpertBinding

/** Binds the camera-expert screen's layout for its ViewBindingDelegate. */
object CameraExpertBindingFactory {
    val binder: (View) -> FragmentCameraExpertBinding = { view -> FragmentCameraExpertBinding.bind(view) }
}
