/*
 * Creation looks up the first initializer registered for the requested class and runs it with the
 * creation extras. The KClass overload defers to the interface default, and the extras-free
 * overload always throws, so callers must supply extras.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import kotlin.reflect.KClass

/**
 * Factory that creates [ViewModel] instances through the [ViewModelInitializer] registered
 * for the requested class.
 */
public class InitializerViewModelFactory internal constructor(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass: KClass<T> = modelClass.kotlin
        // Matches by exact KClass equality, so a subclass of a registered class finds nothing;
        // with duplicate registrations the earliest wins.
        val initializer = initializers.firstOrNull { it.clazz == kClass }
        // The cast is unchecked; a missing initializer or a null from the lambda fails
        // requireNotNull with IllegalArgumentException.
        @Suppress("UNCHECKED_CAST")
        val created = initializer?.initializer?.invoke(extras) as T?
        requireNotNull(created) {
            "No initializer set for given class ${kClass.simpleName}"
        }
        return created
    }
}
