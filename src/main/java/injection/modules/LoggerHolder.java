/*
 * Exposes one Koin module, built once at class load, whose definitions come from
 * ModuleRegistrar.INSTANCE.
 */
package injection.modules;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class LoggerHolder {

    public static final Module logger = ModuleDSLKt.module(false, ModuleRegistrar.INSTANCE);
}
