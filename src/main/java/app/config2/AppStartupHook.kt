/*
 * Two-step startup contract that implementers expect to be called in order: initApp first, then
 * postInit.
 */
package app.config2

/**
 * Start-up steps of the application class: [initApp] sets up the app's services, [postInit]
 * runs after it.
 */
interface AppStartupHook {

    fun initApp()

    fun postInit()
}
