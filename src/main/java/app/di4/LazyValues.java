package app.di4;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * Holds a static registry built from ServiceModule.
 */
public abstract class LazyValues {

    // Dibuat sekali saat kelas dimuat, dari ServiceModule
    public static final Module lazyValue = ModuleDSLKt.module(false, ServiceModule.INSTANCE);
}
