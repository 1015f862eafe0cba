package app.di5;

import app.firestore.HeaderFactory;

import app.registry.ModuleRegistry;

/**
 * Holds one ModuleRegistry built from MODULE_4 during class initialization and shared for the
 * process.
 */
public abstract class KeyHolderW {
    public static final ModuleRegistry key = HeaderFactory.create(ModuleDefinitions.MODULE_4);
}
