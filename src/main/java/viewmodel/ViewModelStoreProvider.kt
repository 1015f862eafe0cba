package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Companion.VIEW_MODEL_KEY
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelProvider.OnRequeryFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Gets [ViewModel]s from a [ViewModelStore] and creates missing ones with a [Factory].
 *
 * @param store the [ViewModelStore] used to store and retrieve the [ViewModel]s.
 * @param factory a [Factory] which will be used to obtain the desired [ViewModel].
 * @param extras the default extras to pass into [Factory.create].
 */
class ViewModelStoreProvider(
    val store: ViewModelStore,
    val factory: Factory,
    val extras: CreationExtras
) {

    /**
     * Creates a new [ViewModelStoreProvider] with the [ViewModelStore] of the given [ViewModelStoreOwner].
     *
     * @param owner the [ViewModelStoreOwner] whose [ViewModelStore] will be used to store and retrieve
     *   [ViewModel]s.
     * @param factory a [Factory] which will be used to obtain the desired [ViewModel].
     * @param defaultCreationExtras the default extras to pass into [Factory.create].
     */
    constructor(
        owner: ViewModelStoreOwner,
        factory: Factory,
        defaultCreationExtras: CreationExtras
    ) : this(owner.viewModelStore, factory, defaultCreationExtras)

    /**
     * Returns the stored ViewModel under key when it is an instance of reference; otherwise
     * creates one and stores it under key, replacing any stored ViewModel of another type.
     */
    fun <T : ViewModel> getOrCreate(
        reference : KClass<T>,
        key: String
    ): T {
        // Obtain a ViewModel from the `[ViewModelStore]` if it currently exists within the store
        val viewModel = store[key]

        // If the ViewModel already exists, check it is an instance of the request [T] class
        if (reference.isInstance(viewModel)) {
            // If `Factory` is an [OnRequeryFactory], notify the factory of the requested ViewModel
            if (factory is OnRequeryFactory) {
                // isInstance was true, so viewModel is not null here and checkNotNull cannot
                // throw.
                factory.onRequery(checkNotNull(viewModel))
            }
            // Cast viewModel to [T]
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        // Copy the existing CreationExtras and include the key
        val defaultExtras = extras
        // The key is set in a copy, so the shared default extras never gain VIEW_MODEL_KEY.
        val modifiedExtras = MutableCreationExtras(defaultExtras).apply {
            set(VIEW_MODEL_KEY, key)
        }

        // Factories built without the newer overloads throw AbstractMethodError at runtime, so
        // each older overload is tried in turn.
        val created =
            try {
                factory.create(reference, modifiedExtras)
            } catch (e: AbstractMethodError) {
                // Fall back to the older create overloads when the factory lacks the newer one
                try {
                    factory.create(reference.java, modifiedExtras)
                } catch (e: AbstractMethodError) {
                    factory.create(reference.java)
                }
            }
        // Stored only after creation succeeds; an exception from the factory leaves the store
        // unchanged.
        store.put(key, created)

        return created
    }

}
