/*
 * Holds a single ModuleRegistry, built once through HeaderFactory.module from DataModule.INSTANCE
 * when the class first loads.
 */
package app.di2;

import app.firestore.HeaderFactory;
import app.registry.ModuleRegistry;

public abstract class ResultHolder {
    
    public static final ModuleRegistry store;
    
    static {
        store = HeaderFactory.module(DataModule.INSTANCE);
    }
}
