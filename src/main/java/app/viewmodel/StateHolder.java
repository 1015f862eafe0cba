package app.viewmodel;

import app.firestore.HeaderFactory;
import app.registry.ModuleRegistry;

/**
 * Holds the view-model registry built once, when the class is first loaded.
 */
public abstract class StateHolder {
    
    public static final ModuleRegistry store;
    
    static {
        store = HeaderFactory.module(ViewModelModule.INSTANCE);
    }
}
