/*
 * Serves as the configuration lambda for startKoin. It binds the Application as Koin's Android
 * context, then registers a single module list made from ProviderGroups' three groups.
 */
package app.startup

import android.app.Application
import app.resources6.ProviderGroups
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.module.Module

/**
 * The Koin start-up declaration App passes to startKoin: binds the Android context and loads the
 * app's module fragments. [mode] is the selector App passes (6).
 */
class KoinModuleLoader(val app: Application, val mode: Int) : (KoinApplication) -> Unit {

    /**
     * invoke reads only app. The given mode does not change which modules are loaded.
     */
    override fun invoke(koinApplication: KoinApplication) {
        koinApplication.androidContext(app)
        koinApplication.modules(appModules())
    }

    /**
     * appModules is static so the same list can be built outside startKoin, and each call builds a
     * new concatenated list.
     */
    companion object {

        /** The app's Koin modules: ProviderGroups' three groups, in order. */
        @JvmStatic
        fun appModules(): List<Module> = ProviderGroups.primaryProviders +
            ProviderGroups.secondaryProviders + ProviderGroups.tertiaryProviders
    }
}
