package app.camera

import cf.ClickTracker
import com.valdevel.component_base_feature.cameraExpert.CameraExpertViewModel
import kk.BeanDefinition
import kk.Kind
import app.registry.Module

object CameraExpertModuleInitializer: Function1<Module, Unit> {

    override operator fun invoke(`$this$factoryOf`: Module): Unit {
        val scopeQualifier = qk.d_2.f
        // A factory definition, so every request builds a new CameraExpertViewModel rather than
        // reusing one.
        val definition = BeanDefinition(
            scopeQualifier,
            CameraExpertViewModel::class,
            null,
            CameraExpertViewModelFactory,
            Kind.Factory,
            emptyList()
        )
        // The key combines the definition's class, no name qualifier, and the scope qualifier, so
        // the registration is found under that scope.
        val factory = ClickTracker.registerFactory(
            definition,
            `$this$factoryOf`,
            com.google.gson.internal.d_2.n(definition.b, null, scopeQualifier)
        )
        Pair(`$this$factoryOf`, factory)
    }
}
