package app.di.mappers

import app.registry.ModuleRegistry
import com.google.gson.internal.SignatureConstants
import org.koin.core.Koin
import definition.BeanDefinition
import definition.Kind
import retribution.RetributionProvider
import tracking.ClickTracker

// Registers RetributionProvider as a factory in the root scope, built by retributionProviderDefinition.
val retributionProviderModule: (ModuleRegistry) -> Unit = { module ->
    val rootQualifier = Koin.rootQualifier
    val definition = BeanDefinition(rootQualifier, RetributionProvider::class, null, retributionProviderDefinition, Kind.Factory, emptyList())
    val factory = ClickTracker.registerFactory(definition, module, SignatureConstants.indexKey(definition.primaryType, null, rootQualifier))
    Pair(module, factory)
}
