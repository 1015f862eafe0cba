/*
 * Shared Koin module built from ModuleRegistrar's singleton definitions.
 */
package app.shared;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class DispatcherHolder {
    public static final Module dispatcher = ModuleDSLKt.module(false, ModuleRegistrar.INSTANCE.getSINGLETON_MODULE());
}
