package app.config3;

import app.firestore.HeaderFactory;
import app.registry.ModuleRegistry;

abstract public class DefaultConfig {

    /**
     * Built once, when the class is first loaded; every reader shares this one registry instance.
     */
    public static final ModuleRegistry settings = HeaderFactory.create(ModuleRegistration.INSTANCE);

}
