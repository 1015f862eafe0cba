package app.di;

import app.firestore.HeaderFactory;
import app.registry.ModuleRegistry;

public abstract class DependencyModules {
    /**
     * Created once when this class initializes, from DependencyRegistrar.INSTANCE.
     */
    public static final ModuleRegistry module = HeaderFactory.createModule(DependencyRegistrar.INSTANCE);
}
