/*
 * Adds two factory definitions to a Koin module, one for DraftViewModel and one for
 * DradaNexViewModel. Each is built by the matching ViewModelCreator and keyed in the root scope.
 * The file-level suppressions let it reference members that are otherwise not visible from this
 * module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di3

import org.koin.core.module.Module
import com.valdevel.feature_common.ui.draft.DraftViewModel
import com.valdevel.feature_common.ui.operational.DradaNexViewModel
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.registry.ScopeRegistry
import tracking.ClickTracker

// Registers factory definitions for the draft and operational hour view models.
class ViewModelModule : Function1<Module, Unit> {
    companion object {
        val moduleInstance = ViewModelModule()
    }

    override fun invoke(module: Module) {
        // Both definitions share this root scope qualifier, which is also the third part of each
        // index key.
        val viewModelQualifier = ScopeRegistry.rootScopeQualifier
        // Kind.Factory makes Koin build a new view model on every request, and no secondary types
        // are bound.
        val draftdefinition = BeanDefinition(scopeQualifier = viewModelQualifier, primaryType = DraftViewModel::class, qualifier = null, definition = ViewModelCreator.draftCreator, kind = Kind.Factory, secondaryTypes = emptyList())
        // The key combines the primary type, a null qualifier and the scope qualifier, so the two
        // view models get distinct keys.
        val draftfactory = ClickTracker.registerFactory(draftdefinition, module, indexKey(draftdefinition.primaryType, null, viewModelQualifier))
        Pair(module, draftfactory)

        val operationaldefinition = BeanDefinition(scopeQualifier = viewModelQualifier, primaryType = DradaNexViewModel::class, qualifier = null, definition = ViewModelCreator.operationalCreator, kind = Kind.Factory, secondaryTypes = emptyList())
        val operationalfactory = ClickTracker.registerFactory(operationaldefinition, module, indexKey(operationaldefinition.primaryType, null, viewModelQualifier))
        Pair(module, operationalfactory)

    }
}
