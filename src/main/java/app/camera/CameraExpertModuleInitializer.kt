/*
 * Registers CameraExpertViewModel with a Koin module as a factory definition in the root scope,
 * built by CameraExpertViewModelFactory, and passes the definition to
 * ClickTracker.registerFactory. The file-level suppression lets this code call Koin members that
 * are internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera

import tracking.ClickTracker
import com.valdevel.component_base_feature.cameraExpert.CameraExpertViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

object CameraExpertModuleInitializer: Function1<Module, Unit> {

    override operator fun invoke(`$this$factoryOf`: Module): Unit {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        // Kind.Factory means a new view model is built on each resolve, and the empty list binds
        // no secondary types.
        val definition = BeanDefinition(
            scopeQualifier,
            CameraExpertViewModel::class,
            null,
            CameraExpertViewModelFactory,
            Kind.Factory,
            emptyList()
        )
        // The index key is built from the definition's own primary type, with no qualifier and the
        // root scope qualifier, so it matches the definition.
        val factory = ClickTracker.registerFactory(
            definition,
            `$this$factoryOf`,
            indexKey(definition.primaryType, null, scopeQualifier)
        )
        Pair(`$this$factoryOf`, factory)
    }
}
