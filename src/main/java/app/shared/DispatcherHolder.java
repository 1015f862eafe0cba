package app.shared;

import app.provider.RegistryFactory;
import app.registry.ModuleRegistry;

public abstract class DispatcherHolder {
    public static final ModuleRegistry dispatcher = RegistryFactory.create(SharedDefinitions.dispatcherDefinition);
}
