/*
 * Gathers Koin Module objects into three fixed lists, built once when the class is first
 * initialized. Entries come from reading static holder fields, from calling Kotlin getters, and
 * from wrapping bare declaration functions with Koin's module builder. Nothing here loads the
 * modules; the lists only collect them in a set order.
 */
package app.resources6;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class ProviderGroups {
  /**
   * The false argument to ModuleDSLKt.module is Koin's createdAtStart flag, so singletons declared
   * in the wrapped modules are not built eagerly. A Kotlin (Module) -> Unit lambda written in Java
   * must return Unit.INSTANCE, which is why the last entry ends that way after handing the module
   * to defineModule.
   */
  public static final List<Module> primaryProviders = CollectionsKt.listOf(new Module[] {
      ModuleDSLKt.module(false, app.network.di.NetworkModulesKt.getVIEW_MODEL_MODULE()), // primary1.Second
      app.miterio.di.MiteRioModuleKt.getMiteRioModule(), // primary2
      app.notif.NotificationModuleKt.getNotificationModule(), // primary3
      injection.modules.LoggerHolder.logger, // primary4
      app.config3.DefaultConfig.settings, // primary5
      di.viewmodels.ViewModelModuleKt.getViewModelModule(), // primary6
      app.di4.LazyValues.lazyValue, // primary7
      ModuleDSLKt.module(false, m -> { app.network.di.NetworkModulesKt.defineModule(m); return Unit.INSTANCE; })}); // primary1.First

  /**
   * The three ServiceModulesKt getters are wrapped in the order SECOND, FIRST, THIRD; each
   * module() call builds a new Module from the returned declaration, so the list holds three
   * separate modules.
   */
  public static final List<Module> secondaryProviders = CollectionsKt.listOf(new Module[] {
      ModuleDSLKt.module(false, app.di3.ViewModelModule.Companion.getModuleInstance()), // secondary1
      ModuleDSLKt.module(false, garrodor.viewmodel.di.GarrodorViewModelModule.Companion.getVIEW_MODEL_MODULE_INSTANCE()), // secondary2
      ModuleDSLKt.module(false, app.service.di.ServiceModulesKt.getSECOND_MODULE()), // secondary3
      ModuleDSLKt.module(false, app.service.di.ServiceModulesKt.getFIRST_MODULE()),
      ModuleDSLKt.module(false, app.service.di.ServiceModulesKt.getTHIRD_MODULE()),
      app.di.DependencyModules.module, // secondary4
      app.viewmodel.StateHolder.store, // secondary5
      app.camera.Logging.LOGGER, // secondary6
      app.di.mappers.FeatureServiceHolder.service}); // secondary7

  /**
   * Tertiary modules; tertiary5 contributes six, starting with Fifth and Sixth before First
   * through Fourth. The tree has no holders for the pairs tertiary2 (Third, Second) and tertiary8.
   */
  public static final List<Module> tertiaryProviders = CollectionsKt.listOf(new Module[] {
      app.shared.DispatcherHolder.dispatcher, app.shared.ScopeHolder.scope, // tertiary1
      di.DraftSchemas.draftSpec, di.SecondarySchemas.secondarySpec, // tertiary3
      app.di.definitions2.CoreServiceHolder.service, app.di.definitions2.CoreServiceHolderAlt.service, // tertiary4
      app.di5.KeyHolderW.key, app.di5.KeyHolderX.key, app.di5.KeyHolderS.key, // tertiary5
      app.di5.KeyHolderT.key, app.di5.KeyHolderU.key, app.di5.KeyHolderV.key,
      ModuleDSLKt.module(false, app.di.definitions.ModuleConfigLambda.Companion.getApiServiceDefinitions()), // tertiary6
      ModuleDSLKt.module(false, app.di.definitions.ModuleConfigLambda.Companion.getLocatorDefinitions()),
      di.modules.ModuleConfigurerKt.getSingletonModule(), di.modules.ModuleConfigurerKt.getFactoryModule()}); // tertiary7
}
