/*
 * Starts the application in a fixed order: lifecycle callbacks are registered first, then Koin is
 * started with the module loader, then Firebase is set up. FirebaseApp.initializeApp must run
 * before any FirebaseMessaging.getInstance() call.
 */
package id.fendador.miterio

import app.common.FcmTokenListener
import app.config2.AppLifecycleCallbacks
import app.config2.AppStartupHook
import app.startup.KoinModuleLoader
import com.valdevel.core.ValdevelApp
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import org.koin.core.context.startKoin

/**
 * Application entry point.
 */
class App : ValdevelApp(), AppStartupHook {

    override fun initApp() {
        // ── Register lifecycle callbacks ──
        val lifecycleCallbacks = AppLifecycleCallbacks(this)
        // One AppLifecycleCallbacks instance receives both the activity lifecycle events and the
        // component callbacks, such as configuration and memory changes.
        registerActivityLifecycleCallbacks(lifecycleCallbacks)
        registerComponentCallbacks(lifecycleCallbacks)

        // ── Start Koin ──
        startKoin(KoinModuleLoader(this, 6))

        // ── Configure Firebase ──
        FirebaseApp.initializeApp(this)
        FirebaseMessaging.getInstance().setAutoInitEnabled(true)
        // The token arrives asynchronously in FcmTokenListener. The topic subscription after this
        // uses the app name with spaces removed, so "My App" becomes the topic "MyApp".
        FirebaseMessaging.getInstance().token.addOnCompleteListener(FcmTokenListener())

        // ── Subscribe to the app-level FCM topic ──
        FirebaseMessaging.getInstance().subscribeToTopic(this.getString(R.string.app_name).replace(" ", ""))
    }

    override fun postInit() = Unit

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
