/*
 * Holds instance factories keyed by string, plus sets of included modules and created instances.
 * register stores a factory and, unless allowOverrides is true, calls ErrorMessages.overrideError
 * when the key is already taken.
 */
package app.registry

import instance.InstanceFactory
import java.util.HashMap
import java.util.HashSet
import app.errors.ErrorMessages

public class ModuleRegistry(public val allowOverrides: Boolean = false) {
    public val includedModules: MutableSet<Any> = HashSet()

    internal val definitions: MutableMap<String, InstanceFactory<*>> = HashMap()

    public val createdInstances: MutableSet<Any> = HashSet()

    internal fun register(key: String, definition: InstanceFactory<*>) {
        if(!allowOverrides && definitions.containsKey(key)){
            ErrorMessages.overrideError(definition, key)
        }
        // If overrideError returns without throwing, this put replaces the earlier factory under
        // the same key.
        definitions.put(key, definition)
    }
}
