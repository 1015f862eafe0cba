/*
 * Registers Koin definitions one at a time: each shared instance picks its branch by variant when
 * Koin hands it a Module. Variants 0, 2 and 4 bind a networking service as a singleton. Variants
 * 1, 3 and 5 bind a type as a factory, and any other value takes the variant 5 branch. Each branch
 * builds a BeanDefinition under the root scope qualifier, with no qualifier and the
 * ServiceBindings provider of the same name, then stores a factory for it in the module. The
 * file-level suppression lets this code use Module members such as saveMapping, _createdAtStart
 * and eagerInstances directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di5

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.SingleInstanceFactory
import kotlin.jvm.internal.Lambda
import org.koin.core.module.Module
import app.tax.networking.ReportConfigService
import app.tax.networking.TaxObjectsService
import app.tax.networking.TaxReportService
import org.koin.core.registry.ScopeRegistry
import tracking.ClickTracker
import app.tax.service.TaxObjectService
import app.tax.service.TaxObjectRepository
import app.tax.service.ServiceContract

/**
 * Registers one definition per [variant]: services as singletons, repositories as factories.
 */
class ModuleDefinitions(@JvmField val variant: Int) : Lambda<Unit>(1), Function1<Module, Unit> {

    /**
     * Runs the registration for this instance's variant. The singleton and factory kinds are read
     * once up front and given to whichever BeanDefinition the branch builds.
     */
    fun define(module: Module) {
        val singleton = Kind.Singleton
        val factory = Kind.Factory
        when (variant) {
            0 -> {
                // ReportConfigService is bound as a singleton. Its key combines the class, the
                // null qualifier and the root scope qualifier, so binding the same class again in
                // the root scope yields the same key.
                val provider = ServiceBindings.reportConfigService
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val bean = BeanDefinition(scopeQualifier, ReportConfigService::class, null, provider, singleton, emptyList())
                val key = indexKey(bean.primaryType, null, scopeQualifier)
                val instanceFactory = SingleInstanceFactory(bean)
                module.saveMapping(key, instanceFactory)
                // The singleton factory is queued in eagerInstances only when the module was
                // declared created-at-start, so Koin builds it on start rather than on first
                // lookup.
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory)
                }
                Pair(module, instanceFactory)
            }
            1 -> {
                val provider = ServiceBindings.reportConfigRepository
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // The bound type, and so the lookup key, is TaxObjectService. The factory comes
                // from ClickTracker.registerFactory, which receives the bean, the module and the
                // key, instead of from a SingleInstanceFactory made here.
                val bean = BeanDefinition(scopeQualifier, TaxObjectService::class, null, provider, factory, emptyList())
                val instanceFactory = ClickTracker.registerFactory(
                    bean, module, indexKey(bean.primaryType, null, scopeQualifier)
                )
                Pair(module, instanceFactory)
            }
            2 -> {
                val provider = ServiceBindings.taxReportService
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Variant 2 repeats the singleton steps of variant 0 for TaxReportService,
                // including the created-at-start check.
                val bean = BeanDefinition(scopeQualifier, TaxReportService::class, null, provider, singleton, emptyList())
                val key = indexKey(bean.primaryType, null, scopeQualifier)
                val instanceFactory = SingleInstanceFactory(bean)
                module.saveMapping(key, instanceFactory)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory)
                }
                Pair(module, instanceFactory)
            }
            3 -> {
                val provider = ServiceBindings.taxReportRepository
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Variant 3 registers its factory under ServiceContract through the same
                // ClickTracker.registerFactory path as variant 1.
                val bean = BeanDefinition(scopeQualifier, ServiceContract::class, null, provider, factory, emptyList())
                val instanceFactory = ClickTracker.registerFactory(
                    bean, module, indexKey(bean.primaryType, null, scopeQualifier)
                )
                Pair(module, instanceFactory)
            }
            4 -> {
                val provider = ServiceBindings.taxObjectsService
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                // Variant 4 is the singleton registration for TaxObjectsService, eager only if the
                // module is created at start.
                val bean = BeanDefinition(scopeQualifier, TaxObjectsService::class, null, provider, singleton, emptyList())
                val key = indexKey(bean.primaryType, null, scopeQualifier)
                val instanceFactory = SingleInstanceFactory(bean)
                module.saveMapping(key, instanceFactory)
                if (module._createdAtStart) {
                    module.eagerInstances.add(instanceFactory)
                }
                Pair(module, instanceFactory)
            }
            else -> {
                // Variant 5 and every unmatched value register a factory under
                // TaxObjectRepository.
                val provider = ServiceBindings.taxObjectRepository
                val scopeQualifier = ScopeRegistry.rootScopeQualifier
                val bean = BeanDefinition(scopeQualifier, TaxObjectRepository::class, null, provider, factory, emptyList())
                val instanceFactory = ClickTracker.registerFactory(
                    bean, module, indexKey(bean.primaryType, null, scopeQualifier)
                )
                Pair(module, instanceFactory)
            }
        }
    }

    /**
     * Lets an instance stand wherever a (Module) -> Unit definition block is expected; it only
     * forwards to define.
     */
    override fun invoke(module: Module) {
        define(module)
    }

    /**
     * The six names mirror the ServiceBindings companion, so taxReportService here registers the
     * definition whose provider is ServiceBindings.taxReportService. Each instance holds nothing
     * beyond its variant and can be reused across modules.
     */
    companion object {
        @JvmField
        val reportConfigService = ModuleDefinitions(0)

        @JvmField
        val reportConfigRepository = ModuleDefinitions(1)

        @JvmField
        val taxReportService = ModuleDefinitions(2)

        @JvmField
        val taxReportRepository = ModuleDefinitions(3)

        @JvmField
        val taxObjectsService = ModuleDefinitions(4)

        @JvmField
        val taxObjectRepository = ModuleDefinitions(5)
    }
}
