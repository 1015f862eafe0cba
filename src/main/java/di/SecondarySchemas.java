package di;

import app.firestore.HeaderFactory;
import app.registry.ModuleRegistry;

public abstract class SecondarySchemas {
    public static final ModuleRegistry secondarySpec;

    static {
        // The spec is built once, when the class loads, from the service module.
        secondarySpec = HeaderFactory.create(ModuleInstaller.serviceModule);
    }

}
