/*
 * Exposes one Koin module built from ModuleRegistration's declarations, with createdAtStart false.
 */
package app.config3;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

abstract public class DefaultConfig {

    public static final Module settings = ModuleDSLKt.module(false, ModuleRegistration.INSTANCE);

}
