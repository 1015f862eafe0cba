/*
 * Each call casts owner to a Fragment, so an owner that is not a fragment throws
 * ClassCastException. It then asks Koin's getStateViewModel for the view model, passing the
 * qualifier and parameters through unchanged.
 */
package cameraexpert

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.valdevel.component_base_feature.cameraExpert.CameraExpertViewModel
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [CameraExpertViewModel] of the screen [owner] through Koin, on first read of the
 * screen's lazy property; the view model keeps its list in a SavedStateHandle, so it is resolved
 * as a state view model.
 */
class ViewModelLazyInitializer(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val ownerProducer: (() -> Any?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CameraExpertViewModel {
    /**
     * The store owner is what ownerProducer returns when that is a ViewModelStoreOwner. A null
     * producer, a null result or any other object falls back to owner itself.
     */
    override fun invoke(): CameraExpertViewModel =
        (owner as Fragment).getStateViewModel(qualifier, CameraExpertViewModel::class,
            owner = { ownerProducer?.invoke() as? ViewModelStoreOwner ?: owner }, parameters = parameters)
}
