/*
 * Koin definition lambda that builds a CameraExpertViewModel from the SavedStateHandle resolved in
 * the calling scope; the parameter holder is never read.
 */
package app.camera

import androidx.lifecycle.SavedStateHandle
import com.valdevel.component_base_feature.cameraExpert.CameraExpertViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CameraExpertViewModelFactory : Function2<Scope, ParametersHolder, CameraExpertViewModel> {
    override operator fun invoke(`$this$viewModel`: Scope, it: ParametersHolder): CameraExpertViewModel {
        return CameraExpertViewModel(`$this$viewModel`.get(SavedStateHandle::class, null, null) as SavedStateHandle)
    }
}
