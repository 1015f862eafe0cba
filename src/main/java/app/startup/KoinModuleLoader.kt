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
            // The tax-object repository (app/service/di) is not in the build: the request screens
            // take it but call nothing on it, so they get a plain stand-in.
            app.camera.Logging.LOGGER,
            module { single<app.fileviewer.factory.TaxRepositoryRef> { object : app.fileviewer.factory.TaxRepositoryRef {} } },
            // The request detail takes the tax source as GarrodorModule: the tax reports' remote source behind a DelegatingSource.
            module {
                single<app.fileviewer.factory.GarrodorModule> {
                    app.fileviewer.factory.DelegatingSource(app.fileviewer.di.TaxRemoteDataSource(get<retrofit2.Retrofit>().create(app.tax.networking.TaxReportService::class.java)))
                }
            },
        )
    }
}
