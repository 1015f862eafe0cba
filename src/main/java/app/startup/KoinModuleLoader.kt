package app.startup

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The Koin start-up declaration App passes to startKoin: binds the Android context and loads the
 * app's module fragments. [mode] is the selector App passes (6).
 */
class KoinModuleLoader(val app: Application, val mode: Int) : (KoinApplication) -> Unit {

    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(app)
        koinApplication.modules(appModules())
    }

    companion object {

        /**
         * The Koin module fragments of the tree that are in the build (jobs.md §3). Each part adds
         * its modules here as its files come into the build.
         */
        @JvmStatic
        fun appModules(): List<Module> = listOf(
            app.miterio.di.miteRioModule,
            app.notif.notificationModule,
            module { app.network.di.defineModule(this) },
            module(moduleDeclaration = app.network.di.VIEW_MODEL_MODULE),
            app.shared.DispatcherHolder.dispatcher,
            app.shared.ScopeHolder.scope,
            di.DraftSchemas.draftSpec,
            di.SecondarySchemas.secondarySpec,
            injection.modules.LoggerHolder.logger,
            app.di.definitions2.CoreServiceHolder.service,
            app.di.definitions2.CoreServiceHolderAlt.service,
            module {
                app.di.definitions.ModuleConfigLambda.apiServiceDefinitions(this)
                app.di.definitions.ModuleConfigLambda.locatorDefinitions(this)
            },
            app.config3.DefaultConfig.settings,
            di.viewmodels.ViewModelModule,
            app.di4.LazyValues.lazyValue,
            di.modules.singletonModule,
            di.modules.factoryModule,
            module { app.di3.ViewModelModule.moduleInstance(this) },
            module { garrodor.viewmodel.di.GarrodorViewModelModule.VIEW_MODEL_MODULE_INSTANCE(this) },
            module { app.wiring.userRepositoryModule(this); app.viewmodel.ViewModelModule(this) },
            app.camera.Logging.LOGGER,
            // The tax services and repositories, and the tax-object repository and tax-report
            // source as the request screens take them (TaxRepositoryRef, GarrodorModule).
            app.di5.KeyHolderS.key, app.di5.KeyHolderT.key, app.di5.KeyHolderU.key,
            app.di5.KeyHolderV.key, app.di5.KeyHolderW.key, app.di5.KeyHolderX.key,
            module(moduleDeclaration = app.service.di.FIRST_MODULE),
            module(moduleDeclaration = app.service.di.SECOND_MODULE),
            module(moduleDeclaration = app.service.di.THIRD_MODULE),
        )
    }
}
