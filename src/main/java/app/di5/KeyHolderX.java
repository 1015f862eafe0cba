package app.di5;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

/**
 * Holds one Koin module built from taxObjectRepository during class initialization and shared for the
 * process.
 */
public abstract class KeyHolderX {
    public static final Module key = ModuleDSLKt.module(false, ModuleDefinitions.taxObjectRepository);
}
