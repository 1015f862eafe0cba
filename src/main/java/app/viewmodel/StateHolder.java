/*
 * Holds a single Koin Module, built once from ViewModelModule.INSTANCE when the class first loads.
 */
package app.viewmodel;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class StateHolder {
    
    public static final Module store;
    
    static {
        store = ModuleDSLKt.module(false, ViewModelModule.INSTANCE);
    }
}
