/*
 * Logs clicks at debug level and offers Java-callable helpers: a replace that accepts null text,
 * and a Koin factory registration stored under a chosen key. @JvmStatic lets Java call each member
 * directly on ClickTracker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tracking

import android.util.Log
import android.view.View
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module

/**
 * Records clicks: click listeners report the clicked view (with the app as the owner) before they
 * act. The record is a debug log line naming the view's id.
 */
object ClickTracker {

    private const val TAG = "ClickTracker"

    @JvmStatic
    fun track(view: View, owner: Any?, clicked: View) {
        // A view without an id logs "no-id". If the id has no resource entry, getResourceEntryName
        // throws and the raw id number is logged instead.
        val name = if (clicked.id == View.NO_ID) "no-id" else try {
            clicked.resources.getResourceEntryName(clicked.id)
        } catch (e: Exception) {
            clicked.id.toString()
        }
        // The class name comes from the context of view, not of the clicked view.
        Log.d(TAG, "click $name in ${view.context.javaClass.simpleName}")
    }

    /**
     * trackClick and handleClick only forward to track, so all three names log the same line.
     */
    @JvmStatic
    fun trackClick(view: View, owner: Any?, clicked: View) = track(view, owner, clicked)

    @JvmStatic
    fun handleClick(view: View, owner: Any?, clicked: View) = track(view, owner, clicked)

    /** Every oldValue in text replaced by newValue; null text reads as "null". */
    @JvmStatic @JvmOverloads
    fun replace(text: String?, oldValue: String, newValue: String, ignoreCase: Boolean = false): String =
        text.toString().replace(oldValue, newValue, ignoreCase)

    /** Registers [definition] in [module] under [key] as a factory (a new instance per get). */
    @JvmStatic
    @OptIn(KoinInternalApi::class)
    fun <T> registerFactory(definition: BeanDefinition<T>, module: Module, key: String): FactoryInstanceFactory<T> =
        FactoryInstanceFactory(definition).also { module.saveMapping(key, it) }
}
