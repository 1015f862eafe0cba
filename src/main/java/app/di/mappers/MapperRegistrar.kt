@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.mappers

import app.wrap.DraftRepository
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import tracking.ClickTracker

// Registers RetributionProvider as a factory in the root scope, built by retributionProviderDefinition.
val retributionProviderModule: (Module) -> Unit = { module ->
    val rootQualifier = ScopeRegistry.rootScopeQualifier
    val definition = BeanDefinition(rootQualifier, DraftRepository::class, null, retributionProviderDefinition, Kind.Factory, emptyList())
    val factory = ClickTracker.registerFactory(definition, module, indexKey(definition.primaryType, null, rootQualifier))
    Pair(module, factory)
}
