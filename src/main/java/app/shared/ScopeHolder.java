/*
 * Shared Koin module built from ModuleRegistrar's factory definitions.
 */
package app.shared;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class ScopeHolder {
    public static final Module scope = ModuleDSLKt.module(false, ModuleRegistrar.INSTANCE.getFACTORY_MODULE());
}
