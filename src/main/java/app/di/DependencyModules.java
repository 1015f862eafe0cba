/*
 * Exposes one Koin module whose definitions come from DependencyRegistrar.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class DependencyModules {
    public static final Module module = ModuleDSLKt.module(false, DependencyRegistrar.INSTANCE);
}
