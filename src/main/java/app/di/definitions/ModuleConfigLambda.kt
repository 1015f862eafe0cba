/*
 * Fills a Koin module by building each definition step by step: a BeanDefinition in the root
 * scope, a key from indexKey, and an instance factory saved in the module's mapping. The Suppress
 * annotation lets the file reach Koin members that are otherwise invisible from outside the
 * library, such as saveMapping and eagerInstances. Each index registers exactly one definition,
 * whose creation code is the matching ComponentLookupLambda instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.definitions

import app.blog.api.ApiService
import app.locator.ServiceLocator
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Module declarations: index 0 registers the API service as a singleton,
 * any other index registers the service locator as a factory.
 */
class ModuleConfigLambda(private val index: Int) : Function1<Module, Unit> {

	fun defineModule(module: Module) {
		when (index) {
			0 -> {
				val componentLookupLambda = ComponentLookupLambda.equals
				val kind = Kind.Singleton
				val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
				val secondaryTypes = emptyList<kotlin.reflect.KClass<*>>()

				val beanDefinition = BeanDefinition(
					scopeQualifier = rootScopeQualifier,
					primaryType = ApiService::class,
					qualifier = null,
					definition = componentLookupLambda,
					kind = kind,
					secondaryTypes = secondaryTypes
				)
				// A lookup of this type with no qualifier in the root scope builds the same key,
				// which is how it reaches this factory.
				val mappingKey = indexKey(
					beanDefinition.primaryType,
					null,
					rootScopeQualifier,
				)
				// A single-instance factory creates the service on first request and returns that
				// same instance afterwards.
				val instanceFactory = SingleInstanceFactory(beanDefinition)
				module.saveMapping(mappingKey, instanceFactory)
				// Only a module flagged to create at start queues the singleton, so it is built
				// when Koin starts rather than on first lookup.
				if (module._createdAtStart) {
					module.eagerInstances.add(instanceFactory)
				}
				Pair(module, instanceFactory)
			}
			else -> {
				val lambdaFactory = ComponentLookupLambda.wrap
				val rootScopeQualifier = ScopeRegistry.rootScopeQualifier

				// A factory kind gets no eager-instance step, unlike the singleton branch.
				val kind = Kind.Factory
				val secondaryTypes = emptyList<kotlin.reflect.KClass<*>>()
				val beanDefinition =
					BeanDefinition(
						scopeQualifier = rootScopeQualifier,
						primaryType = ServiceLocator::class,
						qualifier = null,
						definition = lambdaFactory,
						kind = kind,
						secondaryTypes = secondaryTypes
					)
				val mappingKey = indexKey(
					beanDefinition.primaryType,
					null,
					rootScopeQualifier,
				)

				// A factory instance per lookup, saved under the same kind of key as the singleton.
				val factory = FactoryInstanceFactory(beanDefinition)
				module.saveMapping(mappingKey, factory)
				Pair(module, factory)
			}
		}
	}

	/**
	 * Koin calls this with the module being declared, and all the work happens in defineModule.
	 */
	override fun invoke(p1: Module) {
		defineModule(p1)
	}

	companion object {
		/**
		 * Pass these to a module declaration; each adds its one definition to that module.
		 */
		val apiServiceDefinitions: ModuleConfigLambda = ModuleConfigLambda(0)
		val locatorDefinitions: ModuleConfigLambda = ModuleConfigLambda(1)
	}
}
