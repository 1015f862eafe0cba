package app.di5;

import app.firestore.HeaderFactory;

import app.registry.ModuleRegistry;

/**
 * Holds one ModuleRegistry built from MODULE_3 during class initialization and shared for the
 * process.
 */
public abstract class KeyHolderV {
    public static final ModuleRegistry key = HeaderFactory.create(ModuleDefinitions.MODULE_3);
}
