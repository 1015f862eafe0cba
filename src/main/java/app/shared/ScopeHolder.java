package app.shared;

import app.provider.RegistryFactory;
import app.registry.ModuleRegistry;

public abstract class ScopeHolder {
    public static final ModuleRegistry scope = RegistryFactory.create(SharedDefinitions.scopeDefinition);
}
