package app.di4;

import app.firestore.HeaderFactory;
import app.registry.ModuleRegistry;

/**
 * Holds a static registry built from ServiceModule.
 */
public abstract class LazyValues {

    // Dibuat sekali saat kelas dimuat, dari ServiceModule
    public static final ModuleRegistry lazyValue = HeaderFactory.create(ServiceModule.INSTANCE);
}
